/*
 * Shows user messages in a RecyclerView, each row with time, text and a pay button whose label and
 * click handling depend on the message's paid flag. Unpaid messages get a click handler that
 * passes the message to the listener given to setListener, but only for type "99"; paid ones have
 * their handler removed. The listener is read at click time, so it may be set before or after rows
 * are bound.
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

/**
 * 用户消息
 */

public class MyUserMessageAdapter extends RecyclerView.Adapter<MyUserMessageAdapter.ViewHolder> {


    private Context context;
    private ArrayList<UserMessage> dataList;
    private onPayListener onPayListener;
    /**
     * May be called at any time, even with null, because each click reads the current value.
     */
    public void setListener(onPayListener listener) {
        this.onPayListener = listener;
    }

    public MyUserMessageAdapter(Context context, ArrayList<UserMessage> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.my_item_manager_message, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final UserMessage user = dataList.get(position);
        holder.tvTitle.setText(R.string.text_title_activity_user_message);
        // 消息时间
        holder.tvTime.setText(user.getAddtime());
        // 消息内容
        holder.tvContent.setText(user.getMessage());
        // A paid flag of "0" means unpaid and shows the pay-now label; any other value shows the
        // paid label.
        if (user.getIspay().equals("0")){
            holder.bt_pay.setText("立即支付");
            holder.bt_pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onPayListener != null){
                        // Both conditions are checked again on the bean at click time. An unpaid
                        // message of another type therefore shows the pay label but does nothing,
                        // and one marked paid after binding is ignored.
                        if (user.getType().equals("99") && user.getIspay().equals("0")){
                            onPayListener.click(user);
                        }
                    }
                }
            });
        }else {
            holder.bt_pay.setText("已支付");
            // Cleared because a recycled holder could still carry the pay handler of an earlier
            // unpaid row.
            holder.bt_pay.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_title_item_manager_message)
        TextView tvTitle;

        @BindView(R.id.text_time_item_manager_message)
        TextView tvTime;

        @BindView(R.id.text_content_item_manager_message)
        TextView tvContent;

        @BindView(R.id.bt_pay)
        TextView bt_pay;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the message whose pay button was clicked.
     */
    public interface onPayListener{
        void click(UserMessage user);
    }
}
