/*
 * Form for topping up a utility bill for a room in a chosen project, paid through PayActivity. On
 * start, PayOtherBillPresenter loads the projects into mRoomList through initForm. Tapping the
 * project card opens LiveOtherBillRoomListActivity with that list, and the returned room sets
 * projcet_id and the displayed name. Commit checks login and the three fields, then asks for
 * confirmation in a NormalDialog. It then sends the room number, projcet_id and amount through the
 * presenter. commitSuccess opens PayActivity, and a successful payment result closes this screen.
 * A separate call-manager flow requests the CALL_PHONE permission through AndPermission with code
 * 161 before dialing.
 */
package com.lannovia.hippocommune_android.ui.imp.function;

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
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.mine.BillCommitRes;
import com.lannovia.hippocommune_android.model.bean.OtherPayBillProjectBean;
import com.lannovia.hippocommune_android.presenter.imp.PayOtherBillPresenter;
import com.lannovia.hippocommune_android.ui.IPayOtherBillView;
import com.lannovia.hippocommune_android.ui.imp.LoginActivity;
import com.lannovia.hippocommune_android.ui.imp.PayActivity;
import com.lannovia.hippocommune_android.ui.imp.PermissionActivity;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.view.SimpleEditCard;
import com.lannovia.hippocommune_android.view.SimpleTextCard;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.pop.CallManagerDialog;
import com.lannovia.hippocommune_android.view.pop.NormalDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.ArrayList;
import java.util.List;

/**
 * ================================================
 * 功能 --> 其他项目生活缴费
 * ================================================
 */
public class FunctionOtherLiveBillActivity extends PermissionActivity implements IPayOtherBillView, CallManagerDialog.CallPhone {
    /**
     * Request codes used to tell the results of the two child activities apart in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_PAY = 0;
    private static final int REQUEST_CODE_ROOM_LIST = 1;

    private PayOtherBillPresenter presenter;

    @BindView(R.id.top_layout_activity_function_live_bill)
    TopLayout topLayout;

    @BindView(R.id.card_text_room_name_activity_function_live_bill)
    SimpleTextCard cardRoomName;

    @BindView(R.id.card_edit_number_activity_function_live_bill)
    SimpleEditCard cardNumber;

    @BindView(R.id.card_edit_amount_activity_function_live_bill)
    SimpleEditCard cardAmount;

    @BindView(R.id.image_electric_icon_activity_function_live_bill)
    ImageView ivElectricity;

    @BindView(R.id.image_water_icon_activity_function_live_bill)
    ImageView ivWater;

    @BindView(R.id.text_electric_activity_function_live_bill)
    TextView tvElectricity;

    @BindView(R.id.text_water_activity_function_live_bill)
    TextView tvWater;

    private CallManagerDialog callManagerDialog;
    /**
     * Stays null until initForm runs, and the project card ignores taps until then.
     */
    private ArrayList<OtherPayBillProjectBean.DataBean> mRoomList;
    private NormalDialog normalDialog;
    private String mPhoneNumber;
    /**
     * Set just before the watcher's own setText call, so the re-entered afterTextChanged only
     * moves the cursor and skips stripping the text again.
     */
    private boolean notWatch = false;

