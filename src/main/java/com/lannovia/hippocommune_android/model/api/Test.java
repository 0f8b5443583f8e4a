/*
 * Response subtype that carries one string payload and prints it in toString.
 */
package com.lannovia.hippocommune_android.model.api;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

public class Test extends BaseResponse{

    private String data;

    @Override
    public String toString() {
        return "Test{" +
                "data='" + data + '\'' +
                '}';
    }
}
