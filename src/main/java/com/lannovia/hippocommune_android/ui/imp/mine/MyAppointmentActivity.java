/*
 * Lists the user's appointments with refresh and cursor-based paging, opens an appointment's
 * details, and starts a room reservation from an entry. The list reloads from the start in every
 * onResume. Reserving spans several callbacks: onReserve requests the house's rooms and prepares
 * skipIntent, updateRoomList fills and shows the room picker, and the picker's confirm adds the
 * chosen room id and launches ReserveActivity. Paging uses lastID, the cursor handed back with
 * each page.
 */
package com.lannovia.hippocommune_android.ui.imp.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.AppointmentListAdapter;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.mine.MyAppointmentRes;
import com.lannovia.hippocommune_android.model.api.bean.model.GetModelMessageRes;
import com.lannovia.hippocommune_android.model.db.UserInfoModel;
import com.lannovia.hippocommune_android.presenter.imp.MyAppointmentPresenter;
import com.lannovia.hippocommune_android.ui.IMyAppointmentView;
import com.lannovia.hippocommune_android.ui.imp.AppointmentDetailsActivity;
import com.lannovia.hippocommune_android.ui.imp.LoadingActivity;
import com.lannovia.hippocommune_android.ui.imp.ReserveActivity;
import com.lannovia.hippocommune_android.util.DisplayUtils;
import com.lannovia.hippocommune_android.view.ItemDivider;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.pop.NormalDialog;
import com.lannovia.hippocommune_android.view.pop.RoomListPop;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 我的预约
 */
public class MyAppointmentActivity extends LoadingActivity implements IMyAppointmentView {

    @BindView(R.id.top_layout_activity_list)
    TopLayout topLayout;
    @BindView(R.id.recycler_activity_list)
    SwipeRecyclerView rcAppointmentList;

    private MyAppointmentPresenter presenter;
    private ArrayList<MyAppointmentRes.AppointmentRecord> appointmentList;
    private AppointmentListAdapter appointmentListAdapter;
    /**
     * Cursor from the last loaded page, passed on by load-more; onResume and refresh pass null
     * instead, so they start again from the beginning.
     */
    private String lastID;

    private NormalDialog normalDialog;

    /**
     * Set in onReserve and finished with the room id when a room is confirmed, so it carries state
     * between those callbacks.
     */
    private Intent skipIntent;
    /**
     * Same list instance the room picker is built with; updateRoomList refills it in place.
     */
    private ArrayList<GetModelMessageRes.RoomMessage> roomList;
    private RoomListPop roomListPop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        presenter = new MyAppointmentPresenter(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passing null drops the saved cursor, so coming back to this screen always reloads from
        // the first page.
        presenter.getMyAppointmentList(null);
    }

    private void initView() {
        initTopLayout();
        initSwipe();
        initRentList();
        initRoomList();
    }

    private void initTopLayout() {
        topLayout.init(this);
        topLayout.setTitle(R.string.text_title_activity_my_appointment);
    }

    private void initSwipe() {
        rcAppointmentList.getSwipeRefreshLayout().setColorSchemeResources(R.color.colorPrimary);
    }

