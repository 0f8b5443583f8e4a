/*
 * Lists housekeepers in a pull-to-refresh list and lets the user call one. onCreate binds views,
 * creates HousekeeperPresenter and sets up the list. Each pull calls houseList; results arrive in
 * getListInfo, and onComplete stops the spinner. Tapping a row's call button fills
 * CallManagerDialog with the service time and a number. When the dialog calls back into call, a
 * CALL_PHONE request under code 161 is made, and a grant dials the stored number.
 */
package com.lannovia.hippocommune_android.ui.imp.home;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.home.HousekeeperListinfo;
import com.lannovia.hippocommune_android.presenter.imp.HousekeeperPresenter;
import com.lannovia.hippocommune_android.ui.ISimpleListView;
import com.lannovia.hippocommune_android.ui.imp.LoadingActivity;
import com.lannovia.hippocommune_android.ui.imp.home.adapter.HousekeeperAdapter;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;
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
 * 管家列表界面
 */

public class HousekeeperActivity extends LoadingActivity
        implements ISimpleListView<List<HousekeeperListinfo.DataBean>>,CallManagerDialog.CallPhone{

    @BindView(R.id.recycler_housekeeper)
    SwipeRecyclerView housekeeperRecycler;        //recycler
    @BindView(R.id.top_layout_activity_housekeeper)
    TopLayout topLayout;                    //标题栏

    /**
     * Created before initView, whose refresh listener calls it.
     */
    private HousekeeperPresenter housekeeperPresenter;
    private HousekeeperAdapter housekeeperAdapter;
    private CallManagerDialog callManagerDialog;
    private String mPhoneNumber;
    /**
     * Shared with the adapter from initView on; getListInfo refills this same list.
     */
    private List<HousekeeperListinfo.DataBean> housekeeperList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_housekeeper);
        // Binding must come before initView uses topLayout and housekeeperRecycler.
        ButterKnife.bind(this);
        initPresenter();
        initView();
    }


    private void initPresenter() {
        housekeeperPresenter = new HousekeeperPresenter(this);
    }

    private void initView() {
        topLayout.init(this);
        housekeeperRecycler.getSwipeRefreshLayout().setColorSchemeResources(R.color.colorPrimary);//刷新进度条颜色
        housekeeperList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        housekeeperRecycler.getRecyclerView().setLayoutManager(layoutManager);
        // Only refresh is used, and the onLoadMore body is empty.
        housekeeperRecycler.setLoadMoreEnable(false);    //加载更多
        housekeeperAdapter = new HousekeeperAdapter(this, housekeeperList);
        housekeeperRecycler.setAdapter(housekeeperAdapter);
        callManagerDialog = new CallManagerDialog(this, this);
        callManagerDialog.setPhoneTitle("呼叫管家");
        housekeeperRecycler.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                housekeeperPresenter.houseList();
            }

            @Override
            public void onLoadMore() {

            }
        });
        // Shows the spinner from the start; onComplete turns it off once the presenter finishes.
        housekeeperRecycler.setRefreshing(true);

        housekeeperAdapter.setOnCallClickListener(new HousekeeperAdapter.OnCallClick() {
            @Override
            public void onCallClick(HousekeeperListinfo.DataBean dataBean) {
                // If is_phone is true, the row's mobile goes into the dialog; if it is false, the
                // service hotline does. Either is dialled once the call permission is granted.
                callManagerDialog.setServiceTime(dataBean.getService_phone().getService_phone_time());
                //是管家还是服务热线打电话
                if (dataBean.getService_phone().isIs_phone()){
                    callManagerDialog.setPhoneNumber(dataBean.getMobile());
                }else {
                    callManagerDialog.setPhoneNumber(dataBean.getService_phone().getService_phone());
                }
                callManagerDialog.show();
            }
        });

    }

    @Override
    public void getListInfo(List<HousekeeperListinfo.DataBean> data) {
        // The list the adapter was built with is cleared and refilled rather than replaced, then
        // the adapter is notified; addAll requires non-null data.
        housekeeperList.clear();
        housekeeperList.addAll(data);
        housekeeperAdapter.notifyDataSetChanged();
    }

    @Override
    public void onComplete() {
        // Stops the spinner only if it is still running.
        if (housekeeperRecycler.getSwipeRefreshLayout().isRefreshing()) {
            housekeeperRecycler.getSwipeRefreshLayout().setRefreshing(false);
        }
    }

    /**
     * 当权限得到用户允许
     */
    private void callWhenPermissionSuccess() {
        // Closes the dialog before ACTION_CALL dials, which needs the CALL_PHONE grant that led
        // here.
        callManagerDialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + this.mPhoneNumber));
        startActivity(intent);
    }

    @PermissionYes(161)
    public void requestPermissionSuccess(List<String> grantedPermissions) {
        callWhenPermissionSuccess();
    }

    @PermissionNo(161)
    public void requestPermissionFail(List<String> deniedPermissions) {
        // Only a permanent denial shows the settings dialog; an ordinary denial does nothing.
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            AndPermission.defaultSettingDialog(this, 176)
                    .setTitle(R.string.title_dialog)
                    .setMessage(R.string.dialog_permission_denied_need_call)
                    .setPositiveButton(R.string.confirm)
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        }
    }

    /**
     * 获取管家和服务电话的回调
     * @param phoneNumber
     */
    @Override
    public void call(String phoneNumber) {
        //是服务电话或者管家电话
        // Stored for callWhenPermissionSuccess, which runs after the permission result arrives.
        this.mPhoneNumber = phoneNumber;
        // Code 161 ties this request to the @PermissionYes(161) and @PermissionNo(161) handlers.
        AndPermission.with(this)
                .requestCode(161)
                .permission(Manifest.permission.CALL_PHONE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(HousekeeperActivity.this, rationale).show();
                    }
                })
                .send();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forward, AndPermission never reaches either annotated handler.
        AndPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
