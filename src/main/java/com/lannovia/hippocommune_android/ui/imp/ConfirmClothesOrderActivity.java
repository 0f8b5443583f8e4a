/*
 * Confirms a laundry order and submits it. The goods picked on the previous screen arrive in the
 * intent and are drawn as category and item rows. The same loop builds the JSON goods payload and
 * the pre-discount sum. The presenter then loads pickup addresses, pickup types, dates, times and
 * coupons into onGetInitDataSuccess, which creates the pickers and auto-picks a coupon.
 * mTotalPrice, mCutOff and mSelectCoupons are shared state that only setCoupons shifts by the
 * coupon amount. The commit button (paid mode) or the appointment text (free mode) checks the
 * choices and calls presenter.createOrder. A successful order either opens PayActivity or shows a
 * dialog whose dismissal closes the screen.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.coupons.Coupons;
import com.lannovia.hippocommune_android.model.api.bean.goods.CreateOrder;
import com.lannovia.hippocommune_android.model.api.bean.goods.FetchAddress;
import com.lannovia.hippocommune_android.model.api.bean.goods.Goods;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfo;
import com.lannovia.hippocommune_android.model.bean.GoodsBean;
import com.lannovia.hippocommune_android.model.db.UserInfoModel;
import com.lannovia.hippocommune_android.presenter.imp.ClothesOrderPresenter;
import com.lannovia.hippocommune_android.ui.IClothesOrderView;
import com.lannovia.hippocommune_android.util.DisplayUtils;
import com.lannovia.hippocommune_android.util.MakeLog;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.util.NumberUtils;
import com.lannovia.hippocommune_android.view.PFRegularTextView;
import com.lannovia.hippocommune_android.view.SimpleTextCard;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.TotalCardView;
import com.lannovia.hippocommune_android.view.pop.AppointmentTimePicker;
import com.lannovia.hippocommune_android.view.pop.FetchAddressPop;
import com.lannovia.hippocommune_android.view.pop.TipDialog;
import com.lannovia.hippocommune_android.view.pop.WheelPop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 洗衣下单界面
 */
public class ConfirmClothesOrderActivity extends LoadingActivity implements IClothesOrderView {

    private static final String TAG = "ConfirmClothesOrder";
    private static final int SCREEN_PADDING_DP = 15;

    /**
     * Vertical gap in dp placed above each category title and each goods row, and below the last
     * goods row of a category.
     */
    private static final int MESSAGE_INTERVAL_DP = 10;
    private static final int MESSAGE_TITLE_TEXT_SIZE = 11;
    private static final int MESSAGE_CONTENT_TEXT_SIZE = 13;

    /**
     * Request code for PayActivity; a RESULT_OK reply finishes this screen with OK.
     */
    private static final int REQUEST_PAY = 0;

    private static final int REQUEST_USE_COUPONS = 112;
    private static final int REQUEST_LEAVE_MESSAGE = 113;

    /**
     * Values of the "type" intent extra; a missing extra counts as CHARGE, and any value other
     * than CHARGE gets the free layout.
     */
    public static final int CHARGE = 0;
    public static final int FREE = 1;

    /**
     * Passed unchanged to AppointmentTimePicker in onGetInitDataSuccess.
     */
    public static final int TIME_STATUS_CLOTHS = 2;

    @BindView(R.id.top_layout)
    TopLayout topLayout;

    @BindView(R.id.card_type_activity_confirm_clothes)
    SimpleTextCard serviceTypeCard;

    @BindView(R.id.linear_clothes_message)
    LinearLayout linearClothesMessage;
    @BindView(R.id.linear_free_total)
    LinearLayout freeTotalLinear;
    @BindView(R.id.text_make_free_appointment_view_total_card)
    TextView makeFreeAppointmentText;

    @BindView(R.id.card_cost_amount)
    SimpleTextCard cardCostAmount;
    @BindView(R.id.card_cost_cut_off)
    SimpleTextCard cardCostCutOff;
    @BindView(R.id.card_cost_coupons)
    SimpleTextCard couponsCard;
    @BindView(R.id.card_coupons_empty)
    SimpleTextCard couponsEmptyCard;

