/*
 * Shows house-type entries in a RecyclerView and reports taps on them. onCreateViewHolder inflates
 * a row and caches its five views in a ViewHolder, and onBindViewHolder fills those views from the
 * entry at the position. Each bind also attaches a click listener that holds that entry. The
 * listener given to setOnItemClickListener is read only when a tap happens.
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
import com.lannovia.hippocommune_android.model.api.bean.home.HousingListInfo;

import java.util.List;

/**
 * Horizontal strip of house types: picture, project title, type name with area, and price range; a
 * tap hands the house type to the listener.
 */
public class HousingAdapterV2 extends RecyclerView.Adapter<HousingAdapterV2.ViewHolder> {

    private Context mContext;
    /**
     * Holds the caller's list itself, not a copy. It must not be null, since getItemCount calls
     * size on it, and changes to it show only after the RecyclerView is told to rebind.
     */
    private List<HousingListInfo.DataBean> mList;
    /**
     * Null until setOnItemClickListener is called, and taps before then are dropped.
     */
    private OnItemClick onItemClick;

    public HousingAdapterV2(Context context, List<HousingListInfo.DataBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the parent only supplies layout params here, and
        // RecyclerView adds the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_housing_v2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final HousingListInfo.DataBean dataBean = mList.get(position);
        // Glide loads the image asynchronously, and its request for a recycled iv_pic replaces the
        // one from the row's earlier binding.
        Glide.with(mContext).load(dataBean.getHouse_type_imgurl()).into(holder.iv_pic);
        holder.tv_title.setText(dataBean.getProjects_title());
        // The type line is the house-type name, then a space, then the area put through the
        // symbol_area format string.
        holder.tv_type.setText(dataBean.getHousetype_name() + " "
                + mContext.getString(R.string.symbol_area, dataBean.getArea()));
        holder.tv_price.setText(dataBean.getPrice_range());
        // A new listener on each bind holds this position's dataBean, so a recycled row reports
        // the entry it shows now, not the one it first held.
        holder.housing_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    onItemClick.onItemClick(dataBean);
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
        void onItemClick(HousingListInfo.DataBean bean);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout housing_item;
        ImageView iv_pic;
        TextView tv_title;
        TextView tv_type;
        TextView tv_price;

        public ViewHolder(View itemView) {
            super(itemView);
            housing_item = (LinearLayout) itemView.findViewById(R.id.housing_item);
            iv_pic = (ImageView) itemView.findViewById(R.id.iv_pic);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_type = (TextView) itemView.findViewById(R.id.tv_type);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
        }
    }
}
