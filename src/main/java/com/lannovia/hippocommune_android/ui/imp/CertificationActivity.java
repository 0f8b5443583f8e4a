/*
 * Lets the user enter a real name, pick a certification type and type a number twice, then sends
 * them to CertificationPresenter; if the stored UserInfo already reports a binding, it only shows
 * the saved values, locked. onCreate binds the views, creates the presenter and runs initView,
 * which either fills and locks the cards or asks the presenter for the type list. The presenter
 * calls back initCertification, which builds typeMap and the WheelPop picker. Confirming a title
 * in the picker fills mSelectType, which onBindClick reads after checking the cards.
 * onCertificateSuccess then continues the branch or finishes with RESULT_OK, and onDestroy
 * detaches this view from the presenter.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.IndefyActivity;
import com.lannovia.hippocommune_android.model.api.bean.certification.CertificationType;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfo;
import com.lannovia.hippocommune_android.model.db.UserInfoModel;
import com.lannovia.hippocommune_android.presenter.imp.CertificationPresenter;
import com.lannovia.hippocommune_android.ui.ICertificationView;
import com.lannovia.hippocommune_android.util.MakeLog;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.util.TextVerification;
import com.lannovia.hippocommune_android.view.SimpleEditCard;
import com.lannovia.hippocommune_android.view.SimpleTextCard;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.pop.WheelPop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * 用户信息认证
 */
public class CertificationActivity extends LoadingActivity implements ICertificationView {

    /**
     * Log tag passed to MakeLog when building the type list fails.
     */
    private static final String TAG = "CertificationActivity";

    @BindView(R.id.top_layout)
    TopLayout topLayout;
    @BindView(R.id.card_real_name)
    SimpleEditCard cardRealName;
    @BindView(R.id.card_certification_type)
    SimpleTextCard cardCertificationType;
    @BindView(R.id.card_certification_number)
    SimpleEditCard cardCertificationNumber;
    /**
     * Hidden together with the confirm card when the user is already bound.
     */
    @BindView(R.id.divider_confirm)
    TextView dividerLine;
    @BindView(R.id.card_certification_confirm_number)
    SimpleEditCard cardCertificationConfirmNumber;
    @BindView(R.id.text_bind_card)
    TextView bindText;

    private CertificationPresenter presenter;

    /**
     * Maps each type title to its code. It is rebuilt on every initCertification call; a repeated
     * title keeps the last code but still appears twice in the picker.
     */
    private Map<String, String> typeMap;

