/*
 * Loads the breakfast menu for a pickup address. getCategory requests this week's and next week's
 * breakfast categories, plus goods ads, for the address's project, and passes them to the view
 * only when both week lists are present. TYPE_BREAKFAST is the goods type code sent with breakfast
 * requests, and BreakfastOrderPresenter uses it too.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.goods.BreakfastRes;
import com.lannovia.hippocommune_android.model.api.bean.goods.FetchAddress;
import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsAds;
import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsCategory;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IBreakfastView;
import com.lannovia.hippocommune_android.util.MakeLog;
import com.lannovia.hippocommune_android.util.MakeToast;

import java.util.List;

public class BreakfastPresenter extends BasePresenter<IBreakfastView> {

    private static final String TAG = "BreakfastPresenter";
    /**
     * Sent as the type in getBreakfastCategory here and in BreakfastOrderPresenter's pickup-time
     * and order-creation calls, so changing it changes all three.
     */
    public static final String TYPE_BREAKFAST = "4";

    public BreakfastPresenter(IBreakfastView view) {
        attachView(view);
    }

    /**
     * 获取本周、下周早餐分类及广告
     *
     * @param fetchAddress 取餐地址
     */
    public void getCategory(@NonNull FetchAddress fetchAddress) {
        String token = AppCacheModel.getValue("token");
        // Returns before showing loading when the token is rejected.
        if (!checkToken(token)) {
            return;
        }
        attachedView.showLoading();
        // Only the project ID of the address is sent, not the address itself.
        addApiSubScribe(ServiceFactory.getGoodsService().getBreakfastCategory(token, fetchAddress.getProjects_id(),
                TYPE_BREAKFAST),
                new ResponseSubscriber<BreakfastRes>() {
                    @Override
                    protected void requestSuccess(BreakfastRes res) {
                        List<GoodsCategory> thisWeek = res.getData().getThis_week();
                        List<GoodsCategory> nextWeek = res.getData().getNext_week();
                        List<GoodsAds> goodsAds = res.getAdvs();
                        // The ads list is not checked and may reach the view as null, while a null
                        // week list instead logs the problem and shows the server-error toast.
                        if (thisWeek != null && nextWeek != null) {
                            attachedView.onRequestCategorySuccess(thisWeek, nextWeek, goodsAds);
                        } else {
                            MakeLog.create(2, TAG, "getCategory", "list is null", "category list is null");
                            MakeToast.create(PandaApp.getAppContext(), R.string.toast_server_error);
                        }
                    }

                    @Override
                    protected void requestComplete() {
                        attachedView.closeLoading();
                    }

                    @Override
                    protected void requestFail(String code, String msg) {
                        failLog(TAG, "getCategory", code, msg);
                        MakeToast.create(PandaApp.getAppContext(), msg);
                    }
                });
    }

}
