package com.lannovia.hippocommune_android.model.api.bean.goods;

import java.util.List;

/**
 * One breakfast delivery type: its title and the pickup times offered for it. The value list is
 * null when the response omits it.
 */
public class BreakfastFetchTime {

    private String title;
    private List<String> value;

    public String getTitle() {
        return title;
    }

    public List<String> getValue() {
        return value;
    }
}
