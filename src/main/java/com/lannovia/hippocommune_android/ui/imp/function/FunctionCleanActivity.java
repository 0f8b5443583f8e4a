/*
 * Books a cleaning visit. For a logged-in user the presenter loads the form and calls back
 * initForm, which fills the contact cards, the address list and a new date picker. The user picks
 * a date, then a room through AddressListActivity, and that result shows the room's count and
 * price for the date. onCommitClick checks the fields and sends them with the chosen room, project
 * and goroom values. commitSuccess then either opens the pay screen or shows the success dialog,
 * and dismissing that dialog closes the screen. The top-bar menu opens a dialog that dials the
 * manager once CALL_PHONE is granted.
 */
package com.lannovia.hippocommune_android.ui.imp.function;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.ResponseCode;
import com.lannovia.hippocommune_android.model.api.bean.function.Address;
import com.lannovia.hippocommune_android.model.api.bean.function.CleanInitRes;
import com.lannovia.hippocommune_android.model.api.bean.order.CleanReserveOrder;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.imp.FunctionCleanPresenter;
import com.lannovia.hippocommune_android.ui.IFunctionCleanView;
import com.lannovia.hippocommune_android.ui.imp.PayActivity;
import com.lannovia.hippocommune_android.ui.imp.PermissionActivity;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.util.TextVerification;
import com.lannovia.hippocommune_android.view.SimpleEditCard;
import com.lannovia.hippocommune_android.view.SimpleTextCard;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.pop.AppointmentTimePicker;
import com.lannovia.hippocommune_android.view.pop.CallManagerDialog;
import com.lannovia.hippocommune_android.view.pop.TipDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Function保洁
 */
public class FunctionCleanActivity extends PermissionActivity implements IFunctionCleanView, CallManagerDialog.CallPhone
{
    private final static String TAG = "FunctionCleanActivity";
    /** 选择地址 **/
    private final static int REQUEST_ADDRESS_LIST = 0;
    /**
     * onActivityResult uses this code to tell the pay screen apart from REQUEST_ADDRESS_LIST. A
     * RESULT_OK from the pay screen shows the success dialog.
     */
    private final static int REQUEST_PAY = 1;

    /** 当前的状态 **/
    public final static int TIME_STATUS_CLEAN = 3;

    @BindView(R.id.top_layout_activity_function_clean)
    TopLayout topLayout;
    @BindView(R.id.make_appointment_activity_function_clean)
    LinearLayout makeAppointment;
    @BindView(R.id.card_time_activity_function_clean)
    SimpleTextCard cardTime;
    @BindView(R.id.card_address_activity_function_clean)
    SimpleTextCard cardAddress;
    @BindView(R.id.card_contact_person_activity_function_clean)
    SimpleEditCard cardContactPerson;
    @BindView(R.id.card_contact_phone_activity_function_clean)
    SimpleEditCard cardContactPhone;
    @BindView(R.id.edit_leave_message)
    EditText messageEdit;
    @BindView(R.id.card_radiobtn_yes_activity_function_clean)
    RadioButton cardRadiobtnYes;
    @BindView(R.id.card_radiobtn_contact_activity_function_clean)
    RadioButton cardRadiobtnContact;

    @BindView(R.id.card_cleannum_activity_function_clean)
    TextView cardCleannum;
    @BindView(R.id.card_cleanprize_activity_function_clean)
    TextView cardCleanprize;

    /**
     * Shown either when a booking opens no pay screen or when the pay screen returns RESULT_OK.
     * Its dismiss listener finishes the activity, so closing it in any way ends this screen.
     */
    private TipDialog successDialog;
    /**
     * Null until initForm runs. Each later initForm call replaces it with a new picker built on
     * dateList and timeList.
     */
    private AppointmentTimePicker timePicker;
    private List<String> dateList;
    private List<String> timeList;
    /**
     * Cleared and refilled by initForm, then passed whole to AddressListActivity each time an
     * address is chosen.
     */
    private ArrayList<Address> addressList;
    private CallManagerDialog callManagerDialog;

