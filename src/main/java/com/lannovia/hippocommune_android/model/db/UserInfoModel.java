/*
 * Wraps the greenDAO user table in static reads and writes keyed by token. Reads copy the stored
 * row into a new UserInfoModel through the all-fields parent constructor, so changing the returned
 * object leaves the loaded entity untouched. Writes either save such a copy, or load the stored
 * row, change one field and update it.
 */
package com.lannovia.hippocommune_android.model.db;

import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfo;
import com.lannovia.hippocommune_android.model.db.dao.UserInfoDao;

/**
 * 本地保存的用户信息，存于 panda-db 的 USER_INFO 表，以 token 为主键
 * <p>
 * getUserInfo 返回的是一份副本：它本身就是 UserInfo，改动它的字段后须经 updateUserInfo 才会保存。
 */
public class UserInfoModel extends UserInfo {

    private UserInfoModel() {
    }

    private UserInfoModel(UserInfo info) {
        // Copies every field by its getter into the parent constructor; a field added to UserInfo
        // must be added here as well, or it is lost on both save and load.
        super(info.getToken(), info.getNickname(), info.getRealname(), info.getAvatar(), info.getQc_coin(),
                info.getMobile(), info.getManager_phone(), info.getIs_occu(), info.getIs_bind_wechat(),
                info.getIs_bind_qq(), info.getIs_bind_cert(), info.getIndustry_id(), info.getIndustry_desc(),
                info.getCert_type(), info.getCert_type_desc(), info.getNumber(), info.getMessage_num(),
                info.getRoom_switch(), info.getAllow_clean(), info.getAllow_maintain(),
                info.getAllow_express(), info.getIs_bind_bank(), info.getBank_type(),
                info.getBank_type_desc(), info.getBank_number(), info.getBank_open_address(),
                info.getIsupidpic(), info.getCredit_score());
    }

    /**
     * @return 当前登录用户（缓存 token 对应）的信息；未保存过时为各字段都为 null 的空对象
     */
    public static UserInfoModel getUserInfo() {
        return getUserInfo(AppCacheModel.getValue("token"));
    }

    /**
     * @param token 用户 token
     * @return 该 token 对应用户的信息；未保存过时为各字段都为 null 的空对象
     */
    public static UserInfoModel getUserInfo(String token) {
        UserInfo info = getDao().load(token);
        // A missing row gives an empty object instead of null, so callers can read its fields
        // without a null check.
        return info == null ? new UserInfoModel() : new UserInfoModel(info);
    }

    /**
     * 保存用户信息，同一 token 的旧记录被覆盖；token 须已设置
     */
    public static void updateUserInfo(UserInfo userInfo) {
        getDao().insertOrReplace(new UserInfoModel(userInfo));
    }

    /**
     * 修改已保存用户的昵称；该 token 没有保存过用户时不做任何事
     */
    public static void updateNickname(String token, String nickname) {
        // update, unlike insertOrReplace, only writes a row that already exists, hence the load
        // and the null check first.
        UserInfo info = getDao().load(token);
        if (info != null) {
            info.setNickname(nickname);
            getDao().update(info);
        }
    }

    /**
     * 修改已保存用户的头像；该 token 没有保存过用户时不做任何事
     */
    public static void updateAvatar(String token, String avatar) {
        UserInfo info = getDao().load(token);
        if (info != null) {
            info.setAvatar(avatar);
            getDao().update(info);
        }
    }

    private static UserInfoDao getDao() {
        return PandaApp.getDaoSession().getUserInfoDao();
    }
}
