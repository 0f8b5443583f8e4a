/*
 * Shows a list of currency records in a RecyclerView, one row per record. Rows are inflated from
 * the item layout, and the holder binds their views through ButterKnife. onBindViewHolder then
 * copies a record's title, status text, count and pay time into the row's four text views. The
 * list is stored as passed, so the caller must notify the adapter after changing it.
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
import com.lannovia.hippocommune_android.model.api.bean.mine.CurrencyRecord;

import java.util.List;

public class CurrencyRecordAdapter extends RecyclerView.Adapter<CurrencyRecordAdapter.ViewHolder> {

    private Context context;
    private List<CurrencyRecord> dataList;

    public CurrencyRecordAdapter(Context context, List<CurrencyRecord> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with false gives the row the parent's layout params without
        // adding it, since RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_currency_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position comes from RecyclerView and lies below dataList.size(). The divider view is
        // bound but never changed here.
        CurrencyRecord record = dataList.get(position);
        holder.typeText.setText(record.getTitle());
        holder.statusText.setText(record.getStatus_info());
        holder.amountText.setText(record.getCount());
        holder.timeText.setText(record.getPaydtime());
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_type_item_currency_record)
        TextView typeText;
        @BindView(R.id.text_status_item_currency_record)
        TextView statusText;
        @BindView(R.id.text_time_item_currency_record)
        TextView timeText;
        @BindView(R.id.text_amount_item_currency_record)
        TextView amountText;
        @BindView(R.id.divider_item_currency_record)
        View divider;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
