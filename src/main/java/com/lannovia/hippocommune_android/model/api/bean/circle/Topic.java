package com.lannovia.hippocommune_android.model.api.bean.circle;

/**
 * One topic of a list. Counts and flags arrive as strings; the counts are shown as text.
 */
public class Topic {

    private String id;
    private String title;
    private String content;
    private String imgurl;
    private String avatar;
    private String nickname;
    private String ctime;
    private String click;//浏览数
    private String comment_num;
    private String favorite_num;
    private String praise_num;
    private String is_favorite;
    private String is_praised;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCtime() {
        return ctime;
    }

    public String getClick() {
        return click;
    }

    public String getComment_num() {
        return comment_num;
    }

    public String getFavorite_num() {
        return favorite_num;
    }

    public String getPraise_num() {
        return praise_num;
    }

    public boolean isFavorite() {
        // Only the exact string "1" counts as favorited.
        return "1".equals(is_favorite);
    }

    /**
     * A local toggle that keeps the flag and the count in step, as in ActivityDetails. It throws
     * if favorite_num is not an integer.
     */
    public void setFavorite(boolean favorite) {
        if (favorite) {
            this.is_favorite = "1";
            this.favorite_num = String.valueOf(Integer.valueOf(this.favorite_num) + 1);
        } else {
            this.is_favorite = "0";
            this.favorite_num = String.valueOf(Integer.valueOf(this.favorite_num) - 1);
        }
    }

    public boolean isPraised() {
        return "1".equals(is_praised);
    }

    /**
     * The same local toggle for is_praised and praise_num.
     */
    public void setPraised(boolean praised) {
        if (praised) {
            this.is_praised = "1";
            this.praise_num = String.valueOf(Integer.valueOf(this.praise_num) + 1);
        } else {
            this.is_praised = "0";
            this.praise_num = String.valueOf(Integer.valueOf(this.praise_num) - 1);
        }
    }
}
