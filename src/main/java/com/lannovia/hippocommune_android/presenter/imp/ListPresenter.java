/*
 * Serves as a deprecated generic base for paged lists. Subclasses supply the request through
 * getService, and getDataList runs it with the cached token, a caller parameter and the previous
 * page's last id. Results are sent to the IListView refresh, append or no-more callbacks depending
 * on whether lastID is empty and whether the page has items. A null list produces no data
 * callback.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.text.TextUtils;

import com.lannovia.hippocommune_android.model.api.bean.ListRes;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IListView;

import java.util.List;

import rx.Observable;

@Deprecated
public abstract class ListPresenter<T> extends BasePresenter<IListView<T>> {

    private static final String TAG = "ListPresenter<T>";

    public ListPresenter(IListView<T> view) {
        attachView(view);
    }

    /**
     * Called only after checkToken has accepted the token. param and lastID are passed through
     * exactly as the caller gave them.
     */
    protected abstract Observable<ListRes<T>> getService(String token, String param, String lastID);

    /**
     * Example: with an empty lastID, a page of three items refreshes the list with listRes's
     * lastid, and an empty page refreshes with an empty list and a null cursor. With a set lastID,
     * three items are appended, and an empty page calls onNoMoreData.
     */
    public void getDataList(String param, final String lastID) {
        final String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }

        addApiSubScribe(getService(token, param, lastID), new ResponseSubscriber<ListRes<T>>() {
            @Override
            protected void requestSuccess(ListRes<T> listRes) {
                List<T> dataList = listRes.getData();
                if (dataList != null) {
                    if (dataList.size() > 0) {
                        if (TextUtils.isEmpty(lastID)) {
                            // 下拉刷新
                            attachedView.onRefreshData(dataList, listRes.getLastid());
                        } else {
                            attachedView.onUpdateData(dataList, listRes.getLastid());
                        }
                    } else {
                        if (TextUtils.isEmpty(lastID)) {
                            // 下拉刷新
                            attachedView.onRefreshData(dataList, null);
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
                // A failure is logged only and no toast is shown.
                failLog(TAG, "getDataList", code, message);
            }
        });
    }
}
