/*
 * Lists the user's lock rooms and routes each row action. On create it shows the loading indicator
 * and requests the list from DoorLockListPresenter. getListInfo replaces mList, which the adapter
 * shares, and onComplete hides the indicator. An unlock tap either calls remoteUnlock directly
 * when the room's status is 0, or opens UnLockActivity for password entry. The other two buttons
 * open the change-password and set-password screens with the room's id. remoteUnlock results
 * return through getHomeData, which shows a success dialog only for retcode "0".
 */
package com.lannovia.hippocommune_android.ui.imp.lock;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.lock.DoorLockListRes;
import com.lannovia.hippocommune_android.presenter.imp.lock.DoorLockListPresenter;
import com.lannovia.hippocommune_android.presenter.imp.lock.LockPresenter;
import com.lannovia.hippocommune_android.ui.IDetailsView;
import com.lannovia.hippocommune_android.ui.ISimpleListView;
import com.lannovia.hippocommune_android.ui.imp.LoadingActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionOpenDoorActivity;
import com.lannovia.hippocommune_android.ui.imp.lock.adapter.UnLockRoomAdapter;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.pop.SuccessDialog;

import java.util.ArrayList;
import java.util.List;

public class UnlockRoomListActivity extends LoadingActivity implements ISimpleListView<List<DoorLockListRes.DataBean>>,
        IDetailsView<BaseResponse> {

    @BindView(R.id.top_layout_activity_list)
    TopLayout topLayout;
    @BindView(R.id.recycler_activity_list)
    SwipeRecyclerView recyclerView;
    private UnLockRoomAdapter unLockRoomAdapter;
    private List<DoorLockListRes.DataBean> mList = new ArrayList<>();
    private DoorLockListPresenter doorLockListPresenter;
    /**
     * The intent extra "type" is "1" for the "解锁" title; any other value, or none, gives "选择房间".
     * It is also passed to the adapter.
     */
    private String type;
    private LockPresenter lockPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        initView();
        // The adapter and its click listener exist before initPresenter fires the list request, so
        // getListInfo always finds the adapter ready.
        initPresenter();
    }

    private void initPresenter() {
        doorLockListPresenter = new DoorLockListPresenter(this);
        lockPresenter = new LockPresenter(this);
        // onComplete or onError closes the indicator when the list request ends.
        showLoading();
        doorLockListPresenter.doorLockList();
    }

    private void initView() {
        type = getIntent().getStringExtra("type");
        topLayout.init(this);
        if ("1".equals(type)) {
            topLayout.setTitle("解锁");
        } else {
            topLayout.setTitle("选择房间");
        }
        recyclerView.getSwipeRefreshLayout().setColorSchemeResources(R.color.colorPrimary);
        recyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        // Refresh and load-more are both off, so the list loads once each time the screen is
        // created.
        recyclerView.setRefreshEnable(false);
        recyclerView.setLoadMoreEnable(false);
        unLockRoomAdapter = new UnLockRoomAdapter(this, mList, type);
        recyclerView.setAdapter(unLockRoomAdapter);
        unLockRoomAdapter.setOnItemClickListener(new UnLockRoomAdapter.OnBtnClick() {
            @Override
            public void onUnLockClick(int position) {
                DoorLockListRes.DataBean dataBean = mList.get(position);
                // Status 0 unlocks at once; any other status sends the user to UnLockActivity with
                // the room's id to enter a code.
                if (dataBean.getStatus() == 0) {
                    // getHomeData or onError closes this indicator when the remote unlock answers.
                    showLoading();
                    lockPresenter.remoteUnlock(dataBean.getRooms_id());
                } else {
                    startActivity(new Intent(UnlockRoomListActivity.this, UnLockActivity.class)
                            .putExtra("room_id", dataBean.getRooms_id()));
                }
            }

            @Override
            public void onUpdatePwdClick(int position) {
                // position indexes mList directly, so it relies on the adapter's rows matching
                // mList order.
                DoorLockListRes.DataBean dataBean = mList.get(position);
                startActivity(new Intent(UnlockRoomListActivity.this, ChangePwdOneActivity.class)
                        .putExtra("room_id", dataBean.getRooms_id()));
            }

            @Override
            public void onSetPwdClick(int position) {
                DoorLockListRes.DataBean dataBean = mList.get(position);
                // Besides room_id, the mobile and showMobile values of the row are passed on to
                // SetPwdActivity.
                startActivity(new Intent(UnlockRoomListActivity.this, SetPwdActivity.class)
                        .putExtra("room_id", dataBean.getRooms_id())
                        .putExtra("mobile", dataBean.getMobile())
                        .putExtra("showMobile", dataBean.getShowMobile()));
            }
        });
    }

    @Override
    public void getListInfo(List<DoorLockListRes.DataBean> dataBeans) {
        // Clearing and refilling keeps the list object the adapter holds.
        mList.clear();
        mList.addAll(dataBeans);
        unLockRoomAdapter.notifyDataSetChanged();
    }

    @Override
    public void onComplete() {
        closeLoading();
    }

    @Override
    public void getHomeData(BaseResponse home) {
        // The indicator closes before retcode is checked, so a response other than "0" ends
        // silently with no dialog.
        closeLoading();
        if ("0".equals(home.getRetcode())) {
            new SuccessDialog(this).show(home.getSussmsg(), "", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(UnlockRoomListActivity.this, FunctionOpenDoorActivity.class);
                    // With CLEAR_TOP, an existing FunctionOpenDoorActivity in the task comes back
                    // to the front and the activities above it are finished.
                    intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void onError() {
        // Both presenters report to this activity, so a failure of either the list request or the
        // unlock closes the indicator here.
        closeLoading();
    }
}
