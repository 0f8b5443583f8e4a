/*
 * Loads the details of one feedback thread and passes its first comment to the view. Loading is
 * shown before the request and closed in requestComplete. The token is read from the cache and
 * sent without a separate check.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import com.lannovia.hippocommune_android.model.api.bean.mine.FeedBackListInfo;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IFeedBackDetailsView;

public class FeedBackDetailsPresenter extends BasePresenter<IFeedBackDetailsView> {
    public FeedBackDetailsPresenter(IFeedBackDetailsView view) {
        attachView(view);
    }

    public void moreComment(String id) {
        String token = AppCacheModel.getValue("token");
        // Loading is shown before the request is subscribed, and requestComplete closes it.
        attachedView.showLoading();
        addApiSubScribe(ServiceFactory.getMineService().moreComment(token, id), new ResponseSubscriber<FeedBackListInfo>() {
            @Override
            protected void requestSuccess(FeedBackListInfo result) {
                // getData, getComment and get(0) are called without any null or size check, so
                // this path needs a response that carries at least one comment.
                attachedView.getDetails(result.getData().getComment().get(0));
            }

            @Override
            protected void requestComplete() {
                attachedView.closeLoading();
            }

            @Override
            protected void requestFail(String code, String msg) {
                // Failures are only logged; nothing is shown to the user.
                failLog("FeedBackDetailsPresenter", "moreComment", code, msg);
            }
        });
    }
}
