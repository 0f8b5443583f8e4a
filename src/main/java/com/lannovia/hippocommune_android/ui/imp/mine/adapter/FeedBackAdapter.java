/*
 * Shows a list of feedback comments, each row with a type label, message, time and a nested list
 * of replies drawn by FeedBackChildAdapter. Every bind builds a fresh child adapter for the row's
 * inner RecyclerView and passes it only the first two replies. Taps on the row, on any shown
 * reply, and on the bottom strip all go to the single OnItemClickListener set through
 * setOnItemClickListener. The bottom strip is shown only when a comment has more than two replies,
 * matching the child adapter's cut to two.
 */
package com.lannovia.hippocommune_android.ui.imp.mine.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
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

import java.util.List;

/**
 * 产品反馈列表
 */
public class FeedBackAdapter extends RecyclerView.Adapter<FeedBackAdapter.ViewHolder> {
    /**
     * Used for the inner lists' layout managers and child adapters, not for inflating rows.
     */
    private Context mCotext;
    /**
     * Held by reference, not copied; getItemCount and each bind read the caller's list as it is at
     * that moment.
     */
    private List<FeedBackListInfo.DataBean.CommentBean> mList;
    private OnItemClickListener onItemClickListener;

    public FeedBackAdapter(Context context, List<FeedBackListInfo.DataBean.CommentBean> data) {
        mCotext = context;
        mList = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so layout attributes on the row layout's root are not applied
        // by the parent.
        View inflate = View.inflate(parent.getContext(), R.layout.adapter_feedback, null);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FeedBackListInfo.DataBean.CommentBean commentBean = mList.get(position);
        // Maps type codes "1" to "4" to their labels; any other code sets no text in this bind.
        switch (commentBean.getType()) {
            case "1":
                holder.tv_type.setText("建议");
                break;
            case "2":
                holder.tv_type.setText("咨询");
                break;
            case "3":
                holder.tv_type.setText("投诉");
                break;
            case "4":
                holder.tv_type.setText("举报");
                break;
        }
        // The leading spaces indent only the first line of the message text.
        holder.tv_content.setText("       " + commentBean.getMessage());
        holder.tv_time.setText(commentBean.getAddtime());
        // An empty reply list shows the no-reply text instead of an empty inner list.
        if (commentBean.getLeave_reply_list().size() == 0) {
            holder.tv_no_reply.setVisibility(View.VISIBLE);
        } else {
            holder.tv_no_reply.setVisibility(View.GONE);
        }
        // With isAll false the child adapter draws at most two replies, so this strip appears only
        // when some are hidden: 3 replies show 2 plus the strip, 2 replies show both and hide it.
        if (commentBean.getLeave_reply_list().size() > 2) {
            holder.relative_bottom.setVisibility(View.VISIBLE);
        } else {
            holder.relative_bottom.setVisibility(View.GONE);
        }
        // A new layout manager and child adapter are set on each bind, so a recycled row always
        // shows the current comment's replies.
        holder.replyRecycler.setLayoutManager(new LinearLayoutManager(mCotext));
        FeedBackChildAdapter adapter = new FeedBackChildAdapter(mCotext, commentBean.getLeave_reply_list(), false);
        holder.replyRecycler.setAdapter(adapter);
        // Tapping a shown reply reports the whole comment, the same as tapping the row.
        adapter.setOnChildItem(new FeedBackChildAdapter.OnClick() {
            @Override
            public void onChildItem() {
                // The listener field is read at click time, so setOnItemClickListener can be
                // called before or after rows are bound.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(commentBean);
                }
            }
        });
        holder.feedback_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(commentBean);
                }
            }
        });
        // The bottom strip uses its own callback so the caller can tell opening the full reply
        // list apart from a plain row tap.
        holder.relative_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onLookMoreClick(commentBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor through the matching ViewBinding
     * class.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.feedback_item)
        RelativeLayout feedback_item;
        @BindView(R.id.relative_bottom)
        RelativeLayout relative_bottom;
        @BindView(R.id.tv_type)
        PFBoldTextView tv_type;
        @BindView(R.id.tv_content)
        PFBoldTextView tv_content;
        @BindView(R.id.tv_time)
        PFRegularTextView tv_time;
        @BindView(R.id.tv_no_reply)
        PFRegularTextView tv_no_reply;
        @BindView(R.id.recycler_reply)
        RecyclerView replyRecycler;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener li) {
        onItemClickListener = li;
    }

    /**
     * Callbacks receive the comment bean of the tapped row rather than a position.
     */
    public interface OnItemClickListener {
        void onItemClick(FeedBackListInfo.DataBean.CommentBean commentBean);

        void onLookMoreClick(FeedBackListInfo.DataBean.CommentBean commentBean);
    }
}
