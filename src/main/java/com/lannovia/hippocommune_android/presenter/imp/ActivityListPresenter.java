/*
 * Loads pages of activities for a list view, using an ID returned by the server as a cursor.
 * getActivityList fetches with the given lastID and passes the response's lastid to the view along
 * with the data, so the next call can continue from there. An empty or null lastID means a
 * refresh; any other value means loading more.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.text.TextUtils;

import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.circle.ActivityListRes;
import com.lannovia.hippocommune_android.model.api.bean.circle.ActivityX;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IListView;
import com.lannovia.hippocommune_android.util.MakeToast;

import java.util.List;

import rx.Observable;

/**
 * Detail：活动列表
 */

public class ActivityListPresenter extends BasePresenter<IListView<ActivityX>> {

    private static final String TAG = "ActivityListPresenter";

    public ActivityListPresenter(IListView<ActivityX> view) {
        super.attachView(view);
    }

    /**
     * 获取活动列表
     * @param lastID 用来判断加载还是刷新
     */
    public void getActivityList(String lastID) {
        // No token is read, and the second service argument is passed as null.
        Observable<ActivityListRes> observable =
                ServiceFactory.getPandaCircleService().getActivityList(lastID, null);

        addApiSubScribe(observable, new ResponseSubscriber<ActivityListRes>() {
            @Override
            protected void requestSuccess(ActivityListRes response) {
                List<ActivityX> activityList = response.getData();

                // A null list reaches no data callback at all.
                if (activityList != null) {
                    //加载更多
                    if (!TextUtils.isEmpty(lastID)) {
                        // When loading more, an empty page means the end of the list, so
                        // onNoMoreData is called instead of onUpdateData. A refresh passes even an
                        // empty list to onRefreshData.
                        if (activityList.size() > 0) {
                            attachedView.onUpdateData(activityList, response.getLastid());
                        } else {
                            attachedView.onNoMoreData();
                        }
                    } else {
                        //刷新数据
                        attachedView.onRefreshData(activityList, response.getLastid());
                    }
                }
            }

            @Override
            protected void requestComplete() {
                attachedView.onComplete();
            }

            @Override
            protected void requestFail(String code, String msg) {
                failLog(TAG, "getActivityList", code, msg);
                MakeToast.create(PandaApp.getAppContext(), msg);
            }
        });
    }
}
