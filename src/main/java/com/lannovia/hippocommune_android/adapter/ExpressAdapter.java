/*
 * Lists express companies in a RecyclerView, showing each entry's logo, company name and
 * description. A tap on a row goes to one optional OnItemClick listener, along with the row's
 * index. Rows are inflated from adapter_express, and the holder binds their views through
 * ButterKnife. The listener can be set or replaced at any time, because each click reads the field
 * when it fires.
 */
package com.lannovia.hippocommune_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.function.ExpressRes;

import java.util.List;

/**
 * Function: 快递Adapter
 */

public class ExpressAdapter extends RecyclerView.Adapter<ExpressAdapter.ViewHolder> {

    private Context mContext;
    private List<ExpressRes.DataBean> mList;
    private OnItemClick onItemClick;

    public ExpressAdapter(Context mContext, List<ExpressRes.DataBean> list) {
        this.mContext = mContext;
        this.mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflation uses the parent's context, while image loading uses the stored mContext.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_express, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ExpressRes.DataBean data = mList.get(position);
        // Glide loads the logo URL as a bitmap straight into the row's image view.
        Glide.with(mContext).load(data.getExpress_company_log()).asBitmap().into(holder.ivPic);
        holder.tvName.setText(data.getExpress_company());
        holder.tvDesc.setText(data.getDesc());
        // A new listener is attached on every bind, replacing the one from the row's previous
        // item. It captures the position passed to this bind, so it reports that index even if
        // items later shift without a rebind.
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClick != null) {
                    onItemClick.onItemClickListener(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Passing null turns click reporting off, since the click handler checks for null.
     */
    public void setOnItemClickListener(OnItemClick onItemClickListener) {
        this.onItemClick = onItemClickListener;
    }

    public interface OnItemClick {
        void onItemClickListener(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item)
        RelativeLayout item;
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_desc)
        TextView tvDesc;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
