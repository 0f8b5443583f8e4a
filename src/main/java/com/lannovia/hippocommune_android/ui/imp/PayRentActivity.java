/*
 * Loads a rent order's payment form and lets the tenant pick a payment period. onCreate reads the
 * order and room ids and calls onRefresh, which a pull on the swipe layout also calls; the
 * presenter answers through initForm, onUpdateData and closeLoading. initForm stores the money
 * content and draws one period through selectPeriod, which the four row clicks and the four check
 * listeners also reach. These paths share money, selectedPeriod and periodLocked, and selectPeriod
 * draws nothing until initForm has stored the money. commitSuccess hands the created order to
 * PayActivity and closes this screen.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.coupons.Coupons;
import com.lannovia.hippocommune_android.model.api.bean.function.PayRentInitRes;
import com.lannovia.hippocommune_android.model.api.bean.function.PayRentRes;
import com.lannovia.hippocommune_android.presenter.imp.PayRentPresenter;
import com.lannovia.hippocommune_android.ui.IPayRentView;
import com.lannovia.hippocommune_android.ui.imp.lease.adapter.PayPriceAdapter;
import com.lannovia.hippocommune_android.view.PFRegularTextView;
import com.lannovia.hippocommune_android.view.SimpleCheck;
import com.lannovia.hippocommune_android.view.SimpleTextCard;
import com.lannovia.hippocommune_android.view.TopLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 缴纳房租（旧页面）
 * Loads the rent form for the "orderID" (and optional "roomID") extra: the room, the rent period,
 * the housekeeper and, per payment period, its rent, deposit, itemised lines and total, plus the
 * usable coupons. Picking a period shows that period's lines and total. When the server fixes the
 * period (canupdate "0") the other periods cannot be picked.
 */
