/*
 * Shows the renewal bill for the order_id and room_id from the intent, lets the user untick
 * optional extra charges and choose a coupon, then submits the payment. rentPayment fills the
 * screen through getHomeData, which then asks for usable coupons; onUpdateData picks one and
 * updates the total. Submitting calls createPayment, and commitSuccess sends the user to a
 * contract-signing step, an offline-payment dialog or PayActivity. stringList, unSelectPrice,
 * mTotalPrice and mSelectCoupons are the state that the click, price and coupon handlers share.
 */
package com.lannovia.hippocommune_android.ui.imp.lease;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.IndefyActivity;
import com.lannovia.hippocommune_android.model.api.bean.coupons.Coupons;
import com.lannovia.hippocommune_android.model.api.bean.function.CredentialsInfo;
import com.lannovia.hippocommune_android.model.api.bean.function.PayRentInitRes;
import com.lannovia.hippocommune_android.model.api.bean.function.PayRentRes;
import com.lannovia.hippocommune_android.model.api.bean.lease.RentPayInfoRes;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.imp.PayRentPresenter;
import com.lannovia.hippocommune_android.presenter.imp.SubmitIDCardPresenter;
import com.lannovia.hippocommune_android.presenter.imp.lease.RentPayInfoPresenter;
import com.lannovia.hippocommune_android.ui.IDetailsView;
import com.lannovia.hippocommune_android.ui.IPayRentView;
import com.lannovia.hippocommune_android.ui.ISimpleViewTwo;
import com.lannovia.hippocommune_android.ui.imp.HtmlActivity2;
import com.lannovia.hippocommune_android.ui.imp.LoadingActivity;
import com.lannovia.hippocommune_android.ui.imp.PayActivity;
import com.lannovia.hippocommune_android.ui.imp.UploadCredentialsActivity;
import com.lannovia.hippocommune_android.ui.imp.UseCouponsActivity;
import com.lannovia.hippocommune_android.ui.imp.lease.adapter.OtherPriceAdapter;
import com.lannovia.hippocommune_android.util.NumberUtils;
import com.lannovia.hippocommune_android.view.ScrollRecyclerView;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.dialog.NoticeDialog;
import com.lannovia.hippocommune_android.view.pop.OfflineDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 续租
 */
