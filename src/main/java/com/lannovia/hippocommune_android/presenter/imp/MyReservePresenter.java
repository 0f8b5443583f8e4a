/*
 * Serves three paged reserve-record lists to one IListView. getMyReserveList, myDepositListNo and
 * myDepositList each call a different MineService endpoint with the cached token and a lastID
 * cursor, and handle the reply by the same rules. A null or blank lastID is a first page that
 * replaces the list through onRefreshData. Otherwise rows append through onUpdateData, with the
 * reply's lastid passed on as the next cursor. An empty later page calls onNoMoreData, and
 * requestComplete calls onComplete. All three methods share the attached view, so replies from
 * overlapping calls of different methods land in the same list.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.Nullable;

import com.lannovia.hippocommune_android.model.api.bean.mine.MyReserveRes;
import com.lannovia.hippocommune_android.model.api.bean.mine.ReserveRecord;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IListView;

import java.util.List;

public class MyReservePresenter extends BasePresenter<IListView<ReserveRecord>> {

    public MyReservePresenter(IListView<ReserveRecord> view) {
        attachView(view);
    }

    /**
     * Requests reserve records after lastID, or the first page when it is null or blank. Nothing
     * is requested when checkToken rejects the token.
     */
    public void getMyReserveList(final @Nullable String lastID) {
        String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) return;

        addApiSubScribe(ServiceFactory.getMineService().getMyReserve(token, lastID), new ResponseSubscriber<MyReserveRes>() {
            @Override
            protected void requestSuccess(MyReserveRes result) {
                List<ReserveRecord> data = result.getData();
                // A null data list triggers no list callback, only the completion call.
                if (data != null) {
                    if (data.size() > 0) {
                        // For example, lastID null with two records gives onRefreshData(records,
                        // lastid), while lastID "8" with two records gives onUpdateData(records,
                        // lastid).
                        if (lastID == null || lastID.trim().length() <= 0) {
                            attachedView.onRefreshData(data, result.getLastid());
                        } else {
                            attachedView.onUpdateData(data, result.getLastid());
                        }
                    } else {
                        // Empty page: a null or blank lastID clears the list; a real ID means the
                        // end has been reached.
                        if (lastID == null || lastID.trim().length() <= 0) {
                            // The cleared list is given a null cursor, not the reply's lastid.
                            attachedView.onRefreshData(data, null);
                        } else {
                            attachedView.onNoMoreData();
                        }
                    }
                }

            }

            @Override
            protected void requestFail(String code, String message) {
                // The method name in the log tells apart failures from the three endpoints.
                failLog("MyReservePresenter", "getMyReserveList", code, message);
            }

            @Override
            protected void requestComplete() {
                attachedView.onComplete();
            }
        });
    }

    /**
     * Same paging rules as getMyReserveList, but rows come from the myDepositListNo endpoint.
     */
    public void myDepositListNo(final @Nullable String lastID) {
        String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) return;

        addApiSubScribe(ServiceFactory.getMineService().myDepositListNo(token, lastID), new ResponseSubscriber<MyReserveRes>() {
            @Override
            protected void requestSuccess(MyReserveRes result) {
                List<ReserveRecord> data = result.getData();
                if (data != null) {
                    if (data.size() > 0) {
                        // A blank lastID such as " " trims to empty, so it counts as a first page
                        // and replaces the list.
                        if (lastID == null || lastID.trim().length() <= 0) {
                            attachedView.onRefreshData(data, result.getLastid());
                        } else {
                            attachedView.onUpdateData(data, result.getLastid());
                        }
                    } else {
                        // An empty first page clears the list when lastID is null or blank.
                        if (lastID == null || lastID.trim().length() <= 0) {
                            // An empty first page hands the view an empty list with a null cursor.
                            attachedView.onRefreshData(data, null);
                        } else {
                            // A real lastID with no rows means the end of the list has been
                            // reached.
                            attachedView.onNoMoreData();
                        }
                    }
                }

            }

            @Override
            protected void requestFail(String code, String message) {
                // Failures are only logged here; the view gets no error callback.
                failLog("MyReservePresenter", "myDepositListNo", code, message);
            }

            @Override
            protected void requestComplete() {
                attachedView.onComplete();
            }
        });
    }

    /**
     * Same paging rules again, with rows from the myDepositList endpoint. Nothing is requested
     * when checkToken rejects the token.
     */
    public void myDepositList(final @Nullable String lastID) {
        String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) return;
        addApiSubScribe(ServiceFactory.getMineService().myDepositList(token, lastID), new ResponseSubscriber<MyReserveRes>() {
            @Override
            protected void requestSuccess(MyReserveRes result) {
                List<ReserveRecord> data = result.getData();
                if (data != null) {
                    if (data.size() > 0) {
                        if (lastID == null || lastID.trim().length() <= 0) {
                            // Rows from a first page replace whatever the shared view held, even
                            // if it came from another of the three lists.
                            attachedView.onRefreshData(data, result.getLastid());
                        } else {
                            attachedView.onUpdateData(data, result.getLastid());
                        }
                    } else {
                        // An empty first page clears the list when lastID is null or blank;
                        // otherwise paging ends.
                        if (lastID == null || lastID.trim().length() <= 0) {
                            attachedView.onRefreshData(data, null);
                        } else {
                            // Reached only when lastID is non-blank and the reply has zero rows.
                            attachedView.onNoMoreData();
                        }
                    }
                }

            }

            @Override
            protected void requestFail(String code, String message) {
                // Logged under the myDepositList label, with no view callback on failure.
                failLog("MyReservePresenter", "myDepositList", code, message);
            }

            @Override
            protected void requestComplete() {
                // onComplete runs from requestComplete, so the view's loading state ends however
                // the reply was handled above.
                attachedView.onComplete();
            }
        });
    }

}
