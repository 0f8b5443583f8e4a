/*
 * Turns a list of room records into rows. Each row shows a cover image, a type and address line, a
 * layout and area line, the rent, and an optional horizontal strip of labels. The adapter keeps
 * the caller's list by reference, so changes to that list show only after the caller notifies the
 * adapter.
 */
package com.lannovia.hippocommune_android.ui.imp.live.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.dispersion.DispersionListRes;

import java.util.List;

/**
 * 分散式列表Adapter
 */
public class DispersionAdapter extends RecyclerView.Adapter<DispersionAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Not copied: getItemCount and onBindViewHolder both read this same list object.
     */
    private List<DispersionListRes.DataBean.RoomBean> mList;

    public DispersionAdapter(Context mContext, List<DispersionListRes.DataBean.RoomBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_decentraliz, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DispersionListRes.DataBean.RoomBean bean = mList.get(position);
        // Glide loads the room image as a bitmap straight into the cover view of this holder.
        Glide.with(mContext).load(bean.getRoom_img())
                .asBitmap()
                .into(holder.ivCover);
        holder.tvProject.setText(bean.getRoom_type() + " | " + bean.getAddress());
        holder.tvArea.setText(bean.getHouse_type() + " I " + bean.getArea());
        holder.tvPrice.setText(bean.getRent());
        // getLabel() must return a list; an empty list hides the label strip.
        if (bean.getLabel().size() > 0) {
            holder.recyclerLabel.setVisibility(View.VISIBLE);
            // A fresh layout manager and LabelAdapter are set on every bind, so a recycled row
            // never shows the previous room's labels.
            holder.recyclerLabel.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            holder.recyclerLabel.setAdapter(new LabelAdapter(bean.getLabel()));
        } else {
            // Hiding is needed because a recycled holder may still show a strip left visible by an
            // earlier room that had labels.
            holder.recyclerLabel.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.tv_project)
        TextView tvProject;
        @BindView(R.id.tv_area)
        TextView tvArea;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.recycler_label)
        RecyclerView recyclerLabel;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