public class RenewalActivity extends LoadingActivity implements IDetailsView<RentPayInfoRes>, IPayRentView, ISimpleViewTwo {
    @BindView(R.id.top_layout_activity_renewal)
    TopLayout topLayoutActivityRenewal;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.tv_lease)
    TextView tvLease;
    @BindView(R.id.tv_startTime)
    TextView tvStartTime;
    @BindView(R.id.tv_rent)
    TextView tvRent;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.recycler_price_details)
    ScrollRecyclerView recyclerPriceDetails;
    @BindView(R.id.lineBg)
    View lineBg;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_decimal)
    TextView tvDecimal;
    private OtherPriceAdapter otherPriceAdapter;
    private List<RentPayInfoRes.DataBean.OtherPriceBean> otherPriceList = new ArrayList<>();
    private String room_id;
    /**
     * Always sent as "1" to createPayment; nothing in this class changes it.
     */
    private String order_type = "1";
    private String order_id;
    /**
     * Empty for the first submit, then set from the commit response's O_type.
     */
    private String payType = "";
    private String orderNumber;
    private String bonus_id = "";//优惠券
    /**
     * Running sum of the prices of extra charges the user has unticked; the shown total is the
     * server count minus this sum and the chosen coupon.
     */
    private double unSelectPrice = 0;
    private RentPayInfoRes.DataBean dataBean;

    /**
     * IDs of the extra charges that are ticked; getHomeData starts with all of them, and
     * submission joins them with "-".
     */
    private List<String> stringList = new ArrayList<>();
    private OfflineDialog offlineDialog;              // 线下付款弹窗
    private List<PayRentInitRes.PayRentInit.PayRentContent.PayRentType.PriceType> priceList;
    private CredentialsInfo credentialsInfo;
    private SubmitIDCardPresenter submitIDCardPresenter;
    private String url;
    private String upidcard;
    private Coupons mSelectCoupons;
    private ArrayList<Coupons> canUseCoupons = new ArrayList<>();
    private PayRentPresenter payRentPresenter;
    private static final int REQUEST_USE_COUPONS = 112;
    /**
     * Payable total as a string after any coupon is taken off; it is read again each time the
     * coupon changes.
     */
    private String mTotalPrice;
    /**
     * Whether a coupon should be chosen automatically; it starts true and is replaced by the value
     * UseCouponsActivity returns.
     */
    private boolean mUseCoupons = true;
    /**
     * Number of coupons whose minimum spend does not exceed mTotalPrice; when it is zero the
     * coupon row does nothing.
     */
    private int canUseCount;
    private RentPayInfoPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renewal);
        ButterKnife.bind(this);
        initView();
        initPresenter();
    }

    private void initPresenter() {
        presenter = new RentPayInfoPresenter(this);
        payRentPresenter = new PayRentPresenter(this);
        submitIDCardPresenter = new SubmitIDCardPresenter(this);
        showLoading();
        // The loading state shown here is closed by getHomeData or onError.
        presenter.rentPayment(order_id, room_id);
    }

    private void initView() {
        Intent intent = getIntent();
        order_id = intent.getStringExtra("order_id");
        room_id = intent.getStringExtra("room_id");
        topLayoutActivityRenewal.init(this);
        recyclerPriceDetails.setLayoutManager(new LinearLayoutManager(this));
        otherPriceAdapter = new OtherPriceAdapter(otherPriceList);
        recyclerPriceDetails.setAdapter(otherPriceAdapter);
        otherPriceAdapter.setOnBtnClickListener(new OtherPriceAdapter.OnBtnClick() {
            @Override
            public void onBtnClickListener(int position, boolean isCheck) {
                // dataBean is set only in getHomeData, so this listener assumes the bill has
                // loaded before any box is toggled.
                String price = otherPriceList.get(position).getPrice();
                if (isCheck) {
                    stringList.add(otherPriceList.get(position).getId());
                    // Ticking a charge takes its price back out of the unticked sum; unticking
                    // adds it. With a count of 1000 and one 50 charge unticked, unSelectPrice is
                    // 50 and 950 is shown before any coupon.
                    unSelectPrice = unSelectPrice - Double.parseDouble(price);
                } else {
                    stringList.remove(otherPriceList.get(position).getId());
                    unSelectPrice = unSelectPrice + Double.parseDouble(price);
                }
                double priceRes = NumberUtils.retainTwoPlaceDouble(unSelectPrice);
                // Worked out from the server count, less the chosen coupon's money.
                double coupon = mSelectCoupons != null ? Double.valueOf(mSelectCoupons.getMoney()) : 0;
                mTotalPrice = NumberUtils.retainTwoPlaceStr(Double.parseDouble(dataBean.getCount()) - priceRes - coupon);
                setPrice(mTotalPrice);
            }
        });

    }


    @OnClick({R.id.tv_discount, R.id.tv_submission})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_discount:
                // With no coupon that meets its minimum spend, the tap is ignored.
                if (canUseCount <= 0) {
                    break;
                }
                Intent intent = new Intent(this, UseCouponsActivity.class);
                // Hands over the full coupon list, the current total and the selected coupon's ID
                // so the picker can mark the current choice; the answer arrives in
                // onActivityResult.
                intent.putExtra("coupons", canUseCoupons);
                intent.putExtra("payAmount", mTotalPrice);
                intent.putExtra("useCoupons", mUseCoupons);
                intent.putExtra("canUseCount", canUseCount);
                if (mSelectCoupons != null) {
                    intent.putExtra("couponsID", mSelectCoupons.getId());
                }
                startActivityForResult(intent, REQUEST_USE_COUPONS);
                break;
            case R.id.tv_submission:
                String str = "";
                if (stringList.size() > 0) {
                    StringBuffer sbf = new StringBuffer();
                    for (String st : stringList) {
                        Log.d("StringBuffer", st);
                        sbf.append(st);
                        sbf.append("-");
                    }
                    // Cuts off the trailing dash, so IDs "3" and "7" become "3-7"; with no ticked
                    // charges an empty string is sent.
                    str = sbf.substring(0, sbf.length() - 1);
                    Log.d("StringBuffer", str);
                }
                showLoading();
                // A null coupon ID is sent when no coupon is selected.
                payRentPresenter.createPayment(order_id, room_id, order_type, str, payType, mSelectCoupons != null ? mSelectCoupons.getId() : null);
                break;
        }
    }

    private void setPrice(String price) {
        // Splits on the first dot into the whole and fraction text views, so "950.5" shows "950"
        // and ".5". Without a dot only the whole part is set, and the decimal view keeps its
        // earlier text.
        if (price.contains(".")) {
            String[] res = price.split("\\.");
            tvCount.setText(res[0]);
            tvDecimal.setText("." + res[1]);
        } else {
            tvCount.setText(price);
        }
    }

    @Override
    public void getHomeData(RentPayInfoRes rentPayInfoRes) {
        closeLoading();
        dataBean = rentPayInfoRes.getData();
        tvProject.setText(dataBean.getProject_title() + " " + dataBean.getHouse_title() + " " + dataBean.getRoom_num());
        tvLease.setText("租期 " + dataBean.getNew_expire());
        tvStartTime.setText(dataBean.getExpire_start());
        tvRent.setText(dataBean.getRent());
        // With no extra charges the divider and the list are hidden and stringList stays empty.
        if (dataBean.getOther_price().size() == 0) {
            lineBg.setVisibility(View.GONE);
            recyclerPriceDetails.setVisibility(View.GONE);
        } else {
            for (RentPayInfoRes.DataBean.OtherPriceBean o : dataBean.getOther_price()) {
                // Every extra charge starts ticked, so its ID is added here and unSelectPrice
                // stays 0.
                stringList.add(o.getId());
            }
            otherPriceList.clear();
            otherPriceList.addAll(dataBean.getOther_price());
            otherPriceAdapter.notifyDataSetChanged();
        }
        // mTotalPrice must be set before coupons are requested, because onUpdateData parses it to
        // test each coupon's minimum spend.
        mTotalPrice = dataBean.getCount();
        setPrice(dataBean.getCount());
        //获取可用优惠券列表
        payRentPresenter.getCanBeUseCouponsList(AppCacheModel.getValue("token"), "0", "1");

    }

    @Override
    public void onError() {
        // A failed load closes the screen rather than leaving an empty bill.
        closeLoading();
        finish();
    }

    private void setCoupons(Coupons coupons) {
        // The old coupon's money is added back before the new one is taken off, so switching
        // coupons never discounts twice: 950 with a 50 coupon goes back to 1000, then a 30 coupon
        // makes it 970.
        if (mSelectCoupons != null) {
            //如果之前选中了优惠券，先把之前选中的优惠券加回来
            mTotalPrice = String.valueOf(NumberUtils.doubleAdd(Double.valueOf(mTotalPrice), Double.valueOf(mSelectCoupons.getMoney())));
            setPrice(mTotalPrice);
        }

        mSelectCoupons = coupons;

        if (mSelectCoupons != null) {
            tvDiscount.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvDiscount.setText(getString(R.string.text_cut_off_activity_use_coupons, mSelectCoupons.getMoney()));
            double money = Double.valueOf(coupons.getMoney());
            mTotalPrice = String.valueOf(NumberUtils.doubleMinus(Double.valueOf(mTotalPrice), money));
            setPrice(mTotalPrice);
        } else {
            tvDiscount.setTextColor(getResources().getColor(R.color.textLight));
            tvDiscount.setText("暂无优惠券");
        }

    }

    @Override
    public void onUpdateData(@NonNull List<Coupons> data) {
        canUseCoupons.clear();
        canUseCoupons.addAll(data);
        Coupons maxCoupons = null;

        if (mUseCoupons && data.size() > 0
                && Double.valueOf(mTotalPrice) >= Double.valueOf(data.get(0).getMin_goods_amount())) {
            // The first coupon in the list is chosen when its minimum spend is met, and only while
            // automatic use is still on.
            maxCoupons = data.get(0);
        }

        canUseCount = 0;
        for (Coupons coupon : data) {
            double min_goods_amount = Double.valueOf(mTotalPrice);
            double less_goods_amount = Double.valueOf(coupon.getMin_goods_amount());
            // A coupon whose minimum spend is above the current total is not counted: with a total
            // of 1000, a 1200 minimum is skipped and an 800 minimum counts.
            if (min_goods_amount < less_goods_amount) {
                continue;
            }
            canUseCount++;
        }
        setCoupons(maxCoupons);

    }

    @Override
    public void initForm(@NonNull PayRentInitRes.PayRentInit payRentInit) {
    }

    @Override
    public void commitSuccess(@NonNull PayRentRes.PayRent payRent) {
        closeLoading();
        credentialsInfo = new CredentialsInfo();
        credentialsInfo.setO_sn(payRent.getO_sn());
        // The deposit is taken from the last entry of the money list, so that list must not be
        // empty.
        credentialsInfo.setDeposit(payRent.getMoney().get(payRent.getMoney().size() - 1).getVal());
        credentialsInfo.setOfflinepay(payRent.getOfflinepay());
        credentialsInfo.setBankname(payRent.getBankname());
        credentialsInfo.setOpenbank(payRent.getOpenbank());
        credentialsInfo.setZfbpic(payRent.getZfbpic());
        credentialsInfo.setWxpic(payRent.getWxpic());
        credentialsInfo.setYhpic(payRent.getYhpic());
        credentialsInfo.setBankcode(payRent.getBankcode());
        credentialsInfo.setNote(payRent.getNote());
        orderNumber = payRent.getO_sn();
        payType = payRent.getO_type();
        priceList = payRent.getMoney();
        PayRentRes.Contractdata contractdata = payRent.getContractdata();
        String osn = contractdata.getOsn();
        String qian = contractdata.getQian();
        upidcard = contractdata.getUpidcard();
        // The signing link carries the contract order number and the stored token; reqSuccess and
        // its dialog open it later.
        url = "https://www.leasing-service.example//xmapi.php?s=/Contract/created_zqhetong&order_sn=" + osn + "&access_token=" + AppCacheModel.getValue("token") + "&fromsystem=2";
        if (qian.equals("1")) {
            // When qian is "1" a contract must be signed first, and the next step runs in the
            // request callbacks below rather than here.
            submitIDCardPresenter.limitAreaNationality("2");
        } else {
            // 线下付款弹窗处理
            if ("1".equals(credentialsInfo.getOfflinepay())) {
                // The dialog is built once and reused; its confirm listener reads the
                // credentialsInfo field when clicked, so it always sends the latest commit's data.
                if (offlineDialog == null) {
                    offlineDialog = new OfflineDialog(this);
                    offlineDialog.setOnConfirmListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(RenewalActivity.this, UploadCredentialsActivity.class).putExtra("Reserve", credentialsInfo));
                        }
                    });
                }
                offlineDialog.show(credentialsInfo);
            } else {
                Intent intent_one = new Intent(this, PayActivity.class);
                intent_one.putExtra("orderNumber", orderNumber);
                intent_one.putExtra("orderType", payType);
                intent_one.putExtra("priceList", (Serializable) priceList);
                startActivity(intent_one);
                // This screen is closed after moving on to payment, so going back does not return
                // to the submitted bill.
                finish();
            }
        }
    }

    @Override
    public void reqSuccess() {
        // When upidcard is "1" the user must confirm a dialog before the signing page opens;
        // cancelling keeps this screen open.
        if (upidcard.equals("1")) {
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setView(R.layout.wanshan)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(RenewalActivity.this, IndefyActivity.class);
                            intent.putExtra("url", url);
                            intent.putExtra("orderNumber", orderNumber);
                            intent.putExtra("orderType", payType);
                            intent.putExtra("credentialsInfo", credentialsInfo);
                            intent.putExtra("priceList", (Serializable) priceList);
                            startActivity(intent);
                            finish();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .show();
            // Button colours are set after show(), since the dialog's buttons are fetched only
            // after it is shown.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
        } else {
            HtmlActivity2.StartV2(this, url, orderNumber, payType, credentialsInfo, priceList);
            finish();
        }
    }

    @Override
    public void reqError(String errorCode, String info) {
        // Error code "405" opens IndefyActivity with IntentType "1"; any other error shows its
        // message in a one-button dialog.
        if ("405".equals(errorCode)) {
            Intent intent = new Intent(this, IndefyActivity.class);
            intent.putExtra("IntentType", "1");
            startActivity(intent);
        } else {
            NoticeDialog.showOneBtnDialog(this, info);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are ignored, so the current coupon is kept.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_USE_COUPONS && data != null) {
            mUseCoupons = data.getBooleanExtra("useCoupons", true);
            // A missing selectCoupons extra gives null, which clears the coupon and puts its money
            // back into the total.
            Coupons coupons = data.getParcelableExtra("selectCoupons");
            setCoupons(coupons);
        }
    }
}
