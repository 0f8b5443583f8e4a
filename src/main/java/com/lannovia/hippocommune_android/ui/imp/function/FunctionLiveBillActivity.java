/*
 * Lets a logged-in user pick a room, enter an amount and pay an electricity bill, and can also
 * send a switch-on request for the chosen room. onCreate asks the presenter for the room list,
 * which arrives through initForm. The room picker's result then sets room_id, projcet_id and the
 * room and meter cards. Committing a bill opens PayActivity with the order the presenter returns,
 * and a successful payment closes this screen. A separate call-phone path requests the CALL_PHONE
 * permission through AndPermission before dialling.
 */
package com.lannovia.hippocommune_android.ui.imp.function;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.ResponseCode;
import com.lannovia.hippocommune_android.model.api.bean.function.BillInit;
import com.lannovia.hippocommune_android.model.api.bean.mine.BillCommitRes;
import com.lannovia.hippocommune_android.presenter.imp.PayBillPresenter;
import com.lannovia.hippocommune_android.ui.IPayBillView;
import com.lannovia.hippocommune_android.ui.imp.LoginActivity;
import com.lannovia.hippocommune_android.ui.imp.PayActivity;
import com.lannovia.hippocommune_android.ui.imp.PermissionActivity;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.view.SimpleEditCard;
import com.lannovia.hippocommune_android.view.SimpleTextCard;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.pop.CallManagerDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能 账单页
 */
public class FunctionLiveBillActivity extends PermissionActivity implements IPayBillView, CallManagerDialog.CallPhone {

    /**
     * Request codes that tell the payment and room-picker results apart in onActivityResult.
     */
    private final static int REQUEST_CODE_PAY = 0;
    private final static int REQUEST_CODE_ROOM_LIST = 1;

    @BindView(R.id.top_layout_activity_function_live_bill)
    TopLayout topLayout;

    @BindView(R.id.image_electric_icon_activity_function_live_bill)
    ImageView ivElectricity;

    @BindView(R.id.text_electric_activity_function_live_bill)
    TextView tvElectricity;

    @BindView(R.id.image_water_icon_activity_function_live_bill)
    ImageView ivWater;

    @BindView(R.id.text_water_activity_function_live_bill)
    TextView tvWater;

    @BindView(R.id.card_edit_number_activity_function_live_bill)
    SimpleTextCard cardNumber;

    @BindView(R.id.card_text_room_name_activity_function_live_bill)
    SimpleTextCard cardRoomName;

    @BindView(R.id.card_edit_amount_activity_function_live_bill)
    SimpleEditCard cardAmount;

    private PayBillPresenter presenter;
    private CallManagerDialog callManagerDialog;
    private String mPhoneNumber;
    /**
     * Set just before the amount watcher rewrites the text, so the pass triggered by that rewrite
     * only moves the cursor instead of reprocessing.
     */
    private boolean notWatch = false;
    /**
     * Sent to initPayBill and commitBill. "5" is the only value assigned in this class, matching
     * the "5" orderType passed to PayActivity.
     */
    private String  payType = "5";

    /**
     * Null until initForm runs, and the room card ignores clicks until then.
     */
    private ArrayList<BillInit> mRoomList;
    /**
     * room_id and projcet_id are set only from the room picker's result, and the switch-on action
     * needs both.
     */
    private String room_id;//房间id
    private String projcet_id;//项目id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_function_live_bill);
        ButterKnife.bind(this);
        presenter = new PayBillPresenter(this);
        // Loads the room list asynchronously; initForm stores it when it arrives.
        presenter.initPayBill(payType);

