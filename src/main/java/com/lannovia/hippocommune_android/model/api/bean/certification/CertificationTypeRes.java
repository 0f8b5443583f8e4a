/*
 * Pairs the inherited status fields with a list of CertificationType entries in data, which is
 * null unless set and returned without copying.
 */
package com.lannovia.hippocommune_android.model.api.bean.certification;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

// 认证：返回参数
public class CertificationTypeRes extends BaseResponse {

    private List<CertificationType> data;

    public List<CertificationType> getData() {
        return data;
    }

    public void setData(List<CertificationType> data) {
        this.data = data;
    }
}
