/*
 * Lists the user's lease records in a swipe-refresh recycler and routes each row action to another
 * screen or to the contract image viewer. MyRentPresenter loads the list: a refresh asks with a
 * null cursor and load-more asks with lastID, which is saved from each result. Results come back
 * through onRefreshData, onUpdateData, onNoMoreData and onComplete. OrderDetailsPresenter fetches
 * contract images and replies via getContractSucess. The move-out and deposit actions first check
 * the stored user's certification and bank-card flags, and show a dialog pointing to the missing
 * step instead.
 */
package com.lannovia.hippocommune_android.ui.imp.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.RentListAdapter;
import com.lannovia.hippocommune_android.app.IndefyActivity;
import com.lannovia.hippocommune_android.model.api.bean.mine.MyRentRes;
import com.lannovia.hippocommune_android.model.api.bean.mine.OrderDetailsRes;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfo;
import com.lannovia.hippocommune_android.model.db.UserInfoModel;
import com.lannovia.hippocommune_android.presenter.imp.MyRentPresenter;
import com.lannovia.hippocommune_android.presenter.imp.OrderDetailsPresenter;
import com.lannovia.hippocommune_android.ui.IListView;
import com.lannovia.hippocommune_android.ui.IOrderDetailsView;
import com.lannovia.hippocommune_android.ui.imp.BindBankCardActivity;
import com.lannovia.hippocommune_android.ui.imp.LoadingActivity;
import com.lannovia.hippocommune_android.ui.imp.ReturnEarnestActivity;
import com.lannovia.hippocommune_android.ui.imp.ReturnRentActivity;
import com.lannovia.hippocommune_android.ui.imp.lease.OrderDetailsActivityV2;
import com.lannovia.hippocommune_android.ui.imp.lease.PaymentRecordActivity;
import com.lannovia.hippocommune_android.ui.imp.lease.RenewalActivity;
import com.lannovia.hippocommune_android.ui.imp.lease.WriteTenantInfoActivity;
import com.lannovia.hippocommune_android.util.DisplayUtils;
import com.lannovia.hippocommune_android.view.ItemDivider;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.pop.NormalDialog;
import com.jelly.mango.ImageBrowseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：我的租约列表
 */

public class MyRentActivity extends LoadingActivity implements IListView<MyRentRes.RentRecord>, IOrderDetailsView {


    @BindView(R.id.top_layout_activity_list)
    TopLayout topLayout;

    @BindView(R.id.recycler_activity_list)
    SwipeRecyclerView rcRentList;

    private RentListAdapter rentListAdapter;
    /**
     * Backing list shared with the adapter. It is changed in place and the adapter is notified, so
     * the adapter keeps seeing the same instance.
     */
    private ArrayList<MyRentRes.RentRecord> rentList;
    private MyRentPresenter presenter;
    private OrderDetailsPresenter orderDetailsPresenter;
    /**
     * Paging cursor from the latest result, passed back on load-more. It stays null until the
     * first result arrives.
     */
    private String lastID;

