/*
 * Advertisement entry with a title, content, image URL, type and link, all as plain strings with
 * pass-through accessors.
 */
package com.lannovia.hippocommune_android.model.api.bean.goods;

public class GoodsAds {

    private String adv_title;
    private String adv_content;
    private String adv_imgurl;
    /**
     * adv_type is raw text, and nothing in this class maps it to any behaviour, so callers decide
     * what each value means.
     */
    private String adv_type;
    private String adv_imglink;

    public String getAdv_title() {
        return adv_title;
    }

    public void setAdv_title(String adv_title) {
        this.adv_title = adv_title;
    }

    public String getAdv_content() {
        return adv_content;
    }

    public void setAdv_content(String adv_content) {
        this.adv_content = adv_content;
    }

    public String getAdv_imgurl() {
        return adv_imgurl;
    }

    public void setAdv_imgurl(String adv_imgurl) {
        this.adv_imgurl = adv_imgurl;
    }

    public String getAdv_type() {
        return adv_type;
    }

    public void setAdv_type(String adv_type) {
        this.adv_type = adv_type;
    }

    public String getAdv_imglink() {
        return adv_imglink;
    }

    public void setAdv_imglink(String adv_imglink) {
        this.adv_imglink = adv_imglink;
    }
}
