/*
 * Shows one goods order. The order ID from the launching intent is passed to
 * GoodsOrderDetailsPresenter, and the result fills the goods, price, shipping, order info, message
 * and remark sections and decides which status buttons are shown. Every onResume and every
 * pull-to-refresh calls onRefresh, and each success callback rebuilds the sections from scratch,
 * clearing containers and running totals first. Status buttons carry an operation code in their
 * tag, which is sent to the presenter; it answers through onChangeStatusSuccess,
 * onChangeStatusConfirm or onOrderDelete. Pay and buy-again open other screens, and buy-again
 * carries goods assembled while the list is drawn.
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

/**
 * Desc 商品订单详情
 */
public class GoodsOrderDetailsActivity extends BaseActivity implements IGoodsOrderDetailsView
        , SwipeRefreshLayout.OnRefreshListener {

    /**
     * Horizontal padding of each feature tag, in dip; it is converted to pixels with
     * DisplayUtils.convertPixel for every tag.
     */
    private static final float FEATURE_PADDING_DIP = 2f;
    /**
     * Passed straight to setTextSize on each feature tag view.
     */
    private static final float FEATURE_TEXT_SIZE = 9f;
    /**
     * Left margin in dip, put before every feature tag except the first, so the first tag lines up
     * with the row start.
     */
    private static final float FEATURE_MARGIN_START = 20f;

    // 顶部导航
    @BindView(R.id.top_layout_activity_goods_order_details)
    TopLayout topLayout;

    // 下拉刷新
    @BindView(R.id.swipe_activity_goods_order_details)
    SwipeRefreshLayout goodsOrderSwipe;

    // 订单状态
    @BindView(R.id.image_status_activity_goods_order_details)
    ImageView statusIconImage;
    @BindView(R.id.text_status_activity_goods_order_details)
    PFRegularTextView statusText;
    @BindView(R.id.text_time_down_activity_goods_order_details)
    TextView timeDownText;

    // 订单状态下 - 操作
    @BindView(R.id.linear_status_operation)
    LinearLayout statusOperationLinear;
    @BindView(R.id.frame_status_operation_left)
    FrameLayout operationLeftFrame;
    @BindView(R.id.frame_status_operation_right)
    FrameLayout operationRightFrame;
    // 退款 / 取消
    @BindView(R.id.text_refund_order)
    PFRegularTextView refundText;
    @BindView(R.id.text_cancel_order)
    PFRegularTextView cancelOrderText;
    // 待支付
    @BindView(R.id.text_pay_order)
    PFRegularTextView payOrderText;
    // 待收货
    @BindView(R.id.text_confirm_fetch)
    PFRegularTextView confirmFetchText;
    // 删除 / 再次购买
    @BindView(R.id.text_delete_order)
    PFRegularTextView deleteOrderText;
    @BindView(R.id.text_buy_order)
    PFRegularTextView buyText;

    // 商品列表
    @BindView(R.id.linear_goods_list)
    LinearLayout goodsListLinear;

    // 价格明细
    @BindView(R.id.linear_price_list)
    LinearLayout priceListLinear;

    // 配送信息
    @BindView(R.id.linear_shipping_message)
    LinearLayout shippingMessageCard;

    // 订单信息
    @BindView(R.id.linear_order_message)
    LinearLayout orderMessageLinear;

    // 留言
    @BindView(R.id.card_leave_message)
    TextView leaveMessageText;

    // 备注
    @BindView(R.id.linear_card_order_remark)
    LinearLayout remarkCardLinear;
    @BindView(R.id.linear_order_remark)
    LinearLayout remarkLinear;
    @BindView(R.id.text_remark_card_title_activity_goods_order_details)
    CardTitleView remarkTitleText;

    private GoodsOrderDetailsPresenter presenter;

    /**
     * Comes from the "orderID" extra. It is the key for both the details request and every status
     * change.
     */
    private String mOrderID;// 订单 ID，用于查询订单详情，修改订单状态
    private String mProjectID;// 项目 ID，用于再次购买
    private String mRemark;// 备注，用于修改订单状态时
    /**
     * Taken only from the launching intent and never from the refreshed details, so the pay button
     * always uses what the caller passed.
     */
    private String mOrderNumber;// 订单号，用于支付时
    /**
     * Passed on to PayActivity as-is; it is never recomputed from the loaded goods.
     */
    private String payTotal;// 订单总价，用于支付时
    private String mOrderType;// 订单类型，用于支付时
    private String mGoodsType;// 商品类型，用于再次购买
    /**
     * Sum of promote price times quantity over the order lines, rebuilt by initGoodsList on every
     * load. Example: single-unit lines promoted at 15 and 8 give 23.
     */
    private Double mTotal = 0.0;// 商品总实付价格，用于组装预提交商品
    /**
     * Sum of (good price minus promote price) times quantity over the order lines. Example:
     * single-unit lines 20/15 and 10/8 give 5 + 2 = 7.
     */
    private Double mCutOff = 0.0;// 商品总优惠价格，用于组装预提交商品
    /**
     * Always holds one GoodsBean after a load, wrapping all order lines under an empty
     * GoodsCategory. It is sent to the confirm screen on buy-again.
     */
    private ArrayList<GoodsBean> preCommitGoodsList;// 预提交商品，用于再次购买

    private MessageDialog messageDialog;
    private TipConfirmDialog confirmDialog;

    /**
     * Reads the order identifiers and builds the views. The first details request is not made here
     * but in onResume, which runs right after.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_order_details);
        ButterKnife.bind(this);
        presenter = new GoodsOrderDetailsPresenter(this);

        mOrderID = getIntent().getStringExtra("orderID");
        mOrderNumber = getIntent().getStringExtra("orderNumber");
        payTotal = getIntent().getStringExtra("total");
        mOrderType = getIntent().getStringExtra("orderType");
        mGoodsType = getIntent().getStringExtra("goodsType");

        // An empty or missing order ID closes the page, because nothing can be loaded without it.
        if (TextUtils.isEmpty(mOrderID)) {
            finish();
        }

        initView();
    }

    /**
     * Refreshing on every resume reloads the order after returning from PayActivity or
     * ConfirmGoodsOrderActivity, so the status and buttons match the server.
     */
    @Override
    protected void onResume() {
        super.onResume();
        onRefresh();
    }

    private void initView() {
        messageDialog = new MessageDialog(this);
        confirmDialog = new TipConfirmDialog(this);
        // Confirming the status dialog refreshes the order, so its new state is fetched before the
        // user acts again.
        confirmDialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDialog.dismiss();
                onRefresh();
            }
        });
        initTopLayout();
        initSwipe();
        initOperation();

        // Created here once and then cleared and refilled by initGoodsList, so buy-again never
        // sees lines from a previous load.
        preCommitGoodsList = new ArrayList<>();
    }

    private void initTopLayout() {
        topLayout.init(this);
    }

    private void initSwipe() {
        goodsOrderSwipe.setColorSchemeResources(R.color.colorPrimary);
        goodsOrderSwipe.setOnRefreshListener(this);
    }

    /**
     * Each tag is the operation code that changeStatusListener reads with getTag and sends to
     * changeOrderStatus. The pay and buy buttons get none because they open other screens instead.
     */
    private void initOperation() {
        confirmFetchText.setTag("4");
        deleteOrderText.setTag("1");
        cancelOrderText.setTag("2");
        refundText.setTag("3");
    }

    /**
     * Used both as the swipe listener and for programmatic reloads (resume, status change, confirm
     * dialog). All of them re-request the same mOrderID.
     */
    @Override
    public void onRefresh() {
        this.presenter.getGoodsOrderDetails(mOrderID);
    }

    @Override
    public void showLoading() {
        this.goodsOrderSwipe.setRefreshing(true);
    }

    /**
     * Only stops the spinner if it is running, so a load started without a pull does not toggle it
     * needlessly.
     */
    @Override
    public void closeLoading() {
        if (this.goodsOrderSwipe.isRefreshing()) {
            this.goodsOrderSwipe.setRefreshing(false);
        }
    }

    /**
     * Rebuilds every section from the response, then works out the action buttons from the status
     * flags. It runs again on every refresh, so each helper clears its container first, and all
     * click listeners are replaced rather than stacked.
     */
    @Override
    public void onRequestGoodsOrderDetailsSuccess(@NonNull GoodsOrderDetails goodsOrderDetails) {
        // 商品列表，同时组装再次购买用的预提交商品
        initGoodsList(goodsOrderDetails.getGoods_list(), goodsListLinear);
        // 价格明细
        addView(goodsOrderDetails.getPrice_list(), priceListLinear);
        // 配送信息
        addView(goodsOrderDetails.getShipping(), shippingMessageCard);
        // 订单信息
        addView(goodsOrderDetails.getOrder_info(), orderMessageLinear);
        // 留言
        String leaveMessage = goodsOrderDetails.getMessage().getValue();
        // The message card shows only the value part of the key-value pair; its title is ignored.
        leaveMessageText.setText(leaveMessage);// 只显示 value
        // 项目 ID
        mProjectID = goodsOrderDetails.getProjects_id();
        // A missing project ID only raises a toast; the page still renders, and buy-again would
        // pass the empty ID on.
        if (TextUtils.isEmpty(mProjectID)) {
            MakeToast.create(this, R.string.toast_server_error);
        }
        // 备注
        KeyValue remark = goodsOrderDetails.getRemark();
        // A remark with a non-empty title shows the card and redraws its content. A null remark
        // or one with an empty title hides the card.
        if (remark != null && !TextUtils.isEmpty(remark.getTitle())) {
            remarkCardLinear.setVisibility(View.VISIBLE);
            addRemark(remark);
        } else {
            remarkCardLinear.setVisibility(View.GONE);
        }
        // 订单状态
        OrderDetailsStatus orderStatus = goodsOrderDetails.getOrder_status();
        if (orderStatus != null) {
            statusText.setText(orderStatus.getStatus_str());
            Glide.with(this).load(orderStatus.getStatus_icon()).into(statusIconImage);
            // Boolean.valueOf(String) is true only for "true" in any case, so a null or any other
            // text counts as false and hides that action.
            boolean isCanDel = Boolean.valueOf(orderStatus.getCan_del());
            boolean isCanCancel = Boolean.valueOf(orderStatus.getCan_cancel());
            boolean isCanRefund = Boolean.valueOf(orderStatus.getCan_refund());
            boolean isCanSure = Boolean.valueOf(orderStatus.getCan_sure());
            boolean isCanPay = Boolean.valueOf(orderStatus.getCan_pay());
            boolean isCanBuy = Boolean.valueOf(orderStatus.getCan_buy());

            // 左操作区域控制
            boolean isShowLeftOperation = isCanDel || isCanCancel || isCanRefund;
            if (isShowLeftOperation) {
                if (isCanRefund) {
                    // 可退款时，删除和取消都不显示
                    isCanDel = false;
                    isCanCancel = false;
                }
                if (isCanCancel) {
                    // 可取消时，删除不显示
                    isCanDel = false;
                }
            }

            // 右操作区域控制
            boolean isShowRightOperation = isCanBuy || isCanSure || isCanPay;
            if (isShowRightOperation) {
                if (isCanPay) {
                    isCanBuy = false;
                    isCanSure = false;
                }
                if (isCanSure) {
                    isCanBuy = false;
                }
            }

            // With no action at all the whole bar is hidden and the method returns early, so no
            // listeners are set on this load.
            statusOperationLinear.setVisibility((isShowLeftOperation || isShowRightOperation) ? View.VISIBLE : View.GONE);
            if (!(isShowLeftOperation || isShowRightOperation)) {
                return;
            }

            // Frame visibility uses the flags after the priority step. This is safe because the
            // priority step never clears the winning flag, so a shown frame always has one visible
            // button.
            operationLeftFrame.setVisibility(isShowLeftOperation ? View.VISIBLE : View.GONE);
            operationRightFrame.setVisibility(isShowRightOperation ? View.VISIBLE : View.GONE);
            statusOperationLinear.setVisibility((isShowLeftOperation && isShowRightOperation) ? View.VISIBLE : View.GONE);
            statusOperationLinear.setVisibility(View.VISIBLE);

            // 给按钮控制显示隐藏
            refundText.setVisibility(isCanRefund ? View.VISIBLE : View.GONE);
            payOrderText.setVisibility(isCanPay ? View.VISIBLE : View.GONE);
            cancelOrderText.setVisibility(isCanCancel ? View.VISIBLE : View.GONE);
            confirmFetchText.setVisibility(isCanSure ? View.VISIBLE : View.GONE);
            deleteOrderText.setVisibility(isCanDel ? View.VISIBLE : View.GONE);
            buyText.setVisibility(isCanBuy ? View.VISIBLE : View.GONE);

            timeDownText.setVisibility(View.GONE);

            // 操作按钮统一点击，tag 即操作码
            final View.OnClickListener changeStatusListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String operationCode = (String) view.getTag();
                    presenter.changeOrderStatus(mOrderID, operationCode, mRemark);
                    mRemark = null;
                }
            };
            // 操作列表 设置点击事件
            refundText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Refund first asks for a reason in the message dialog. Only its confirm
                    // button sends the status change.
                    if (messageDialog != null) {
                        messageDialog.setOnConfirmClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The remark must be stored before calling changeStatusListener,
                                // because that listener reads mRemark when it runs.
                                mRemark = messageDialog.getContent();
                                // Passing refundText, not the dialog's button, makes getTag return
                                // "3".
                                changeStatusListener.onClick(refundText);
                                messageDialog.dismiss();
                            }
                        });
                        messageDialog.show(R.string.text_title_refund_dialog_message
                                , R.string.text_hint_refund_dialog_message);
                    }
                }
            });
            cancelOrderText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same flow as refund, but with the cancel dialog texts and cancelOrderText's
                    // code "2".
                    if (messageDialog != null) {
                        messageDialog.setOnConfirmClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mRemark = messageDialog.getContent();
                                changeStatusListener.onClick(cancelOrderText);
                                messageDialog.dismiss();
                            }
                        });
                        messageDialog.show(R.string.text_title_cancel_order_dialog_message
                                , R.string.text_hint_cancel_order_dialog_message);
                    }
                }
            });
            confirmFetchText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Confirm-receipt only needs a yes/no prompt. It sends code "4" with no
                    // remark, since mRemark is cleared once sent.
                    AlertDialog.Builder builder = new AlertDialog.Builder(GoodsOrderDetailsActivity.this);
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
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    builder.show();
                }
            });
            deleteOrderText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Delete asks for confirmation and then sends code "1". The presenter's
                    // onOrderDelete callback closes the page.
                    AlertDialog.Builder builder = new AlertDialog.Builder(GoodsOrderDetailsActivity.this);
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
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    builder.show();
                }
            });
            payOrderText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Payment uses the number, total and order type from the intent that opened
                    // this page.
                    Intent intent = new Intent(GoodsOrderDetailsActivity.this, PayActivity.class);
                    intent.putExtra("orderNumber", mOrderNumber);
                    intent.putExtra("orderType", mOrderType);
                    intent.putExtra("total", payTotal);
                    startActivityForResult(intent, 0);
                }
            });
            buyText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(GoodsOrderDetailsActivity.this);
                    builder.setTitle("再次购买？");
                    builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The dialog is dismissed before leaving. The confirm screen gets the
                            // assembled goods list, the totals built in initGoodsList, the
                            // project ID and the goods type the list passed.
                            Intent intent = new Intent(GoodsOrderDetailsActivity.this, ConfirmGoodsOrderActivity.class);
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
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    builder.show();
                }
            });
        } else {
            // Without a status object, no operation bar is shown at all.
            statusOperationLinear.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the container and resets the totals, then inflates one row per order line. While
     * doing so it builds one Goods per line into a single GoodsBean, so the list shown and the
     * buy-again payload always match.
     */
    private void initGoodsList(@NonNull List<GoodsOrderItem> goodsOrderItemList, @NonNull LinearLayout goodsListLinear) {
        goodsListLinear.removeAllViews();
        preCommitGoodsList.clear();
        mTotal = 0.0;
        mCutOff = 0.0;
        int size = goodsOrderItemList.size();
        GoodsBean preCommitGoodsBean = new GoodsBean();
        preCommitGoodsBean.setCategory(new GoodsCategory());
        List<Goods> goodsList = new ArrayList<>();
        preCommitGoodsBean.setDataList(goodsList);
        double total = 0d;
        for (int i = 0; i < size; i++) {
            // The row is inflated with its parent for layout params but not attached (false),
            // because it is added only after it is fully filled.
            View itemView = LayoutInflater.from(this).inflate(R.layout.item_goods_confirm_list, goodsListLinear, false);
            ImageView pictureImage = (ImageView) itemView.findViewById(R.id.image_goods_picture);
            TextView nameText = (TextView) itemView.findViewById(R.id.text_goods_name);
            LinearLayout featureLinear = (LinearLayout) itemView.findViewById(R.id.linear_goods_feature);
            TextView currentPriceText = (TextView) itemView.findViewById(R.id.text_current_price);
            TextView originPriceText = (TextView) itemView.findViewById(R.id.text_origin_price);
            TextView amountText = (TextView) itemView.findViewById(R.id.text_amount_goods);
            View divider = itemView.findViewById(R.id.divider_item_goods_list);

            GoodsOrderItem item = goodsOrderItemList.get(i);

            Glide.with(this).load(item.getImg_url()).asBitmap().into(pictureImage);
            nameText.setText(item.getGood_name());

            currentPriceText.setText(item.getPromote_price());
            // The original price is struck through; anti-alias is added too, since setPaintFlags
            // replaces all existing flags.
            originPriceText.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            originPriceText.setText(item.getGood_price());

            List<String> featureList = item.getTags();
            featureLinear.removeAllViews();
            for (int j = 0; j < featureList.size(); j++) {
                String feature = featureList.get(j);
                // Tags are added in order until the first empty one. That tag and all tags after
                // it are dropped.
                if (TextUtils.isEmpty(feature)) {
                    break;
                } else {
                    PFRegularTextView featureText = new PFRegularTextView(this);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
                    );
                    if (j != 0) {
                        layoutParams.leftMargin = (int) DisplayUtils.convertPixel(this, FEATURE_MARGIN_START);
                    }
                    featureText.setLayoutParams(layoutParams);
                    featureText.setGravity(Gravity.CENTER);
                    featureText.setTextColor(getResources().getColor(R.color.colorPrimary));
                    featureText.setTextSize(FEATURE_TEXT_SIZE);
                    featureText.setBackgroundResource(R.mipmap.background_breakfast_feature);
                    int FeaturePadding = (int) DisplayUtils.convertPixel(this, FEATURE_PADDING_DIP);
                    featureText.setPadding(FeaturePadding, featureText.getPaddingTop(), FeaturePadding, featureText.getPaddingBottom());
                    featureText.setText(feature);
                    featureLinear.addView(featureText);
                }
            }

            amountText.setText(getString(R.string.text_amount_goods_item_goods_order_list, item.getNumber()));

            // Only the last row hides its inner divider, because the full-width tail divider is
            // added after the loop.
            divider.setVisibility(i == (size - 1) ? View.GONE : View.VISIBLE);
            goodsListLinear.addView(itemView);

            // 给预提交商品赋值
            total = NumberUtils.doubleAdd(total, Double.valueOf(item.getGood_price()));

            Goods preCommitGoods = new Goods();
            // Integer.valueOf throws NumberFormatException if the item number is not an integer
            // string. The same holds for the Double.valueOf price parses below.
            preCommitGoods.setAmount(Integer.valueOf(item.getNumber()));
            preCommitGoods.setId(item.getId());
            preCommitGoods.setGoods_id(item.getGoods_id());
            preCommitGoods.setGood_price(item.getGood_price());
            preCommitGoods.setPromote_price(item.getPromote_price());
            preCommitGoods.setTags(item.getTags());
            preCommitGoods.setGood_name(item.getGood_name());
            preCommitGoods.setImg_url(item.getImg_url());
            preCommitGoods.setIs_package(item.getIs_package());
            goodsList.add(preCommitGoods);
            int amount = preCommitGoods.getAmount();
            double price = NumberUtils.doubleMultiply(Double.valueOf(item.getGood_price()), amount);
            double promotePrice = NumberUtils.doubleMultiply(Double.valueOf(item.getPromote_price()), amount);
            // The discount and paid sums use NumberUtils add/minus rather than raw double
            // operators. Example: good price "20", promote "15", quantity 2 adds 10 to mCutOff
            // and 30 to mTotal.
            mCutOff = NumberUtils.doubleAdd(mCutOff, NumberUtils.doubleMinus(price, promotePrice));
            mTotal = NumberUtils.doubleAdd(mTotal, promotePrice);
        }

        // 尾部分隔线
        View divider = new View(this);
        // The tail divider is one pixel high and full width, which sets the section off from the
        // next card.
        divider.setBackgroundColor(getResources().getColor(R.color.dividerLine));
        divider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        goodsListLinear.addView(divider);

        // Added once, after the loop, so the list always holds exactly one bean, even when the
        // order has no lines.
        preCommitGoodsList.add(preCommitGoodsBean);
    }

    /**
     * Draws key-value rows into the given container, which is cleared first so refreshes do not
     * duplicate rows. Pairs with a null title or an empty value are skipped. Example: ("Fee", "")
     * draws nothing.
     */
    private void addView(List<KeyValue> keyValueList, LinearLayout goodsListLinear) {
        goodsListLinear.removeAllViews();
        for (int i = 0; i < keyValueList.size(); i++) {
            KeyValue keyValue = keyValueList.get(i);
            String title = keyValue.getTitle();
            String value = keyValue.getValue();
            if (title == null || TextUtils.isEmpty(value)) {
                continue;
            }
            SimpleTextCard simpleTextCard = new SimpleTextCard(this);
            simpleTextCard.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT
                    , LinearLayout.LayoutParams.WRAP_CONTENT));
            simpleTextCard.setTitle(keyValue.getTitle());
            simpleTextCard.setContent(keyValue.getValue());
            simpleTextCard.setTitleTextColor(getResources().getColor(R.color.textLight));
            simpleTextCard.setContentTextColor(getResources().getColor(R.color.textPrimary));
            goodsListLinear.addView(simpleTextCard);

            // The inset divider follows every row whose index is not the last one in the list. The
            // last pair instead gets only the tail divider below.
            if (i != (keyValueList.size() - 1)) {
                // 非 Last => 分隔线
                View divider = new View(this);
                divider.setBackgroundColor(getResources().getColor(R.color.dividerLine));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, 1);
                divider.setLayoutParams(layoutParams);
                // The inner dividers are inset 15 dip on each side, unlike the full-width tail
                // divider.
                int margin = DisplayUtils.dip2px(this, 15f);
                layoutParams.setMargins(margin, 0, margin, 0);
                goodsListLinear.addView(divider);
            }
        }

        // 尾部分隔线
        View divider = new View(this);
        // Every section drawn here always ends with a one-pixel full-width line, even when all of
        // its pairs were skipped.
        divider.setBackgroundColor(getResources().getColor(R.color.dividerLine));
        divider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        goodsListLinear.addView(divider);
    }

    /**
     * Clears and rebuilds the remark body as a single padded text view of at least 44 dip. The
     * card title comes from the remark's title.
     */
    private void addRemark(@NonNull KeyValue remark) {
        remarkLinear.removeAllViews();
        String title = remark.getTitle();
        String value = remark.getValue();
        remarkTitleText.setTitle(title);
        PFRegularTextView valueText = new PFRegularTextView(this);
        valueText.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        int padding = DisplayUtils.dip2px(this, 15f);
        valueText.setPadding(padding, padding, padding, padding);
        valueText.setGravity(Gravity.CENTER_VERTICAL);
        valueText.setMinHeight(DisplayUtils.dip2px(this, 44f));
        valueText.setText(value);
        remarkLinear.addView(valueText);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this view from the presenter created in onCreate, once the activity is gone.
        this.presenter.detachView(this);
    }

    @Override
    public void onChangeStatusSuccess(String msg) {
        MakeToast.create(this, msg);
        onRefresh();
    }

    @Override
    public void onChangeStatusConfirm(String msg) {
        confirmDialog.show(msg, getString(R.string.text_dialog_message_live_order));
    }

    @Override
    public void onOrderDelete() {
        finish();
    }
}
