package com.lannovia.hippocommune_android.model.api.bean.certification;

/**
 * A kind of identity document: its code and its name.
 */
public class CertificationType {

    private String code;
    private String title;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
