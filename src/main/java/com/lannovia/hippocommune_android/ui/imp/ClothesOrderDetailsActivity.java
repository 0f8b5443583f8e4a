/*
 * Shows one clothes order's details, fetched by order ID through GoodsOrderDetailsPresenter, and
 * lets the user act on it. onResume and every completed status change call onRefresh, and the
 * presenter answers through the view callbacks. onRequestGoodsOrderDetailsSuccess rebuilds every
 * card from the response, picks at most one action button per side of the status bar, and stores
 * the goods and price totals used by the buy-again flow. Delete, cancel, refund and
 * confirm-delivery all go through one listener that sends the clicked view's string tag and
 * mRemark to the presenter. The presenter then answers with onChangeStatusSuccess,
 * onChangeStatusConfirm or onOrderDelete.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.KeyValue;
import com.lannovia.hippocommune_android.model.api.bean.goods.Goods;
import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsCategory;
import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsOrderDetails;
import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsOrderItem;
import com.lannovia.hippocommune_android.model.api.bean.goods.OrderDetailsStatus;
import com.lannovia.hippocommune_android.model.bean.GoodsBean;
import com.lannovia.hippocommune_android.presenter.imp.GoodsOrderDetailsPresenter;
import com.lannovia.hippocommune_android.ui.IGoodsOrderDetailsView;
import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;
import com.lannovia.hippocommune_android.util.DisplayUtils;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.util.NumberUtils;
import com.lannovia.hippocommune_android.view.CardTitleView;
import com.lannovia.hippocommune_android.view.PFRegularTextView;
import com.lannovia.hippocommune_android.view.SimpleTextCard;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.pop.MessageDialog;
import com.lannovia.hippocommune_android.view.pop.TipConfirmDialog;

import java.util.ArrayList;
import java.util.List;

public class ClothesOrderDetailsActivity extends BaseActivity implements IGoodsOrderDetailsView,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.linear_card_order_remark)
    LinearLayout remarkCardLinear;
    @BindView(R.id.linear_price_list)
    LinearLayout priceListLinear;
    @BindView(R.id.linear_shipping_message)
    LinearLayout shippingMessageCard;
    @BindView(R.id.linear_order_message)
    LinearLayout orderMessageLinear;
    @BindView(R.id.text_pay_order)
    PFRegularTextView payOrderText;
    @BindView(R.id.text_buy_order)
    PFRegularTextView buyText;
    @BindView(R.id.text_cancel_order)
    PFRegularTextView cancelOrderText;
    @BindView(R.id.text_confirm_fetch)
    PFRegularTextView confirmFetchText;
    @BindView(R.id.text_refund_order)
    PFRegularTextView refundText;
    @BindView(R.id.text_delete_order)
    PFRegularTextView deleteOrderText;
    @BindView(R.id.frame_status_operation_left)
    FrameLayout operationLeftFrame;
    @BindView(R.id.frame_status_operation_right)
    FrameLayout operationRightFrame;
    @BindView(R.id.linear_goods_list)
    LinearLayout goodsListLinear;
    @BindView(R.id.text_remark_card_title_activity_goods_order_details)
    CardTitleView remarkTitleText;
    @BindView(R.id.top_layout_activity_goods_order_details)
    TopLayout topLayout;
    @BindView(R.id.image_status_activity_goods_order_details)
    ImageView statusIconImage;
    @BindView(R.id.text_status_activity_goods_order_details)
    PFRegularTextView statusText;
    @BindView(R.id.text_time_down_activity_goods_order_details)
    TextView timeDownText;
    @BindView(R.id.linear_status_operation)
    LinearLayout statusOperationLinear;
    @BindView(R.id.swipe_activity_goods_order_details)
    SwipeRefreshLayout goodsOrderSwipe;

    @BindView(R.id.card_leave_message)
    TextView leaveMessageText;
    @BindView(R.id.linear_order_remark)
    LinearLayout remarkLinear;

    /**
     * Text size for each tag chip in the goods list, passed straight to setTextSize.
     */
    private static final float FEATURE_TEXT_SIZE = 9f;
    /**
     * Left and right padding of a tag chip, converted with DisplayUtils.convertPixel before use.
     */
    private static final float FEATURE_PADDING_DIP = 2;
    /**
     * Gap before every tag chip except the first in a row, converted the same way as the padding.
     */
    private static final float FEATURE_MARGIN_START = 20f;
    private GoodsOrderDetailsPresenter presenter;
    /**
     * The order ID is the only extra the screen needs in order to load. The other extras are only
     * passed on to PayActivity or ConfirmGoodsOrderActivity.
     */
    private String mOrderID;
    private String mOrderNumber;
    private String mOrderType;
    /**
     * The pay amount comes from the launching intent, not from the fetched details, and is
     * forwarded unchanged to PayActivity.
     */
    private String payTotal;
    private String mGoodsType;
    /**
     * Set from each response and forwarded to ConfirmGoodsOrderActivity when buying again. A toast
     * is shown when it comes back empty.
     */
    private String mProjectID;
    /**
     * Always holds exactly one GoodsBean after a successful load, wrapping every order line as a
     * Goods. It is rebuilt on each refresh.
     */
    private ArrayList<GoodsBean> preCommitGoodsList;
    /**
     * Sum of promote prices times number over all order lines, recomputed from zero by
     * initGoodsList and sent as "total" when buying again.
     */
    private Double mTotal = 0d;
    /**
     * Sum of (good price minus promote price) times number over all order lines, recomputed from
     * zero by initGoodsList and sent as "cutOff".
     */
    private Double mCutOff = 0d;
    /**
     * Text typed into the message dialog for the latest refund or cancel. It is cleared once sent,
     * so a later delete or confirm-delivery sends null.
     */
    private String mRemark;
    private TipConfirmDialog confirmDialog;
    private String mStartTime;
    private String mEndTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Views are bound and the presenter is created before the extras are read, so every later
        // callback has both in place.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clothes_order_details);
        ButterKnife.bind(this);
        presenter = new GoodsOrderDetailsPresenter(this);

        mOrderID = getIntent().getStringExtra("orderID");
        mOrderNumber = getIntent().getStringExtra("orderNumber");
        mGoodsType = getIntent().getStringExtra("goodsType");
        mOrderType = getIntent().getStringExtra("orderType");
        payTotal = getIntent().getStringExtra("total");
        mStartTime = getIntent().getStringExtra("startTime");
        mEndTime = getIntent().getStringExtra("endTime");

        // Without an order ID nothing can be fetched, so the screen closes. finish() does not
        // return early, so initView still runs before the close takes effect.
        if (TextUtils.isEmpty(mOrderID)) {
            finish();
        }

        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume reloads the order after coming back from PayActivity or
        // ConfirmGoodsOrderActivity, and also performs the first load after onCreate.
        onRefresh();
    }

    private void initView() {
        // Both dialogs are created once and reused. Action buttons later swap in a new confirm
        // listener on messageDialog each time they are tapped.
        messageDialog = new MessageDialog(this);
        confirmDialog = new TipConfirmDialog(this);
        // Confirming the presenter's tip dialog closes it and reloads the details, so the screen
        // shows the order's new state.
        confirmDialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                onRefresh();
            }
        });
        initTopLayout();
        initSwipe();
        initOperation();

        // Created here because initGoodsList clears it on every response. The first response can
        // only arrive after onResume, which runs after this.
        preCommitGoodsList = new ArrayList<>();
    }

    private void initTopLayout() {
        topLayout.init(this);
    }

    private void initSwipe() {
        goodsOrderSwipe.setColorSchemeResources(R.color.colorPrimary);
        goodsOrderSwipe.setOnRefreshListener(this);
    }

    private void initOperation() {

        // Each action button carries the status code string that changeStatusListener reads from
        // the view's tag and sends to the presenter: "1" delete, "2" cancel, "3" refund, "4"
        // confirm delivery.
        confirmFetchText.setTag("4");

        deleteOrderText.setTag("1");
        cancelOrderText.setTag("2");
        refundText.setTag("3");
    }

    @Override
    public void onRefresh() {
        // Sets off the fetch for the current order. The presenter reports back through
        // showLoading, closeLoading and onRequestGoodsOrderDetailsSuccess.
        presenter.getGoodsOrderDetails(mOrderID);
    }

    @Override
    public void showLoading() {
        goodsOrderSwipe.setRefreshing(true);
    }

    @Override
    public void closeLoading() {
        // Only turns the spinner off if it is on, so a load that showed no spinner leaves the
        // swipe state alone.
        if (goodsOrderSwipe.isRefreshing()) {
            goodsOrderSwipe.setRefreshing(false);
        }
    }

    @Override
    public void onRequestGoodsOrderDetailsSuccess(@NonNull GoodsOrderDetails response) {
        // Goods are rebuilt first because this also recomputes preCommitGoodsList, mTotal and
        // mCutOff, which the buy button set up below reads.
        initGoodsList(response.getGoods_list(), goodsListLinear);

        addView(response.getPrice_list(), priceListLinear);
        addView(response.getShipping(), shippingMessageCard);
        addView(response.getOrder_info(), orderMessageLinear);

        String message = response.getMessage().getValue();
        leaveMessageText.setText(message);

        mProjectID = response.getProjects_id();
        if (TextUtils.isEmpty(mProjectID)) {
            MakeToast.create(this, R.string.toast_server_error);
        }

        KeyValue remark = response.getRemark();
        // The remark card is shown only for a non-null remark with a title and hidden otherwise,
        // including for a remark with an empty title.
        if (remark != null && !TextUtils.isEmpty(remark.getTitle())) {
            remarkCardLinear.setVisibility(View.VISIBLE);
            addRemark(remark);
        } else {
            remarkCardLinear.setVisibility(View.GONE);
        }

        OrderDetailsStatus orderStatus = response.getOrder_status();
        if (orderStatus != null) {
            statusText.setText(orderStatus.getStatus_str());
            Glide.with(this)
                    .load(orderStatus.getStatus_icon())
                    .into(statusIconImage);

            // Each server flag is turned into a primitive boolean. The flags then go through a
            // priority pass so that each side shows at most one button.
            boolean canDelete = Boolean.valueOf(orderStatus.getCan_del());
            boolean canCancel = Boolean.valueOf(orderStatus.getCan_cancel());
            boolean canRefund = Boolean.valueOf(orderStatus.getCan_refund());
            boolean canSure = Boolean.valueOf(orderStatus.getCan_sure());
            boolean canPay = Boolean.valueOf(orderStatus.getCan_pay());
            boolean canBuy = Boolean.valueOf(orderStatus.getCan_buy());

            // Left side priority is refund, then cancel, then delete. For example, canDelete and
            // canCancel true with canRefund false gives: canCancel clears canDelete, so only
            // Cancel shows.
            boolean leftFrameVisible = canDelete || canCancel || canRefund;
            if (leftFrameVisible && canRefund) {
                canDelete = false;
                canCancel = false;
            }

            if (leftFrameVisible && canCancel) {
                canDelete = false;
            }

            // Right side priority is pay, then confirm delivery, then buy. canPay clears the other
            // two, and canSure clears canBuy.
            boolean rightFrameVisible = canBuy || canSure || canPay;
            if (rightFrameVisible && canPay) {
                canBuy = false;
                canSure = false;
            }

            if (rightFrameVisible && canSure) {
                canBuy = false;
            }

            // When neither side has a button, the whole bar is hidden and the method returns
            // before any listener is set.
            statusOperationLinear.setVisibility(leftFrameVisible || rightFrameVisible ? View.VISIBLE : View.GONE);
            if (!leftFrameVisible && !rightFrameVisible) {
                return;
            }

            // The later setVisibility calls leave the bar VISIBLE in the end. Each frame shows
            // only when its side has a button.
            operationLeftFrame.setVisibility(leftFrameVisible ? View.VISIBLE : View.GONE);
            operationRightFrame.setVisibility(rightFrameVisible ? View.VISIBLE : View.GONE);
            statusOperationLinear.setVisibility(leftFrameVisible && rightFrameVisible ? View.VISIBLE : View.GONE);
            statusOperationLinear.setVisibility(View.VISIBLE);

            refundText.setVisibility(canRefund ? View.VISIBLE : View.GONE);
            payOrderText.setVisibility(canPay ? View.VISIBLE : View.GONE);
            cancelOrderText.setVisibility(canCancel ? View.VISIBLE : View.GONE);
            confirmFetchText.setVisibility(canSure ? View.VISIBLE : View.GONE);
            deleteOrderText.setVisibility(canDelete ? View.VISIBLE : View.GONE);
            buyText.setVisibility(canBuy ? View.VISIBLE : View.GONE);

            // The countdown text is always hidden on this screen, whatever the status.
            timeDownText.setVisibility(View.GONE);

            // One shared sender for all status changes. It reads the status code from the clicked
            // view's tag, so the view passed in decides the operation.
            final View.OnClickListener changeStatusListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String tag = (String) v.getTag();
                    presenter.changeOrderStatus(mOrderID, tag, mRemark);
                    mRemark = null;

                }
            };

            // Listeners are re-set on each refresh. The new anonymous classes replace the ones
            // from the previous response.
            refundText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (messageDialog != null) {
                        // The confirm listener is replaced on every tap so that the shared dialog
                        // sends the refund code. The typed text is copied into mRemark before the
                        // request so it goes along with it.
                        messageDialog.setOnConfirmClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mRemark = messageDialog.getContent();
                                changeStatusListener.onClick(refundText);
                                messageDialog.dismiss();
                            }
                        });
                        messageDialog.show(R.string.text_title_refund_dialog_message, R.string.text_hint_refund_dialog_message);
                    }
                }
            });

            cancelOrderText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (messageDialog != null) {
                        // Same flow as refund, but passes cancelOrderText so the cancel code is
                        // sent along with the typed reason.
                        messageDialog.setOnConfirmClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mRemark = messageDialog.getContent();
                                changeStatusListener.onClick(cancelOrderText);
                                messageDialog.dismiss();
                            }
                        });
                        messageDialog.show(R.string.text_title_cancel_order_dialog_message, R.string.text_hint_cancel_order_dialog_message);
                    }
                }
            });

            confirmFetchText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirming delivery asks a plain yes/no question. It sends no new text, so
                    // the request carries no remark.
                    AlertDialog.Builder builder = new AlertDialog.Builder(ClothesOrderDetailsActivity.this);
                    builder.setTitle("确认送达？");
                    builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            changeStatusListener.onClick(confirmFetchText);
                            dialog.dismiss();
                        }
                    });
                    builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                }
            });

            deleteOrderText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deleting asks for confirmation the same way. A successful delete is reported
                    // through onOrderDelete, which closes the screen.
                    AlertDialog.Builder builder = new AlertDialog.Builder(ClothesOrderDetailsActivity.this);
                    builder.setTitle("确认删除？");
                    builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            changeStatusListener.onClick(deleteOrderText);
                            dialog.dismiss();
                        }
                    });
                    builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                }
            });

            payOrderText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Payment is handed to PayActivity with the values this screen was started
                    // with. The result is not read here, but onResume reloads the order on return.
                    Intent intent = new Intent(ClothesOrderDetailsActivity.this, PayActivity.class);
                    intent.putExtra("orderNumber", mOrderNumber);
                    intent.putExtra("orderType", mOrderType);
                    intent.putExtra("total", payTotal);
                    startActivityForResult(intent, 0);
                }
            });

            buyText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Buying again sends the goods and totals computed by the last initGoodsList
                    // to ConfirmGoodsOrderActivity. The status is not changed here.
                    AlertDialog.Builder builder = new AlertDialog.Builder(ClothesOrderDetailsActivity.this);
                    builder.setTitle("再次购买？");
                    builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent intent = new Intent(ClothesOrderDetailsActivity.this, ConfirmGoodsOrderActivity.class);
                            intent.putParcelableArrayListExtra("data", preCommitGoodsList);
                            intent.putExtra("type", mGoodsType);
                            intent.putExtra("total", mTotal);
                            intent.putExtra("cutOff", mCutOff);
                            intent.putExtra("projectID", mProjectID);
                            startActivityForResult(intent, 0);
                        }
                    });
                    builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                }
            });

        } else {
            // A response with no status hides the whole action bar.
            statusOperationLinear.setVisibility(View.GONE);
        }
    }

    /**
     * Counts the countdown down by one second and borrows from the minute when seconds are already
     * 0. For example, 0:01:00 becomes 0:00:59 through minusMinute.
     */
    private void minusSeconds() {
        if (timeDownSeconds > 0) {
            timeDownSeconds--;
        } else {
            minusMinute();
        }
    }

    /**
     * Borrows one minute and resets seconds to 59. With no minutes left it defers to minusHour.
     */
    private void minusMinute() {
        if (timeDownMinutes > 0) {
            timeDownMinutes--;
            timeDownSeconds = 59;
        } else {
            minusHour();
        }
    }

    /**
     * Pads each part to two digits only when it is below 10. For example, 1 h 5 m 30 s gives
     * "01:05:30", while 100 hours would print as "100".
     */
    private void setTimeDown() {
        String hours = (timeDownHours >= 10 ? "" : "0") + timeDownHours;
        String minutes = (timeDownMinutes >= 10 ? "" : "0") + timeDownMinutes;
        String seconds = (timeDownSeconds >= 10 ? "" : "0") + timeDownSeconds;
        String timeDownStr = hours + ":" + minutes + ":" + seconds;
        timeDownText.setText(getString(R.string.text_time_down_activity_goods_order_details, timeDownStr));
    }

    /**
     * Borrows one hour and resets minutes to 59. When everything is at zero the countdown has run
     * out, and the order is reloaded instead.
     */
    private void minusHour() {
        if (timeDownHours > 0) {
            timeDownHours--;
            timeDownMinutes = 59;
        } else {
            onRefresh();
        }
    }

    /**
     * Countdown state shared by minusSeconds, minusMinute, minusHour and setTimeDown.
     */
    private int timeDownHours;
    private int timeDownMinutes;
    private int timeDownSeconds;
    private MessageDialog messageDialog;

    /**
     * Rebuilds the goods list view. In the same pass it rebuilds the single GoodsBean and the two
     * price totals, so all three always describe the same response.
     */
    private void initGoodsList(@NonNull List<GoodsOrderItem> data, @NonNull LinearLayout container) {
        // All outputs are reset first, so a refresh replaces the previous order's rows and sums
        // instead of adding to them.
        container.removeAllViews();
        preCommitGoodsList.clear();
        mTotal = 0d;
        mCutOff = 0d;

        int goodsSize = data.size();
        GoodsBean goodsBean = new GoodsBean();
        // All lines go into one bean with an empty GoodsCategory, and the bean is added to
        // preCommitGoodsList after the loop.
        goodsBean.setCategory(new GoodsCategory());
        List<Goods> goodsList = new ArrayList<>();
        goodsBean.setDataList(goodsList);

        double priceSum = 0;
        for (int i = 0; i < goodsSize; i++) {
            View itemView = LayoutInflater.from(this).inflate(R.layout.item_goods_confirm_list, container, false);
            ImageView goodsPictureImg = (ImageView) itemView.findViewById(R.id.image_goods_picture);
            TextView nameText = (TextView) itemView.findViewById(R.id.text_goods_name);
            LinearLayout featureLinear = (LinearLayout) itemView.findViewById(R.id.linear_goods_feature);
            TextView currentPriceText = (TextView) itemView.findViewById(R.id.text_current_price);
            TextView originPriceText = (TextView) itemView.findViewById(R.id.text_origin_price);
            TextView amountText = (TextView) itemView.findViewById(R.id.text_amount_goods);
            View dividerView = itemView.findViewById(R.id.divider_item_goods_list);

            final GoodsOrderItem item = data.get(i);
            Glide.with(this).load(item.getImg_url()).asBitmap().into(goodsPictureImg);
            nameText.setText(item.getGood_name());
            currentPriceText.setText(item.getPromote_price());
            // The original price is drawn struck through next to the promote price.
            originPriceText.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            originPriceText.setText(item.getGood_price());

            List<String> tags = item.getTags();
            featureLinear.removeAllViews();
            // Tag chips are added in order until the first null or empty tag. Everything after
            // that tag is dropped, not skipped.
            for (int j = 0; j < tags.size(); j++) {
                String feature = tags.get(j);
                if (TextUtils.isEmpty(feature)) {
                    break;
                }
                PFRegularTextView featureText = new PFRegularTextView(this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                if (j != 0) {
                    layoutParams.leftMargin = (int) (DisplayUtils.convertPixel(this, FEATURE_MARGIN_START));
                }
                featureText.setLayoutParams(layoutParams);
                featureText.setGravity(Gravity.CENTER);
                featureText.setTextColor(getResources().getColor(R.color.colorPrimary));
                featureText.setTextSize(FEATURE_TEXT_SIZE);
                featureText.setBackgroundResource(R.mipmap.background_breakfast_feature);
                int featureBackgroundSidePadding = (int) (DisplayUtils.convertPixel(this, FEATURE_PADDING_DIP));
                featureText.setPadding(featureBackgroundSidePadding, featureText.getPaddingTop(), featureBackgroundSidePadding, featureText.getPaddingBottom());
                featureText.setText(feature);
                featureLinear.addView(featureText);
            }
            amountText.setText(getString(R.string.text_amount_goods_item_goods_order_list, item.getNumber()));

            // The divider is hidden under the last row only. The closing full-width line is added
            // after the loop instead.
            dividerView.setVisibility(i == goodsSize - 1 ? View.GONE : View.VISIBLE);
            container.addView(itemView);

            priceSum = NumberUtils.doubleAdd(priceSum, Double.valueOf(item.getGood_price()));

            Goods goods = new Goods();
            // Prices and amounts are parsed from strings. A non-numeric value throws
            // NumberFormatException and stops the rebuild part-way.
            goods.setAmount(Integer.valueOf(item.getNumber()));
            goods.setId(item.getId());
            goods.setGoods_id(item.getGoods_id());
            goods.setGood_price(item.getGood_price());
            goods.setPromote_price(item.getPromote_price());
            goods.setTags(item.getTags());
            goods.setGood_name(item.getGood_name());
            goods.setImg_url(item.getImg_url());
            goods.setIs_package(item.getIs_package());
            goodsList.add(goods);

            // Each line adds its unit prices times its number. For example, good price "10",
            // promote price "8" and number "2" add 4 to mCutOff and 16 to mTotal.
            double goodsPriceDouble = Double.valueOf(item.getGood_price());
            double promotePriceDouble = Double.valueOf(item.getPromote_price());
            int amount = Integer.valueOf(item.getNumber());
            mCutOff = NumberUtils.doubleAdd(mCutOff,
                    NumberUtils.doubleMultiply(NumberUtils.doubleMinus(goodsPriceDouble, promotePriceDouble), amount));
            mTotal = NumberUtils.doubleAdd(mTotal, NumberUtils.doubleMultiply(promotePriceDouble, amount));
        }

        // A 1-pixel full-width line closes the list. It is added even when the order has no lines.
        View v = new View(this);
        v.setBackgroundColor(getResources().getColor(R.color.dividerLine));
        v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        container.addView(v);

        preCommitGoodsList.add(goodsBean);
    }

    /**
     * Fills a container with one SimpleTextCard per key-value pair. It is used for the price list,
     * shipping and order info cards.
     */
    private void addView(List<KeyValue> data, LinearLayout container) {
        container.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            KeyValue keyValue = data.get(i);
            String title = keyValue.getTitle();
            String content = keyValue.getValue();
            // Entries with a null title or an empty value are skipped entirely, with no card and
            // no divider.
            if (title == null || TextUtils.isEmpty(content)) {
                continue;
            }
            SimpleTextCard simpleTextCard = new SimpleTextCard(this);
            simpleTextCard.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            simpleTextCard.setTitle(keyValue.getTitle());
            simpleTextCard.setContent(keyValue.getValue());
            simpleTextCard.setTitleTextColor(getResources().getColor(R.color.textLight));
            simpleTextCard.setContentTextColor(getResources().getColor(R.color.textPrimary));
            container.addView(simpleTextCard);

            // The divider check uses the raw index, not the count of shown cards. If the last
            // entries are skipped, a divider still follows the last shown card, just above the
            // closing line.
            if (i != data.size() - 1) {
                View divider = new View(this);
                divider.setBackgroundColor(getResources().getColor(R.color.dividerLine));
                LinearLayout.LayoutParams dividerParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
                divider.setLayoutParams(dividerParam);
                // Inner dividers are inset by 15 dp on both sides, unlike the full-width closing
                // line.
                int margin = DisplayUtils.dip2px(this, 15f);
                dividerParam.setMargins(margin, 0, margin, 0);
                container.addView(divider);
            }
        }

        View v = new View(this);
        v.setBackgroundColor(getResources().getColor(R.color.dividerLine));
        v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        container.addView(v);
    }

    /**
     * Replaces the remark card's content with a single text row. Only the caller decides
     * visibility.
     */
    private void addRemark(@NonNull KeyValue data) {
        remarkLinear.removeAllViews();

        String title = data.getTitle();
        String content = data.getValue();

        remarkTitleText.setTitle(title);
        PFRegularTextView remarkText = new PFRegularTextView(this);
        remarkText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        int padding = DisplayUtils.dip2px(this, 15f);
        remarkText.setPadding(padding, padding, padding, padding);
        remarkText.setGravity(Gravity.CENTER_VERTICAL);
        // The padding and the minimum height keep the row at least a standard row height even when
        // the content is empty.
        remarkText.setMinHeight(DisplayUtils.dip2px(this, 44f));
        remarkText.setText(content);
        remarkLinear.addView(remarkText);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this view from the presenter so that late responses are not delivered to a
        // destroyed screen.
        presenter.detachView(this);
    }

    @Override
    public void onChangeStatusSuccess(String tag) {
        // The tag here is the server's message text, not a status code. It is shown as a toast,
        // then the order is reloaded.
        MakeToast.create(this, tag);
        onRefresh();
    }

    @Override
    public void onChangeStatusConfirm(String tag) {
        // Shows the presenter's tip. Its confirm button reloads the order, as set up in initView.
        confirmDialog.show(tag, getString(R.string.text_dialog_message_live_order));
    }
    @Override
    public void onOrderDelete() {
        finish();
    }
}
