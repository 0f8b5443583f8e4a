/*
 * Shows a list of style names in a RecyclerView, one text label per row, with no tap handling.
 */
package com.lannovia.hippocommune_android.ui.imp.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannovia.hippocommune_android.R;

import java.util.List;

/**
 * A strip of room style names, one label each.
 */
public class StyleAdapter extends RecyclerView.Adapter<StyleAdapter.ViewHolder> {

    /**
     * Holds the caller's list itself and must not be null, since getItemCount reads its size.
     */
    private List<String> mList;

    public StyleAdapter(List<String> list) {
        this.mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the parent's context because the adapter keeps none of its own.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_style, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each row shows the string at its position, and a null element leaves the label empty.
        holder.tv_style.setText(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_style;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_style = (TextView) itemView.findViewById(R.id.tv_style);
        }
    }
}
