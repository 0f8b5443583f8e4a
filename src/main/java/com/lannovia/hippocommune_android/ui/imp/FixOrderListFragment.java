/*
 * Shows a paged list of repair orders filtered by a status string given at creation, and lets the
 * user act on each order. The base list fragment drives loading through getRefreshData and
 * getLoadMoreData, which ask FixOrderListPresenter for orders from the start or after mLastID. The
 * adapter binds each FixOrder into a ViewHolder and shows only the action buttons that order
 * allows. Delete and confirm go through a yes/no dialog straight to presenter.changeStatus. Cancel
 * instead opens the host activity's message dialog and parks the order in messageDialogVariable
 * until onMessageDialogConfirm supplies the reason. A status-change success reloads the list from
 * the first page.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.KeyValue;
import com.lannovia.hippocommune_android.model.api.bean.order.FixOrder;
import com.lannovia.hippocommune_android.presenter.imp.FixOrderListPresenter;
import com.lannovia.hippocommune_android.ui.IFixOrderListView;
import com.lannovia.hippocommune_android.ui.ILiveOrderListFragmentView;
import com.lannovia.hippocommune_android.ui.imp.base.SimpleListFragment;
import com.lannovia.hippocommune_android.view.DisplayTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：维修单列表
 */

public class FixOrderListFragment extends SimpleListFragment<FixOrder>
        implements IFixOrderListView, ILiveOrderListFragmentView {

    /**
     * Created in onCreateView. The data and status-change methods dereference it, so none of them
     * may run before onCreateView.
     */
    private FixOrderListPresenter presenter;

    /**
     * 根据状态显示相应列表
     */
    private String mStatus;

    /**
     * @param status 根据状态判断请求数据
     */
    public static FixOrderListFragment newInstance(String status) {
        // The status travels in the arguments bundle under "status", which onCreateView reads
        // back. Without setArguments, getArguments() is null and onCreateView throws.
        FixOrderListFragment fixOrderListFragment = new FixOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        fixOrderListFragment.setArguments(bundle);
        return fixOrderListFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Both the filter and the presenter are set before the base view is created, so any later
        // refresh or load-more call has a status and a presenter to use.
        mStatus = getArguments().getString("status");
        presenter = new FixOrderListPresenter(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected <A extends RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> A getAdapter() {
        // The unchecked cast only satisfies the generic signature. Whatever adapter type the
        // caller expects, the object returned is a FixOrderAdapter.
        return (A) new FixOrderListFragment.FixOrderAdapter();
    }

    @Override
    protected int getEmptyDescription() {
        return R.string.text_list_is_empty_item_goods_order_list;
    }

    @Override
    protected int getNoMoreDataDescription() {
        return super.getNoMoreDataDescription();
    }

    @Override
    protected void getRefreshData() {
        // A null last id asks the presenter for the first page, so a refresh restarts the list
        // rather than appending to it.
        presenter.getFixOrderList(mStatus, null);
    }

    @Override
    protected void getLoadMoreData() {
        // mLastID comes from the base list and marks where the previous page ended. Passing it
        // asks for the next page of the same status.
        presenter.getFixOrderList(mStatus, mLastID);
    }

    @Override
    protected int getLinearOrientation() {
        return LinearLayoutManager.VERTICAL;
    }

    @Override
    public void showLoading() {
        // The presenter's loading state is shown with the base list's swipe-refresh spinner.
        showSwipeRefreshing();
    }

    @Override
    public void closeLoading() {
        closeSwipeRefreshing();
    }

    /**
     * 状态修改成功后相应操作
     */
    @Override
    public void onChangeStatusSuccess() {
        // Reloads from the first page instead of editing the row in place. A deleted, cancelled or
        // confirmed order then shows its new state, or drops out if it no longer matches mStatus.
        getRefreshData();
    }

    /**
     * 获取要显示的基本数据信息
     */
    private List<KeyValue> getData(@NonNull FixOrder result) {
        // Builds three label/value rows in a fixed order: time, address, then type. Each label
        // comes from a string resource and each value from the order.
        List<KeyValue> childItems = new ArrayList<>();
        childItems.add(new KeyValue(getString(R.string.text_card_message_fix_time), result.getM_time()));
        childItems.add(new KeyValue(getString(R.string.text_card_message_fix_address), result.getAddress()));
        childItems.add(new KeyValue(getString(R.string.text_card_message_fix_type), result.getHf_text()));
        return childItems;
    }

    /**
     * 显示备注信息
     */
    public List<KeyValue> getNote(@NonNull FixOrder result) {
        // Wrapped in a one-row list so the note can use the same DisplayTextView.setData call as
        // the message group.
        List<KeyValue> childItems = new ArrayList<>();
        childItems.add(new KeyValue(getString(R.string.text_card_message_fix_note), result.getMessage()));
        return childItems;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView(this);
    }

    /**
     * 用于记录对话框点击传值
     */
    private MessageDialogVariable messageDialogVariable;

    /**
     * 修改状态值的时候用到的对话框按钮事件处理
     *
     * @param message 弹出对话框中输入的取消原因
     */
    @Override
    public void onMessageDialogConfirm(String message) {
        // Null until a cancel button in this fragment has been clicked. After that it holds the
        // most recent cancel target, so the typed reason is sent with status "2" to that order.
        // Confirming the dialog without a prior cancel click does nothing.
        if (messageDialogVariable != null) {
            presenter.changeStatus(messageDialogVariable.mOrderID,
                    messageDialogVariable.mStatus,
                    message);
        }
    }

    /**
     * Holds what the cancel click knew (row position, order id and target status) until the
     * activity's message dialog returns the reason.
     */
    private static class MessageDialogVariable {

        /**
         * 用于记录对话框点击传递过来的数据
         */
        int mPosition;
        String mOrderID;
        String mStatus;

        MessageDialogVariable(int position, String orderID, String status) {
            this.mPosition = position;
            this.mOrderID = orderID;
            this.mStatus = status;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * ViewHolder 控件
         */
        @BindView(R.id.text_order_number_item_fix_order)
        TextView orderNumberText;
        @BindView(R.id.text_status_item_fix_order)
        TextView statusText;
        @BindView(R.id.display_message_group)
        DisplayTextView messageGroup;
        @BindView(R.id.relative_fix_picture_item_fix_order)
        RelativeLayout fixPictureRelative;
        @BindView(R.id.recycler_fix_picture_item_fix_order)
        RecyclerView fixPictureRecycler;
        @BindView(R.id.display_message_note)
        DisplayTextView noteDisplay;
        @BindView(R.id.text_create_order_time)
        TextView createOrderText;
        @BindView(R.id.text_delete_item_fix_order)
        TextView deleteText;
        @BindView(R.id.text_cancel_item_fix_order)
        TextView cancelText;
        @BindView(R.id.text_view_rating_item_fix_order)
        TextView viewRatingText;
        @BindView(R.id.text_confirm_item_fix_order)
        TextView confirmText;
        @BindView(R.id.text_go_to_rating_item_fix_order)
        TextView goToRatingText;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field of this holder from itemView via
            // FixOrderListFragment$ViewHolder_ViewBinding. A missing id throws at this point.
            ButterKnife.bind(this, itemView);
        }
    }

    private class FixOrderAdapter extends RecyclerView.Adapter<ViewHolder> {

        @Override
        public FixOrderListFragment.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false, so parent only supplies layout params; RecyclerView attaches
            // the row itself.
            View itemView = LayoutInflater.from(getContext())
                    .inflate(R.layout.item_fix_order, parent, false);
            return new FixOrderListFragment.ViewHolder(itemView);
        }

        /**
         * 输出数据
         */
        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            // getObjectAtPosition comes from the base list. A null result skips the whole block,
            // leaving the holder's views and listeners as they were.
            final FixOrder result = getObjectAtPosition(position);
            if (result != null) {
                holder.orderNumberText.setText(result.getO_sn());
                holder.statusText.setText(result.getStatus_desc());
                holder.createOrderText.setText(result.getAddtime());
                List<KeyValue> list = getData(result);
                holder.messageGroup.setData(list);
                List<KeyValue> noteList = getNote(result);
                holder.noteDisplay.setData(noteList);
                // Each action button is visible only when its flag is true. For example, an order
                // with isCanCancel true and isCanConfirm false shows Cancel and hides Confirm;
                // GONE also removes the hidden button's space.
                holder.deleteText.setVisibility(result.isCanDelete() ? View.VISIBLE : View.GONE);
                holder.cancelText.setVisibility(result.isCanCancel() ? View.VISIBLE : View.GONE);
                holder.viewRatingText.setVisibility(result.isRemarked() ? View.VISIBLE : View.GONE);
                holder.confirmText.setVisibility(result.isCanConfirm() ? View.VISIBLE : View.GONE);
                holder.goToRatingText.setVisibility(result.isCanRemark() ? View.VISIBLE : View.GONE);
                // The picture area is always hidden here, so fixPictureRecycler is never filled by
                // this adapter.
                holder.fixPictureRelative.setVisibility(View.GONE);

                // 删除该订单
                holder.deleteText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Listeners are replaced on every bind, so the captured result always
                        // matches the order this row currently shows.
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setTitle("确认删除？");
                        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Deletion is sent as status "-1" with no message. The list itself
                                // is reloaded by onChangeStatusSuccess.
                                presenter.changeStatus(result.getId(), "-1", null);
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
                // 取消该订单
                holder.cancelText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((LiveOrderActivity) getActivity()).showMessageDialog(
                                R.string.text_title_cancel_order_dialog_message,
                                R.string.text_hint_cancel_order_dialog_message);
                        // The cast above requires the host activity to be a LiveOrderActivity. The
                        // target is recorded right after the dialog is requested; the user's
                        // confirm later sends status "2". getAdapterPosition is read at click
                        // time, so it reflects the row's current place.
                        messageDialogVariable = new MessageDialogVariable(holder.getAdapterPosition(),
                                result.getId(), "2");
                    }
                });
                // 确认完成该订单
                holder.confirmText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setTitle("确认完成？");
                        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Confirmation sends status "3" with no message, after the same
                                // yes/no dialog as delete.
                                presenter.changeStatus(result.getId(), "3", null);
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
                // 查看评分
                holder.viewRatingText.setOnClickListener(new View.OnClickListener() {
                    // Opens the host's rating dialog with the order's star count and remark. The
                    // host activity must again be a LiveOrderActivity.
                    @Override
                    public void onClick(View v) {
                        ((LiveOrderActivity) getActivity()).showRatingDialog(result.getStarInt(), result.getRemark());
                    }
                });
                // 去评分
                holder.goToRatingText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // RatingActivity receives type "2" and the order id as string extras.
                        Intent intent = new Intent(getActivity(), RatingActivity.class);
                        intent.putExtra("type", "2");
                        intent.putExtra("orderID", result.getId());
                        startActivity(intent);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // The row count is the base list's data size; the adapter keeps no list of its own.
            return getDataListSize();
        }
    }
}
