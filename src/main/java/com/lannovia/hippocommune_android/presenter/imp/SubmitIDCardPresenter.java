/*
 * Submits identity card details and checks a nationality against area limits, reporting both
 * results through the same reqSuccess and reqError view callbacks. Unlike the other presenters,
 * these methods call no checkToken, so the cached token is sent as read. A successful submission
 * also marks the stored user as having a bound certificate.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfo;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.model.db.UserInfoModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.ISimpleViewTwo;

public class SubmitIDCardPresenter extends BasePresenter<ISimpleViewTwo> {
    public SubmitIDCardPresenter(ISimpleViewTwo view) {
        this.attachView(view);
    }

    public void submitCertificate(String name, String cert_no, String cert_image_front,
                                  String cert_image_back, String cert_image_handheld, String cert_expire_start,
                                  String cert_expire_end, String cert_address, String cert_nationality) {
        String token = AppCacheModel.getValue("token");
        // Loading is shown for the submission and closed in requestComplete. A failure hands the
        // server code and message to the view rather than only logging them.
        attachedView.showLoading();
        ResponseSubscriber<BaseResponse> subscriber =
                new ResponseSubscriber<BaseResponse>() {

                    @Override
                    protected void requestSuccess(BaseResponse bean) {
                        // Reads the cached user, sets is_bind_cert to "1" and writes it back
                        // before telling the view, so screens reading UserInfoModel see the
                        // binding at once.
                        UserInfo out_info = UserInfoModel.getUserInfo();
                        out_info.setIs_bind_cert("1");
                        UserInfoModel.updateUserInfo(out_info);
                        attachedView.reqSuccess();
                    }

                    @Override
                    protected void requestFail(String errorCode, String errorMsg) {
                        attachedView.reqError(errorCode, errorMsg);
                    }

                    @Override
                    protected void requestComplete() {
                        attachedView.closeLoading();
                    }
                };
        addApiSubScribe(ServiceFactory.getMineService().submitCertificate(token, name, cert_no,
                        cert_image_front, cert_image_back, cert_image_handheld, cert_expire_start,
                        cert_expire_end, cert_address, cert_nationality), subscriber);
    }

    public void limitAreaNationality(String cert_nationality) {
        String token = AppCacheModel.getValue("token");
        // Runs without a loading indicator, so requestComplete has nothing to close; the view
        // learns the outcome only from reqSuccess or reqError.
        ResponseSubscriber<BaseResponse> subscriber = new ResponseSubscriber<BaseResponse>() {

            @Override
            protected void requestSuccess(BaseResponse bean) {
                attachedView.reqSuccess();
            }

            @Override
            protected void requestFail(String errorCode, String errorMsg) {
                attachedView.reqError(errorCode, errorMsg);
            }

            @Override
            protected void requestComplete() {
            }
        };
        addApiSubScribe(ServiceFactory.getMineService().limitAreaNationality(token, cert_nationality), subscriber);
    }
}
