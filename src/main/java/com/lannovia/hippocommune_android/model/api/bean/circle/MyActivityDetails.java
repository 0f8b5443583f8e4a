/*
 * Holds activity details with the same string fields as ActivityDetails except is_join and imgurl,
 * plus the five fields realname, join_phone, join_num, baoming_time and total_money. Counts, flags
 * and amounts stay strings; the int and boolean helpers parse them, and setPraised and setFavorite
 * keep each flag and its count moving together in one call.
 */
package com.lannovia.hippocommune_android.model.api.bean.circle;

import com.lannovia.hippocommune_android.model.api.bean.Share;

import java.util.List;

public class MyActivityDetails {

    private String id;
    private String title;
    private String price;
    private String starttime;
    private String endtime;
    private String addrss;
    private String linkman;
    private String phone;
    private String people_join_people;
    private String join_people;
    private String people;
    private String content;
    private String content_info;
    private List<String> imgurl_opt;
    /**
     * Must hold a whole number before getPraiseNumInt or setPraised runs, since both parse it with
     * Integer.valueOf.
     */
    private String praise_num;
    private String favorite_num;
    private String is_praised;
    private String is_favorite;
    private String status;
    private String status_desc;
    private Share share;
    private String realname;
    private String join_phone;
    private String join_num;
    private String baoming_time;
    /**
     * Kept as text, so no rounding or currency handling happens in this class.
     */
    private String total_money;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getAddrss() {
        return addrss;
    }

    public void setAddrss(String addrss) {
        this.addrss = addrss;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPeople_join_people() {
        return people_join_people;
    }

    public void setPeople_join_people(String people_join_people) {
        this.people_join_people = people_join_people;
    }

    public String getJoin_people() {
        return join_people;
    }

    public void setJoin_people(String join_people) {
        this.join_people = join_people;
    }

    /**
     * The int form stores String.valueOf of the number, e.g. 3 becomes "3".
     */
    public void setJoin_people(int join_people) {
        this.join_people = String.valueOf(join_people);
    }

    public String getPeople() {
        return people;
    }

    public void setPeople(String people) {
        this.people = people;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent_info() {
        return content_info;
    }

    public void setContent_info(String content_info) {
        this.content_info = content_info;
    }

    public List<String> getImgurl_opt() {
        return imgurl_opt;
    }

    public void setImgurl_opt(List<String> imgurl_opt) {
        this.imgurl_opt = imgurl_opt;
    }

    public String getPraise_num() {
        return praise_num;
    }

    /**
     * Throws NumberFormatException when praise_num is null, empty or not an integer, e.g. "10.0";
     * for "10" it returns 10.
     */
    public int getPraiseNumInt() {
        return Integer.valueOf(praise_num);
    }

    public void setPraise_num(String praise_num) {
        this.praise_num = praise_num;
    }

    public String getFavorite_num() {
        return favorite_num;
    }

    public void setFavorite_num(String favorite_num) {
        this.favorite_num = favorite_num;
    }

    public String getIs_praised() {
        return is_praised;
    }

    /**
     * True only for the exact text "1"; any other value, null included, reads as not praised.
     */
    public boolean isPraised() {
        return "1".equals(is_praised);
    }

    public void setIs_praised(String is_praised) {
        this.is_praised = is_praised;
    }

    /**
     * Flips the flag and shifts the count by one without reading the old flag: from is_praised "0"
     * and praise_num "7", true gives "1" and "8"; a second true gives "9".
     */
    public void setPraised(boolean praised) {
        if (praised) {
            this.is_praised = "1";
            // If the count cannot parse, the exception comes after is_praised has changed, leaving
            // flag and count out of step.
            this.praise_num = String.valueOf(Integer.valueOf(this.praise_num) + 1);
        } else {
            this.is_praised = "0";
            // No lower bound: a count of "0" goes to "-1".
            this.praise_num = String.valueOf(Integer.valueOf(this.praise_num) - 1);
        }
    }

    public String getIs_favorite() {
        return is_favorite;
    }

    /**
     * Same "1"-only rule as isPraised.
     */
    public boolean isFavorite() {
        return "1".equals(is_favorite);
    }

    public void setIs_favorite(String is_favorite) {
        this.is_favorite = is_favorite;
    }

    /**
     * Mirror of setPraised for favorites: with favorite_num "2", true gives is_favorite "1" and
     * "3", false gives "0" and "1".
     */
    public void setFavorite(boolean favorite) {
        if (favorite) {
            this.is_favorite = "1";
            // Parses favorite_num after is_favorite is set, so a null or non-numeric count throws
            // with the flag already changed.
            this.favorite_num = String.valueOf(Integer.valueOf(this.favorite_num) + 1);
        } else {
            this.is_favorite = "0";
            // Can drop below zero the same way as the praise count.
            this.favorite_num = String.valueOf(Integer.valueOf(this.favorite_num) - 1);
        }
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }

    public Share getShare() {
        return share;
    }

    public void setShare(Share share) {
        this.share = share;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getJoin_phone() {
        return join_phone;
    }

    public void setJoin_phone(String join_phone) {
        this.join_phone = join_phone;
    }

    public String getJoin_num() {
        return join_num;
    }

    public void setJoin_num(String join_num) {
        this.join_num = join_num;
    }

    /**
     * Held as given; no date parsing is done here.
     */
    public String getBaoming_time() {
        return baoming_time;
    }

    public void setBaoming_time(String baoming_time) {
        this.baoming_time = baoming_time;
    }

    public String getTotal_money() {
        return total_money;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }
}
