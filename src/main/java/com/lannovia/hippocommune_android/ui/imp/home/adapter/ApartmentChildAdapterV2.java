/*
 * Shows one project's houses as cells, each with an image loaded by Glide and a text line of rent
 * and area. Clicking a cell passes that house's id to an OnChildItem listener. The parent
 * apartment adapter builds one of these for every row it binds and connects the listener to its
 * own click handler.
 */
package com.lannovia.hippocommune_android.ui.imp.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.home.ApartmentListInfo;

import java.util.List;

public class ApartmentChildAdapterV2 extends RecyclerView.Adapter<ApartmentChildAdapterV2.ViewHolder> {
    private Context mContext;
    private List<ApartmentListInfo.DataBean.HousesBean> mList;
    private OnChildItem onChildItem;

    public ApartmentChildAdapterV2(Context context, List<ApartmentListInfo.DataBean.HousesBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With no parent passed to inflate, the cell root's layout_* attributes are dropped and
        // the RecyclerView supplies default layout params.
        View view = View.inflate(parent.getContext(), R.layout.adapter_apartment_child_v2, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ApartmentListInfo.DataBean.HousesBean housesBean = mList.get(position);

        Glide.with(mContext).load(housesBean.getHouse_img()).into(holder.iv_pic);
        // The text is a leading space, the quarter rental, a bar, then the area with m²; a rental
        // of 3000 and an area of 45 give " 3000 | 45m²".
        holder.tv_price.setText(" " + housesBean.getQuarter_rental() + " | " + housesBean.getArea() + "m²");
        holder.apartment_child_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onChildItem != null) {
                    // The listener is read when the cell is clicked, so a listener set after
                    // setAdapter still receives clicks; while it is null, clicks are ignored.
                    onChildItem.onChildItemClick(housesBean.getHouse_id());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnChildItemClickListener(OnChildItem onChildItem) {
        this.onChildItem = onChildItem;
    }

    public interface OnChildItem {
        void onChildItemClick(String id);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.apartment_child_item)
        RelativeLayout apartment_child_item;

        @BindView(R.id.iv_pic)
        ImageView iv_pic;

        @BindView(R.id.tv_price)
        TextView tv_price;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
