/*
 * Loads the express list one page at a time, by page number. It sends no token. Page 1 or lower
 * always refreshes the view. A higher page either appends to the list or reports that no more data
 * exists.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import com.lannovia.hippocommune_android.model.api.bean.function.ExpressRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IListView;

import java.util.List;

/**
 * 快递
 */
public class ExpressPresenter extends BasePresenter<IListView<ExpressRes.DataBean>> {

    public ExpressPresenter(IListView<ExpressRes.DataBean> view) {
        super.attachView(view);
    }

    /**
     * 根据页数取快递列表
     *
     * @param page
     */
    public void express(final int page) {
        // The page number is turned into a string by concatenation, so page 2 is sent as "2".
        addApiSubScribe(ServiceFactory.getFunctionService().express(page + ""), new ResponseSubscriber<ExpressRes>() {
            @Override
            protected void requestSuccess(ExpressRes result) {
                List<ExpressRes.DataBean> data = result.getData();
                if (data != null) {
                    // For example, page 0 or 1 refreshes the list even when the data is empty.
                    // Page 3 with an empty list calls onNoMoreData, and page 3 with items calls
                    // onUpdateData. No paging id is passed for any page.
                    if (page > 1) {  //非第一页
                        if (data.size() > 0) {
                            attachedView.onUpdateData(data, null); //更新数据
                        } else {
                            attachedView.onNoMoreData(); //没有更多数据
                        }
                    } else {
                        attachedView.onRefreshData(data, null); //刷新数据
                    }
                }
            }

            @Override
            protected void requestComplete() {
                attachedView.onComplete(); //通知view请求完成啦
            }

            @Override
            protected void requestFail(String code, String msg) {
                // Failures are only logged, and nothing is shown to the user.
                failLog("ExpressPresenter", "express", code, msg);
            }
        });
    }

}
