/*
 * Shows a list of user messages in a RecyclerView, one item_manager_message row per message, each
 * with a fixed title, the message's add time and its text.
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
import com.lannovia.hippocommune_android.model.api.bean.mine.UserMessage;

import java.util.ArrayList;

public class UserMessageAdapter extends RecyclerView.Adapter<UserMessageAdapter.ViewHolder> {
    private Context context;
    /**
     * The caller's list, kept by reference and read on each bind. It must be non-null, and changes
     * to it show after a notify call.
     */
    private ArrayList<UserMessage> dataList;

    public UserMessageAdapter(Context context, ArrayList<UserMessage> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_manager_message, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        UserMessage userMessage = dataList.get(position);
        // Every row gets the same title string resource; only the time and content vary per
        // message.
        holder.tvTitle.setText(R.string.text_title_activity_user_message);
        holder.tvTime.setText(userMessage.getAddtime());
        holder.tvContent.setText(userMessage.getMessage());
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Views are looked up once in the constructor and reused whenever the holder is rebound to
     * another message.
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
