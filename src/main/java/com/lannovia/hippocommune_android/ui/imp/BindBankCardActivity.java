/*
 * Lets the signed-in user link a bank card to their account. onCreate creates both presenters,
 * fills the name, ID number and phone cards from stored user info, and asks for the list of bank
 * types. initBankSuccess turns that list into a picker whose confirm button sets mSelectType.
 * Getting a code starts a 60-second countdown on the button and asks VerifyPresenter for a code.
 * The bind click checks its fields in a fixed order and sends them to BindBankCardPresenter, and
 * onBindCardSuccess then moves on in the flow or returns an OK result.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.bank.BankType;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfo;
import com.lannovia.hippocommune_android.model.db.UserInfoModel;
import com.lannovia.hippocommune_android.presenter.imp.BindBankCardPresenter;
import com.lannovia.hippocommune_android.presenter.imp.VerifyPresenter;
import com.lannovia.hippocommune_android.ui.IBindBankCardView;
import com.lannovia.hippocommune_android.ui.IVerifyView;
import com.lannovia.hippocommune_android.util.BankCardTextWatcher;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.util.TextVerification;
import com.lannovia.hippocommune_android.view.PFRegularEditText;
import com.lannovia.hippocommune_android.view.PFRegularTextView;
import com.lannovia.hippocommune_android.view.SimpleEditCard;
import com.lannovia.hippocommune_android.view.SimpleTextCard;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.pop.WheelPop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BindBankCardActivity extends LoadingActivity implements IBindBankCardView, IVerifyView {

    @BindView(R.id.top_layout)
    TopLayout topLayout;
    @BindView(R.id.card_bank)
    SimpleTextCard cardBank;
    @BindView(R.id.card_real_name)
    SimpleTextCard cardRealName;
    @BindView(R.id.card_id_card)
    SimpleTextCard cardIdCard;
    @BindView(R.id.card_bank_number)
    SimpleEditCard cardBankNumber;
    @BindView(R.id.card_bank_address)
    SimpleEditCard cardBankAddress;
    @BindView(R.id.card_local_phone_number)
    SimpleEditCard cardLocalPhoneNumber;
    @BindView(R.id.edit_verify)
    PFRegularEditText editVerify;
    @BindView(R.id.text_get_verify_code)
    PFRegularTextView textGetVerifyCode;

    /**
     * Stays null until initBankSuccess runs, so tapping the bank card does nothing before the bank
     * list arrives.
     */
    private WheelPop wheelPop;
    /**
     * Created during field setup on the UI thread, so the countdown runnables run there and may
     * update the button text.
     */
    private Handler timerHandler = new Handler();
    /**
     * The countdown's remaining seconds, shared by every get-code click. It drops to 0 during a
     * countdown and is set back to 60 when the countdown ends.
     */
    private int time = 60;
    /**
     * Null until the user confirms a bank in the picker; onBindCardClick refuses to proceed while
     * it is null.
     */
    private BankType mSelectType;
    /**
     * Maps a bank title shown in the picker to its bank type code. If two titles are the same, the
     * later entry wins.
     */
    private Map<String, String> mBankMap;

    private BindBankCardPresenter presenter;
    private VerifyPresenter<IVerifyView> verifyPresenter;


    @Override
    protected View getBackgroundView() {
        return findViewById(R.id.view_background);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_bank_card);
        ButterKnife.bind(this);
        // Both presenters exist before the bank list request at the end of onCreate, so any
        // callback finds them ready.
        verifyPresenter = new VerifyPresenter<>(this);
        presenter = new BindBankCardPresenter(this);
        initView();
        presenter.getBindTypeList();
    }

    private void initView() {
        initTopLayout();
        initCard();
    }

    private void initTopLayout() {
        topLayout.init(this);
    }

    private void initCard() {
        UserInfo userInfo = UserInfoModel.getUserInfo();
        String realName = userInfo.getRealname();
        String idCard = userInfo.getNumber();
        String phoneNumber = userInfo.getMobile();
        cardRealName.setContent(realName);
        cardIdCard.setContent(idCard);
        cardLocalPhoneNumber.setContent(phoneNumber);
        // Limits the bank number to numeric input. onBindCardClick later removes any spaces from
        // this text before sending it.
        cardBankNumber.getEditTextView().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        BankCardTextWatcher.bind(cardBankNumber.getEditTextView());
        cardBank.setChooseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The null check covers the time before initBankSuccess has built the picker.
                if (wheelPop != null) {
                    wheelPop.showPicker();
                }
            }
        });
        cardBankNumber.getEditTextView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
            }
        });
    }


    @OnClick(R.id.text_get_verify_code)
    public void onGetVerifyClick() {
        String phone = cardLocalPhoneNumber.getContent();
        // Checks run in order: an empty phone gets one toast, and a badly formed phone gets
        // another; only a valid phone starts the countdown.
        if (TextUtils.isEmpty(phone)) {
            MakeToast.create(this, R.string.toast_phone_is_empty);
        } else if (!TextVerification.isPhoneNumber(phone)) {
            MakeToast.create(this, R.string.toast_phone_illegal);
        } else {
            // Disabling the button stops a second countdown from starting while one is running.
            textGetVerifyCode.setClickable(false);
            textGetVerifyCode.setTextColor(getResources().getColor(R.color.colorPrimary));
            textGetVerifyCode.setText(getString(R.string.text_refresh_verify_count_down, time));
            // Each tick lowers time and posts itself again one second later. Starting from 60, the
            // text reads 59 after 1 s and 0 after 60 s. The tick at 61 s makes the button
            // clickable again and resets time to 60.
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    if (time > 0) {
                        time--;
                        textGetVerifyCode.setText(getString(R.string.text_refresh_verify_count_down, time));
                        timerHandler.postDelayed(this, 1000);
                    } else {
                        textGetVerifyCode.setClickable(true);
                        time = 60;
                        textGetVerifyCode.setTextColor(getResources().getColor(R.color.colorPrimary));
                        textGetVerifyCode.setText(R.string.text_refresh_verify_activity_register);
                    }
                }
            };
            // The first tick runs one second after the click. The code request goes out straight
            // away with the type argument "4".
            timerHandler.postDelayed(r, 1000);
            verifyPresenter.getVerifyCode(phone, "4");
        }
    }


    @Override
    public void initBankSuccess(List<BankType> list) {
        // Each call builds a new map and a new picker, replacing any earlier ones.
        mBankMap = new HashMap<>();
        List<String> bankList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            BankType bankType = list.get(i);
            bankList.add(bankType.getTitle());
            mBankMap.put(bankType.getTitle(), bankType.getBank_type());
        }
        wheelPop = new WheelPop(this, bankList);
        wheelPop.setOnConfirmClickListener(new WheelPop.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(@Nullable String string) {
                // The selection object is created on the first confirm and reused after that. The
                // type code is looked up in mBankMap by the chosen title.
                if (mSelectType == null) {
                    mSelectType = new BankType();
                }
                mSelectType.setBank_type(mBankMap.get(string));
                mSelectType.setTitle(string);
                cardBank.setContent(string);
            }
        });
        wheelPop.setTitle(R.string.text_card_bank_activity_bind_bank_card);
    }


    @Override
    public void onBindCardSuccess() {
        MakeToast.create(this, R.string.text_toast_bind_card_success_activity_bind_bank_card);
        // Inside a branch flow, the screen opens the next activity and finishes, or ends the
        // branch if there is no next activity. Outside a flow it finishes with an OK result and an
        // empty Intent.
        if (isInBranch()) {
            Class clazz = getNextActivity();
            if (clazz != null) {
                startActivity(new Intent(this, clazz));
                finish();
            } else {
                finishBranch();
            }
        } else {
            finishWithOK(new Intent());
        }
    }


    @OnClick(R.id.text_bind_card)
    public void onBindCardClick() {
        // The checks run in order: bank, card number, address, code, phone. The first one that
        // fails shows a toast and stops the bind.
        if (mSelectType == null) {
            MakeToast.create(this, R.string.text_hint_bank_activity_bind_bank_card);
            return;
        }

        String number = cardBankNumber.getContent();
        if (TextUtils.isEmpty(number)) {
            MakeToast.create(this, R.string.text_hint_bank_number_activity_bind_bank_card);
            return;
        }

        String address = cardBankAddress.getContent();
        if (TextUtils.isEmpty(address)) {
            MakeToast.create(this, R.string.text_hint_bank_address_activity_bind_bank_card);
            return;
        }

        String verifyCode = editVerify.getText().toString();
        if (TextUtils.isEmpty(verifyCode)) {
            MakeToast.create(this, R.string.hint_input_verify);
            return;
        }

        String phone = cardLocalPhoneNumber.getContent();
        if (TextUtils.isEmpty(phone)) {
            MakeToast.create(this, R.string.hint_input_phone_number);
            return;
        }
        // Spaces are removed before sending, so "6222 0200 1234" is sent as "622202001234".
        String realNumber = number.replaceAll(" ", "");
        // The presenter receives the bank type code, phone, bank title, cleaned number, address
        // and code, in that order.
        presenter.bindCard(mSelectType.getBank_type(), phone, mSelectType.getTitle(), realNumber, address, verifyCode);
    }

    @Override
    protected void onDestroy() {
        // Both presenters are detached so their later callbacks no longer reach this finished
        // activity.
        super.onDestroy();
        timerHandler.removeCallbacksAndMessages(null);
        verifyPresenter.detachView(this);
        presenter.detachView(this);
    }
}
