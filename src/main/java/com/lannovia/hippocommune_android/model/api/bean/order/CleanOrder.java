/*
 * Holds one cleaning order from an order list as the text values received: order number, phone,
 * username, address, message, two times, a status text, five flags and a rating. Each flag has a
 * raw getter plus a boolean helper built with Boolean.valueOf, and getStarInt turns the text
 * rating into a number. Setters store values without checks, so the object holds whatever was last
 * written.
 */
package com.lannovia.hippocommune_android.model.api.bean.order;

/**
 * 保洁订单列表数据
 */
public class CleanOrder {

    /**
     * status_desc : 已取消
     * can_del : 0
     * can_cancel : 0     //可取消
     * can_to_ok : 0      //可完成
     * can_assess : 0     //可评论
     * has_assess : 1     //已评论
     * remark : 留言信息
     * remark_star : 4    //星级评分
     */

    private String id;
    private String uid;
    private String o_sn;
    private String phone;
    private String username;
    private String address;
    private String message;
    private String addtime;
    private String clearn_time;
    /**
     * Ready-made status text such as 已取消, kept as received rather than worked out from the flags
     * below.
     */
    private String status_desc;
    /**
     * The flags from here to has_assess stay as text and can be read raw through their getters or
     * through the matching boolean helper.
     */
    private String can_del;
    private String can_cancel;
    private String can_to_ok;
    private String can_assess;
    private String has_assess;
    private String remark;
    /**
     * Star rating as text, e.g. "4"; getStarInt is the only place it is parsed.
     */
    private String remark_star;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getO_sn() {
        return o_sn;
    }

    public void setO_sn(String o_sn) {
        this.o_sn = o_sn;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getClearn_time() {
        return clearn_time;
    }

    public void setClearn_time(String clearn_time) {
        this.clearn_time = clearn_time;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }

    /**
     * Returns the raw text so callers can compare the value themselves.
     */
    public String getCan_del() {
        return can_del;
    }

    public boolean isCanDelete() {
        return Boolean.valueOf(can_del);
    }

    public void setCan_del(String can_del) {
        this.can_del = can_del;
    }

    public String getCan_cancel() {
        return can_cancel;
    }

    public boolean isCanCancel() {
        return Boolean.valueOf(can_cancel);
    }

    public void setCan_cancel(String can_cancel) {
        this.can_cancel = can_cancel;
    }

    public String getCan_to_ok() {
        return can_to_ok;
    }

    public boolean isCanConfirm() {
        return Boolean.valueOf(can_to_ok);
    }

    public void setCan_to_ok(String can_to_ok) {
        this.can_to_ok = can_to_ok;
    }

    public String getCan_assess() {
        return can_assess;
    }

    public boolean isCanRemark() {
        return Boolean.valueOf(can_assess);
    }

    public void setCan_assess(String can_assess) {
        this.can_assess = can_assess;
    }

    public String getHas_assess() {
        return has_assess;
    }

    public boolean isRemarked() {
        return Boolean.valueOf(has_assess);
    }

    public void setHas_assess(String has_assess) {
        this.has_assess = has_assess;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark_star() {
        return remark_star;
    }

    /**
     * Parses remark_star with Integer.valueOf and unboxes it, so "4" gives 4. A null, empty or
     * non-integer value such as "4.5" throws NumberFormatException, so call this only when a
     * rating is present.
     */
    public int getStarInt() {
        return Integer.valueOf(remark_star);
    }

    public void setRemark_star(String remark_star) {
        this.remark_star = remark_star;
    }
}
