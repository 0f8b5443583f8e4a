/*
 * Displays each string of a list in the text_warning view of its own row. setData replaces the
 * list's contents in place and then redraws every row.
 */
package com.lannovia.hippocommune_android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannovia.hippocommune_android.R;

import java.util.List;

public class TextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> mDatas;

    public TextAdapter(List<String> datas) {
        mDatas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.adapter_text, null);

        return new TextViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextViewHolder removeViewHolder = (TextViewHolder) holder;
        String strContent = mDatas.get(position);
        removeViewHolder.text_warning.setText(strContent);

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class TextViewHolder extends RecyclerView.ViewHolder {
        private TextView text_warning;

        public TextViewHolder(View itemView) {
            super(itemView);
            text_warning = (TextView) itemView.findViewById(R.id.text_warning);
        }
    }


    public void setData(List<String> data) {
        // The constructor's list is cleared and refilled rather than replaced, so the caller's
        // list object changes too. If that same list is passed in here, it is cleared before
        // copying and ends up empty.
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

}
