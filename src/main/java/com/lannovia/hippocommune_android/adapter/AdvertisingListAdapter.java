/*
 * Lists Project entries as image cards with a shortened title and location, and forwards taps to
 * an OnItemClickListener by adapter position. getItemCount returns the list size, and
 * onBindViewHolder reduces the position modulo that size before it reads the entry. The listener
 * must be set before rows are bound, because it is attached only if it is non-null at bind time.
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
import com.lannovia.hippocommune_android.model.bean.Project;

import java.util.List;

public class AdvertisingListAdapter extends RecyclerView.Adapter<AdvertisingListAdapter.ViewHolder> {
    private Context context;
    private List<Project> advertisingDataList;
    private OnItemClickListener onItemClickListener;

    public AdvertisingListAdapter(Context context, List<Project> advertisingDataList) {
        this.context = context;
        this.advertisingDataList = advertisingDataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_advertising_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Because the item count equals the list size, the modulo leaves the position unchanged,
        // for example 2 % 5 = 2.
        position = position % advertisingDataList.size();
        Project advertising = advertisingDataList.get(position);
        Glide.with(context).load(advertising.getPremise_imgs()).asBitmap().into(holder.ivDisplay);
        String projectsTitle = advertising.getProjects_title();
        // Removes every occurrence of the fixed title prefix, and titles without that prefix are
        // shown as they are.
        String shortTitle = projectsTitle.replace("河马公舍-", "");
        holder.tvTitle.setText(shortTitle);

        String location = "";
        // The address is split on single spaces to build a short location.
        String[] split = advertising.getAddress().split(" ");
        int length = split.length;
        // With more than two parts only the last two are kept, so "A B C D" shows "C D". One part
        // shows that part, and exactly two parts fall to the else branch, which shows the whole
        // address.
        if (length > 2) {
            location = String.format("%s %s", split[length - 2], split[length - 1]);
            holder.tvLocation.setText(location);
        } else if (length == 1) {
            holder.tvLocation.setText(split[0]);
        } else {
            holder.tvLocation.setText(advertising.getAddress());
        }
        if (onItemClickListener != null) {
            holder.rlRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it matches the adapter's current
                    // order.
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return advertisingDataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int adapterPosition);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.relative_root)
        RelativeLayout rlRoot;
        @BindView(R.id.image_display_item_advertising_list)
        ImageView ivDisplay;
        @BindView(R.id.text_title_item_advertising_list)
        TextView tvTitle;
        @BindView(R.id.text_location_item_advertising_list)
        TextView tvLocation;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
