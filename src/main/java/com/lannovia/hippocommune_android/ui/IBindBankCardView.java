/*
 * Loading view given the bank types to offer, then told when a card is bound.
 */
package com.lannovia.hippocommune_android.ui;

import com.lannovia.hippocommune_android.model.api.bean.bank.BankType;

import java.util.List;

public interface IBindBankCardView extends ILoadingView {

    void initBankSuccess(List<BankType> bankList);

    void onBindCardSuccess();
}
