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
    name	租户姓名
    phone	手机号
    idCard	身份证号
    startDate	开始日期
    endDate	结束日期
    monthly	月租
    deposit	押金
    roomId	订单id
    remark	备注
     */
    public void addOrderInfo(String name,
                             String phone,
                             String idCard,
                             String startDate,
                             String endDate,
                             String monthly,
                             String deposit,
                             String roomId,
                             String remark) {
        // The token is read from the app cache on every call, so a token stored after login is
        // picked up without recreating the presenter.
        String token = AppCacheModel.getValue("token");
        // All fields, monthly and deposit included, go out as strings in this fixed order after
        // the token. Callers must match this order, since every parameter is a String and the
        // compiler cannot catch swaps.
        addApiSubScribe(ServiceFactory.getMyLeaseService().addOrderInfo(
                token,
                name,
                phone,
                idCard,
                startDate,
                endDate,
                monthly,
                deposit,
                roomId,
                remark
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
