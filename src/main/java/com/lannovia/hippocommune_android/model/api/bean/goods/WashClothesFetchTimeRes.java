/*
 * Response type that carries three string lists, data, in_data and time_arr, beside the
 * BaseResponse fields. Nothing here ties their lengths or contents together, so callers must check
 * each list for null and size on its own before pairing entries by index.
 */
package com.lannovia.hippocommune_android.model.api.bean.goods;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

public class WashClothesFetchTimeRes extends BaseResponse {

    private List<String> data;
    /**
     * in_data is a separate list from data, and the class never merges or aligns the two.
     */
    private List<String> in_data;
    private List<String> time_arr;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    public List<String> getIn_data() {
        return in_data;
    }

    public void setIn_data(List<String> in_data) {
        this.in_data = in_data;
    }

    public List<String> getTime_arr() {
        return time_arr;
    }

    public void setTime_arr(List<String> time_arr) {
        this.time_arr = time_arr;
    }
}
