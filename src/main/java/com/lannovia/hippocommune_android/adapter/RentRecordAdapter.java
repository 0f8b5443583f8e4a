/*
 * Shows payment records in a RecyclerView, one item_rent_record row per record, with no click
 * handling. onBindViewHolder writes the order number, project title, room text and pay time. It
 * hands the record's list of payment lines to initItemGroup, which turns them into KeyValue pairs
 * for the row's DisplayTextView. The list is held by reference and read on every count and bind.
 */
package com.lannovia.hippocommune_android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.KeyValue;
import com.lannovia.hippocommune_android.model.api.bean.mine.MyPaysRes;
import com.lannovia.hippocommune_android.view.DisplayTextView;
import com.lannovia.hippocommune_android.view.PFRegularTextView;

import java.util.ArrayList;
import java.util.List;

public class RentRecordAdapter extends RecyclerView.Adapter<RentRecordAdapter.ViewHolder> {
    private Context context;
    private List<MyPaysRes.MyPay> dataList;

    public RentRecordAdapter(Context context, List<MyPaysRes.MyPay> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.item_rent_record, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MyPaysRes.MyPay myPay = dataList.get(position);

        holder.tvOrderNumber.setText(myPay.getO_sn());
        holder.tvProjectTitle.setText(myPay.getProjects_title());
        // House number and room number are joined with one space.
        holder.tvRoomMessage.setText(myPay.getHouse_number() + " " + myPay.getRoom_num());
        initItemGroup(holder, myPay);
        holder.tvPayTime.setText(myPay.getPaydtime());
    }

    /**
     * Builds a fresh list on every bind, so a recycled holder never shows an earlier record's
     * lines. The order of pay_ar is kept, each Pay's title and val become one KeyValue, and an
     * empty pay_ar gives an empty list.
     */
    private void initItemGroup(ViewHolder holder, MyPaysRes.MyPay myPay) {
        List<KeyValue> keyValueList = new ArrayList<>();
        for (MyPaysRes.MyPay.Pay pay : myPay.getPay_ar()) {
            KeyValue keyValue = new KeyValue();
            keyValue.setTitle(pay.getTitle());
            keyValue.setValue(pay.getVal());
            keyValueList.add(keyValue);
        }

        // Gravity.END is passed to DisplayTextView together with the pairs.
        holder.groupDisplay.setData(keyValueList, Gravity.END);
    }

    @Override
    public int getItemCount() {
        // The row count is the current size of the shared list.
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_order_number_item_rent_record)
        PFRegularTextView tvOrderNumber;
        @BindView(R.id.text_project_title_item_rent_record)
        PFRegularTextView tvProjectTitle;
        @BindView(R.id.text_room_message_item_rent_record)
        PFRegularTextView tvRoomMessage;
        @BindView(R.id.display_item_rent_record)
        DisplayTextView groupDisplay;
        @BindView(R.id.text_pay_time_item_rent_record)
        PFRegularTextView tvPayTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
