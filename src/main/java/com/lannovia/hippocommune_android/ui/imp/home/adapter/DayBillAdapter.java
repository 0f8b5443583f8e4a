/*
 * Shows pending payment orders in a RecyclerView, one row per OrdersBean with its type name,
 * count, note and a pay button. The adapter keeps the caller's list reference rather than a copy,
 * so callers change that list and then notify the adapter. The pay button forwards the row's order
 * to the listener set through setOnBtnClickListener.
 */
package com.lannovia.hippocommune_android.ui.imp.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.home.PendPaymentListInfo;

import java.util.List;

public class DayBillAdapter extends RecyclerView.Adapter<DayBillAdapter.ViewHolder> {

    private Context mContext;
    private List<PendPaymentListInfo.DataBean.OrdersBean> mList;
    private OnBtnClick onBtnClick;

    public DayBillAdapter(Context context, List<PendPaymentListInfo.DataBean.OrdersBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.adapter_day_bill, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The order is captured here so the click listener below reports the order this row showed
        // when it was bound.
        PendPaymentListInfo.DataBean.OrdersBean ordersBean = mList.get(position);
        holder.tv_type.setText(ordersBean.getType_name());
        holder.tv_price.setText(ordersBean.getCount());
        holder.tv_desc.setText("备注：" + ordersBean.getDesc());
        // Hides the divider only under the last row: for a list of 3, position 2 gives 2 + 1 == 3
        // and the line is gone. The else branch is needed because a recycled holder keeps the
        // visibility set for its previous row.
        if ((position + 1) == mList.size())
            holder.line.setVisibility(View.GONE);
        else
            holder.line.setVisibility(View.VISIBLE);
        // Each bind replaces the holder's old listener. The onBtnClick field is read at click
        // time, so a listener set after binding still takes effect, and with none set a click does
        // nothing.
        holder.btn_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBtnClick != null) {
                    onBtnClick.onItemClick(ordersBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnBtnClickListener(OnBtnClick onBtnClick) {
        this.onBtnClick = onBtnClick;
    }

    public interface OnBtnClick {
        void onItemClick(PendPaymentListInfo.DataBean.OrdersBean ordersBean);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_desc)
        TextView tv_desc;
        @BindView(R.id.btn_pay)
        TextView btn_pay;
        @BindView(R.id.line)
        View line;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
