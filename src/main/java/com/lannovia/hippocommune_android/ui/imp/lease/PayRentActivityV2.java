/*
 * Shows the rent payment breakdown for the order and room passed in the launching intent, lets the
 * user pick a payment period and toggle optional extra charges, and submits the payment order.
 * Loading starts in onCreate. getHomeData stores the four period price sets and checks a radio
 * button, which fires onCheckedChanged to fill in rent, deposit, fee and total. The extra-charge
 * toggle and setRent share unSelectPrice and stringList, so the shown total and the submitted ids
 * stay in step. After submission, commitSuccess routes to contract signing, offline payment or
 * online payment, and the signing route goes on in reqSuccess or reqError.
 */
package com.lannovia.hippocommune_android.ui.imp.lease;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.lannovia.hippocommune_android.ui.imp.lease.adapter.OtherPriceAdapter;
import com.lannovia.hippocommune_android.util.NumberUtils;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.dialog.NoticeDialog;
import com.lannovia.hippocommune_android.view.pop.OfflineDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PayRentActivityV2 extends LoadingActivity implements IDetailsView<RentPayInfoRes>, RadioGroup.OnCheckedChangeListener, IPayRentView, ISimpleViewTwo {

    /**
     * Request code for PayActivity, matched in onActivityResult.
     */
    private static final int REQUEST_PAY = 0;

    @BindView(R.id.tv_rent)
    TextView tv_rent;
    @BindView(R.id.tv_deposit)
    TextView tv_deposit;
    @BindView(R.id.tv_service)
    TextView tv_service;
    @BindView(R.id.tv_earnest_money)
    TextView tv_earnest_money;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_decimal)
    TextView tv_decimal;

    @BindView(R.id.group_payType)
    RadioGroup group_payType;

    @BindView(R.id.top_layout_activity_pay_rent)
    TopLayout topLayoutActivityPayRent;

    @BindView(R.id.radio_payMonth)
    RadioButton radioPayMonth;
    @BindView(R.id.radio_payQuarter)
    RadioButton radioPayQuarter;
    @BindView(R.id.radio_payHalfYear)
    RadioButton radioPayHalfYear;
    @BindView(R.id.radio_payYear)
    RadioButton radioPayYear;

    @BindView(R.id.recycler_rent_details)
    RecyclerView rentRecycler;
    /**
     * The adapter keeps the otherPriceList instance, so getHomeData changes that list in place and
     * then notifies the adapter instead of replacing it.
     */
    private OtherPriceAdapter otherPriceAdapter;
    private List<RentPayInfoRes.DataBean.OtherPriceBean> otherPriceList = new ArrayList<>();

    /**
     * One price set per period: the server's pay_type1 is quarterly, 2 monthly, 3 half-year and 4
     * yearly, matching the payType codes "1" to "4" used in every switch here.
     */
    private RentPayInfoRes.DataBean.PriceBean.PayType1Bean quarterlyPayment;
    private RentPayInfoRes.DataBean.PriceBean.PayType2Bean monthlyPayment;
    private RentPayInfoRes.DataBean.PriceBean.PayType3Bean halfYearPayment;
    private RentPayInfoRes.DataBean.PriceBean.PayType4Bean yearPayment;

    // 订单id
    private String order_id;
    // 房源id
    private String room_id;

    /**
     * Period code set by onCheckedChanged and sent with createPayment.
     */
    private String payType;
    /**
     * Server's order type stored in commitSuccess and forwarded to the payment screens.
     */
    private String payOrderType;
    /**
     * Sent unchanged with every createPayment call, as is bonus_id, which always stays empty here.
     */
    private String order_type = "1";
    private String bonus_id = "";

    private RentPayInfoPresenter presenter;
    private PayRentPresenter payRentPresenter;
    private SubmitIDCardPresenter submitIDCardPresenter;

    private String orderNumber;
    private String totalPrice;
    /**
     * Money entries from the submit response, forwarded to the payment screens; the last entry
     * also supplies the deposit.
     */
    private List<PayRentInitRes.PayRentInit.PayRentContent.PayRentType.PriceType> priceList;

    /**
     * "1" means identity details must be completed before signing; read in reqSuccess and set only
     * in commitSuccess.
     */
    private String upidcard;
    private CredentialsInfo credentialsInfo;
    /**
     * Contract page address built in commitSuccess from the order number and cached token, then
     * handed to the signing screens.
     */
    private String url;
    private OfflineDialog offlineDialog;

    /**
     * Sum of the extra charges the user has unchecked, subtracted from the period's count. It
     * starts at 0 because every extra begins selected.
     */
    private double unSelectPrice = 0.0;
    /**
     * Ids of the checked extras; filled with every id on load and joined in onViewClicked.
     */
    private List<String> stringList = new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_payment);
        // Binding must come before initView, which uses the bound views, and initView must come
        // before initPresenter, whose request needs order_id and room_id read from the intent.
        ButterKnife.bind(this);
        initView();
        initPresenter();
    }

    private void initPresenter() {
        presenter = new RentPayInfoPresenter(this);
        payRentPresenter = new PayRentPresenter(this);
        submitIDCardPresenter = new SubmitIDCardPresenter(this);
        // Closed again in getHomeData or onError.
        showLoading();
        presenter.rentPayment(order_id, room_id);
    }

    private void initView() {
        Intent intent = getIntent();
        order_id = intent.getStringExtra("order_id");
        room_id = intent.getStringExtra("room_id");
        topLayoutActivityPayRent.init(this);
        // The listener is registered here so that the setChecked calls in getHomeData fill in the
        // prices.
        group_payType.setOnCheckedChangeListener(this);

        rentRecycler.setLayoutManager(new LinearLayoutManager(this));
        otherPriceAdapter = new OtherPriceAdapter(otherPriceList);
        rentRecycler.setAdapter(otherPriceAdapter);

        otherPriceAdapter.setOnBtnClickListener(new OtherPriceAdapter.OnBtnClick() {
            @Override
            public void onBtnClickListener(int position, boolean b) {
                String price = otherPriceList.get(position).getPrice();
                // b is true when the extra has just been checked. Example: unchecking a 200 extra
                // raises unSelectPrice from 0 to 200, and checking it again lowers it back to 0.
                if (b) {
                    stringList.add(otherPriceList.get(position).getId());
                    unSelectPrice = unSelectPrice - Double.parseDouble(price);
                } else {
                    stringList.remove(otherPriceList.get(position).getId());
                    unSelectPrice = unSelectPrice + Double.parseDouble(price);
                }

                double selectPrice = NumberUtils.retainTwoPlaceDouble(unSelectPrice);

                // Recomputes the total from the selected period's count. Example: payType "2",
                // monthly count "3000", unSelectPrice 200 gives 3000 - 200 = 2800 before
                // formatting.
                switch (payType) {
                    case "1":
                        totalPrice = NumberUtils.retainTwoPlaceStr(Double.parseDouble(quarterlyPayment.getCount()) - selectPrice);
                        break;
                    case "2":
                        totalPrice = NumberUtils.retainTwoPlaceStr(Double.parseDouble(monthlyPayment.getCount()) - selectPrice);
                        break;
                    case "3":
                        totalPrice = NumberUtils.retainTwoPlaceStr(Double.parseDouble(halfYearPayment.getCount()) - selectPrice);
                        break;
                    case "4":
                        totalPrice = NumberUtils.retainTwoPlaceStr(Double.parseDouble(yearPayment.getCount()) - selectPrice);
                        break;
                }

                setPrice(totalPrice);

            }
        });

    }

    private void setPrice(String count) {
        // Splits the amount across the integer and fraction views, for example "2800.50" becomes
        // "2800" and ".50". Without a dot, tv_decimal keeps whatever it showed before.
        if (count.contains(".")) {
            String[] data = count.split("\\.");
            tv_count.setText(data[0]);
            tv_decimal.setText("." + data[1]);
        } else {
            tv_count.setText(count);
        }
    }

    /**
     * Subtracts unSelectPrice from the new period's total, so extras that are unchecked stay
     * excluded when the user switches period.
     */
    private void setRent(String rent, String deposit, String fee, String total) {
        tv_rent.setText(rent);
        tv_deposit.setText(deposit);
        tv_service.setText(fee);
        setPrice(NumberUtils.retainTwoPlaceStr(Double.parseDouble(total) - unSelectPrice));
    }

    @Override
    public void getHomeData(RentPayInfoRes MainDataBean) {
        closeLoading();
        RentPayInfoRes.DataBean data = MainDataBean.getData();
        // Stored before any setChecked call below, because checking a button fires
        // onCheckedChanged, which reads these beans.
        quarterlyPayment = data.getPrice().getPay_type1();
        monthlyPayment = data.getPrice().getPay_type2();
        halfYearPayment = data.getPrice().getPay_type3();
        yearPayment = data.getPrice().getPay_type4();

        // 不可修改付款方式时，选中既定方式并锁定选项
        if ("0".equals(data.getCanupdate())) {
            // An unrecognised pay_type checks nothing, and the buttons are still disabled below.
            switch (data.getPay_type()) {
                case "1":
                    radioPayQuarter.setChecked(true);
                    break;

                case "2":
                    radioPayMonth.setChecked(true);
                    break;

                case "3":
                    radioPayHalfYear.setChecked(true);
                    break;

                case "4":
                    radioPayYear.setChecked(true);
                    break;
                default:
                    break;
            }

            radioPayMonth.setEnabled(false);
            radioPayQuarter.setEnabled(false);
            radioPayHalfYear.setEnabled(false);
            radioPayYear.setEnabled(false);
        } else {
            // When the period may change, monthly is the default, and checking it fills in the
            // monthly prices.
            radioPayMonth.setChecked(true);
        }

        // With no extras, the list is hidden and stringList stays empty, so an empty id string is
        // submitted.
        if (data.getOther_price().size() == 0) {
            rentRecycler.setVisibility(View.GONE);
        } else {
            // Every extra starts selected, which matches unSelectPrice starting at 0.
            for (RentPayInfoRes.DataBean.OtherPriceBean otherPriceBean : data.getOther_price()) {
                stringList.add(otherPriceBean.getId());
            }
            otherPriceList.clear();
            otherPriceList.addAll(data.getOther_price());
            otherPriceAdapter.notifyDataSetChanged();
        }

        // The earnest money comes from the top-level deposit, whatever the period.
        tv_earnest_money.setText(data.getDeposit());
    }

    @Override
    public void onError() {
        // Without data the screen cannot show prices, so it closes.
        closeLoading();
        finish();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
        // Each case records the period code, then fills the text from that period's bean; other
        // ids are ignored.
        switch (i) {
            case R.id.radio_payQuarter:
                payType = "1";
                setRent(quarterlyPayment.getRent(),
                        quarterlyPayment.getDeposit(),
                        quarterlyPayment.getService_price(),
                        quarterlyPayment.getCount()
                );
                break;
            case R.id.radio_payMonth:
                payType = "2";
                setRent(monthlyPayment.getRent(),
                        monthlyPayment.getDeposit(),
                        monthlyPayment.getService_price(),
                        monthlyPayment.getCount());
                break;
            case R.id.radio_payHalfYear:
                payType = "3";
                setRent(halfYearPayment.getRent(),
                        halfYearPayment.getDeposit(),
                        halfYearPayment.getService_price(),
                        halfYearPayment.getCount()
                );
                break;
            case R.id.radio_payYear:
                payType = "4";
                setRent(yearPayment.getRent(),
                        yearPayment.getDeposit(),
                        yearPayment.getService_price(),
                        yearPayment.getCount()
                );
                break;

            default:
                break;
        }
    }

    @Override
    public void initForm(@NonNull PayRentInitRes.PayRentInit payRentInit) {

    }

    @OnClick(R.id.tv_submission)
    public void onViewClicked() {
        // Joins the selected ids with "-" and drops the trailing dash: ["5","9"] becomes "5-9".
        // With none selected, checkedId stays "".
        String checkedId = "";
        int sized = stringList.size();
        if (sized > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (String data : stringList) {
                Log.d("StringBuffer", data);
                stringBuffer.append(data);
                stringBuffer.append("-");
            }
            checkedId = stringBuffer.substring(0, stringBuffer.length() - 1);
            Log.d("StringBuffer", checkedId);
        }
        payRentPresenter.createPayment(order_id, room_id, order_type, checkedId, payType, bonus_id);
    }

    @Override
    public void commitSuccess(@NonNull PayRentRes.PayRent payRent) {
        // Collects the order number, offline transfer details and deposit that the later screens
        // need; the deposit is the value of the last money entry.
        credentialsInfo = new CredentialsInfo();
        credentialsInfo.setO_sn(payRent.getO_sn());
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
        // The server's order type is kept apart from the period code in payType.
        payOrderType = payRent.getO_type();
        priceList = payRent.getMoney();
        PayRentRes.Contractdata contractdata = payRent.getContractdata();
        String osn = contractdata.getOsn();
        String qian = contractdata.getQian();
        upidcard = contractdata.getUpidcard();
        // Both signing screens open this address, which carries the order number and the cached
        // token.
        url = "https://www.rental.example/" + "//xmapi.php?s=/Contract/created_zqhetong&order_sn=" + osn + "&access_token=" + AppCacheModel.getValue("token") + "&fromsystem=2";
        Log.i("TAG", "osn：" + osn);
        // When qian is "1", the contract must be signed first, and limitAreaNationality is called;
        // reqSuccess and reqError, which read upidcard and url set above, continue that route.
        if (qian.equals("1")) {
            submitIDCardPresenter.limitAreaNationality("2");
        } else if ("1".equals(credentialsInfo.getOfflinepay())) {
            // The dialog is built once and reused. Its confirm listener reads the credentialsInfo
            // field at click time, so it always sends the latest submission.
            if (offlineDialog == null) {
                offlineDialog = new OfflineDialog(this);
                offlineDialog.setOnConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(PayRentActivityV2.this, UploadCredentialsActivity.class).
                                putExtra("Reserve", credentialsInfo));
                    }
                });
            }
            offlineDialog.show(credentialsInfo);
        } else {
            // Otherwise the order goes straight to online payment, carrying the order number, type
            // and money entries.
            Intent intent = new Intent(this, PayActivity.class);
            intent.putExtra("orderNumber", orderNumber);
            intent.putExtra("orderType", payOrderType);
            intent.putExtra("priceList", (Serializable) priceList);
            startActivityForResult(intent, REQUEST_PAY);
            finish();
        }
    }

    @Override
    public void reqSuccess() {

        // If identity details are needed, a dialog asks for them: confirm opens IndefyActivity
        // with the contract address and payment data, and cancel only closes the dialog, leaving
        // this screen open. Otherwise the contract page opens directly.
        if (upidcard.equals("1")) {//是否需要填写身份信息
            AlertDialog alertDialog = new AlertDialog.Builder(PayRentActivityV2.this)
                    .setView(R.layout.wanshan)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {//添加确定按钮
                        @Override
                        public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
                            Intent intent = new Intent(PayRentActivityV2.this, IndefyActivity.class);
                            intent.putExtra("url", url);
                            intent.putExtra("orderNumber", orderNumber);
                            intent.putExtra("orderType", payOrderType);
                            intent.putExtra("credentialsInfo", credentialsInfo);
                            intent.putExtra("priceList", (Serializable) priceList);
                            startActivity(intent);
                            finish();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //取消按钮事件

                        }
                    }).show();
            // The buttons exist only after show(), so their colours are set afterwards.
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
        } else {
            HtmlActivity2.StartV2(this, url, orderNumber, payOrderType, credentialsInfo, priceList);
            finish();
        }
    }

    @Override
    public void reqError(String code, String info) {
        // Code "405" opens IndefyActivity in mode "1" and keeps this screen; any other code shows
        // the server's message.
        if ("405".equals(code)) {
            Intent intent = new Intent(PayRentActivityV2.this, IndefyActivity.class);
            intent.putExtra("IntentType", "1");
            startActivity(intent);
        } else {
            NoticeDialog.showOneBtnDialog(this, info);
        }
    }

    @Override
    public void onUpdateData(@NonNull List<Coupons> beanList) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Leaves through onBackPressed only when the payment screen started with REQUEST_PAY
        // returns RESULT_OK.
        if (resultCode == RESULT_OK && requestCode == REQUEST_PAY) {
            onBackPressed();
        }
    }
}
