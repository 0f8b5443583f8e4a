/*
 * Shows one page of clean orders filtered by a status string and turns the action buttons on each
 * order row into status-change requests. The status given to newInstance is read back in
 * onCreateView, where the presenter is also created. getRefreshData and getLoadMoreData, which
 * override SimpleListFragment hooks, both query the presenter with that status. Delete and confirm
 * ask in a local AlertDialog and call changeStatus directly. Cancel goes through a message dialog
 * shown by the host LiveOrderActivity and comes back through onMessageDialogConfirm. Every
 * successful change reloads the list from the start.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.KeyValue;
import com.lannovia.hippocommune_android.model.api.bean.order.CleanOrder;
import com.lannovia.hippocommune_android.presenter.imp.CleanOrderListPresenter;
import com.lannovia.hippocommune_android.ui.ICleanOrderListView;
import com.lannovia.hippocommune_android.ui.ILiveOrderListFragmentView;
import com.lannovia.hippocommune_android.ui.imp.base.SimpleListFragment;
import com.lannovia.hippocommune_android.view.DisplayTextView;

import java.util.ArrayList;
import java.util.List;

public class CleanOrderListFragment extends SimpleListFragment<CleanOrder> implements ICleanOrderListView, ILiveOrderListFragmentView {
    /**
     * Status string taken from the arguments; it is sent with every list request and is not
     * changed after onCreateView.
     */
    private String mStatus;
    private CleanOrderListPresenter presenter;

    /**
     * The status goes into the arguments Bundle rather than a field, so it survives the system
     * recreating the fragment.
     */
    public static CleanOrderListFragment newInstance(String status) {
        CleanOrderListFragment fragment = new CleanOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before super.onCreateView runs, so any base-class code it calls already finds
        // mStatus and presenter.
        mStatus = getArguments().getString("status");
        presenter = new CleanOrderListPresenter(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected <A extends RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> A getAdapter() {
        // Unchecked cast: the caller's A is taken to be CleanOrderAdapter.
        return (A) new CleanOrderAdapter();
    }

    @Override
    protected int getNoMoreDataDescription() {
        return super.getNoMoreDataDescription();
    }

    @Override
    protected int getLinearOrientation() {
        return LinearLayoutManager.VERTICAL;
    }

    @Override
    protected int getEmptyDescription() {
        return R.string.text_list_is_empty_item_goods_order_list;
    }

    @Override
    protected void getRefreshData() {
        // A null last ID asks for the list from its start; getLoadMoreData sends the same request
        // with the base class's mLastID in its place.
        presenter.getCleanOrderList(mStatus, null);
    }

    @Override
    protected void getLoadMoreData() {
        presenter.getCleanOrderList(mStatus, mLastID);
    }

    @Override
    public void showLoading() {
        showSwipeRefreshing();
    }

    @Override
    public void closeLoading() {
        closeSwipeRefreshing();
    }

    @Override
    public void onChangeStatusSuccess() {
        // Any status change, whether delete, cancel or confirm, reloads from the start, so each
        // row's status text and buttons are rebuilt from new data.
        getRefreshData();
    }

    /**
     * Builds the five label/value rows for the order's DisplayTextView, in this fixed order;
     * labels come from resources and values come straight from the order.
     */
    private List<KeyValue> getData(@NonNull CleanOrder order) {
        List<KeyValue> data = new ArrayList<>();
        data.add(new KeyValue(getString(R.string.text_card_message_clean_time), order.getClearn_time()));
        data.add(new KeyValue(getString(R.string.text_card_message_clean_address), order.getAddress()));
        data.add(new KeyValue(getString(R.string.text_card_message_contact_person), order.getUsername()));
        data.add(new KeyValue(getString(R.string.text_card_message_contact_phone), order.getPhone()));
        data.add(new KeyValue(getString(R.string.text_card_message_clean_note), order.getMessage()));
        return data;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases this view from the presenter created in onCreateView.
        presenter.detachView(this);
    }

    /**
     * Set by the cancel button before the host's message dialog is answered, and read by
     * onMessageDialogConfirm; it stays null until cancel is first pressed.
     */
    private MessageDialogVariable messageDialogVariable;

    @Override
    public void onMessageDialogConfirm(String message) {
        // Sends the stored order ID and status with the text the user typed as the message, for
        // example the order's id, "2" and that text.
        if (null != messageDialogVariable) {
            presenter.changeStatus(messageDialogVariable.mOrderID, messageDialogVariable.mStatus, message);
        }
    }

    private static class MessageDialogVariable {
        int mPosition;
        String mOrderID;
        String mStatus;

        MessageDialogVariable(int position, String orderID, String status) {
            this.mPosition = position;
            this.mOrderID = orderID;
            this.mStatus = status;
        }
    }

    /**
     * Holds one item_clean_order row; ButterKnife.bind in the constructor fills the fields.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_order_number_item_clean_order)
        TextView orderNumberText;
        @BindView(R.id.text_status_item_clean_order)
        TextView statusText;
        @BindView(R.id.text_appointment_order_time)
        TextView appointmentOrderText;
        @BindView(R.id.display_message_group)
        DisplayTextView orderMessageGroup;
        @BindView(R.id.text_delete_item_clean_order)
        TextView deleteText;
        @BindView(R.id.text_cancel_item_clean_order)
        TextView cancelText;
        @BindView(R.id.text_view_rating_item_clean_order)
        TextView viewRatingText;
        @BindView(R.id.text_confirm_item_clean_order)
        TextView confirmText;
        @BindView(R.id.text_go_to_rating_item_clean_order)
        TextView goToRatingText;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Reads items through getObjectAtPosition and getDataListSize, so the list data itself lives
     * in SimpleListFragment.
     */
    private class CleanOrderAdapter extends RecyclerView.Adapter<ViewHolder> {

        @Override
        public CleanOrderListFragment.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View rootView = LayoutInflater.from(getContext()).inflate(R.layout.item_clean_order, parent, false);
            return new ViewHolder(rootView);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            final CleanOrder bean = getObjectAtPosition(position);
            if (bean != null) {
                holder.orderNumberText.setText(getString(R.string.text_order_number_item_my_reserve_list, bean.getO_sn()));
                holder.statusText.setText(bean.getStatus_desc());
                holder.appointmentOrderText.setText(bean.getAddtime());
                List<KeyValue> data = getData(bean);
                holder.orderMessageGroup.setData(data);
                // Each button shows only when its flag on the order is true, and GONE also frees
                // the button's space in the layout.
                holder.deleteText.setVisibility(bean.isCanDelete() ? View.VISIBLE : View.GONE);
                holder.cancelText.setVisibility(bean.isCanCancel() ? View.VISIBLE : View.GONE);
                holder.viewRatingText.setVisibility(bean.isRemarked() ? View.VISIBLE : View.GONE);
                holder.confirmText.setVisibility(bean.isCanConfirm() ? View.VISIBLE : View.GONE);
                holder.goToRatingText.setVisibility(bean.isCanRemark() ? View.VISIBLE : View.GONE);

                // Listeners are set on every bind, so a recycled holder's buttons act on the order
                // it now shows, captured as bean.
                holder.deleteText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setTitle("确认删除？");
                        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Delete is sent as status "-1" with no message.
                                presenter.changeStatus(bean.getId(), "-1", null);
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
                holder.cancelText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((LiveOrderActivity) getActivity()).showMessageDialog(R.string.text_title_cancel_order_dialog_message,
                                R.string.text_hint_cancel_order_dialog_message);

                        // Stored after the dialog is shown; the order and status "2" wait here
                        // until the activity calls onMessageDialogConfirm. The cast above assumes
                        // the host is a LiveOrderActivity.
                        messageDialogVariable = new MessageDialogVariable(holder.getAdapterPosition(), bean.getId(), "2");
                    }
                });
                holder.confirmText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setTitle("确认完成？");
                        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Confirm sends status "3" with no message, the same path as
                                // delete.
                                presenter.changeStatus(bean.getId(), "3", null);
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
                // Opens the host activity's rating dialog with the order's star count and remark;
                // like cancel, this needs LiveOrderActivity as the host.
                holder.viewRatingText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((LiveOrderActivity) getActivity()).showRatingDialog(bean.getStarInt(), bean.getRemark());
                    }
                });
                holder.goToRatingText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // RatingActivity receives type "1" and the order ID as string extras.
                        Intent intent = new Intent(getActivity(), RatingActivity.class);
                        intent.putExtra("type", "1");
                        intent.putExtra("orderID", bean.getId());
                        startActivity(intent);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // The count comes from the base class's list, the same list that getObjectAtPosition
            // reads.
            return getDataListSize();
        }
    }
}
