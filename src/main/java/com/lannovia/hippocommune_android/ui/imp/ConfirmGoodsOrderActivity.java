/*
 * Shows the confirmation step of a goods order and submits it. The goods passed in the intent
 * become one row per item and a JSON list of ids and quantities, and GoodsOrderPresenter is then
 * asked for pickup addresses, pickup times and coupons. The presenter answers through
 * onGetInitDataSuccess, which builds the two pickers and preselects the first address, the first
 * time and possibly a coupon, and through onCommitOrderSuccess, which opens PayActivity.
 * mTotalPrice and mCutOff are shared by the coupon code: setCoupons reverses the last coupon
 * before applying the next, so at most one discount is in them. Results from the coupon, message
 * and payment screens return through onActivityResult.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.coupons.Coupons;
import com.lannovia.hippocommune_android.model.api.bean.goods.CreateOrder;
import com.lannovia.hippocommune_android.model.api.bean.goods.FetchAddress;
import com.lannovia.hippocommune_android.model.api.bean.goods.Goods;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfo;
import com.lannovia.hippocommune_android.model.bean.GoodsBean;
import com.lannovia.hippocommune_android.model.db.UserInfoModel;
import com.lannovia.hippocommune_android.presenter.imp.GoodsOrderPresenter;
import com.lannovia.hippocommune_android.ui.IConfirmGoodsOrderView;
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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmGoodsOrderActivity extends LoadingActivity implements IConfirmGoodsOrderView {

    @BindView(R.id.top_layout)
    TopLayout topLayout;

    /**
     * Gives the LoadingActivity base the view with id view_background from this screen's layout.
     */
    @Override
    protected View getBackgroundView() {
        return findViewById(R.id.view_background);
    }

    @BindView(R.id.card_contact_person)
    SimpleTextCard cardContactPerson;
    @BindView(R.id.card_contact_phone)
    SimpleTextCard cardContactPhone;
    @BindView(R.id.card_contact_address)
    SimpleTextCard fetchAddressCard;
    @BindView(R.id.card_fetch_time)
    SimpleTextCard fetchTimeCard;

    // model
    private List<GoodsBean> mConfirmList;
    /**
     * Both pickers stay null until onGetInitDataSuccess builds them, so taps on the time and
     * address cards do nothing before the presenter answers.
     */
    private WheelPop timePop;
    private FetchAddressPop addressPop;
    /**
     * Current choices read by the commit button, which refuses to submit while either is empty;
     * they start as the first entries sent by the presenter.
     */
    private String selectFetchTime;
    private FetchAddress selectFetchAddress;

    @BindView(R.id.linear_goods_list)
    LinearLayout goodsLinear;

    @BindView(R.id.card_message_activity_confirm_goods)
    SimpleTextCard messageCard;

    @BindView(R.id.card_cost_amount)
    SimpleTextCard cardCostAmount;
    @BindView(R.id.card_cost_cut_off)
    SimpleTextCard cardCostCutOff;
    @BindView(R.id.card_cost_coupons)
    SimpleTextCard couponsCard;
    @BindView(R.id.card_coupons_empty)
    SimpleTextCard couponsEmptyCard;

    /**
     * Created in onCreate with this activity as its view and detached in onDestroy.
     */
    private GoodsOrderPresenter presenter;

    // total
    @BindView(R.id.total_card)
    TotalCardView totalCard;

    /**
     * Despite the name, this holds every coupon the presenter returned and is passed whole to
     * UseCouponsActivity, while canUseCount counts only those whose minimum amount is met.
     */
    private ArrayList<Coupons> canUseCoupons;
    /**
     * 可以使用的优惠券数量，如果大于0，则支持使用。
     */
    private int canUseCount;

    // 选中的优惠券
    private Coupons mSelectCoupons;
    // 是否使用优惠券
    private boolean mUseCoupons = true;

    private static final String TAG = "ConfirmGoodsOrder";
    /**
     * Request codes that onActivityResult uses to tell the three returning screens apart.
     */
    private static final int REQUEST_USE_COUPONS = 112;
    private static final int REQUEST_LEAVE_MESSAGE = 113;
    private static final int REQUEST_PAY = 0;

    // 动态填充数据
    private static final float FEATURE_MARGIN_START = 20;
    /**
     * Raw values passed to DisplayUtils.convertPixel for the gap before each tag after the first
     * and for the tag's side padding; the text size goes straight to setTextSize, which Android
     * reads as scaled pixels.
     */
    private static final float FEATURE_PADDING_DIP = 2;
    private static final float FEATURE_TEXT_SIZE = 9;
    // model
    private String mType;
    /**
     * Running payable total and discount shown in totalCard; they start from the intent extras and
     * are then moved up and down by setCoupons.
     */
    private double mTotalPrice, mCutOff;
    private String mProjectID;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // content view
        setContentView(R.layout.activity_confirm_goods);
        // bind
        ButterKnife.bind(this);
        // Must exist before initView runs, because initView ends with the presenter call.
        presenter = new GoodsOrderPresenter(this);
        // init data
        initView();
    }

    /**
     * Order matters: initIntentData fills mConfirmList and mType for initOrderMessage and the
     * presenter call, initTotalCard sets the mTotalPrice the coupon check compares against, and
     * initCoupons creates canUseCoupons before the presenter callback clears and refills it.
     */
    private void initView() {
        initIntentData();
        initTotalCard();
        initTopLayout();
        initCard();
        initOrderMessage();
        // Use coupons.
        initCoupons();
        presenter.getInitData(mType, mProjectID);
    }

    private void initIntentData() {
        mConfirmList = getIntent().getParcelableArrayListExtra("data");
        mType = getIntent().getStringExtra("type");
        // Missing data is only logged; the screen keeps going with whatever was read.
        if (mConfirmList == null || mConfirmList.size() <= 0 ||
                TextUtils.isEmpty(mType)) {
            MakeLog.create(Log.VERBOSE, TAG, "initIntentData", "intent data",
                    "data of filed data in getIntent() is empty");
        }
    }

    private void initTotalCard() {
        Intent intent = getIntent();
        // Amounts missing from the intent default to 0.
        mTotalPrice = intent.getDoubleExtra("total", 0);
        mCutOff = intent.getDoubleExtra("cutOff",0);
        mProjectID = intent.getStringExtra("projectID");
        // Adds a minus only for a positive discount: 5.0 shows as -5.0, while 0 shows as 0.0 with
        // no sign.
        cardCostCutOff.setContent((mCutOff <= 0 ? "" : "-")+String.valueOf(mCutOff));

        totalCard.setShoppingCartVisibility(View.GONE);
        totalCard.setTotal(mTotalPrice);
        totalCard.setCutOffText(mCutOff);
        totalCard.setCommitText(R.string.text_settlement);
        // Checks the address first and then the time; each failure shows a toast and returns
        // before the presenter is called, so an order is only submitted with both chosen.
        totalCard.setOnCommitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 地址是否填写完整
                if (selectFetchAddress == null) {
                    MakeToast.create(ConfirmGoodsOrderActivity.this, R.string.hint_address_is_empty);
                    return;
                }
                String person = cardContactPerson.getContentText();
                String phone = cardContactPhone.getContentText();
                // 时间是否选择
                if (TextUtils.isEmpty(selectFetchTime)) {
                    MakeToast.create(ConfirmGoodsOrderActivity.this, R.string.text_fetch_goods_time);
                    return;
                }
                String message = messageCard.getContentText();
                if (PandaApp.isDev()) Log.e(TAG, "message is: " + message);
                // Without a selected coupon the coupon id is sent as null and its value counts as
                // 0.
                String couponsID = mSelectCoupons == null ? null : mSelectCoupons.getId();
                double couponsAmount = mSelectCoupons == null ? 0 : Double.valueOf(mSelectCoupons.getMoney());
                // The paid amount sent is the string of NumberUtils.doubleMinus applied to the
                // card's cut-off value and the coupon money, while the order total comes from
                // totalCard.getTotal().
                String payAmount = String.valueOf(NumberUtils.doubleMinus(totalCard.getCutOff(), couponsAmount));
                // 提交
                presenter.createOrder(mType, selectFetchAddress.getProjects_id(), selectFetchAddress.getRooms_id(),
                        person, phone, selectFetchTime, totalCard.getTotal(), payAmount, orderJson, null, couponsID, message);
            }
        });
    }

    private void initTopLayout() {
        topLayout.init(this);
    }

    /**
     * Set the click listeners of the message card, the fetch time card and the fetch address card.
     * The message card opens LeaveMessageActivity and gets its result in onActivityResult.
     */
    private void initCard() {
        messageCard.setChooseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ConfirmGoodsOrderActivity.this, LeaveMessageActivity.class);
                String history = messageCard.getContentText();
                // A previous message is passed along under the key message; an empty one is not
                // sent.
                if (!TextUtils.isEmpty(history))
                    intent.putExtra("message", history);
                startActivityForResult(intent, REQUEST_LEAVE_MESSAGE);
            }
        });
        fetchTimeCard.setChooseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (timePop != null) timePop.showPicker();
            }
        });
        fetchAddressCard.setChooseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (addressPop != null) addressPop.showPicker();
            }
        });
    }

    /**
     * JSON text of the ordered items, built once in initOrderMessage and sent unchanged with
     * createOrder.
     */
    private String orderJson;

    /**
     * Add order goods list.
     */
    private void initOrderMessage() {
        // Flattens the goods of every GoodsBean into one list, so each item gets its own row no
        // matter which group it came from.
        List<Goods> dataList = new ArrayList<>();
        for (GoodsBean goods : mConfirmList) {
            dataList.addAll(goods.getDataList());
        }
        int size = dataList.size();
        JSONArray array = new JSONArray();
        double totalAmount = 0;
        for (int i = 0; i < size; i++) {
            // Inflated with goodsLinear as parent for layout params but not attached, because the
            // row is added explicitly once it is filled in.
            View view = LayoutInflater.from(this).inflate(R.layout.item_goods_confirm_list, goodsLinear, false);
            ImageView pictureImage = (ImageView) view.findViewById(R.id.image_goods_picture);
            TextView nameText = (TextView) view.findViewById(R.id.text_goods_name);
            LinearLayout featureLinear = (LinearLayout) view.findViewById(R.id.linear_goods_feature);
            TextView priceNewText = (TextView) view.findViewById(R.id.text_current_price);
            TextView priceOldText = (TextView) view.findViewById(R.id.text_origin_price);
            TextView amountText = (TextView) view.findViewById(R.id.text_amount_goods);
            View divider = view.findViewById(R.id.divider_item_goods_list);
            // set information
            Goods goods = dataList.get(i);
            Glide.with(this)
                    .load(goods.getImg_url())
                    .asBitmap()
                    .into(pictureImage);
            nameText.setText(goods.getGood_name());
            priceNewText.setText(goods.getPromote_price());
            // Strikes through the original price so it reads as the old price next to the
            // promotion price.
            priceOldText.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            priceOldText.setText(goods.getGood_price());
            // add features
            List<String> features = goods.getTags();
            featureLinear.removeAllViews();
            for (int j = 0; j < features.size(); j++) {
                String feature = features.get(j);
                // Stops at the first empty tag, so later tags are not shown: for tags A, empty, B
                // only A appears.
                if (TextUtils.isEmpty(feature)) break;
                PFRegularTextView tagText = new PFRegularTextView(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Only tags after the first get a left margin, so the spacing falls between tags.
                if (j != 0) {
                    params.leftMargin = (int) DisplayUtils.convertPixel(this, FEATURE_MARGIN_START);
                }
                tagText.setLayoutParams(params);
                tagText.setGravity(Gravity.CENTER);
                tagText.setTextColor(getResources().getColor(R.color.colorPrimary));
                tagText.setTextSize(FEATURE_TEXT_SIZE);
                tagText.setBackgroundResource(R.mipmap.background_breakfast_feature);
                int padding = (int) DisplayUtils.convertPixel(this, FEATURE_PADDING_DIP);
                tagText.setPadding(padding, tagText.getPaddingTop(), padding, tagText.getPaddingBottom());
                tagText.setText(feature);
                featureLinear.addView(tagText);
            }
            String amountString = getString(R.string.text_amount_goods_item_goods_order_list,
                    String.valueOf(goods.getAmount()));
            amountText.setText(amountString);
            // Hides the divider under the last row only: with 3 items, rows 0 and 1 keep it and
            // row 2 does not.
            divider.setVisibility(i == size - 1 ? View.GONE : View.VISIBLE);
            // add into linear
            goodsLinear.addView(view);

            // Computation total amount.
            totalAmount = NumberUtils.doubleAdd(totalAmount, Double.valueOf(goods.getGood_price())*goods.getAmount());

            // Init JSONArray
            JSONObject jsonObject = new JSONObject();
            // Each item becomes an object with its id and its amount under number. A JSONException
            // only prints a stack trace, and the object is still added.
            try {
                jsonObject.put("id", goods.getId());
                jsonObject.put("number", goods.getAmount());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            array.put(jsonObject);
            amountString = String.valueOf(goods.getAmount());


        }
        Log.d("TAG","早餐："+orderJson);
        // Serialized once after the loop, as a list of objects in the same order as the rows.
        orderJson = array.toString();
        // Shows the sum built above from good_price times amount for each item, which is the
        // struck-through price and not the promotion price, with two decimals: 12.5 becomes 12.50.
        cardCostAmount.setContent(new DecimalFormat("0.00").format(totalAmount));
        // init contact information
        UserInfo userInfo = UserInfoModel.getUserInfo();
        String name = userInfo.getRealname();
        String nickname = userInfo.getNickname();
        String phone = userInfo.getMobile();
        // Falls back to the nickname when the real name is empty; the phone is shown as stored.
        cardContactPerson.setContent(TextUtils.isEmpty(name) ? nickname : name);
        cardContactPhone.setContent(phone);
    }

    /**
     * Init the coupons card.
     */
    private void initCoupons() {
        // Created here, before the presenter call, so that onGetInitDataSuccess can clear and
        // refill it.
        canUseCoupons = new ArrayList<>();
        couponsCard.setChooseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ConfirmGoodsOrderActivity.this, UseCouponsActivity.class);
                intent.putExtra("coupons", canUseCoupons);
                // The payAmount sent is the total with the selected coupon's money added back,
                // which is the price before any coupon: with a total of 40 after a 10 coupon, it
                // sends 50.0.
                double couponsAmount = mSelectCoupons != null ? Double.valueOf(mSelectCoupons.getMoney()) : 0;
                intent.putExtra("payAmount",
                        String.valueOf(NumberUtils.doubleAdd(mTotalPrice, couponsAmount)));
                // Also sends the opt-in flag, the usable count and the selected coupon's id, which
                // together describe the current choice.
                intent.putExtra("useCoupons", mUseCoupons);
                intent.putExtra("canUseCount", canUseCount);
                // init select coupons id
                if (mSelectCoupons != null) intent.putExtra("couponsID", mSelectCoupons.getId());
                startActivityForResult(intent, REQUEST_USE_COUPONS);
            }
        });
    }

    @Override
    public void onGetInitDataSuccess(@NonNull List<FetchAddress> address, @NonNull List<String> times,
                                     @NonNull List<Coupons> listCoupons) {
        // init view
        addressPop = new FetchAddressPop(this, address);
        timePop = new WheelPop(this, times);
        // init select address
        if (address.size() > 0) {
            selectFetchAddress = address.get(0);
            if (selectFetchAddress != null) {
                fetchAddressCard.setHint(selectFetchAddress.getRoom_num());
            } else {
                MakeToast.create(PandaApp.getAppContext(), R.string.toast_server_error);
            }
        }
        // init select time
        if (times.size() <= 0) {
            MakeToast.create(this, R.string.toast_server_error);
        } else {
            selectFetchTime = times.get(0);
            fetchTimeCard.setHint(selectFetchTime);
        }
        timePop.setOnConfirmClickListener(new WheelPop.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(@Nullable String date) {
                // The confirmed date is stored as it is, so confirming null blocks commit again.
                selectFetchTime = date;
                fetchTimeCard.setHint(date);
            }
        });
        addressPop.setOnConfirmClickListener(new FetchAddressPop.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(@Nullable FetchAddress selectAddress) {
                // A null address choice is ignored, and the previous one is kept.
                if (selectAddress != null) {
                    selectFetchAddress = selectAddress;
                    fetchAddressCard.setHint(selectAddress.getRoom_num());
                }
            }
        });
        canUseCoupons.clear();
        canUseCoupons.addAll(listCoupons);
        // Use config: the first usable coupon is picked when coupons are enabled.
        Coupons useCoupons = null;
        // init coupons visibility
        canUseCount = 0;
        // A coupon is usable when mTotalPrice is not below its min_goods_amount: with a total of
        // 30, minimums of 20 and 50 give one usable coupon. The first usable one is preselected
        // only while mUseCoupons is true.
        for (Coupons coupons : listCoupons) {
            if (!(mTotalPrice < Double.valueOf(coupons.getMin_goods_amount()))) {
                if (mUseCoupons && useCoupons == null) {
                    useCoupons = coupons;
                }
                canUseCount++;
            }
        }
        // Exactly one of the two cards is shown, and this must happen before setCoupons, which
        // does nothing while couponsCard is hidden.
        couponsCard.setVisibility(canUseCount > 0 ? View.VISIBLE : View.GONE);
        couponsEmptyCard.setVisibility(canUseCount > 0 ? View.GONE : View.VISIBLE);
        // Also called with null, which shows the choose-coupon hint when coupons are usable but
        // none was preselected.
        setCoupons(useCoupons);
    }

    @Override
    public void onCommitOrderSuccess(CreateOrder message) {
        Intent intent = new Intent(this, PayActivity.class);
        intent.putExtra("orderNumber", message.getO_sn());
        String orderType = "0";
        // Maps the goods type to the order type sent to PayActivity: 1 gives 12, 2 gives 13, 3
        // gives 16, and anything else gives 12.
        switch (mType) {
            case "1":
                orderType = "12";
                break;
            case "2":
                orderType = "13";
                break;
            case "3":
                orderType = "16";
                break;
            default:
                orderType = "12";
                break;
        }
        intent.putExtra("orderType", orderType);
        intent.putExtra("total", totalCard.getTotal());
        // Started for a result, so that a RESULT_OK return under REQUEST_PAY closes this screen as
        // well.
        startActivityForResult(intent, REQUEST_PAY);
    }

    private void setCoupons(Coupons coupons) {
        // While the coupon card is hidden nothing changes, so no coupon is applied when none is
        // usable.
        if (couponsCard.getVisibility() != View.VISIBLE) return;
        // Undo the previously selected coupon.
        if (mSelectCoupons != null) {
            // Reverses the old coupon first, so switching coupons never stacks discounts.
            double total = mTotalPrice, cutOff = mCutOff;
            double money = Double.valueOf(mSelectCoupons.getMoney());
            mTotalPrice = NumberUtils.doubleAdd(total, money);
            totalCard.setTotal(mTotalPrice);
            mCutOff = NumberUtils.doubleMinus(cutOff, money);
            totalCard.setCutOffText(mCutOff);
        }
        // Apply the newly selected coupon.
        mSelectCoupons = coupons;
        // Example: a total of 50 and a cut-off of 5, with a 10 coupon applied, are held as 40 and
        // 15. Choosing an 8 coupon undoes them to 50 and 5, then gives 42 and 13. Passing null
        // stops after the undo and shows the choose hint.
        if (mSelectCoupons != null) {
            couponsCard.setHint(getString(R.string.text_cut_off_activity_use_coupons,
                    mSelectCoupons.getMoney()), getResources().getColor(R.color.colorPrimary));
            double value = Double.valueOf(coupons.getMoney());
            mTotalPrice = NumberUtils.doubleMinus(mTotalPrice, value);
            totalCard.setTotal(mTotalPrice);
            mCutOff = NumberUtils.doubleAdd(mCutOff, value);
            totalCard.setCutOffText(mCutOff);
        } else {
            couponsCard.setHint(R.string.choose_coupons);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this view from the presenter once the activity is destroyed.
        presenter.detachView(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is dropped, so backing out of a screen keeps the current
        // coupon and message.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_USE_COUPONS:
                if (data == null) return;
                // A missing flag counts as opting in, and the returned coupon, possibly null,
                // replaces the current one through setCoupons.
                mUseCoupons = data.getBooleanExtra("useCoupons", true);
                Coupons coupons = data.getParcelableExtra("selectCoupons");
                setCoupons(coupons);
                break;
            case REQUEST_LEAVE_MESSAGE:
                // The returned text replaces the message card's content, which the commit button
                // later reads as the order message.
                String message = data.getStringExtra("message");
                messageCard.setContent(message);
                break;
            case REQUEST_PAY:
                // Payment finished, close this page.
                finishWithOK();
                break;
            default:
                break;
        }
    }
}
