/*
 * Shows a paged list of clothes orders and lets the user act on each order. newInstance stores the
 * type and status arguments, and onCreateView reads them back and also maps the goods type to a
 * payment order type. GoodsOrderListPresenter loads the pages and reports back through the view
 * callbacks. The inner adapter draws each order's goods rows and only the action buttons that the
 * order's flags allow. Those buttons either change the status directly after a confirm dialog, or
 * open the host activity's message dialog and keep the chosen order in messageDialogVariable until
 * onMessageDialogConfirm. Changes and deletions refresh all tabs through a parent
 * LiveOrderFragment.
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
 * 服饰订单列表页面
 */
public class ClothesOrderListFragment extends SimpleListFragment<GoodsOrder>
        implements IGoodsOrderListView, ILiveOrderListFragmentView {

    /**
     * Created in onCreateView and detached in onDestroy. The list callbacks use it, so they rely
     * on onCreateView having run first.
     */
    private GoodsOrderListPresenter presenter;

    /**
     * The goods type argument. It is sent unchanged with every list request and passed to the
     * details screen.
     */
    private String mType;
    private String mStatus;

    /**
     * The payment order type derived from mType. It is an empty string when the type is missing or
     * not mapped, and then no pay click listener is attached.
     */
    private String mOrderType;

    /**
     * Request code used when starting PayActivity from the pay button.
     */
    private static final int REQUEST_PAY = 96;

    /**
     * The order waiting for the refund or cancel message dialog. Each tap on those buttons
     * overwrites it, so a confirm always acts on the most recently tapped order.
     */
    private MessageDialogVariable messageDialogVariable;

    /**
     * Stores the arguments under the keys "type" and "status", which onCreateView reads back. The
     * fragment must be built here, or getArguments() there would have nothing to read.
     */
    public static ClothesOrderListFragment newInstance(String type, String status) {
        ClothesOrderListFragment fragment = new ClothesOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mType = getArguments().getString("type");
        // A switch on a null String throws NullPointerException, so a missing type is handled in
        // the else branch.
        if (mType != null) {
            // 商品类型对应的支付订单类型
            switch (mType) {
                // For example, type "2" gives "13", while an unlisted type such as "4" falls to
                // default and gives "".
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
        // The status filter is passed unchanged to every list request.
        mStatus = getArguments().getString("status");
        // The presenter is created after the arguments are read, so the first load sees both the
        // type and the status.
        presenter = new GoodsOrderListPresenter(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected <A extends RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> A getAdapter() {
        // A new adapter is returned on each call, and the unchecked cast relies on the caller
        // expecting this adapter type.
        return (A) new GoodsOrderListAdapter(getContext());
    }

    @Override
    protected void getRefreshData() {
        // A null last id asks for the first page.
        presenter.getGoodsOrderList(mType, mStatus, null);
    }

    @Override
    protected void getLoadMoreData() {
        // mLastID, kept by the base list, marks where the next page starts.
        presenter.getGoodsOrderList(mType, mStatus, mLastID);
    }

    /**
     * Assumes the host activity is a LoadingActivity; any other host causes a ClassCastException.
     */
    @Override
    public void showLoading() {
        ((LoadingActivity) getActivity()).showLoading();
    }

    @Override
    public void closeLoading() {
        ((LoadingActivity) getActivity()).closeLoading();
    }

    @Override
    protected int getEmptyDescription() {
        return R.string.text_list_is_empty_item_goods_order_list;
    }

    @Override
    protected int getNoMoreDataDescription() {
        return R.string.description_no_more_data_item_goods_order_list;
    }

    @Override
    protected int getLinearOrientation() {
        return LinearLayoutManager.VERTICAL;
    }

    /**
     * The position is not used here; the whole set of tabs is reloaded through the parent instead.
     */
    @Override
    public void onChangeStatusSuccess(int position, String message) {
        MakeToast.create(getContext(), message);
        // 刷新列表
        refreshOrderList();
    }

    /**
     * The host must be a LiveOrderActivity; its dialog shows the presenter's message.
     */
    @Override
    public void onChangeStatusConfirm(int position, String message) {
        ((LiveOrderActivity) getActivity())
                .showStatusChangeDialog(message, getString(R.string.text_dialog_message_live_order));
    }

    /**
     * Sends the pending order together with the text entered in the dialog as the reason. If
     * neither the refund nor the cancel button has been tapped yet, nothing happens.
     */
    @Override
    public void onMessageDialogConfirm(String message) {
        if (messageDialogVariable != null) {
            presenter.changeOrderStatus(messageDialogVariable.mPosition,
                    messageDialogVariable.mOrderID,
                    messageDialogVariable.mStatus,
                    message);
        }
    }

    /**
     * The row is removed locally first, so it disappears at once. The size check skips positions
     * out of range, for example position 3 in a list of 3.
     */
    @Override
    public void onOrderDelete(int position) {
        if (mDataList.size() > position) {
            mDataList.remove(position);
            mAdapter.notifyDataSetChanged();
        }
        // 刷新列表
        refreshOrderList();
    }

    /**
     * 刷新列表
     */
    private void refreshOrderList() {
        // Refreshes only when this fragment sits inside a LiveOrderFragment; otherwise the call
        // does nothing.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof LiveOrderFragment) {
            ((LiveOrderFragment) parentFragment).refreshAllTabData();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the view so that later presenter callbacks do not reach a destroyed fragment.
        presenter.detachView(this);
    }

    /**
     * 消息对话框确认时所需的订单信息
     */
    private static class MessageDialogVariable {
        int mPosition;
        String mOrderID;
        String mStatus;

        /**
         * Holds the adapter position, the order id and the target status taken from the tapped
         * button's tag.
         */
        MessageDialogVariable(int mPosition, String mOrderID, String mStatus) {
            this.mPosition = mPosition;
            this.mOrderID = mOrderID;
            this.mStatus = mStatus;
        }
    }

    /**
     * adapter
     */
    class GoodsOrderListAdapter extends RecyclerView.Adapter<GoodsOrderListAdapter.ViewHolder> {

        /**
         * Text size of the feature tags. TextView.setTextSize(float) reads this value as scaled
         * pixels.
         */
        private static final float FEATURE_TEXT_SIZE = 9;
        /**
         * Horizontal padding and the gap between tags; DisplayUtils.convertPixel converts both to
         * pixels before use.
         */
        private static final float FEATURE_PADDING_DIP = 2;
        private static final float FEATURE_MARGIN_START = 20;

        /**
         * Used to inflate the rows and to load the goods images with Glide.
         */
        private Context mContext;

        GoodsOrderListAdapter(Context context) {
            mContext = context;
        }

        @Override
        public GoodsOrderListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds the row itself.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_clothes_order_list, parent, false);
            return new GoodsOrderListAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final GoodsOrderListAdapter.ViewHolder holder, int position) {
            // The order comes from the base fragment's data list at the bound position.
            final GoodsOrder order = getObjectAtPosition(position);
            List<GoodsOrderItem> goodsList = order.getGoods_list();
            int dataLength = goodsList.size();

            // A recycled holder still holds the goods rows of an earlier order, so they are
            // cleared before the rows are rebuilt.
            holder.goodsListLinear.removeAllViews();
            for (int i = 0; i < dataLength; i++) {
                GoodsOrderItem item = goodsList.get(i);
                // Inflated with the parent only for its layout params; the row is attached at the
                // end of this loop pass.
                View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_clothes_confirm_list, holder.goodsListLinear, false);
                ImageView imgGoods = itemView.findViewById(R.id.image_goods_picture);
                TextView textGoodsName = itemView.findViewById(R.id.text_goods_name);
                TextView textGoodsCate = itemView.findViewById(R.id.text_goods_cate);
                LinearLayout linearFeature = itemView.findViewById(R.id.linear_goods_feature);
                TextView textCurrentPrice = itemView.findViewById(R.id.text_current_price);
                TextView textOriginPrice = itemView.findViewById(R.id.text_origin_price);
                TextView textGoodsAmount = itemView.findViewById(R.id.text_amount_goods);
                View divider = itemView.findViewById(R.id.divider_item_goods_list);

                Glide.with(mContext).load(item.getImg_url()).asBitmap().into(imgGoods);
                textGoodsName.setText(item.getGood_name());
                textGoodsCate.setText(item.getCate_title());
                textCurrentPrice.setText(item.getPromote_price());
                // Setting the flags replaces any the view had, leaving strike-through and
                // anti-alias on the original price.
                textOriginPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                textOriginPrice.setText(item.getGood_price());
                List<String> features = item.getTags();

                // Clears the feature tags inflated for a previous item before the new ones are
                // added.
                linearFeature.removeAllViews();
                for (int j = 0; j < features.size(); j++) {
                    String feature = features.get(j);
                    // Stops at the first empty tag, so tags ["A", "", "B"] show only "A".
                    if (TextUtils.isEmpty(feature)) {
                        break;
                    }
                    TextView textFeature = new PFRegularTextView(mContext);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Every tag except the first gets a left margin, which spaces the tags apart.
                    if (j != 0) {
                        params.leftMargin = (int) DisplayUtils.convertPixel(mContext, FEATURE_MARGIN_START);
                    }
                    textFeature.setLayoutParams(params);
                    textFeature.setGravity(Gravity.CENTER);
                    textFeature.setTextColor(getResources().getColor(R.color.colorPrimary));
                    textFeature.setTextSize(FEATURE_TEXT_SIZE);
                    textFeature.setBackgroundResource(R.mipmap.background_breakfast_feature);
                    int padding = (int) DisplayUtils.convertPixel(mContext, FEATURE_PADDING_DIP);
                    textFeature.setPadding(padding, textFeature.getPaddingTop(), padding, textFeature.getPaddingBottom());
                    textFeature.setText(feature);
                    linearFeature.addView(textFeature);
                }

                textGoodsAmount.setText(getString(R.string.text_amount_goods_item_goods_order_list, item.getNumber()));
                // Hides the divider under the last goods row only; with 3 items, the row at i = 2
                // has none.
                divider.setVisibility(i == dataLength - 1 ? View.GONE : View.VISIBLE);
                holder.goodsListLinear.addView(itemView);
            }
            // 可以支付、确认取衣、删除订单，取消订单、申请退货
            Boolean canPay = Boolean.valueOf(order.getCan_pay());
            // Boolean.valueOf(String) is true only for "true", ignoring case, so a null flag or a
            // flag such as "1" counts as false.
            Boolean canConfirmFetch = Boolean.valueOf(order.getCan_sure());
            Boolean canDeleteOrder = Boolean.valueOf(order.getCan_del());
            Boolean canCancelOrder = Boolean.valueOf(order.getCan_cancel());
            Boolean canRequestReturn = Boolean.valueOf(order.getCan_refund());

            // The button bar is shown when at least one action is allowed, so an order with no
            // actions leaves no empty bar.
            if (canPay || canConfirmFetch || canDeleteOrder || canCancelOrder || canRequestReturn) {
                // 有按钮显示
                holder.statusRelative.setVisibility(View.VISIBLE);
            } else {
                // 无按钮不显示
                holder.statusRelative.setVisibility(View.GONE);
            }
            holder.payText.setVisibility(canPay ? View.VISIBLE : View.GONE);
            holder.confirmFetchText.setVisibility(canConfirmFetch ? View.VISIBLE : View.GONE);
            holder.deleteOrderText.setVisibility(canDeleteOrder ? View.VISIBLE : View.GONE);
            holder.cancelOrderText.setVisibility(canCancelOrder ? View.VISIBLE : View.GONE);
            holder.requestReturnText.setVisibility(canRequestReturn ? View.VISIBLE : View.GONE);
            // The countdown text is always hidden in this list.
            holder.timeDownText.setVisibility(View.GONE);
            holder.status.setText(order.getStatus_str());

            holder.orderNumber.setText(getString(R.string.text_goods_order_number_item_goods_order_list, order.getO_sn()));
            holder.priceText.setText(order.getTotal_money());
            holder.totalAmountText.setText(getString(R.string.text_total_count_item_goods_order_list, order.getTotal_number()));

            // 按钮事件，目标状态取自按钮的 tag
            final View.OnClickListener changeStatusListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The target status comes from the tag set in the ViewHolder constructor.
                    // getAdapterPosition() is read at click time, so it follows rows that have
                    // moved since binding.
                    String orderStatus = (String) view.getTag();
                    presenter.changeOrderStatus(holder.getAdapterPosition(), order.getId(), orderStatus, null);
                }
            };
            // Confirm-fetch asks in an AlertDialog first, and the status changes only on the
            // positive button.
            holder.confirmFetchText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("确认取衣？");
                    builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Passes the button itself so that its tag supplies the target status.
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
            // Delete uses the same confirm-then-change flow, taking the status from the delete
            // button's tag.
            holder.deleteOrderText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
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
            // Opens the host's message dialog and records the order; the change itself is sent
            // later from onMessageDialogConfirm together with the entered reason.
            holder.requestReturnText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((LiveOrderActivity) getActivity()).showMessageDialog(
                            R.string.text_title_refund_dialog_message,
                            R.string.text_hint_refund_dialog_message
                    );
                    String orderStatus = (String) view.getTag();
                    messageDialogVariable = new MessageDialogVariable(holder.getAdapterPosition(), order.getId(), orderStatus);
                }
            });
            // Same deferred flow as the return button, using the cancel button's tag as the
            // status.
            holder.cancelOrderText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((LiveOrderActivity) getActivity()).showMessageDialog(
                            R.string.text_title_cancel_order_dialog_message,
                            R.string.text_hint_cancel_order_dialog_message
                    );
                    String orderStatus = (String) view.getTag();
                    messageDialogVariable = new MessageDialogVariable(holder.getAdapterPosition(), order.getId(), orderStatus);
                }
            });
            // The pay listener is attached only when a payment order type is known for this goods
            // type.
            if (!TextUtils.isEmpty(mOrderType)) {
                holder.payText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, PayActivity.class);
                        intent.putExtra("orderNumber", order.getO_sn());
                        intent.putExtra("orderType", mOrderType);
                        intent.putExtra("total", order.getTotal_money());
                        // Started from the fragment, so the result for REQUEST_PAY is delivered to
                        // this fragment.
                        startActivityForResult(intent, REQUEST_PAY);
                    }
                });
            }
            // Tapping the row opens the details screen with the order's ids, both types, the total
            // and the start and end times.
            holder.rootLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), ClothesOrderDetailsActivity.class);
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
            // The item count comes from the base fragment's data list, so the adapter holds no
            // data of its own.
            return getDataListSize();
        }

        /**
         * Its fields are filled by ButterKnife.bind through the generated binding class.
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.linear_root_item_clothes_order_list)
            LinearLayout rootLinear;

            @BindView(R.id.text_order_number_item_clothes_order_list)
            TextView orderNumber;

            @BindView(R.id.text_status_item_clothes_order_list)
            TextView status;

            @BindView(R.id.text_time_down_item_clothes_order_list)
            TextView timeDownText;

            @BindView(R.id.linear_goods_list_item_clothes_order_list)
            LinearLayout goodsListLinear;

            @BindView(R.id.text_total_amount_item_clothes_order_list)
            TextView totalAmountText;

            @BindView(R.id.text_price_item_clothes_order_list)
            TextView priceText;

            @BindView(R.id.relative_status_item_clothes_order_list)
            LinearLayout statusRelative;

            @BindView(R.id.text_pay_item_clothes_order_list)
            TextView payText;

            @BindView(R.id.text_confirm_fetch_item_clothes_order_list)
            TextView confirmFetchText;

            @BindView(R.id.text_delete_order_item_clothes_order_list)
            TextView deleteOrderText;

            @BindView(R.id.text_cancel_order_item_clothes_order_list)
            TextView cancelOrderText;

            @BindView(R.id.text_request_return_item_clothes_order_list)
            TextView requestReturnText;


            public ViewHolder(View itemView) {
                super(itemView);
                // The binding must run before the tags below are set, because the button fields
                // are null until then.
                ButterKnife.bind(this, itemView);

                // Each tag is the target status that the click listeners read and send to
                // presenter.changeOrderStatus.
                confirmFetchText.setTag("4");           // 完成取衣
                deleteOrderText.setTag("1");            // 删除订单
                cancelOrderText.setTag("2");            // 取消订单
                requestReturnText.setTag("3");         // 申请退货

            }
        }

    }
}
