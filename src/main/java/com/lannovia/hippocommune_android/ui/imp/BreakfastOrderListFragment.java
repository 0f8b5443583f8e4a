/*
 * Shows one tab of breakfast orders as a paged list filtered by a status string passed in when the
 * fragment is created. Refresh and load-more go through a presenter, which reports back through
 * the view interface methods here. Each row shows buttons according to the order's can_pay,
 * can_sure and can_del flags, and runs a per-second countdown to the payment deadline on a shared
 * handler. Status changes take one of two paths: confirm and delete ask for confirmation and call
 * the presenter directly, while cancel and refund keep a pending request until the host activity's
 * message dialog is confirmed. After a successful change, the parent tab fragment reloads all
 * tabs.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.goods.BreakfastOrder;
import com.lannovia.hippocommune_android.presenter.imp.BreakfastOrderListPresenter;
import com.lannovia.hippocommune_android.ui.IBreakfastOrderListView;
import com.lannovia.hippocommune_android.ui.ILiveOrderListFragmentView;
import com.lannovia.hippocommune_android.ui.imp.base.SimpleListFragment;
import com.lannovia.hippocommune_android.util.MakeToast;

import java.util.Date;

public class BreakfastOrderListFragment extends SimpleListFragment<BreakfastOrder>
        implements IBreakfastOrderListView, ILiveOrderListFragmentView {

    private BreakfastOrderListPresenter presenter;
    /**
     * Request code used when starting the payment screen for a row.
     */
    private static final int REQUEST_PAY = 0x60;
    private String mStatus;
    /**
     * One handler carries every row's countdown Runnable, so onDestroyView can cancel them all
     * with a single call.
     */
    private final Handler mTimeDownHandler = new Handler();

    /**
     * The fragment must be created through this factory, since onCreateView reads the "status"
     * argument and getArguments would be null otherwise.
     */
    public static BreakfastOrderListFragment newInstance(String status) {
        BreakfastOrderListFragment fragment = new BreakfastOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The status string picked at creation is reused for every refresh and load-more request
        // of this tab.
        mStatus = getArguments().getString("status");

        // The presenter receives this fragment as its view, which is how the callbacks below are
        // reached.
        presenter = new BreakfastOrderListPresenter(this);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected <A extends RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> A getAdapter() {
        // The unchecked cast lets the base class receive this adapter as whatever adapter type it
        // asks for.
        return (A) (new GoodsOrderListAdapter(getContext()));
    }

    @Override
    protected void getRefreshData() {
        // A null last id requests the first page, while load-more passes the base list's mLastID
        // to continue after the last loaded order. The first argument is the fixed "4" in both
        // calls.
        presenter.getBreakfastOrderList("4", mStatus, null);
    }

    @Override
    protected void getLoadMoreData() {
        presenter.getBreakfastOrderList("4", mStatus, mLastID);
    }

    /**
     * The host activity must be a LoadingActivity, or this cast throws ClassCastException. The
     * same holds for closeLoading.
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
     * Reads rows from the fragment's base list data and builds each row's buttons, countdown and
     * click handlers on bind.
     */
    class GoodsOrderListAdapter extends RecyclerView.Adapter<GoodsOrderListAdapter.ViewHolder> {

        private Context mContext;

        GoodsOrderListAdapter(Context context) {
            this.mContext = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds the row view itself.
            View view = LayoutInflater
                    .from(mContext)
                    .inflate(R.layout.item_breakfast_order_list, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            BreakfastOrder order = getObjectAtPosition(position);

            // Boolean.valueOf(String) is true only for "true" in any letter case. Null or any
            // other text gives false, which hides the matching button.
            boolean canPay = Boolean.valueOf(order.getCan_pay());
            boolean canSure = Boolean.valueOf(order.getCan_sure());
            boolean canDel = Boolean.valueOf(order.getCan_del());
            // The action bar stays visible if at least one of pay, confirm or delete is allowed.
            if (canPay || canSure || canDel) holder.statusRelative.setVisibility(View.VISIBLE);
            else holder.statusRelative.setVisibility(View.GONE);

            holder.payText.setVisibility(Boolean.valueOf(order.getCan_pay()) ?
                    View.VISIBLE : View.GONE);
            holder.confirmFetchText.setVisibility(Boolean.valueOf(order.getCan_sure()) ?
                    View.VISIBLE : View.GONE);
            holder.deleteOrderText.setVisibility(Boolean.valueOf(order.getCan_del()) ?
                    View.VISIBLE : View.GONE);

            String starttime = order.getStarttime();
            String endtime = order.getEndtime();
            // A countdown is shown only for payable orders that have both timestamps. Both values
            // are seconds since the epoch as numeric strings, so non-numeric text throws
            // NumberFormatException.
            if (Boolean.valueOf(order.getCan_pay()) && !TextUtils.isEmpty(starttime) && !TextUtils.isEmpty(endtime)) {
                // This keeps the RecyclerView from reusing the holder for another row while the
                // timer keeps writing into its countdown fields and label.
                holder.setIsRecyclable(false);

                Date startDate = new Date(Long.valueOf(starttime) * 1000);
                Date endDate = new Date(Long.valueOf(endtime) * 1000);
                Date now = new Date();
                // The countdown starts only if the end is still ahead and the start lies before
                // the end.
                if (now.before(endDate) && startDate.before(endDate)) {
                    holder.timeDownText.setVisibility(View.VISIBLE);
                    // The Runnable below reposts itself every second on the fragment's handler,
                    // so each bind adds one more timer for this holder until it refreshes the
                    // list once at zero or the view is destroyed.
                    // Seconds left until endtime, computed from the live clock rather than the
                    // row's Date objects. Example: endtime 1000 seconds after now gives diff 1000,
                    // so 0 hours, 16 minutes, 40 seconds.
                    long diff = (Long.valueOf(endtime) * 1000 - System.currentTimeMillis()) / 1000;
                    // Splits diff into hours, minutes and seconds. For example, diff 3725 gives
                    // hours 1, minuteMod 125, minutes 2 and seconds 5.
                    holder.timeDownHours = (int) diff / (60 * 60);
                    long minuteMod = diff % (60 * 60);
                    holder.timeDownMinutes = (int) minuteMod / 60;
                    long secondMod = minuteMod % 60;
                    holder.timeDownSeconds = (int) secondMod;
                    // Less than one second left rounds to all zeros, so the list is reloaded
                    // instead of starting a timer.
                    if (holder.timeDownSeconds == 0
                            && holder.timeDownMinutes == 0
                            && holder.timeDownHours == 0) {
                        getRefreshData();
                    } else {
                        // The first tick is applied right away so the label is filled before the
                        // first delayed post. When hours roll over, minutes and seconds both go
                        // back to 59.
                        if (holder.timeDownSeconds > 0) {
                            // Continuing the example, 1:02:05 becomes 1:02:04 here and is shown as
                            // "01:02:04".
                            holder.timeDownSeconds--;
                        } else if (holder.timeDownMinutes > 0) {
                            holder.timeDownMinutes--;
                            holder.timeDownSeconds = 59;
                        } else if (holder.timeDownHours > 0) {
                            holder.timeDownHours--;
                            holder.timeDownMinutes = 59;
                            holder.timeDownSeconds = 59;
                        } else if (isAdded()) {
                            getRefreshData();
                        }
                        // Values below ten get a leading zero, so 5 becomes "05" and 12 stays
                        // "12".
                        String hour = (holder.timeDownHours >= 10 ? "" : "0") + holder.timeDownHours;
                        String min = (holder.timeDownMinutes >= 10 ? "" : "0") + holder.timeDownMinutes;
                        String sec = (holder.timeDownSeconds >= 10 ? "" : "0") + holder.timeDownSeconds;
                        String timeDown = hour + ":" + min + ":" + sec;
                        holder.timeDownText.setText(getString(R.string.text_time_down_activity_goods_order_details, timeDown));
                        // Each tick reads and updates the holder's own fields, so the label keeps
                        // counting from the value computed on bind.
                        mTimeDownHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Same borrow rule as the first tick: seconds first, then minutes,
                                // then hours, refilling lower units with 59.
                                if (holder.timeDownSeconds > 0) {
                                    holder.timeDownSeconds--;
                                } else if (holder.timeDownMinutes > 0) {
                                    holder.timeDownMinutes--;
                                    holder.timeDownSeconds = 59;
                                } else if (holder.timeDownHours > 0) {
                                    holder.timeDownHours--;
                                    holder.timeDownMinutes = 59;
                                    holder.timeDownSeconds = 59;
                                } else if (isAdded()) {
                                    getRefreshData();
                                    return;
                                }
                                String hour = (holder.timeDownHours >= 10 ? "" : "0") + holder.timeDownHours;
                                String min = (holder.timeDownMinutes >= 10 ? "" : "0") + holder.timeDownMinutes;
                                String sec = (holder.timeDownSeconds >= 10 ? "" : "0") + holder.timeDownSeconds;
                                String timeDown = hour + ":" + min + ":" + sec;
                                // getString needs the fragment attached to a context, so the label
                                // is only updated while isAdded is true.
                                if (isAdded()) {
                                    holder.timeDownText.setText(getString(R.string.text_time_down_activity_goods_order_details, timeDown));
                                }
                                // Reposting the same Runnable keeps a one-second tick until the
                                // zero case above returns or onDestroyView removes it.
                                mTimeDownHandler.postDelayed(this, 1000);
                            }
                        }, 1000);
                    }
                }
            } else {
                holder.timeDownText.setVisibility(View.GONE);
            }

            holder.status.setText(order.getStatus_str());
            holder.orderNumber.setText(getString(R.string.text_goods_order_number_item_goods_order_list, order.getO_sn()));
            holder.priceText.setText(order.getTotal_money());
            holder.titleText.setText(order.getOrder_desc());
            holder.createTimeText.setText(getString(R.string.text_create_order_time_item_breakfast_order_list, order.getCreate_time_desc()));

            /**
             * 订单状态操作监听
             */
            final View.OnClickListener changeStatusListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The status code is the tag set in the ViewHolder constructor. The position
                    // is read at click time, so it reflects any moves since bind. No message is
                    // sent for these changes.
                    String status = (String) view.getTag();
                    presenter.changeOrderStatus(holder.getAdapterPosition(), order.getId(), status, null);
                }
            };
            // 确认送达
            holder.confirmFetchText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Confirming delivery needs a yes in this dialog before the status change is
                    // sent.
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("确认送达？");
                    builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int i) {
                            // Passing confirmFetchText makes its tag "4" the status sent to the
                            // presenter.
                            changeStatusListener.onClick(holder.confirmFetchText);
                            dialog.dismiss();
                        }
                    });
                    builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int i) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                }
            });

            // 删除订单
            holder.deleteOrderText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("确认删除？");
                    builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int i) {
                            // Passing deleteOrderText makes its tag "1" the status sent to the
                            // presenter.
                            changeStatusListener.onClick(holder.deleteOrderText);
                            dialog.dismiss();
                        }
                    });
                    builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int i) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                }
            });

            // 取消订单
            holder.cancelOrderText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((LiveOrderActivity) getActivity())
                            .showMessageDialog(
                                    R.string.text_title_cancel_order_dialog_message,
                                    R.string.text_hint_cancel_order_dialog_message);

                    // Tag "2" is the cancel status. It waits in messageDialogVariable until the
                    // host's dialog calls onMessageDialogConfirm. The host activity must be a
                    // LiveOrderActivity for the cast above.
                    String status = (String) view.getTag();
                    messageDialogVariable = new MessageDialogVariable(holder.getAdapterPosition(), order.getId(), status);
                }
            });

            // 申请退款
            holder.requestReturnText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((LiveOrderActivity) getActivity())
                            .showMessageDialog(
                                    R.string.text_title_refund_dialog_message,
                                    R.string.text_hint_refund_dialog_message);

                    String status = (String) view.getTag();
                    // Tag "3" is the refund status. It is stored the same way as cancel and
                    // overwrites any earlier pending request.
                    messageDialogVariable = new MessageDialogVariable(holder.getAdapterPosition(), order.getId(), status);
                }
            });

            // 支付
            holder.payText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Payment uses order type "14" with the order number and total, and the result
                    // returns under REQUEST_PAY.
                    Intent intent = new Intent(mContext, PayActivity.class);
                    intent.putExtra("orderNumber", order.getO_sn());
                    intent.putExtra("orderType", "14");
                    intent.putExtra("total", order.getTotal_money());
                    startActivityForResult(intent, REQUEST_PAY);
                }
            });

            holder.rootLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping anywhere on the row opens the details screen with the same order
                    // fields as payment.
                    Intent intent = new Intent(getContext(), BreakfastOrderDetailsActivity.class);
                    intent.putExtra("orderID", order.getId());
                    intent.putExtra("orderNumber", order.getO_sn());
                    intent.putExtra("orderType", "14");
                    intent.putExtra("total", order.getTotal_money());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // The row count always equals the base list's current data size.
            return getDataListSize();
        }

        /**
         * Holds one row's views, plus countdown state shared between onBindViewHolder and that
         * row's timer Runnable.
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.text_confirm_fetch_item_breakfast_order_list)
            TextView confirmFetchText;
            @BindView(R.id.text_delete_order_item_breakfast_order_list)
            TextView deleteOrderText;
            @BindView(R.id.text_cancel_order_item_breakfast_order_list)
            TextView cancelOrderText;
            @BindView(R.id.text_request_return_item_breakfast_order_list)
            TextView requestReturnText;
            @BindView(R.id.text_pay_item_breakfast_order_list)
            TextView payText;
            @BindView(R.id.linear_root_item_breakfast_order_list)
            LinearLayout rootLinear;
            @BindView(R.id.text_order_number_item_breakfast_order_list)
            TextView orderNumber;
            @BindView(R.id.text_status_item_breakfast_order_list)
            TextView status;
            @BindView(R.id.text_time_down_item_breakfast_order_list)
            TextView timeDownText;
            @BindView(R.id.text_title_item_breakfast_order_list)
            TextView titleText;
            @BindView(R.id.text_create_order_time)
            TextView createTimeText;
            @BindView(R.id.text_price_item_breakfast_order_list)
            TextView priceText;
            @BindView(R.id.relative_status_item_breakfast_order_list)
            LinearLayout statusRelative;

            /**
             * Hours, minutes and seconds remaining are boxed Integers starting at 0, overwritten
             * on each bind that starts a countdown.
             */
            Integer timeDownSeconds = 0;
            Integer timeDownHours = 0;
            Integer timeDownMinutes = 0;

            public ViewHolder(View itemView) {
                super(itemView);
                // Binding must happen before the setTag calls, because the view fields are null
                // until it runs.
                ButterKnife.bind(this, itemView);

                // Each tag is the status code a button sends to changeOrderStatus: "4" confirm
                // delivery, "1" delete, "2" cancel and "3" refund.
                confirmFetchText.setTag("4");
                deleteOrderText.setTag("1");
                cancelOrderText.setTag("2");
                requestReturnText.setTag("3");
            }
        }
    }

    /**
     * Reloads every tab through the parent when it is a LiveOrderFragment, and does nothing under
     * any other parent.
     */
    private void refreshOrderList() {
        Fragment fragment = getParentFragment();
        if (fragment instanceof LiveOrderFragment) {
            ((LiveOrderFragment) fragment).refreshAllTabData();
        }
    }

    @Override
    public void onChangeStatusSuccess(int position, String message) {
        // The presenter's message is shown as a toast before all tabs reload.
        MakeToast.create(getContext(), message);
        refreshOrderList();
    }

    /**
     * Holds the last cancel or refund request awaiting the host dialog. Each such click replaces
     * it.
     */
    private MessageDialogVariable messageDialogVariable;

    /**
     * Holds the row position, order id and status code captured on a cancel or refund click.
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

    @Override
    public void onMessageDialogConfirm(String message) {
        // Null until a cancel or refund button has been tapped, so a dialog confirmed earlier
        // sends nothing. The dialog's text becomes the message argument.
        if (messageDialogVariable != null) {
            presenter.changeOrderStatus(
                    messageDialogVariable.mPosition,
                    messageDialogVariable.mOrderID,
                    messageDialogVariable.mStatus,
                    message);
        }
    }


    @Override
    public void onOrderDelete(int position) {
        // A position at or past the list size is ignored, but the parent reload below still runs.
        if (mDataList.size() > position) {
            mDataList.remove(position);
            mAdapter.notifyDataSetChanged();
        }
        refreshOrderList();
    }

    @Override
    public void onDestroyView() {
        // Passing null removes every pending countdown Runnable, so no tick touches the views
        // after they are destroyed.
        mTimeDownHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching stops the presenter from calling back into this fragment after it is
        // destroyed.
        presenter.detachView(this);
    }

    /**
     * These three overrides supply the base list's empty text, vertical layout and no-more-data
     * text.
     */
    @Override
    protected int getEmptyDescription() {
        return R.string.text_list_is_empty_item_goods_order_list;
    }

    @Override
    protected int getLinearOrientation() {
        return OrientationHelper.VERTICAL;
    }

    @Override
    protected int getNoMoreDataDescription() {
        return R.string.description_no_more_data_item_goods_order_list;
    }
}
