package com.lannovia.hippocommune_android.model.api.bean.dispersion;

/**
 * One filter option (price range, house type, orientation, request or feature): an id and the
 * text shown on its chip.
 */
public class NameRes {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
