/*
 * Shows a list of strings as selectable items and highlights at most one selected position.
 * selectPosition starts at -1, so nothing is highlighted at first. A tap or a call to
 * setSelectItem changes the selection and redraws all rows. A tap also reports the position to the
 * optional listener.
 */
package com.lannovia.hippocommune_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.util.DisplayUtils;

import java.util.List;

public class TimeListAdapter extends RecyclerView.Adapter<TimeListAdapter.ViewHolder> {

    /**
     * -1 matches no row, and any value outside the list also highlights nothing.
     */
    private int selectPosition = -1;

    private Context context;
    private List<String> dataList;

    public TimeListAdapter(Context context, List<String> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pop_room_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // 第一行的两项增加上边距
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.tvName.getLayoutParams();
        // Every other row restores the margin recorded from the layout, because a recycled holder
        // may still carry the larger top margin.
        if (position == 0 || position == 1) {
            params.topMargin = (int) DisplayUtils.convertPixel(context, 32);
        } else {
            params.topMargin = holder.defaultTopMargin;
        }
        holder.tvName.setLayoutParams(params);

        if (selectPosition == position) {
            holder.tvName.setBackgroundResource(R.drawable.shape_pop_room_item_selected);
            holder.tvName.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.tvName.setBackgroundResource(R.drawable.shape_pop_room_item_unselected);
            holder.tvName.setTextColor(context.getResources().getColor(R.color.textPrimary));
        }

        holder.tvName.setText(dataList.get(position));
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter position is read at click time rather than the bound position, which
                // can be stale once rows move.
                selectPosition = holder.getAdapterPosition();
                if (null != onItemClickListener)
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                // Redrawing every row also removes the highlight from the previously selected
                // item.
                notifyDataSetChanged();
            }
        });


    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Selects a row from code without notifying the listener.
     */
    public void setSelectItem(int position) {
        selectPosition = position;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_item_pop_room_list)
        TextView tvName;

        int defaultTopMargin;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Recorded once from the inflated layout, before onBindViewHolder changes it, so it
            // keeps the layout's original margin.
            defaultTopMargin = ((ViewGroup.MarginLayoutParams) tvName.getLayoutParams()).topMargin;
        }
    }

    /**
     * 自定义子条目的点击事件
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
