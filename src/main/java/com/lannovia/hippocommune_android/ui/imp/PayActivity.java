package com.lannovia.hippocommune_android.ui.imp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.function.PayRentInitRes;
import com.lannovia.hippocommune_android.presenter.imp.PayCurrencyPresenter;
import com.lannovia.hippocommune_android.presenter.imp.PayPresenter;
import com.lannovia.hippocommune_android.ui.IPayCurrencyView;
import com.lannovia.hippocommune_android.ui.IPayView;
import com.lannovia.hippocommune_android.ui.imp.lease.adapter.PayPriceAdapter;
import com.lannovia.hippocommune_android.view.PFRegularTextView;
import com.lannovia.hippocommune_android.view.ScrollRecyclerView;
import com.lannovia.hippocommune_android.view.SimpleCheck;
import com.lannovia.hippocommune_android.view.SimpleTextCard;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.TotalCardView;
import com.lannovia.hippocommune_android.view.pop.NormalDialog;
import com.lannovia.hippocommune_android.view.pop.SuccessDialog;
import com.pingplusplus.android.Pingpp;

import java.util.List;

/**
 * 支付订单：金币余额支付，或经 Ping++ 用微信、支付宝支付
 * Extras: "orderNumber" and "orderType" always; "total" (amount to pay), "subType" (the server's
 * order type when orderType only names the kind of bill), "priceList" (the money entries of a rent
 * order, whose last entry is the amount to pay) and "earnest" (a reservation deposit). The balance
 * goes through PayPresenter, the other two channels through PayCurrencyPresenter, whose Ping++
 * result comes back in onActivityResult and is confirmed with the server. A paid order ends the
 * screen with RESULT_OK; leaving it otherwise answers RESULT_CANCELED.
 */
public class PayActivity extends LoadingActivity implements IPayView, IPayCurrencyView {

    /**
     * Ping++ channel names sent as the pay type of a charge.
     */
    private static final String CHANNEL_WECHAT = "wx";
    private static final String CHANNEL_ALIPAY = "alipay";

    @BindView(R.id.top_layout_activity_pay)
    TopLayout topLayout;
    @BindView(R.id.text_order_number_activity_pay)
    PFRegularTextView tvOrderNumber;
    @BindView(R.id.text_pay_single_item)
    SimpleTextCard paySingleItemCard;
    @BindView(R.id.linear_pay_deposit)
    LinearLayout payDepositLinear;
    @BindView(R.id.text_rent_activity_pay)
    SimpleTextCard payDepositRentCard;
    @BindView(R.id.divider_between_rent_and_deposit)
    View payDepositDivider1;
    @BindView(R.id.text_deposit_activity_pay)
    SimpleTextCard payDepositDepositCard;
    @BindView(R.id.divider_between_deposit_and_service)
    View payDepositDivider2;
    @BindView(R.id.text_service_activity_pay)
    SimpleTextCard payDepositServiceCard;
    @BindView(R.id.divider_between_service_and_earnest)
    View payDepositDivider3;
    @BindView(R.id.text_earnest_activity_pay)
    SimpleTextCard payDepositEarnestCard;
    @BindView(R.id.linear_pay_by_we_chat_activity_pay)
    LinearLayout payByWeChatLinear;
    @BindView(R.id.linear_pay_by_alipay_activity_pay)
    LinearLayout payByAliPayLinear;
    @BindView(R.id.relative_pay_by_panda_currency_activity_pay)
    RelativeLayout payByCurrencyRelative;
    @BindView(R.id.check_alipay_activity_pay)
    SimpleCheck checkAliPay;
    @BindView(R.id.check_weixin_activity_pay)
    SimpleCheck checkWeChat;
    @BindView(R.id.check_panda_currency_activity_pay)
    SimpleCheck checkPandaCurrency;
    @BindView(R.id.text_confirm_pay_activity_pay)
    TotalCardView payTotalCard;
    @BindView(R.id.text_weiyue_activity_pay)
    SimpleTextCard textWeiyue;
    @BindView(R.id.recycler_price)
    ScrollRecyclerView priceRecycler;

    private PayPresenter payPresenter;
    private PayCurrencyPresenter payCurrencyPresenter;
    private NormalDialog topUpDialog;

    private String orderNumber;
    /**
     * Order type sent with the payment: the subType extra when given, else orderType.
     */
    private String payOrderType;
    private String total;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        payPresenter = new PayPresenter(this);
        payCurrencyPresenter = new PayCurrencyPresenter(this);

