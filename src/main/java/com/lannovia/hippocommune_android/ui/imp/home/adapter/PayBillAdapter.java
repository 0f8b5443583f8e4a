/*
 * Shows pending bills grouped by room, with a nested RecyclerView of bills inside each room row.
 * onBindViewHolder writes the room's address and gives the nested list a DayBillAdapter over that
 * room's orders. A pay tap inside the nested list comes back through DayBillAdapter.OnBtnClick,
 * and this adapter passes it on to its own OnItemClick together with the room it belongs to.
 */
package com.lannovia.hippocommune_android.ui.imp.home.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.home.PendPaymentListInfo;

import java.util.List;

/**
 * Pending bills grouped by room: the room's address, then its bills in a DayBillAdapter list. A
 * bill's pay button hands the room and the bill to the listener.
 */
public class PayBillAdapter extends RecyclerView.Adapter<PayBillAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Holds the caller's list itself; each element's getOrders feeds one nested list, and the
     * outer list must not be null for getItemCount.
     */
    private List<PendPaymentListInfo.DataBean> mList;
    private OnItemClick onItemClick;

    public PayBillAdapter(Context context, List<PendPaymentListInfo.DataBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_pay_bill, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final PendPaymentListInfo.DataBean dataBean = mList.get(position);
        // The project and house titles join with no separator, then a space and the room number;
        // for example "Park", "Block 3" and "1201" give "ParkBlock 3 1201".
        holder.tv_address.setText(dataBean.getProject_title() + dataBean.getHouse_title() + " " + dataBean.getRoom_num());

        // Every bind sets a new vertical layout manager and a new adapter over this room's orders,
        // so a recycled row never keeps showing the previous room's bills.
        holder.recycler_bill.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        DayBillAdapter adapter = new DayBillAdapter(mContext, dataBean.getOrders());
        holder.recycler_bill.setAdapter(adapter);
        // onItemClick is read at click time, so a listener set after binding still gets the clicks.
        adapter.setOnBtnClickListener(new DayBillAdapter.OnBtnClick() {
            @Override
            public void onItemClick(PendPaymentListInfo.DataBean.OrdersBean ordersBean) {
                if (onItemClick != null) {
                    // Pairs the tapped bill with dataBean, the room captured for this bind, so the
                    // listener learns both the room and the bill.
                    onItemClick.onItemClick(dataBean, ordersBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemClickListener(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        void onItemClick(PendPaymentListInfo.DataBean dataBean, PendPaymentListInfo.DataBean.OrdersBean childBean);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_address;
        RecyclerView recycler_bill;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_address = (TextView) itemView.findViewById(R.id.tv_address);
            recycler_bill = (RecyclerView) itemView.findViewById(R.id.recycler_bill);
        }
    }
}
