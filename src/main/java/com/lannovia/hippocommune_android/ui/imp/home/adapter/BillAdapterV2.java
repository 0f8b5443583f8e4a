/*
 * Lists bills still to pay. Each row shows an image loaded by Glide, an address line and an
 * amount. Each row has a button that passes the whole bill bean to an OnRentBtnClick listener. The
 * list is held by reference, so the caller must notify the adapter after changing it.
 */
package com.lannovia.hippocommune_android.ui.imp.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.home.HomeInfo;
import com.lannovia.hippocommune_android.view.image.RoundImageView;

import java.util.List;

public class BillAdapterV2 extends RecyclerView.Adapter<BillAdapterV2.ViewHolder> {
    private Context mContext;
    private List<HomeInfo.DataBean.NeedPayBean> mList;
    private OnRentBtnClick onRentBtnClick;

    public BillAdapterV2(Context context, List<HomeInfo.DataBean.NeedPayBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Inflating without a parent drops the row root's layout_* attributes, so the RecyclerView
        // applies its default row layout params.
        View view = View.inflate(parent.getContext(), R.layout.adapter_bill_v2, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        final HomeInfo.DataBean.NeedPayBean needPayBean = mList.get(i);
        Glide.with(mContext).load(needPayBean.getPremises_imgurl()).into(holder.iv_title);

        // Project and house titles are joined with no separator and a space goes before the room
        // number: "A", "B" and "101" give "AB 101".
        holder.tv_address.setText(needPayBean.getProject_title() + needPayBean.getHouse_title() + " " + needPayBean.getRoom_num());
        holder.tv_price.setText(needPayBean.getCount());

        // The bean is captured per bind, so the button reports the bill currently shown; rebinding
        // replaces this listener.
        holder.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRentBtnClick != null) {
                    // The whole bean is passed rather than an id, so the handler gets every field
                    // of the bill. The listener is checked when clicked, so clicks do nothing
                    // until one is set.
                    onRentBtnClick.onRentBtnClick(needPayBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnRentBtnClick(OnRentBtnClick onRentBtnClick) {
        this.onRentBtnClick = onRentBtnClick;
    }

    public interface OnRentBtnClick {
        void onRentBtnClick(HomeInfo.DataBean.NeedPayBean needPayBean);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_title)
        RoundImageView iv_title;

        @BindView(R.id.tv_address)
        TextView tv_address;

        @BindView(R.id.tv_price)
        TextView tv_price;

        @BindView(R.id.btn)
        TextView btn;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
