/*
 * Runs a repair booking screen where the user picks a room address and a fault type from list
 * screens, picks a time from a dialog, adds photos and a message, and submits through
 * FunctionFixPresenter. onCreate binds the views, wires the listeners and asks the presenter for
 * form data. The view callbacks initFixForm, getSeliceTime, commitSuccess and loadError receive
 * the presenter's results. The address choice sets projectID, which the time card needs before it
 * can query times. A phone menu opens a call dialog, and the call itself waits for the CALL_PHONE
 * permission under request code 161.
 */
package com.lannovia.hippocommune_android.ui.imp.function;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.AddFixPictureAdapter;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.ResponseCode;
import com.lannovia.hippocommune_android.model.api.bean.function.FixInitRes;
import com.lannovia.hippocommune_android.model.api.bean.function.SimpleRoom;
import com.lannovia.hippocommune_android.model.api.bean.function.TimeInfo;
import com.lannovia.hippocommune_android.model.bean.SimpleTextBean;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.imp.FunctionFixPresenter;
import com.lannovia.hippocommune_android.ui.IFunctionFixView;
import com.lannovia.hippocommune_android.ui.imp.ModifyImageActivity;
import com.lannovia.hippocommune_android.ui.imp.PhotoActivity;
import com.lannovia.hippocommune_android.ui.imp.SimpleTextListActivity;
import com.lannovia.hippocommune_android.util.DisplayUtils;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.util.PreferenceHelper;
import com.lannovia.hippocommune_android.view.ItemDivider;
import com.lannovia.hippocommune_android.view.PFRegularEditText;
import com.lannovia.hippocommune_android.view.SimpleTextCard;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.dialog.SelectTimeDialogV2;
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
 * 维修 页
 */
public class FunctionFixActivity extends PhotoActivity implements IFunctionFixView, CallManagerDialog.CallPhone {
    /**
     * Log tag used by updateImage.
     */
    private static final String CLASS_NAME = FunctionFixActivity.class.getSimpleName();//类名
    private static final String TAG = "FunctionFixActivity";
    /**
     * Request code for opening a photo in ModifyImageActivity. Its result reaches the default
     * branch of onActivityResult here and is handled only by the superclass.
     */
    private static final int ADD_PICTURE = 0;
    /**
     * The two list-screen request codes tell onActivityResult whether a returned "select" bean is
     * a room or a fault type.
     */
    private static final int REQUEST_CHOOSE_ADDRESS = 32;
    private static final int REQUEST_CHOOSE_TYPE = 33;
    public static final int TIME_STATUS_FIX = 1;
    private CallManagerDialog callManagerDialog;
    /**
     * Holds the number between call() and the permission result, which arrives later through
     * callWhenPermissionSuccess.
     */
    private String mPhoneNumber;
    @BindView(R.id.top_layout_activity_function_fix)
    TopLayout topLayout;
    @BindView(R.id.card_address_activity_function_fix)
    SimpleTextCard cardAddress;
    @BindView(R.id.card_type_activity_function_fix)
    SimpleTextCard cardType;
    @BindView(R.id.edit_leave_message)
    PFRegularEditText editMessage;
    @BindView(R.id.recycler_upload_picture)
    RecyclerView rcUpLoadPicture;
    @BindView(R.id.card_time_activity_function_fix)
    SimpleTextCard cardTime;
    /**
     * The adapter holds this same list instance, so adding a path and calling notifyDataSetChanged
     * shows the photo. The list is also read by position for editing and sent whole with the form.
     */
    private ArrayList<String> bitmapSrcList;
    private AddFixPictureAdapter adapter;
    private TipDialog successDialog;
    private FunctionFixPresenter presenter;
    //时间
    private SelectTimeDialogV2 selectTimeDialogV2;
    private List<String> dateList;
    private String project_id;
    //房间地址
    private String projectID = "";
    /**
     * Room entries shown in the address list screen. Each entry's extra carries the room's project
     * id.
     */
    private ArrayList<SimpleTextBean> roomList;
    private String roomID;
    //故障类型
    private ArrayList<SimpleTextBean> facilitiesList;
    private String facilitiesID;
    //偏好设置
    private PreferenceHelper preferenceHelper;

