package com.lannovia.hippocommune_android.model.api.bean.laboratory;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * Response body for one page of laboratory items; lastid is the paging key for the next page.
 */
public class LaboratoryRes extends BaseResponse {

    private List<Laboratory> data;
    private String lastid;

    public List<Laboratory> getData() {
        return data;
    }

    public String getLastid() {
        return lastid;
    }
}
