/*
 * Shows a bill's detail lines, each a title with a value whose text color comes from the server
 * data. onBindViewHolder sets both texts and then picks a color for the value.
 */
package com.lannovia.hippocommune_android.ui.imp.lease.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.lease.PaymentDetailsRes;

import java.util.List;

/**
 * 账单明细：每行一个名称和金额，金额按服务器给的颜色显示
 */
public class RentTypeAdapter extends RecyclerView.Adapter<RentTypeAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Holds the caller's list itself and must not be null, since getItemCount reads its size.
     */
    private List<PaymentDetailsRes.DataBean.RentTypeBean> mList;

    public RentTypeAdapter(Context mContext, List<PaymentDetailsRes.DataBean.RentTypeBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rent, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PaymentDetailsRes.DataBean.RentTypeBean bean = mList.get(position);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvPrice.setText(bean.getValue());
        // A null or empty color string falls back to the textDark resource. Both branches set a
        // color, so a recycled row never keeps the previous row's color.
        if (TextUtils.isEmpty(bean.getColor())) {
            holder.tvPrice.setTextColor(mContext.getResources().getColor(R.color.textDark));
        } else {
            // parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException for a string it cannot parse.
            holder.tvPrice.setTextColor(Color.parseColor(bean.getColor()));
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvPrice;

        public ViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
            tvPrice = view.findViewById(R.id.tv_price);
        }
    }
}