    @Override
    protected View getBackgroundView() {
        return this.findViewById(R.id.view_background);
    }

    /**
     * The views are bound before initView runs because initView uses them. initView also creates
     * the lists that initFixForm later clears and fills.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_function_fix);
        ButterKnife.bind(this);
        presenter = new FunctionFixPresenter(this);
        initView();

        // A user who is not logged in gets needLogin instead of a form load.
        if (PandaApp.isLogin()) {
            presenter.initForm();
        } else {
            needLogin();
        }
    }

    /**
     * initDialog runs last, but callManagerDialog is only read inside the menu click, which cannot
     * happen before this method returns.
     */
    private void initView() {
        initTopLayout();
        initUploadPicture();
        initTimePicker();
        initRoomAddress();
        initFacilities();
        initDialog();

        cardTime.setChooseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Times are fetched per project, so an address must be chosen first. projectID
                // comes from the chosen room's extra.
                if (TextUtils.isEmpty(projectID)) {
                    showToast("请选择服务地址");
                    return;
                }
                presenter.getTimeSelect(projectID);
            }
        });
    }

    /**
     * 标题栏
     */
    private void initTopLayout() {
        topLayout.init(this);
        topLayout.setMenuImage(R.mipmap.call_gray, 38, 36, 30);
        topLayout.setOnMenuClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The call dialog opens only when a non-blank manager_phone is cached. Otherwise
                // the menu tap does nothing.
                String managerPhone = AppCacheModel.getValue("manager_phone");
                if (managerPhone != null && managerPhone.trim().length() > 0) {
                    callManagerDialog.setPhoneNumber(managerPhone);
                    callManagerDialog.show();
                }
            }
        });
    }

    /**
     * 上传图片
     */
    private void initUploadPicture() {
        setSaveEnable(false);

        bitmapSrcList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rcUpLoadPicture.setLayoutManager(manager);
        // The adapter gets the same bitmapSrcList instance, so later appends in updateImage show
        // up without handing over a new list.
        adapter = new AddFixPictureAdapter(this, bitmapSrcList);
        rcUpLoadPicture.setAdapter(adapter);
        ItemDivider divider = new ItemDivider();
        divider.setDividerColor(getResources().getColor(R.color.white));
        divider.setDividerWidth((int) DisplayUtils.convertPixel(this, 22));
        rcUpLoadPicture.addItemDecoration(divider);

        adapter.setOnItemClickListener(new AddFixPictureAdapter.OnItemClickListener() {
            @Override
            public void onAddClickListener() {
                // Tapping the add tile starts the PhotoActivity permission and pick flow, which
                // ends in updateImage.
                needPhotoPermission();
            }

            @Override
            public void onImageClickListener(int position) {
                Intent intent = new Intent(FunctionFixActivity.this, ModifyImageActivity.class);
                intent.putExtra("skipFrom", ModifyImageActivity.class.getSimpleName());
                intent.putExtra("title",
                        getString(R.string.text_title_fix_activity_modify_image));
                // Sends the stored path of the tapped photo. The position indexes bitmapSrcList
                // directly.
                intent.putExtra("imageUrl", bitmapSrcList.get(position));
                startActivityForResult(intent, ADD_PICTURE);
            }
        });
    }

    /**
     * 初始化时间选择器
     */
    private void initTimePicker() {
        // Only creates the list. initFixForm fills it.
        dateList = new ArrayList<>();
    }

    /**
     * 初始化房间地址
     */
    private void initRoomAddress() {
        roomList = new ArrayList<>();
        cardAddress.setChooseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FunctionFixActivity.this, SimpleTextListActivity.class);
                intent.putExtra("title",
                        getString(R.string.text_address_card_activity_function_fix));
                // Sends the current roomList, which is empty if the form data has not arrived yet
                // or had no rooms.
                intent.putExtra("list", roomList);
                startActivityForResult(intent, REQUEST_CHOOSE_ADDRESS);
            }
        });
    }

    /**
     * 初始化故障类型
     */
    private void initFacilities() {
        facilitiesList = new ArrayList<>();
        cardType.setChooseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FunctionFixActivity.this, SimpleTextListActivity.class);
                intent.putExtra("title",
                        getString(R.string.text_type_card_activity_function_fix));
                intent.putExtra("list", facilitiesList);
                startActivityForResult(intent, REQUEST_CHOOSE_TYPE);
            }
        });
    }

    /**
     * 提交成功弹窗
     */
    private void initDialog() {
        successDialog = new TipDialog(this);
        // Any dismissal closes the screen. This includes the automatic dismiss one second after a
        // successful submit.
        successDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                FunctionFixActivity.this.finish();
            }
        });

        // Passes this activity as the CallPhone callback, so the dialog's call request lands in
        // call().
        callManagerDialog = new CallManagerDialog(this, this);
    }

    /**
     * 提交预约
     */
    @OnClick(R.id.make_appointment_activity_function_fix)
    public void onCommitClick() {
        // The checks run in order: address, then time, then type. Each rejects null, blank or
        // placeholder text and stops at the first failure. For example, with an address chosen and
        // time still showing the placeholder, only the time toast appears and type is never
        // checked.
        String address = cardAddress.getText();
        if (address == null || address.trim().length() <= 0
                || address.equals(getString(R.string.text_choose_activity_function_fix))) {
            MakeToast.create(this, R.string.toast_choose_address_activity_function_fix);
            return;
        }
        String time = cardTime.getText();
        if (time == null || time.trim().length() <= 0
                || time.equals(getString(R.string.text_choose_activity_function_fix))) {
            MakeToast.create(this, R.string.toast_choose_time_activity_function_fix);
            return;
        }
        String type = cardType.getText();
        if (type == null || type.trim().length() <= 0
                || type.equals(getString(R.string.text_choose_activity_function_fix))) {
            MakeToast.create(this, R.string.toast_choose_type_activity_function_fix);
            return;
        }
        // The message may be empty; it is not validated.
        String leaveMessage = editMessage.getText().toString();
        if (PandaApp.isLogin()) {
            // Sends the card texts together with projectID and roomID from the address pick,
            // facilitiesID from the type pick, and all photo paths.
            presenter.commitFixForm(time, projectID, roomID, address, facilitiesID, leaveMessage, bitmapSrcList);
        } else {
            needLogin();
        }
    }

    /**
     * These overrides answer PhotoActivity's compress, crop and square queries with true and limit
     * each selection to one image.
     */
    @Override
    protected boolean isNeedCompress() {
        return true;
    }

    @Override
    protected boolean isNeedCrop() {
        return true;
    }

    @Override
    protected boolean isNeedSquare() {
        return true;
    }

    @Override
    protected int getMaxSelectCount() {
        return 1;
    }

    @Override
    public void updateImage(@NonNull ArrayList<String> imagePath) {
        // An empty result is logged and adds nothing.
        if (imagePath.size() == 0) {
            Log.e(CLASS_NAME, "something is wrong, do you ever seen such bull shit log?");
            return;
        }

        // Only the first path is taken, which matches the one-image limit. Each call appends, so
        // photos accumulate across picks.
        bitmapSrcList.add(imagePath.get(0));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks leave the earlier choices untouched.
        if (resultCode == Activity.RESULT_OK) {
            SimpleTextBean bean;
            switch (requestCode) {
                case REQUEST_CHOOSE_ADDRESS:    // 房间地址
                    if (data != null) {
                        bean = data.getParcelableExtra("select");
                        roomID = bean.getId();
                        // The room's extra holds its project id, as set in initFixForm. Picking
                        // another room replaces the projectID used for time queries and
                        // submission.
                        projectID = bean.getExtra();
                        cardAddress.setContent(bean.getText());
                    }
                    break;
                case REQUEST_CHOOSE_TYPE:   // 故障类型
                    if (data != null) {
                        bean = data.getParcelableExtra("select");
                        facilitiesID = bean.getId();
                        cardType.setContent(bean.getText());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void initFixForm(@NonNull FixInitRes.FixInit initData) {
        // 获取第一个房间的项目id
        if (initData.getRoom_data() != null && initData.getRoom_data().size() > 0) {
            // Records the first room's project id when any rooms exist.
            project_id = initData.getRoom_data()
                    .get(0).getProjects_id();
        }

        // 可预约时间
        dateList.clear();
        dateList.addAll(initData.getDate_arr());

        // 房间列表
        List<SimpleRoom> roomData = initData.getRoom_data();
        // Both lists are replaced only when the new data is non-empty. A null or empty reply keeps
        // the previous entries.
        if (roomData != null && roomData.size() > 0) {
            roomList.clear();
            for (SimpleRoom room : roomData) {
                SimpleTextBean item = new SimpleTextBean();
                item.setId(room.getId());
                item.setText(room.getRoom_num());
                item.setType("room");
                // The extra carries the project id that onActivityResult reads back into
                // projectID.
                item.setExtra(room.getProjects_id());
                roomList.add(item);
            }
        }

        // 故障类型
        List<FixInitRes.FixInit.SimpleText> facilities = initData.getFacilities();
        if (facilities != null && facilities.size() > 0) {
            facilitiesList.clear();
            for (FixInitRes.FixInit.SimpleText facility : facilities) {
                SimpleTextBean item = new SimpleTextBean();
                item.setId(facility.getId());
                item.setText(facility.getName());
                item.setType("facilities");
                facilitiesList.add(item);
            }
        }
    }

    @Override
    public void getSeliceTime(List<TimeInfo.DataBean> listBean) {
        // Builds a new dialog from the returned slots on every query. The chosen slot's time
        // string becomes the card text that submit reads.
        selectTimeDialogV2 = new SelectTimeDialogV2(this, listBean);
        selectTimeDialogV2.setOnSelectTimeClickListener(new SelectTimeDialogV2.SelectTimeClick() {
            @Override
            public void onSelectTime(TimeInfo.DataBean timeStr) {
                cardTime.setContent(timeStr.getTime());
            }
        });

        selectTimeDialogV2.show();
    }

    @Override
    public void call(String phone) {
        // Stores the number, then requests CALL_PHONE under code 161 and shows AndPermission's
        // rationale dialog when asked. The outcome arrives in the @PermissionYes(161) or
        // @PermissionNo(161) method.
        mPhoneNumber = phone;
        AndPermission.with(this)
                .requestCode(161)
                .permission(Manifest.permission.CALL_PHONE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(FunctionFixActivity.this, rationale).show();
                    }
                })
                .send();
    }

    private void callWhenPermissionSuccess() {
        callManagerDialog.dismiss();
        // ACTION_CALL dials directly rather than opening the dialer, which is why CALL_PHONE is
        // requested first.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mPhoneNumber));
        startActivity(intent);
    }

    @PermissionYes(161)
    public void requestCallPermissionSuccess(List<String> grantPermissions) {
        callWhenPermissionSuccess();
    }

    @PermissionNo(161)
    public void requestCallPermissionFail(List<String> deniedPermissions) {
        // The settings dialog, with request code 176, appears only when the permission is
        // permanently denied. A plain denial does nothing.
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            AndPermission.defaultSettingDialog(this,
                    176)
                    .setTitle(R.string.title_dialog)
                    .setMessage(R.string.dialog_permission_denied_need_call)
                    .setPositiveButton(R.string.confirm)
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        }
    }

    /**
     * Results for request code 160 are passed on to PhotoActivity's handlers.
     */
    @PermissionYes(160)
    public void requestPhotoPermissionSuccess(List<String> grantPermissions) {
        super.requestPermissionSuccess(grantPermissions);
    }

    @PermissionNo(160)
    public void requestPhotoPermissionFail(List<String> deniedPermissions) {
        super.requestPermissionFail(deniedPermissions);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result to AndPermission is what lets it call the annotated Yes/No methods
        // above.
        AndPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void commitSuccess() {
        // Shows the tip, then dismisses it after 1000 ms. That dismissal triggers the listener set
        // in initDialog and finishes the activity.
        successDialog.show();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                successDialog.dismiss();
            }
        }, 1000);
    }

    @Override
    public void loadError(String code, String msg) {
        // Only the arrears code is handled here; other error codes produce nothing in this method.
        // The dialog ignores outside touches, and its button closes the screen.
        if (ResponseCode.REQUEST_ARREARS.getCode().equals(code)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(msg);
            builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    FunctionFixActivity.this.finish();
                }
            });
            AlertDialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this view from the presenter after the activity is torn down.
        presenter.detachView(this);
    }
}
