package com.lannovia.hippocommune_android.presenter.imp;

import android.text.TextUtils;

import com.lannovia.hippocommune_android.model.api.bean.other.NoticeMsgTips;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.imp.INoticeMsgTipsView;

/**
 * 消息图标上的未读数量
 */
public class NoticeMsgTipsPresenter extends BasePresenter<INoticeMsgTipsView> {

    public NoticeMsgTipsPresenter(INoticeMsgTipsView view) {
        attachView(view);
    }

    /**
     * 获取未读消息数量
     */
    public void updataNoticeMsgTips() {
        String token = AppCacheModel.getValue("token");
        // The badge is a background refresh: without a token it shows none instead of sending the
        // user to the login screen.
        if (TextUtils.isEmpty(token)) {
            attachedView.updateNoticeMsgTips(null);
            return;
        }
        addApiSubScribe(ServiceFactory.getMineService().getNoticeMsgTips(token),
                new ResponseSubscriber<NoticeMsgTips>() {
                    @Override
                    protected void requestSuccess(NoticeMsgTips res) {
                        attachedView.updateNoticeMsgTips(res.getData());
                    }

                    @Override
                    protected void requestComplete() {

                    }

                    @Override
                    protected void requestFail(String code, String msg) {
                        // Only logged: a failed badge refresh keeps the old badge and shows no toast.
                        NetFail(code, msg);
                    }
                });
    }
}
