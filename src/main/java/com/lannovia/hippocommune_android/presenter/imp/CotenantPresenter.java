/*
 * Loads and deletes cotenant records for one view. Each public method reads the cached "token" and
 * stops when checkToken rejects it. Otherwise it hands a service call and a ResponseSubscriber to
 * addApiSubScribe. The subscriber's callbacks report back through attachedView, which the
 * constructor sets with attachView, so the view is in place before either method can run. The list
 * request ends with onComplete. The delete request shows loading before the call and closes it in
 * requestComplete.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.Cotenant;
import com.lannovia.hippocommune_android.model.api.bean.CotenantListRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.ICotenantView;
import com.lannovia.hippocommune_android.util.MakeToast;

import java.util.List;

public class CotenantPresenter extends BasePresenter<ICotenantView> {

    private static final String TAG = "CotenantPresenter";

    public CotenantPresenter(ICotenantView view) {
        attachView(view);
    }

    /**
     * 获取合租
     *
     * @param cid
     */
    public void getCotenantMessageList(@NonNull String cid) {
        // The token is read again from AppCacheModel on every call, so a token stored or cleared
        // between calls is picked up by the next request.
        String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }
        addApiSubScribe(ServiceFactory.getCotenantService().getCotenantList(token, cid),
                new ResponseSubscriber<CotenantListRes>() {
                    @Override
                    protected void requestSuccess(CotenantListRes res) {
                        List<Cotenant> cotenants = res.getData();
                        // A null list is treated as a server error and only a toast is shown. An
                        // empty but non-null list still reaches onRefreshData. The paging id is
                        // always null here, because this request takes no lastId.
                        if (cotenants != null) {
                            attachedView.onRefreshData(cotenants, null);
                        } else {
                            MakeToast.create(PandaApp.getAppContext(), R.string.toast_server_error);
                        }
                    }

                    @Override
                    protected void requestComplete() {
                        attachedView.onComplete();
                    }

                    @Override
                    protected void requestFail(String code, String msg) {
                        failLog(TAG, "getCotenantMessageList", code, msg);
                        // The server's message text is shown to the user as it stands.
                        MakeToast.create(PandaApp.getAppContext(), msg);
                    }
                });
    }

    /**
     * 删除合租
     *
     * @param cotenantId
     * @param houseId
     */
    public void deleteCotenant(final int position, @NonNull String cotenantId, @NonNull String houseId) {
        // The position is never sent to the server. It is final so the anonymous subscriber can
        // hand it back to onDeleteCotenantSuccess once the server accepts the delete.
        String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }
        // Loading is shown only after the token check passes, so the early return above leaves no
        // loading dialog open.
        attachedView.showLoading();
        addApiSubScribe(ServiceFactory.getCotenantService().deleteCotenant(token, cotenantId, houseId),
                new ResponseSubscriber<BaseResponse>() {
                    @Override
                    protected void requestSuccess(BaseResponse result) {
                        attachedView.onDeleteCotenantSuccess(position);
                    }

                    @Override
                    protected void requestComplete() {
                        // This closes the loading shown just before the request was subscribed.
                        attachedView.closeLoading();
                    }

                    @Override
                    protected void requestFail(String code, String msg) {
                        failLog(TAG, "deleteCotenant", code, msg);
                        MakeToast.create(PandaApp.getAppContext(), msg);
                    }
                });
    }
}
