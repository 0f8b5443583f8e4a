/*
 * Loads the service categories and advertisements for the life-service home page into IGoodsView.
 * getCategory reads the cached token, returns if checkToken rejects it, and shows loading. It then
 * requests categories for the project taken from the given pickup address and the given type, and
 * the completion callback closes loading. Success depends on the category list alone: the ads list
 * is passed along as returned, while a null category list is logged and shown as a server error.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.goods.FetchAddress;
import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsAds;
import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsCategory;
import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsCategoryRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IGoodsView;
import com.lannovia.hippocommune_android.util.MakeLog;
import com.lannovia.hippocommune_android.util.MakeToast;

import java.util.List;

/**
 * 生活服务首页 - 服务类别
 */

public class GoodsPresenter extends BasePresenter<IGoodsView> {
    /**
     * Tag passed to the MakeLog and failLog calls in this class.
     */
    private static final String TAG = "GoodsPresenter";

    public GoodsPresenter(IGoodsView view) {
        super.attachView(view);
    }

    public void getCategory(@NonNull FetchAddress fetchAddress, @NonNull String type) {
        final String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }
        attachedView.showLoading();

        // Only the project id is taken from fetchAddress; no other address field is sent.
        addApiSubScribe(ServiceFactory.getGoodsService().getCategory(token, fetchAddress.getProjects_id(), type), new ResponseSubscriber<GoodsCategoryRes>() {
            @Override
            protected void requestSuccess(@NonNull GoodsCategoryRes categoryRes) {
                List<GoodsCategory> list = categoryRes.getData();
                // adsList goes to the view as returned, with no null check.
                List<GoodsAds> adsList = categoryRes.getAdvs();
                if (list != null) {
                    attachedView.onRequestCategorySuccess(list, adsList);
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
                // Failures are logged with failLog and the server's message is shown as a toast.
                failLog(TAG, "getCategory", code, msg);
                MakeToast.create(PandaApp.getAppContext(), msg);
            }
        });
    }

}
