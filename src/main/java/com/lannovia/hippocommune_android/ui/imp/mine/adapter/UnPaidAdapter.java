/*
 * Shows a list of reservation records whose deposit is still unpaid, one row per ReserveRecord.
 * Each bind writes the expiry date, status, picture, project and house number, room, price and
 * deposit amount, and wires the row's pay button. The pay button reports the record to the one
 * OnPayClick listener set through setOnPayClickListener.
 */
package com.lannovia.hippocommune_android.ui.imp.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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

public class UnPaidAdapter extends RecyclerView.Adapter<UnPaidAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference; count and content follow the caller's list.
     */
    private List<ReserveRecord> mList;

    public UnPaidAdapter(Context context, List<ReserveRecord> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so layout attributes on the row root are not applied by the
        // parent.
        View inflate = View.inflate(parent.getContext(), R.layout.adapter_earnest_money_unpaid, null);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the pay listener below can capture this row's record.
        final ReserveRecord reserveRecord = mList.get(position);
        holder.tvExpireDate.setText(reserveRecord.getExpire_date());
        holder.tvStatusName.setText(reserveRecord.getDeposit_status());
        // Loaded as a bitmap into the row's image view, with the request tied to this context.
        Glide.with(mContext).load(reserveRecord.getImgurl()).asBitmap().into(holder.ivPic);
        holder.tvProject.setText(reserveRecord.getProjects_title() + " " + reserveRecord.getHouse_number());
        holder.tvRoom.setText(reserveRecord.getRoom_num());
        holder.tvPrice.setText(reserveRecord.getQuarter_rental());
        // Deposit is shown after a yuan sign, e.g. "￥500".
        holder.tvDeposit.setText("￥" + reserveRecord.getDeposit());
        // A new listener is set on each bind, so a recycled row's button always reports the record
        // now shown.
        holder.tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at click time, so it may be set before or after rows are
                // bound.
                if (onPayClick != null) {
                    onPayClick.onPayClick(reserveRecord);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_expire_date)
        TextView tvExpireDate;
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
        @BindView(R.id.tv_deposit)
        TextView tvDeposit;
        @BindView(R.id.tv_pay)
        TextView tvPay;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Single pay callback shared by all rows; null means pay taps do nothing.
     */
    private OnPayClick onPayClick;

    public void setOnPayClickListener(OnPayClick li) {
        onPayClick = li;
    }

    /**
     * Receives the full record of the row whose pay button was tapped.
     */
    public interface OnPayClick {
        public void onPayClick(ReserveRecord paidBean);
    }
}
