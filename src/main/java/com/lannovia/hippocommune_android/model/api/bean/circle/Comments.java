package com.lannovia.hippocommune_android.model.api.bean.circle;

/**
 * One comment on a topic. uid is the commenter, used as the @user when replying to it. The praise
 * flag and count arrive as strings, like those of a topic.
 */
public class Comments {

    private String id;
    private String uid;
    private String nickname;
    private String avatar;
    private String content;
    private String ctime;
    private String praise_num;
    private String is_praised;

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getCtime() {
        return ctime;
    }

    public String getPraise_num() {
        return praise_num;
    }

    public boolean isPraised() {
        return "1".equals(is_praised);
    }

    /**
     * A local toggle that keeps the flag and the count in step, as in ActivityDetails. It throws
     * if praise_num is not an integer.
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
