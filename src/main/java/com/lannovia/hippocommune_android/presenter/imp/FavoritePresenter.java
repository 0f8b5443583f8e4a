/*
 * Adds or removes one favorite of a given type and reports the new state to the view as a boolean.
 * Both methods show loading before they call checkToken. They close it again on the early return
 * and also in requestComplete, so loading is shown and closed in matching pairs. A success updates
 * the favorite state and shows a toast.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IFavoriteView;
import com.lannovia.hippocommune_android.util.MakeToast;

public class FavoritePresenter extends BasePresenter<IFavoriteView> {

    public FavoritePresenter(IFavoriteView view) {
        attachView(view);
    }

    /**
     * 添加收藏
     *
     * @param targetId 收藏目标id
     */
    public void addFavorite(@NonNull String type, @NonNull String targetId) {
        // Loading is shown before the token check; an early return here closes it first.
        attachedView.showLoading();
        String token = AppCacheModel.getValue("token");
        // Loading is already showing at this point, so the early return must close it.
        if (!checkToken(token)) {
            attachedView.closeLoading();
            return;
        }
        // Both type and targetId are forwarded to the service unchanged.
        addApiSubScribe(ServiceFactory.getMineService().addFavorite(token, type, targetId),
                new ResponseSubscriber<BaseResponse>() {
                    @Override
                    protected void requestSuccess(BaseResponse result) {
                        // true tells the view the target is now a favorite; removeFavorite reports
                        // false.
                        attachedView.onFavoriteStatusChanged(true);
                        MakeToast.create(PandaApp.getAppContext(), "收藏成功");
                    }

                    @Override
                    protected void requestComplete() {
                        attachedView.closeLoading();
                    }

                    @Override
                    protected void requestFail(String code, String msg) {
                        failLog("FavoritePresenter", "addFavorite", code, msg);
                        // The server's message is shown as a toast when adding fails.
                        MakeToast.create(PandaApp.getAppContext(), msg);
                    }
                });
    }

    /**
     * 取消收藏
     *
     * @param targetId 收藏目标id
     */
    public void removeFavorite(@NonNull String type, @NonNull String targetId) {
        // This follows the same order as addFavorite: loading first, then the token check, and
        // closing loading on the early return.
        attachedView.showLoading();
        String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            attachedView.closeLoading();
            return;
        }
        addApiSubScribe(ServiceFactory.getMineService().removeFavorite(token, type, targetId),
                new ResponseSubscriber<BaseResponse>() {
                    @Override
                    protected void requestSuccess(BaseResponse result) {
                        // false tells the view the target is no longer a favorite.
                        attachedView.onFavoriteStatusChanged(false);
                        MakeToast.create(PandaApp.getAppContext(), "取消收藏");
                    }

                    @Override
                    protected void requestComplete() {
                        attachedView.closeLoading();
                    }

                    @Override
                    protected void requestFail(String code, String msg) {
                        // A failed removal is only logged, with no toast, unlike a failed add.
                        failLog("FavoritePresenter", "addFavorite", code, msg);
                    }
                });
    }

}
