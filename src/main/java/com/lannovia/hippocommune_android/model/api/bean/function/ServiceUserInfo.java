package com.lannovia.hippocommune_android.model.api.bean.function;

/**
 * The user's contact shown on the cleaning and repair booking forms.
 */
public class ServiceUserInfo {

    private String realname;
    private String mobile;

    public String getRealname() {
        return realname;
    }

    public String getMobile() {
        return mobile;
    }
}
