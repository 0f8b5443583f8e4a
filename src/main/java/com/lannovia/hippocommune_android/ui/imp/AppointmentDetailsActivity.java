/*
 * Shows one appointment's details and lets the user go on to reserve a room of the same model.
 * onCreate reads orderID and modelID from the intent and, if the user is logged in, asks the
 * presenter for the details. updateDetails fills the cards and then requests the rooms for that
 * house. updateRoomList feeds those rooms into a RoomListPop that shares this activity's list.
 * Choosing a room in the pop opens ReserveActivity through the intent made in onReserve. The root
 * stays invisible until the first closeLoading.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.mine.AppointmentDetailsRes;
import com.lannovia.hippocommune_android.model.api.bean.model.GetModelMessageRes;
import com.lannovia.hippocommune_android.model.db.UserInfoModel;
import com.lannovia.hippocommune_android.presenter.imp.AppointmentDetailsPresenter;
import com.lannovia.hippocommune_android.ui.IAppointmentDetailsView;
import com.lannovia.hippocommune_android.view.SimpleTextCard;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.pop.NormalDialog;
import com.lannovia.hippocommune_android.view.pop.RoomListPop;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约详情页面V
 */

public class AppointmentDetailsActivity extends LoadingActivity implements IAppointmentDetailsView {

    @BindView(R.id.activity_appointment_details)
    RelativeLayout rootRelative;
    @BindView(R.id.top_layout_activity_appointment_details)
    TopLayout topLayout;
    @BindView(R.id.text_content_message_activity_appointment_details)
    TextView messageText;
    @BindView(R.id.card_appointment_time_activity_appointment_details)
    SimpleTextCard cardAppointmentTime;
    @BindView(R.id.card_live_time_activity_appointment_details)
    SimpleTextCard cardLiveTime;
    @BindView(R.id.card_create_time_activity_appointment_details)
    SimpleTextCard cardCreateTime;
    @BindView(R.id.card_user_name_activity_appointment_details)
    SimpleTextCard cardUserName;
    @BindView(R.id.card_user_phone_activity_appointment_details)
    SimpleTextCard cardUserPhone;
    @BindView(R.id.card_user_industry_activity_appointment_details)
    SimpleTextCard cardUserIndustry;
    @BindView(R.id.card_manager_name_activity_appointment_details)
    SimpleTextCard cardManagerName;
    @BindView(R.id.card_manager_phone_activity_appointment_details)
    SimpleTextCard cardManagePhone;

    @BindView(R.id.text_project_and_model_type_activity_appointment_details)
    TextView projectText;
    @BindView(R.id.text_direction_activity_appointment_details)
    TextView directionText;
    @BindView(R.id.text_area_activity_appointment_details)
    TextView areaText;
    @BindView(R.id.text_price_activity_appointment_details)
    TextView priceText;
    @BindView(R.id.image_room_picture_activity_appointment_details)
    ImageView modelImage;

