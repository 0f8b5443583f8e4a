/*
 * Tops up coins in four steps: show amount chips, check the entered amount, create an order, then
 * pay it. The preset amounts from TopUpPresenter become chips that only fill the amount field. The
 * commit button checks that the amount is above zero and asks TopUpPresenter to create an order.
 * createOrderSuccess keeps the order id in mOrderID and asks PayCurrencyPresenter for a payment
 * charge on the checked channel. The payment answer in onActivityResult reuses that stored id for
 * the status check, and onPayCurrencySuccess or onPayCurrencyFail ends the flow.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.coupons.TopUpCoupons;
import com.lannovia.hippocommune_android.presenter.imp.PayCurrencyPresenter;
import com.lannovia.hippocommune_android.presenter.imp.TopUpPresenter;
import com.lannovia.hippocommune_android.ui.IPayCurrencyView;
import com.lannovia.hippocommune_android.ui.ITopUpView;
import com.lannovia.hippocommune_android.util.DisplayUtils;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.value.Constant;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.pingplusplus.android.Pingpp;

import java.util.List;

/**
 * 金币充值：选择或输入金额，选择微信或支付宝，创建充值订单后经 Ping++ 支付，
 * 支付客户端返回成功后向服务器确认充值状态。
 * Ping++ answers through onActivityResult with REQUEST_CODE_PAYMENT and the "pay_result" extra
 * ("success", "fail", "cancel" or "invalid"); only "success" goes on to the status check, and only a
 * confirmed top-up closes the screen with RESULT_OK.
 */
public class TopUpActivity extends LoadingActivity implements ITopUpView, IPayCurrencyView {

    /**
     * 支付渠道（Ping++ 的渠道名）
     */
    private static final String PAY_TYPE_WE_CHAT = "wx";
    private static final String PAY_TYPE_ALI_PAY = "alipay";

    /**
     * Chip spacing in dp, turned into pixels in initCoupons. Each chip gets this margin on all
     * sides, and its horizontal padding is twice the vertical one, e.g. 20dp by 10dp.
     */
    private static final int OPTION_PADDING_DP = 10;
    private static final int OPTION_MARGIN_DP = 5;

    private TopLayout topLayout;
    private FlexboxLayout optionsFlex;  // 充值金额选项
    private EditText amountEdit;    // 充值金额
    private RadioGroup payTypeGroup;    // 支付方式

    private TopUpPresenter topUpPresenter;
    private PayCurrencyPresenter payCurrencyPresenter;
    /**
     * 当前充值订单号
     */
    private String mOrderID;

    /**
     * The request for amount options starts at once; the chips appear only when initCoupons is
     * called back.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_up);
        topLayout = (TopLayout) findViewById(R.id.top_layout_activity_top_up);
        optionsFlex = (FlexboxLayout) findViewById(R.id.flex_options_activity_top_up);
        amountEdit = (EditText) findViewById(R.id.edit_amount_activity_top_up);
        payTypeGroup = (RadioGroup) findViewById(R.id.group_pay_type_activity_top_up);
        findViewById(R.id.text_commit_activity_top_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCommitClick();
            }
        });

        topLayout.init(this);
        topLayout.setTitle("充值");

        topUpPresenter = new TopUpPresenter(this);
        payCurrencyPresenter = new PayCurrencyPresenter(this);
        topUpPresenter.getTopUpCoupons();
    }

    /**
     * 检查金额后创建充值订单
     */
    private void onCommitClick() {
        // The trimmed text, not the parsed number, is what goes to createOrder, so "50.00" is sent
        // as typed. Text that does not parse, such as "" or "abc", falls back to 0, and the check
        // below rejects it just like "0" or "-5".
        String amount = amountEdit.getText().toString().trim();
        double money;
        try {
            money = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            money = 0;
        }
        if (money <= 0) {
            MakeToast.create(this, R.string.toast_number_illegal);
            return;
        }
        hideKeyBoardIfNeed();
        topUpPresenter.createOrder(amount);
    }

    /**
     * Any checked id other than the Alipay button gives "wx", including the -1 that RadioGroup
     * returns when nothing is checked.
     */
    private String getPayType() {
        return payTypeGroup.getCheckedRadioButtonId() == R.id.radio_ali_pay_activity_top_up
                ? PAY_TYPE_ALI_PAY : PAY_TYPE_WE_CHAT;
    }

    /**
     * 充值金额选项，点击后填入金额。The coupons offered with a top-up carry nothing this screen shows.
     */
    @Override
    public void initCoupons(@Nullable List<TopUpCoupons> couponsList, @NonNull List<String> options) {
        // Old chips are removed first, so a repeated call replaces them instead of adding more. A
        // null list leaves the row empty, and blank entries are skipped.
        optionsFlex.removeAllViews();
        if (options == null) {
            return;
        }
        int padding = DisplayUtils.dip2px(this, OPTION_PADDING_DP);
        int margin = DisplayUtils.dip2px(this, OPTION_MARGIN_DP);
        for (final String option : options) {
            if (TextUtils.isEmpty(option)) {
                continue;
            }
            TextView optionText = new TextView(this);
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, margin, margin, margin);
            optionText.setLayoutParams(params);
            optionText.setPadding(padding * 2, padding, padding * 2, padding);
            optionText.setBackgroundResource(R.drawable.shape_corner_solid_color_gray);
            optionText.setTextColor(getResources().getColor(R.color.textDark));
            optionText.setText(option);
            optionText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cursor is moved to the end of the filled text, e.g. index 3 for "100",
                    // so further typing appends.
                    amountEdit.setText(option);
                    amountEdit.setSelection(option.length());
                }
            });
            optionsFlex.addView(optionText);
        }
    }

    /**
     * 充值订单已创建，取得支付凭证并打开支付客户端
     */
    @Override
    public void createOrderSuccess(@NonNull String orderId, @NonNull String balance) {
        // The order id is kept for onActivityResult, which needs it for the status check after the
        // payment client returns. The balance is not used here.
        mOrderID = orderId;
        payCurrencyPresenter.getChargeObject(getPayType(), Constant.ORDER_TOP_UP, orderId, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a non-OK result code or missing data are ignored without a toast.
        // Both "fail" and "invalid" fall through to the fail toast.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT && resultCode == RESULT_OK && data != null) {
            String payResult = data.getStringExtra("pay_result");
            if ("success".equals(payResult)) {
                // 支付客户端成功后，以服务器的充值状态为准
                payCurrencyPresenter.getChargeStatus(mOrderID, Constant.ORDER_TOP_UP);
            } else if ("cancel".equals(payResult)) {
                MakeToast.create(this, R.string.toast_pay_cancel_activity_pay);
            } else {
                MakeToast.create(this, R.string.toast_pay_fail_activity_pay);
            }
        }
    }

    /**
     * PayCurrencyPresenter passes the server's success messages and expiry time here.
     */
    @Override
    public void onPayCurrencySuccess(@Nullable String successMessage, @Nullable String successMessage1, @Nullable String expireTime) {
        // Only the first message is shown, with a fixed text when it is empty. The second message
        // and the expiry time are not used.
        MakeToast.create(this, TextUtils.isEmpty(successMessage) ? "充值成功" : successMessage);
        finishWithOK();
    }

    @Override
    public void onPayCurrencyFail() {
        // The screen stays open after a failure, so the same amount can be submitted again as a
        // new order.
        MakeToast.create(this, "充值失败");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        topUpPresenter.detachView(this);
        payCurrencyPresenter.detachView(this);
    }
}
