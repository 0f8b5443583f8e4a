/*
 * Shows a model's rooms as labels with their room numbers. Only rooms flagged as clickable can be
 * chosen, and at most one is highlighted. selectPosition holds the chosen index, with -1 meaning
 * none. A tap on a clickable room or a call to setSelectItem sets it and redraws all rows. Binding
 * takes the background from that index, and the text color and click handling from the room's
 * clickable flag. Taps report the adapter position to the registered listener.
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
import com.lannovia.hippocommune_android.model.api.bean.model.GetModelMessageRes;
import com.lannovia.hippocommune_android.util.DisplayUtils;

import java.util.ArrayList;

public class PopRoomListAdapter extends RecyclerView.Adapter<PopRoomListAdapter.ViewHolder> {

    private Context context;
    private ArrayList<GetModelMessageRes.RoomMessage> dataList;
    private int selectPosition = -1;

    public PopRoomListAdapter(Context context, ArrayList<GetModelMessageRes.RoomMessage> dataList) {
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
        GetModelMessageRes.RoomMessage roomMessage = dataList.get(position);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.tvName.getLayoutParams();
        // Only positions 0 and 1 get the 32 top margin converted by DisplayUtils. Others are reset
        // to 0 so recycled holders lose any earlier margin.
        layoutParams.topMargin = (position == 0 || position == 1) ? (int) DisplayUtils.convertPixel(context, 32) : 0;
        holder.tvName.setLayoutParams(layoutParams);
        // The background follows selectPosition even for rooms that are not clickable, so
        // setSelectItem on such a room still gives it the selected background.
        holder.tvName.setBackgroundResource(selectPosition == position ? R.drawable.shape_pop_room_item_selected : R.drawable
                .shape_pop_room_item_unselected);
        // For a null entry only the margin and background change. The text, text color and click
        // listener stay as they were from the holder's last bind.
        if (roomMessage != null) {
            if (roomMessage.isClickable()) {
                int colorPrimary = context.getResources().getColor(R.color.textPrimary);
                int colorWhite = context.getResources().getColor(R.color.white);
                // White text goes on the selected background, the primary text color on all
                // others.
                holder.tvName.setTextColor(selectPosition == position ? colorWhite : colorPrimary);
                holder.tvName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is taken at tap time so it matches the row's current place
                        // after any moves. The full refresh below then redraws the old selection
                        // as unselected.
                        selectPosition = holder.getAdapterPosition();
                        if (null != onItemClickListener) {
                            onItemClickListener.onItemClick(holder.getAdapterPosition());
                        }
                        notifyDataSetChanged();
                    }
                });
            } else {
                // Rooms that are not clickable get the hint color whatever the selection. Their
                // listener is removed because a recycled holder may still carry one from a
                // clickable room.
                holder.tvName.setTextColor(context.getResources().getColor(R.color.textHint));
                holder.tvName.setOnClickListener(null);
            }
            holder.tvName.setText(roomMessage.getRoom_num());
        }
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
     * Sets the highlight from outside without calling the listener. -1 or an index past the end
     * highlights nothing, and the index of a room that is not clickable is accepted.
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
