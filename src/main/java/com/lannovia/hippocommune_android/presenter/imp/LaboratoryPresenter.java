/*
 * Loads pages of laboratories for a list view, using the last id of the previous page as a cursor.
 * An empty lastID means a refresh, which replaces the list with whatever arrives, even an empty
 * page. A non-empty lastID appends the new page, or calls onNoMoreData when the page is empty. A
 * null list or a server failure is logged and shown as a toast, and requestComplete calls
 * onComplete on the view.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.text.TextUtils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.laboratory.Laboratory;
import com.lannovia.hippocommune_android.model.api.bean.laboratory.LaboratoryRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IListView;
import com.lannovia.hippocommune_android.util.MakeLog;
import com.lannovia.hippocommune_android.util.MakeToast;

import java.util.List;

public class LaboratoryPresenter extends BasePresenter<IListView<Laboratory>> {

    private static final String TAG = "LaboratoryPresenter";
    /**
     * Holds null, and that null is passed as the page-size argument of every list request.
     */
    private static final String PAGE_SIZE = null;

    public LaboratoryPresenter(IListView<Laboratory> view) {
        attachView(view);
    }

    /**
     * Example: the first call with lastID null or "" refreshes the list and hands the view the
     * returned lastid. Passing that lastid back loads the next page. When a later page has zero
     * items, onNoMoreData is called instead.
     */
    public void getLaboratoryList(final String lastID) {
        addApiSubScribe(ServiceFactory.getLaboratoryService().getLaboratoryList(lastID, PAGE_SIZE),
                new ResponseSubscriber<LaboratoryRes>() {
                    @Override
                    protected void requestSuccess(LaboratoryRes laboratoryRes) {
                        List<Laboratory> laboratoryList = laboratoryRes.getData();
                        if (laboratoryList != null) {
                            // size matters only in the append branch. A refresh goes through even
                            // with zero items.
                            int size = laboratoryList.size();
                            if (TextUtils.isEmpty(lastID)) {
                                // 下拉刷新
                                attachedView.onRefreshData(laboratoryList, laboratoryRes.getLastid());
                            } else {
                                if (size > 0) {
                                    attachedView.onUpdateData(laboratoryList, laboratoryRes.getLastid());
                                } else {
                                    attachedView.onNoMoreData();
                                }
                            }
                        } else {
                            // A null list is not sent to the view; the generic server-error string
                            // is shown instead.
                            MakeLog.create(2, TAG, "getGoodsList", "data is null", "goodsRes.getData == null");
                            MakeToast.create(PandaApp.getAppContext(), R.string.toast_server_error);
                        }
                    }

                    @Override
                    protected void requestComplete() {
                        attachedView.onComplete();
                    }

                    @Override
                    protected void requestFail(String code, String message) {
                        failLog(TAG, "getLaboratoryList", code, message);
                        // The server message is shown as a toast after it is logged.
                        MakeToast.create(PandaApp.getAppContext(), message);
                    }
                });
    }
}
