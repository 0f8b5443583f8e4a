/*
 * Shows one tab of a paged goods-order list and lets the user act on each order. onCreateView
 * reads the type and status arguments set by newInstance, derives the order-type code and creates
 * the presenter, so it must run before any refresh or load-more request. The base list fragment
 * asks getRefreshData or getLoadMoreData for pages, and the presenter answers through this
 * fragment's view callbacks. The adapter renders each GoodsOrder with nested goods rows and action
 * buttons whose clicks go back to the presenter as status changes. Refund and cancel first open a
 * message dialog in the host activity, and its reply arrives in onMessageDialogConfirm. After a
 * change or a delete, the parent LiveOrderFragment is asked to reload all tabs.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsOrder;
import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsOrderItem;
import com.lannovia.hippocommune_android.presenter.imp.GoodsOrderListPresenter;
import com.lannovia.hippocommune_android.ui.IGoodsOrderListView;
import com.lannovia.hippocommune_android.ui.ILiveOrderListFragmentView;
import com.lannovia.hippocommune_android.ui.imp.base.SimpleListFragment;
import com.lannovia.hippocommune_android.util.DisplayUtils;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.view.PFRegularTextView;

import java.util.List;

/**
 * 订单
 */

public class GoodsOrderListFragment extends
        SimpleListFragment<GoodsOrder> implements IGoodsOrderListView,ILiveOrderListFragmentView {

    /**
     * Request code for the payment screen opened by the pay button, so the result comes back to
     * this fragment tagged with this value.
     */
    private static final int REQUEST_PAY = 96;
    /**
     * Raw type argument. It is sent to the presenter as the list filter and to the details screen
     * as goodsType.
     */
    private String mType;
    /**
     * Derived from mType in onCreateView and never null afterwards. An empty value means the pay
     * button gets no click listener.
     */
    private String mOrderType;//订单类型
    /**
     * Status filter from the arguments, passed unchanged to every list request.
     */
    private String mStatus;

    private GoodsOrderListPresenter presenter;

    /**
     * Arguments go in a Bundle rather than fields so the framework can hand them back when it
     * recreates the fragment. Either value may be null.
     */
    public static GoodsOrderListFragment newInstance(String type, String status) {
        GoodsOrderListFragment fragment = new GoodsOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // getArguments is non-null only for a fragment built through newInstance. One made with
        // the bare constructor would throw here.
        mType = getArguments().getString("type");
        if (mType != null) {
            // Maps the type to a fixed code. For example, type "2" gives "13", while an unlisted
            // type such as "4" or a null type gives the empty string.
            switch (mType) {
                case "1":
                    mOrderType = "12";
                    break;
                case "2":
                    mOrderType = "13";
                    break;
                case "3":
                    mOrderType = "16";
                    break;
                case "6":
                    mOrderType = "17";
                    break;
                default:
                    mOrderType = "";
                    break;
            }
        } else {
            mOrderType = "";
        }

        mStatus = getArguments().getString("status");
        // Created here, so getRefreshData and getLoadMoreData depend on onCreateView having run
        // first.
        presenter = new GoodsOrderListPresenter(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected <A extends RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> A getAdapter() {
        // The adapter reads rows through the inherited getObjectAtPosition and getDataListSize.
        // The cast to A is unchecked.
        return (A) new GoodsOrderListAdapter(getContext());
    }

    @Override
    protected void getRefreshData() {
        // A null last id separates a refresh from load-more, which passes the inherited mLastID
        // instead.
        presenter.getGoodsOrderList(mType, mStatus, null);
    }

    @Override
    protected void getLoadMoreData() {
        presenter.getGoodsOrderList(mType, mStatus, mLastID);
    }

    /**
     * Assumes the host activity is a LoadingActivity; any other host makes this cast throw.
     */
    @Override
    public void showLoading() {
        ((LoadingActivity) getActivity()).showLoading();
    }

    @Override
    public void closeLoading() {
        ((LoadingActivity) getActivity()).closeLoading();
    }

    /**
     * Called by the presenter after a status change succeeds. Rather than updating the one row, it
     * shows the message and asks the parent to reload every tab.
     */
    @Override
    public void onChangeStatusSuccess(int position, String message) {
        MakeToast.create(getContext(), message);
        refreshOrderList();
    }

    /**
     * Remembers the row, order id and target status picked when refund or cancel opened the
     * message dialog, so the dialog's later reply can be tied to that order.
     */
    private static class MessageDialogVariable {
        int mPosition;
        String mOrderID;
        String mStatus;

        MessageDialogVariable(int position, String orderID, String status) {
            mPosition = position;
            mOrderID = orderID;
            mStatus = status;
        }
    }

    /**
     * Written by the refund and cancel clicks and read in onMessageDialogConfirm. It stays null
     * until one of those is clicked, and each new click replaces the last.
     */
    private MessageDialogVariable messageDialogVariable;

    /**
     * Only the status is forwarded to the host LiveOrderActivity, which must be the host or the
     * cast throws, along with a fixed dialog message.
     */
    @Override
    public void onChangeStatusConfirm(int position, String status) {
        ((LiveOrderActivity) getActivity()).showStatusChangeDialog(status,
                getString(R.string.text_dialog_message_live_order));
    }

    /**
     * Receives the text typed in the host's message dialog. If no refund or cancel click is
     * pending, there is nothing to submit and the call does nothing.
     */
    @Override
    public void onMessageDialogConfirm(String message) {
        if (null != messageDialogVariable) {
            presenter.changeOrderStatus(messageDialogVariable.mPosition, messageDialogVariable.mOrderID,
                    messageDialogVariable.mStatus, message);
        }
    }

    /**
     * Removes the row locally first so the list changes at once, skipping the removal when the
     * position is past the end, then asks all tabs to reload.
     */
    @Override
    public void onOrderDelete(int position) {
        if (mDataList.size() > position) {
            mDataList.remove(position);
            mAdapter.notifyDataSetChanged();
        }
        refreshOrderList();
    }

    /**
     * Acts only when this fragment is nested in a LiveOrderFragment. Otherwise nothing is
     * reloaded, not even this list.
     */
    private void refreshOrderList() {
        Fragment fragment = getParentFragment();
        if (fragment instanceof LiveOrderFragment) {
            ((LiveOrderFragment) fragment).refreshAllTabData();
        }
    }

    /**
     * Non-static inner class, so it can reach the fragment's presenter, resources, mOrderType and
     * startActivity. It produces one row per GoodsOrder.
     */
    class GoodsOrderListAdapter extends RecyclerView.Adapter<GoodsOrderListAdapter.ViewHolder> {

        /**
         * Margin and padding go through DisplayUtils.convertPixel before use. The text size goes
         * straight to setTextSize, which reads it as sp.
         */
        private static final float FEATURE_MARGIN_START = 20;
        private static final float FEATURE_PADDING_DIP = 2;
        private static final float FEATURE_TEXT_SIZE = 9;

        private Context mContext;

        GoodsOrderListAdapter(Context context) {
            mContext = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false so RecyclerView adds the row itself, while the parent still
            // supplies its layout params.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_order_list, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            // The order's goods list must be non-null, or size() below throws.
            final GoodsOrder order = getObjectAtPosition(position);
            List<GoodsOrderItem> orderList = order.getGoods_list();
            final int size = orderList.size();

            // Holders are recycled, so goods views from the previous order are cleared first.
            // Without this, the nested list would keep growing on every bind.
            holder.goodsListLinear.removeAllViews();
            final LayoutInflater inflater = LayoutInflater.from(mContext);

            // 添加商品列表
            for (int index = 0; index < size; index++) {
                GoodsOrderItem item = orderList.get(index);
                // Inflated against goodsListLinear so it gets that parent's layout params, and
                // then added explicitly at the end of the loop.
                View goodsView = inflater.inflate(R.layout.item_goods_confirm_list,
                        holder.goodsListLinear, false);

                ImageView imageItemPicture = (ImageView) goodsView.findViewById(R.id.image_goods_picture);
                TextView textName = (TextView) goodsView.findViewById(R.id.text_goods_name);
                LinearLayout layoutFeature = (LinearLayout) goodsView.findViewById(R.id.linear_goods_feature);
                TextView textPrice = (TextView) goodsView.findViewById(R.id.text_current_price);
                TextView textOriginPrice = (TextView) goodsView.findViewById(R.id.text_origin_price);
                TextView textAmount = (TextView) goodsView.findViewById(R.id.text_amount_goods);
                View divider = goodsView.findViewById(R.id.divider_item_goods_list);

                // asBitmap loads a still bitmap, so an animated image shows only a single frame.
                Glide.with(mContext).load(item.getImg_url()).asBitmap().into(imageItemPicture);
                textName.setText(item.getGood_name());
                textPrice.setText(item.getPromote_price());
                // Replaces all paint flags with strike-through plus anti-alias, so the original
                // price is drawn crossed out.
                textOriginPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                textOriginPrice.setText(item.getGood_price());

                List<String> featureList = item.getTags();
                layoutFeature.removeAllViews();
                // Builds a row of small tag labels, and the tag list must be non-null. The loop
                // stops at the first empty or null tag, so for ["A", "", "B"] only A is shown.
                for (int subIndex = 0; subIndex < featureList.size(); subIndex++) {
                    String subItem = featureList.get(subIndex);
                    if (TextUtils.isEmpty(subItem)) {
                        break;
                    }
                    PFRegularTextView textItem = new PFRegularTextView(mContext);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Only labels after the first get a left margin, so the row starts flush with
                    // its container.
                    if (subIndex != 0) {
                        layoutParams.leftMargin = (int) DisplayUtils.convertPixel(mContext, FEATURE_MARGIN_START);
                    }
                    textItem.setLayoutParams(layoutParams);
                    textItem.setGravity(Gravity.CENTER);
                    textItem.setTextColor(getResources().getColor(R.color.colorPrimary));
                    textItem.setTextSize(FEATURE_TEXT_SIZE);
                    textItem.setBackgroundResource(R.mipmap.background_breakfast_feature);
                    int padding = (int) DisplayUtils.convertPixel(mContext, FEATURE_PADDING_DIP);
                    // Only the horizontal padding is replaced; top and bottom keep the view's own
                    // values.
                    textItem.setPadding(padding, textItem.getPaddingTop(), padding, textItem.getPaddingBottom());
                    textItem.setText(subItem);
                    layoutFeature.addView(textItem);
                }

                textAmount.setText(getString(R.string.text_amount_goods_item_goods_order_list,
                        item.getNumber()));
                // Hides the divider under the last goods row. With three goods, indices 0 and 1
                // show it and index 2 does not.
                divider.setVisibility(index == (size - 1) ? View.GONE : View.VISIBLE);

                holder.goodsListLinear.addView(goodsView);
            }

            // Boolean.valueOf(String) is true only for "true" in any letter case. A null, "1" or
            // any other text gives false, which hides that button.
            boolean can_pay = Boolean.valueOf(order.getCan_pay());//是否可以支付
            boolean can_sure = Boolean.valueOf(order.getCan_sure());//是否可以确认送达
            boolean can_del = Boolean.valueOf(order.getCan_del());//是否可以删除
            boolean can_cancel = Boolean.valueOf(order.getCan_cancel());//是否可以取消
            boolean can_refund = Boolean.valueOf(order.getCan_refund());//是否可以退款

            //当都不可点，就隐藏掉操作框
            if (can_pay || can_sure|| can_del|| can_cancel|| can_refund){
                holder.statusRelative.setVisibility(View.VISIBLE);
            }else {
                holder.statusRelative.setVisibility(View.GONE);
            }

            // Every button's visibility is set on each bind, because a recycled holder may still
            // show buttons from an earlier order.
            holder.payText.setVisibility(can_pay ? View.VISIBLE : View.GONE);
            holder.confirmFetchText.setVisibility(can_sure ? View.VISIBLE : View.GONE);
            holder.deleteOrderText.setVisibility(can_del ? View.VISIBLE : View.GONE);
            holder.cancelOrderText.setVisibility(can_cancel ? View.VISIBLE : View.GONE);
            holder.requestReturnText.setVisibility(can_refund ? View.VISIBLE : View.GONE);
            holder.timeDownText.setVisibility(View.GONE);

            holder.status.setText(order.getStatus_str());
            holder.orderNumber.setText(getString(R.string.text_goods_order_number_item_goods_order_list,
                    order.getO_sn()));
            holder.priceText.setText(order.getTotal_money());
            holder.totalAmountText.setText(getString(R.string.text_total_count_item_goods_order_list,
                    order.getTotal_number()));

            // 操作事件点击监听
            final View.OnClickListener changeStatusListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String targetStatus = (String) v.getTag();
                    presenter.changeOrderStatus(holder.getAdapterPosition(),
                            order.getId(), targetStatus, null);
                }
            };

            // 确认送达
            holder.confirmFetchText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the dialog's positive button goes on, passing confirmFetchText so the
                    // shared listener sends its tag "4".
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("确认送达？");
                    builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            changeStatusListener.onClick(holder.confirmFetchText);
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

            // 删除订单
            holder.deleteOrderText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same flow as confirm delivery, but deleteOrderText is passed on, so the
                    // status sent is its tag "1".
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("确认删除？");
                    builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            changeStatusListener.onClick(holder.deleteOrderText);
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

            // 退货
            holder.requestReturnText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((LiveOrderActivity) getActivity()).showMessageDialog(R.string.text_title_refund_dialog_message,
                            R.string.text_hint_refund_dialog_message);
                    String targetStatus = (String) v.getTag();
                    // Refund only records the order here. The request is sent later, from
                    // onMessageDialogConfirm, with the user's text, so nothing is submitted unless
                    // the host calls back.
                    messageDialogVariable = new MessageDialogVariable(holder.getAdapterPosition(),
                            order.getId(), targetStatus);
                }
            });

            holder.cancelOrderText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((LiveOrderActivity) getActivity()).showMessageDialog(R.string.text_title_cancel_order_dialog_message,
                            R.string.text_hint_cancel_order_dialog_message);
                    String targetStatus = (String) v.getTag();
                    // Same as refund but with the cancel button's tag "2", and it replaces any
                    // pending refund.
                    messageDialogVariable = new MessageDialogVariable(holder.getAdapterPosition(),
                            order.getId(), targetStatus);
                }
            });

            // The pay listener is attached only when the type mapped to a non-empty code, which
            // PayActivity receives as orderType.
            if (!TextUtils.isEmpty(mOrderType)) {
                // 支付
                holder.payText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, PayActivity.class);
                        intent.putExtra("orderNumber", order.getO_sn());
                        intent.putExtra("orderType", mOrderType);
                        intent.putExtra("total", order.getTotal_money());
                        // Started from the fragment, so the result is delivered to this fragment
                        // under REQUEST_PAY.
                        startActivityForResult(intent, REQUEST_PAY);
                    }
                });
            }


            // 查看详情
            holder.rootLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap anywhere on the row root opens the details screen with the order's
                    // ids, amount, times and both type values.
                    Intent intent = new Intent(getContext(), GoodsOrderDetailsActivity.class);
                    intent.putExtra("orderID", order.getId());
                    intent.putExtra("orderID", order.getId());
                    intent.putExtra("orderNumber", order.getO_sn());
                    intent.putExtra("orderType", mOrderType);
                    intent.putExtra("goodsType", mType);
                    intent.putExtra("total", order.getTotal_money());
                    intent.putExtra("startTime", order.getStarttime());
                    intent.putExtra("endTime", order.getEndtime());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // The row count comes from the base class's list, the same list getObjectAtPosition
            // reads.
            return getDataListSize();
        }

        /**
         * Fields are package-private because the binding class assigns them directly.
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.linear_root_item_goods_order_list)
            LinearLayout rootLinear;

            @BindView(R.id.text_order_number_item_goods_order_list)
            TextView orderNumber;

            @BindView(R.id.text_status_item_goods_order_list)
            TextView status;

            @BindView(R.id.text_time_down_item_goods_order_list)
            TextView timeDownText;

            @BindView(R.id.linear_goods_list_item_goods_order_list)
            LinearLayout goodsListLinear;

            @BindView(R.id.text_total_amount_item_goods_order_list)
            TextView totalAmountText;

            @BindView(R.id.text_price_item_goods_order_list)
            TextView priceText;

            @BindView(R.id.relative_status_item_goods_order_list)
            LinearLayout statusRelative;

            @BindView(R.id.text_pay_item_goods_order_list)
            TextView payText;

            @BindView(R.id.text_confirm_fetch_item_goods_order_list)
            TextView confirmFetchText;

            @BindView(R.id.text_delete_order_item_goods_order_list)
            TextView deleteOrderText;

            @BindView(R.id.text_cancel_order_item_goods_order_list)
            TextView cancelOrderText;

            @BindView(R.id.text_request_return_item_goods_order_list)
            TextView requestReturnText;

            public ViewHolder(View itemView) {
                super(itemView);
                // Binding must run before the tags are set, since the button fields are null until
                // then.
                ButterKnife.bind(this, itemView);
                // 目标状态码，点击时作为参数提交
                confirmFetchText.setTag("4");
                deleteOrderText.setTag("1");
                cancelOrderText.setTag("2");
                requestReturnText.setTag("3");
            }
        }
    }

    @Override
    protected int getLinearOrientation() {
        return LinearLayoutManager.VERTICAL;
    }

    /**
     * The base class uses these resource ids for the end-of-paging text and for the empty list
     * text.
     */
    @Override
    protected int getNoMoreDataDescription() {
        return R.string.description_no_more_data_item_goods_order_list;
    }

    @Override
    protected int getEmptyDescription() {
        return R.string.text_list_is_empty_item_goods_order_list;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hands this view back to the presenter as the fragment is destroyed.
        presenter.detachView(this);
    }
}
