/*
 * Shows replies to one feedback comment, each with a sender label, message and reply time. The
 * constructor decides which replies are shown: all of the given list, or a copy of at most the
 * first two. A tap on any reply calls the single OnClick callback with no argument, leaving the
 * owner to know which comment the list belongs to.
 */
package com.lannovia.hippocommune_android.ui.imp.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.mine.FeedBackListInfo;
import com.lannovia.hippocommune_android.view.PFBoldTextView;
import com.lannovia.hippocommune_android.view.PFRegularTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品反馈回复列表
 */
public class FeedBackChildAdapter extends RecyclerView.Adapter<FeedBackChildAdapter.ViewHolder> {
    private Context mCotext;
    private List<FeedBackListInfo.DataBean.CommentBean.LeaveReplyListBean> mList;
    /**
     * Callback for reply taps; read at click time, so it may be set after rows are bound.
     */
    private OnClick onClick;

    /**
     * isAll true keeps the caller's list by reference; false builds a new list of at most two: 5
     * replies keep items 0 and 1, 1 reply keeps that one, 0 replies give an empty list.
     */
    public FeedBackChildAdapter(Context context, List<FeedBackListInfo.DataBean.CommentBean.LeaveReplyListBean> data, boolean isAll) {
        mCotext = context;
        if (isAll) {
            mList = data;
        } else {
            mList = new ArrayList<>();
            if (data.size() > 2) {
                mList.add(data.get(0));
                mList.add(data.get(1));
            } else {
                mList.addAll(data);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so layout attributes on the row root are not applied by the
        // parent.
        View inflate = View.inflate(parent.getContext(), R.layout.adapter_feedback_child, null);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FeedBackListInfo.DataBean.CommentBean.LeaveReplyListBean bean = mList.get(position);
        // Reply type "1" is labelled as the user and "2" as platform staff; other codes set no
        // text in this bind.
        switch (bean.getReply_type()) {
            case "1":
                holder.tv_reply_type.setText("我");
                break;
            case "2":
                holder.tv_reply_type.setText("平台人员");
                break;
        }
        holder.tv_content.setText(bean.getMessage());
        holder.tv_reply_time.setText(bean.getReply_time());
        // The callback carries no data, so every reply in this list reports the same event to its
        // owner.
        holder.relative_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClick != null) {
                    onClick.onChildItem();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.relative_item)
        RelativeLayout relative_item;
        @BindView(R.id.tv_reply_type)
        PFRegularTextView tv_reply_type;
        @BindView(R.id.tv_content)
        PFBoldTextView tv_content;
        @BindView(R.id.tv_reply_time)
        PFRegularTextView tv_reply_time;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnChildItem(OnClick li) {
        onClick = li;
    }

    public interface OnClick {
        void onChildItem();
    }
}
