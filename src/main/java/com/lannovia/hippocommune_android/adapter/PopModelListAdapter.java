/*
 * Lists project models as tappable labels showing each model's house number, with at most one
 * label highlighted. The chosen index lives in selectPosition. A tap or a call to setSelectItem
 * changes it and redraws every row. Binding paints the row at that index in the selected style and
 * all others in the unselected style. A tap also reports the row's adapter position to the
 * registered listener.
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
import com.lannovia.hippocommune_android.model.api.bean.project.ProjectModelRes;
import com.lannovia.hippocommune_android.util.DisplayUtils;

import java.util.List;

public class PopModelListAdapter extends RecyclerView.Adapter<PopModelListAdapter.ViewHolder> {

    private Context context;
    private List<ProjectModelRes.ProjectModel> dataList;
    /**
     * -1 matches no position, so no row is highlighted until a tap or setSelectItem.
     */
    private int selectPosition = -1;

    public PopModelListAdapter(Context context, List<ProjectModelRes.ProjectModel> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pop_room_list, parent, false);
        return new ViewHolder(view);
    }

    private OnItemClickListener onItemClickListener;

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.tvName.getLayoutParams();
        // Positions 0 and 1 get a top margin of 32 converted by DisplayUtils. Every other row gets
        // 0 explicitly, because a recycled holder would otherwise keep the margin from its last
        // bind.
        layoutParams.topMargin = (position == 0 || position == 1) ? (int) DisplayUtils.convertPixel(context, 32) : 0;
        holder.tvName.setLayoutParams(layoutParams);
        // Both branches set the background and the text color, so a recycled holder never keeps
        // the selected look of an earlier row.
        if (selectPosition == position) {
            holder.tvName.setBackgroundResource(R.drawable.shape_pop_room_item_selected);
            holder.tvName.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.tvName.setBackgroundResource(R.drawable.shape_pop_room_item_unselected);
            holder.tvName.setTextColor(context.getResources().getColor(R.color.textPrimary));
        }
        holder.tvName.setText(dataList.get(position).getHouse_number());

        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at tap time instead of the bound position, so the
                // index matches the row's current place even if items moved after binding.
                selectPosition = holder.getAdapterPosition();
                if (null != onItemClickListener) {
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
                // A full refresh is needed because the previously selected row must also be
                // redrawn in the unselected style.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_item_pop_room_list)
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Selects a row from outside without calling the listener. -1 or any index past the end leaves
     * no row highlighted.
     */
    public void setSelectItem(int position) {
        this.selectPosition = position;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }
}
