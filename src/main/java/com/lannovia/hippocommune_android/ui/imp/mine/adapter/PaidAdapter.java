/*
 * Shows a list of reservation records whose deposit has been paid, one row per ReserveRecord. Each
 * bind writes the order number, status with its colour, picture, project and house number, room,
 * price, optional payment date and deposit amount into the row. The adapter has no click handling
 * and reads the caller's list directly for both count and content.
 */
package com.lannovia.hippocommune_android.ui.imp.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.mine.ReserveRecord;

import java.util.List;

public class PaidAdapter extends RecyclerView.Adapter<PaidAdapter.ViewHolder> {

    /**
     * Used for Glide loads and for resolving status colours.
     */
    private Context mContext;
    /**
     * Held by reference; row count and content follow the caller's list.
     */
    private List<ReserveRecord> mList;

    public PaidAdapter(Context context, List<ReserveRecord> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the row root's layout attributes are not applied by the
        // parent.
        View inflate = View.inflate(parent.getContext(), R.layout.adapter_earnest_money_paid, null);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ReserveRecord reserveRecord = mList.get(position);
        holder.tvOrderNumber.setText("订单编号:" + reserveRecord.getO_sn());
        // Color "1" picks the primary colour, any other value including null the dark text colour;
        // both branches set a colour, so a recycled row never keeps the previous one.
        if ("1".equals(reserveRecord.getColor())) {
            holder.tvStatusName.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        } else {
            holder.tvStatusName.setTextColor(mContext.getResources().getColor(R.color.textDark));
        }
        holder.tvStatusName.setText(reserveRecord.getDeposit_status());
        // The picture is loaded as a bitmap into the row's image view; Glide ties the request to
        // this context.
        Glide.with(mContext).load(reserveRecord.getImgurl()).asBitmap().into(holder.ivPic);
        // Project title and house number are joined with one space, e.g. "Tower A 12".
        holder.tvProject.setText(reserveRecord.getProjects_title() + " " + reserveRecord.getHouse_number());
        holder.tvRoom.setText(reserveRecord.getRoom_num());
        holder.tvPrice.setText(reserveRecord.getQuarter_rental());
        // The payment date line is shown only for a non-empty time; null or "" hides it.
        if (reserveRecord.getDeposit_time() != null && !TextUtils.isEmpty(reserveRecord.getDeposit_time())) {
            holder.tvDepositTime.setVisibility(View.VISIBLE);
            holder.tvDepositTime.setText("缴纳日期 " + reserveRecord.getDeposit_time());
        } else {
            holder.tvDepositTime.setVisibility(View.GONE);
        }
        // Deposit is shown after a yuan sign, e.g. "￥500".
        holder.tvDeposit.setText("￥" + reserveRecord.getDeposit());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_orderNumber)
        TextView tvOrderNumber;
        @BindView(R.id.tv_statusName)
        TextView tvStatusName;
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_project)
        TextView tvProject;
        @BindView(R.id.tv_room)
        TextView tvRoom;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_deposit_time)
        TextView tvDepositTime;
        @BindView(R.id.tv_deposit)
        TextView tvDeposit;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
