/*
 * Lists time strings in a RecyclerView and keeps one of them highlighted as the selection.
 * currentPosition is the only selection state. Binding colours the row at that position with
 * colorPrimary and every other row with textPrimary. A tap or setDefSelect changes it and redraws
 * all rows. Taps also report the tapped string and its position to an optional listener.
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

import java.util.List;

public class AppointmentTimePickerAdapter extends RecyclerView.Adapter<AppointmentTimePickerAdapter.ViewHolder> {
    private Context context;
    private List<String> timeList;
    private OnItemClickListener onItemClickListener;
    /**
     * -1 matches no row position, so nothing is highlighted until a tap or setDefSelect.
     */
    private int currentPosition = -1;
    /**
     * defItem is stored but never read while binding; setDefSelect also moves currentPosition so
     * the default row is highlighted.
     */
    private int defItem = 0;

    public AppointmentTimePickerAdapter(Context context, List<String> timeList) {
        this.context = context;
        this.timeList = timeList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_time_picker, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (currentPosition == position) {
            holder.tvTime.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            holder.tvTime.setTextColor(context.getResources().getColor(R.color.textPrimary));
        }
        final String finalText = timeList.get(position);
        holder.tvTime.setText(finalText);
        holder.tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The listener is called before currentPosition moves and the list is redrawn.
                    // It receives the position captured when this row was bound.
                    onItemClickListener.onItemClick(finalText, position);
                }
                currentPosition = holder.getAdapterPosition();
                // Rebinding every visible row lets the old selection lose its colour and the new
                // one gain it. Refreshing only the tapped row would leave the previous one
                // highlighted.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return timeList.size();
    }

    /**
     * No range check is made. For example, setDefSelect(2) on a five-item list colours the third
     * row, while an index outside 0 to size-1 leaves no row highlighted.
     */
    public void setDefSelect(int index) {
        defItem = index;
        currentPosition = index;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(String time, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_time_period_view_appointment_time_picker)
        TextView tvTime;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
