package com.lannovia.hippocommune_android.presenter.imp.lease;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.presenter.imp.BasePresenter;
import com.lannovia.hippocommune_android.ui.ISimpleView;

/**
 * Sends the new tenant's order info. The view only learns success or failure, not the response
 * body.
 */
public class AddTenantInfoPresenter extends BasePresenter<ISimpleView> {

    public AddTenantInfoPresenter(ISimpleView view) {
        attachView(view);
    }

    /*
    orderId	订单id
    startTime	开始时间
    orderType	租住时长
    salesName	管家姓名
    salesUid	管家uid
    contactName	紧急联系人姓名
    contactPhone	紧急联系人手机号
    relationshipId	关系id
    dealChannelId	成交渠道id
     */
    public void addOrderInfo(String orderId,
                             String startTime,
                             String orderType,
                             String salesName,
                             String salesUid,
                             String contactName,
                             String contactPhone,
                             String relationshipId,
                             String dealChannelId) {
        // The token is read from the app cache on every call, so a token stored after login is
        // picked up without recreating the presenter.
        String token = AppCacheModel.getValue("token");
        // All fields go out as strings in this fixed order after the token. Callers must match this
        // order, since every parameter is a String and the compiler cannot catch swaps.
        addApiSubScribe(ServiceFactory.getMyLeaseService().addOrderInfo(
                token,
                orderId,
                startTime,
                orderType,
                salesName,
                salesUid,
                contactName,
                contactPhone,
                relationshipId,
                dealChannelId
        ), new ResponseSubscriber<BaseResponse>() {
            @Override
            protected void requestSuccess(BaseResponse response) {
                attachedView.reqSuccess();
            }

            @Override
            protected void requestFail(String code, String message) {
                failLog("AddTenantInfoPresenter", "addOrderInfo", code, message);
                // The error is logged before reqError, and the view receives no code or message.
                attachedView.reqError();
            }

            @Override
            protected void requestComplete() {

            }
        });
    }
}
