/*
 * Lists housekeepers as RecyclerView rows, each with an avatar, name, service phone time, a
 * project/house/room line and a call icon. Rows read DataBean items by position from the caller's
 * list, held by reference. Tapping the call icon passes that row's DataBean to the OnCallClick
 * listener; the adapter itself only stores the listener.
 */
package com.lannovia.hippocommune_android.ui.imp.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.home.HousekeeperListinfo;
import com.lannovia.hippocommune_android.util.GlideCutTool;
import com.lannovia.hippocommune_android.view.PFBoldTextView;
import com.lannovia.hippocommune_android.view.PFRegularTextView;

import java.util.List;

public class HousekeeperAdapter extends RecyclerView.Adapter<HousekeeperAdapter.ViewHolder> {

    private Context mContext;
    private List<HousekeeperListinfo.DataBean> mList;

    private OnCallClick onCallClick;

    public HousekeeperAdapter(Context context, List<HousekeeperListinfo.DataBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.adapter_housekeeper, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final HousekeeperListinfo.DataBean dataBean = mList.get(position);

        // The avatar loads asynchronously through Glide and passes through GlideCutTool. It shows
        // personal_head_default while loading and if loading fails.
        Glide.with(mContext)
                .load(dataBean.getAvatar())
                .transform(new GlideCutTool(mContext))
                .placeholder(R.mipmap.personal_head_default)
                .error(R.mipmap.personal_head_default)
                .into(holder.iv_header);
        holder.tv_name.setText(dataBean.getInner_nickname());
        // The time text comes from the nested service phone object, so each DataBean needs one
        // when it is bound.
        holder.tv_time.setText(dataBean.getService_phone().getService_phone_time());
        // Joins three fields with single spaces, so "Tower", "B" and "101" give "Tower B 101".
        // String concatenation renders a null field as the text "null".
        holder.tv_address.setText(dataBean.getProject_title() + " " + dataBean.getHouse_title() + " " + dataBean.getRoom_num());

        // Replaced on each bind, so a recycled icon reports only its current row. onCallClick is
        // read at click time, and taps do nothing until setOnCallClickListener has been called.
        holder.iv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCallClick != null) {
                    onCallClick.onCallClick(dataBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnCallClickListener(OnCallClick onCallClick) {
        this.onCallClick = onCallClick;
    }

    public interface OnCallClick {
        void onCallClick(HousekeeperListinfo.DataBean dataBean);
    }

    /**
     * Each field's declared type must match the class the binding class requests for that ID.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_header)
        ImageView iv_header;
        @BindView(R.id.tv_name)
        PFBoldTextView tv_name;
        @BindView(R.id.tv_time)
        PFBoldTextView tv_time;
        @BindView(R.id.iv_call)
        ImageView iv_call;
        @BindView(R.id.tv_address)
        PFRegularTextView tv_address;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
