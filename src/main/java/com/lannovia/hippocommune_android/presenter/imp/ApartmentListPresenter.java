/*
 * Loads pages of apartment projects, filtered by area, type and keywords, for a list view. The
 * page number picks the mode: page 1 or lower refreshes the list, and higher pages append to it.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import com.lannovia.hippocommune_android.model.api.bean.home.ApartmentListInfo;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IListView;

import java.util.List;

import rx.Observable;

public class ApartmentListPresenter extends BasePresenter<IListView<ApartmentListInfo.DataBean>> {

    public ApartmentListPresenter(IListView<ApartmentListInfo.DataBean> attachedView) {
        super.attachView(attachedView);
    }

    /**
     * 获取项目列表
     *
     * @param page     页码
     * @param area     地区
     * @param type     类型
     * @param keywords 关键字
     */
    public void getProjectsList(final int page, String area, String type, String keywords) {
        // The page is sent as text, so 3 becomes "3". No token is needed for this request.
        Observable<ApartmentListInfo> observable = ServiceFactory.getHomeService()
                .getProjectsList(page + "", area, type, keywords);

        addApiSubScribe(observable, new ResponseSubscriber<ApartmentListInfo>() {
            @Override
            protected void requestSuccess(ApartmentListInfo response) {
                List<ApartmentListInfo.DataBean> list_city = response.getData();
                // From page 2 onward, an empty result means the end, so the view gets onNoMoreData
                // instead of onUpdateData. No cursor is used, so null goes along with the data.
                if (page > 1) {
                    if (list_city.size() > 0) {
                        attachedView.onUpdateData(list_city, null);
                    } else {
                        attachedView.onNoMoreData();
                    }
                } else {
                    attachedView.onRefreshData(list_city, null);
                }
            }

            @Override
            protected void requestComplete() {
                attachedView.onComplete();
            }

            @Override
            protected void requestFail(String code, String msg) {
                // Only failLog reports the failure; it logs the failure and toasts the message.
                failLog("ApartmentListPresenter", "getProjectsList", code, msg);
            }
        });
    }
}
