/*
 * Manages the user's profile on the settings screen: loading user info and changing the avatar.
 * getUserInfo fetches the profile, stores it with the current token in UserInfoModel and shows it.
 * updateAvatar chains three asynchronous steps: it gets an upload token and key from the server,
 * uploads the image file to Qiniu under that key, then calls updateUserAvatar to set the key as
 * the avatar and cache the returned avatar. One loading indicator spans the chain and is closed on
 * the paths that end it.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.lannovia.hippocommune_android.model.api.bean.mine.UpdateAvatar;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfo;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfoRes;
import com.lannovia.hippocommune_android.model.api.bean.other.GetUploadTokenRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.model.db.UserInfoModel;
import com.lannovia.hippocommune_android.model.file.UploadImage;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.ISettingsView;
import com.lannovia.hippocommune_android.util.MakeLog;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

/**
 * 个人介绍
 */

public class SettingsPresenter extends BasePresenter<ISettingsView> {

    public SettingsPresenter(ISettingsView view) {
        attachView(view);
    }

    public void getUserInfo() {
        final String token = AppCacheModel.getValue("token");
        // On a missing token the view's refresh state is still ended, even though no request is
        // made.
        if (!checkToken(token)) {
            attachedView.onRefreshComplete();
            return;
        }
        ResponseSubscriber<UserInfoRes> subscriber = new ResponseSubscriber<UserInfoRes>() {
            @Override
            protected void requestSuccess(UserInfoRes bean) {
                UserInfo info = bean.getData();
                // A null data object leaves both the cache and the view unchanged;
                // onRefreshComplete still runs from requestComplete.
                if (info != null) {
                    //将token保存到本地，以备后用
                    info.setToken(token);
                    UserInfoModel.updateUserInfo(info);
                    attachedView.initUserInfo(info);
                }
            }

            @Override
            protected void requestComplete() {
                attachedView.onRefreshComplete();
            }

            @Override
            protected void requestFail(String errorCode, String errorMsg) {
                failLog("SettingsPresenter", "getUserInfo", errorCode, errorMsg);
            }
        };
        addApiSubScribe(ServiceFactory.getMineService().getUserInfo(token), subscriber);
    }

    /**
     * 修改头像
     *
     * @param fileSrc 图片地址
     */
    public void updateAvatar(@NonNull final String fileSrc) {
        final String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }
        // Shown once for the whole upload chain; the points where it closes are listed on
        // requestComplete below.
        attachedView.showLoading();
        ResponseSubscriber<GetUploadTokenRes> subscriber = new ResponseSubscriber<GetUploadTokenRes>() {
            @Override
            protected void requestSuccess(GetUploadTokenRes bean) {
                String uploadToken = bean.getUploadToken();
                final String key = bean.getKey();
                // If the upload token or key is missing or blank, nothing further happens.
                // requestComplete is empty, so the loading indicator is closed on this path here.
                if (uploadToken != null && uploadToken.trim().length() > 0
                        && key != null && key.trim().length() > 0) {
                    // Uploads the local file at fileSrc under the server-issued key; the handler
                    // runs when Qiniu reports that the upload has finished.
                    UploadImage.uploadToQiNiu(uploadToken, key, fileSrc,
                            new UpCompletionHandler() {
                                @Override
                                public void complete(String key, ResponseInfo info, JSONObject res) {
                                    //res包含hash、key等信息，具体字段取决于上传策略的设置
                                    if (info.isOK()) {
                                        MakeLog.create(1, "UploadImage",
                                                "uploadToQiNiu", "status", "Upload Success");
                                        MakeLog.create(1, "UploadImage",
                                                "uploadToQiNiu", "url", key);
                                        // On success the storage key is sent as the avatar source
                                        // with a null sign. updateUserAvatar then closes loading
                                        // when its own request completes.
                                        updateUserAvatar(key, null);
                                    } else {
                                        // A failed upload ends the chain, so loading is closed
                                        // here; the final log line runs in both branches.
                                        attachedView.closeLoading();
                                        MakeLog.create(1, "UploadImage",
                                                "uploadToQiNiu", "status", "Upload Fail");
                                    }
                                    MakeLog.create(1, "UploadImage",
                                            "uploadToQiNiu", "Upload finish",
                                            "\r\n info : " + info.toString() + "\r\n res : " + String.valueOf(res));
                                }
                            });
                } else {
                    attachedView.closeLoading();
                }
            }

            // super keeps the base class's error handling, then loading is closed because the
            // empty requestComplete will not do it.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                attachedView.closeLoading();
            }

            // Left empty on purpose. Closing loading here would hide it before the upload and
            // avatar steps finish, so it is closed only on error or a refused token request, a
            // missing upload token or key, upload failure or in updateUserAvatar.
            @Override
            protected void requestComplete() {
            }

            @Override
            protected void requestFail(String errorCode, String errorMsg) {
                // A refused token request stops the chain, so the failure is logged and loading is
                // closed.
                failLog("SettingsPresenter", "updateAvatar", errorCode, errorMsg);
                attachedView.closeLoading();
            }
        };
        addApiSubScribe(ServiceFactory.getOtherService().getUploadToken(token), subscriber);
    }

    /**
     * 设置用户头像
     *
     * @param src 图片地址
     */
    private void updateUserAvatar(@Nullable String src, @Nullable String sign) {
        // Called only from the upload handler after a successful upload, with the storage key as
        // src.
        final String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }
        // Loading is already showing from updateAvatar; this call keeps it up, and requestComplete
        // below closes it.
        attachedView.showLoading();
        ResponseSubscriber<UpdateAvatar> subscriber = new ResponseSubscriber<UpdateAvatar>() {
            @Override
            protected void requestSuccess(UpdateAvatar bean) {
                String avatar = bean.getAvatar();
                // Only a non-blank avatar updates the cached user row for this token and the view;
                // a blank one leaves both unchanged.
                if (avatar != null && avatar.trim().length() > 0) {
                    UserInfoModel.updateAvatar(token, avatar);
                    attachedView.updateAvatarSuccess(bean.getAvatar());
                }
            }

            @Override
            protected void requestComplete() {
                attachedView.closeLoading();
            }

            @Override
            protected void requestFail(String errorCode, String errorMsg) {
                failLog("SettingsPresenter", "updateUserAvatar", errorCode, errorMsg);
            }
        };
        addApiSubScribe(ServiceFactory.getMineService().setUserAvatar(token, src, sign), subscriber);
    }
}
