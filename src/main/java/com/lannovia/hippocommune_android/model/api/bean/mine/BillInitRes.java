/*
 * Wraps a list of BillInit entries as a response's data; the list is null until setData is called
 * and is held by reference, so callers should handle both null and empty.
 */
package com.lannovia.hippocommune_android.model.api.bean.mine;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.function.BillInit;

import java.util.ArrayList;

public class BillInitRes extends BaseResponse {
    private ArrayList<BillInit> data;

    public ArrayList<BillInit> getData() {
        return data;
    }

    public void setData(ArrayList<BillInit> data) {
        this.data = data;
    }
}
