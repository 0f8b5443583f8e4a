/*
 * Shows a list of label strings in a RecyclerView, one text view per row, with no tap handling.
 */
package com.lannovia.hippocommune_android.ui.imp.live.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannovia.hippocommune_android.R;

import java.util.List;

/**
 * 房源标签，横向排列
 */
public class LabelAdapter extends RecyclerView.Adapter<LabelAdapter.ViewHolder> {

    /**
     * Holds the caller's list itself and must not be null, since getItemCount reads its size.
     */
    private List<String> mList;

    public LabelAdapter(List<String> mList) {
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the parent's context because the adapter keeps none of its own.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_label, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvLabel.setText(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvLabel;

        public ViewHolder(View view) {
            super(view);
            tvLabel = view.findViewById(R.id.tv_label);
        }
    }
}
