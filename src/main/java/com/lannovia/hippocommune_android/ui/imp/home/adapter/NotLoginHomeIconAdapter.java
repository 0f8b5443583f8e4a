/*
 * Shows the home navigation entries as icon cells and reports taps on them. onCreateViewHolder
 * inflates a cell and caches its views, and onBindViewHolder loads the icon image, sets the name
 * and attaches a listener that holds the entry. That listener forwards the tap to the OnIconClick
 * set through setOnItemClickListener, if one is set by then.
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
 * Home icon grid built from the server's navigation entries: icon image and name; a tap hands the
 * entry to the listener.
 */
public class NotLoginHomeIconAdapter extends RecyclerView.Adapter<NotLoginHomeIconAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Holds the caller's list itself and must not be null, since getItemCount reads its size.
     */
    private List<HomeInfo.DataBean.NavigationBean> mList;
    /**
     * Stays null until setOnItemClickListener is called, and taps before that do nothing.
     */
    private OnIconClick onIconClick;

    public NotLoginHomeIconAdapter(Context context, List<HomeInfo.DataBean.NavigationBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_home_icon, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final HomeInfo.DataBean.NavigationBean navigationBean = mList.get(position);
        // Glide fetches the image asynchronously, and a recycled iv_icon takes this load in place
        // of its earlier one.
        Glide.with(mContext).load(navigationBean.getNavigation_img()).into(holder.iv_icon);
        holder.tv_name.setText(navigationBean.getNavigation_name());
        // The listener is replaced on every bind, so each tap reports the navigation entry the
        // cell currently shows.
        holder.icon_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onIconClick != null) {
                    onIconClick.onIconClick(navigationBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemClickListener(OnIconClick onIconClick) {
        this.onIconClick = onIconClick;
    }

    public interface OnIconClick {
        void onIconClick(HomeInfo.DataBean.NavigationBean navigation);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout icon_item;
        ImageView iv_icon;
        TextView tv_name;

        public ViewHolder(View itemView) {
            super(itemView);
            icon_item = (LinearLayout) itemView.findViewById(R.id.icon_item);
            iv_icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
