/*
 * Shows reservation records in a RecyclerView, one item_my_reserve_list row per record, and
 * reports taps on a row to one optional listener. onCreateViewHolder inflates the row, and the
 * ViewHolder binds its views with ButterKnife. onBindViewHolder then fills them from the record at
 * that position, using string resources and Glide. The rows have no action buttons, so the
 * listener interface has a single callback.
 */
package com.lannovia.hippocommune_android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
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
import com.lannovia.hippocommune_android.model.api.bean.mine.ReserveRecord;

import java.util.List;

public class ReserveListAdapter extends RecyclerView.Adapter<ReserveListAdapter.ViewHolder> {
    private Context context;
    /**
     * Held by reference; it must not be null, because the count and every bind read it directly.
     */
    private List<ReserveRecord> dataList;

    /**
     * Null until setOnItemClickListener is called; while it is null, row taps are ignored.
     */
    private OnItemClickListener onItemClickListener;

    public ReserveListAdapter(Context context, List<ReserveRecord> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.item_my_reserve_list, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Final so the row's click handler reports this record. Each bind sets a new handler,
        // replacing the one left from a recycled holder's earlier record.
        final ReserveRecord reserveRecord = dataList.get(position);

        holder.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read at tap time and can be NO_POSITION (-1) while the item
                    // is being removed.
                    onItemClickListener.onItemClick(holder.getAdapterPosition(), reserveRecord);
                }
            }
        });

        // The order number is inserted into a formatted string resource rather than shown bare.
        holder.tvOrderNumber.setText(context.getString(R.string.text_order_number_item_my_reserve_list, reserveRecord.getO_sn()));
        holder.tvStatus.setText(reserveRecord.getDeposit_status());

        // Glide replaces any earlier load into this recycled ImageView with the new record's image
        // URL.
        Glide.with(context).load(reserveRecord.getHouse_type_imgurl()).asBitmap().into(holder.ivRoomPicture);
        String modelName = reserveRecord.getProjects_title() + " " + reserveRecord.getHouse_number();
        holder.tvModelName.setText(modelName);
        holder.tvAddress.setText(reserveRecord.getRoom_num());
        // The currency symbol resource is prefixed directly, with no space; for example, a symbol
        // "¥" and a deposit of "500" give "¥500".
        holder.tvPrice.setText(String.format("%s%s", context.getString(R.string.symbol_RMB), reserveRecord.getDeposit()));
        // The pay time is inserted into its own format string resource.
        holder.tvContractTime.setText(context.getString(R.string.text_contract_date_item_my_reserve_list, reserveRecord.getPayd_time_long()));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.linear_root_item_my_reserve_list)
        LinearLayout llRoot;
        @BindView(R.id.text_number_item_my_reserve_list)
        TextView tvOrderNumber;
        @BindView(R.id.text_status_item_my_reserve_list)
        TextView tvStatus;
        @BindView(R.id.image_room_picture_item_my_reserve_list)
        ImageView ivRoomPicture;
        @BindView(R.id.text_model_name_item_my_reserve_list)
        TextView tvModelName;
        @BindView(R.id.text_address_item_my_reserve_list)
        TextView tvAddress;
        @BindView(R.id.text_price_item_my_reserve_list)
        TextView tvPrice;
        @BindView(R.id.text_contract_time_item_my_reserve_list)
        TextView tvContractTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, ReserveRecord reserveRecord);
    }

    /**
     * Passing null turns off tap reporting.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