    /**
     * The same list instance is handed to RoomListPop, so the pop sees every change made here.
     */
    private ArrayList<GetModelMessageRes.RoomMessage> roomList;
    private AppointmentDetailsPresenter presenter;
    private RoomListPop roomListPop;
    /**
     * Built in onReserve and read by the pop's confirm listener, which adds the roomID extra to
     * it.
     */
    private Intent skipIntent;
    /**
     * True only until the first closeLoading, so the hidden-root state applies to the first load
     * alone.
     */
    private boolean isFirstIn = true;
    private String modelID;
    private NormalDialog normalDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_details);
        ButterKnife.bind(AppointmentDetailsActivity.this);

        presenter = new AppointmentDetailsPresenter(this);

        if (isFirstIn) {
            // The page stays hidden so empty cards do not show before the first details arrive.
            rootRelative.setVisibility(View.INVISIBLE);
        }

        initView();

        String orderID = getIntent().getStringExtra("orderID");
        modelID = getIntent().getStringExtra("modelID");
        // The missing-extra check only throws in dev builds. Otherwise a null ID goes on to the
        // presenter.
        if (PandaApp.isDev() && (TextUtils.isEmpty(orderID) || TextUtils.isEmpty(modelID))) {
            throw new AssertionError("no intent with orderID or modelID");
        }

        // 获取预约详情信息
        if (PandaApp.isLogin()) {
            // The requests chain: the details response leads to updateDetails, which requests the
            // room list, which leads to updateRoomList.
            presenter.getAppointmentDetails(orderID);
        } else {
            needLogin();
        }
    }

    private void initView() {
        initTopLayout();
        initRoomList();
    }

    private void initTopLayout() {
        topLayout.init(this);
    }

    private void initRoomList() {
        roomList = new ArrayList<>();
        // The pop is created once over the empty list, and later results refill that same list.
        roomListPop = new RoomListPop(this, roomList);
        roomListPop.setOnConfirmClickListener(new RoomListPop.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(@Nullable GetModelMessageRes.RoomMessage room) {
                // A null room ends the confirm without navigating.
                if (room == null) {
                    return;
                }

                String roomID = room.getId();
                skipIntent.putExtra("roomID", roomID);
                startActivity(skipIntent);
            }
        });
    }

    @OnClick(R.id.btn_reserve_activity_appointment_details)
    public void onReserve() {
        if (PandaApp.isLogin()) {
            String isBind = UserInfoModel.getUserInfo().getIs_bind_cert();
            // The pop is shown before skipIntent is assigned. That is safe because the confirm
            // listener runs on a later click, after this method has set the intent.
            roomListPop.showPicker();

            skipIntent = new Intent(this, ReserveActivity.class);
        } else {
            needLogin();
        }
    }

    @OnClick(R.id.plate_room_information_activity_appointment_details)
    public void onRoomClick() {
        // Opens the model page using the modelID from the intent, not anything from the loaded
        // details.
        Intent intent = new Intent(this, ModelDetailsActivity.class);
        intent.putExtra("modelID", modelID);
        startActivity(intent);
    }

    @Override
    public void updateDetails(@NonNull AppointmentDetailsRes.AppointmentDetails details) {
        // The response holds three parts, reservation, house and manager, and each is read without
        // a null check.
        AppointmentDetailsRes.AppointmentDetails.AppointmentData appointment = details.getReserve();
        AppointmentDetailsRes.AppointmentDetails.ModelData model = details.getHouse_data();
        AppointmentDetailsRes.AppointmentDetails.ManagerData manager = details.getPro_manager();

        // 预约信息
        cardAppointmentTime.setContent(appointment.getReserve_date());
        cardLiveTime.setContent(appointment.getIn_date());
        cardCreateTime.setContent(appointment.getInputtime());

        messageText.setText(appointment.getMessage());

        // 用户信息
        cardUserName.setContent(appointment.getUname());
        cardUserPhone.setContent(appointment.getPhone());
        cardUserIndustry.setContent(appointment.getIndusty());

        // 管家信息
        cardManagerName.setContent(manager.getManager_name());
        cardManagePhone.setContent(manager.getManager_phone());

        // 房型信息
        projectText.setText(String.format("%s %s", model.getProjects_title(), model.getHouse_number()));
        directionText.setText(model.getHousetype_code());
        // The area is put into the symbol_area string pattern, not shown as a bare number.
        areaText.setText(getString(R.string.symbol_area, model.getArea()));
        priceText.setText(model.getQuarter_rental());
        Glide.with(this).load(model.getPic_img()).asBitmap().into(modelImage);

        // 获取房间信息
        presenter.getRoomList(appointment.getHouse_id());
    }

    @Override
    public void updateRoomList(@NonNull List<GetModelMessageRes.RoomMessage> rooms) {
        // The list is cleared and refilled rather than replaced, because RoomListPop keeps a
        // reference to this exact list.
        roomList.clear();
        roomList.addAll(rooms);
        roomListPop.updateView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView(this);
    }

    @Override
    public void closeLoading() {
        // Every load ends with closeLoading, but only the first one reveals the page. After that
        // isFirstIn is false and the room-list load leaves visibility alone.
        super.closeLoading();
        if (isFirstIn) {
            rootRelative.setVisibility(View.VISIBLE);
            isFirstIn = false;
        }
    }
}
