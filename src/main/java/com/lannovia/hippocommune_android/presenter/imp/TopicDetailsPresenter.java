/*
 * Drives the topic detail screen: it loads one topic and sends like, favorite and unfavorite
 * requests for it, reporting each outcome to the attached ITopicDetailsView. Every method follows
 * one pattern: read the cached token, show the loading indicator, then register an API call
 * through addApiSubScribe with a ResponseSubscriber whose callbacks call back into the view. The
 * loading indicator is closed in requestComplete. Failures are logged with failLog and shown as a
 * toast carrying the server message. The view passed to the constructor is attached before any
 * method can run, and every callback reaches it through attachedView.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.circle.TopicDetails;
import com.lannovia.hippocommune_android.model.api.bean.circle.TopicDetailsRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.ITopicDetailsView;
import com.lannovia.hippocommune_android.util.MakeToast;

@SuppressWarnings("unchecked")
public class TopicDetailsPresenter extends BasePresenter<ITopicDetailsView> {
    private static final String TAG = "TopicDetailsPresenter";

    public TopicDetailsPresenter(ITopicDetailsView view) {
        attachView(view);
    }

    /**
     * Unlike the other actions here, this call skips checkToken, so the detail request is sent
     * with whatever the cache returns for "token".
     */
    public void getTopicDetails(@NonNull String id) {
        String token = AppCacheModel.getValue("token");
        attachedView.showLoading();
        addApiSubScribe(ServiceFactory.getPandaCircleService().getTopicDetails(token, id),
                new ResponseSubscriber<TopicDetailsRes>() {
            @Override
            protected void requestSuccess(TopicDetailsRes response) {
                // A response without a data payload is treated as a server error: the view
                // receives no topic, and the user sees the generic server-error toast instead.
                TopicDetails topicDetails = response.getData();
                if (topicDetails != null) {
                    attachedView.onRequestTopicDetailsView(topicDetails);
                } else {
                    MakeToast.create(PandaApp.getAppContext(), R.string.toast_server_error);
                }
            }

            @Override
            protected void requestComplete() {
                attachedView.closeLoading();
            }

            @Override
            protected void requestFail(String code, String message) {
                failLog(TAG, "getTopicDetails", code, message);
                MakeToast.create(PandaApp.getAppContext(), message);
            }
        });
    }

    /**
     * Likes the topic with the given id. When checkToken rejects the token the method returns
     * before showLoading, so no loading indicator is left open without a request to close it.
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
                // The response body is not inspected; reaching requestSuccess is enough for the
                // view to mark the topic as liked.
                attachedView.onThumbSuccess();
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
     * Adds the topic to the user's favorites through the mine service rather than the circle
     * service, passing "1" ahead of the id; removeFavorite in cancelCollection uses the same
     * argument order, so the two calls must stay in step.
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
     * Reverses collection: it uses the same token check, service and argument order, but calls
     * removeFavorite and reports onCancelCollectionSuccess.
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
