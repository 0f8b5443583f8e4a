/*
 * Dinner offering split into two lists of Goods, single and package, with plain accessors.
 */
package com.lannovia.hippocommune_android.model.api.bean.goods;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Dinner {

    private List<Goods> single;//特惠特调

    @SerializedName("package")
    private List<Goods> packageX;

    public List<Goods> getPackageX() {
        return packageX;
    }

    public void setPackageX(List<Goods> packageX) {
        this.packageX = packageX;
    }

    public List<Goods> getSingle() {
        return single;
    }

    public void setSingle(List<Goods> single) {
        this.single = single;
    }
}
