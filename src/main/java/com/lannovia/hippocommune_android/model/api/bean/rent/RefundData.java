package com.lannovia.hippocommune_android.model.api.bean.rent;

import java.util.List;

/**
 * Dates between which a move-out may be asked for, and the move-out types to choose from.
 */
public class RefundData {

    private String start;
    private String end;
    private List<ExitTypeListBean> exit_type_list;

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    public List<ExitTypeListBean> getExit_type_list() {
        return exit_type_list;
    }

    public static class ExitTypeListBean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