    private FunctionCleanPresenter presenter;

    /** 记录选择的房间号 **/
    private String selectRoomID;
    /**
     * Set together with selectRoomID from the Address returned by AddressListActivity, and sent
     * with the form. Both stay null until an address result arrives.
     */
    private String selectProjectID;
    //是否执行找客房内的公共保洁
    private String goroom = "1";
    /**
     * call() stores the number here before asking for permission, because dialing happens later in
     * the grant callback, which reads this field.
     */
    private String mPhoneNumber;

    /**
     * Per-room, per-date count and price table, taken from initForm. It stays null if the server
     * omits data_num, and the address result then leaves the count and price empty.
     */
    private JsonObject datanum;

    @Override
    protected View getBackgroundView()
    {
        return findViewById(R.id.view_background);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_function_clean);
        // Binding must come before initView, since initView uses topLayout and the cards, which
        // are null until this call.
        ButterKnife.bind(this);

        // The presenter answers through the IFunctionCleanView methods below (initForm, loadError,
        // commitSuccess) and is detached in onDestroy.
        presenter = new FunctionCleanPresenter(this);
        initView();

        // The form is only loaded for a logged-in user. Otherwise timePicker stays null, and
        // tapping the time card does nothing.
        if (PandaApp.isLogin())
        {
            presenter.initCleanForm();
        }
        else needLogin();
    }

    private void initView()
    {
        initDialog();

        initTopLayout();

        initCard();

        initTimePicker();
    }

    private void initDialog()
    {
        // 预约成功提示弹窗
        successDialog = new TipDialog(this);
        successDialog.setOnDismissListener(new DialogInterface.OnDismissListener()
        {
            @Override
            public void onDismiss(DialogInterface dialog)
            {
                finish();
            }
        });

        //管家电话弹窗
        callManagerDialog = new CallManagerDialog(this, this);
    }

    private void initTopLayout()
    {
        topLayout.init(this);
        topLayout.setMenuImage(R.mipmap.call_gray, 38, 36, 30);
        topLayout.setOnMenuClick(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The menu does nothing unless a non-blank manager_phone is cached, so the call
                // dialog never opens without a number.
                String managerPhone = AppCacheModel.getValue("manager_phone");
                if (managerPhone != null && managerPhone.trim().length() > 0)
                {
                    callManagerDialog.setPhoneNumber(managerPhone);
                    callManagerDialog.show();
                }
            }
        });
    }

    private void initCard()
    {
        addressList = new ArrayList<>();

        cardAddress.setChooseClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // An address can only be chosen after a date, because the address result reads the
                // date from the time card to look up count and price. Blank text or the choose
                // placeholder counts as no date.
                String time = cardTime.getText();
                if (time == null || time.trim().length() <= 0
                        || time.trim().equals(getString(R.string.text_choose_activity_function_clean)))
                    MakeToast.create(FunctionCleanActivity.this, R.string.text_title_date_pop_activity_function_clean);
                else
                {
                    Intent intent = new Intent(FunctionCleanActivity.this, AddressListActivity.class);
                    intent.putParcelableArrayListExtra("addressList", addressList);
                    startActivityForResult(intent, REQUEST_ADDRESS_LIST);
                }
            }
        });
    }

    private void initTimePicker()
    {
        dateList = new ArrayList<>();
        timeList = new ArrayList<>();
        // timePicker is created later in initForm, so these listeners do nothing until the form
        // data has arrived.
        cardTime.setChooseClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (timePicker != null) timePicker.showPicker();
            }
        });
    }

    /**
     * cardTime also gets a choose listener in initTimePicker. Both paths open the same picker, and
     * both do nothing while it is null.
     */
    @OnClick(R.id.card_time_activity_function_clean)
    public void onChooseDate()
    {
        if (timePicker != null) timePicker.showPicker();
    }

    @OnClick(R.id.make_appointment_activity_function_clean)
    public void onCommitClick()
    {
        // The checks run in order: date, address, contact person, phone presence, then phone
        // format. The first one that fails shows its toast and returns, so nothing is sent.
        if (PandaApp.isLogin())
        {
            String time = cardTime.getText();
            if (time == null || time.trim().length() <= 0
                    || time.trim().equals(getString(R.string.text_choose_activity_function_clean)))
            {
                MakeToast.create(this, R.string.text_title_date_pop_activity_function_clean);
                return;
            }

            String address = cardAddress.getText();
            // The address card counts as empty when it is blank or when its text equals the
            // empty-address message itself.
            if (address == null || address.trim().length() <= 0
                    || address.trim().equals(getString(R.string.toast_address_is_empty_activity_function_clean)))
            {
                MakeToast.create(this, R.string.toast_address_is_empty_activity_function_clean);
                return;
            }

            String person = cardContactPerson.getContent();
            if (person == null || person.trim().length() <= 0)
            {
                MakeToast.create(this, R.string.toast_contact_person_is_empty_activity_function_clean);
                return;
            }
            String phone = cardContactPhone.getContent();
            // A phone made only of spaces is not empty to TextUtils.isEmpty, so it is left for
            // isPhoneNumber to reject or accept.
            if (TextUtils.isEmpty(phone))
            {
                MakeToast.create(this, R.string.toast_contact_phone_is_empty_activity_function_clean);
                return;
            } else if (!TextVerification.isPhoneNumber(phone))
            {
                MakeToast.create(this, R.string.toast_phone_illegal);
                return;
            }
            // The leave-message text is sent as is; it may be empty and is not checked.
            String message = messageEdit.getText().toString();

            // selectProjectID and selectRoomID come from the last address result. goroom is "1"
            // unless the contact button was the last one tapped.
            presenter.commitCleanForm(time, selectProjectID, selectRoomID, address, person, phone, message,goroom);
        } else needLogin();
    }

    @OnClick(R.id.card_radiobtn_yes_activity_function_clean)
    public void onRadiobtnYesClick() {
        // Each handler unchecks the other button by hand, so at most one stays checked and goroom
        // follows the last button tapped.
        cardRadiobtnContact.setChecked(false);
        goroom = "1";
    }
    @OnClick(R.id.card_radiobtn_contact_activity_function_clean)
    public void onRadiobtnYesContact() {
        cardRadiobtnYes.setChecked(false);
        goroom = "0";
    }

    @Override
    public void initForm(CleanInitRes.CleanInit data)
    {
        // A null data_num keeps any table stored by an earlier call rather than clearing it.
        if (data.getData_num()!=null){
            datanum= data.getData_num();
        }

        String person = data.getUinfo().getRealname();
        String phone = data.getUinfo().getMobile();
        List<String> date = data.getDate_arr();
        List<String> time = data.getTime_arr();
        // The lists are cleared and refilled in place. A room list with duplicates is copied as it
        // comes.
        addressList.clear();
        addressList.addAll(data.getRoom_data());

        cardContactPerson.setContent(person);
        cardContactPhone.setContent(phone);
        dateList.clear();
        dateList.addAll(date);
        timeList.clear();
        timeList.addAll(time);
        // A new picker is built on every call, so a repeated initForm drops the old picker and its
        // confirm listener.
        timePicker = new AppointmentTimePicker(this, dateList, timeList, TIME_STATUS_CLEAN);
        timePicker.setTitle(R.string.text_title_date_pop_activity_function_clean);
        timePicker.setOnConfirmClickListener(new AppointmentTimePicker.OnConfirmClickListener()
        {
            @Override
            public void onConfirmClick(String date, String time, String status)
            {
                // Only the date argument is written to the card; the time and status arguments are
                // not used.
                cardTime.setContent(date);
            }
        });
        timePicker.updateView();
    }

    @Override
    public void loadError(String code, String error)
    {
        // Only the arrears code gets a response here: a dialog whose button finishes the screen.
        // This method ignores every other code.
        if (ResponseCode.REQUEST_ARREARS.getCode().equals(code))
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(error);
            builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialogInterface, int i)
                {
                    finish();
                }
            });

            AlertDialog dialog = builder.create();
            // Touching outside the dialog does not close it, which leaves its button as the way
            // out.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    @Override
    public void commitSuccess(CleanReserveOrder result)
    {
        // When sussmsg is "1", the pay screen gets the order number, type and total, and its
        // RESULT_OK later shows the success dialog. Any other value, null included, shows the
        // dialog at once.
        if ("1".equals(result.getSussmsg()))
        {
            Intent intent = new Intent(this, PayActivity.class);
            intent.putExtra("orderNumber", result.getO_sn());
            intent.putExtra("orderType", result.getO_type());
            intent.putExtra("total", result.getTotal_amount());
            startActivityForResult(intent, REQUEST_PAY);
        }
        else successDialog.show();
    }

    @Override
    public void call(String phoneNumber)
    {
        mPhoneNumber = phoneNumber;

        // CallManagerDialog calls this method. Request code 161 ties this request to the
        // @PermissionYes(161) and @PermissionNo(161) handlers below, and a rationale dialog is
        // shown when the system asks for one.
        AndPermission.with(this)
                .requestCode(161)
                .permission(Manifest.permission.CALL_PHONE)
                .rationale(new RationaleListener()
                {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale)
                    {
                        AndPermission.rationaleDialog(FunctionCleanActivity.this, rationale).show();
                    }
                })
                .send();
    }

    private void callWhenPermissionSuccess()
    {
        // The call dialog is closed before dialing. The number dialed is the one given to the
        // latest call().
        callManagerDialog.dismiss();

        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mPhoneNumber));
        startActivity(intent);
    }

    @PermissionYes(161)
    public void requestPermissionSuccess(List<String> list)
    {
        callWhenPermissionSuccess();
    }

    @PermissionNo(161)
    public void requestPermissionFail(List<String> list)
    {
        // A denial leads somewhere only when it is permanent: then a dialog points the user to the
        // app settings. A plain denial does nothing, and the call dialog stays open.
        if (AndPermission.hasAlwaysDeniedPermission(FunctionCleanActivity.this, list))
        {
            AndPermission.defaultSettingDialog(FunctionCleanActivity.this, 176)
                    .setTitle(R.string.title_dialog)
                    .setMessage(R.string.dialog_permission_denied_need_call)
                    .setPositiveButton(R.string.confirm)
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // AndPermission needs the result passed on here, or the annotated 161 handlers are never
        // run.
        AndPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored. Backing out of the pay screen therefore leaves
        // this screen open without the success dialog.
        if (resultCode == RESULT_OK)
        {
            switch (requestCode)
            {
                case REQUEST_ADDRESS_LIST:
                    // The chosen Address fills the card and sets the room and project ids that
                    // onCommitClick sends.
                    Address address = data.getParcelableExtra("address");
                    cardAddress.setContent(address.getRoom_num());
                    selectRoomID = address.getRooms_id();
                    selectProjectID = address.getProjects_id();

                    // The table is looked up by room id and then by the part of the time card
                    // before the first space. For example, with time "2018-05-01 am" and room
                    // "12", it reads datanum["12"]["2018-05-01"]. Without a table or an entry
                    // there, both cards are left empty.
                    JsonObject room = datanum == null ? null : datanum.getAsJsonObject(selectRoomID);
                    JsonObject arr = room == null ? null : room.getAsJsonObject(cardTime.getContentText().split(" ")[0]);
                    // Both values are read as strings and wrapped in fixed text. For example,
                    // cleannum "2" and cleanprice "30" show 本月第2次 and 30元.
                    cardCleannum.setText(arr == null ? "" : "本月第"+arr.get("cleannum").getAsString()+"次");
                    cardCleanprize.setText(arr == null ? "" : arr.get("cleanprice").getAsString()+"元");
                    break;
                case REQUEST_PAY:
                    successDialog.show();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Releases this view from the presenter created in onCreate.
        presenter.detachView(this);
    }
}
