/*
 * Loads the current user's own activities page by page, using the cached token and a lastID cursor
 * and passing null as the service's third argument. The first page replaces the view's list, later
 * pages append, and an empty later page ends paging. On failure the server's message is logged and
 * shown in a toast, and requestComplete calls onComplete.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.text.TextUtils;

import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.circle.ActivityListRes;
import com.lannovia.hippocommune_android.model.api.bean.circle.ActivityX;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IListView;
import com.lannovia.hippocommune_android.util.MakeToast;

import java.util.List;

/**
 * 我的活动
 */
public class MyActivityListPresenter extends BasePresenter<IListView<ActivityX>> {

    private static final String TAG = "MyActivityListPresenter";

    public MyActivityListPresenter(IListView<ActivityX> view) {
        attachView(view);
    }

    public void getActivityList(final String lastID) {
        String token = AppCacheModel.getValue("token");
        // Returns with no request and no view callbacks when checkToken rejects the token.
        if (!checkToken(token)) return;

        addApiSubScribe(ServiceFactory.getPandaCircleService().getMyActivity(token, lastID, null), new ResponseSubscriber<ActivityListRes>() {
            @Override
            protected void requestSuccess(ActivityListRes result) {
                List<ActivityX> data = result.getData();
                if (data != null) {
                    // TextUtils.isEmpty does not trim, so only a null or "" lastID counts as a
                    // first page; a blank string such as " " is treated as a later page. A first
                    // page refreshes even with zero items and passes the reply's lastid, so lastID
                    // "" with an empty list gives onRefreshData(empty, lastid).
                    if (TextUtils.isEmpty(lastID)) {
                        attachedView.onRefreshData(data, result.getLastid());
                    } else if (data.size() > 0) {
                        attachedView.onUpdateData(data, result.getLastid());
                    } else {
                        attachedView.onNoMoreData();
                    }
                }
            }

            @Override
            protected void requestFail(String code, String message) {
                failLog(TAG, "getActivityList", code, message);
                // The toast uses the application context and shows the server's message text as
                // given.
                MakeToast.create(PandaApp.getAppContext(), message);
            }

            @Override
            protected void requestComplete() {
                attachedView.onComplete();
            }
        });
    }
}
