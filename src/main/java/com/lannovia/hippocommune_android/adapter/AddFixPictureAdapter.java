/*
 * Shows the chosen picture paths in a RecyclerView, followed by one "add" tile, with at most three
 * tiles in total. Positions below the list size load the picture at that path through Glide. The
 * position equal to the list size shows the add icon instead. Taps go to the OnItemClickListener,
 * which must be set before rows are bound, because listeners are attached only if it is non-null
 * at bind time.
 */
package com.lannovia.hippocommune_android.adapter;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;

import java.util.ArrayList;

public class AddFixPictureAdapter extends RecyclerView.Adapter<AddFixPictureAdapter.ViewHolder> {
    /**
     * Counts tiles, including the add tile. For example, 2 pictures give 3 tiles with the add tile
     * last, while 3 pictures give 3 picture tiles and no add tile.
     */
    private static final int MAX_COUNT = 3;
    private Context context;
    private ArrayList<String> fileSrcList;
    private OnItemClickListener onItemClickListener;

    public AddFixPictureAdapter(Context context, ArrayList<String> fileSrcList) {
        this.context = context;
        this.fileSrcList = fileSrcList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_fix_picture, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // This position only exists while there are fewer than MAX_COUNT pictures, since
        // getItemCount stops at MAX_COUNT.
        if (position == fileSrcList.size()) {
            // 如果是最后一项
            holder.rlPicture.setBackgroundResource(R.drawable.shape_add_background);
            holder.ivPicture.setVisibility(View.GONE);
            holder.ivAdd.setVisibility(View.VISIBLE);
            holder.ivAdd.setImageResource(R.mipmap.add_picture);
            if (onItemClickListener != null) {
                holder.rlPicture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onAddClickListener();
                    }
                });
            }
        } else {
            // 移除背景
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // setBackground exists only from API 16, so older devices skip clearing the add
                // background.
                holder.rlPicture.setBackground(null);
            }
            // Both visibilities are set in each branch, because a recycled holder may last have
            // shown the add tile.
            holder.ivPicture.setVisibility(View.VISIBLE);
            holder.ivAdd.setVisibility(View.GONE);
            Glide.with(context).load(fileSrcList.get(position)).asBitmap().into(holder.ivPicture);
            if (onItemClickListener != null) {
                holder.rlPicture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, so it follows later insertions or
                        // removals instead of the position at bind time.
                        onItemClickListener.onImageClickListener(holder.getAdapterPosition());
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // The +1 makes room for the add tile after the pictures.
        int count = fileSrcList.size() + 1;
        if (count > MAX_COUNT) {
            return MAX_COUNT;
        }
        return count;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * Receives the index of the tapped picture in fileSrcList.
         */
        void onImageClickListener(int adapterPosition);

        void onAddClickListener();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.relative_item_fix_picture)
        RelativeLayout rlPicture;
        @BindView(R.id.image_add_item_fix_picture)
        ImageView ivAdd;
        @BindView(R.id.image_item_fix_picture)
        ImageView ivPicture;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
