/*
 * Shows a list of personal functions in a RecyclerView, one row per PersonalFunctionMessage, each
 * with an icon and a text taken from resource ids held by the message. Rows are inflated from a
 * fixed item layout, and ButterKnife binds their views into ViewHolder fields. Binding fills those
 * views from the list entry at the given position. A tap on a row's root layout passes that entry
 * to the listener set through setOnItemClickListener, if there is one. The list is held by
 * reference, so changes to it show only after the adapter is notified.
 */
package com.lannovia.hippocommune_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.value.PersonalFunctionMessage;

import java.util.ArrayList;

public class PersonalFuncListAdapter extends RecyclerView.Adapter<PersonalFuncListAdapter.ViewHolder> {

    private Context context;
    private ArrayList<PersonalFunctionMessage> dataList;

    public PersonalFuncListAdapter(Context context, ArrayList<PersonalFunctionMessage> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_personal_function_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The message is final so the click listener below captures this row's entry. A new
        // listener is set on every bind and replaces the one from the holder's previous item.
        final PersonalFunctionMessage message = dataList.get(position);
        holder.ivIcon.setImageResource(message.getIconRes());
        // Passing an int to setText makes it a string resource id, so the message must hold a
        // valid resource, not a number to print.
        holder.tvDescription.setText(message.getNameRes());

        holder.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at tap time, so a listener set after binding still
                // receives taps. With no listener set, a tap does nothing.
                if (null != listener)
                    listener.onItemClick(message);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.linear_root_item_personal_function_list)
        LinearLayout llRoot;
        @BindView(R.id.image_icon_item_personal_function_list)
        ImageView ivIcon;
        @BindView(R.id.text_description_item_personal_function_list)
        TextView tvDescription;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(PersonalFunctionMessage message);
    }
}
