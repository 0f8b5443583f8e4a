/*
 * Shows recommended goods in a RecyclerView and reports taps on them. onCreateViewHolder inflates
 * a row and caches its picture, name, brief and price views. onBindViewHolder fills them from the
 * goods at the position and attaches a listener that holds those goods. The OnItemClick set
 * through setOnItemClickListener is looked up only when a tap happens.
 */
package com.lannovia.hippocommune_android.ui.imp.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.home.HomeInfo;

import java.util.List;

/**
 * Recommended goods: picture, name, brief and price; a tap hands the goods to the listener.
 */
public class RecommendAdapterV2 extends RecyclerView.Adapter<RecommendAdapterV2.ViewHolder> {

    private Context mContext;
    /**
     * Holds the caller's list itself, not a copy. It must not be null, since getItemCount calls
     * size on it, and later edits appear only after the RecyclerView is notified.
     */
    private List<HomeInfo.DataBean.GoodsBean> mList;
    /**
     * Null until setOnItemClickListener is called, so taps before then are ignored.
     */
    private OnItemClick onItemClick;

    public RecommendAdapterV2(Context context, List<HomeInfo.DataBean.GoodsBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against parent for its layout params but not attached, because
        // RecyclerView attaches rows itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_recommend_v2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final HomeInfo.DataBean.GoodsBean goodsBean = mList.get(position);
        // Glide loads the picture asynchronously, and for a recycled iv_pic it drops the request
        // left from the row's earlier binding.
        Glide.with(mContext).load(goodsBean.getImg_url()).into(holder.iv_pic);
        holder.tv_name.setText(goodsBean.getGood_name());
        holder.tv_desc.setText(goodsBean.getGood_brief());
        // The price is an int; it goes through the format string, never to setText as a number.
        holder.tv_price.setText(mContext.getString(R.string.symbol_RMB_string,
                String.valueOf(goodsBean.getGood_price())));
        // Because a new listener is set on each bind, a recycled row always reports the goods it
        // currently displays, not the goods from its first binding.
        holder.recommend_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    onItemClick.onItemClick(goodsBean);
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
        void onItemClick(HomeInfo.DataBean.GoodsBean dataBean);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout recommend_item;
        ImageView iv_pic;
        TextView tv_name;
        TextView tv_desc;
        TextView tv_price;

        public ViewHolder(View itemView) {
            super(itemView);
            recommend_item = (LinearLayout) itemView.findViewById(R.id.recommend_item);
            iv_pic = (ImageView) itemView.findViewById(R.id.iv_pic);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_desc = (TextView) itemView.findViewById(R.id.tv_desc);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
        }
    }
}