    /**
     * Stays null until the type list has fully arrived, so the type card's click listener has to
     * check it.
     */
    private WheelPop certificationTypePicker;
    /**
     * Null until the first picker confirm, then created once and changed in place on later picks.
     */
    private CertificationType mSelectType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_certification);
        // Binding has to happen before initView, because initView reads the bound cards and the
        // top layout.
        ButterKnife.bind(this);
        presenter = new CertificationPresenter(this);
        initView();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        initTopLayout();
        UserInfo userInfo = UserInfoModel.getUserInfo();
        // Bound branch: shows the saved name, type and number and disables editing.
        if ("1".equals(userInfo.getIs_bind_cert())) {
            String certification_name = userInfo.getRealname();
            String certification_type = userInfo.getCert_type_desc();
            String certification_number = userInfo.getNumber();
            cardRealName.setContent(certification_name);
            cardRealName.getEditTextView().setEnabled(false);
            cardCertificationType.setContent(certification_type);
            cardCertificationNumber.setContent(certification_number);
            cardCertificationNumber.getEditTextView().setEnabled(false);
            // Hiding the confirm card, divider and bind text removes the only path to onBindClick
            // in this state.
            cardCertificationConfirmNumber.setVisibility(View.GONE);
            dividerLine.setVisibility(View.GONE);
            bindText.setVisibility(View.GONE);
        } else {
            // Only in the unbound state does the type card open the picker and the type list get
            // requested.
            cardCertificationType.setChooseClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap before the list arrives, or after loading it failed, does nothing.
                    if (certificationTypePicker != null) {
                        certificationTypePicker.showPicker();
                    }
                }
            });

            presenter.initCertification();
        }

        // The upload menu is hidden when getIsupidpic is "1" and shown for any other value.
        if (userInfo.getIsupidpic().equals("1")) {
            topLayout.setTvMenuVisibility(View.GONE);
        } else {
            topLayout.setTvMenuVisibility(View.VISIBLE);
        }
        // The listener is set in every case; a hidden menu simply can't be tapped.
        topLayout.setOnMenuClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CertificationActivity.this, IndefyActivity.class);
                // IndefyActivity receives the extra "IntentType" with value "1".
                intent.putExtra("IntentType", "1");
                startActivity(intent);
            }
        });
    }

    private void initTopLayout() {
        topLayout.init(this);
        topLayout.setTvMenuTV("上传身份证");
    }

    /**
     * 获取认证方式列表
     *
     * @param list 列表
     */
    @Override
    public void initCertification(@NonNull List<CertificationType> list) {
        // dataList keeps the order of list for the picker; typeMap is used for the title-to-code
        // lookup.
        final List<String> dataList = new ArrayList<>();
        typeMap = new HashMap<>();
        // The source is a plain list and both schedulers are the main thread. onNext runs once per
        // type, then onCompleted builds the picker; an empty list gives a picker with no entries.
        Observable.from(list)
                .map(new Func1<CertificationType, Pair<String, String>>() {
                    @Override
                    public Pair<String, String> call(CertificationType type) {
                        return new Pair<>(type.getTitle(), type.getCode());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Pair<String, String>>() {
                    @Override
                    public void onCompleted() {
                        // The picker is built only after every pair has been collected, so it sees
                        // the whole list.
                        certificationTypePicker = new WheelPop(CertificationActivity.this,
                                dataList);
                        certificationTypePicker.setOnConfirmClickListener(new WheelPop.OnConfirmClickListener() {
                            @Override
                            public void onConfirmClick(@Nullable String title) {
                                if (mSelectType == null) {
                                    mSelectType = new CertificationType();
                                }
                                // The code is looked up by title, so an unknown title gives a null
                                // code. Example: types (A,"1") and (B,"2") give dataList [A, B]
                                // and typeMap {A→"1", B→"2"}; confirming B sets code "2" and title
                                // B.
                                mSelectType.setCode(typeMap.get(title));
                                mSelectType.setTitle(title);
                                cardCertificationType.setContent(title);
                            }
                        });
                        certificationTypePicker.setTitle(R.string.text_card_certification_type);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the picker stays null, so tapping the type card does nothing.
                        MakeLog.createError(TAG, "initPickerView",
                                "type list", e.getMessage(), e);
                    }

                    @Override
                    public void onNext(Pair<String, String> pair) {
                        typeMap.put(pair.first, pair.second);
                        dataList.add(pair.first);
                    }
                });

    }

    @Override
    public void onCertificateSuccess() {
        MakeToast.create(this, R.string.text_toast_certification_success);

        // Inside a branch flow, opens the next activity if there is one, otherwise closes the
        // branch; outside a branch, finishes with an OK result and an empty Intent.
        if (isInBranch()) {
            Class nextActivity = getNextActivity();
            if (nextActivity != null) {
                startActivity(new Intent(this, nextActivity));
                finish();
            } else {
                finishBranch();
            }
        } else {
            finishWithOK(new Intent());
        }
    }

    @OnClick(R.id.text_bind_card)
    public void onBindClick() {
        // The checks run in order and return at the first failure, so the user sees one toast at a
        // time.
        String name = cardRealName.getContent();
        if (TextUtils.isEmpty(name)) {
            MakeToast.create(this, R.string.text_card_hint_name);
            return;
        }

        // The type check reads the card's text, not mSelectType.
        if (TextUtils.isEmpty(cardCertificationType.getContentText())) {
            MakeToast.create(this, R.string.text_card_hint_certification_type);
            return;
        }

        String cardNumber = cardCertificationNumber.getContent();
        if (TextUtils.isEmpty(cardNumber)) {
            MakeToast.create(this, R.string.text_card_hint_certification_number);
            return;
        }

        // Only code "1" gets the extra TextVerification.CheckCidInfo check on the number; any
        // other code accepts any non-empty number.
        switch (mSelectType.getCode()) {
            case "1":
                if (!TextVerification.CheckCidInfo(cardNumber)) {
                    MakeToast.create(this, R.string.text_card_hint_card_number_valid);
                    return;
                }
                break;
            default:
                break;
        }

        String confirmNumber = cardCertificationConfirmNumber.getContent();
        if (TextUtils.isEmpty(confirmNumber)) {
            MakeToast.create(this, R.string.text_card_hint_certification_confirm_number);
            return;
        }

        // Exact string comparison without trimming, so "123 " and "123" do not match.
        if (!cardNumber.equals(confirmNumber)) {
            MakeToast.create(this, R.string.text_card_hint_number_not_match);
            return;
        }


        // The presenter gets name, code, title and number; on success it calls back
        // onCertificateSuccess.
        presenter.certificate(name, mSelectType.getCode(),
                mSelectType.getTitle(), cardNumber);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Detaching stops the presenter from calling back into the destroyed activity.
        presenter.detachView(this);
    }
}