    /**
     * Created on first need and reused for both the certification prompt and the bank-card prompt.
     */
    private NormalDialog normalDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        presenter = new MyRentPresenter(this);
        orderDetailsPresenter = new OrderDetailsPresenter(this);

        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads from the start each time the screen comes to the foreground, including on
        // returning from any screen started here.
        presenter.getMyRentList(null);
    }

    private void initView() {
        initTopLayout();
        initSwipe();
        initRentList();
    }

    private void initTopLayout() {
        topLayout.init(this);
        topLayout.setTitle(R.string.text_title_activity_my_rent);
    }

    private void initSwipe() {
        rcRentList.getSwipeRefreshLayout().setColorSchemeResources(R.color.colorPrimary);
    }

    private void initRentList() {
        rentList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        rcRentList.getRecyclerView().setLayoutManager(linearLayoutManager);
        rentListAdapter = new RentListAdapter(this, rentList);
        rcRentList.setAdapter(rentListAdapter);
        // A row tap opens order details with both the id and the order number; the buttons in each
        // row dispatch as below.
        rentListAdapter.setOnItemClickListener(new RentListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, MyRentRes.RentRecord rentRecord) {
                Intent intent = new Intent(MyRentActivity.this, OrderDetailsActivityV2.class);
                intent.putExtra("orderID", rentRecord.getId());
                intent.putExtra("order_sn",rentRecord.getO_sn());
                startActivity(intent);
            }

            @Override
            public void onPayRent(int position, MyRentRes.RentRecord rentRecord) {
                Intent intent;
                // The flag is compared with the string "1". Any other value, including null, opens
                // the renewal screen instead of the tenant-info form.
                if ("1".equals(rentRecord.getIs_first_rent())) {
                    intent = new Intent(MyRentActivity.this, WriteTenantInfoActivity.class);

                } else {
                    intent = new Intent(MyRentActivity.this, RenewalActivity.class);
                }

                // Both target screens receive the same order and room extras.
                intent.putExtra("order_id", rentRecord.getId());
                intent.putExtra("room_id", rentRecord.getRooms_id());
                startActivity(intent);
            }

            @Override
            public void onReturnRent(int position, MyRentRes.RentRecord rentRecord) {
                returnRentBack(rentRecord);
            }

            @Override
            public void onReturnEarnest(int position, MyRentRes.RentRecord rentRecord) {
                returnEarnestBack(rentRecord);
            }

            @Override
            public void onContractClick(int position, MyRentRes.RentRecord rentRecord) {
                // The contract result arrives later, in getContractSucess or getContractError.
                orderDetailsPresenter.getContract(rentRecord.getO_sn());
            }

            @Override
            public void onPaymentRecordClick(int position, MyRentRes.RentRecord rentRecord) {
                Intent intent = new Intent(MyRentActivity.this,PaymentRecordActivity.class);
                intent.putExtra("order_sn",rentRecord.getO_sn());
                startActivity(intent);
            }
        });

        ItemDivider itemDivider = new ItemDivider();
        itemDivider.setDividerColor(getResources().getColor(R.color.transparent));
        // Spacing between rows; the float returned by convertPixel is truncated to an int.
        itemDivider.setDividerWidth((int) DisplayUtils.convertPixel(this, 22));
        rcRentList.getRecyclerView().addItemDecoration(itemDivider);

        rcRentList.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                presenter.getMyRentList(null);
            }

            @Override
            public void onLoadMore() {
                presenter.getMyRentList(lastID);
            }
        });
        // Shows the refresh spinner right away; onComplete turns it off once the load finishes.
        rcRentList.setRefreshing(true);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_list, null, false);
        TextView tvDescription = (TextView) emptyView.findViewById(R.id.text_description_view_empty_list);
        tvDescription.setText(R.string.text_blank_hint_activity_my_rent);
        // Shown by the list in place of rows, with a hint specific to this screen.
        rcRentList.setEmptyView(emptyView);
    }

    // 申请退租
    private void returnRentBack(MyRentRes.RentRecord rentRecord) {
        //查询该用户是否已认证，没有的话，弹窗提醒需要认证
        UserInfo userInfo = UserInfoModel.getUserInfo();
        // Checks run in order: certification first, then bank card. The move-out screen opens only
        // when both flags equal "1". For example, certification "1" with bank "0" shows the
        // bank-card dialog.
        boolean isAuth = "1".equals(userInfo.getIs_bind_cert());
        boolean isBank= "1".equals(userInfo.getIs_bind_bank());
        if (!isAuth) {
            if (normalDialog == null) {
                normalDialog = new NormalDialog(this);
            }

            normalDialog.show(R.string.text_tip_dialog_certification, R.string.text_message_dialog_certification,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(MyRentActivity.this, IndefyActivity.class);
                            // Passes IntentType "1" to the certification screen, as
                            // returnEarnestBack also does.
                            intent.putExtra("IntentType", "1");
                            startActivity(intent);
                        }
                    });
        } else if (!isBank){
            if (normalDialog == null) {
                normalDialog = new NormalDialog(this);
            }

            normalDialog.show(R.string.text_tip_dialog_bank, R.string.text_message_dialog_bank,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(MyRentActivity.this, BindBankCardActivity.class);
                            startActivity(intent);
                        }
                    });
        }else {
            startReturnRentActivity(rentRecord);
        }
    }

    /**
     * The project extra joins the title and house number with one space, so "A" and "3" give "A
     * 3". A null part appears as the text "null".
     */
    private void startReturnRentActivity(MyRentRes.RentRecord rentRecord) {
        Intent intent = new Intent(this, ReturnRentActivity.class);
        intent.putExtra("orderID", rentRecord.getId());
        intent.putExtra("project", rentRecord.getProjects_title() + " " + rentRecord.getHouse_number());
        intent.putExtra("room", rentRecord.getRoom_num());
        startActivity(intent);
    }

    // 申请退还押金
    private void returnEarnestBack(MyRentRes.RentRecord rentRecord) {
        //查询该用户是否已认证，没有的话，弹窗提醒需要认证
        UserInfo userInfo = UserInfoModel.getUserInfo();
        // Same gate as returnRentBack; on success the deposit screen also receives the deposit
        // amount.
        boolean isAuth = "1".equals(userInfo.getIs_bind_cert());
        boolean isBank = "1".equals(userInfo.getIs_bind_bank());
        if (!isAuth) {
            if (normalDialog == null) {
                normalDialog = new NormalDialog(this);
            }

            normalDialog.show(R.string.text_tip_dialog_certification, R.string.text_message_dialog_certification,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(MyRentActivity.this, IndefyActivity.class);
                            intent.putExtra("IntentType", "1");
                            startActivity(intent);
                        }
                    });
        } else if (!isBank){
            if (normalDialog == null) {
                normalDialog = new NormalDialog(this);
            }

            normalDialog.show(R.string.text_tip_dialog_bank, R.string.text_message_dialog_bank,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(MyRentActivity.this, BindBankCardActivity.class);
                            startActivity(intent);
                        }
                    });
        } else {
            Intent intent = new Intent(this, ReturnEarnestActivity.class);
            intent.putExtra("project", rentRecord.getProjects_title() + " " + rentRecord.getHouse_number());
            intent.putExtra("room", rentRecord.getRoom_num());
            intent.putExtra("orderID", rentRecord.getId());
            intent.putExtra("earnest", rentRecord.getDeposit());
            startActivity(intent);
        }
    }

    /**
     * Load-more result. It appends to the existing rows, stores the next cursor and ends the
     * load-more indicator. The refresh spinner is left to onComplete.
     */
    @Override
    public void onUpdateData(@NonNull List<MyRentRes.RentRecord> rentRecords, @NonNull String lastID) {
        rentList.addAll(rentRecords);
        rentListAdapter.notifyDataSetChanged();
        this.lastID = lastID;
        rcRentList.stopLoadingMore();
    }

    /**
     * Refresh result. It replaces all rows so a reload never duplicates entries, and sets the
     * cursor from the new result.
     */
    @Override
    public void onRefreshData(@NonNull List<MyRentRes.RentRecord> rentRecords, @NonNull String lastID) {
        rentList.clear();
        rentList.addAll(rentRecords);
        rentListAdapter.notifyDataSetChanged();
        this.lastID = lastID;
    }

    @Override
    public void onNoMoreData() {
        rcRentList.stopLoadingMore();
        // Ends the paging indicator and shows the end-of-list footer text.
        rcRentList.onNoMore("-- 无更多数据 --");
    }

    @Override
    public void onComplete() {
        // Turns the spinner off only when it is actually spinning.
        if (rcRentList.getSwipeRefreshLayout().isRefreshing()) {
            rcRentList.getSwipeRefreshLayout().setRefreshing(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this activity from both presenters that received it in onCreate.
        presenter.detachView(this);
        orderDetailsPresenter.detachView(this);
    }

    @Override
    public void getContractSucess(List<String> contractList) {
        // A non-empty list opens the image browser at the first image. The cast requires the list
        // to actually be an ArrayList.
        if (contractList.size()>0){
            ImageBrowseActivity.startActivity(this,(ArrayList<String>) contractList,0);
        }else{
            this.showToast("您还没有签订合同");
        }

    }

    @Override
    public void getContractError(String msg) {

    }

    @Override
    public void onUpdateDetails(@NonNull OrderDetailsRes.OrderDetails orderDetails) {

    }
}
