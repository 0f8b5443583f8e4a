/*
 * Presenter for real-name certification. It loads the list of certificate types for the attached
 * view, and it submits a name, certificate type and number along with the cached token. Both
 * requests go through addApiSubScribe with a ResponseSubscriber: its success hook updates the
 * view, and its complete hook closes the loading indicator that was shown before the call. After a
 * successful submission, the locally stored user info is rewritten to match what was sent.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.certification.CertificationType;
import com.lannovia.hippocommune_android.model.api.bean.certification.CertificationTypeRes;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfo;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.model.db.UserInfoModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.ICertificationView;

import java.util.List;

/**
 * 认证
 */

public class CertificationPresenter extends BasePresenter<ICertificationView> {

    private static final String TAG = "CertificationPresenter";

    /**
     * The view is attached right away because every method reads attachedView, so the presenter
     * must be built with its view.
     */
    public CertificationPresenter(ICertificationView attachedView) {
        attachView(attachedView);
    }

    /**
     * 获取证件类型
     */
    public void initCertification() {
        attachedView.showLoading();
        // Unlike certificate, no checkToken guard runs here, so the cached token goes into the
        // request exactly as read.
        String token = AppCacheModel.getValue("token");
        addApiSubScribe(ServiceFactory.getCertificationService().getCertificationType(token), new ResponseSubscriber<CertificationTypeRes>() {
            @Override
            protected void requestSuccess(CertificationTypeRes response) {
                List<CertificationType> list = response.getData();
                // A null list leaves the view unchanged, but an empty list is still passed to
                // initCertification.
                if (list != null) {
                    attachedView.initCertification(list);
                }
            }

            @Override
            protected void requestComplete() {
                attachedView.closeLoading();
            }

            @Override
            protected void requestFail(String errorCode, String message) {
                failLog(TAG, "initCertification", errorCode, message);
            }
        });
    }

    /**
     * 实名认证
     *
     * @param realName 名称
     * @param cardType 证件类型
     * @param cardNumber 证件号码
     */
    public void certificate(@NonNull final String realName,
                            @NonNull final String cardType,
                            @NonNull final String cardTypeDesc,
                            @NonNull final String cardNumber) {
        final String token = AppCacheModel.getValue("token");
        // The guard runs before showLoading, so an early return leaves no loading indicator open.
        if (!checkToken(token)) {
            return;
        }
        attachedView.showLoading();
        addApiSubScribe(ServiceFactory.getCertificationService().certificate(token, realName, cardType, cardNumber), new ResponseSubscriber<BaseResponse>() {
            @Override
            protected void requestSuccess(BaseResponse response) {
                attachedView.onCertificateSuccess();
                UserInfo userInfo = UserInfoModel.getUserInfo();
                // The local cache is updated to match the submission: the bind flag becomes "1"
                // and the submitted name, type and number are stored, so later reads of
                // UserInfoModel reflect them. The view is told of success before this update runs.
                userInfo.setIs_bind_cert("1");
                userInfo.setRealname(realName);
                userInfo.setCert_type(cardType);
                // cardTypeDesc is never sent to the server; it exists only in this local copy of
                // the user info.
                userInfo.setCert_type_desc(cardTypeDesc);
                userInfo.setNumber(cardNumber);
                UserInfoModel.updateUserInfo(userInfo);
            }

            @Override
            protected void requestComplete() {
                attachedView.closeLoading();
            }

            @Override
            protected void requestFail(String errorCode, String message) {
                failLog(TAG, "certificate", errorCode, message);
            }
        });
    }

}
