/*
 * Loads one page of goods for a project, type and category into a list view, paging by the lastId
 * the server returns. The request carries the cached token and stops early when checkToken rejects
 * it. An empty lastId always refreshes, even when the page is empty. A null data list is treated
 * as a server error and shown to the user as a toast.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.goods.Goods;
import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsListRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IListView;
import com.lannovia.hippocommune_android.util.MakeLog;
import com.lannovia.hippocommune_android.util.MakeToast;

import java.util.List;

public class WashClothesListPresenter extends BasePresenter<IListView<Goods>> {

    /**
     * The log tag differs from the class name, so this presenter's log lines appear under
     * GoodsListPresenter.
     */
    private static final String TAG = "GoodsListPresenter";

    public WashClothesListPresenter(IListView<Goods> view) {
        attachView(view);
    }

    /**
     * @param projectId  项目ID
     * @param type       商品所属类型
     * @param categoryId 商品所属分类ID
     * @param lastId     最后一条ID
     */
    public void getGoodsList(@NonNull String projectId,@NonNull String type, @NonNull String categoryId, String lastId) {
        String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }
        addApiSubScribe(ServiceFactory.getGoodsService().getGoodList(token, projectId,type, categoryId, lastId, null),
                new ResponseSubscriber<GoodsListRes>() {
                    @Override
                    protected void requestSuccess(@NonNull GoodsListRes goodsRes) {
                        List<Goods> goodsList = goodsRes.getData();

                        if (goodsList != null) {
                            int size = goodsList.size();
                            // TextUtils.isEmpty treats both null and "" as a first load. A blank
                            // string such as " " counts as a next page, since nothing is trimmed
                            // here, unlike the checks in the message presenters.
                            if (TextUtils.isEmpty(lastId)) {
                                attachedView.onRefreshData(goodsList, goodsRes.getLastid());
                            } else if (size > 0) {
                                attachedView.onUpdateData(goodsList, goodsRes.getLastid());
                            } else {
                                // Reached only for a next page that came back with zero goods.
                                attachedView.onNoMoreData();
                            }
                        } else {
                            // No list callback is made for a null data list. It is logged, and the
                            // user sees the generic server-error toast.
                            MakeLog.create(2, TAG, "getGoodsList", "data is null", "goodsRes.getData == null");
                            MakeToast.create(PandaApp.getAppContext(), R.string.toast_server_error);
                        }
                    }

                    @Override
                    protected void requestComplete() {
                        attachedView.onComplete();
                    }

                    @Override
                    protected void requestFail(String code, String message) {
                        // The server's failure message is shown to the user exactly as received.
                        failLog(TAG, "getGoodsList", code, message);
                        MakeToast.create(PandaApp.getAppContext(), message);
                    }
                });
    }
}
