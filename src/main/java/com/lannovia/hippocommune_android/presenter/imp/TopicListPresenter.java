/*
 * Serves topic list screens: it pages through all topics or one user's topics by a last-id cursor,
 * and also deletes, likes, favorites and unfavorites a single topic from the list. Pages come from
 * getTopicList or getMyTopicList, and each response is routed to the ITopicListView as a fresh
 * first page, an appended page, or an end-of-list signal, with the server's new last id handed
 * back for the next call. Paging requests end in onComplete, while single-topic actions show and
 * close the loading indicator. Unlike the detail presenter, the like and favorite actions here
 * also show a fixed success toast.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.circle.Topic;
import com.lannovia.hippocommune_android.model.api.bean.circle.TopicListRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.ITopicListView;
import com.lannovia.hippocommune_android.util.MakeToast;

import java.util.List;

@SuppressWarnings("unchecked")
public class TopicListPresenter extends BasePresenter<ITopicListView> {
    private static final String TAG = "TopicListPresenter";

    public TopicListPresenter(ITopicListView view) {
        attachView(view);
    }

    /**
     * lastID is the paging cursor: pass null or "" to load the first page, or the last id returned
     * with the previous page to load the next one. No token check is made, so the list can be
     * requested with whatever the cache returns for "token".
     */
    public void getTopicList(String lastID) {
        String token = AppCacheModel.getValue("token");
        addApiSubScribe(ServiceFactory.getPandaCircleService().getTopicList(token, lastID, null),
                new ResponseSubscriber<TopicListRes>() {
            @Override
            protected void requestSuccess(TopicListRes response) {
                // A null data list triggers no data callback at all, so the view keeps what it
                // already shows.
                List<Topic> topics = response.getData();
                if (topics != null) {
                    // Example: lastID "" goes to onRefreshData, which receives the whole page;
                    // lastID "57" with three topics goes to onUpdateData with those topics and the
                    // new last id; lastID "57" with an empty list goes to onNoMoreData. An empty
                    // first page still goes to onRefreshData, so the view gets an empty list
                    // rather than the no-more signal.
                    if (TextUtils.isEmpty(lastID)) {
                        attachedView.onRefreshData(topics, response.getLastid());
                    } else {
                        if (topics.size() > 0) {
                            attachedView.onUpdateData(topics, response.getLastid());
                        } else {
                            attachedView.onNoMoreData();
                        }
                    }
                }
            }

            @Override
            protected void requestComplete() {
                // These paging requests never call showLoading, so completion is reported through
                // onComplete rather than closeLoading.
                attachedView.onComplete();
            }

            @Override
            protected void requestFail(String code, String message) {
                failLog(TAG, "getTopicList", code, message);
                MakeToast.create(PandaApp.getAppContext(), message);
            }
        });
    }

    /**
     * Follows the same paging rules as getTopicList, limited to the topics of user_id. This
     * variant requires a token and returns without any view callback when checkToken rejects it.
     */
    public void getMyTopicList(@NonNull String user_id, String lastID) {
        String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }

        addApiSubScribe(ServiceFactory.getPandaCircleService().getMyTopicList(token, user_id, lastID, null),
                new ResponseSubscriber<TopicListRes>() {
            @Override
            protected void requestSuccess(TopicListRes response) {
                List<Topic> topics = response.getData();
                if (topics != null) {
                    if (TextUtils.isEmpty(lastID)) {
                        attachedView.onRefreshData(topics, response.getLastid());
                    } else {
                        if (topics.size() > 0) {
                            attachedView.onUpdateData(topics, response.getLastid());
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
            protected void requestFail(String code, String message) {
                failLog(TAG, "getTopicList", code, message);
                MakeToast.create(PandaApp.getAppContext(), message);
            }
        });
    }

    /**
     * Deletes one of the user's topics. On success the view is only told that it needs a refresh
     * and is not given the removed id, so it has to reload its data itself.
     */
    public void deleteTopic(@NonNull String id) {
        String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }
        attachedView.showLoading();
        addApiSubScribe(ServiceFactory.getPandaCircleService().deleteMyTopic(token, id, "1"),
                new ResponseSubscriber<BaseResponse>() {
            @Override
            protected void requestSuccess(BaseResponse response) {
                MakeToast.create(PandaApp.getAppContext(), R.string.toast_delete_success);
                attachedView.needRefresh();
            }

            @Override
            protected void requestComplete() {
                attachedView.closeLoading();
            }

            @Override
            protected void requestFail(String code, String message) {
                // A failed delete is only logged; no toast is shown for it.
                failLog(TAG, "deleteTopic", code, message);
            }
        });
    }

    /**
     * Sends the same like request as the detail screen, and after the view callback adds a fixed
     * success toast.
     */
    public void thumb(@NonNull String id) {
        String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }
        attachedView.showLoading();
        addApiSubScribe(ServiceFactory.getPandaCircleService().thumb(token, id, "1"),
                new ResponseSubscriber<BaseResponse>() {
            @Override
            protected void requestSuccess(BaseResponse response) {
                attachedView.onThumbSuccess();
                MakeToast.create(PandaApp.getAppContext(), "点赞成功");
            }

            @Override
            protected void requestComplete() {
                attachedView.closeLoading();
            }

            @Override
            protected void requestFail(String code, String message) {
                failLog(TAG, "thumb", code, message);
                MakeToast.create(PandaApp.getAppContext(), message);
            }
        });
    }

    /**
     * Favorites a topic from the list through the mine service, passing "1" before the id to match
     * the removeFavorite call in cancelCollection.
     */
    public void collection(@NonNull String id) {
        String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }
        attachedView.showLoading();
        addApiSubScribe(ServiceFactory.getMineService().addFavorite(token, "1", id),
                new ResponseSubscriber<BaseResponse>() {
            @Override
            protected void requestSuccess(BaseResponse response) {
                attachedView.onCollectionSuccess();
                MakeToast.create(PandaApp.getAppContext(), "收藏成功");
            }

            @Override
            protected void requestComplete() {
                attachedView.closeLoading();
            }

            @Override
            protected void requestFail(String code, String message) {
                failLog(TAG, "collection", code, message);
                MakeToast.create(PandaApp.getAppContext(), message);
            }
        });
    }

    /**
     * Unfavorites a topic; it mirrors collection, but calls removeFavorite and shows its own fixed
     * toast.
     */
    public void cancelCollection(@NonNull String id) {
        String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }
        attachedView.showLoading();
        addApiSubScribe(ServiceFactory.getMineService().removeFavorite(token, "1", id),
                new ResponseSubscriber<BaseResponse>() {
            @Override
            protected void requestSuccess(BaseResponse response) {
                attachedView.onCancelCollectionSuccess();
                MakeToast.create(PandaApp.getAppContext(), "取消收藏");
            }

            @Override
            protected void requestComplete() {
                attachedView.closeLoading();
            }

            @Override
            protected void requestFail(String code, String message) {
                failLog(TAG, "collection", code, message);
                MakeToast.create(PandaApp.getAppContext(), message);
            }
        });
    }
}