    private void initRentList() {
        appointmentList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcAppointmentList.getRecyclerView().setLayoutManager(layoutManager);
        appointmentListAdapter = new AppointmentListAdapter(this, appointmentList);
        rcAppointmentList.setAdapter(appointmentListAdapter);
        appointmentListAdapter.setOnItemClickListener(new AppointmentListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, MyAppointmentRes.AppointmentRecord modelDetail) {
                Intent intent = new Intent(MyAppointmentActivity.this, AppointmentDetailsActivity.class);
                // The details screen gets the appointment id as "orderID" and its house id as
                // "modelID".
                intent.putExtra("orderID", modelDetail.getId());
                intent.putExtra("modelID", modelDetail.getHouse_id());
                startActivity(intent);
            }

            @Override
            public void onReserve(int position, MyAppointmentRes.AppointmentRecord modelDetail) {
                // Users who are not logged in get needLogin and no room request.
                if (PandaApp.isLogin()) {
                    // the certification state is read but does not gate the reservation
                    "1".equals(UserInfoModel.getUserInfo().getIs_bind_cert());
                    // skipIntent is rebuilt on every reserve tap, so a room confirmed later goes
                    // into a fresh intent with no room extra from an earlier attempt.
                    presenter.getRoomList(modelDetail.getHouse_id());
                    skipIntent = new Intent(MyAppointmentActivity.this, ReserveActivity.class);
                } else {
                    needLogin();
                }
            }
        });
        rcAppointmentList.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                presenter.getMyAppointmentList(null);
            }

            @Override
            public void onLoadMore() {
                // Load-more continues from the cursor saved by the most recent onRefreshData or
                // onUpdateData.
                presenter.getMyAppointmentList(lastID);
            }
        });
        rcAppointmentList.setRefreshing(true);
        // 设置列表间隔
        ItemDivider itemDecoration = new ItemDivider();
        itemDecoration.setDividerColor(getResources().getColor(R.color.transparent));
        itemDecoration.setDividerWidth((int) DisplayUtils.convertPixel(MyAppointmentActivity.this, 22));
        rcAppointmentList.getRecyclerView().addItemDecoration(itemDecoration);
        // The empty view reuses the shared empty-list layout with this screen's own hint text.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_list, null, false);
        TextView textView = (TextView) emptyView.findViewById(R.id.text_description_view_empty_list);
        textView.setText(R.string.text_blank_hint_activity_my_appointment);
        rcAppointmentList.setEmptyView(emptyView);
    }

    private void initRoomList() {
        roomList = new ArrayList<>();
        roomListPop = new RoomListPop(this, roomList);
        roomListPop.setOnConfirmClickListener(new RoomListPop.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(@Nullable GetModelMessageRes.RoomMessage selectRoom) {
                // A null selection does nothing, so confirming without a room leaves the user on
                // this screen.
                if (selectRoom != null) {
                    String roomID = selectRoom.getId();
                    skipIntent.putExtra("roomID", roomID);
                    startActivity(skipIntent);
                }
            }
        });
    }

    @Override
    public void onRefreshData(List<MyAppointmentRes.AppointmentRecord> list, String lastID) {
        // Rows and cursor are replaced together, so the next load-more continues right after this
        // first page.
        appointmentList.clear();
        appointmentList.addAll(list);
        appointmentListAdapter.notifyDataSetChanged();
        this.lastID = lastID;
    }

    @Override
    public void onUpdateData(List<MyAppointmentRes.AppointmentRecord> list, String lastID) {
        // Appends the page and advances the cursor: after a first page with cursor A, load-more
        // with A adds the next rows and stores their cursor for the following request.
        appointmentList.addAll(list);
        appointmentListAdapter.notifyDataSetChanged();
        this.lastID = lastID;
        rcAppointmentList.stopLoadingMore();
    }

    @Override
    public void onNoMoreData() {
        rcAppointmentList.stopLoadingMore();
        rcAppointmentList.onNoMore("-- 无更多数据 --");
    }

    @Override
    public void onComplete() {
        // Only turns off the refresh spinner; load-more is finished in onUpdateData and
        // onNoMoreData.
        if (rcAppointmentList.getSwipeRefreshLayout().isRefreshing()) {
            rcAppointmentList.getSwipeRefreshLayout().setRefreshing(false);
        }
    }

    @Override
    public void updateRoomList(@NonNull List<GetModelMessageRes.RoomMessage> list) {
        // Refilled in place because roomListPop holds this list; updateView runs before showPicker
        // so the picker shows the new rooms.
        roomList.clear();
        roomList.addAll(list);
        roomListPop.updateView();
        roomListPop.showPicker();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases this activity from the presenter created in onCreate once the screen is
        // destroyed.
        presenter.detachView(this);
    }
}
