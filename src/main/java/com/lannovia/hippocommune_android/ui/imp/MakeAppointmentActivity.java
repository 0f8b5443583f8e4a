/*
 * Collects a rental appointment form (name, gender, phone, industry, appointment date, move-in
 * date and a message) and hands it to MakeAppointmentPresenter. onCreate builds the presenter, the
 * pickers and the gender checks, wires the card taps, and asks the presenter to load the form for
 * the modelID intent extra. The presenter answers through initForm, which prefills the user
 * fields, fills the date lists, builds the appointment picker and records projectID. The industry
 * comes back from IndustryListActivity through onActivityResult. onCommitClick checks the fields
 * in order and submits them, and commitSuccess then shows a colored confirm dialog whose confirm
 * button leaves the screen.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.rent.AppointmentInitRes;
import com.lannovia.hippocommune_android.presenter.imp.MakeAppointmentPresenter;
import com.lannovia.hippocommune_android.ui.IMakeAppointmentView;
import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;
import com.lannovia.hippocommune_android.util.MakeLog;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.view.SimpleCheck;
import com.lannovia.hippocommune_android.view.SimpleEditCard;
import com.lannovia.hippocommune_android.view.SimpleTextCard;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.pop.AppointmentTimePicker;
import com.lannovia.hippocommune_android.view.pop.ConfirmDialog;
import com.lannovia.hippocommune_android.view.pop.TimeListPop;

import java.util.ArrayList;
import java.util.List;

public class MakeAppointmentActivity extends BaseActivity
        implements IMakeAppointmentView {

    private static final String TAG = "MakeAppointmentActivity";

    /**
     * Request code for IndustryListActivity; onActivityResult acts only on this code.
     */
    private static final int REQUEST_CODE_INDUSTRY = 0x00;

    /**
     * Status value passed to AppointmentTimePicker when initForm builds it.
     */
    public static final int TIME_STATUS_MAKEAPPOINTMENT = 0x04;

    @BindView(R.id.top_layout_activity_make_appointment)
    TopLayout topLayout;
    @BindView(R.id.check_gender_male_activity_make_appointment)
    SimpleCheck checkMale;// 性别：男
    @BindView(R.id.check_gender_female_activity_make_appointment)
    SimpleCheck checkFemale;// 性别：女
    @BindView(R.id.card_name)
    SimpleEditCard nameCard;// 姓名
    @BindView(R.id.card_phone)
    SimpleEditCard phoneCard;// 电话
    @BindView(R.id.card_industry)
    SimpleTextCard industryCard;// 行业
    @BindView(R.id.card_appointment_time)
    SimpleTextCard appointmentTimeCard;// 预约时间
    @BindView(R.id.card_live_time)
    SimpleTextCard liveTimeCard;// 入住时间
    @BindView(R.id.edit_leave_message)
    EditText messageEdit;// 留言

    /**
     * Set only by onActivityResult; onCommitClick refuses to submit while it is empty, whatever
     * the industry card shows.
     */
    private String industryCode;// 行业代码
    /**
     * Filled from the form response in initForm and sent unchanged with the commit.
     */
    private String projectID;// 公寓id
    private String modelID;// 房型id
    /**
     * Stored by onCommitClick so that commitSuccess can put the chosen time into the dialog
     * message.
     */
    private String appointmentTime;

    /**
     * Backing lists for the two pickers; initPopup creates them once, and initForm later clears
     * and refills them in place, so they stay the same objects the pickers were built with.
     */
    private List<String> timeList;
    private List<String> appointmentDateList;
    private List<String> liveDateList;

    private MakeAppointmentPresenter presenter;
    private ConfirmDialog confirmDialog;
    private AppointmentTimePicker appointmentTimePicker;
    private TimeListPop liveTimePicker;

    @Override
    protected View getBackgroundView() {
        return findViewById(R.id.view_background);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_appointment);
        ButterKnife.bind(this);

        // The presenter must exist before initData asks it to load the form.
        presenter = new MakeAppointmentPresenter(this);

        // Order matters: initView creates liveTimePicker, which the listener set in initCtrl
        // calls, and initData starts the load whose answer, initForm, refills the lists initPopup
        // created.
        initView();
        initCtrl();
        initData();
    }

    private void initView() {
        initPopup();
        initTopLayout();
        initCheckGender();
    }

    private void initCtrl() {
        // Industry is chosen on a separate screen; its code and name come back through
        // onActivityResult.
        industryCard.setChooseClickListener(view -> startActivityForResult(new Intent(
                MakeAppointmentActivity.this, IndustryListActivity.class), REQUEST_CODE_INDUSTRY));
        // appointmentTimePicker exists only after initForm runs, so a tap before the form has
        // loaded does nothing.
        appointmentTimeCard.setChooseClickListener(view -> {
            if (appointmentTimePicker != null) {
                appointmentTimePicker.showPicker();
            }
        });
        // liveTimePicker exists from initPopup, but its date list stays empty until initForm
        // refills it.
        liveTimeCard.setChooseClickListener(view -> liveTimePicker.showPicker());
    }

    private void initData() {
        // 获取房型id
        modelID = getIntent().getStringExtra("modelID");
        // In dev builds an empty modelID aborts at once; otherwise the form is still requested
        // with whatever value arrived, possibly null.
        if (PandaApp.isDev() && TextUtils.isEmpty(modelID)) {
            throw new AssertionError("modelID is empty");
        }

        // 预约信息初始化
        presenter.initAppointmentForm(modelID);
    }

    private void initPopup() {
        confirmDialog = new ConfirmDialog(this);
        // Confirming the success dialog leaves the screen through onBackPressed.
        confirmDialog.setOnConfirmListener(view -> onBackPressed());

        timeList = new ArrayList<>();
        appointmentDateList = new ArrayList<>();
        liveDateList = new ArrayList<>();

        liveTimePicker = new TimeListPop(this, liveDateList);
        liveTimePicker.setTitle(R.string.text_card_title_live_in_time_activity_make_appointment);
        // The chosen move-in date is written straight to the card text, which onCommitClick later
        // reads back.
        liveTimePicker.setOnConfirmClickListener(liveTime -> liveTimeCard.setContent(liveTime));
    }

    private void initTopLayout() {
        topLayout.init(this);
        topLayout.setTitle(R.string.text_title_activity_make_appointment);
    }

    private void initCheckGender() {
        checkMale.setSingleCheck(true);
        checkFemale.setSingleCheck(true);

        // The two listeners make the checks mutually exclusive: checking one unchecks the other,
        // and a false notification does nothing.
        checkMale.setOnCheckedChangedListener(new SimpleCheck.OnCheckedChangedListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                if (isChecked) {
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

    /**
     * Tapping the row around a check selects it, and the listeners above then clear the other
     * check; initForm reuses these methods to apply the gender from the server.
     */
    @OnClick(R.id.linear_gender_male_activity_make_appointment)
    public void onMaleClick() {
        checkMale.setChecked(true);
    }

    @OnClick(R.id.linear_gender_female_activity_make_appointment)
    public void onFemaleClick() {
        checkFemale.setChecked(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results leave the previous industry untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_INDUSTRY: {// 选择行业子类
                    // A RESULT_OK without an intent is ignored.
                    if (data == null) return;
                    // 选择行业子类代码
                    industryCode = data.getStringExtra("industryCode");
                    // In dev builds a result without a code aborts; elsewhere an empty code is
                    // stored and onCommitClick will reject it.
                    if (PandaApp.isDev() && TextUtils.isEmpty(industryCode)) {
                        throw new AssertionError("industry code is empty");
                    }
                    // 选择行业子类名称
                    String industryName = data.getStringExtra("industryName");
                    industryCard.setContent(industryName);
                    break;
                }
            }
        }
    }

    /**
     * Checks the fields in the order name, gender, phone, industry, appointment time, move-in
     * time; the first missing one shows its toast and stops the method, so one tap shows at most
     * one toast.
     */
    @OnClick(R.id.text_commit_message)
    public void onCommitClick() {
        // 姓名
        String name = nameCard.getContent();
        if (TextUtils.isEmpty(name)) {
            MakeToast.create(this, R.string.hint_card_name_activity_make_appointment);
            return;
        }
        // 性别
        String gender = null;
        if (checkMale.isChecked()) {// 男
            gender = "1";
        } else if (checkFemale.isChecked()) {// 女
            gender = "2";
        }
        if (gender == null) {
            MakeToast.create(this, R.string.toast_gender_is_empty_make_appointment);
            return;
        }
        // 电话
        String phone = phoneCard.getContent();
        if (TextUtils.isEmpty(phone)) {
            MakeToast.create(this, R.string.hint_card_phone_activity_make_appointment);
            return;
        }
        // 所属行业
        if (TextUtils.isEmpty(industryCode)) {
            MakeToast.create(this, R.string.toast_industry_is_empty_make_appointment);
            return;
        }
        // 预约时间
        appointmentTime = appointmentTimeCard.getText();
        if (TextUtils.isEmpty(appointmentTime)
                || appointmentTime.equals(getString(R.string.text_choose_activity_make_appointment))) {
            MakeToast.create(this, R.string.toast_appointment_time_is_empty_make_appointment);
            return;
        }
        // 入住时间
        String liveTime = liveTimeCard.getText();
        if (TextUtils.isEmpty(liveTime) ||
                liveTime.equals(getString(R.string.text_choose_activity_make_appointment))) {
            MakeToast.create(this, R.string.toast_live_in_time_is_empty_activity_make_appointment);
            return;
        }

        // projectID is whatever initForm stored; the message is sent even when empty because it is
        // never checked.
        presenter.commitAppointmentForm(projectID, modelID,
                name, gender, phone, industryCode, appointmentTime, liveTime,
                messageEdit.getText().toString());
    }

    /**
     * Called by the presenter with the loaded form. A gender other than "1" or "2", or an empty
     * phone, only writes a verbose log; the rest of the form still loads.
     */
    @Override
    public void initForm(@NonNull final AppointmentInitRes.AppointmentInit appointmentInit) {
        // 个人信息
        AppointmentInitRes.AppointmentInit.UserInfo userInfo = appointmentInit.getUinfo();
        // 姓名
        nameCard.setContent(userInfo.getUname());
        // 性别
        String gender = userInfo.getSex();
        if ("1".equals(gender)) {// 男
            onMaleClick();
        } else if ("2".equals(gender)) {// 女
            onFemaleClick();
        } else {
            MakeLog.create(Log.VERBOSE, TAG, "initForm",
                    "wrong response", "gender is illegal");
        }
        // 电话号码
        String phone = userInfo.getPhone();
        phoneCard.setContent(phone);
        if (TextUtils.isEmpty(phone)) {
            MakeLog.create(Log.VERBOSE, TAG, "initForm",
                    "wrong response", "phone is illegal");
        }
        // 预约时间
        timeList.clear();
        timeList.addAll(appointmentInit.getTime_arr());
        appointmentDateList.clear();
        appointmentDateList.addAll(appointmentInit.getReserve_data());
        // The appointment picker is built here and not in initPopup, so each call replaces it with
        // a new picker over the refreshed lists.
        appointmentTimePicker = new AppointmentTimePicker(
                this, appointmentDateList, timeList, TIME_STATUS_MAKEAPPOINTMENT);
        appointmentTimePicker.setTitle(R.string.text_card_title_appointment_time_activity_make_appointment);
        appointmentTimePicker.setOnConfirmClickListener(
                (date, time, status) -> appointmentTimeCard.setContent(date));
        appointmentTimePicker.updateView();
        // 入住时间
        liveDateList.clear();
        liveDateList.addAll(appointmentInit.getIn_data());
        // liveDateList is the same object the picker was given in initPopup, refilled in place
        // before updateView.
        liveTimePicker.updateView();
        // 公寓id
        projectID = appointmentInit.getProjects_id();
    }

    @Override
    public void commitSuccess() {
        // Index 0 is the dialog title and index 1 the message, in the order
        // getAppointmentSpannable returns them.
        SpannableStringBuilder[] spannableStringBuildersArray = getAppointmentSpannable();
        confirmDialog.show(spannableStringBuildersArray[0], spannableStringBuildersArray[1]);
    }

    /**
     * Builds the title in the primary text color throughout, and the message, formatted with
     * appointmentTime, in three color runs: characters 0 to 2 primary, 2 to 24 accent, 24 to 32
     * primary. SpannableStringBuilder.setSpan rejects ranges past the end, so the formatted
     * message must be at least 32 characters long.
     */
    private SpannableStringBuilder[] getAppointmentSpannable() {
        // 获取颜色
        int primary = getResources().getColor(R.color.textPrimary);
        int accentColor = getResources().getColor(R.color.colorPrimary);
        // dialog标题
        String title = getString(R.string.text_tip_make_appointment_dialog);
        SpannableStringBuilder titleBuilder = new SpannableStringBuilder(title);
        titleBuilder.setSpan(new ForegroundColorSpan(primary),
                0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // dialog信息(预约时间)
        String message = getString(R.string.text_message_make_appointment_dialog, appointmentTime);
        SpannableStringBuilder messageBuilder = new SpannableStringBuilder(message);
        messageBuilder.setSpan(new ForegroundColorSpan(primary),
                0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageBuilder.setSpan(new ForegroundColorSpan(accentColor),
                2, 24, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageBuilder.setSpan(new ForegroundColorSpan(primary),
                24, 32, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return new SpannableStringBuilder[]{titleBuilder, messageBuilder};
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the presenter created in onCreate; the activity detaches itself as it is
        // destroyed.
        presenter.detachView(this);
    }
}
