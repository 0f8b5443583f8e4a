/*
 * Lists the user's favorites of a caller-chosen type with lastId paging, and deletes a single
 * favorite. The list method checks the token inline. In a dev build a missing token throws, and in
 * any other build it ends quietly after onComplete. The delete method shows loading before calling
 * checkToken and closes it on every path. Its success and failure are reported through the view's
 * own toast method.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.mine.FavoriteModelRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IFavoriteModelView;

import java.util.List;

public class FavoriteModelPresenter extends BasePresenter<IFavoriteModelView> {

    public FavoriteModelPresenter(IFavoriteModelView view) {
        attachView(view);
    }

    /**
     * 获取收藏列表
     *
     * @param lastId 分页ID
     */
    public void getFavoriteModelList(@NonNull final String type, @Nullable final String lastId) {
        String token = AppCacheModel.getValue("token");
        // In a dev build a blank token is treated as a programming error. The view still gets
        // onComplete, and then the AssertionError propagates to the caller.
        if (PandaApp.isDev() && (token == null || token.trim().length() <= 0)) {
            attachedView.onComplete();
            throw new AssertionError("getFavoriteModelList need login");
        }
        // Outside dev builds the same blank-token case calls onComplete and returns without a
        // request, so the view is not left waiting for a result that will never come.
        if (token == null || token.trim().length() <= 0) {
            attachedView.onComplete();
            return;
        }

        addApiSubScribe(ServiceFactory.getMineService().getFavorite(token, type, lastId),
                new ResponseSubscriber<FavoriteModelRes>() {
                    @Override
                    protected void requestSuccess(FavoriteModelRes res) {
                        List<FavoriteModelRes.FavoriteModel> models = res.getData();
                        if (models != null) {
                            // Here the empty check comes before the page check. A non-empty page
                            // refreshes when lastId is null or "" and appends otherwise. An empty
                            // page refreshes with an empty list on the first page and reports no
                            // more data on later pages.
                            if (models.size() > 0) {
                                if (TextUtils.isEmpty(lastId)) { //第一页
                                    attachedView.onRefreshData(models, res.getLastid());
                                } else { // 分页
                                    attachedView.onUpdateData(models, res.getLastid());
                                }
                            } else { //无数据
                                if (TextUtils.isEmpty(lastId)) { //第一页 无数据
                                    // The next paging id is null because the first page is empty.
                                    attachedView.onRefreshData(models, null);
                                } else {
                                    attachedView.onNoMoreData();
                                }
                            }
                        }
                    }

                    @Override
                    protected void requestComplete() {
                        attachedView.onComplete();
                    }

                    @Override
                    protected void requestFail(String code, String msg) {
                        failLog("FavoriteModelPresenter", "getFavoriteModelList", code, msg);
                    }
                });
    }

    /**
     * 删除我的收藏
     *
     * @param position
     * @param targetId
     */
    public void deleteFavoriteModel(final int position, @NonNull String targetId) {
        // Loading is shown before the token check, so a missing token closes the loading
        // dialog again before returning.
        attachedView.showLoading();
        String token = AppCacheModel.getValue("token");
        // Because loading is already visible, this early return has to close it first.
        if (!checkToken(token)) {
            attachedView.closeLoading();
            return;
        }
        // The category argument here is always the literal "5", and the list method's type
        // parameter plays no part. Only targetId comes from the caller.
        addApiSubScribe(ServiceFactory.getMineService().removeFavorite(token, "5", targetId),
                new ResponseSubscriber<BaseResponse>() {
                    @Override
                    protected void requestSuccess(BaseResponse result) {
                        // The position is never sent. It is handed back so the view knows which
                        // item the delete applied to.
                        attachedView.onDeleteItemSuccess(position);
                        attachedView.showToast(R.string.toast_delete_success);
                    }

                    @Override
                    protected void requestComplete() {
                        attachedView.closeLoading();
                    }

                    @Override
                    protected void requestFail(String code, String msg) {
                        failLog("FavoritePresenter", "addFavorite", code, msg);
                        // A failed delete shows the delete-failure toast through the view, while a
                        // failed list request is only logged.
                        attachedView.showToast(R.string.toast_delete_fail);
                    }
                });
    }
}
