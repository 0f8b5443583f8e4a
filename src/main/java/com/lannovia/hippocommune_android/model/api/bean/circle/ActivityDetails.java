/*
 * Holds one activity's details and tracks the like and favorite state locally. Most values are
 * strings, counts and flags included; helper methods give int or boolean views of them, and
 * setPraised and setFavorite change a flag and its count in one call so the two move together.
 * Share is a nested object, and toString lists every field.
 */
package com.lannovia.hippocommune_android.model.api.bean.circle;

import com.lannovia.hippocommune_android.model.api.bean.Share;

import java.util.List;

public class ActivityDetails {

    private String id;
    private String title;
    private String price;
    private String is_join;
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
     * A count held as text; getPraiseNumInt and setPraised parse it, so it must hold a whole
     * number before either is called.
     */
    private String praise_num;
    private String favorite_num;
    /**
     * Compared against "1" by isPraised; setPraised writes "1" or "0".
     */
    private String is_praised;
    private String is_favorite;
    private String status;
    private String status_desc;
    private Share share;
    private String imgurl;

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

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

    public String getIs_join() {
        return is_join;
    }

    /**
     * Boolean.valueOf gives true only when is_join is "true" in any letter case; null and any
     * other text, "1" included, give false.
     */
    public boolean isJoin() {
        return Boolean.valueOf(is_join);
    }

    public void setIs_join(String is_join) {
        this.is_join = is_join;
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
     * Stores the decimal text of the number, so 12 becomes "12"; callers holding an int need not
     * format it.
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
     * Parses and unboxes praise_num; null or text such as "1.5" throws NumberFormatException.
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
     * Only the exact text "1" counts; null, "0" or "true" all give false.
     */
    public boolean isPraised() {
        return "1".equals(is_praised);
    }

    public void setIs_praised(String is_praised) {
        this.is_praised = is_praised;
    }

    /**
     * Sets the flag and moves the count by one without checking the current flag, so two calls
     * with true add two. Example: with praise_num "5", setPraised(true) leaves is_praised "1" and
     * praise_num "6"; setPraised(false) then gives "0" and "5".
     */
    public void setPraised(boolean praised) {
        if (praised) {
            this.is_praised = "1";
            // Integer.valueOf throws NumberFormatException if praise_num is null or not a whole
            // number, and is_praised is already "1" by then.
            this.praise_num = String.valueOf(Integer.valueOf(this.praise_num) + 1);
        } else {
            this.is_praised = "0";
            // Nothing stops the count going below zero: "0" becomes "-1".
            this.praise_num = String.valueOf(Integer.valueOf(this.praise_num) - 1);
        }
    }

    public String getIs_favorite() {
        return is_favorite;
    }

    /**
     * Same rule as isPraised: only "1" is true.
     */
    public boolean isFavorite() {
        return "1".equals(is_favorite);
    }

    public void setIs_favorite(String is_favorite) {
        this.is_favorite = is_favorite;
    }

    /**
     * Works like setPraised on is_favorite and favorite_num: with favorite_num "3",
     * setFavorite(true) gives "1" and "4", while setFavorite(false) from "3" gives "0" and "2".
     */
    public void setFavorite(boolean favorite) {
        if (favorite) {
            this.is_favorite = "1";
            // As with praises, a null or non-numeric favorite_num throws here after the flag has
            // already changed.
            this.favorite_num = String.valueOf(Integer.valueOf(this.favorite_num) + 1);
        } else {
            this.is_favorite = "0";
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

    @Override
    public String toString() {
        // String concatenation prints null fields as "null", the list through its own toString and
        // share through Share's toString.
        return "ActivityDetails{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", price='" + price + '\'' +
                ", is_join='" + is_join + '\'' +
                ", starttime='" + starttime + '\'' +
                ", endtime='" + endtime + '\'' +
                ", addrss='" + addrss + '\'' +
                ", linkman='" + linkman + '\'' +
                ", phone='" + phone + '\'' +
                ", people_join_people='" + people_join_people + '\'' +
                ", join_people='" + join_people + '\'' +
                ", people='" + people + '\'' +
                ", content='" + content + '\'' +
                ", content_info='" + content_info + '\'' +
                ", imgurl_opt=" + imgurl_opt +
                ", praise_num='" + praise_num + '\'' +
                ", favorite_num='" + favorite_num + '\'' +
                ", is_praised='" + is_praised + '\'' +
                ", is_favorite='" + is_favorite + '\'' +
                ", status='" + status + '\'' +
                ", status_desc='" + status_desc + '\'' +
                ", share=" + share +
                ", imgurl='" + imgurl + '\'' +
                '}';
    }
}
