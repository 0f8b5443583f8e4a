/*
 * Shows a vertical list of apartment projects. Each row has an image, a title, a horizontal strip
 * of house-name styles, long and short rent price ranges, and a nested horizontal list of houses.
 * Every bind builds fresh nested adapters for the row. Clicks on the row header and clicks on a
 * nested house both go to one OnItemClick listener. A header click sends the project id, and a
 * house click sends the id that the child adapter passes up.
 */
package com.lannovia.hippocommune_android.ui.imp.home.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.home.ApartmentListInfo;
import com.lannovia.hippocommune_android.util.ImageManage;

import java.util.List;

public class ApartmentAdapterV2 extends RecyclerView.Adapter<ApartmentAdapterV2.ViewHolder> {
    private Context mContext;
    /**
     * The list is kept as passed in, and getItemCount reads its size live, so changes to it appear
     * only after the caller notifies the adapter.
     */
    private List<ApartmentListInfo.DataBean> mList;
    /**
     * Read at click time rather than at bind time, so it can be set after the rows are shown;
     * while it is null, clicks do nothing.
     */
    private OnItemClick onItemClick;

    public ApartmentAdapterV2(Context context, List<ApartmentListInfo.DataBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With no parent given, the layout_* attributes on the row's root have nothing to resolve
        // against and are dropped, so the RecyclerView supplies default row layout params.
        View view = View.inflate(parent.getContext(), R.layout.adapter_apartment_v2, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ApartmentListInfo.DataBean dataBean = mList.get(position);

        ImageManage.loadRoundImage(mContext, 5, false, false, true, true, dataBean.getPremises_img(), holder.pic);
        holder.tv_title.setText(dataBean.getProjects_title());

        // When there are no house names, the style list is cleared so a recycled holder does not
        // show styles from an earlier bind.
        if (dataBean.getHouses_name().size() > 0) {
            // A new layout manager and a new StyleAdapter are made on every bind, so a recycled
            // row never keeps styles from its previous item.
            holder.recycler_style.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            StyleAdapter styleAdapter = new StyleAdapter(dataBean.getHouses_name());
            holder.recycler_style.setAdapter(styleAdapter);
        } else {
            holder.recycler_style.setAdapter(null);
        }

        holder.long_rent_price_range.setText(dataBean.getLong_rent_price_range());
        holder.short_rent_price_range.setText(dataBean.getShort_rent_price_range());
        // Both branches set visibility because holders are reused; setting only VISIBLE would
        // leave a row hidden after it had shown an item without short rent.
        if (dataBean.isShort_rent_price_status()){
            holder.linear_short_rent.setVisibility(View.VISIBLE);
        }else {
            holder.linear_short_rent.setVisibility(View.GONE);
        }

        // A new child adapter is built per bind from this item's houses, so the nested list always
        // matches the bound item.
        holder.apartmentRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        ApartmentChildAdapterV2 adapter = new ApartmentChildAdapterV2(mContext, dataBean.getHouses());
        holder.apartmentRecycler.setAdapter(adapter);

        // dataBean is captured here, so a header click reports the id of the item last bound to
        // this holder; a rebind replaces this listener.
        holder.header_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    onItemClick.onHeaderClick(dataBean.getId());
                }
            }
        });

        // The listener is attached after setAdapter. This still works because the child adapter
        // reads its listener field only when a house is clicked.
        adapter.setOnChildItemClickListener(new ApartmentChildAdapterV2.OnChildItem() {
            @Override
            public void onChildItemClick(String id) {
                if (onItemClick != null) {
                    onItemClick.onChildClick(id);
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

    /**
     * onHeaderClick receives the project's id; onChildClick receives the house id from the nested
     * list.
     */
    public interface OnItemClick {
        void onHeaderClick(String id);

        void onChildClick(String id);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.header_item)
        RelativeLayout header_item;

        @BindView(R.id.pic)
        ImageView pic;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.recycler_style)
        RecyclerView recycler_style;

        @BindView(R.id.long_rent_price_range)
        TextView long_rent_price_range;

        @BindView(R.id.short_rent_price_range)
        TextView short_rent_price_range;

        @BindView(R.id.recycler_apartment)
        RecyclerView apartmentRecycler;

        @BindView(R.id.linear_short_rent)
        LinearLayout linear_short_rent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
