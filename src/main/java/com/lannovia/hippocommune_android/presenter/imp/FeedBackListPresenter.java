/*
 * Loads one page of the user's feedback messages from the mine service and hands it to a list
 * view, telling a first page apart from later ones. The cached token and the page value go into
 * the request. The subscriber's success hook picks which view callback to use, and its completion
 * hook calls onComplete to end the list's loading state.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import com.lannovia.hippocommune_android.model.api.bean.mine.FeedBackListInfo;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IListView;

import java.util.List;

public class FeedBackListPresenter extends BasePresenter<IListView<FeedBackListInfo.DataBean.CommentBean>> {
    public FeedBackListPresenter(IListView<FeedBackListInfo.DataBean.CommentBean> feedBackView) {
        attachView(feedBackView);
    }

    public void leaveMessageList(final int pagesize) {
        String token = AppCacheModel.getValue("token");
        addApiSubScribe(ServiceFactory.getMineService().leaveMessageList(token, pagesize + ""), new ResponseSubscriber<FeedBackListInfo>() {
            @Override
            protected void requestSuccess(FeedBackListInfo feedBackListInfo) {
                // The value of pagesize picks the mode: a value above 1 appends rows or ends
                // paging, while 1 or less replaces the list. An empty first page sends nothing to
                // the view, so its old rows stay.
                List<FeedBackListInfo.DataBean.CommentBean> comment = feedBackListInfo.getData().getComment();
                if (pagesize > 1) {
                    if (comment.size() > 0) {
                        attachedView.onUpdateData(comment, null);
                    } else {
                        attachedView.onNoMoreData();
                    }
                } else {
                    if (comment.size() > 0) {
                        attachedView.onRefreshData(comment, null);
                    }
                }
            }

            @Override
            protected void requestComplete() {
                attachedView.onComplete();
            }

            @Override
            protected void requestFail(String code, String msg) {
                // Failures are only logged; the view gets no error callback.
                failLog("FeedBackListPresenter", "leaveMessageList", code, msg);
            }
        });
    }
}