        initView();
        initData();
    }

    private void initView() {
        topLayout.init(this);
        topLayout.setTitle(R.string.text_title_activity_pay);
        payTotalCard.setShoppingCartVisibility(View.GONE);
        payTotalCard.setCommitText(R.string.text_commit_activity_pay);
        initPayChannel();
    }

    /**
     * The three channels are exclusive: checking one clears the other two, and a checked one
     * cannot be unchecked by tapping it again.
     */
    private void initPayChannel() {
        final SimpleCheck[] checks = {checkWeChat, checkAliPay, checkPandaCurrency};
        for (final SimpleCheck check : checks) {
            check.setSingleCheck(true);
            check.setOnCheckedChangedListener(new SimpleCheck.OnCheckedChangedListener() {
                @Override
                public void onCheckedChanged(boolean isChecked) {
                    if (!isChecked) return;
                    for (SimpleCheck other : checks) {
                        if (other != check) {
                            other.setChecked(false);
                        }
                    }
                }
            });
        }
        checkWeChat.setChecked(true);
    }

    @SuppressWarnings("unchecked")
    private void initData() {
        Intent intent = getIntent();
        orderNumber = intent.getStringExtra("orderNumber");
        String subType = intent.getStringExtra("subType");
        payOrderType = TextUtils.isEmpty(subType) ? intent.getStringExtra("orderType") : subType;
        total = intent.getStringExtra("total");
        String earnest = intent.getStringExtra("earnest");
        List<PayRentInitRes.PayRentInit.PayRentContent.PayRentType.PriceType> priceList =
                (List<PayRentInitRes.PayRentInit.PayRentContent.PayRentType.PriceType>)
                        intent.getSerializableExtra("priceList");

        tvOrderNumber.setText(getString(R.string.text_order_number_activity_pay, orderNumber));

        if (priceList != null && priceList.size() > 0) {
            // Rent orders list every money entry; the last one is the amount to pay.
            paySingleItemCard.setVisibility(View.GONE);
            priceRecycler.setVisibility(View.VISIBLE);
            priceRecycler.setLayoutManager(new LinearLayoutManager(this));
            priceRecycler.setAdapter(new PayPriceAdapter(priceList));
            if (TextUtils.isEmpty(total)) {
                total = priceList.get(priceList.size() - 1).getVal();
            }
        } else if (!TextUtils.isEmpty(earnest)) {
            // A reservation pays its deposit alone, so only the earnest row of the group shows.
            paySingleItemCard.setVisibility(View.GONE);
            payDepositLinear.setVisibility(View.VISIBLE);
            payDepositRentCard.setVisibility(View.GONE);
            payDepositDivider1.setVisibility(View.GONE);
            payDepositDepositCard.setVisibility(View.GONE);
            payDepositDivider2.setVisibility(View.GONE);
            payDepositServiceCard.setVisibility(View.GONE);
            payDepositDivider3.setVisibility(View.GONE);
            payDepositEarnestCard.setTitle(R.string.personal_function_earnest);
            payDepositEarnestCard.setContent(getString(R.string.symbol_RMB_string, earnest));
        } else {
            paySingleItemCard.setTitle(R.string.text_amount_activity_pay);
            paySingleItemCard.setContent(getString(R.string.symbol_RMB_string, total));
        }

        payTotalCard.setTotal(parseAmount(total));
    }

    /**
     * An amount the server sent as text; a missing or malformed one shows as 0.
     */
    private double parseAmount(@Nullable String amount) {
        if (TextUtils.isEmpty(amount)) return 0;
        try {
            return Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @OnClick(R.id.linear_pay_by_we_chat_activity_pay)
    public void onWeChatClick() {
        checkWeChat.setChecked(true);
    }

    @OnClick(R.id.linear_pay_by_alipay_activity_pay)
    public void onAlipayClick() {
        checkAliPay.setChecked(true);
    }

    @OnClick(R.id.text_confirm_pay_activity_pay)
    public void onCommitPayClick() {
        if (checkPandaCurrency.isChecked()) {
            // The balance request shows no loading of its own; every answer closes it here.
            showLoading();
            payPresenter.pay(payOrderType, orderNumber);
        } else if (checkWeChat.isChecked()) {
            payCurrencyPresenter.getChargeObject(CHANNEL_WECHAT, payOrderType, orderNumber, this);
        } else if (checkAliPay.isChecked()) {
            payCurrencyPresenter.getChargeObject(CHANNEL_ALIPAY, payOrderType, orderNumber, this);
        } else {
            showToast(R.string.toast_choose_pay_type_activity_pay);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != Pingpp.REQUEST_CODE_PAYMENT || resultCode != RESULT_OK || data == null) {
            return;
        }
        // Ping++ answers "success", "fail", "cancel" or "invalid"; only a success is worth
        // confirming with the server, which has the final word.
        String payResult = data.getStringExtra("pay_result");
        if ("success".equals(payResult)) {
            payCurrencyPresenter.getChargeStatus(orderNumber, payOrderType);
        } else if ("cancel".equals(payResult)) {
            showToast(R.string.toast_pay_cancel_activity_pay);
        } else {
            showToast(R.string.toast_pay_fail_activity_pay);
        }
    }

    @Override
    public void paySuccess(@Nullable String successMessage,
            @Nullable String successMessage1, @Nullable String expireTime) {
        closeLoading();
        onPaid(successMessage);
    }

    @Override
    public void onPayCurrencySuccess(@Nullable String successMessage,
            @Nullable String successMessage1, @Nullable String expireTime) {
        onPaid(successMessage);
    }

    /**
     * The result is set at once, so the caller learns of the payment however the dialog is closed.
     */
    private void onPaid(@Nullable String message) {
        setResult(RESULT_OK);
        new SuccessDialog(this).show(getString(R.string.toast_pay_success_activity_pay), message,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @Override
    public void needTopUp() {
        closeLoading();
        if (topUpDialog == null) {
            topUpDialog = new NormalDialog(this);
        }
        topUpDialog.show(R.string.text_tip_dialog_top_up_activity_pay, R.string.text_message_dialog_top_up_activity_pay,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(PayActivity.this, TopUpActivity.class));
                    }
                });
    }

    @Override
    public void payFail(String code, String message) {
        closeLoading();
        showToast(message);
    }

    @Override
    public void onPayCurrencyFail() {
        showToast(R.string.toast_pay_fail_activity_pay);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        payPresenter.detachView(this);
        payCurrencyPresenter.detachView(this);
    }
}
