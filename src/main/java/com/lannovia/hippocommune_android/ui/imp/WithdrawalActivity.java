/*
 * Shows the user's bank card and coin balance, takes a withdrawal amount and sends it to the
 * server through WithdrawPresenter. initView reads the stored user info once, and its bank type
 * and number are kept in fields for the final request. A TextWatcher on the amount field turns the
 * commit button on or off against the balance and rewrites the typed text into a tidy amount. When
 * the presenter reports success, a dialog is shown, and closing that dialog ends the screen.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfo;
import com.lannovia.hippocommune_android.model.db.UserInfoModel;
import com.lannovia.hippocommune_android.presenter.imp.WithdrawPresenter;
import com.lannovia.hippocommune_android.ui.IWithdrawView;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.util.TextVerification;
import com.lannovia.hippocommune_android.view.PFRegularEditText;
import com.lannovia.hippocommune_android.view.PFRegularTextView;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.pop.TipDialog;

public class WithdrawalActivity extends LoadingActivity implements IWithdrawView {
    @BindView(R.id.top_layout)
    TopLayout topLayout;
    @BindView(R.id.text_bank_name_activity_withdrawal)
    PFRegularTextView bankNameText;
    @BindView(R.id.edit_amount_activity_withdrawal)
    PFRegularEditText amountEdit;
    @BindView(R.id.text_balance_of_account_activity_withdrawal)
    PFRegularTextView balanceText;
    @BindView(R.id.text_commit_activity_withdrawal)
    PFRegularTextView commitText;

    private WithdrawPresenter presenter;
    /**
     * Bank type and number are copied from UserInfo in initView and sent unchanged with every
     * withdrawal request.
     */
    private String mBankType;
    private String mBankName;
    private String mBankNumber;
    private TipDialog tipDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal);
        ButterKnife.bind(this);
        presenter = new WithdrawPresenter(this);
        initView();
    }

    /**
     * Set just before the watcher writes its own cleaned text back, so that the second
     * afterTextChanged call caused by setText only re-checks the button and skips the text
     * tidying instead of looping forever.
     */
    private boolean notWatch = false;

    private void initView() {
        topLayout.init(this);
        UserInfo userInfo = UserInfoModel.getUserInfo();
        mBankType = userInfo.getBank_type();
        mBankName = userInfo.getBank_type_desc();
        mBankNumber = userInfo.getBank_number();
        // Keeps only the last four characters of the card number for display.
        String bankNumberSuffix = mBankNumber == null ? "" : mBankNumber.substring(Math.max(0, mBankNumber.length() - 4), mBankNumber.length());
        String qc_coin = userInfo.getQc_coin();
        double balanceNumber = TextUtils.isEmpty(qc_coin) ? 0 : Double.valueOf(qc_coin);
        // The empty-field check throws only when PandaApp.isDev() is true; in other builds the
        // screen goes on with whatever values it got.
        if ((TextUtils.isEmpty(mBankName)
                || TextUtils.isEmpty(mBankNumber)
                || TextUtils.isEmpty(qc_coin))
                && PandaApp.isDev()) {
            throw new AssertionError("get user info error");
        }
        bankNameText.setText(getString(R.string.text_bank_name_activity_withdrawal, mBankName, bankNumberSuffix));
        balanceText.setText(getString(R.string.symbol_RMB_string, qc_coin) + "（收取0.6%手续费）");
        // The button starts disabled and only the watcher enables it, once a parsable amount above
        // zero and not above the balance is typed.
        commitText.setClickable(false);
        amountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    double v = Double.valueOf(s.toString());
                    // Zero or anything above balanceNumber greys out and disables the button, and
                    // so does text that cannot be parsed (caught below).
                    if (v > balanceNumber
                            || v == 0) {
                        commitText.setBackgroundResource(R.drawable.shape_corner_solid_color_gray);
                        commitText.setClickable(false);
                    } else {
                        commitText.setBackgroundResource(R.drawable.shape_corner_solid_color_primary);
                        commitText.setClickable(true);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    commitText.setBackgroundResource(R.drawable.shape_corner_solid_color_gray);
                    commitText.setClickable(false);
                }

                // This is the re-entrant call triggered by amountEdit.setText below; it clears the
                // flag and moves the cursor to the end, because setText would otherwise leave it
                // at the start.
                if (notWatch) {
                    notWatch = false;
                    Selection.setSelection(s, s.length());
                    return;
                }

                //控制金额
                String temp = s.toString();

                //保证整数部分的0不能在输入数字之前
                if (!TextUtils.isEmpty(temp)) {
                    // Example "00.123": leading zeros are dropped while more than one digit stays
                    // before the point, giving "0.123", and the three decimals are cut to two,
                    // giving "0.12".
                    if (temp.contains(".")) {
                        //去掉整数部分,即小数点前面的内容
                        String leftDecimal = temp.substring(temp.indexOf(".") + 1);
                        //整数部分
                        int i = temp.indexOf(".");
                        while (i > 1 && temp.startsWith("0")) {
                            temp = temp.substring(1);
                            i--;
                        }
                        //小数点后位数的处理
                        if (leftDecimal.length() > 2) {
                            // Removes the surplus decimal digits from the end, so only two places
                            // remain.
                            temp = temp.substring(0, temp.length() - (leftDecimal.length() - 2));
                        }
                    } else {
                        //去掉整数前面多余的0
                        int i = temp.length();
                        // Example "007" becomes "7"; a lone "0" is kept because the loop stops at
                        // one character.
                        while (i > 1 && temp.startsWith("0")) {
                            temp = temp.substring(1);
                            i--;
                        }
                    }
                    // setText is called on every non-empty edit, even when nothing changed, so the
                    // flag must be set first.
                    notWatch = true;
                    amountEdit.setText(temp);
                }
            }
        });
        tipDialog = new TipDialog(this);
        // The dialog is shown only after a successful request, so dismissing it closes the screen.
        tipDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                //关闭对话框后结束当前页面
                finish();
            }
        });
    }

    @OnClick(R.id.text_commit_activity_withdrawal)
    public void onCommitClick() {
        String amount = amountEdit.getText().toString();
        // Rejects empty or whitespace-only input, then non-numeric input, then zero or negative
        // amounts, each with a toast; the balance limit is handled only by the watcher's clickable
        // state.
        if (amount.trim().length() <= 0) {
            MakeToast.create(this, R.string.text_hint_input_other_amount);
            return;
        }
        if (!TextVerification.isNumeric(amount)) {
            MakeToast.create(this, R.string.toast_number_illegal);
            Log.e("sss", "amount : " + amount);
            return;
        }
        if (Double.valueOf(amount) <= 0) {
            MakeToast.create(this, R.string.toast_number_illegal);
            return;
        }
        presenter.requestWithdraw(mBankType, mBankNumber, amount);
    }

    @Override
    public void onRequestWithdrawSuccess() {
        tipDialog.show(R.string.toast_request_success);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the view so the presenter no longer calls back into a destroyed activity.
        presenter.detachView(this);
    }
}