    @BindView(R.id.text_total_amount_view_total_card)
    TextView amountText;
    @BindView(R.id.total_card)
    TotalCardView totalCard;

    @BindView(R.id.card_fetch_time)
    SimpleTextCard fetchTimeCard;
    @BindView(R.id.card_fetch_type)
    SimpleTextCard fetchTypeCard;
    @BindView(R.id.card_contact_address)
    SimpleTextCard fetchAddressCard;
    @BindView(R.id.card_contact_person)
    SimpleTextCard cardContactPerson;
    @BindView(R.id.card_contact_phone)
    SimpleTextCard cardContactPhone;

    @BindView(R.id.card_message_activity_confirm_clothes)
    SimpleTextCard messageCard;

    private ClothesOrderPresenter presenter;

    /**
     * Holds every coupon the server returned, including ones below their minimum amount; the whole
     * list is handed to UseCouponsActivity.
     */
    private ArrayList<Coupons> canUseCoupons;
    /**
     * Coupon whose money is currently subtracted from mTotalPrice and added to mCutOff; only
     * setCoupons changes it, so the two totals stay consistent with it.
     */
    private Coupons mSelectCoupons;
    /**
     * Stays true until UseCouponsActivity returns false; when false, onGetInitDataSuccess does not
     * auto-select a coupon.
     */
    private boolean mUseCoupons = true;
    /**
     * Number of coupons whose minimum goods amount is within mTotalPrice; it decides which of the
     * two coupon cards is visible.
     */
    private int canUseCount;

    private AppointmentTimePicker timePicker;
    private WheelPop typePop;
    private FetchAddressPop addressPop;
    private Map<String, WheelPop> timePopMap;
    private TipDialog successDialog;

    private List<GoodsBean> mConfirmList;
    /**
     * Allocated once in initCard and refilled in place, so the same list objects are the ones
     * handed to the time picker.
     */
    private List<String> mFetchDateList;
    private List<String> mFetchTimeList;
    /**
     * Serialized goods payload built in initOrderMessage and sent unchanged with every createOrder
     * call.
     */
    private String orderJson;
    /**
     * Amount payable after any selected coupon; it starts from the "total" extra, and setCoupons
     * moves it by the coupon money.
     */
    private double mTotalPrice;
    private double mCutOff;
    private String mProjectID;

    private int mType;

    /**
     * The three selections below start empty; each commit path refuses to submit until a non-empty
     * value is present.
     */
    private String selectFetchType;
    private String selectFetchTime;
    private FetchAddress selectFetchAddress;

