/*
 * RecyclerView adapter for payment records, with one row per PayMentHistoryInfo.DataBean showing
 * the order number, project, room, amount and payment time. It keeps the list it is given rather
 * than a copy, so the owner changes that list and then calls notifyDataSetChanged.
 */
package com.lannovia.hippocommune_android.ui.imp.ammeter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.ammeter.PayMentHistoryInfo;

import java.util.List;

public class PayMentRecordAdapter extends RecyclerView.Adapter<PayMentRecordAdapter.ViewHolder> {

    private Context mContext;
    private List<PayMentHistoryInfo.DataBean> mList;

    public PayMentRecordAdapter(Context context, List<PayMentHistoryInfo.DataBean> recordLists) {
        mContext = context;
        mList = recordLists;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the row root's layout params are not resolved against
        // the RecyclerView.
        View view = View.inflate(parent.getContext(), R.layout.adapter_payment_record, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PayMentHistoryInfo.DataBean dataBean = mList.get(position);
        holder.tv_orderNumber.setText(dataBean.getO_sn());
        holder.tv_project.setText(dataBean.getProjects_title());
        // The room line is the house number and the room number separated by a space.
        holder.tv_room.setText(dataBean.getHouse_number() + " " + dataBean.getRoom_num());
        holder.tv_price.setText(dataBean.getCount());
        holder.tv_payTime.setText(dataBean.getPaydtime());
    }

    @Override
    public int getItemCount() {
        // The row count always follows the shared list, so it reflects the owner's changes after
        // each notify.
        return mList.size();
    }

    /**
     * A new holder binds its five TextViews once, and onBindViewHolder then only sets their text.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_orderNumber)
        TextView tv_orderNumber;
        @BindView(R.id.tv_project)
        TextView tv_project;
        @BindView(R.id.tv_room)
        TextView tv_room;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_payTime)
        TextView tv_payTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
