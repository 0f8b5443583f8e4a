/*
 * Shows furniture icons with their names in a RecyclerView whose rows all get one fixed width. The
 * width is worked out once in the constructor from the screen width and the requested column
 * count. Each bind writes that width into the row's layout params, then Glide loads the icon URL
 * and the name is set.
 */
package com.lannovia.hippocommune_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.model.GetModelDisplayRes;
import com.lannovia.hippocommune_android.util.DisplayUtils;

import java.util.ArrayList;

public class FurnitureListAdapter extends RecyclerView.Adapter<FurnitureListAdapter.ViewHolder> {

    private Context context;
    private ArrayList<GetModelDisplayRes.ModelDisplay.Icon> furnitureList;
    /**
     * Width given to every row; computed once and shared by all binds.
     */
    private int itemLength;

    public FurnitureListAdapter(Context context, ArrayList<GetModelDisplayRes.ModelDisplay.Icon> furnitureList, int column) {
        this.context = context;
        this.furnitureList = furnitureList;
        // Dividing by column + 0.5 fits that many full items plus half of one across the screen.
        // For example, a 1080-wide screen with 4 columns gives 1080 / 4.5 = 240. The int cast
        // drops any fraction.
        this.itemLength = (int) (DisplayUtils.getScreenWidth(context) / (column + 0.5));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_furniture_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GetModelDisplayRes.ModelDisplay.Icon furniture = furnitureList.get(position);
        // Reuses the params created at inflation against parent. Changing the width and setting
        // the params back makes the row lay out again with the new width.
        ViewGroup.LayoutParams layoutParams = holder.llItem.getLayoutParams();
        layoutParams.width = itemLength;
        holder.llItem.setLayoutParams(layoutParams);
        Glide.with(context).load(furniture.getImgurl()).asBitmap().into(holder.ivIcon);
        holder.tvName.setText(furniture.getName());
    }

    @Override
    public int getItemCount() {
        // Size of the list given at construction; an empty list shows no rows.
        return furnitureList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_furniture_list)
        LinearLayout llItem;
        @BindView(R.id.image_icon_item_furniture_list)
        ImageView ivIcon;
        @BindView(R.id.text_name_item_furniture_list)
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
