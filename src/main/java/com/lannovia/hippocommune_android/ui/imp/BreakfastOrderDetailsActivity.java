/*
 * Shows one breakfast order and lets the user act on it. onCreate reads the order id, order
 * number, total and payment window from the Intent. Every onResume, pull-down or finished action
 * calls onRefresh, which asks BreakfastOrderDetailsPresenter for the details of that id. The
 * presenter answers through the IBreakfastOrderDetailsView callbacks. The success callback
 * rebuilds the goods, price, contact, delivery and order cards and the remark, picks at most one
 * left and one right action button, and starts a per-second countdown while payment is possible.
 * The action buttons send a tag string, plus any remark typed into a dialog, back to the
 * presenter.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.KeyValue;
import com.lannovia.hippocommune_android.model.api.bean.goods.BreakfastOrderDetails;
import com.lannovia.hippocommune_android.model.api.bean.goods.BreakfastOrderDetailsGoodsList;
import com.lannovia.hippocommune_android.model.api.bean.goods.Goods;
import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsOrderItem;
import com.lannovia.hippocommune_android.model.api.bean.goods.OrderDetailsStatus;
import com.lannovia.hippocommune_android.presenter.imp.BreakfastOrderDetailsPresenter;
import com.lannovia.hippocommune_android.ui.IBreakfastOrderDetailsView;
import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionBreakfastActivity;
import com.lannovia.hippocommune_android.util.DisplayUtils;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.util.NumberUtils;
import com.lannovia.hippocommune_android.view.CardTitleView;
import com.lannovia.hippocommune_android.view.PFRegularTextView;
import com.lannovia.hippocommune_android.view.SimpleTextCard;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.pop.MessageDialog;
import com.lannovia.hippocommune_android.view.pop.TipConfirmDialog;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;

/**
 * Serves both as the presenter's view and as the swipe layout's refresh listener. Pull-down,
 * onResume, the confirm dialog and successful status changes all end in onRefresh, which
 * re-requests the same order id.
 */
