/*
 * Fetches one page of currency records, filtered by an optional type. The result is sorted into a
 * first-page refresh, a next-page append or an end-of-list signal, depending on whether lastId was
 * blank and whether the page came back empty. The lastid in each response is passed to the view,
 * which supplies it as lastId when it asks for the following page. A missing or blank token ends
 * the call before any request or view callback.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.Nullable;

import com.lannovia.hippocommune_android.model.api.bean.mine.CurrencyRecord;
import com.lannovia.hippocommune_android.model.api.bean.mine.CurrencyRecordRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IListView;

import java.util.List;

public class CurrencyRecordPresenter extends BasePresenter<IListView<CurrencyRecord>> {

    private static final String TAG = "CurrencyRecordPresenter";

    public CurrencyRecordPresenter(IListView<CurrencyRecord> view) {
        attachView(view);
    }

    /**
     * 获取账单纪录
     *
     * @param type   账单类型
     * @param lastId 分页ID
     */
    public void getCurrencyRecords(@Nullable final String type, @Nullable final String lastId) {
        String token = AppCacheModel.getValue("token");
        // The token is checked inline rather than through checkToken. Null, empty and
        // whitespace-only tokens all return here, and the view receives no callback at all.
        if (token == null || token.trim().length() <= 0) {
            return;
        }
        addApiSubScribe(ServiceFactory.getMineService().getMyCurrencyRecord(token, type, lastId),
                new ResponseSubscriber<CurrencyRecordRes>() {
                    @Override
                    protected void requestSuccess(CurrencyRecordRes res) {
                        List<CurrencyRecord> records = res.getData();
                        // When the data list is null, requestSuccess calls no view method.
                        if (records != null) {
                            if (records.size() > 0) {
                                // A lastId is blank when it is null or trims to empty. For
                                // example, lastId "  " counts as the first page, so a non-empty
                                // result replaces the list through onRefreshData. Any non-blank
                                // lastId appends through onUpdateData.
                                if (lastId == null || lastId.trim().length() <= 0) {
                                    attachedView.onRefreshData(records, res.getLastid());
                                } else {
                                    attachedView.onUpdateData(records, res.getLastid());
                                }
                            } else {
                                // A blank lastId counts as first page here; any other lastId
                                // with no records is reported as no more data.
                                if (lastId == null || lastId.trim().length() <= 0) {
                                    // On an empty first page the view still gets a refresh with
                                    // the empty list, and null as the next paging id.
                                    attachedView.onRefreshData(records, null);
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
                    protected void requestFail(String code, String msg) {
                        // Failures are only logged; no toast is shown for this request.
                        failLog(TAG, "getCurrencyRecords", code, msg);
                    }
                });
    }
}
