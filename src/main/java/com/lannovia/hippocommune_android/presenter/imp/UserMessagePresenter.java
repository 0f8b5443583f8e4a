/*
 * Loads the signed-in user's message lists page by page into a list view, and reports each loaded
 * page of messages back to the server as read. Each load reads the cached token first and returns
 * quietly when checkToken rejects it. It then registers the request through addApiSubScribe with a
 * ResponseSubscriber whose callbacks drive the view. A null or blank lastId means a first load and
 * ends in onRefreshData. Any other lastId means a next page and ends in onUpdateData, or in
 * onNoMoreData when the page is empty. The view's onComplete is called from each request's
 * requestComplete callback.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.Nullable;
import android.util.Log;

import com.lannovia.hippocommune_android.model.api.bean.mine.UserMessage;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserMessageRes;
import com.lannovia.hippocommune_android.model.api.bean.other.NoticeMsgTips;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IListView;

import java.util.List;

public class UserMessagePresenter extends BasePresenter<IListView<UserMessage>> {


    public UserMessagePresenter(IListView<UserMessage> view) {
        attachView(view);
    }

    //获取消息列表，并将返回的消息标记为已读
    public void getUserMessageList(@Nullable String source, @Nullable String lastId) {
        String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }
        // Each call builds a new subscriber, so readId starts empty for every request and holds
        // only the IDs of that one page.
        addApiSubScribe(ServiceFactory.getMineService().getUserMessageList(token, source, lastId), new ResponseSubscriber<UserMessageRes>() {

            private String readId = "";

            @Override
            protected void requestSuccess(UserMessageRes messageRes) {
                List<UserMessage> userMessageList = messageRes.getData();
                // A null data list makes no refresh, update or no-more-data call at all.
                if (userMessageList != null) {
                    if (userMessageList.size() > 0) {
                        for (int i = 0; i < userMessageList.size(); i++) {
                            // Builds an ampersand-terminated ID string: messages 5 and 9 give
                            // "5&9&", and that string is sent with its trailing ampersand.
                            readId=readId + userMessageList.get(i).getId() + "&";
                        }
                        // The read report is its own request, started before the view is updated,
                        // and its outcome does not change what the view receives.
                        updataMsgRead(readId);
                        if (lastId != null && lastId.trim().length() > 0) {
                            attachedView.onUpdateData(userMessageList, messageRes.getLastid());
                        } else {
                            attachedView.onRefreshData(userMessageList, messageRes.getLastid());

                        }
                    } else {
                        // An empty page for a null or blank lastId is a first load, which
                        // refreshes; any other lastId means no more data.
                        if (lastId == null || lastId.trim().length() <= 0) {
                            // The empty list is passed with a null lastId instead of the server's
                            // value.
                            attachedView.onRefreshData(userMessageList, null);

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
                failLog("ManagerMessagePresenter", "getUserMessageList", code, message);
            }
        });
    }

    //获取支付消息列表
    public void getPayMsgList(@Nullable String source, @Nullable String lastId) {
        String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }
        // Follows the same lastId branching as getUserMessageList, but this list's messages are
        // not reported as read.
        addApiSubScribe(ServiceFactory.getMineService().getPayMsgList(token, source, lastId), new ResponseSubscriber<UserMessageRes>() {

            private String readId;

            @Override
            protected void requestSuccess(UserMessageRes messageRes) {
                List<UserMessage> userMessageList = messageRes.getData();
                if (userMessageList != null) {
                    if (userMessageList.size() > 0) {
                        if (lastId != null && lastId.trim().length() > 0) {
                            attachedView.onUpdateData(userMessageList, messageRes.getLastid());
                        } else {
                            attachedView.onRefreshData(userMessageList, messageRes.getLastid());

                        }
                    } else {
                        if (lastId == null || lastId.trim().length() <= 0) {
                            attachedView.onRefreshData(userMessageList, null);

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
                // Failures are logged under the same labels as getUserMessageList, and the view
                // gets no error call.
                failLog("ManagerMessagePresenter", "getUserMessageList", code, message);
            }
        });
    }

    /**
     * Sends an ampersand-joined ID string, as built by getUserMessageList, to the notice-read
     * endpoint. Nothing reaches the view: on success the server's reply is only logged at error
     * level under TAGRead, and completion and failure are ignored.
     */
    public void updataMsgRead(String readId) {
        String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }
        addApiSubScribe(ServiceFactory.getMineService().getNoticeMsgRead(token, readId), new ResponseSubscriber<NoticeMsgTips>() {
            @Override
            protected void requestSuccess(NoticeMsgTips data) {
                Log.e("TAGRead", data.getData());
            }

            @Override
            protected void requestComplete() {

            }

            @Override
            protected void requestFail(String code, String message) {

            }
        });


    }


}
