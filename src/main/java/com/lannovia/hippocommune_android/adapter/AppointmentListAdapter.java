/*
 * Shows the user's appointment records in a RecyclerView, one inflated row per record. Each row
 * loads the room picture with Glide and fills in the time, a status, the name, the layout code
 * with area, and the rental text from the record. Each row has two touch targets, the whole row
 * and a reserve text. Both hand the tapped record and its current adapter position to one shared
 * OnItemClickListener. The click handlers read the listener field only when tapped, so it may be
 * set or replaced at any time; with none set, taps do nothing.
 */
package com.lannovia.hippocommune_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.mine.MyAppointmentRes;
import com.lannovia.hippocommune_android.view.PFRegularTextView;

import java.util.ArrayList;

public class AppointmentListAdapter extends RecyclerView.Adapter<AppointmentListAdapter.ViewHolder> {
    private Context context;
    /**
     * Kept by reference, so later changes the caller makes to this list are what onBindViewHolder
     * and getItemCount read.
     */
    private ArrayList<MyAppointmentRes.AppointmentRecord> dataList;
    private OnItemClickListener onItemClickListener;

    public AppointmentListAdapter(Context context, ArrayList<MyAppointmentRes.AppointmentRecord> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_appointment_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final MyAppointmentRes.AppointmentRecord appointmentRecord = dataList.get(position);
        Glide.with(context)
                .load(appointmentRecord.getHouse_type_imgurl())
                .asBitmap()
                .into(holder.ivRoomPicture);
        // The status text is the same fixed string for every row, whatever the record holds.
        holder.tvAppointmentTime.setText(context.getString(R.string.text_appointment_time_item_my_appointment_list, appointmentRecord.getReserve_date()));
        holder.tvStatus.setText(context.getString(R.string.text_status_make_appointment_already));
        // Joins project title and house number with one space; for example, "Tower A" and "1203"
        // give "Tower A 1203". A null from either getter prints as "null".
        holder.tvModelName.setText(String.format("%s %s", appointmentRecord.getProjects_title(), appointmentRecord.getHouse_number()));
        // Puts the layout code, a hyphen, then the area formatted through the symbol_area string;
        // for example, code "3B" gives "3B-" followed by that formatted area.
        holder.tvDirectionAndArea.setText(String.format("%s-%s", appointmentRecord.getHousetype_code(), context.getString(R.string.symbol_area, appointmentRecord.getArea())));
        // The rental value is shown as returned, with no formatting or unit added here.
        holder.tvPrice.setText(appointmentRecord.getQuarter_rental());
        // Listeners are set again on every bind because recycled holders move between records.
        // Each one captures the record drawn into this row at bind time.
        holder.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // getAdapterPosition is read at tap time, so the position reflects inserts or
                    // removals made since binding. It is RecyclerView.NO_POSITION (-1) while the
                    // row is being removed.
                    onItemClickListener.onItemClick(holder.getAdapterPosition(), appointmentRecord);
                }
            }
        });
        holder.tvReserve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onReserve(holder.getAdapterPosition(), appointmentRecord);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Both callbacks receive the position at tap time and the record bound to the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, MyAppointmentRes.AppointmentRecord appointmentRecord);

        void onReserve(int position, MyAppointmentRes.AppointmentRecord appointmentRecord);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.linear_root_item_my_appointment_list)
        LinearLayout llRoot;
        @BindView(R.id.text_appointment_time_my_appointment_list)
        PFRegularTextView tvAppointmentTime;
        @BindView(R.id.text_status_item_my_appointment_list)
        PFRegularTextView tvStatus;
        @BindView(R.id.image_room_picture_item_my_appointment_list)
        ImageView ivRoomPicture;
        @BindView(R.id.text_model_name_item_my_appointment_list)
        PFRegularTextView tvModelName;
        @BindView(R.id.text_direction_and_area_item_my_appointment_list)
        PFRegularTextView tvDirectionAndArea;
        @BindView(R.id.text_price_item_my_appointment_list)
        PFRegularTextView tvPrice;
        @BindView(R.id.text_reserve_item_my_appointment_list)
        PFRegularTextView tvReserve;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
