/*
 * Shows a list of image source strings as rows, each with a picture, a fixed text label for the
 * first three positions, and a clickable area. Each row loads its string through Glide as a
 * bitmap. A click on the row's btn_pic area hands that same string to the listener given to
 * setOnItemClickListener.
 */
package com.lannovia.hippocommune_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;

import java.util.List;

public class SimpleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> mDatas;
    private Context context;

    public SimpleAdapter(Context context, List<String> datas) {
        mDatas = datas;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.adapter_sample, null);

        return new TextViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextViewHolder textViewHolder = (TextViewHolder) holder;
        final String pic = mDatas.get(position);
        Glide.with(context).load(pic).asBitmap().into(textViewHolder.iv_pic);

        // Positions 3 and above set no text here.
        switch (position) {
            case 0:
                textViewHolder.tv_name.setText("支付宝");
                break;
            case 1:
                textViewHolder.tv_name.setText("微信");
                break;
            case 2:
                textViewHolder.tv_name.setText("银行");
                break;
            default:

                break;
        }
        // The click handler is attached only if a listener is already set when the row is bound. A
        // listener set later reaches only rows bound after that.
        if (onItemClickListener != null) {
            textViewHolder.btn_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // pic is final, so the click reports the string the row was bound with.
                    onItemClickListener.onItemClick(pic);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class TextViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout btn_pic;
        private ImageView iv_pic;
        private TextView tv_name;

        public TextViewHolder(View itemView) {
            super(itemView);
            btn_pic = (RelativeLayout) itemView.findViewById(R.id.btn_pic);
            iv_pic = (ImageView) itemView.findViewById(R.id.iv_pic);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);

        }
    }

    /**
     * Set this before rows are bound, because binding is when click handlers get attached.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener{
        void onItemClick(String pic);
    }
}