public class PayRentActivity extends LoadingActivity implements IPayRentView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Payment period codes, as the server numbers them.
     */
    private static final String PERIOD_QUARTER = "1";
    private static final String PERIOD_MONTH = "2";
    private static final String PERIOD_HALF_YEAR = "3";
    private static final String PERIOD_YEAR = "4";

    @BindView(R.id.activity_pay_rent)
    RelativeLayout rootRelative;
    @BindView(R.id.swipe_activity_pay_rent)
    SwipeRefreshLayout mSwipe;
    @BindView(R.id.top_layout_activity_pay_rent)
    TopLayout topLayout;
    @BindView(R.id.total_card_activity_pay_rent)
    TextView totalCard;
    @BindView(R.id.total_card_activity_pay_prize)
    TextView totalPrizeCard;
    @BindView(R.id.text_model_name_activity_pay_rent)
    PFRegularTextView tvModelName;
    @BindView(R.id.text_room_name_activity_pay_rent)
    PFRegularTextView tvRoomName;
    @BindView(R.id.card_rent_period_activity_pay_rent)
    SimpleTextCard rentPeriodCard;
    @BindView(R.id.relative_card_pay_type_activity_pay_rent)
    RelativeLayout payTypeRelative;
    @BindView(R.id.text_rent_price_activity_pay_rent)
    PFRegularTextView tvRentPrice;
    @BindView(R.id.relative_rent_deposit)
    RelativeLayout rlRentDeposit;
    @BindView(R.id.text_rent_deposit)
    PFRegularTextView tvRentDeposit;
    @BindView(R.id.check_pay_for_quarter_activity_pay_rent)
    SimpleCheck checkForQuarter;
    @BindView(R.id.check_pay_for_month_activity_pay_rent)
    SimpleCheck checkForMonth;
    @BindView(R.id.check_pay_for_half_a_year_activity_pay_rent)
    SimpleCheck checkForHalfAYear;
    @BindView(R.id.check_pay_for_year_activity_pay_rent)
    SimpleCheck checkForYear;
    @BindView(R.id.linear_month_type)
    LinearLayout llMonthType;
    @BindView(R.id.linear_quarter_type)
    LinearLayout llQuarterType;
    @BindView(R.id.linear_half_a_year_type)
    LinearLayout llHalfYearType;
    @BindView(R.id.linear_year_type)
    LinearLayout llYearType;
    @BindView(R.id.recycler_quarter_rent_details)
    RecyclerView rcQuarterRentDetails;
    @BindView(R.id.recycler_month_rent_details)
    RecyclerView rcMonthRentDetails;
    @BindView(R.id.recycler_half_a_year_rent_details)
    RecyclerView rcHalfRentDetails;
    @BindView(R.id.recycler_year_rent_details)
    RecyclerView rcYearRentDetails;
    @BindView(R.id.linear_coupons_activity_pay_rent)
    LinearLayout couponsLinear;
    @BindView(R.id.card_coupons_activity_pay_rent)
    SimpleTextCard couponsCard;
    @BindView(R.id.card_coupons_empty_activity_pay_rent)
    SimpleTextCard couponsEmptyCard;
    @BindView(R.id.text_phone_view_card_title)
    SimpleTextCard phoneCard;
    @BindView(R.id.text_name_view_card_title)
    SimpleTextCard nameCard;

    private PayRentPresenter presenter;
    private String orderID;
    private String roomID;

    /**
     * Money content of the latest form load; it is null until the first initForm, so any
     * selectPeriod call before then returns without drawing.
     */
    private PayRentInitRes.PayRentInit.PayRentContent money;
    /**
     * True when the server fixed the period, so the period rows ignore taps.
     */
    private boolean periodLocked;
    /**
     * Period shown now; cleared by each form load so the server's period is drawn afresh.
     */
    private String selectedPeriod;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_rent);
        ButterKnife.bind(this);
        presenter = new PayRentPresenter(this);

        orderID = getIntent().getStringExtra("orderID");
        roomID = getIntent().getStringExtra("roomID");
        initView();
        // Loads the form on start the same way a pull-to-refresh does.
        onRefresh();
    }

    private void initView() {
        topLayout.init(this);
        topLayout.setTitle(R.string.text_title_activity_pay_rent);
        mSwipe.setColorSchemeResources(R.color.colorPrimary);
        mSwipe.setOnRefreshListener(this);

        rentPeriodCard.setTitle(R.string.text_card_title_rent_period_activity_pay_rent);
        nameCard.setTitle(R.string.text_card_title_housekeeper_activity_pay_rent);
        phoneCard.setTitle(R.string.text_card_message_contact_phone);
        couponsCard.setTitle(R.string.text_card_title_coupons_activity_pay_rent);
        couponsEmptyCard.setTitle(R.string.text_card_title_coupons_activity_pay_rent);
        couponsEmptyCard.setContent(R.string.text_coupons_empty_activity_pay_rent);
        totalCard.setText(R.string.text_total_view_total_card);

        // Each detail list gets its layout manager once here; selectPeriod only swaps in a new
        // adapter.
        for (RecyclerView recyclerView : new RecyclerView[]{rcQuarterRentDetails, rcMonthRentDetails,
                rcHalfRentDetails, rcYearRentDetails}) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
        initPeriodCheck(checkForQuarter, PERIOD_QUARTER);
        initPeriodCheck(checkForMonth, PERIOD_MONTH);
        initPeriodCheck(checkForHalfAYear, PERIOD_HALF_YEAR);
        initPeriodCheck(checkForYear, PERIOD_YEAR);
    }

    /**
     * A tap on the check itself selects its period like a tap on its row.
     */
    private void initPeriodCheck(SimpleCheck check, final String period) {
        check.setSingleCheck(true);
        check.setOnCheckedChangedListener(new SimpleCheck.OnCheckedChangedListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                if (isChecked) {
                    selectPeriod(period);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // roomID is passed as read from the intent, so it is null when the extra was not given.
        presenter.initPayRent(roomID, orderID);
    }

    @Override
    public void closeLoading() {
        // The swipe spinner is stopped here as well, so a pull-to-refresh ends with the same call
        // that ends the loading view.
        super.closeLoading();
        if (mSwipe.isRefreshing()) {
            mSwipe.setRefreshing(false);
        }
    }

    @Override
    public void initForm(@NonNull PayRentInitRes.PayRentInit data) {
        money = data.getMoney();
        tvModelName.setText(money.getProjects_title() + " " + money.getHouse_number());
        tvRoomName.setText(money.getRoom_num());
        rentPeriodCard.setContent(getString(R.string.text_rent_period_activity_pay_rent,
                data.getExpire_start(), data.getNew_expire()));
        nameCard.setContent(data.getSales_name());
        phoneCard.setContent(data.getSales_phone());

        periodLocked = false;
        // Without this reset, a reload whose pay_type matched the period already shown would stop
        // at the equality guard in selectPeriod and keep the old figures on screen.
        selectedPeriod = null;
        // A missing pay_type falls back to monthly. For example, "3" draws the half-year block,
        // while an unknown code such as "5" draws nothing and leaves selectedPeriod null.
        selectPeriod(data.getPay_type() == null ? PERIOD_MONTH : data.getPay_type());
        // "0" keeps the server's period; the checks then ignore taps as the rows do.
        periodLocked = "0".equals(data.getCanupdate());
        for (SimpleCheck check : new SimpleCheck[]{checkForQuarter, checkForMonth, checkForHalfAYear, checkForYear}) {
            // Any canupdate other than "0", null included, leaves the checks enabled; taps on the
            // rest of each row are gated by periodLocked in the handlers below.
            check.setClickEnable(!periodLocked);
        }
    }

    @OnClick(R.id.linear_pay_for_month_activity_pay_rent)
    public void onMonthClick() {
        // Row taps honour the lock; a tap on the period already shown returns at the equality
        // guard in selectPeriod.
        if (!periodLocked) selectPeriod(PERIOD_MONTH);
    }

    @OnClick(R.id.linear_pay_for_quarter_activity_pay_rent)
    public void onQuarterClick() {
        if (!periodLocked) selectPeriod(PERIOD_QUARTER);
    }

    @OnClick(R.id.linear_pay_for_half_a_year_activity_pay_rent)
    public void onHalfYearClick() {
        if (!periodLocked) selectPeriod(PERIOD_HALF_YEAR);
    }

    @OnClick(R.id.linear_pay_for_year_activity_pay_rent)
    public void onYearClick() {
        if (!periodLocked) selectPeriod(PERIOD_YEAR);
    }

    /**
     * Checks the period, opens its itemised lines and shows its rent, deposit and total. An
     * unknown code, or a call before the form has loaded, changes nothing.
     */
    private void selectPeriod(String period) {
        // The check listeners call back here while the checks are set, and return at once.
        if (money == null || period.equals(selectedPeriod)) return;
        PayRentInitRes.PayRentInit.PayRentContent.PayRentType rentType;
        String rent;
        String deposit;
        // Each code picks that period's itemised type, its rent and its deposit. The quarter reads
        // its deposit from the earnest field, and the other periods from a field named after their
        // period.
        switch (period) {
            case PERIOD_QUARTER:
                rentType = money.getQuarter_list();
                rent = money.getQuarter_rental();
                deposit = money.getEarnest();
                break;
            case PERIOD_MONTH:
                rentType = money.getMonthly_list();
                rent = money.getMonthly();
                deposit = money.getMonth_earnest();
                break;
            case PERIOD_HALF_YEAR:
                rentType = money.getSix_months_list();
                rent = money.getSix_months();
                deposit = money.getSix_earnest();
                break;
            case PERIOD_YEAR:
                rentType = money.getYear_rental_list();
                rent = money.getYear_rental();
                deposit = money.getYear_earnest();
                break;
            default:
                // An unknown code returns before selectedPeriod or any view changes.
                return;
        }
        // Recording the period before the setChecked calls is what makes the nested selectPeriod
        // call from a check listener stop at the equality guard.
        selectedPeriod = period;
        // Unchecking fires the listeners with false, which they ignore.
        checkForQuarter.setChecked(PERIOD_QUARTER.equals(period));
        checkForMonth.setChecked(PERIOD_MONTH.equals(period));
        checkForHalfAYear.setChecked(PERIOD_HALF_YEAR.equals(period));
        checkForYear.setChecked(PERIOD_YEAR.equals(period));
        // Only the chosen period's detail block stays visible; the other three are set to gone.
        llQuarterType.setVisibility(PERIOD_QUARTER.equals(period) ? View.VISIBLE : View.GONE);
        llMonthType.setVisibility(PERIOD_MONTH.equals(period) ? View.VISIBLE : View.GONE);
        llHalfYearType.setVisibility(PERIOD_HALF_YEAR.equals(period) ? View.VISIBLE : View.GONE);
        llYearType.setVisibility(PERIOD_YEAR.equals(period) ? View.VISIBLE : View.GONE);

        tvRentPrice.setText(getString(R.string.symbol_RMB_string, rent));
        tvRentDeposit.setText(getString(R.string.symbol_RMB_string, deposit));
        List<PayRentInitRes.PayRentInit.PayRentContent.PayRentType.PriceType> priceList =
                new ArrayList<>();
        String total = null;
        // A period without an itemised type, or with no price list, shows an empty list; a null
        // all_val shows the currency symbol with an empty amount.
        if (rentType != null) {
            if (rentType.getPrice_list() != null) {
                priceList.addAll(rentType.getPrice_list());
            }
            total = rentType.getAll_val();
        }
        // The year list is the last branch, and it is reached only for PERIOD_YEAR, since the
        // switch above returned on any other code.
        RecyclerView details = PERIOD_QUARTER.equals(period) ? rcQuarterRentDetails
                : PERIOD_MONTH.equals(period) ? rcMonthRentDetails
                : PERIOD_HALF_YEAR.equals(period) ? rcHalfRentDetails : rcYearRentDetails;
        // A new adapter is made on each selection, so a reload's lines replace the earlier ones.
        details.setAdapter(new PayPriceAdapter(priceList));
        totalPrizeCard.setText(getString(R.string.symbol_RMB_string, total == null ? "" : total));
    }

    @Override
    public void onUpdateData(@NonNull List<Coupons> couponsList) {
        // With coupons the count card shows their number (three coupons give the count text with
        // 3); with none the empty card shows instead. The entries themselves are only counted
        // here.
        if (couponsList.size() > 0) {
            couponsCard.setVisibility(View.VISIBLE);
            couponsEmptyCard.setVisibility(View.GONE);
            couponsCard.setContent(getString(R.string.text_coupons_count_activity_pay_rent, couponsList.size()));
        } else {
            couponsCard.setVisibility(View.GONE);
            couponsEmptyCard.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void commitSuccess(@NonNull PayRentRes.PayRent data) {
        // A committed rent order goes on to payment with its money entries.
        Intent intent = new Intent(this, PayActivity.class);
        // No total extra is sent, so when this money list has entries PayActivity lists them all
        // and takes its amount from the last one.
        intent.putExtra("orderNumber", data.getO_sn());
        // o_type goes as orderType with no subType, so PayActivity pays under this type directly.
        intent.putExtra("orderType", data.getO_type());
        intent.putExtra("priceList", (Serializable) data.getMoney());
        startActivity(intent);
        // The form closes once payment starts, so returning from PayActivity does not land back on
        // it.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView(this);
    }
}
