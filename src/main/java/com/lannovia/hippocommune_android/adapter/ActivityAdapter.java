/*
 * Shows a list of ActivityX entries in a RecyclerView, one item_activity_list row each, and opens
 * ActivityDetailsActivity with the tapped entry's id. onCreateViewHolder inflates a row, and the
 * ViewHolder binds its views through ButterKnife. onBindViewHolder then fills those views from the
 * entry at the same position. The adapter reads the caller's list directly, so the caller must
 * notify it after changing that list.
 */
package com.lannovia.hippocommune_android.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.lannovia.hippocommune_android.model.api.bean.circle.ActivityX;
import com.lannovia.hippocommune_android.ui.imp.ActivityDetailsActivity;

import java.util.List;

/**
 * Description:活动列表的适配器
 */

public class ActivityAdapter extends RecyclerView.Adapter<ActivityAdapter.ViewHolder> {
    private Context mContext;
    private List<ActivityX> mDataList;

    public ActivityAdapter(Context context, List<ActivityX> dataList) {
        this.mContext = context;
        this.mDataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_activity_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // The click listener captures this entry, so each rebind of a recycled row replaces the
        // previous row's listener.
        final ActivityX bean = mDataList.get(i);
        viewHolder.itemRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ActivityDetailsActivity.class);
                // The entry id is passed under the extra key activeID.
                intent.putExtra("activeID", bean.getId());
                mContext.startActivity(intent);
            }
        });

        if (bean != null) {
            Glide.with(mContext).load(bean.getImgurl()).asBitmap().into(viewHolder.displayImage);
            viewHolder.nameText.setText(bean.getTitle());
            viewHolder.timeText.setText(mContext.getString(R.string.text_activity_duration_item_activity_list,
                    bean.getStarttime(), bean.getEndtime()));
            viewHolder.addressText.setText(mContext.getString(R.string.text_address_item_activity_list,
                    bean.getAddress()));

            //转化价格
            if (Double.valueOf(bean.getPrice()) <= 0) {
                // The price string is parsed as a double, so "0" or any negative value shows the
                // free label and "25" shows the formatted price; text that is not a number makes
                // the parse throw NumberFormatException.
                viewHolder.priceText.setText(mContext.getString(R.string.text_free_price_item_activity_list,
                        mContext.getString(R.string.free)));
            } else {
                // The raw price string is formatted, not the parsed double, so "25.50" appears
                // exactly as the server sent it.
                viewHolder.priceText.setText(mContext.getString(R.string.text_price_item_activity_list, bean.getPrice()));
            }

            //判断状态颜色
            int primaryColor = mContext.getResources().getColor(R.color.colorPrimary);
            int grayColor = mContext.getResources().getColor(R.color.textPrimary);
            // Status "1" gets colorPrimary, and any other value, including null, gets textPrimary;
            // calling equals on the literal avoids a null dereference.
            viewHolder.statusText.setTextColor("1".equals(bean.getStatus()) ? primaryColor : grayColor);
            viewHolder.statusText.setText(bean.getStatus_desc());
        }
    }

    @Override
    public int getItemCount() {
        // Counts the caller's list as it is at the moment of the call.
        return mDataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.relative_item_activity)
        RelativeLayout itemRelative;
        @BindView(R.id.image_item_activity)
        ImageView displayImage;
        @BindView(R.id.text_topic_name_item_activity_list)
        TextView nameText;
        @BindView(R.id.text_time_item_activity)
        TextView timeText;
        @BindView(R.id.text_address_item_activity)
        TextView addressText;
        @BindView(R.id.text_price_item_activity)
        TextView priceText;
        @BindView(R.id.text_activity_status)
        TextView statusText;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView through the matching
            // ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
