/*
 * Loads the laundry item categories for the project of a chosen pickup address and hands them to
 * the view. It needs a cached token that passes checkToken, shows loading for the request and
 * closes it in the complete hook. A null list or a failed request produces a toast instead of a
 * view update.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.goods.FetchAddress;
import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsCategory;
import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsCategoryRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IClothesView;
import com.lannovia.hippocommune_android.util.MakeLog;
import com.lannovia.hippocommune_android.util.MakeToast;

import java.util.List;

/**
 * 衣服
 */

public class ClothesPresenter extends BasePresenter<IClothesView> {

    public ClothesPresenter(IClothesView attachedView) {
        attachView(attachedView);
    }

    /**
     * 获取洗衣类目列表
     *
     * @param fetchAddress 取件地址
     */
    public void getCategory(@NonNull FetchAddress fetchAddress) {
        // The guard runs before showLoading, so returning early here leaves no loading indicator
        // open.
        String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }
        attachedView.showLoading();
        // Only the address's project id is sent, along with the same literal "6" that
        // ClothesOrderPresenter uses for the time list and for orders.
        addApiSubScribe(ServiceFactory.getGoodsService().getCategory(token, fetchAddress.getProjects_id(), "6"),
                new ResponseSubscriber<GoodsCategoryRes>() {

                    @Override
                    protected void requestSuccess(@NonNull GoodsCategoryRes response) {
                        List<GoodsCategory> list = response.getData();
                        // An empty list is still delivered to the view; only null counts as an
                        // error, which is logged through MakeLog before the toast.
                        if (list != null) {
                            attachedView.onRequestCategorySuccess(list);
                        } else {
                            MakeLog.create(2, "HttpManager", "getCategory", "list is null", "category list is null");
                            MakeToast.create(PandaApp.getAppContext(), R.string.toast_server_error);
                        }
                    }

                    @Override
                    protected void requestComplete() {
                        attachedView.closeLoading();
                    }

                    @Override
                    protected void requestFail(String errorCode, String message) {
                        // Failures are logged under "HttpManager", not under this class's name.
                        failLog("HttpManager", "getCategory", errorCode, message);
                        MakeToast.create(PandaApp.getAppContext(), message);
                    }
                });

    }

}
