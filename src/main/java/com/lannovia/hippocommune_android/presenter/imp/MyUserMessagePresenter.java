/*
 * Loads paged lists of user messages and pay-bill messages for a MyIListView, pays an order from
 * the message page, and reports pay messages as read. Each public method reads the cached token
 * and returns early when checkToken rejects it. Otherwise it registers a server call through
 * addApiSubScribe, with a ResponseSubscriber whose callbacks drive the attached view. The two list
 * methods choose between refresh, append and no-more-data from the returned page and the lastID
 * the caller passed. getPayMsgList also calls updataMsgRead with the IDs of each non-empty page it
 * receives.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.Nullable;
import android.util.Log;

import com.lannovia.hippocommune_android.model.api.bean.mine.BillCommitRes;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserMessage;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserMessageRes;
import com.lannovia.hippocommune_android.model.api.bean.other.NoticeMsgTips;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.MyIListView;

import java.util.List;

public class MyUserMessagePresenter extends BasePresenter<MyIListView<UserMessage>> {

    public MyUserMessagePresenter(MyIListView<UserMessage> view) {
        this.attachView(view);
    }

    /**
     * A null or blank lastID is handled as a first-page load and a non-blank one as loading more.
     * The server's lastid is handed to the view so it can be sent back on the next call.
     */
    public void getUserMessageList(@Nullable final String type, @Nullable final String lastID) {
        final String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }
        addApiSubScribe(ServiceFactory.getMineService().getUserMessageList(token, type, lastID),
                new ResponseSubscriber<UserMessageRes>() {
                    @Override
                    protected void requestSuccess(UserMessageRes userMessageRes) {
                        List<UserMessage> lastData = userMessageRes.getData();
                        String lastId = userMessageRes.getLastid();
                        // A null data list calls no view method here.
                        if (lastData != null) {
                            if (lastData.size() > 0) {
                                // This tests the caller's lastID argument, not the lastId parsed
                                // from the response, and it alone decides between appending with
                                // onUpdateData and replacing with onRefreshData.
                                if (null != lastID && lastID.trim().length() > 0)
                                    attachedView.onUpdateData(lastData, lastId);
                                else
                                    attachedView.onRefreshData(lastData, lastId);
                            } else {
                                // An empty page checks only for null. A null lastID shows an empty
                                // first page, while any non-null lastID, even "" or blank, calls
                                // onNoMoreData. So lastID "" gives onNoMoreData with an empty page
                                // but onRefreshData with a non-empty one.
                                if (null == lastID)
                                    attachedView.onRefreshData(lastData, null);
                                else
                                    attachedView.onNoMoreData();
                            }
                        }
                    }

                    @Override
                    protected void requestFail(String code, String msg) {
                        failLog("ManagerMessagePresenter", "getUserMessageList", code, msg);
                    }

                    @Override
                    protected void requestComplete() {
                        // Ending the load happens here rather than in requestSuccess, so none of
                        // the success branches above calls onComplete itself.
                        attachedView.onComplete();
                    }
                });
    }

    /**
     * 获取帐单消息列表数据
     *
     * @param type    账单消息类型
     * @param lastID  上次记录最后一个ID
     */
    public void getPayMsgList(@Nullable final String type, @Nullable final String lastID) {
        final String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }
        addApiSubScribe(ServiceFactory.getMineService().getPayMsgList(token, type, lastID),
                new ResponseSubscriber<UserMessageRes>() {
                    // readId belongs to this subscriber, which is created anew on each
                    // getPayMsgList call, so IDs from one request never carry into the next.
                    private String readId = "";

                    @Override
                    protected void requestSuccess(UserMessageRes userMessageRes) {
                        List<UserMessage> lastData = userMessageRes.getData();
                        String lastId = userMessageRes.getLastid();
                        if (lastData != null) {
                            if (lastData.size() > 0) {
                                // Each ID is followed by "&", so IDs 5 and 9 give "5&9&", trailing
                                // separator included.
                                for (int l = 0; l < lastData.size(); l++) {
                                    readId = readId +lastData.get(l).getId() + "&";
                                }

                                // The read report goes out as its own request before the view is
                                // updated; its outcome has no effect on which view callback
                                // follows.
                                updataMsgRead(readId);
                                if (null != lastID && lastID.trim().length() > 0)
                                    attachedView.onUpdateData(lastData, lastId);
                                else
                                    attachedView.onRefreshData(lastData, lastId);
                            } else {
                                // Same empty-page rule as getUserMessageList: null lastID shows an
                                // empty list, and any other value calls onNoMoreData.
                                if (null == lastID)
                                    attachedView.onRefreshData(lastData, null);
                                else
                                    attachedView.onNoMoreData();
                            }
                        }
                    }

                    @Override
                    protected void requestFail(String code, String msg) {
                        failLog("ManagerMessagePresenter", "getUserMessageList", code, msg);
                    }

                    @Override
                    protected void requestComplete() {
                        attachedView.onComplete();
                    }
                });
    }
    //消息页面支付账单
    public void getpayOrders(String orderId, String payType){
        // No loading state is shown. The view gets the whole BillCommitRes on success, or only the
        // server message on failure.
        String token = AppCacheModel.getValue("token");
        if(!checkToken(token)){
            return;
        }
        addApiSubScribe(ServiceFactory.getMineService().payOrders(token, orderId, payType), new ResponseSubscriber<BillCommitRes>() {
            @Override
            protected void requestSuccess(BillCommitRes billCommitRes) {
                attachedView.payOrdersSuccess(billCommitRes);

            }

            @Override
            protected void requestFail(String code, String msg) {
                attachedView.payOrdersError(msg);
            }

            @Override
            protected void requestComplete() {

            }
        });
    }

    //消息已读下标记
    public void updataMsgRead(String readId){
        String token = AppCacheModel.getValue("token");
        if(!checkToken(token)){
            return;
        }
        // readId is the "&"-joined ID string built in getPayMsgList; a failure is ignored without
        // feedback.
        addApiSubScribe(ServiceFactory.getMineService().getNoticeMsgRead(token, readId), new ResponseSubscriber<NoticeMsgTips>() {
            @Override
            protected void requestSuccess(NoticeMsgTips noticeMsgTips) {
                // The server reply is only logged, at error level, and nothing reaches the view.
                Log.e("TAGRead",noticeMsgTips.getData());
            }

            @Override
            protected void requestFail(String code, String msg) {
            }

            @Override
            protected void requestComplete() {
            }
        });

    }
}
