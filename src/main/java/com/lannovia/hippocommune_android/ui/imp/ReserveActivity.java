/*
 * Reserves a room. onCreate reads "roomID", sets up the form, fills the contact, phone,
 * certificate number and any saved industry from UserInfoModel, then asks ReservePresenter for the
 * room, which comes back in initForm. Industry is picked in IndustryListActivity and returned
 * through onActivityResult. The live-in date comes from a TimeListPop, and gender from two
 * SimpleChecks that uncheck each other. onReserveClick checks gender, industry, date, terms and a
 * stored certificate before commitReserveForm. reserveSuccess copies the reservation into a
 * CredentialsInfo. The screen finishes once PayActivity is started, or when the offline dialog's
 * confirm opens UploadCredentialsActivity.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.IndefyActivity;
import com.lannovia.hippocommune_android.model.api.bean.function.CredentialsInfo;
import com.lannovia.hippocommune_android.model.api.bean.rent.ReserveInitRes;
import com.lannovia.hippocommune_android.model.api.bean.rent.ReserveRes;
import com.lannovia.hippocommune_android.model.db.UserInfoModel;
import com.lannovia.hippocommune_android.presenter.imp.ReservePresenter;
import com.lannovia.hippocommune_android.ui.IReserveView;
import com.lannovia.hippocommune_android.util.DateMyUtil;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.value.Protocol;
import com.lannovia.hippocommune_android.view.PFRegularTextView;
import com.lannovia.hippocommune_android.view.SimpleCheck;
import com.lannovia.hippocommune_android.view.SimpleTextCard;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.pop.NormalDialog;
import com.lannovia.hippocommune_android.view.pop.OfflineDialog;
import com.lannovia.hippocommune_android.view.pop.TimeListPop;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 预定房间：填写入住信息并支付定金
 * Loads the room of the "roomID" extra. The contact, phone and certificate come from the stored
 * user; gender, industry and live-in date are chosen here and the terms must be agreed to. A
 * committed reservation goes on to offline payment (the transfer details, then the proof upload)
 * or to PayActivity for the deposit.
 */
public class ReserveActivity extends LoadingActivity implements IReserveView {

    /**
     * Request code for the industry picker; onActivityResult checks it before reading the extras.
     */
    private static final int REQUEST_CODE_INDUSTRY = 0x00;

    @BindView(R.id.top_layout_activity_reserve)
    TopLayout topLayout;
    @BindView(R.id.text_model_name_activity_reserve)
    PFRegularTextView tvModelName;
    @BindView(R.id.image_display_activity_room)
    ImageView ivDisplay;
    @BindView(R.id.text_room_name_activity_reserve)
    PFRegularTextView tvRoomName;
    @BindView(R.id.text_model_activity_reserve)
    PFRegularTextView tvModelType;
    @BindView(R.id.text_area_activity_reserve)
    PFRegularTextView tvArea;
    @BindView(R.id.text_price_activity_reserve)
    TextView tvPrice;
    @BindView(R.id.card_earnest)
    SimpleTextCard earnestCard;
    @BindView(R.id.card_contact_person)
    SimpleTextCard contactPersonCard;
    @BindView(R.id.card_contact_phone)
    SimpleTextCard contactPhoneCard;
    @BindView(R.id.card_certification_number)
    SimpleTextCard certificationNumberCard;
    @BindView(R.id.card_industry)
    SimpleTextCard industryCard;
    @BindView(R.id.check_gender_male_activity_reserve)
    SimpleCheck checkMale;
    @BindView(R.id.check_gender_female_activity_reserve)
    SimpleCheck checkFemale;
    @BindView(R.id.card_live_in_date_activity_reserve)
    SimpleTextCard cardPickTime;
    @BindView(R.id.check_agree_terms_activity_reserve)
    SimpleCheck checkAgree;
    @BindView(R.id.text_agree_terms_activity_reserve)
    TextView tvTerms;
    @BindView(R.id.text_total_price_activity_reserve)
    PFRegularTextView textTotalPriceActivityReserve;
    @BindView(R.id.text_commit_reserve_activity_reserve)
    TextView tvCommitReserve;

    private ReservePresenter presenter;
    /**
     * Built once in initView and reused every time the date card is tapped.
     */
    private TimeListPop liveDatePicker;
    /**
     * Both dialogs are created on first use and reused, so repeated taps do not build new dialogs.
     */
    private NormalDialog certificationDialog;
    private OfflineDialog offlineDialog;

