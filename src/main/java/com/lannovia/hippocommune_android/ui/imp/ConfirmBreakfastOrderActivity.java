/*
 * Confirmation screen for a breakfast order: it lists the chosen goods by category, fills in
 * contact details, and lets the user pick a fetch address, fetch type, fetch time, coupon and note
 * before creating the order. The intent supplies the goods list, total, cut-off and project ID,
 * and the presenter's init data then fills the pickers and coupon list. mTotalPrice and mCutOff
 * are shared running values: setCoupons moves the selected coupon's money between them and mirrors
 * both on the total card. The commit button checks the selections and sends them to the presenter;
 * a created order opens the payment screen, and a paid result closes this screen.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.coupons.Coupons;
import com.lannovia.hippocommune_android.model.api.bean.goods.BreakfastFetchTime;
import com.lannovia.hippocommune_android.model.api.bean.goods.CreateOrder;
import com.lannovia.hippocommune_android.model.api.bean.goods.FetchAddress;
import com.lannovia.hippocommune_android.model.api.bean.goods.Goods;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfo;
import com.lannovia.hippocommune_android.model.bean.GoodsBean;
import com.lannovia.hippocommune_android.model.db.UserInfoModel;
import com.lannovia.hippocommune_android.presenter.imp.BreakfastOrderPresenter;
import com.lannovia.hippocommune_android.ui.IBreakfastOrderView;
import com.lannovia.hippocommune_android.util.DisplayUtils;
import com.lannovia.hippocommune_android.util.MakeLog;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.util.NumberUtils;
import com.lannovia.hippocommune_android.view.PFRegularTextView;
import com.lannovia.hippocommune_android.view.SimpleTextCard;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.TotalCardView;
import com.lannovia.hippocommune_android.view.pop.FetchAddressPop;
import com.lannovia.hippocommune_android.view.pop.WheelPop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 早餐确认订单界面
 */

