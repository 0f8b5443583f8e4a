/*
 * Requests the dinner goods for one date and passes the single-item list, together with the
 * response description, to the view. The token is checked first, then loading is shown and the
 * request is subscribed, and requestComplete closes the loading. A response without usable data is
 * logged and reported with a generic server-error toast.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.goods.Dinner;
import com.lannovia.hippocommune_android.model.api.bean.goods.DinnerRes;
import com.lannovia.hippocommune_android.model.api.bean.goods.Goods;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IDinnerView;
import com.lannovia.hippocommune_android.util.MakeLog;
import com.lannovia.hippocommune_android.util.MakeToast;

import java.util.List;

public class DinnerPresenter extends BasePresenter<IDinnerView> {

    private static final String TAG = "DinnerPresenter";

    public DinnerPresenter(IDinnerView view) {
        attachView(view);
    }


    /**
     * 获取晚餐列表
     *
     * @param date   日期
     */
    public void getDinner(@NonNull String date) {
        String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }
        attachedView.showLoading();

        // The third argument is always the literal "5". Only the date varies between calls, and it
        // is passed through unchanged.
        addApiSubScribe(ServiceFactory.getGoodsService().getDinner(token, date, "5"),
                new ResponseSubscriber<DinnerRes>() {
                    @Override
                    protected void requestSuccess(DinnerRes res) {
                        Dinner dinner = res.getData();
                        // Both the Dinner wrapper and its single list must be non-null. If either
                        // is null, control falls through to the log and toast below.
                        if (dinner != null) {
                            List<Goods> dinners = dinner.getSingle();
                            if (dinners != null) {
                                attachedView.onUpdateDinner(dinners, res.getDesc());
                                // The return skips the error handling that follows, which runs
                                // only when data is missing.
                                return;
                            }
                        }
                        MakeLog.create(2, TAG, "getDinner", "null", "data is null");
                        MakeToast.create(PandaApp.getAppContext(), R.string.toast_server_error);
                    }

                    @Override
                    protected void requestComplete() {
                        attachedView.closeLoading();
                    }

                    @Override
                    protected void requestFail(String code, String msg) {
                        // Request failures are only logged, with no toast, unlike the missing-data
                        // case above.
                        failLog(TAG, "getDinner", code, msg);
                    }
                });
    }
}