public class BreakfastOrderDetailsActivity extends BaseActivity
        implements IBreakfastOrderDetailsView, SwipeRefreshLayout.OnRefreshListener {

    // 早餐消息标题文字大小
    private static final int BREAKFAST_MESSAGE_TITLE_TEXT_SIZE = 11;
    // 早餐消息内容文字大小
    private static final int BREAKFAST_MESSAGE_CONTENT_TEXT_SIZE = 13;
    // 早餐消息间隔
    private static final int BREAKFAST_MESSAGE_INTERVAL_DP = 10;
    // 页面左右与内容间隔
    private static final int SCREEN_PADDING_DP = 15;

    @BindView(R.id.top_layout_activity_breakfast_order_details)
    TopLayout topLayout;
    @BindView(R.id.image_status_activity_breakfast_order_details)
    ImageView statusIconImage;
    @BindView(R.id.text_time_down_activity_breakfast_order_details)
    TextView timeDownText;
    @BindView(R.id.text_status_activity_breakfast_order_details)
    PFRegularTextView statusText;
    // 物品清单
    @BindView(R.id.linear_goods_list)
    LinearLayout goodsListLinear;
    // 价格明细
    @BindView(R.id.linear_price_list)
    LinearLayout priceListLinear;
    // 联系人信息
    @BindView(R.id.linear_contact_message)
    LinearLayout contactMessageCard;
    // 早餐信息
    @BindView(R.id.linear_breakfast_message)
    LinearLayout breakfastMessageCard;
    // 订单信息
    @BindView(R.id.linear_order_message)
    LinearLayout orderMessageLinear;
    // 备注信息
    @BindView(R.id.linear_card_order_remark)
    LinearLayout remarkCardLinear;
    @BindView(R.id.linear_order_remark)
    LinearLayout remarkLinear;
    @BindView(R.id.text_remark_card_title_activity_breakfast_order_details)
    CardTitleView remarkTitleText;
    @BindView(R.id.card_leave_message)
    TextView leaveMessageText;
    // 状态操作
    @BindView(R.id.linear_status_operation)
    LinearLayout statusOperationLinear;
    /**
     * The two frames follow the two button groups chosen in the success callback. The left frame
     * follows refund, cancel and delete, and the right frame follows confirm-fetch, pay and buy.
     */
    @BindView(R.id.frame_status_operation_left)
    FrameLayout operationLeftFrame;
    @BindView(R.id.frame_status_operation_right)
    FrameLayout operationRightFrame;
    /**
     * Refund, cancel, confirm-fetch and delete carry tag strings set in initOperation. The shared
     * status listener sends a button's tag as the operation type, so each tag must stay matched to
     * its button.
     */
    @BindView(R.id.text_refund_order)
    PFRegularTextView refundText;
    @BindView(R.id.text_cancel_order)
    PFRegularTextView cancelOrderText;
    @BindView(R.id.text_confirm_fetch)
    PFRegularTextView confirmFetchText;
    @BindView(R.id.text_pay_order)
    PFRegularTextView payOrderText;
    @BindView(R.id.text_delete_order)
    PFRegularTextView deleteOrderText;
    // 刷新
    @BindView(R.id.swipe_activity_breakfast_order_details)
    SwipeRefreshLayout goodsOrderSwipe;
    // 购买
    @BindView(R.id.text_buy_order)
    PFRegularTextView buyText;

    /**
     * Set only in onCreate and used for every details request and every status change.
     */
    private String mOrderID;
    private String mOrderNumber;
    private BreakfastOrderDetailsPresenter presenter;
    /**
     * Filled from the message dialog just before a refund or cancel request and cleared once sent,
     * so confirm-fetch and delete send null.
     */
    private String mRemark;
    /**
     * Passed unchanged to PayActivity as the amount to pay.
     */
    private String mTotal;
    // 留言框
    private MessageDialog messageDialog;
    private TipConfirmDialog confirmDialog;
    /**
     * Only checked for being non-empty. The countdown is computed from mEndTime alone, which is
     * read as seconds since the epoch.
     */
    private String mStartTime;
    private String mEndTime;
    /**
     * Countdown state shared by minusSeconds, minusMinute, minusHour and setTimeDown. Hours are
     * not capped at 24.
     */
    private int timeDownHours;
    private int timeDownMinutes;
    private int timeDownSeconds;
    private final Handler timeDownHandler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_breakfast_order_details);
        ButterKnife.bind(this);
        // Created before any request and detached again in onDestroy.
        presenter = new BreakfastOrderDetailsPresenter(this);
        // 订单ID（用于请求详情）
        mOrderID = getIntent().getStringExtra("orderID");
        // 订单号（用于支付）
        mOrderNumber = getIntent().getStringExtra("orderNumber");
        // 支付费用
        mTotal = getIntent().getStringExtra("total");
        // 订单支付起始时间
        mStartTime = getIntent().getStringExtra("startTime");
        // 订单支付结束时间
        mEndTime = getIntent().getStringExtra("endTime");
        // finish() does not return from onCreate, so initView still runs after it.
        if (TextUtils.isEmpty(mOrderID)) {
            finish();
        }
        initView();
    }

    @Override
    protected void onResume() {
        // Also serves as the first load, since onCreate sends no request itself. It refreshes
        // again after returning from PayActivity or FunctionBreakfastActivity.
        super.onResume();
        // 返回当前页时刷新
        onRefresh();
    }

    private void initView() {
        // Both dialogs are created once and reused. messageDialog gets a new confirm listener on
        // every refund or cancel tap.
        messageDialog = new MessageDialog(this);
        confirmDialog = new TipConfirmDialog(this);
        // Runs when the user accepts the dialog shown by onChangeStatusConfirm. It closes the
        // dialog and reloads the order so the buttons match the new status.
        confirmDialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                // 刷新本页
                onRefresh();
            }
        });
        initTopLayout();
        initSwipe();
        initOperation();
    }

    private void initTopLayout() {
        topLayout.init(this);
    }

    private void initSwipe() {
        goodsOrderSwipe.setColorSchemeResources(R.color.colorPrimary);
        goodsOrderSwipe.setOnRefreshListener(this);
    }

    private void initOperation() {
        // These strings are the operation types handed to presenter.changeOrderStatus. Pay and buy
        // have no tag because they open other screens instead.
        confirmFetchText.setTag("4");
        deleteOrderText.setTag("1");
        cancelOrderText.setTag("2");
        refundText.setTag("3");
    }

    @Override
    public void onRefresh() {
        // The reply comes back through showLoading, closeLoading and
        // onRequestBreakfastOrderDetailsSuccess.
        presenter.getBreakfastOrderDetails(mOrderID);
    }

    @Override
    public void showLoading() {
        goodsOrderSwipe.setRefreshing(true);
    }

    @Override
    public void closeLoading() {
        // Only stops the spinner if it is showing.
        if (goodsOrderSwipe.isRefreshing())
            goodsOrderSwipe.setRefreshing(false);
    }

    @Override
    public void onRequestBreakfastOrderDetailsSuccess(@NonNull BreakfastOrderDetails data) {
        // 物品清单
        List<BreakfastOrderDetailsGoodsList> goodsLists = data.getGoods_list();
        // initGoodsList and addView both clear their container first, so each refresh replaces the
        // rows instead of adding to them.
        initGoodsList(goodsLists, goodsListLinear);
        // 价格明细
        List<KeyValue> priceLists = data.getPrice_list();
        addView(priceLists, priceListLinear);
        // 联系人信息
        List<KeyValue> contactMessage = data.getShipping();
        addView(contactMessage, contactMessageCard);
        // 订单信息
        List<KeyValue> orderMessageLists = data.getOrder_info();
        addView(orderMessageLists, orderMessageLinear);
        // 配送信息
        List<KeyValue> arriveTypeMessage = data.getArritive_type();
        addView(arriveTypeMessage, breakfastMessageCard);
        // 留言信息
        KeyValue leaveMessage = data.getMessage();
        String leaveMessageContent = leaveMessage.getValue();
        leaveMessageText.setText(leaveMessageContent);
        // 备注可能为null
        KeyValue remark = data.getRemark();
        // A null remark or one whose title is empty hides the card.
        if (remark != null && !TextUtils.isEmpty(remark.getTitle())) { // 备注
            remarkCardLinear.setVisibility(View.VISIBLE);
            addRemark(remark);
        } else {
            remarkCardLinear.setVisibility(View.GONE);
        }
        /* 状态信息 */
        OrderDetailsStatus orderDetailsStatus = data.getOrder_status();
        if (orderDetailsStatus != null) {
            statusText.setText(orderDetailsStatus.getStatus_str());
            Glide.with(this).load(orderDetailsStatus.getStatus_icon()).into(statusIconImage);
            // 是否有权限删除
            boolean canDelete = Boolean.valueOf(orderDetailsStatus.getCan_del());
            // 是否有权限取消
            boolean canCancel = Boolean.valueOf(orderDetailsStatus.getCan_cancel());
            // 是否有权限退款
            boolean canRefund = Boolean.valueOf(orderDetailsStatus.getCan_refund());
            // 是否有权限确认取单
            boolean canReceive = Boolean.valueOf(orderDetailsStatus.getCan_sure());
            // 是否有权限支付
            boolean canPay = Boolean.valueOf(orderDetailsStatus.getCan_pay());
            // 是否有购买权限
            boolean canBuy = Boolean.valueOf(orderDetailsStatus.getCan_buy());
            // The left side keeps only one button, with priority refund over cancel over delete.
            // For example, if refund, cancel and delete are all allowed, only refund is shown. If
            // only cancel and delete are allowed, only cancel is shown.
            boolean canOperateLeft = ((canDelete || canCancel || canRefund) ? true : false);
            // 退款和取消互斥
            if (canOperateLeft && canRefund) {
                canDelete = false;
                canCancel = false;
            }
            if (canOperateLeft && canCancel)
                canDelete = false;
            // The right side works the same way, with priority pay over confirm-fetch over buy.
            // For example, if confirm-fetch and buy are both allowed, only confirm-fetch is shown.
            boolean canOperateRight = ((canBuy || canReceive || canPay) ? true : false);
            if (canOperateRight && canPay) {
                canBuy = false;
                canReceive = false;
            }
            if (canOperateRight && canReceive)
                canBuy = false;
            // When neither side has a button, the early return also skips the countdown and
            // listener setup. timeDownText then keeps its previous visibility.
            if (canOperateLeft || canOperateRight) {
                statusOperationLinear.setVisibility(View.VISIBLE);
            } else {
                statusOperationLinear.setVisibility(View.GONE);
                return;
            }
            // 左侧操作按钮
            operationLeftFrame.setVisibility((canOperateLeft ? View.VISIBLE : View.GONE));
            // 右侧操作按钮
            operationRightFrame.setVisibility((canOperateRight ? View.VISIBLE : View.GONE));
            statusOperationLinear.setVisibility(((canOperateLeft && canOperateRight)
                    ? View.VISIBLE : View.GONE));
            statusOperationLinear.setVisibility(View.VISIBLE);
            // 退款
            refundText.setVisibility((canRefund ? View.VISIBLE : View.GONE));
            // 支付
            payOrderText.setVisibility((canPay ? View.VISIBLE : View.GONE));
            // 取消订单
            cancelOrderText.setVisibility((canCancel ? View.VISIBLE : View.GONE));
            // 确认取单
            confirmFetchText.setVisibility((canReceive ? View.VISIBLE : View.GONE));
            // 删除
            deleteOrderText.setVisibility((canDelete ? View.VISIBLE : View.GONE));
            // 购买
            buyText.setVisibility((canBuy? View.VISIBLE : View.GONE));
            // A countdown left from an earlier load is removed first.
            timeDownHandler.removeCallbacksAndMessages(null);
            // 等待支付状态显示倒计时
            if (canPay && !TextUtils.isEmpty(mStartTime) && !TextUtils.isEmpty(mEndTime)) {
                // mEndTime is whole seconds, turned into milliseconds. Long.valueOf throws
                // NumberFormatException on text that is not a number.
                Date endTime = new Date(Long.valueOf(mEndTime) * 1000);
                Date currentTime = new Date();
                if (currentTime.before(endTime)) { // 未超过支付截止时间
                    timeDownText.setVisibility(View.VISIBLE);
                    // The Handler is created on the main thread, so its Runnable runs there and
                    // can change views directly.
                    long currentTimeMillis = System.currentTimeMillis();
                    long endTimeMillis = Long.valueOf(mEndTime) * 1000;
                    // Remaining seconds are split into hours, minutes and seconds. Example: 3725 s
                    // gives 1 h, then 3725 % 3600 = 125 gives 2 min, and 125 % 60 = 5 gives 5 s.
                    long timeDown = (endTimeMillis - currentTimeMillis) / 1000;
                    timeDownHours = (int) (timeDown / 3600);
                    timeDown = timeDown % 3600;
                    timeDownMinutes = (int) (timeDown / 60);
                    timeDown = timeDown % 60;
                    timeDownSeconds = (int) (timeDown);
                    // Less than one second left truncates to 0:0:0. The page then reloads instead
                    // of starting a countdown.
                    if (timeDownSeconds == 0 && timeDownMinutes == 0 && timeDownHours == 0) {
                        onRefresh();
                    } else {
                        // The first tick runs at once, so 01:02:05 is first shown as 01:02:04.
                        // After that the Runnable reposts itself every 1000 ms. Once all fields
                        // reach zero, the next tick goes through minusHour, calls onRefresh and
                        // stops reposting.
                        minusSeconds();
                        setTimeDown();
                        timeDownHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                boolean finished = timeDownHours == 0 && timeDownMinutes == 0
                                        && timeDownSeconds == 0;
                                minusSeconds();
                                setTimeDown();
                                if (!finished)
                                    timeDownHandler.postDelayed(this, 1000);
                            }
                        }, 1000);
                    }
                }
            } else {
                timeDownText.setVisibility(View.GONE);
            }
            // 状态操作部分
            View.OnClickListener changeStatusListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 操作类型
                    String orderStatus = (String) v.getTag();
                    presenter.changeOrderStatus(mOrderID, orderStatus, mRemark);
                    mRemark = null;
                }
            };
            // 退款
            refundText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (messageDialog != null) {
                        // Set again on every tap, so the one dialog serves both refund and cancel.
                        // The typed text becomes mRemark before the request is sent.
                        messageDialog.setOnConfirmClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mRemark = messageDialog.getContent();
                                // Passes refundText rather than the dialog's button, so the refund
                                // tag is the one read.
                                changeStatusListener.onClick(refundText);
                                messageDialog.dismiss();
                            }
                        });
                        messageDialog.show(R.string.text_title_refund_dialog_message,
                                R.string.text_hint_refund_dialog_message);
                    }
                }
            });
            // 取消订单
            cancelOrderText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (messageDialog != null) {
                        messageDialog.setOnConfirmClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mRemark = messageDialog.getContent();
                                // Passes cancelOrderText so the cancel tag is sent with the typed
                                // remark.
                                changeStatusListener.onClick(cancelOrderText);
                                messageDialog.dismiss();
                            }
                        });
                        messageDialog.show(R.string.text_title_cancel_order_dialog_message,
                                R.string.text_hint_cancel_order_dialog_message);
                    }
                }
            });
            // 确认取单
            confirmFetchText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Asks for confirmation first. Only the positive button sends the
                    // confirm-fetch tag, with no remark.
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(BreakfastOrderDetailsActivity.this);
                    alertDialog.setTitle("确认送达？");
                    alertDialog.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            changeStatusListener.onClick(confirmFetchText);
                            dialog.dismiss();
                        }
                    });
                    alertDialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    alertDialog.show();
                }
            });
            // 删除
            deleteOrderText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same confirmation pattern as confirm-fetch. The delete tag is sent only on
                    // the positive button, and success is reported through onOrderDelete.
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(BreakfastOrderDetailsActivity.this);
                    alertDialog.setTitle("确认删除？");
                    alertDialog.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            changeStatusListener.onClick(deleteOrderText);
                            dialog.dismiss();
                        }
                    });
                    alertDialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    alertDialog.show();
                }
            });
            // 支付
            payOrderText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens payment with the order number from the Intent, the fixed order type
                    // "14" and mTotal. Request code 0 is used, and the reload after returning
                    // happens in onResume.
                    Intent intent = new Intent(BreakfastOrderDetailsActivity.this, PayActivity.class);
                    // 订单编号
                    intent.putExtra("orderNumber", mOrderNumber);
                    // 订单类型
                    intent.putExtra("orderType", "14");
                    // 支付金额
                    intent.putExtra("total", mTotal);
                    startActivityForResult(intent, 0);
                }
            });
            // 购买
            buyText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens FunctionBreakfastActivity with the fixed "type" extra "4". The order
                    // shown here is left unchanged.
                    Intent openBreakfast = new Intent(BreakfastOrderDetailsActivity.this,
                            FunctionBreakfastActivity.class);
                    openBreakfast.putExtra("type", "4");
                    startActivity(openBreakfast);
                }
            });
        } else {
            // With no status data the action bar is hidden. The countdown text and button
            // listeners stay as the last response left them.
            statusOperationLinear.setVisibility(View.GONE);
        }
    }

    /**
     * Each call takes one second off the countdown, borrowing from minutes and then hours when the
     * smaller field is already zero. Example: 00:05:00 becomes 00:04:59 through minusMinute.
     */
    private void minusSeconds() {
        if (timeDownSeconds > 0) {
            timeDownSeconds--;
        } else {
            minusMinute();
        }
    }

    /**
     * Borrowing a minute resets the seconds to 59. When the minutes are also zero, it moves on to
     * hours.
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
     * Pads each field to two digits and fills the string resource. Example: 1 h 2 min 5 s becomes
     * "01:02:05". Hours of 100 or more print in full.
     */
    private void setTimeDown() {
        String timeDown = (timeDownHours >= 10 ? "" : "0") + timeDownHours + ":"
                + (timeDownMinutes >= 10 ? "" : "0") + timeDownMinutes + ":"
                + (timeDownSeconds >= 10 ? "" : "0") + timeDownSeconds;
        timeDownText.setText(getString(R.string.text_time_down_activity_goods_order_details,
                timeDown));
    }

    /**
     * Reached only when seconds and minutes are both zero. At zero hours it reloads the order
     * instead of counting, and the new status decides whether payment is still open.
     */
    private void minusHour() {
        if (timeDownHours > 0) {
            timeDownHours--;
            timeDownMinutes = 59;
            timeDownSeconds = 59;
        } else {
            // 刷新本页
            onRefresh();
        }
    }

    /**
     * 初始化物品信息
     *
     * @param groupLists 所有物品列表
     * @param container  父容器
     */
    private void initGoodsList(@NonNull List<BreakfastOrderDetailsGoodsList> groupLists,
                               @NonNull LinearLayout container) {
        // Builds, for each date group, a header line, then one row per item, then a divider
        // between groups. The goods card keeps no rows from an earlier response.
        container.removeAllViews();
        // 日期数量
        int dateCount = groupLists.size();
        // 总共花费金额
        double goodsFee = 0;
        for (int pos = 0; pos < dateCount; pos++) {
            // 具体日期的所有物品
            BreakfastOrderDetailsGoodsList groupList = groupLists.get(pos);
            // 日期
            final String date_week = groupList.getDate_week();
            // 日期标题
            PFRegularTextView dateText = new PFRegularTextView(BreakfastOrderDetailsActivity.this);
            dateText.setText(date_week);
            dateText.setTextColor(getResources().getColor(R.color.textDark));
            dateText.setTextSize(BREAKFAST_MESSAGE_TITLE_TEXT_SIZE);
            dateText.setIncludeFontPadding(false);
            dateText.setLineSpacing(0, 0);
            LinearLayout.LayoutParams dateTextParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Pixel sizes are converted from dp once per date group. The 10 dp value becomes the
            // vertical spacing, and the 15 dp value becomes the side padding for the header and
            // item rows.
            int margins = DisplayUtils.dip2px(this, BREAKFAST_MESSAGE_INTERVAL_DP);
            dateTextParams.topMargin = margins;
            int padding = DisplayUtils.dip2px(this, SCREEN_PADDING_DP);
            dateText.setLayoutParams(dateTextParams);
            dateText.setPadding(padding, 0, padding, 0);
            container.addView(dateText);
            // 当天的物品数量
            int itemCount = groupList.getGood_list().size();
            // Items are read from groupList.getGood_list() on each pass. Only the last item of a
            // group gets the bottom margin.
            for (int itemPos = 0; itemPos < itemCount; itemPos++) {
                GoodsOrderItem goodsOrderItem = groupList.getGood_list().get(itemPos);
                // 物品组装（用于显示）
                Goods goods = new Goods();
                // The quantity arrives as a string. Integer.valueOf throws NumberFormatException
                // if it is not a whole number.
                goods.setAmount(Integer.valueOf(goodsOrderItem.getNumber()));
                goods.setId(goodsOrderItem.getId());
                goods.setGoods_id(goodsOrderItem.getGoods_id());
                goods.setGood_price(goodsOrderItem.getGood_price());
                goods.setPromote_price(goodsOrderItem.getPromote_price());
                goods.setTags(goodsOrderItem.getTags());
                goods.setGood_name(goodsOrderItem.getGood_name());
                goods.setImg_url(goodsOrderItem.getImg_url());
                goods.setIs_package(goodsOrderItem.getIs_package());
                // 物品详情（一行）
                LinearLayout goodsLinear = new LinearLayout(BreakfastOrderDetailsActivity.this);
                LinearLayout.LayoutParams goodsLinearParams =
                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                goodsLinearParams.topMargin = margins;
                // 最后一项底部有间隔
                if (itemPos == itemCount - 1) {
                    goodsLinearParams.bottomMargin = margins;
                } else {
                    goodsLinearParams.bottomMargin = 0;
                }
                goodsLinear.setOrientation(LinearLayout.HORIZONTAL);
                goodsLinear.setLayoutParams(goodsLinearParams);
                // The weight sum is 6, with name 4, amount 1 and total 1. So the name takes two
                // thirds of the row and the other two a sixth each.
                goodsLinear.setWeightSum(6f);
                goodsLinear.setPadding(padding, 0, padding, 0);
                String name = goods.getGood_name();
                int num = goods.getAmount();
                // The promotional price is used when it is above zero, otherwise the normal price.
                // Example: promote "0", good "8.5" and quantity 2 give 2 × 8.5 = 17.0.
                double price = Double.valueOf(goods.getPromote_price());
                if (price <= 0) {
                    price = Double.valueOf(goods.getGood_price());
                }
                double total = num * price;
                // 名称
                PFRegularTextView nameText = new PFRegularTextView(this);
                nameText.setText(date_week);
                nameText.setLayoutParams(new LinearLayout.LayoutParams(0,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 4f));
                nameText.setTextSize(BREAKFAST_MESSAGE_CONTENT_TEXT_SIZE);
                nameText.setTextColor(getResources().getColor(R.color.textPrimary));
                nameText.setText(name);
                nameText.setLineSpacing(0, 0);
                nameText.setMaxLines(1);
                nameText.setEllipsize(TextUtils.TruncateAt.END);
                goodsLinear.addView(nameText);
                // 数量
                PFRegularTextView amountText = new PFRegularTextView(this);
                amountText.setText(date_week);
                amountText.setLayoutParams(new LinearLayout.LayoutParams(0,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                amountText.setTextSize(BREAKFAST_MESSAGE_CONTENT_TEXT_SIZE);
                amountText.setTextColor(getResources().getColor(R.color.textPrimary));
                amountText.setText(getString(R.string.symbol_amount, num));
                amountText.setLineSpacing(0, 0);
                goodsLinear.addView(amountText);
                // 金额
                PFRegularTextView totalText = new PFRegularTextView(this);
                totalText.setText(date_week);
                totalText.setTextColor(getResources().getColor(R.color.textPrimary));
                totalText.setTextSize(BREAKFAST_MESSAGE_CONTENT_TEXT_SIZE);
                // DecimalFormat "0.00" always shows two decimals, so 17.0 is shown as "17.00". It
                // rounds half-even by default.
                totalText.setText(String.valueOf(new DecimalFormat("0.00").format(total)));
                totalText.setLineSpacing(0, 0);
                totalText.setLayoutParams(new LinearLayout.LayoutParams(0,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                goodsLinear.addView(totalText);
                container.addView(goodsLinear);
                // 一个物品花费金额
                double goodsTotal = Double.valueOf(goods.getGood_price());
                goodsFee = NumberUtils.doubleAdd(goodsFee, goodsTotal);
            }
            // 日期中的物品，添加分隔线
            if (pos != dateCount - 1) {
                View divider = new View(BreakfastOrderDetailsActivity.this);
                divider.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, 1));
                divider.setBackgroundColor(getResources().getColor(R.color.dividerLine));
                container.addView(divider);
            }
        }
    }

    /**
     * 添加MESSAGE
     *
     * @param messages 信息列表
     * @param layout   所在容器
     */
    private void addView(List<KeyValue> messages, LinearLayout layout) {
        // Adds a SimpleTextCard for each entry whose title is not null and whose value is not
        // empty. An empty title is allowed, but an empty value is skipped. A full-width divider is
        // always added at the end, even for an empty list.
        layout.removeAllViews();
        for (int i = 0; i < messages.size(); i++) {
            KeyValue message = messages.get(i);
            String title = message.getTitle();
            String value = message.getValue();
            if (title != null && !TextUtils.isEmpty(value)) {
                SimpleTextCard simpleText = new SimpleTextCard(this);
                LinearLayout.LayoutParams simpleTextParams =
                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                simpleText.setLayoutParams(simpleTextParams);
                simpleText.setTitle(message.getTitle());
                simpleText.setContent(message.getValue());
                simpleText.setTitleTextColor(getResources().getColor(R.color.textLight));
                simpleText.setContentTextColor(getResources().getColor(R.color.textPrimary));
                layout.addView(simpleText);
                // 非最后一项，需要分隔线
                if (i != messages.size() - 1) {
                    View divider = new View(BreakfastOrderDetailsActivity.this);
                    divider.setBackgroundColor(getResources().getColor(R.color.dividerLine));
                    LinearLayout.LayoutParams dividerParams =
                            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
                    divider.setLayoutParams(dividerParams);
                    // Inner dividers are inset 15 dp on both sides. The trailing divider below
                    // spans the full width.
                    int margins = DisplayUtils.dip2px(this, SCREEN_PADDING_DP);
                    dividerParams.setMargins(margins, 0, margins, 0);
                    layout.addView(divider);
                }
            }
        }
        // 添加一条尾部分隔线
        View divider = new View(BreakfastOrderDetailsActivity.this);
        divider.setBackgroundColor(getResources().getColor(R.color.dividerLine));
        LinearLayout.LayoutParams dividerParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        divider.setLayoutParams(dividerParams);
        layout.addView(divider);
    }

    /**
     * 添加备注信息
     *
     * @param message 备注信息
     */
    private void addRemark(@NonNull KeyValue message) {
        // Clears the old remark view, puts the title into the card header and adds one text view.
        // The view has 15 dp padding and a 44 dp minimum height, so even a short remark has a
        // fixed row size.
        remarkLinear.removeAllViews();
        String title = message.getTitle();
        String content = message.getValue();
        remarkTitleText.setTitle(title);
        PFRegularTextView remarkText = new PFRegularTextView(BreakfastOrderDetailsActivity.this);
        remarkText.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = DisplayUtils.dip2px(this, SCREEN_PADDING_DP);
        remarkText.setPadding(padding, padding, padding, padding);
        remarkText.setGravity(Gravity.CENTER_VERTICAL);
        remarkText.setMinHeight(DisplayUtils.dip2px(this, 44));
        remarkText.setText(content);
        remarkLinear.addView(remarkText);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the presenter created in onCreate.
        presenter.detachView(this);
        timeDownHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onChangeStatusSuccess(String msg) {
        // Shows the server message, then reloads so the status, buttons and countdown match the
        // new state.
        MakeToast.create(this, msg);
        // 刷新
        onRefresh();
    }

    @Override
    public void onOrderDelete() {
        // After a delete there is no order left to show, so the screen closes instead of
        // refreshing.
        finish();
    }

    @Override
    public void onChangeStatusConfirm(String msg) {
        // Shows the message with a fixed second line from resources. Accepting it runs the
        // listener set in initView, which closes the dialog and reloads the order.
        confirmDialog.show(msg, getString(R.string.text_dialog_message_live_order));
    }

}