public class ConfirmBreakfastOrderActivity extends LoadingActivity
        implements IBreakfastOrderView {

    /**
     * Log tag, also used when MakeLog records the empty-intent warning.
     */
    private static final String TAG = "ConfirmBreakfastOrder";

    @BindView(R.id.top_layout)
    TopLayout topLayout;
    @BindView(R.id.card_contact_person)
    SimpleTextCard cardContactPerson;
    @BindView(R.id.card_contact_phone)
    SimpleTextCard cardContactPhone;
    @BindView(R.id.card_contact_address)
    SimpleTextCard fetchAddressCard;
    @BindView(R.id.card_fetch_time)
    SimpleTextCard fetchTimeCard;
    @BindView(R.id.card_fetch_type)
    SimpleTextCard fetchTypeCard;
    @BindView(R.id.card_cost_coupons)
    SimpleTextCard couponsCard;
    @BindView(R.id.card_coupons_empty)
    SimpleTextCard couponsEmptyCard;
    @BindView(R.id.card_cost_amount)
    SimpleTextCard cardCostAmount;      // 费用总额
    @BindView(R.id.card_cost_cut_off)
    SimpleTextCard cardCostCutOff;      // 优惠信息
    @BindView(R.id.card_message_activity_confirm_breakfast)
    SimpleTextCard messageCard;         // 备注信息
    @BindView(R.id.linear_breakfast_message)
    LinearLayout linearBreakfastMessage;
    @BindView(R.id.total_card)
    TotalCardView totalCard;

    /**
     * Horizontal padding in dp for the generated order rows; dip2px converts it to pixels.
     */
    private static final int SCREEN_PADDING_DP = 15;

    /**
     * Vertical gap in dp above each category title and goods row, and below the last row of a
     * category.
     */
    private static final int BREAKFAST_MESSAGE_INTERVAL_DP = 10;
    /**
     * Text size for the category titles built in initOrderMessage.
     */
    private static final int BREAKFAST_MESSAGE_TITLE_TEXT_SIZE = 11;
    /**
     * Text size for the name, amount and price cells of each goods row.
     */
    private static final int BREAKFAST_MESSAGE_CONTENT_TEXT_SIZE = 13;

    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult, so
     * they must stay distinct.
     */
    private static final int REQUEST_PAY = 0;
    private static final int REQUEST_USE_COUPONS = 112;
    private static final int REQUEST_LEAVE_MESSAGE = 113;

    /**
     * Goods grouped by category, read from the "data" extra; initOrderMessage builds both the
     * visible list and orderJson from it.
     */
    private List<GoodsBean> mConfirmList;

    /**
     * Coupon whose money is currently subtracted from mTotalPrice; null when none is applied.
     */
    private Coupons mSelectCoupons;
    /**
     * Coupons from the init data, passed as a whole to UseCouponsActivity; it is created in
     * initCoupons so the later clear() has a list to work on.
     */
    private ArrayList<Coupons> canUseCoupons;
    /**
     * Whether automatic coupon preselection applies, updated from the coupon screen's result.
     */
    private boolean mUseCoupons = true;
    /**
     * Number of coupons whose minimum goods amount mTotalPrice reaches; it decides which coupon
     * card is shown.
     */
    private int canUseCount;

    private FetchAddressPop addressPop;     // 选择地址弹窗
    private WheelPop typePop;               // 选择类型弹窗
    /**
     * Keyed by fetch-type title, and looked up with the type card's hint, which holds the current
     * type title.
     */
    private Map<String, WheelPop> timePopMap;             // 选择时间弹窗

    /**
     * Current pickup choices, checked for presence by the commit button before the order is
     * created.
     */
    private FetchAddress selectFetchAddress;
    private String selectFetchTime;
    private String selectFetchType;

    /**
     * Payable total after the applied coupon, and the discount shown; setCoupons keeps the two in
     * step.
     */
    private double mTotalPrice;
    private double mCutOff;
    /**
     * Read from the intent and passed to presenter.getInitData.
     */
    private String mProjectID;

    /**
     * JSON array of categories with their goods IDs and counts, sent unchanged to createOrder.
     */
    private String orderJson;   // 下单的具体早餐信息

    private BreakfastOrderPresenter presenter;

    @Override
    protected View getBackgroundView() {
        return findViewById(R.id.view_background);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_breakfast);
        ButterKnife.bind(this);
        presenter = new BreakfastOrderPresenter(this);
        // initView's order matters: initIntentData must fill mConfirmList before initOrderMessage
        // reads it, initTotalCard sets mProjectID before getInitData uses it, and initCoupons
        // creates canUseCoupons before the init data callback fills it.
        initView();
    }

    private void initView() {
        initIntentData();
        initTotalCard();
        initTopLayout();
        initCard();
        initOrderMessage();
        initCoupons();
        presenter.getInitData(mProjectID);
    }

    /**
     * 初始化界面参数
     * 如：费用总计，钱数和项目ID
     */
    private void initIntentData() {
        Intent intent = getIntent();
        mConfirmList = intent.getParcelableArrayListExtra("data");
        // An empty or missing list is only logged; initialisation carries on.
        if (mConfirmList == null || mConfirmList.size() <= 0)
            MakeLog.create(2, TAG,
                    "initIntentData", "intent data",
                    "data of filed data in getIntent() is empty");
    }

    /**
     * 设置总计卡片的支付总计和优惠券减免
     * 并且初始化提交订单按钮事件
     */
    private void initTotalCard() {
        Intent intent = getIntent();
        mTotalPrice = intent.getDoubleExtra("total", 0);
        mCutOff = intent.getDoubleExtra("cutOff", 0);
        mProjectID = intent.getStringExtra("projectID");

        // A positive cut-off gets a minus sign, so 3.5 shows as "-3.5", while 0 shows as "0.0"
        // with no sign.
        cardCostCutOff.setContent((mCutOff <= 0 ? "" : "-") + String.valueOf(mCutOff));

        totalCard.setTotal(mTotalPrice);
        totalCard.setShoppingCartVisibility(View.GONE); // 除该按钮不可见外均可正常使用
        totalCard.setCutOffText(mCutOff);
        totalCard.setCommitText(R.string.text_settlement);
        totalCard.setOnCommitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 数据判断
                if (selectFetchAddress == null) {
                    // Checks run in the order address, type, time; the first one that fails shows
                    // its toast and no order is sent.
                    MakeToast.create(ConfirmBreakfastOrderActivity.this, R.string.hint_address_is_empty);
                    return;
                }
                // The project ID sent with the order comes from the chosen address, not from the
                // intent's mProjectID.
                String projectID = selectFetchAddress.getProjects_id();     // 项目ID
                String roomID = selectFetchAddress.getRooms_id();           // 房间
                String contactPerson = cardContactPerson.getContentText();  // 联系人
                String phone = cardContactPhone.getContentText();           // 联系电话

                if (TextUtils.isEmpty(selectFetchType)) {
                    MakeToast.create(ConfirmBreakfastOrderActivity.this, R.string.fetch_breakfast_type_is_empty);
                    return;
                }
                if (TextUtils.isEmpty(selectFetchTime)) {
                    MakeToast.create(ConfirmBreakfastOrderActivity.this, R.string.fetch_breakfast_time_is_empty);
                    return;
                }
                String message = messageCard.getContentText();              // 备注消息
                if (PandaApp.isDev())
                    Log.e(TAG, "message is: " + message);
                /* totalCard.getTotal() 是根据优惠券选择状态计算出的优惠券总价 */
                String couponsID = mSelectCoupons == null ? null : mSelectCoupons.getId();    // 优惠券ID
                // The discount sent is the total card's cut-off minus this coupon's money, so the
                // coupon part goes only through couponsID; with cut-off 5 and a coupon of 2, "3.0"
                // is sent.
                double coupons = mSelectCoupons == null ? 0 : Double.valueOf(mSelectCoupons.getMoney());

                presenter.createOrder(projectID, roomID, contactPerson, phone, selectFetchTime,
                        totalCard.getTotal(), String.valueOf(NumberUtils.doubleMinus(totalCard.getCutOff(), coupons)),
                        orderJson, selectFetchType, couponsID, message);
            }
        });
    }

    private void initTopLayout() {
        topLayout.init(this);
    }

    private void initCard() {
        messageCard.setChooseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ConfirmBreakfastOrderActivity.this,
                        LeaveMessageActivity.class);
                // The current note is handed over so the note screen can show it for editing; an
                // empty note sends no extra.
                String message = messageCard.getContentText();
                if (!TextUtils.isEmpty(message))
                    intent.putExtra("message", message);
                startActivityForResult(intent, REQUEST_LEAVE_MESSAGE);
            }
        });
        fetchTimeCard.setChooseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击事件需要获取当前选择的类型
                String selectedType = fetchTypeCard.getHint();
                // timePopMap is null until the init data has arrived, so a tap before that does
                // nothing.
                WheelPop pop = timePopMap == null ? null : timePopMap.get(selectedType);
                if (pop != null) {
                    pop.showPicker();
                }
            }
        });
        fetchTypeCard.setChooseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // typePop and addressPop exist only after onGetInitDataSuccess, so taps before
                // then do nothing.
                if (typePop != null) {
                    typePop.showPicker();
                }
            }
        });
        fetchAddressCard.setChooseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addressPop != null)
                    addressPop.showPicker();
            }
        });
    }

    /**
     * 设置早餐订单信息
     */
    private void initOrderMessage() {
        // Builds one title per category, one row per goods item and a divider between categories,
        // while also collecting orderJson and the sum of list prices.
        int dataSize = mConfirmList.size();
        JSONArray array = new JSONArray();
        double total = 0;
        for (int i = 0; i < dataSize; i++) {
            GoodsBean goodsBean = mConfirmList.get(i);
            String cateTitle = goodsBean.getCategory().getTitle();
            // 添加卡片标题
            PFRegularTextView titleTextView = new PFRegularTextView(this);
            titleTextView.setText(cateTitle);
            titleTextView.setTextColor(getResources().getColor(R.color.textDark));
            titleTextView.setTextSize(BREAKFAST_MESSAGE_TITLE_TEXT_SIZE);
            titleTextView.setIncludeFontPadding(false);
            titleTextView.setLineSpacing(0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // The same pixel values are reused below for every goods row of this category.
            int marginDP = DisplayUtils.dip2px(this, BREAKFAST_MESSAGE_INTERVAL_DP);
            params.topMargin = marginDP;
            int paddingDP = DisplayUtils.dip2px(this, SCREEN_PADDING_DP);
            titleTextView.setLayoutParams(params);
            titleTextView.setPadding(paddingDP, 0, paddingDP, 0);
            linearBreakfastMessage.addView(titleTextView);
            // 添加商品信息
            int goodsCount = goodsBean.getDataList().size();
            // The params array is put in before it is filled; the goods appended to goodsInfo
            // later still show up, because the object holds that same array.
            JSONObject jsonObject = new JSONObject();   // 分类信息
            JSONArray goodsInfo = new JSONArray();
            try {
                jsonObject.put("cateid", goodsBean.getCategory().getId());
                jsonObject.put("params", goodsInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            array.put(jsonObject);
            for (int j = 0; j < goodsCount; j++) {
                Goods good = goodsBean.getDataList().get(j);
                LinearLayout background = new LinearLayout(this);
                LinearLayout.LayoutParams goodLayoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                goodLayoutParams.topMargin = marginDP;
                // Only the last row of a category gets a bottom margin, leaving space before the
                // divider.
                if (j == goodsCount - 1) {
                    goodLayoutParams.bottomMargin = marginDP;
                } else
                    goodLayoutParams.bottomMargin = 0;
                background.setOrientation(LinearLayout.HORIZONTAL);
                background.setLayoutParams(goodLayoutParams);
                // Weight sum 6 splits the row as name 4, amount 1, price 1.
                background.setWeightSum(6);
                background.setPadding(paddingDP, 0, paddingDP, 0);
                String name = good.getGood_name();
                int amount = good.getAmount();
                PFRegularTextView nameView = new PFRegularTextView(this);
                nameView.setText(cateTitle);
                nameView.setLayoutParams(
                        new LinearLayout.LayoutParams(
                                0,
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                4
                        )
                );
                nameView.setTextSize(BREAKFAST_MESSAGE_CONTENT_TEXT_SIZE);
                nameView.setTextColor(getResources().getColor(R.color.textPrimary));
                nameView.setText(name);
                nameView.setLineSpacing(0, 0);
                // Long names are cut to a single line with an ellipsis so the amount and price
                // columns keep their width.
                nameView.setMaxLines(1);
                nameView.setEllipsize(TextUtils.TruncateAt.END);
                background.addView(nameView);
                PFRegularTextView amountView = new PFRegularTextView(this);
                amountView.setText(cateTitle);
                amountView.setLayoutParams(
                        new LinearLayout.LayoutParams(
                                0,
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                1
                        )
                );
                amountView.setTextSize(BREAKFAST_MESSAGE_CONTENT_TEXT_SIZE);
                amountView.setTextColor(getResources().getColor(R.color.textPrimary));
                amountView.setText(getString(R.string.symbol_amount, amount));
                amountView.setLineSpacing(0, 0);
                background.addView(amountView);
                PFRegularTextView priceView = new PFRegularTextView(this);
                priceView.setText(cateTitle);
                priceView.setTextColor(getResources().getColor(R.color.textPrimary));
                priceView.setTextSize(BREAKFAST_MESSAGE_CONTENT_TEXT_SIZE);
                // The row shows the promote price, while the total below is built from the good
                // price.
                priceView.setText(good.getPromote_price());
                priceView.setLineSpacing(0, 0);
                priceView.setLayoutParams(
                        new LinearLayout.LayoutParams(
                                0,
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                1
                        )
                );
                background.addView(priceView);
                linearBreakfastMessage.addView(background);

                JSONObject goodMessage = new JSONObject();
                try {
                    goodMessage.put("id", good.getId());
                    goodMessage.put("number", good.getAmount());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                goodsInfo.put(goodMessage);
                // Adds good price times amount; a price of "3.5" with amount 2 adds 7.0.
                total = NumberUtils.doubleAdd(total, Double.valueOf(good.getGood_price()) * good.getAmount());
            }
            // No divider after the last category.
            if (i != dataSize - 1) {
                View divider = new View(this);
                divider.setLayoutParams(
                        new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                1
                        )
                );
                divider.setBackgroundColor(getResources().getColor(R.color.dividerLine));
                linearBreakfastMessage.addView(divider);
            }
        }
        orderJson = array.toString();
        // 初始化早餐费用信息
        cardCostAmount.setContent(String.valueOf(total));
        // 初始化早餐用户信息
        UserInfo userInfo = UserInfoModel.getUserInfo();
        String contactPerson = userInfo.getRealname();
        String nickName = userInfo.getNickname();
        String phone = userInfo.getMobile();
        // Falls back to the nickname when the real name is empty.
        cardContactPerson.setContent(TextUtils.isEmpty(contactPerson) ? nickName : contactPerson);
        cardContactPhone.setContent(phone);
    }

    /**
     * 初始化优惠券信息
     */
    private void initCoupons() {
        canUseCoupons = new ArrayList<>();
        couponsCard.setChooseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ConfirmBreakfastOrderActivity.this, UseCouponsActivity.class);
                intent.putExtra("coupons", canUseCoupons);
                // Adds the applied coupon back, since mTotalPrice already has it subtracted; a
                // total of 20 with a 5 coupon applied sends "25.0", the amount before any coupon.
                double coupons = mSelectCoupons != null ?
                        Double.valueOf(mSelectCoupons.getMoney()) : 0;
                // 不使用优惠券时应该传入的是总价加现在已选优惠券的总价
                String payAmount = String.valueOf(NumberUtils.doubleAdd(mTotalPrice, coupons));
                intent.putExtra("payAmount", payAmount);
                // The current flag and the selected coupon ID let the coupon screen show the
                // present choice.
                intent.putExtra("useCoupons", mUseCoupons);
                intent.putExtra("canUseCount", canUseCount);
                if (mSelectCoupons != null) {
                    intent.putExtra("couponsID", mSelectCoupons.getId());
                }
                startActivityForResult(intent, REQUEST_USE_COUPONS);
            }
        });
    }

    /**
     * 获取到初始化配送地址和时间数据
     *
     * @param addressList 地址信息
     * @param timeList    时间列表
     */
    @Override
    public void onGetInitDataSuccess(@NonNull List<FetchAddress> addressList,
                                     @NonNull List<BreakfastFetchTime> timeList,
                                     List<Coupons> couponsList) {
        // 配送时间
        timePopMap = new HashMap<>();
        // 配送方式
        if (timeList.size() > 0) {
            List<String> typeList = new ArrayList<>();
            for (BreakfastFetchTime time : timeList) {
                String title = time.getTitle();
                List<String> value = time.getValue();
                // Entries without a title or without time values get no picker and no type option.
                if (!TextUtils.isEmpty(title) && value != null && value.size() > 0) {
                    // The first valid entry supplies the default type and time, but only while
                    // nothing is selected yet, so an earlier choice is kept.
                    if (TextUtils.isEmpty(selectFetchType)) {
                        selectFetchType = title;
                        fetchTypeCard.setHint(title);
                    }
                    if (TextUtils.isEmpty(selectFetchTime)) {
                        selectFetchTime = value.get(0);
                        fetchTimeCard.setHint(value.get(0));
                    }
                    typeList.add(title);
                    WheelPop pop = new WheelPop(this, value);
                    pop.setOnConfirmClickListener(new WheelPop.OnConfirmClickListener() {
                        @Override
                        public void onConfirmClick(@Nullable String value) {
                            // The time picker writes into the one shared selectFetchTime,
                            // whichever type it belongs to.
                            selectFetchTime = value;
                            fetchTimeCard.setHint(value);
                        }
                    });
                    timePopMap.put(title, pop);
                }
            }
            // typePop is only rebuilt when types arrived; with an empty list it stays as it was,
            // which is null before the first success.
            typePop = new WheelPop(this, typeList);
        } else {
            // An empty time list is treated as a server error, and no type or time can then be
            // chosen.
            MakeToast.create(this, R.string.toast_server_error);
        }
        // 配送地址
        addressPop = new FetchAddressPop(this, addressList);
        if (addressList.size() > 0) {
            // The first address is preselected; the card shows its room number.
            selectFetchAddress = addressList.get(0);
            if (selectFetchAddress != null) {
                fetchAddressCard.setHint(selectFetchAddress.getRoom_num());
            }
        }
        if (typePop != null) {
            typePop.setOnConfirmClickListener(new WheelPop.OnConfirmClickListener() {
                @Override
                public void onConfirmClick(@Nullable String value) {
                    if (!TextUtils.isEmpty(value)) {
                        String lastSelect = fetchTypeCard.getHint();
                        selectFetchType = value;
                        fetchTypeCard.setHint(value);
                        // Switching to a different type clears the time and shows the prompt
                        // again, so a time from the old type's list cannot be sent; picking the
                        // same type keeps it.
                        if (!value.equals(lastSelect)) {
                            selectFetchTime = null;
                            fetchTimeCard.setHint(R.string.fetch_breakfast_time_is_empty);
                        }
                    }
                }
            });
        }
        addressPop.setOnConfirmClickListener(new FetchAddressPop.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(@Nullable FetchAddress address) {
                if (address != null) {
                    selectFetchAddress = address;
                    fetchAddressCard.setHint(address.getRoom_num());
                }
            }
        });
        // 配送券
        canUseCoupons.clear();
        // Every coupon is passed on to the coupon screen, including ones whose minimum is not met.
        canUseCoupons.addAll(couponsList);
        // When coupons are enabled, the first coupon in the server list whose minimum goods
        // amount is reached is preselected; canUseCount below decides which card is visible.
        Coupons coupons = null;
        canUseCount = 0;
        for (Coupons tem : couponsList) {
            // Coupons whose minimum goods amount is above the total are skipped; with a total of
            // 30, minimums of 20 and 50 give a count of 1.
            if (mTotalPrice < Double.valueOf(tem.getMin_goods_amount()))
                continue;
            if (mUseCoupons && coupons == null)
                coupons = tem;
            canUseCount++;
        }
        // Visibility is set before setCoupons because setCoupons only acts while the coupon card
        // is visible.
        couponsCard.setVisibility(canUseCount > 0 ? View.VISIBLE : View.GONE);
        couponsEmptyCard.setVisibility(canUseCount <= 0 ? View.VISIBLE : View.GONE);
        // Passing null, as when mUseCoupons is false, leaves no coupon applied.
        setCoupons(coupons);
    }

    /**
     * 下单成功后执行的事件
     *
     * @param createOrder 下单成功返回的订单信息和回调地址
     */
    @Override
    public void onCommitOrderSuccess(CreateOrder createOrder) {
        Intent intent = new Intent(this, PayActivity.class);
        intent.putExtra("orderNumber", createOrder.getO_sn());
        // The order number from the server, the fixed order type "14" and the total card's amount
        // are what the payment screen receives.
        intent.putExtra("orderType", "14");
        intent.putExtra("total", totalCard.getTotal());
        startActivityForResult(intent, REQUEST_PAY);
    }

    /**
     * Undoes the old coupon and then applies the new one. With total 30, cut-off 0 and a 5 coupon
     * applied (25 and 5), choosing an 8 coupon first restores 30 and 0, then gives 22 and 8.
     */
    private void setCoupons(Coupons coupons) {
        // While the coupon card is hidden the call changes nothing, not even mSelectCoupons.
        if (couponsCard.getVisibility() == View.VISIBLE) {
            if (mSelectCoupons != null) {
                double total = mTotalPrice;
                double couponPrice = Double.valueOf(mSelectCoupons.getMoney());
                mTotalPrice = NumberUtils.doubleAdd(total, couponPrice);
                totalCard.setTotal(mTotalPrice);
                mCutOff = NumberUtils.doubleMinus(mCutOff, couponPrice);
                totalCard.setCutOffText(mCutOff);
            }
            mSelectCoupons = coupons;
            if (mSelectCoupons != null) {
                couponsCard.setHint(
                        getString(R.string.text_cut_off_activity_use_coupons,
                                mSelectCoupons.getMoney()),
                        getResources().getColor(R.color.colorPrimary));
                double total = Double.valueOf(coupons.getMoney());
                mTotalPrice = NumberUtils.doubleMinus(mTotalPrice, total);
                totalCard.setTotal(mTotalPrice);
                mCutOff = NumberUtils.doubleAdd(mCutOff, total);
                totalCard.setCutOffText(mCutOff);
            } else {
                // Null removes the coupon: the totals stay restored and the card shows the choose
                // prompt.
                couponsCard.setHint(R.string.choose_coupons);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this activity from the presenter when the screen is destroyed.
        presenter.detachView(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results from every request are ignored, so a payment that is not
        // confirmed keeps this screen open.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case REQUEST_PAY:
                finishWithOK();
                break;
            case REQUEST_USE_COUPONS:
                if (data != null) {
                    // A missing flag counts as true; a missing selectCoupons gives null, which
                    // removes the applied coupon.
                    mUseCoupons = data.getBooleanExtra("useCoupons", true);
                    Coupons coupons = data.getParcelableExtra("selectCoupons");
                    setCoupons(coupons);
                }
                break;
            case REQUEST_LEAVE_MESSAGE:
                String message = data.getStringExtra("message");
                // The note returned by the note screen replaces the card content, and the commit
                // button reads it from there.
                messageCard.setContent(message);
                break;
            default:
                break;
        }
    }
}
