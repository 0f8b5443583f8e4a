/*
 * Shows a list of messages in a RecyclerView, one row per entry. Each row has a fixed title from
 * string resources plus the message's creation time and content. The list is held by reference and
 * its size is the item count, so the caller updates it and notifies the adapter.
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
import com.lannovia.hippocommune_android.model.api.bean.mine.ManagerMessageRes;

import java.util.ArrayList;

/**
 * 管家消息
 */

public class ManagerMessageAdapter extends RecyclerView.Adapter<ManagerMessageAdapter.ViewHolder> {


    private Context context;
    private ArrayList<ManagerMessageRes.ManagerMessage> dataList;

    public ManagerMessageAdapter(Context context, ArrayList<ManagerMessageRes.ManagerMessage> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_manager_message, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ManagerMessageRes.ManagerMessage message = dataList.get(position);
        // The title is the same resource string on every row; nothing from the message feeds it.
        holder.tvTitle.setText(context.getString(R.string.text_title_activity_manager_message));

        // 消息时间
        holder.tvTime.setText(message.getCreate_time());
        // 消息内容
        holder.tvContent.setText(message.getContent());
    }

    @Override
    public int getItemCount() {
        // Reads the shared list on each call, so added entries appear only after a notify call.
        return dataList.size();
    }

    /**
     * Its fields are set by ButterKnife.bind, through the matching ViewBinding class, when the
     * holder is created.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_title_item_manager_message)
        TextView tvTitle;

        @BindView(R.id.text_time_item_manager_message)
        TextView tvTime;

        @BindView(R.id.text_content_item_manager_message)
        TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
