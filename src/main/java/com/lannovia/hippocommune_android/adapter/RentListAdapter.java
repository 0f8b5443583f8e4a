/*
 * Shows a list of rent records in a RecyclerView, one item_my_rent_list row per record, and passes
 * taps on the row and its action buttons to one optional listener. onCreateViewHolder inflates the
 * row, and the ViewHolder binds its views through ButterKnife. onBindViewHolder then fills the
 * text and room image from the record at that position and decides from string flags on the record
 * which buttons show. The list is kept by reference, so the caller changes it and then notifies
 * the adapter; the listener can be set or replaced at any time, because each click handler reads
 * it only when tapped.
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
import com.lannovia.hippocommune_android.model.api.bean.mine.MyRentRes;

import java.util.List;

public class RentListAdapter extends RecyclerView.Adapter<RentListAdapter.ViewHolder> {
    private Context context;
    /**
     * Kept by reference, not copied. getItemCount and onBindViewHolder read it on every call, so
     * it must not be null.
     */
    private List<MyRentRes.RentRecord> dataList;

    /**
     * Null until setOnItemClickListener is called; while it is null, every tap is ignored.
     */
    private OnItemClickListener onItemClickListener;

    public RentListAdapter(Context context, List<MyRentRes.RentRecord> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the RecyclerView's layout params
        // without adding it here; the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(
                R.layout.item_my_rent_list, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Captured as final so the click handlers below report the record bound now. Rebinding a
        // recycled holder installs new handlers, so a tap never reports the holder's earlier
        // record.
        final MyRentRes.RentRecord rentRecord = dataList.get(position);

        holder.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // getAdapterPosition is read at tap time, so it reflects moves since binding.
                    // It can be RecyclerView.NO_POSITION (-1) while the item is being removed.
                    onItemClickListener.onItemClick(holder.getAdapterPosition(), rentRecord);
                }
            }
        });

        // Boolean.valueOf(String) is true only for "true" in any letter case; any other text, or
        // null, hides the button. For example, a can_pay of "TRUE" shows the button, and "1" hides
        // it.
        holder.tvPay.setVisibility(Boolean.valueOf(rentRecord.getCan_pay()) ? View.VISIBLE : View.GONE);
        holder.tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onPayRent(holder.getAdapterPosition(), rentRecord);
                }
            }
        });
        // The return-rent button follows the same string rule as the pay button.
        holder.tvReturnPay.setVisibility(Boolean.valueOf(rentRecord.getCan_refund_rent()) ? View.VISIBLE : View.GONE);
        // can_desposit must parse as true before showrentbutton is even checked. Every branch sets
        // the visibility explicitly, so a recycled holder never keeps an earlier row's state.
        if(Boolean.valueOf(rentRecord.getCan_desposit())){
            // deposit refund button is shown only when showrentbutton is "1"
            if("1".equals(rentRecord.getShowrentbutton())){
                holder.tvReturnEarnest.setVisibility(View.VISIBLE);
            }else{
                holder.tvReturnEarnest.setVisibility(View.GONE);
            }

        }else{
            holder.tvReturnEarnest.setVisibility(View.GONE);
        }
        holder.tvReturnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onReturnRent(holder.getAdapterPosition(), rentRecord);
                }
            }
        });
        holder.tvReturnEarnest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onReturnEarnest(holder.getAdapterPosition(), rentRecord);
                }
            }
        });
        holder.tvStatus.setText(rentRecord.getStatus());
        // Glide loads the image URL as a bitmap into the row's ImageView. Loading into a recycled
        // ImageView replaces the earlier request for that view.
        Glide.with(context).load(rentRecord.getHouse_type_imgurl()).asBitmap().into(holder.ivRoomPicture);
        // The title and house number are joined with one space; for example, a title "East Park"
        // and number "3" give "East Park 3".
        String modelName = rentRecord.getProjects_title() + " " + rentRecord.getHouse_number();
        holder.tvModelName.setText(modelName);
        holder.tvAddress.setText(rentRecord.getRoom_num());
        holder.tvPrice.setText(rentRecord.getQuarter_rental());
        // An o_type of exactly "1" shows only the expiry date. Any other value, including null,
        // shows both the start and expiry dates through a second format string.
        if ("1".equals(rentRecord.getO_type())) {
            holder.tvContractTime.setText(context.getString(R.string.text_dead_date_item_my_rent_list,
                    rentRecord.getExpire_datetime()));
        } else {
            holder.tvContractTime.setText(context.getString(R.string.text_rent_date_item_my_rent_list2,
                    rentRecord.getExpire_start(),
                    rentRecord.getExpire_datetime()));
        }
        // The contract button follows the same "true"-only string rule as the other buttons.
        holder.tvContract.setVisibility(Boolean.valueOf(rentRecord.getCan_contract()) ? View.VISIBLE : View.GONE);
        holder.tvContract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onContractClick(holder.getAdapterPosition(), rentRecord);
                }
            }
        });
        // The payment-record button gets no visibility rule here, so it keeps the visibility the
        // layout gives it.
        holder.tvPaymentRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onPaymentRecordClick(holder.getAdapterPosition(), rentRecord);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the shared list, so any change to the list must be
        // followed by a notify call.
        return dataList.size();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to the adapter that created it.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.linear_root_item_my_rent_list)
        LinearLayout llRoot;
        @BindView(R.id.text_status_item_my_rent_list)
        TextView tvStatus;
        @BindView(R.id.image_room_picture_item_my_rent_list)
        ImageView ivRoomPicture;
        @BindView(R.id.text_model_name_item_my_rent_list)
        TextView tvModelName;
        @BindView(R.id.text_address_item_my_rent_list)
        TextView tvAddress;
        @BindView(R.id.text_price_item_my_rent_list)
        TextView tvPrice;
        @BindView(R.id.text_contract_time_item_my_rent_list)
        TextView tvContractTime;
        @BindView(R.id.text_return_pay_item_my_rent_list)
        TextView tvReturnPay;
        @BindView(R.id.text_return_earnest_item_my_rent_list)
        TextView tvReturnEarnest;
        @BindView(R.id.text_pay_item_my_rent_list)
        TextView tvPay;
        @BindView(R.id.text_contract_item_my_rent_list)
        TextView tvContract;
        @BindView(R.id.text_payment_record_item_my_rent_list)
        TextView tvPaymentRecord;

        @BindView(R.id.tv_tips)
        TextView tvTips;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView. Each view must exist with its declared
            // type, or the bind throws.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callbacks for the row and its five buttons. Each receives the adapter position at tap time
     * and the record bound to the row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, MyRentRes.RentRecord rentRecord);

        void onPayRent(int position, MyRentRes.RentRecord rentRecord);

        void onReturnRent(int position, MyRentRes.RentRecord rentRecord);
        void onReturnEarnest(int position,MyRentRes.RentRecord rentRecord);

        void onContractClick(int position, MyRentRes.RentRecord rentRecord);

        void onPaymentRecordClick(int position, MyRentRes.RentRecord rentRecord);
    }

    /**
     * Passing null stops taps from being delivered.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
