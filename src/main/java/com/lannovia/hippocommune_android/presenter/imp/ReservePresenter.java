/*
 * Loads the data for a room reservation form and submits the filled form, adding the user's stored
 * certificate type and number to it. Both calls read the cached token, but only the submit checks
 * it. Results reach the view only when the response carries data, and failures are logged without
 * telling the view.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfo;
import com.lannovia.hippocommune_android.model.api.bean.rent.ReserveInitRes;
import com.lannovia.hippocommune_android.model.api.bean.rent.ReserveRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.model.db.UserInfoModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IReserveView;
import com.lannovia.hippocommune_android.util.MakeLog;

public class ReservePresenter extends BasePresenter<IReserveView> {
    private static final String TAG = "ReservePresenter";

    public ReservePresenter(IReserveView iView) {
        this.attachView(iView);
    }

    /**
     * 初始化预约表单
     *
     * @param roomId 房屋id
     */
    public void initReserveForm(@NonNull String roomId) {
        String token = AppCacheModel.getValue("token");
        // No loading indicator is shown and the token is not checked here, so the form request is
        // sent even when no one is logged in.
        addApiSubScribe(ServiceFactory.getRentService().initReserve(token, roomId),
                new ResponseSubscriber<ReserveInitRes>() {
                    @Override
                    protected void requestSuccess(ReserveInitRes response) {
                        ReserveInitRes.ReserveInit reserveInit = response.getData();
                        // A response with no data leaves the form uninitialised, and the view gets
                        // no call.
                        if (reserveInit != null) {
                            attachedView.initForm(reserveInit);
                        }
                    }

                    @Override
                    protected void requestFail(String code, String msg) {
                        failLog(TAG, "initReserveForm", code, msg);
                    }

                    @Override
                    protected void requestComplete() {

                    }
                });
    }


    /**
     * 提交预约表单
     */
    public void commitReserveForm(
            @NonNull String roomId, @NonNull String name, @NonNull String sex,
            @NonNull String phone, @NonNull String inDate, @NonNull String industry) {
        String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }

        // Certificate type and number come from the locally stored user info, not from the form.
        UserInfo userInfo = UserInfoModel.getUserInfo();
        String cert_type = userInfo.getCert_type();
        String number = userInfo.getNumber();
        // In a dev build a missing certificate field stops here with an AssertionError. In other
        // builds it is only logged, and the request is still sent with the empty value.
        if (TextUtils.isEmpty(cert_type) || TextUtils.isEmpty(number)) {
            if (PandaApp.isDev()) {
                throw new AssertionError("user is not certificated");
            } else {
                MakeLog.create(2, TAG, "commitReserveForm",
                        "certification error", "user is not certificated");
            }
        }
        // The service takes phone before sex, the reverse of this method's parameter order.
        addApiSubScribe(ServiceFactory.getRentService().commitReserve(token,
                roomId, name, phone, sex, inDate, industry, cert_type, number),
                new ResponseSubscriber<ReserveRes>() {
                    @Override
                    protected void requestSuccess(ReserveRes response) {
                        ReserveRes.Reserve reserve = response.getData();
                        // A response without data leaves the view unchanged, just as a failed
                        // request does.
                        if (reserve != null) {
                            attachedView.reserveSuccess(reserve);
                        }
                    }

                    @Override
                    protected void requestFail(String code, String msg) {
                        failLog(TAG, "commitReserveForm", code, msg);
                    }

                    // Empty because this flow shows no loading indicator to close.
                    @Override
                    protected void requestComplete() {

                    }
                });

    }

}
