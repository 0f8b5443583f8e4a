/*
 * Holds one repair order from an order list as received text: order number, address, message,
 * addtime, m_time, hf_text, a status text, five flags and a rating. Its flags and rating work the
 * same way as CleanOrder's: raw getters, boolean helpers built with Boolean.valueOf, and
 * getStarInt parsing the rating. Unlike CleanOrder it has no phone or username field.
 */
package com.lannovia.hippocommune_android.model.api.bean.order;

/**
 * 报修订单数据
 */
public class FixOrder {
    /**
     * status_desc : 已完成
     * can_del : 0
     * can_cancel : 1     //可取消
     * can_to_ok : 1      //可完成
     * can_assess : 1     //可评论
     * has_assess : 1     //已评论
     * remark : 留言信息   //评论信息
     * remark_star : 4    //星级评分
     */

    private String id;
    private String uid;
    private String o_sn;
    private String address;
    private String message;
    private String addtime;
    /**
     * m_time and hf_text are stored and returned as received text, with no parsing.
     */
    private String m_time;
    private String hf_text;
    /**
     * Ready-made status text such as 已完成, not worked out from the flags.
     */
    private String status_desc;
    /**
     * Flags from here to has_assess stay as text, read raw or through their boolean helpers.
     */
    private String can_del;
    private String can_cancel;
    private String can_to_ok;
    private String can_assess;
    private String has_assess;
    private String remark;
    /**
     * Star rating as text, e.g. "4", parsed only by getStarInt.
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

    public String getHf_text() {
        return hf_text;
    }

    public void setHf_text(String hf_text) {
        this.hf_text = hf_text;
    }

    public String getM_time() {
        return m_time;
    }

    public void setM_time(String m_time) {
        this.m_time = m_time;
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
     * non-integer value throws NumberFormatException, so call this only when a rating is present.
     */
    public int getStarInt() {
        return Integer.valueOf(remark_star);
    }

    public void setRemark_star(String remark_star) {
        this.remark_star = remark_star;
    }
}