        initView();
    }

    private void initView() {
        initTopLayout();

        cardAmount.getEditTextView().setInputType(InputType.TYPE_CLASS_NUMBER);
        callManagerDialog = new CallManagerDialog(this, this);

        cardRoomName.setChooseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRoomList != null) {
                    Intent intent = new Intent(FunctionLiveBillActivity.this, LiveBillRoomListActivity.class);
                    intent.putParcelableArrayListExtra("roomList", mRoomList);
                    startActivityForResult(intent, REQUEST_CODE_ROOM_LIST);
                }
            }
        });
        // Replaces the integer-only input type set earlier, so a decimal point can be typed.
        cardAmount.getEditTextView().setInputType(
                InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        final EditText editText = cardAmount.getEditTextView();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The pass caused by setText below: clear the flag and put the cursor at the end,
                // because setText resets it.
                if (notWatch) {
                    notWatch = false;
                    Selection.setSelection(editable, editable.length());
                    return;
                }
                String obj = editable.toString();
                if (!TextUtils.isEmpty(obj)) {
                    // Strips leading zeros only while the dot is past index 1, so "00.5" becomes
                    // "0.5" and stops there because the dot now sits at index 1.
                    if (obj.contains(".")) {
                        while (obj.indexOf(".") > 1 && obj.startsWith("0")) {
                            obj = obj.substring(1);
                        }
                    } else {
                        // Without a dot, leading zeros are stripped down to one digit: "007"
                        // becomes "7", and "0" stays "0".
                        while (obj.length() > 1 && obj.startsWith("0")) {
                            obj = obj.substring(1);
                        }
                    }
                    // The text is rewritten on every non-empty change, even when nothing was
                    // stripped, so the cursor always ends up at the end.
                    notWatch = true;
                    editText.setText(obj);
                }
            }
        });
    }


    private void initTopLayout() {
        topLayout.init(this);
        topLayout.setMenuText(R.string.hezha,
                getResources().getColor(R.color.black),
                30, 30);
        topLayout.setOnMenuClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both ids come only from the room picker, so the request is blocked until a room
                // has been chosen.
                if (room_id != null && projcet_id != null) {
                    presenter.HeZha(room_id,projcet_id);
                } else {
                    Toast.makeText(FunctionLiveBillActivity.this, "请选择房间", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @OnClick(R.id.relative_water)
    public void onPayWater() {
       // Water payment is not offered; a modal dialog says so, and payType and the icons stay as
       // they were.
       AlertDialog.Builder builder = new AlertDialog.Builder(this);
       builder.setCancelable(false);
       builder.setTitle(R.string.toast_not_support_function);
       builder.setPositiveButton(R.string.text_confirm_button_dialog_confirm, new DialogInterface.OnClickListener() {
       @Override
       public void onClick(DialogInterface dialog, int which) {
           dialog.dismiss();
       }});
       builder.create().show();
    }

    @OnClick(R.id.relative_electricity)
    public void onPayElectricity() {
        // Selects electricity and colours its icon and label as active, with water shown as
        // inactive.
        payType = "5";
        ivWater.setImageResource(R.mipmap.water_gray);
        tvWater.setTextColor(getResources().getColor(R.color.textDark));
        ivElectricity.setImageResource(R.mipmap.electric_green);
        tvElectricity.setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    @OnClick(R.id.btn_commit_activity_function_live_bill)
    public void onCommitClick() {
        if (PandaApp.isLogin()) {
            // The room card's text stands in for "room chosen"; the meter number from cardNumber
            // goes to the presenter along with the amount.
            String project = cardRoomName.getContentText();
            String number = cardNumber.getText();
            String content = cardAmount.getContent();

            if (TextUtils.isEmpty(project)) {
                MakeToast.create(FunctionLiveBillActivity.this,
                        R.string.hint_choose_room_number_activity_function_live_bill);
                return;
            }
            if (content == null ||
                    content.trim().length() <= 0) {
                MakeToast.create(this, R.string.hint_input_amount_activity_function_live_bill);
                return;
            }
            // The presenter replies through commitSuccess, or through loadError on failure.
            presenter.commitBill(payType, content, number);
        } else {
            MakeToast.create(this, R.string.toast_not_login_yet);
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    /**
     * 其他缴费
     */
    @OnClick(R.id.text_other_commit_activity_function_live_bill)
    public void onOtherCommitClick() {
        if (PandaApp.isLogin()) {
            startActivity(new Intent(this, FunctionOtherLiveBillActivity.class));
        } else {
            MakeToast.create(this, R.string.toast_not_login_yet);
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    @Override
    public void initForm(@NonNull ArrayList<BillInit> roomList) {
        mRoomList = roomList;
    }

    @Override
    public void loadError(String code, String message) {
        // Only the arrears code gets a dialog here; other error codes show nothing from this
        // method.
        if (ResponseCode.REQUEST_ARREARS.getCode().equals(code)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(message);
            builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            AlertDialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    @Override
    public void commitSuccess(@NonNull BillCommitRes.BillCommit commitInfo) {
        // PayActivity needs the order number, total and subtype from the committed bill; RESULT_OK
        // from it is handled under REQUEST_CODE_PAY.
        Intent intent = new Intent(this, PayActivity.class);
        intent.putExtra("orderType", "5");
        intent.putExtra("subType",commitInfo.getO_type());
        intent.putExtra("total", commitInfo.getTotal_amount());
        intent.putExtra("orderNumber", commitInfo.getO_sn());
        startActivityForResult(intent, REQUEST_CODE_PAY);
    }

    @Override
    public void HeZhaSuccess(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void HeZhaError(String msg) {
        Toast.makeText(this, "合闸失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // A successful payment closes the bill screen.
                case REQUEST_CODE_PAY:
                    finish();
                    break;

                case REQUEST_CODE_ROOM_LIST:
                    if (data != null) {
                        BillInit billInit = data.getParcelableExtra("room");
                        if (billInit != null) {
                            Log.d("TAG", "Rooms_num：" + billInit.getRooms_num() );
                            Log.d("TAG", "projcet_id：" + billInit.getProjects_id() );
                            Log.d("TAG", "meter_number：" + billInit.getMeter_number());
                            Log.d("TAG", "type：" + billInit.getType());
                            Log.d("TAG", "Room_num：" + billInit.getRoom_num());
                            // Rooms_num is kept as room_id for the switch-on request, while
                            // Room_num is only shown on the card.
                            room_id = billInit.getRooms_num();
                            projcet_id = billInit.getProjects_id();
                            cardRoomName.setContent(billInit.getRoom_num());
                            cardNumber.setContent(billInit.getMeter_number());
                        }
                    }
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void call(String mPhone) {
        // The number is stored because dialling happens later, in the permission-granted callback.
        mPhoneNumber = mPhone;
        // Request code 161 ties this request to the @PermissionYes(161) and @PermissionNo(161)
        // handlers below.
        AndPermission.with(this)
                .requestCode(161)
                .permission(Manifest.permission.CALL_PHONE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int i, Rationale rationale) {
                        AndPermission.rationaleDialog(FunctionLiveBillActivity.this, rationale).show();
                    }
                })
                .send();
    }

    private void callWhenPermissionSuccess() {
        callManagerDialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mPhoneNumber));
        startActivity(intent);
    }

    @PermissionYes(161)
    public void requestPermissionSuccess(List<String> grantList) {
        callWhenPermissionSuccess();
    }

    @PermissionNo(161)
    public void requestPermissionFail(List<String> deniedList) {
        // The settings dialog, with request code 176, appears only when the user has permanently
        // denied the permission; an ordinary denial does nothing.
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedList)) {
            AndPermission.defaultSettingDialog(this, 176)
                    .setTitle(R.string.title_dialog)
                    .setMessage(R.string.dialog_permission_denied_need_camera_and_SDCard)
                    .setPositiveButton(R.string.confirm)
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwarding to AndPermission is what makes the annotated grant and deny handlers run.
        AndPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the view so later presenter callbacks do not reach the destroyed activity.
        presenter.detachView(this);
    }
}
