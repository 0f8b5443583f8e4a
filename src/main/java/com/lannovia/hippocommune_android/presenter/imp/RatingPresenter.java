/*
 * Submits an order review with stars, text and images for the logged-in user, showing a loading
 * indicator while the request runs. The view is told on success, the server's message is shown as
 * a toast on failure, and the indicator is closed in requestComplete.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IRatingView;
import com.lannovia.hippocommune_android.util.MakeToast;

public class RatingPresenter extends BasePresenter<IRatingView> {

    private static final String TAG = "RatingPresenter";

    public RatingPresenter(IRatingView iView) {
        this.attachView(iView);
    }

    /**
     * All four values are sent as strings without checks here, and images is passed through as a
     * single string. A rejected token returns before loading is shown, so there is nothing to
     * close.
     */
    public void rating(@NonNull String orderId, @NonNull String star, @NonNull String content, @NonNull String images) {
        String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) return;
        attachedView.showLoading();

        addApiSubScribe(ServiceFactory.getGoodsService().remarkOrder(token, orderId, star, content, images),
                new ResponseSubscriber<BaseResponse>() {
                    @Override
                    protected void requestSuccess(BaseResponse response) {
                        attachedView.onRatingSuccess();
                    }

                    @Override
                    protected void requestComplete() {
                        attachedView.closeLoading();
                    }

                    @Override
                    protected void requestFail(String code, String msg) {
                        failLog(TAG, "rating", code, msg);
                        MakeToast.create(PandaApp.getAppContext(), msg);
                    }
                });
    }

}