    @Override
    protected View getBackgroundView() {
        // Supplies the background view to the LoadingActivity base class.
        return findViewById(R.id.view_background);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_clothes);
        // Binding must happen before initView, because every init step reads the injected views.
        ButterKnife.bind(this);
        // Created before initView because initView calls presenter.getInitData.
        presenter = new ClothesOrderPresenter(this);
        initView();
    }

    private void initView() {
        // Order matters: mConfirmList must be read before initOrderMessage iterates it.
        // initTotalCard must hide the coupon cards in free mode before setCoupons checks their
        // visibility. initCard and initCoupons must allocate the lists that onGetInitDataSuccess
        // fills.
        initIntentData();
        initTotalCard();
        initTopLayout();
        initCard();
        initOrderMessage();
        initCoupons();

        // The boolean tells the presenter whether this is a paid order.
        presenter.getInitData(mProjectID, mType == CHARGE);

        successDialog = new TipDialog(this);
        // Dismissing the success dialog closes the screen; it is shown only for orders with
        // nothing to pay.
        successDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
    }

    private void initIntentData() {
        mConfirmList = getIntent().getParcelableArrayListExtra("data");

        // An empty or missing list is only logged here; execution continues into the rest of
        // initView.
        if (mConfirmList == null || mConfirmList.size() <= 0) {
            MakeLog.create(2, TAG, "initIntentData",
                    "intent data", "data of filed data in getIntent() is empty");
        }
    }

    private void initTotalCard() {
        Intent intent = getIntent();
        mTotalPrice = intent.getDoubleExtra("total", 0);
        mCutOff = intent.getDoubleExtra("cutOff", 0);
        mProjectID = intent.getStringExtra("projectID");
        mType = getIntent().getIntExtra("type", CHARGE);

        // Paid mode shows the total card with its commit button. Free mode shows the appointment
        // text instead and hides both coupon cards. Because the coupon cards are hidden,
        // setCoupons returns early for free orders.
        if (mType == CHARGE) {
            totalCard.setVisibility(View.VISIBLE);
            freeTotalLinear.setVisibility(View.GONE);

            serviceTypeCard.setContent(R.string.text_tab_charge_activity_function_wash);
        } else {
            freeTotalLinear.setVisibility(View.VISIBLE);
            totalCard.setVisibility(View.GONE);
            couponsCard.setVisibility(View.GONE);
            couponsEmptyCard.setVisibility(View.GONE);

            serviceTypeCard.setContent(R.string.text_tab_free_activity_function_wash);
        }

        // Adds a minus sign only for a positive discount: mCutOff 5.0 shows "-5.0", while 0.0
        // shows "0.0".
        cardCostCutOff.setContent((mCutOff <= 0 ? "" : "-") + String.valueOf(mCutOff));

        totalCard.setTotal(mTotalPrice);
        totalCard.setShoppingCartVisibility(View.GONE);
        totalCard.setCutOffText(mCutOff);
        totalCard.setCommitText(R.string.text_settlement);

        totalCard.setOnCommitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 先检查所有数据
                if (selectFetchAddress == null) {
                    MakeToast.create(ConfirmClothesOrderActivity.this, R.string.hint_address_is_empty);
                    return;
                }
                String contactName = cardContactPerson.getContentText();
                String contactPhone = cardContactPhone.getContentText();
                if (TextUtils.isEmpty(selectFetchType)) {
                    MakeToast.create(ConfirmClothesOrderActivity.this, R.string.fetch_clothes_type_is_empty);
                    return;
                }
                if (TextUtils.isEmpty(selectFetchTime)) {
                    MakeToast.create(ConfirmClothesOrderActivity.this, R.string.fetch_clothes_time_is_empty);
                    return;
                }
                String message = messageCard.getContentText();
                // The message is logged only in development builds.
                if (PandaApp.isDev()) {
                    Log.e(TAG, "message is: " + message);
                }

                // With no coupon selected, the id is null and nothing is subtracted from the
                // cut-off.
                String coupons_id = mSelectCoupons == null ? null : mSelectCoupons.getId();
                double moneyCoupons = mSelectCoupons == null ?
                        0 : Double.valueOf(mSelectCoupons.getMoney());

                // Example: cut-off 5 with a 3-yuan coupon; setCoupons raised mCutOff to 8, and 8
                // minus 3 sends 5 as the cut-off alongside the coupon id.
                presenter.createOrder(selectFetchAddress.getProjects_id(),
                        selectFetchAddress.getRooms_id(),
                        contactName,
                        contactPhone,
                        selectFetchTime,
                        totalCard.getTotal(),
                        String.valueOf(NumberUtils.doubleMinus(
                                totalCard.getCutOff(), moneyCoupons)), // 代金券抵扣部分从cutoff中减去
                        orderJson,
                        selectFetchType,
                        coupons_id,
                        message
                );
            }
        });

        // Free-mode submit: it runs the same checks as the paid button but never sends a coupon,
        // so the cut-off is passed with nothing subtracted.
        makeFreeAppointmentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectFetchAddress == null) {
                    MakeToast.create(ConfirmClothesOrderActivity.this, R.string.hint_address_is_empty);
                    return;
                }
                String contactName = cardContactPerson.getContentText();
                String contactPhone = cardContactPhone.getContentText();
                if (TextUtils.isEmpty(selectFetchType)) {
                    MakeToast.create(ConfirmClothesOrderActivity.this, R.string.fetch_clothes_type_is_empty);
                    return;
                }
                if (TextUtils.isEmpty(selectFetchTime)) {
                    MakeToast.create(ConfirmClothesOrderActivity.this, R.string.fetch_clothes_time_is_empty);
                    return;
                }
                String message = messageCard.getContentText();
                if (PandaApp.isDev()) {
                    Log.e(TAG, "message is: " + message);
                }

                presenter.createOrder(selectFetchAddress.getProjects_id(),
                        selectFetchAddress.getRooms_id(),
                        contactName,
                        contactPhone,
                        selectFetchTime,
                        totalCard.getTotal(),
                        String.valueOf(NumberUtils.doubleMinus(
                                totalCard.getCutOff(), 0)),
                        orderJson,
                        selectFetchType,
                        null,
                        message
                );
            }
        });
    }

    private void initTopLayout() {
        topLayout.init(this);
    }

    private void initCard() {
        // Allocated here, before any presenter callback, so onGetInitDataSuccess can clear and
        // refill them.
        mFetchDateList = new ArrayList<>();
        mFetchTimeList = new ArrayList<>();

        messageCard.setChooseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ConfirmClothesOrderActivity.this,
                        LeaveMessageActivity.class);
                // The current message is pre-filled in LeaveMessageActivity only when it is
                // non-empty; the reply arrives under REQUEST_LEAVE_MESSAGE.
                String content = messageCard.getContentText();
                if (!TextUtils.isEmpty(content)) {
                    intent.putExtra("message", content);
                }

                startActivityForResult(intent, REQUEST_LEAVE_MESSAGE);
            }
        });

        fetchTimeCard.setChooseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pickers exist only after onGetInitDataSuccess has received complete data;
                // until then these taps do nothing.
                if (timePicker != null) {
                    timePicker.showPicker();
                }
            }
        });

        fetchTypeCard.setChooseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (typePop != null) {
                    typePop.showPicker();
                }
            }
        });

        fetchAddressCard.setChooseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addressPop != null) {
                    addressPop.showPicker();
                }
            }
        });

    }

    private void initOrderMessage() {
        double totalPrice = 0;
        int totalAmount = 0;

        // For each GoodsBean the loop adds a category title, then one row per item, then a divider
        // unless the category is the last.
        int size = mConfirmList.size();
        JSONArray goodsJson = new JSONArray();
        for (int i = 0; i < size; i++) {
            GoodsBean bean = mConfirmList.get(i);
            String category = bean.getCategory()
                    .getTitle();
            PFRegularTextView textView = new PFRegularTextView(this);
            textView.setText(category);
            textView.setTextColor(getResources().getColor(R.color.textDark));
            textView.setTextSize(MESSAGE_TITLE_TEXT_SIZE);
            textView.setIncludeFontPadding(false);
            textView.setLineSpacing(0f, 0f);
            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // dip2px turns the dp constants into pixels, so spacing scales with screen density.
            int interval = DisplayUtils.dip2px(this, MESSAGE_INTERVAL_DP);
            llp.topMargin = interval;
            int padding = DisplayUtils.dip2px(this, SCREEN_PADDING_DP);
            textView.setLayoutParams(llp);
            textView.setPadding(padding, 0, padding, 0);
            linearClothesMessage.addView(textView);

            int amount = bean.getDataList().size();
            JSONObject categoryJson = new JSONObject();
            JSONArray goodsIdJson = new JSONArray();
            // params holds goodsIdJson itself, so ids added in the inner loop appear when
            // goodsJson is serialized later. The result has the shape
            // [{"cateid":…,"params":[{"id":…,"number":…}]}].
            try {
                categoryJson.put("cateid", bean.getCategory().getId());
                categoryJson.put("params", goodsIdJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            goodsJson.put(categoryJson);
            for (int j = 0; j < amount; j++) {
                Goods goods = bean.getDataList().get(j);

                LinearLayout linearLayout = new LinearLayout(this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = interval;
                // Only the last row of a category gets a bottom margin, which leaves space before
                // the divider or the end of the list.
                if (j == amount - 1) {
                    layoutParams.bottomMargin = interval;
                } else {
                    layoutParams.bottomMargin = 0;
                }
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.setLayoutParams(layoutParams);
                // Weight sum 6 splits each row 4:1:1 between the item name, its count and its
                // promotional price.
                linearLayout.setWeightSum(6f);
                linearLayout.setPadding(padding, 0, padding, 0);

                String name = goods.getGood_name();
                int count = goods.getAmount();
                totalAmount += count;
                PFRegularTextView defaultTextView = new PFRegularTextView(this);
                // This text is overwritten by the item name a few lines below.
                defaultTextView.setText(category);
                defaultTextView.setLayoutParams(new LinearLayout.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        4f
                ));
                defaultTextView.setTextSize(MESSAGE_CONTENT_TEXT_SIZE);
                defaultTextView.setTextColor(getResources()
                        .getColor(R.color.textPrimary));
                defaultTextView.setText(name);
                defaultTextView.setLineSpacing(0f, 0f);
                defaultTextView.setMaxLines(1);
                defaultTextView.setEllipsize(TextUtils.TruncateAt.END);
                linearLayout.addView(defaultTextView);

                defaultTextView = new PFRegularTextView(this);
                defaultTextView.setLayoutParams(new LinearLayout.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        1f
                ));
                defaultTextView.setTextSize(MESSAGE_CONTENT_TEXT_SIZE);
                defaultTextView.setTextColor(getResources().getColor(R.color.textPrimary));
                defaultTextView.setText(getString(R.string.symbol_amount, count));
                defaultTextView.setLineSpacing(0f, 0f);
                linearLayout.addView(defaultTextView);

                defaultTextView = new PFRegularTextView(this);
                // This text is overwritten by the promotional price below.
                defaultTextView.setText(category);
                defaultTextView.setTextColor(getResources()
                        .getColor(R.color.textPrimary));
                defaultTextView.setTextSize(MESSAGE_CONTENT_TEXT_SIZE);
                defaultTextView.setText(goods.getPromote_price());
                defaultTextView.setLineSpacing(0f, 0f);
                defaultTextView.setLayoutParams(new LinearLayout.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        1f
                ));
                linearLayout.addView(defaultTextView);

                linearClothesMessage.addView(linearLayout);

                JSONObject goodsCount = new JSONObject();
                try {
                    goodsCount.put("id", goods.getId());
                    goodsCount.put("number", goods.getAmount());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                goodsIdJson.put(goodsCount);

                // The sum uses good_price times the amount, not the promotional price shown in the
                // row. For example, a price of "12.5" with amount 2 adds 25.
                totalPrice = NumberUtils.doubleAdd(
                        totalPrice, Double.valueOf(goods.getGood_price()) * goods.getAmount()
                );
            }

            // Dividers separate categories, so a single category gets none.
            if (i != size - 1) {
                View view = new View(this);
                view.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        1
                ));
                view.setBackgroundColor(getResources().getColor(R.color.dividerLine));
                linearClothesMessage.addView(view);
            }
        }
        // Built once here; later changes to coupon or pickup choices do not alter this payload.
        orderJson = goodsJson.toString();

        // Shows the pre-discount goods sum and the total item count, both from the loop above.
        cardCostAmount.setContent(String.valueOf(totalPrice));
        amountText.setText(String.valueOf(totalAmount));

        UserInfo info = UserInfoModel.getUserInfo();
        String contactName = info.getRealname();
        String nickName = info.getNickname();
        String contactPhone = info.getMobile();

        // Falls back to the nickname when the user's real name is empty.
        cardContactPerson.setContent(TextUtils.isEmpty(contactName) ? nickName : contactName);
        cardContactPhone.setContent(contactPhone);

    }

    private void initCoupons() {
        canUseCoupons = new ArrayList<>();

        couponsCard.setChooseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到使用代金券界面
                Intent intent = new Intent(ConfirmClothesOrderActivity.this, UseCouponsActivity.class);

                intent.putExtra("coupons", canUseCoupons);
                Double payAmount;
                // 加回已选代金券的金额，得到抵扣前的应付金额
                payAmount = mSelectCoupons == null ?
                        0 : Double.valueOf(mSelectCoupons.getMoney());

                intent.putExtra("payAmount",
                        String.valueOf(NumberUtils.doubleAdd(mTotalPrice, payAmount))
                );
                // The current opt-in flag, usable count and selected id let the coupon screen
                // restore its previous state.
                intent.putExtra("useCoupons", mUseCoupons);
                intent.putExtra("canUseCount", canUseCount);

                if (mSelectCoupons != null) {
                    intent.putExtra("couponsID", mSelectCoupons.getId());
                }

                startActivityForResult(intent, REQUEST_USE_COUPONS);
            }
        });
    }

    @Override
    public void onGetInitDataSuccess(@NonNull List<FetchAddress> fetchAddresses,
                                     @NonNull List<String> fetchTypeList,
                                     @NonNull List<String> fetchDateList,
                                     @NonNull List<String> fetchTimeList,
                                     List<Coupons> coupons) {
        // timePopMap is rebuilt on each callback before the completeness check.
        timePopMap = new HashMap<>();

        // Any empty list stops setup here, so timePicker, addressPop and the listeners stay unset;
        // typePop is also unset. The time, type and address card listeners check for null, so
        // tapping them then does nothing.
        if (fetchAddresses.size() <= 0 ||
                fetchTypeList.size() <= 0 ||
                fetchDateList.size() <= 0 ||
                fetchTimeList.size() <= 0) {
            MakeToast.create(this, R.string.toast_server_error);
            return;
        }

        typePop = new WheelPop(this, fetchTypeList);

        // Refilled in place rather than replaced, so the picker built below holds these exact list
        // objects.
        mFetchDateList.clear();
        mFetchDateList.addAll(fetchDateList);
        mFetchTimeList.clear();
        mFetchTimeList.addAll(fetchTimeList);

        timePicker = new AppointmentTimePicker(this,
                mFetchDateList,
                mFetchTimeList,
                TIME_STATUS_CLOTHS);
        // 设置timePicker的参数
        timePicker.setTitle(fetchTimeCard.getHint());
        timePicker.setOnConfirmClickListener(new AppointmentTimePicker.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String date, String time, String displayTime) {
                // Only the date string from the picker is shown and stored; it is what createOrder
                // later receives as the pickup time.
                fetchTimeCard.setContent(date);

                selectFetchTime = date;
            }
        });
        timePicker.updateView();

        addressPop = new FetchAddressPop(this, fetchAddresses);

        if (fetchAddresses.size() > 0) {
            // The first address is preselected, so an order can be submitted without opening the
            // address picker.
            selectFetchAddress = fetchAddresses.get(0);
            if (selectFetchAddress != null) {
                fetchAddressCard.setHint(selectFetchAddress.getRoom_num());
            }
        }

        typePop.setOnConfirmClickListener(new WheelPop.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(@Nullable String type) {
                // An empty choice keeps the previous pickup type.
                if (!TextUtils.isEmpty(type)) {
                    selectFetchType = type;
                    fetchTypeCard.setHint(type);
                }
            }
        });

        addressPop.setOnConfirmClickListener(new FetchAddressPop.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(@Nullable FetchAddress address) {
                if (address != null) {
                    selectFetchAddress = address;
                    fetchAddressCard.setHint(address.getRoom_num());
                }
            }
        });

        // 初始化优惠信息
        if (coupons == null)
            return;

        canUseCoupons.clear();
        canUseCoupons.addAll(coupons);

        Coupons select = null;

        // The first coupon in the server list whose minimum amount is within mTotalPrice is
        // picked automatically; canUseCount below counts all such coupons.
        canUseCount = 0;
        for (Coupons coupon : coupons) {
            // For example, with mTotalPrice 50, a coupon with minimum "60" is skipped, while one
            // with minimum "50" counts.
            if (mTotalPrice < Double.valueOf(coupon.getMin_goods_amount())) {
                continue;
            }
            if (mUseCoupons && select == null) {
                select = coupon;
            }
            canUseCount++;
        }

        // Visibility is set before setCoupons because setCoupons returns early when couponsCard is
        // hidden. With no usable coupon, nothing is applied.
        couponsCard.setVisibility(canUseCount > 0 ? View.VISIBLE : View.GONE);
        couponsEmptyCard.setVisibility(canUseCount > 0 ? View.GONE : View.VISIBLE);
        // 设置初始的优惠券价格
        setCoupons(select);
    }

    @Override
    public void onCommitOrderSuccess(CreateOrder orderInfo) {
        // 无需支付时直接提示成功
        if (mTotalPrice <= 0) {
            successDialog.show();
        } else {
            Intent intent = new Intent(this, PayActivity.class);
            // The order number from the server response identifies the order to pay, and the total
            // card's amount is passed as the sum.
            intent.putExtra("orderNumber", orderInfo.getO_sn());
            intent.putExtra("orderType", "17");
            intent.putExtra("total", totalCard.getTotal());
            startActivityForResult(intent, REQUEST_PAY);
        }
    }

    private void setCoupons(Coupons data) {
        // Hidden in free mode or when no coupon is usable, so the totals never change in those
        // cases.
        if (couponsCard.getVisibility() != View.VISIBLE) {
            return;
        }
        // 优惠券变化时要改变的优惠金额
        if (mSelectCoupons != null) {
            // 如果原先有优惠券，恢复原来的数据，并减去优惠的部分
            mTotalPrice = NumberUtils.doubleAdd(mTotalPrice, Double.valueOf(mSelectCoupons.getMoney()));
            totalCard.setTotal(mTotalPrice);
            mCutOff = NumberUtils.doubleMinus(mCutOff, Double.valueOf(mSelectCoupons.getMoney()));
            totalCard.setCutOffText(mCutOff);
        }

        mSelectCoupons = data;
        if (mSelectCoupons != null) {
            // The hint shows the coupon's money in the primary color, replacing the "choose
            // coupons" hint.
            couponsCard.setHint(
                    getString(R.string.text_cut_off_activity_use_coupons, mSelectCoupons.getMoney()),
                    getResources().getColor(R.color.colorPrimary)
            );

            double money = Double.valueOf(data.getMoney());

            mTotalPrice = NumberUtils.doubleMinus(mTotalPrice, money);
            totalCard.setTotal(mTotalPrice);
            mCutOff = NumberUtils.doubleAdd(mCutOff, money);
            totalCard.setCutOffText(mCutOff);

        } else {
            // 是否选择代金券的card的值
            couponsCard.setHint(R.string.choose_coupons);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results from any child screen are ignored and leave the current
        // state unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_PAY:
                finishWithOK();
                break;
            case REQUEST_USE_COUPONS:
                if (data != null) {
                    // The coupon screen's opt-in flag defaults to true when absent. A null
                    // selectCoupons extra clears the coupon through setCoupons.
                    mUseCoupons = data.getBooleanExtra("useCoupons", true);
                    Coupons coupons = data.getParcelableExtra("selectCoupons");
                    setCoupons(coupons);
                }
                break;

            case REQUEST_LEAVE_MESSAGE:
                // Replaces the message card content with the text returned by
                // LeaveMessageActivity.
                String message = data.getStringExtra("message");
                messageCard.setContent(message);
                break;
            default:
                break;
        }
    }

}
