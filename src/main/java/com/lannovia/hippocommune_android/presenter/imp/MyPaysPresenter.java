/*
 * Loads the logged-in user's payment records from getMyPays one page at a time, with an optional
 * keyword and a lastID cursor. A null or blank lastID means a first page, which replaces the
 * view's list. Any other value appends the results. The reply's lastid is passed along each time
 * as the next cursor. Failures are only logged, and requestComplete calls onComplete.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.Nullable;

import com.lannovia.hippocommune_android.model.api.bean.mine.MyPaysRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IListView;

import java.util.List;

public class MyPaysPresenter extends BasePresenter<IListView<MyPaysRes.MyPay>> {

    public MyPaysPresenter(IListView<MyPaysRes.MyPay> view) {
        attachView(view);
    }

    public void getPaysList(final @Nullable String keyword, final @Nullable String lastID) {
        final String token = AppCacheModel.getValue("token");
        // Returns without a request when checkToken rejects the token.
        if (!checkToken(token)) return;
        addApiSubScribe(ServiceFactory.getMineService().getMyPays(token, keyword, lastID), new ResponseSubscriber<MyPaysRes>() {
            @Override
            protected void requestSuccess(MyPaysRes result) {
                List<MyPaysRes.MyPay> myMessages = result.getData();
                // A null data list leaves the list callbacks uncalled.
                if (myMessages != null) {
                    if (myMessages.size() > 0) {
                        // For example, lastID null with four records gives onRefreshData(records,
                        // lastid), while lastID "12" with four records gives onUpdateData(records,
                        // lastid).
                        if (lastID == null || lastID.trim().length() <= 0) {
                            attachedView.onRefreshData(myMessages, result.getLastid());
                        } else {
                            attachedView.onUpdateData(myMessages, result.getLastid());
                        }
                    } else {
                        // Empty results clear the list for a null or blank lastID; any other value
                        // reports no more data.
                        if (lastID == null || lastID.trim().length() <= 0) {
                            // The cursor passed here is null, so the view has no next page to ask
                            // for.
                            attachedView.onRefreshData(myMessages, null);
                        } else {
                            attachedView.onNoMoreData();
                        }
                    }
                }
            }

            @Override
            protected void requestFail(String code, String message) {
                failLog("MyPaysPresenter", "getPaysList", code, message);
            }

            @Override
            protected void requestComplete() {
                attachedView.onComplete();
            }
        });
    }
}
