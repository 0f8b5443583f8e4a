/*
 * Fetches the user's favorited activities, paged by the lastId that the server returns. A missing
 * token returns before the request. A null or empty lastId means the first page, which always
 * refreshes the view even when empty. Any later page appends its items or signals the end of the
 * list, and every request finishes with onComplete on the view.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.lannovia.hippocommune_android.model.api.bean.circle.ActivityListRes;
import com.lannovia.hippocommune_android.model.api.bean.circle.ActivityX;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IFavoriteActivityView;

import java.util.List;

public class FavoriteActivityPresenter extends BasePresenter<IFavoriteActivityView> {

    public FavoriteActivityPresenter(IFavoriteActivityView view) {
        attachView(view);
    }


    /**
     * 获取收藏列表
     *
     * @param lastId 分页ID
     */
    public void getFavoriteActivityList(@Nullable final String lastId) {
        String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }

        // The category argument is always the literal "2". Only lastId changes between pages.
        addApiSubScribe(ServiceFactory.getMineService().getFavoriteActivity(token, "2", lastId),
                new ResponseSubscriber<ActivityListRes>() {
                    @Override
                    protected void requestSuccess(ActivityListRes res) {
                        List<ActivityX> models = res.getData();
                        if (models != null) {
                            // TextUtils.isEmpty treats only null and "" as the first page. A
                            // whitespace-only lastId such as "  " is sent as a paging id and
                            // handled as a later page.
                            if (TextUtils.isEmpty(lastId)) { //第一页
                                // The server's lastid is passed along even for the first page, so
                                // the view can request the next page.
                                attachedView.onRefreshData(models, res.getLastid());
                            } else { // 分页
                                if (models.size() > 0) {
                                    attachedView.onUpdateData(models, res.getLastid());
                                } else { // 没有数据了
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
                        // Failures are only logged; the view is told nothing apart from
                        // completion.
                        failLog("FavoriteModelPresenter", "getFavoriteModelList", code, msg);
                    }
                });
    }

}
