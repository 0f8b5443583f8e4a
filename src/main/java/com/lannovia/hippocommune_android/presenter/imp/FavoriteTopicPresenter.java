/*
 * Serves a list of favorited posts, plus three actions on one post: like, collect and cancel
 * collection. The list request pages by the server's lastid and ends with onComplete. Each action
 * checks the token, shows loading and subscribes its request. It closes loading in requestComplete
 * and shows the server's message when the request fails. Each action reports success through its
 * own view callback without arguments, so the view has to keep track of which post it acted on.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.circle.Topic;
import com.lannovia.hippocommune_android.model.api.bean.circle.TopicListRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IFavoriteTopicView;
import com.lannovia.hippocommune_android.util.MakeToast;

import java.util.List;

public class FavoriteTopicPresenter extends BasePresenter<IFavoriteTopicView> {

    public FavoriteTopicPresenter(IFavoriteTopicView view) {
        attachView(view);
    }


    /**
     * 获取我的收藏帖子
     *
     * @param lastId 分页ID
     */
    public void getFavoriteTopicList(@Nullable final String lastId) {
        String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }

        // The category literal "1" is the same one passed to addFavorite and removeFavorite in
        // collection and cancelCollection below.
        addApiSubScribe(ServiceFactory.getMineService().getFavoriteTopic(token, "1", lastId),
                new ResponseSubscriber<TopicListRes>() {
                    @Override
                    protected void requestSuccess(TopicListRes res) {
                        List<Topic> models = res.getData();
                        if (models != null) {
                            // Only null or "" counts as the first page. That page refreshes the
                            // view even when empty and passes on the server's lastid.
                            if (TextUtils.isEmpty(lastId)) { //第一页
                                attachedView.onRefreshData(models, res.getLastid());
                            } else { // 分页
                                // For a later page, an empty result ends paging with onNoMoreData,
                                // and a non-empty result is appended.
                                if (models.size() > 0) {
                                    attachedView.onUpdateData(models, res.getLastid());
                                } else { // 没有数据了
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
                        // Failures of the list request are only logged, with no toast.
                        failLog("FavoriteModelPresenter", "getFavoriteModelList", code, msg);
                    }
                });
    }

    /**
     * 点赞
     *
     * @param id 该贴id
     */
    public void thumb(@NonNull String id) {
        String token = AppCacheModel.getValue("token");
        // The token is checked before showLoading, so this early return has no loading dialog to
        // close.
        if (!checkToken(token)) {
            return;
        }
        attachedView.showLoading();
        // The post id and the literal "1" go to the circle service's thumb endpoint, not to the
        // favorites service.
        addApiSubScribe(ServiceFactory.getPandaCircleService().thumb(token, id, "1"), new ResponseSubscriber<BaseResponse>() {
            @Override
            protected void requestSuccess(BaseResponse result) {
                attachedView.onThumbSuccess();
            }

            @Override
            protected void requestComplete() {
                attachedView.closeLoading();
            }

            @Override
            protected void requestFail(String code, String msg) {
                failLog("HttpManager", "thumb", code, msg);
                MakeToast.create(PandaApp.getAppContext(), msg);
            }
        });
    }

    /**
     * 收藏帖子
     *
     * @param id 该贴id
     */
    public void collection(@NonNull String id) {
        String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }
        attachedView.showLoading();
        // This collects the post through addFavorite with the literal "1", which matches the
        // removeFavorite call in cancelCollection.
        addApiSubScribe(ServiceFactory.getMineService().addFavorite(token, "1", id), new ResponseSubscriber<BaseResponse>() {
            @Override
            protected void requestSuccess(BaseResponse response) {
                attachedView.onCollectionSuccess();
            }

            @Override
            protected void requestComplete() {
                attachedView.closeLoading();
            }

            @Override
            protected void requestFail(String code, String msg) {
                failLog("HttpManager", "collection", code, msg);
                MakeToast.create(PandaApp.getAppContext(), msg);
            }
        });
    }

    /**
     * 取消收藏
     *
     * @param id 该贴id
     */
    public void cancelCollection(@NonNull String id) {
        String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }
        attachedView.showLoading();
        // This undoes collection with the same type literal "1" and the same post id.
        addApiSubScribe(ServiceFactory.getMineService().removeFavorite(token, "1", id), new ResponseSubscriber<BaseResponse>() {
            @Override
            protected void requestSuccess(BaseResponse response) {
                attachedView.onCancelCollectionSuccess();
            }

            @Override
            protected void requestComplete() {
                attachedView.closeLoading();
            }

            @Override
            protected void requestFail(String code, String msg) {
                failLog("HttpManager", "collection", code, msg);
                // As in thumb and collection, the server's message is shown to the user when the
                // request fails.
                MakeToast.create(PandaApp.getAppContext(), msg);
            }
        });
    }
}
