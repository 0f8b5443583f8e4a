/*
 * Loads the list of bank types a card can be bound to, and binds a card for the logged-in user.
 * Unlike the other presenters, both methods show loading before reading the token, so the
 * failed-token path has to close it again. After a successful bind, the locally stored user info
 * is updated with the bank type, the bank name, a masked card number and the branch address, so
 * later reads of UserInfoModel reflect the new card.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;
import android.util.Log;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.ListRes;
import com.lannovia.hippocommune_android.model.api.bean.bank.BankType;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfo;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.model.db.UserInfoModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IBindBankCardView;

import rx.Observable;

/**
 * Detail：绑定银行卡操作类
 */

public class BindBankCardPresenter extends BasePresenter<IBindBankCardView> {

    private static final String TAG = "BindBankCardPresenter";

    public BindBankCardPresenter(IBindBankCardView view) {
        super.attachView(view);
    }

    /**
     * 获取可绑定的银行类型列表
     */
    public void getBindTypeList() {
        // Loading is shown before the token check, and a missing token closes it before returning.
        attachedView.showLoading();

        String token = AppCacheModel.getValue("token");

        if(!checkToken(token)) {
            attachedView.closeLoading();
            return;
        }

        Observable<ListRes<BankType>> observable =
                ServiceFactory.getBankService().getBankTypeList(token);

        addApiSubScribe(observable, new ResponseSubscriber<ListRes<BankType>>() {
            @Override
            protected void requestSuccess(@NonNull ListRes<BankType> response) {
                // The list is handed to the view as returned, with no null or empty check.
                attachedView.initBankSuccess(response.getData());
                // Loading is closed on success here and on failure in requestFail, since
                // requestComplete is empty.
                attachedView.closeLoading();
            }

            @Override
            protected void requestComplete() {

            }

            @Override
            protected void requestFail(String code, String msg) {
                failLog(TAG, "getBindTypeList", code, msg);
                attachedView.closeLoading();
            }
        });
    }

    /**
     * 绑定银行卡
     *
     * @param type 银行卡类型
     * @param mobile 预留手机号
     * @param bankName 银行名称
     * @param cardNumber 银行卡号
     * @param address 开户行地址
     * @param smsCode 验证码
     */
    public void bindCard(@NonNull final String type, @NonNull String mobile, @NonNull final String bankName, @NonNull String cardNumber,
                         @NonNull final String address, @NonNull String smsCode) {
        // Loading is shown before the token check, so a missing token closes it before returning.
        attachedView.showLoading();

        String token = AppCacheModel.getValue("token");

        if(!checkToken(token)) {
            attachedView.closeLoading();
            return;
        }

        // Only the type and address are logged; the card number and the code are not.
        Log.d("TAG", "bank_type:" + type);
        Log.d("TAG", "bank_open_address:" + address);

        // bankName is not sent to the server; it is kept only for the local user info update
        // below.
        Observable<BaseResponse> observable = ServiceFactory.getBankService().bindBankCard
                (token, type, mobile, cardNumber, address, smsCode);

        addApiSubScribe(observable, new ResponseSubscriber<BaseResponse>() {
            @Override
            protected void requestSuccess(BaseResponse response) {
                // The view is told first, and the local record is changed afterwards within the
                // same main-thread callback.
                attachedView.onBindCardSuccess();
                //修改本地保存的用户信息
                UserInfo info = UserInfoModel.getUserInfo();
                // Marks the card as bound in the stored info with the flag "1".
                info.setIs_bind_bank("1");
                info.setBank_type(type);
                info.setBank_type_desc(bankName);
                char[] charNum = cardNumber.toCharArray();
                //加密卡号
                for (int i = 0; i < charNum.length - 4; i++) {
                    if (i > 3) {
                        charNum[i] = '*';
                    }
                }
                info.setBank_number(String.valueOf(charNum));
                info.setBank_open_address(address);
                // Writes the changed info back so later reads of UserInfoModel see the bound card.
                UserInfoModel.updateUserInfo(info);
            }

            @Override
            protected void requestComplete() {
                attachedView.closeLoading();
            }

            @Override
            protected void requestFail(String code, String msg) {
                failLog(TAG, "bindCard", code, msg);
                attachedView.showToast(msg);
            }
        });
    }
}