    private String payType = "5";
    /**
     * Chosen project id, set only from the room-list result; it is sent to commitBill as is,
     * including null if nothing was picked.
     */
    private String projcet_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_live_bill);
        ButterKnife.bind(this);

        presenter = new PayOtherBillPresenter(this);
        presenter.initPayBill();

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
                    Intent intent = new Intent(FunctionOtherLiveBillActivity.this, LiveOtherBillRoomListActivity.class);
                    intent.putParcelableArrayListExtra("roomList", mRoomList);
                    startActivityForResult(intent, REQUEST_CODE_ROOM_LIST);
                }
            }
        });
        // Overrides the number-only type set earlier so a decimal point can be typed into the
        // amount.
        cardAmount.getEditTextView().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        final EditText editText = cardAmount.getEditTextView();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 由下方 setText 触发时只把光标移到末尾
                if (notWatch) {
                    notWatch = false;
                    Selection.setSelection(s, s.length());
                    return;
                }

                // 去掉金额开头多余的 0
                String goodMsg = s.toString();
                // Worked cases for the stripping below. "007" has no dot and drops zeros while
                // longer than one character, giving "7". "00.5" drops zeros while the dot sits
                // past index 1, giving "0.5". "0" is left unchanged. An empty field skips all of
                // this.
                if (!TextUtils.isEmpty(goodMsg)) {
                    if (goodMsg.contains(".")) {
                        while (goodMsg.indexOf(".") > 1 && goodMsg.startsWith("0")) {
                            goodMsg = goodMsg.substring(1);
                        }
                    } else {
                        while (goodMsg.length() > 1 && goodMsg.startsWith("0")) {
                            goodMsg = goodMsg.substring(1);
                        }
                    }
                    // setText runs on every non-empty edit, even when nothing was stripped. The
                    // flag stops this from recursing, and the re-entered call puts the cursor at
                    // the end.
                    notWatch = true;
                    editText.setText(goodMsg);
                }
            }

        });
    }

    private void initTopLayout() {
        topLayout.init(this);
    }


    @OnClick(R.id.linear_pay_water_bill_activity_function_live_bill)
    public void onPayWater() {
        // Water payment is not supported here, so a tap only shows a non-cancelable notice and
        // leaves the electricity selection as it was.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(R.string.toast_not_support_function);
        builder.setPositiveButton(R.string.text_confirm_button_dialog_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @OnClick(R.id.linear_pay_electric_bill_activity_function_live_bill)
    public void onPayElectricity() {
        // Marks electricity as the selected bill type and swaps the icons and colors so that water
        // appears unselected.
        payType = "5";
        ivWater.setImageResource(R.mipmap.water_gray);
        tvWater.setTextColor(getResources().getColor(R.color.textDark));

        ivElectricity.setImageResource(R.mipmap.electric_green);
        tvElectricity.setTextColor(getResources().getColor(R.color.colorPrimary));
    }


    @OnClick(R.id.other_commit_activity_function_live_bill)
    public void onCommitClick() {
        // A user who is not logged in is sent to LoginActivity instead, and no checks run.
        if (PandaApp.isLogin()) {
            final String roomName = cardRoomName.getContentText();
            final String number = cardNumber.getContent();
            final String amount = cardAmount.getContent();

            // The project name is set only together with projcet_id when a room comes back from
            // the list screen. The checks run in order, and only the first failure is shown.
            if (TextUtils.isEmpty(roomName)) {
                MakeToast.create(this, "请选择所在项目");
                return;
            }

            if (TextUtils.isEmpty(number)) {
                MakeToast.create(this, "请填写房间号");
                return;
            }

            // The amount must have at least one non-space character; the text is sent as entered,
            // without parsing.
            if (amount == null || amount.trim().length() <= 0) {
                MakeToast.create(this, R.string.hint_input_amount_activity_function_live_bill);
                return;
            }

            // The dialog is built once and reused for later commits.
            if (normalDialog == null) {
                normalDialog = new NormalDialog(this);
                normalDialog.setButton(R.string.cancel, R.string.confirm);
            }
            normalDialog.show("充值提醒", "您确定要为" + roomName + "房间充值吗？", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the values captured when commit was tapped, so edits made while the
                    // dialog is open are not sent.
                    presenter.commitBill(number, projcet_id, amount);
                }
            });
        } else {
            MakeToast.create(this, R.string.toast_not_login_yet);
            startActivity(new Intent(FunctionOtherLiveBillActivity.this, LoginActivity.class));
        }
    }


    @Override
    public void initForm(@NonNull ArrayList<OtherPayBillProjectBean.DataBean> roomList) {
        mRoomList = roomList;
    }

    @Override
    public void commitSuccess(@NonNull BillCommitRes.BillCommit commitRes) {
        // The presenter's commit result supplies the order number, sub-type and total for the
        // payment screen, whose result comes back under REQUEST_CODE_PAY.
        Intent intent = new Intent(this, PayActivity.class);
        intent.putExtra("orderType", "5");
        intent.putExtra("subType", commitRes.getO_type());
        intent.putExtra("total", commitRes.getTotal_amount());
        intent.putExtra("orderNumber", commitRes.getO_sn());
        startActivityForResult(intent, REQUEST_CODE_PAY);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this view from the presenter so results arriving after destruction are not
        // delivered to a dead activity.
        presenter.detachView(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the form keeps its current values.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_PAY:
                    // A successful payment ends the form.
                    finish();
                    break;
                case REQUEST_CODE_ROOM_LIST:
                    if (data != null) {
                        OtherPayBillProjectBean.DataBean room = data.getParcelableExtra("room");
                        if (room != null) {
                            // projcet_id and the displayed name are updated together; a result
                            // missing "room" leaves both unchanged.
                            projcet_id = room.getId();
                            String roomDes = room.getProjects_title();
                            cardRoomName.setContent(roomDes);
                        }
                    }
                    break;
            }
        }
    }


    @Override
    public void call(String number) {
        // Stored so the number is still available when the permission result arrives later through
        // requestPermissionSuccess.
        mPhoneNumber = number;
        // Code 161 must match the @PermissionYes and @PermissionNo methods below, since
        // AndPermission routes the result by that code.
        AndPermission.with(this)
                .requestCode(161)
                .permission("android.permission.CALL_PHONE")
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(FunctionOtherLiveBillActivity.this, rationale).show();
                    }
                })
                .send();
    }


    /**
     * ACTION_CALL dials at once and needs CALL_PHONE, so this runs only from the
     * permission-granted callback.
     */
    private void callWhenPermissionSuccess() {
        callManagerDialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mPhoneNumber));
        startActivity(intent);
    }

    @PermissionYes(161)
    public void requestPermissionSuccess(List<String> grantPermissions) {
        callWhenPermissionSuccess();
    }

    @PermissionNo(161)
    public void requestPermissionFail(List<String> deniedPermissions) {
        // A plain denial does nothing. Only a permanent denial opens the dialog that points the
        // user to system settings, with request code 176.
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            AndPermission.defaultSettingDialog(this, 176)
                    .setTitle(R.string.title_dialog)
                    .setMessage(R.string.dialog_permission_denied_need_camera_and_SDCard)
                    .setPositiveButton(R.string.confirm)
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwarding the result lets AndPermission call the annotated 161 methods above; without
        // it neither callback would run.
        AndPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);

    }

}