    /**
     * Passed to the presenter as read from the Intent; it is not checked here.
     */
    private String roomID;
    /**
     * Null until a saved industry or a picker result sets it; onReserveClick needs it non-empty.
     */
    private String industryCode;
    /**
     * Null until the date picker is confirmed; onReserveClick needs it.
     */
    private String liveInDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reserve);
        ButterKnife.bind(this);
        presenter = new ReservePresenter(this);
        roomID = getIntent().getStringExtra("roomID");

        initView();
        initUserInfo();
        // The room details arrive later, in initForm; until then only the user's own fields are
        // filled.
        presenter.initReserveForm(roomID);
    }

    private void initView() {
        topLayout.init(this);
        topLayout.setTitle(R.string.text_title_activity_reserve);

        earnestCard.setTitle(R.string.personal_function_earnest);
        contactPersonCard.setTitle(R.string.text_card_message_contact_person);
        contactPhoneCard.setTitle(R.string.text_card_message_contact_phone);
        certificationNumberCard.setTitle(R.string.text_card_title_certification_number_activity_reserve);
        industryCard.setTitle(R.string.text_card_title_industry_activity_reserve);
        industryCard.setChooseHint(R.string.text_choose_activity_make_appointment, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pick comes back in onActivityResult as the extras "industryCode" and
                // "industryName".
                startActivityForResult(new Intent(ReserveActivity.this, IndustryListActivity.class),
                        REQUEST_CODE_INDUSTRY);
            }
        });

        // The live-in date is one of the next seven days.
        final List<String> dateList = new ArrayList<>(DateMyUtil.get7date(new Date()));
        liveDatePicker = new TimeListPop(this, dateList);
        liveDatePicker.setTitle(R.string.text_card_title_live_in_time_activity_make_appointment);
        liveDatePicker.setOnConfirmClickListener(new TimeListPop.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String time) {
                // The text shown in the picker is the exact string later sent as the live-in date.
                liveInDate = time;
                cardPickTime.setContent(time);
            }
        });
        cardPickTime.setTitle(R.string.text_card_title_live_in_date_activity_reserve);
        cardPickTime.setChooseHint(R.string.text_choose_activity_make_appointment, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                liveDatePicker.showPicker();
            }
        });

        initCheckGender();
    }

    /**
     * Checking one gender clears the other; a checked one stays checked when tapped again.
     */
    private void initCheckGender() {
        checkMale.setSingleCheck(true);
        checkFemale.setSingleCheck(true);
        checkMale.setOnCheckedChangedListener(new SimpleCheck.OnCheckedChangedListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                if (isChecked) {
                    // Example: tapping male while female is checked sets male, and this clears
                    // female. Female's listener then sees false and does nothing, so the two
                    // listeners do not loop.
                    checkFemale.setChecked(false);
                }
            }
        });
        checkFemale.setOnCheckedChangedListener(new SimpleCheck.OnCheckedChangedListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                if (isChecked) {
                    checkMale.setChecked(false);
                }
            }
        });
    }

    private void initUserInfo() {
        UserInfoModel userInfo = UserInfoModel.getUserInfo();
        String name = userInfo.getRealname();
        // The real name is preferred, with the nickname used when it is empty. The card's text is
        // what commitReserveForm sends as the name.
        contactPersonCard.setContent(TextUtils.isEmpty(name) ? userInfo.getNickname() : name);
        contactPhoneCard.setContent(userInfo.getMobile());
        certificationNumberCard.setContent(userInfo.getNumber());
        // The industry kept with the user is chosen already; another one may still be picked.
        if (!TextUtils.isEmpty(userInfo.getIndustry_id())) {
            // The saved code counts as already chosen, so the form can be sent without opening the
            // picker.
            industryCode = userInfo.getIndustry_id();
            industryCard.setContent(userInfo.getIndustry_desc());
        }
    }

    @Override
    public void initForm(@NonNull ReserveInitRes.ReserveInit data) {
        tvModelName.setText(data.getProjects_title());
        tvRoomName.setText(data.getRoom_num());
        tvModelType.setText(data.getHousetype_code());
        tvArea.setText(getString(R.string.symbol_area, data.getArea()));
        tvPrice.setText(getString(R.string.symbol_RMB_string, data.getQuarter_rental()));
        // The placeholder stays until the room image has loaded.
        Glide.with(this).load(data.getImgurl()).asBitmap().placeholder(R.mipmap.place_holder).into(ivDisplay);
        // The same formatted deposit string goes on the deposit card and on the total.
        String deposit = getString(R.string.symbol_RMB_string, data.getDeposit());
        earnestCard.setContent(deposit);
        // The deposit is all that is paid now.
        textTotalPriceActivityReserve.setText(deposit);
    }

    @OnClick(R.id.linear_gender_male_activity_reserve)
    public void onMaleClick() {
        // Setting the box to checked fires its listener, which clears the other gender.
        checkMale.setChecked(true);
    }

    @OnClick(R.id.linear_gender_female_activity_reserve)
    public void onFemaleClick() {
        checkFemale.setChecked(true);
    }

    @OnClick(R.id.text_agree_terms_activity_reserve)
    public void onTermsClick() {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("title", getString(R.string.text_title_reserve_terms_activity_reserve));
        // The terms page address is RELEASE_DOMAIN followed by the RESERVE path.
        intent.putExtra("url", Protocol.RELEASE_DOMAIN + Protocol.RESERVE);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or unrelated result leaves the earlier industry in place.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_INDUSTRY && data != null) {
            industryCode = data.getStringExtra("industryCode");
            industryCard.setContent(data.getStringExtra("industryName"));
        }
    }

    /**
     * Checks the form in display order and stops at the first gap with a toast.
     */
    @OnClick(R.id.text_commit_reserve_activity_reserve)
    public void onReserveClick() {
        String gender = null;
        // Gender codes as the server uses them: "1" male, "2" female.
        if (checkMale.isChecked()) {
            gender = "1";
        } else if (checkFemale.isChecked()) {
            gender = "2";
        }
        if (gender == null) {
            MakeToast.create(this, R.string.toast_gender_is_empty_make_appointment);
            return;
        }
        if (TextUtils.isEmpty(industryCode)) {
            MakeToast.create(this, R.string.toast_industry_is_empty_make_appointment);
            return;
        }
        if (TextUtils.isEmpty(liveInDate)) {
            MakeToast.create(this, R.string.toast_live_in_time_is_empty_activity_make_appointment);
            return;
        }
        if (!checkAgree.isChecked()) {
            MakeToast.create(this, R.string.toast_agree_terms_activity_reserve);
            return;
        }
        // The reservation carries the certificate kept with the user, so one must exist first.
        UserInfoModel userInfo = UserInfoModel.getUserInfo();
        // The user is read again here, not reused from initUserInfo; both the certificate type and
        // the number must be non-empty.
        if (TextUtils.isEmpty(userInfo.getCert_type()) || TextUtils.isEmpty(userInfo.getNumber())) {
            if (certificationDialog == null) {
                certificationDialog = new NormalDialog(this);
            }
            certificationDialog.show(R.string.text_tip_dialog_certification, R.string.text_message_dialog_certification,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(ReserveActivity.this, IndefyActivity.class);
                            intent.putExtra("IntentType", "1");
                            startActivity(intent);
                        }
                    });
            // Nothing is sent; the user has to tap reserve again after adding a certificate.
            return;
        }
        // The form goes as (room, name, sex, phone, live-in date, industry); the presenter sends
        // phone before sex.
        presenter.commitReserveForm(roomID, contactPersonCard.getContentText(), gender,
                contactPhoneCard.getContentText(), liveInDate, industryCode);
    }

    @Override
    public void reserveSuccess(@NonNull ReserveRes.Reserve reserve) {
        // Copies the reservation fields into the CredentialsInfo that OfflineDialog shows and that
        // goes on to UploadCredentialsActivity under "Reserve".
        final CredentialsInfo info = new CredentialsInfo();
        info.setO_sn(reserve.getO_sn());
        info.setDeposit(reserve.getDeposit());
        info.setOfflinepay(reserve.getOfflinepay());
        info.setBankname(reserve.getBankname());
        info.setOpenbank(reserve.getOpenbank());
        info.setZfbpic(reserve.getZfbpic());
        info.setWxpic(reserve.getWxpic());
        info.setYhpic(reserve.getYhpic());
        info.setBankcode(reserve.getBankcode());
        info.setNote(reserve.getNote());

        // Only "1" chooses offline payment; any other value, null included, goes to PayActivity,
        // since "1".equals tolerates null.
        if ("1".equals(reserve.getOfflinepay())) {
            if (offlineDialog == null) {
                offlineDialog = new OfflineDialog(this);
            }
            // The listener is set again on every success, so a reused dialog carries the newest
            // info.
            offlineDialog.setOnConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(ReserveActivity.this, UploadCredentialsActivity.class)
                            .putExtra("Reserve", info));
                    // On this path the screen closes only when the dialog's confirm is pressed.
                    finish();
                }
            });
            offlineDialog.show(info);
        } else {
            // The deposit is the whole amount: orderType "1" is a reservation.
            Intent intent = new Intent(this, PayActivity.class);
            // total and earnest are both the deposit amount.
            intent.putExtra("total", reserve.getDeposit());
            intent.putExtra("earnest", reserve.getDeposit());
            intent.putExtra("orderNumber", reserve.getO_sn());
            intent.putExtra("orderType", "1");
            startActivity(intent);
            // Finishing after starting PayActivity removes the form from the back stack.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView(this);
    }
}
