/*
 * Door-lock screen that either opens the door or sets or changes the lock password. The choice
 * depends on how many leased rooms the lock list returned. onCreate asks DoorLockListPresenter for
 * the list, and getListInfo replaces dataBeanList with the result. Every action reads
 * dataBeanList, including taps made before the list arrives. With no rooms the screen shows a
 * toast. With one room it acts on that room directly, branching on its status. With several rooms
 * it opens UnlockRoomListActivity with type "1" for unlock or "2" for password. A remote unlock
 * shows a loading indicator that getHomeData or onError closes.
 */
package com.lannovia.hippocommune_android.ui.imp.function;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.lock.DoorLockListRes;
import com.lannovia.hippocommune_android.presenter.imp.lock.DoorLockListPresenter;
import com.lannovia.hippocommune_android.presenter.imp.lock.LockPresenter;
import com.lannovia.hippocommune_android.ui.IDetailsView;
import com.lannovia.hippocommune_android.ui.ISimpleListView;
import com.lannovia.hippocommune_android.ui.imp.LoadingActivity;
import com.lannovia.hippocommune_android.ui.imp.WebActivity;
import com.lannovia.hippocommune_android.ui.imp.lock.ChangePwdOneActivity;
import com.lannovia.hippocommune_android.ui.imp.lock.SetPwdActivity;
import com.lannovia.hippocommune_android.ui.imp.lock.UnLockActivity;
import com.lannovia.hippocommune_android.ui.imp.lock.UnLockRecordActivity;
import com.lannovia.hippocommune_android.ui.imp.lock.UnlockRoomListActivity;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.pop.SuccessDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能开门
 * 包含开锁、改密
 */
public class FunctionOpenDoorActivity extends LoadingActivity implements ISimpleListView<List<DoorLockListRes.DataBean>>,
        IDetailsView<BaseResponse> {

    @BindView(R.id.top_layout_activity_door_lock)
    TopLayout topLayout;

    /**
     * Fetches the rooms that have door locks; its results come back through getListInfo.
     */
    private DoorLockListPresenter doorLockListPresenter;
    /**
     * Sends remote-unlock requests; success arrives in getHomeData and failure in onError.
     */
    private LockPresenter lockPresenter;

    /**
     * One list instance is kept for the activity's life. getListInfo refills it in place, so the
     * menu listener and click handler always read the latest contents. It stays empty until the
     * first list result, so early taps hit the no-lease branch.
     */
    private List<DoorLockListRes.DataBean> dataBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_function_open_door);
        ButterKnife.bind(this);
        doorLockListPresenter = new DoorLockListPresenter(this);
        lockPresenter = new LockPresenter(this);

        // The presenter must be built first because it receives this activity as the view that
        // gets the list callback.
        doorLockListPresenter.doorLockList();

        initView();

    }

    /**
     * 顶部栏配置
     */
    private void initView() {
        topLayout.init(this);
        // The top bar's menu item leads to the unlock record screen.
        topLayout.setMenuText(R.string.text_menu_unlock_record, getResources().getColor(R.color.colorPrimary), 30, 30);
        topLayout.setOnMenuClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty list means no lease, so the record screen is not opened.
                if (dataBeanList.size() == 0) {
                    showToast("您还没有租约");
                    return;
                }
                startActivity(new Intent(FunctionOpenDoorActivity.this, UnLockRecordActivity.class));
            }
        });
    }

    /**
     * Four views share this handler, and the id of the tapped view picks the action; the lock icon
     * and the unlock text both run the same unlock logic.
     */
    @OnClick({R.id.iv_lock, R.id.tv_modify, R.id.tv_unlock, R.id.tv_explain})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_lock:
            case R.id.tv_unlock:
                switch (dataBeanList.size()) {
                    case 0:
                        showToast("您还没有租约");
                        break;
                    case 1:
                        //获取第一个远程开锁
                        DoorLockListRes.DataBean dataBean = dataBeanList.get(0);
                        // Status 0 triggers a remote unlock straight away and shows loading until
                        // a callback closes it. Any other status opens UnLockActivity for that
                        // room instead.
                        if (dataBean.getStatus() == 0) {
                            showLoading();
                            lockPresenter.remoteUnlock(dataBean.getRooms_id());
                        } else {
                            startActivity(new Intent(this, UnLockActivity.class)
                                    .putExtra("room_id", dataBean.getRooms_id()));
                        }
                        break;
                    default:
                        // With two or more rooms, the user picks one in the room list, and type
                        // "1" marks the pick as being for unlocking.
                        startActivity(new Intent(this, UnlockRoomListActivity.class).putExtra("type", "1"));
                        break;
                }
                break;
            //修改密码
            case R.id.tv_modify:
                switch (dataBeanList.size()) {
                    case 0:
                        showToast("您还没有租约");
                        break;
                    case 1:
                        //只有一个房间时直接设置或修改密码
                        DoorLockListRes.DataBean dataBean = dataBeanList.get(0);
                        // Status 0 opens password setup and passes the mobile fields as well. Any
                        // other status goes to the change-password flow with only the room id.
                        if (dataBean.getStatus() == 0) {
                            startActivity(new Intent(this, SetPwdActivity.class)
                                    .putExtra("room_id", dataBean.getRooms_id())
                                    .putExtra("mobile", dataBean.getMobile())
                                    .putExtra("showMobile", dataBean.getShowMobile()));
                        } else {
                            startActivity(new Intent(this, ChangePwdOneActivity.class)
                                    .putExtra("room_id", dataBean.getRooms_id()));
                        }
                        break;
                    default:
                        // Type "2" makes the room list pick a room for password set or change
                        // rather than for unlocking.
                        startActivity(new Intent(this, UnlockRoomListActivity.class).putExtra("type", "2"));
                        break;
                }
                break;

            case R.id.tv_explain:
                intent = new Intent(this, WebActivity.class);
                intent.putExtra("title", "智能锁使用说明");
                intent.putExtra("url", "http://www.app-host.example/apiv4.php?s=/DoorLock/gate_lock_instruction.html");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void getListInfo(List<DoorLockListRes.DataBean> data) {
        // Clearing before addAll replaces the contents instead of appending, so a repeated load
        // does not duplicate rooms; a null data argument would make addAll throw.
        dataBeanList.clear();
        dataBeanList.addAll(data);
    }

    @Override
    public void getHomeData(BaseResponse data) {
        // Reached after a remote unlock succeeds, so the loading shown before the request is
        // closed before the success message is displayed.
        closeLoading();
        new SuccessDialog(this).show(data.getSussmsg(), "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError() {
        // Closes loading for a failed remote unlock; calling it when no loading is showing, such
        // as after a failed list load, is left to LoadingActivity.
        closeLoading();
    }
}
