/*
 * Response whose payload is a list of Industry code and title pairs, reusing the type nested
 * inside AppointmentInitRes rather than declaring its own.
 */
package com.lannovia.hippocommune_android.model.api.bean.rent;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

public class IndustryListRes extends BaseResponse {

    private List<AppointmentInitRes.AppointmentInit.Industry> data;

    public List<AppointmentInitRes.AppointmentInit.Industry> getData() {
        return data;
    }

    public void setData(List<AppointmentInitRes.AppointmentInit.Industry> data) {
        this.data = data;
    }


}
