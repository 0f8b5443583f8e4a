package com.lannovia.hippocommune_android.model.api.bean;

import java.util.List;

/**
 * Co-tenants of one order; the whole list comes in one reply, without paging.
 */
public class CotenantListRes extends BaseResponse {

    private List<Cotenant> data;

    public List<Cotenant> getData() {
        return data;
    }
}
