/*
 * Shows the room and lease details loaded by WriteInfoPresenter and lets the user pick start date,
 * tenancy length, housekeeper, relationship and deal channel before submitting through
 * AddTenantInfoPresenter. onCreate reads order_id and room_id from the intent, builds the date and
 * duration dialogs, then requests details. getHomeData fills the screen, seeds the selection
 * fields from server-marked defaults and builds the wheel pickers. Those selection fields are
 * shared by the picker callbacks and the submit branch of onViewClicked. The canupdate flag of the
 * details decides whether pickers open and whether the next button submits or just opens the
 * payment screen, which reqSuccess also opens after a successful submit.
 */
package com.lannovia.hippocommune_android.ui.imp.lease;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.rent.TenantDetails;
import com.lannovia.hippocommune_android.presenter.imp.lease.AddTenantInfoPresenter;
import com.lannovia.hippocommune_android.presenter.imp.lease.WriteInfoPresenter;
import com.lannovia.hippocommune_android.ui.IDetailsView;
import com.lannovia.hippocommune_android.ui.ISimpleView;
import com.lannovia.hippocommune_android.ui.imp.LoadingActivity;
import com.lannovia.hippocommune_android.view.TimePickerDialog.TimePickerDialog;
import com.lannovia.hippocommune_android.view.TimePickerDialog.data.Type;
import com.lannovia.hippocommune_android.view.TimePickerDialog.listener.OnDateSetListener;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.dialog.RZTimeDialog;
import com.lannovia.hippocommune_android.view.pop.WheelPop;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WriteTenantInfoActivity extends LoadingActivity implements IDetailsView<TenantDetails>, ISimpleView {


    @BindView(R.id.top_layout_activity_write_tenant)
    TopLayout topLayoutActivityWriteTenant;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_decimal)
    TextView tvDecimal;
    @BindView(R.id.tv_startTime)
    TextView tvStartTime;
    @BindView(R.id.tv_tenancyTime)
    TextView tvTenancyTime;
    @BindView(R.id.tv_housekeeperName)
    TextView tvHousekeeperName;
    @BindView(R.id.tv_housekeeperPhone)
    TextView tvHousekeeperPhone;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.tv_relation)
    TextView tvRelation;
    @BindView(R.id.tv_channel)
    TextView tvChannel;


    private WheelPop housekeeperWheelPop;
    private WheelPop relationWheelPop;
    private WheelPop channelWheelPop;
    private RZTimeDialog rzTimeDialog;
    private TimePickerDialog startTimePickerDialog;
    /**
     * Formats picked dates as year-month-day in the device's default time zone, and the result
     * serves as both the label and the start_time sent on submit.
     */
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");

    private WriteInfoPresenter presenter;
    private AddTenantInfoPresenter addTenantInfoPresenter;
    /**
     * start_time and order_type start empty rather than null, so the TextUtils.isEmpty check on
     * submit treats "never chosen" the same way. order_id and room_id come only from the launching
     * intent.
     */
    private String order_id, room_id, start_time = "", order_type = "";
    /**
     * Null until the first details response arrives, and every click branch returns early while it
     * is null, so nothing can be picked or submitted before loading finishes.
     */
    private TenantDetails.DataBean dataData;
    /**
     * Current selections, each either seeded from a server-marked default in getHomeData or
     * replaced by a picker confirm. Housekeeper and channel are required to submit; relationship
     * is optional and sent as an empty id when null.
     */
    private TenantDetails.DataBean.AgentlistBean agentlistBean;
    private TenantDetails.DataBean.RelationshipBean relationshipBean;
    private TenantDetails.DataBean.DealChannelBean dealChannelBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_tenant_info);
        // Views must be bound before initView, which calls init on the bound top layout.
        ButterKnife.bind(this);
        initView();
        initDialog();
        // Runs last so that order_id and room_id have already been read from the intent when the
        // details request is made.
        initPresenter();
    }

    @Override
    protected View getBackgroundView() {
        return findViewById(R.id.view_background);
    }

    private void initPresenter() {
        presenter = new WriteInfoPresenter(this);
        addTenantInfoPresenter = new AddTenantInfoPresenter(this);
        presenter.orderDetailsInit(order_id, room_id);
    }

    private void initView() {
        Intent intent = getIntent();
        order_id = intent.getStringExtra("order_id");
        room_id = intent.getStringExtra("room_id");
        topLayoutActivityWriteTenant.init(this);
    }

    private void initDialog() {
        setStartTimePickerDialog();
        rzTimeDialog = new RZTimeDialog(this);
        rzTimeDialog.setMyTypeListener(new RZTimeDialog.MyTypeListener() {
            @Override
            public void onType(String type, String selectType) {
                tvTenancyTime.setText(type);
                order_type = selectType;
            }
        });
    }

    @OnClick({R.id.tv_startTime, R.id.tv_tenancyTime, R.id.tv_housekeeperName,
            R.id.tv_relation, R.id.tv_channel, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                if (dataData == null) {
                    return;
                }
                // Only an order whose canupdate is "1" is validated and submitted. Any other
                // value, including null, goes straight to the payment screen with the same ids.
                if ("1".equals(dataData.getCanupdate())) {
                    if (TextUtils.isEmpty(start_time) || TextUtils.isEmpty(order_type)) {
                        showToast("请选择开始时间和租住时长");
                        return;
                    }
                    if (agentlistBean == null) {
                        showToast("请选择管家信息");
                        return;
                    }
                    if (dealChannelBean == null) {
                        showToast("请选择成交渠道");
                        return;
                    }
                    String name = editName.getText().toString().trim();
                    String phone = editPhone.getText().toString().trim();
                    // A missing relationship is allowed and sent as an empty string.
                    String relationship_id = relationshipBean == null ? "" : relationshipBean.getId();
                    // Success comes back through reqSuccess, which opens the payment screen, so
                    // this branch does not navigate itself.
                    addTenantInfoPresenter.addOrderInfo(order_id, start_time, order_type, agentlistBean.getInner_nickname(),
                            agentlistBean.getUid(), name, phone, relationship_id, dealChannelBean.getId());
                } else {
                    startActivity(new Intent(this, PayRentActivityV2.class).putExtra("order_id", order_id)
                            .putExtra("room_id", room_id));
                }
                break;
            case R.id.tv_startTime:
                // Pickers stay closed until details load and when canupdate is "0". Unlike submit,
                // a null or other flag value still lets them open.
                if (dataData == null || "0".equals(dataData.getCanupdate())) {
                    return;
                }
                startTimePickerDialog.show(getSupportFragmentManager(), "all");
                break;
            case R.id.tv_tenancyTime:
                if (dataData == null || "0".equals(dataData.getCanupdate())) {
                    return;
                }
                rzTimeDialog.showPop(view);
                break;
            case R.id.tv_housekeeperName:
                if (dataData == null || "0".equals(dataData.getCanupdate())) {
                    return;
                }
                // The wheel exists only if getHomeData found a non-empty list on an editable
                // order, so otherwise the tap does nothing.
                if (housekeeperWheelPop != null) {
                    housekeeperWheelPop.showPicker();
                }
                break;
            case R.id.tv_relation:
                if (dataData == null || "0".equals(dataData.getCanupdate())) {
                    return;
                }
                if (relationWheelPop != null) {
                    relationWheelPop.showPicker();
                }
                break;
            case R.id.tv_channel:
                if (dataData == null || "0".equals(dataData.getCanupdate())) {
                    return;
                }
                if (channelWheelPop != null) {
                    channelWheelPop.showPicker();
                }
                break;
        }
    }

    private OnDateSetListener onStartDateSetListener = new OnDateSetListener() {
        @Override
        public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
            // Overwrites any start date seeded from expire_start in getHomeData.
            start_time = getDateToString(millseconds);
            tvStartTime.setText(start_time);
        }
    };

    private void setStartTimePickerDialog() {
        if (startTimePickerDialog == null) {
            // Built once, and the null check lets repeated calls reuse it. The range spans about
            // 200 years either side of now. The leading (long) cast makes the whole product long,
            // because 200*365*24*60*60*1000 = 6,307,200,000,000 would overflow int arithmetic.
            startTimePickerDialog = new TimePickerDialog.Builder()
                    .setCallBack(onStartDateSetListener)
                    .setCyclic(false)
                    .setMinMillseconds(System.currentTimeMillis() - (long) 200 * 365 * 24 * 60 * 60 * 1000)
                    .setMaxMillseconds(System.currentTimeMillis() + (long) 200 * 365 * 24 * 60 * 60 * 1000)
                    .setCurrentMillseconds(System.currentTimeMillis())
                    .setType(Type.ALL)
                    .setTitleStringId("开始时间")
                    .setThemeColor(ContextCompat.getColor(this, R.color.text_color_level_two))
                    .setWheelItemTextNormalColor(ContextCompat.getColor(this, R.color.text_color_level_four))
                    .setWheelItemTextSelectorColor(ContextCompat.getColor(this, R.color.text_color_level_two))
                    .setWheelItemTextSize(12)
                    .build();
        }
    }

    public String getDateToString(long milSeconds) {
        Date date = new Date(milSeconds);
        return sf.format(date);
    }

    @Override
    public void getHomeData(TenantDetails tenantDetails) {
        // Stored first so the click handlers can read canupdate for the rest of the screen's life.
        dataData = tenantDetails.getData();
        Glide.with(this).load(dataData.getImg()).asBitmap().into(ivPic);
        tvProject.setText(dataData.getProject_title() + " " + dataData.getRoom_num());
        tvArea.setText(dataData.getHousetype_code() + " I " + dataData.getTowards() + " I " + dataData.getArea());
        // Splits the price at the decimal point so the fraction shows in its own view: "3600.50"
        // gives "3600" and ".50". A value without a point leaves tvDecimal unchanged.
        if (dataData.getQuarter_rental().contains(".")) {
            String price[] = dataData.getQuarter_rental().split("\\.");
            tvPrice.setText(price[0]);
            tvDecimal.setText("." + price[1]);
        } else {
            tvPrice.setText(dataData.getQuarter_rental());
        }
        // A server start date counts as already chosen, so submit will not ask for one.
        if (!TextUtils.isEmpty(dataData.getExpire_start())) {
            start_time = dataData.getExpire_start();
            tvStartTime.setText(dataData.getExpire_start());
        }
        // Order type "1" is kept as the chosen duration as-is. Its label is the stored date range
        // when create_way is "2", otherwise a fixed one-year text.
        if ("1".equals(dataData.getOrder_type())) {
            order_type = dataData.getOrder_type();
            if ("2".equals(dataData.getCreate_way())) {
                tvTenancyTime.setText(dataData.getExpire_start() + "~" + dataData.getExpire_endtime());
            } else {
                tvTenancyTime.setText("一年(12个月)");
            }
        }
        if (!TextUtils.isEmpty(dataData.getSales_name())) {
            tvHousekeeperName.setText(dataData.getSales_name());
        }
        if (!TextUtils.isEmpty(dataData.getSales_phone())) {
            tvHousekeeperPhone.setText(dataData.getSales_phone());
        }
        if (!TextUtils.isEmpty(dataData.getEmergency_contact_name())) {
            editName.setText(dataData.getEmergency_contact_name());
        }
        if (!TextUtils.isEmpty(dataData.getEmergency_contact_phone())) {
            editPhone.setText(dataData.getEmergency_contact_phone());
        }
        if (!TextUtils.isEmpty(dataData.getRelationship_selected())) {
            tvRelation.setText(dataData.getRelationship_selected());
        }
        if (!TextUtils.isEmpty(dataData.getDeal_channel_selected())) {
            tvChannel.setText(dataData.getDeal_channel_selected());
        }
        // Lists and pickers are built only when canupdate is "1". Otherwise the contact fields are
        // disabled and the seeded texts stay as shown.
        if ("1".equals(dataData.getCanupdate())) {
            final List<TenantDetails.DataBean.AgentlistBean> agentlist = dataData.getAgentlist();
            if (agentlist.size() > 0) {
                List<String> agentlistName = new ArrayList<>();
                for (int i = 0; i < agentlist.size(); i++) {
                    // Wheel labels are "nickname-mobile", added in list order so a wheel index
                    // maps straight back to agentlist.
                    agentlistName.add(agentlist.get(i).getInner_nickname() + "-" + agentlist.get(i).getMobile());
                    // An entry marked "1" becomes the preset housekeeper, and only uid and
                    // nickname are copied, which is all submit reads. If several are marked, the
                    // last one wins.
                    if ("1".equals(agentlist.get(i).getSelect())) {
                        tvHousekeeperName.setText(agentlist.get(i).getInner_nickname());
                        tvHousekeeperPhone.setText(agentlist.get(i).getMobile());
                        if (agentlistBean == null) {
                            agentlistBean = new TenantDetails.DataBean.AgentlistBean();
                        }
                        agentlistBean.setUid(agentlist.get(i).getUid());
                        agentlistBean.setInner_nickname(agentlist.get(i).getInner_nickname());
                    }
                }
                housekeeperWheelPop = new WheelPop(this, agentlistName);
                housekeeperWheelPop.setTitle("姓名-电话");
                housekeeperWheelPop.setOnConfirmClickListener(new WheelPop.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(@Nullable String selectedText) {
                        if (agentlistBean == null) {
                            agentlistBean = new TenantDetails.DataBean.AgentlistBean();
                        }
                        // Chooses by wheel index rather than by the confirmed text, relying on
                        // labels and list sharing order. The list element itself becomes the
                        // selection.
                        agentlistBean = agentlist.get(housekeeperWheelPop.getCurrentItem());
                        tvHousekeeperName.setText(agentlistBean.getInner_nickname());
                        tvHousekeeperPhone.setText(agentlistBean.getMobile());
                    }
                });
            }

            final List<TenantDetails.DataBean.RelationshipBean> relationship = dataData.getRelationship();
            if (relationship.size() > 0) {
                List<String> relationName = new ArrayList<>();
                for (int i = 0; i < relationship.size(); i++) {
                    relationName.add(relationship.get(i).getName());
                    if ("1".equals(relationship.get(i).getSelected())) {
                        tvRelation.setText(relationship.get(i).getName());
                        if (relationshipBean == null) {
                            relationshipBean = new TenantDetails.DataBean.RelationshipBean();
                        }
                        relationshipBean.setId(relationship.get(i).getId());
                        relationshipBean.setName(relationship.get(i).getName());
                    }
                }
                relationWheelPop = new WheelPop(this, relationName);
                relationWheelPop.setTitle("关系");
                relationWheelPop.setOnConfirmClickListener(new WheelPop.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(@Nullable String selectedText) {
                        if (relationshipBean == null) {
                            relationshipBean = new TenantDetails.DataBean.RelationshipBean();
                        }
                        relationshipBean = relationship.get(relationWheelPop.getCurrentItem());
                        tvRelation.setText(relationshipBean.getName());
                    }
                });
            }
            // Follows the housekeeper pattern: labels in source order, the "1"-marked default
            // copied by id and name, and confirm selecting by wheel index.
            final List<TenantDetails.DataBean.DealChannelBean> channelBeanList = dataData.getDeal_channel();
            if (channelBeanList.size() > 0) {
                List<String> channelName = new ArrayList<>();
                for (int i = 0; i < channelBeanList.size(); i++) {
                    channelName.add(channelBeanList.get(i).getName());
                    if ("1".equals(channelBeanList.get(i).getSelected())) {
                        tvChannel.setText(channelBeanList.get(i).getName());
                        if (dealChannelBean == null) {
                            dealChannelBean = new TenantDetails.DataBean.DealChannelBean();
                        }
                        dealChannelBean.setId(channelBeanList.get(i).getId());
                        dealChannelBean.setName(channelBeanList.get(i).getName());
                    }
                }
                channelWheelPop = new WheelPop(this, channelName);
                channelWheelPop.setTitle("成交渠道");
                channelWheelPop.setOnConfirmClickListener(new WheelPop.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(@Nullable String selectedText) {
                        if (dealChannelBean == null) {
                            dealChannelBean = new TenantDetails.DataBean.DealChannelBean();
                        }
                        dealChannelBean = channelBeanList.get(channelWheelPop.getCurrentItem());
                        tvChannel.setText(dealChannelBean.getName());
                    }
                });
            }
        } else {
            // Contact details stay fixed for locked orders, while the picker views are guarded in
            // onViewClicked instead.
            editName.setEnabled(false);
            editPhone.setEnabled(false);
        }
    }

    @Override
    public void onError() {

    }

    @Override
    public void reqSuccess() {
        // Reached after addOrderInfo succeeds, and moves on to payment with the same order and
        // room ids.
        startActivity(new Intent(this, PayRentActivityV2.class).putExtra("order_id", order_id)
                .putExtra("room_id", room_id));
    }

    @Override
    public void reqError() {

    }
}
