/*
 * Shows a topic's comments as a paged list where the user can post, reply, like and delete.
 * onRefreshData replaces the rows, and onUpdateData appends them. Both keep the returned lastID,
 * which the scroll listener sends for the next page once the last row is visible. isLoadingMore
 * and hasMoreData stop repeat or pointless page requests. mReplyComments decides whether the input
 * goes to the topic or answers one comment, and it is cleared after each successful post. The
 * title count rises on each add and falls on each delete.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.circle.Comments;
import com.lannovia.hippocommune_android.model.db.UserInfoModel;
import com.lannovia.hippocommune_android.presenter.imp.CommentsPresenter;
import com.lannovia.hippocommune_android.ui.ICommentsView;
import com.lannovia.hippocommune_android.util.GlideRoundTransform;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.view.PFRegularEditText;
import com.lannovia.hippocommune_android.view.TopLayout;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 话题评论：评论列表（滑到底部加载下一页），底部输入框评论话题；点击一条评论回复它，
 * 长按删除它，点赞评论。
 * Started with "topicID" and "commentsCount"; when comments were added or deleted it finishes
 * with RESULT_OK and the new "commentsCount".
 */
public class TopicCommentsActivity extends LoadingActivity implements ICommentsView {

    @BindView(R.id.relative_root_activity_topic_comments)
    RelativeLayout rootRelative;
    @BindView(R.id.top_layout_activity_topic_comments)
    TopLayout topLayout;
    @BindView(R.id.recycler_activity_topic_comments)
    RecyclerView commentsRecycler;
    @BindView(R.id.relative_comments_activity_topic_details)
    RelativeLayout commentsRelative;
    @BindView(R.id.edit_create_comments_activity_topic_comments)
    PFRegularEditText createCommentsEdit;

    private CommentsPresenter presenter;
    private String mTopicID;
    private int mCommentsCount;
    /**
     * Set by any add or delete. finish only returns a result when it is true, so a visit that
     * changes nothing leaves the caller's count as it was.
     */
    private boolean isCommentsChanged = false;

    private List<Comments> mDataList;
    private CommentsAdapter mAdapter;
    /**
     * Cursor from the last page received. It stays null until the first page arrives, and null
     * asks for the first page.
     */
    private String mLastID;
    /**
     * isLoadingMore blocks a second page request while one is running. hasMoreData turns false on
     * onNoMoreData and back to true on each refresh.
     */
    private boolean isLoadingMore = false;
    private boolean hasMoreData = true;
    /**
     * 正在回复的评论；为空时评论话题
     */
    private Comments mReplyComments;

    @OnClick(R.id.frame_commit_comments_activity_topic_comments)
    public void onCommitClick() {
        // Empty or whitespace-only input is rejected before any request is made.
        String content = createCommentsEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            MakeToast.create(this, R.string.toast_text_content_is_empty);
            return;
        }
        if (mReplyComments == null) {
            presenter.reply2Topic(mTopicID, content, getAntiSpamInfo());
        } else {
            // A reply carries the target comment's id and its author's uid, so the server can link
            // the answer to that comment.
            presenter.reply2Comments(mTopicID, content, getAntiSpamInfo(),
                    mReplyComments.getId(), mReplyComments.getId(), mReplyComments.getUid());
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_comments);
        ButterKnife.bind(this);

        // The count arrives as a string. If it is missing or not numeric it becomes 0; for
        // example, "12" gives the title 评论（12）.
        mTopicID = getIntent().getStringExtra("topicID");
        try {
            mCommentsCount = Integer.parseInt(getIntent().getStringExtra("commentsCount"));
        } catch (NumberFormatException | NullPointerException e) {
            mCommentsCount = 0;
        }

        topLayout.init(this);
        updateTitle();
        initList();

        presenter = new CommentsPresenter(this);
        // The presenter is built before this check, so the detachView call in onDestroy has an
        // object even when the screen closes here.
        if (TextUtils.isEmpty(mTopicID)) {
            MakeToast.create(this, R.string.toast_intent_error);
            finish();
            return;
        }
        presenter.getTopicComments(mTopicID, null);
    }

    private void updateTitle() {
        topLayout.setTitle("评论（" + mCommentsCount + "）");
    }

    private void initList() {
        mDataList = new ArrayList<>();
        mAdapter = new CommentsAdapter();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        commentsRecycler.setLayoutManager(layoutManager);
        commentsRecycler.setAdapter(mAdapter);
        commentsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // 滑到最后一条时加载下一页
                if (dy > 0 && hasMoreData && !isLoadingMore
                        && layoutManager.findLastVisibleItemPosition() >= mAdapter.getItemCount() - 1) {
                    isLoadingMore = true;
                    presenter.getTopicComments(mTopicID, mLastID);
                }
            }
        });
    }

    /**
     * 当前用户信息，随评论提交用于审核评论内容
     */
    private String getAntiSpamInfo() {
        // Only the nickname and mobile are sent. If putting them fails, the error is printed and
        // the JSON goes out with whatever was already put.
        UserInfoModel userInfo = UserInfoModel.getUserInfo();
        JSONObject json = new JSONObject();
        try {
            json.put("nickname", userInfo.getNickname());
            json.put("mobile", userInfo.getMobile());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    private void setReplyComments(@Nullable Comments comments) {
        mReplyComments = comments;
        // The hint names the comment being answered, or shows the plain prompt when the target is
        // the topic.
        createCommentsEdit.setHint(comments == null ? "写评论" : getString(R.string.reply) + " " + comments.getNickname());
    }

    @Override
    public void onRefreshData(@NonNull List<Comments> data, String lastID) {
        // A refresh replaces all rows and re-enables paging, since a new first page may be
        // followed by more.
        mDataList.clear();
        mDataList.addAll(data);
        mLastID = lastID;
        hasMoreData = true;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUpdateData(@NonNull List<Comments> data, String lastID) {
        mDataList.addAll(data);
        mLastID = lastID;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onComplete() {
        isLoadingMore = false;
    }

    @Override
    public void onNoMoreData() {
        hasMoreData = false;
    }

    @Override
    public void closeLoading() {
        super.closeLoading();
        // The comment list request ends with closeLoading, not onComplete.
        isLoadingMore = false;
    }

    @Override
    public void onThumbSuccess(@NonNull String commentId) {
        // Only the first row with a matching id is marked liked. Its icon changes, but the like
        // count text stays as loaded.
        for (int i = 0; i < mDataList.size(); i++) {
            Comments comments = mDataList.get(i);
            if (commentId.equals(comments.getId())) {
                comments.setPraised(true);
                mAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void onAddCommentSuccess(@NonNull Comments comment) {
        // New comments and replies both go to the top of the list, which is scrolled there. The
        // count and title rise by one, the input is cleared, and the reply target goes back to the
        // topic.
        mDataList.add(0, comment);
        mAdapter.notifyDataSetChanged();
        commentsRecycler.scrollToPosition(0);
        mCommentsCount++;
        isCommentsChanged = true;
        updateTitle();
        createCommentsEdit.setText("");
        setReplyComments(null);
        hideKeyBoardIfNeed();
    }

    @Override
    public void onDeleteCommentsSuccess(int position) {
        // The position is checked again because rows may have changed since the dialog opened. The
        // count never drops below 0.
        if (position >= 0 && position < mDataList.size()) {
            mDataList.remove(position);
            mAdapter.notifyDataSetChanged();
        }
        if (mCommentsCount > 0) {
            mCommentsCount--;
        }
        isCommentsChanged = true;
        updateTitle();
        MakeToast.create(this, R.string.toast_delete_success);
    }

    /**
     * The position is the one taken at the long click. It is checked again on confirm, so an
     * out-of-range value such as RecyclerView.NO_POSITION (-1) sends no request.
     */
    private void showDeleteDialog(final int position) {
        new AlertDialog.Builder(this)
                .setTitle("删除评论？")
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (position >= 0 && position < mDataList.size()) {
                            // The position goes along with the id so it can come back in
                            // onDeleteCommentsSuccess to remove the right row.
                            presenter.deleteComment(mDataList.get(position).getId(), position);
                        }
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public void finish() {
        // The result is set in finish, so every close through finish() carries it, including the
        // early close in onCreate. The count goes back as a string, the same form it arrived in.
        if (isCommentsChanged) {
            Intent data = new Intent();
            data.putExtra("commentsCount", String.valueOf(mCommentsCount));
            setResult(RESULT_OK, data);
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView(this);
    }

    private class CommentsAdapter extends RecyclerView.Adapter<CommentsAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(TopicCommentsActivity.this)
                    .inflate(R.layout.item_topic_comments, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            final Comments comments = mDataList.get(position);
            Glide.with(TopicCommentsActivity.this).load(comments.getAvatar()).asBitmap()
                    .transform(new GlideRoundTransform(TopicCommentsActivity.this, holder.headImage.getId()))
                    .into(holder.headImage);
            holder.nameText.setText(comments.getNickname());
            holder.dateText.setText(comments.getCtime());
            holder.contentText.setText(comments.getContent());
            holder.thumbText.setText(comments.getPraise_num());
            holder.thumbImage.setImageResource(comments.isPraised() ? R.mipmap.thumb_primary : R.mipmap.thumb_gray);

            holder.thumbLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps on a comment that is already liked are ignored. A new like is shown
                    // only after onThumbSuccess.
                    if (!comments.isPraised()) {
                        presenter.thumb(comments.getId());
                    }
                }
            });
            // Tapping a row makes it the reply target, then focuses the input and opens the
            // keyboard.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setReplyComments(comments);
                    createCommentsEdit.requestFocus();
                    showKeyBoardIfNeed();
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The adapter position is read at the moment of the long press rather than at
                    // binding, because rows shift when comments are added or deleted.
                    showDeleteDialog(holder.getAdapterPosition());
                    return true;
                }
            });
        }

        @Override
        public int getItemCount() {
            return mDataList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView headImage;
            TextView nameText;
            TextView dateText;
            TextView contentText;
            View thumbLinear;
            ImageView thumbImage;
            TextView thumbText;

            ViewHolder(View itemView) {
                super(itemView);
                headImage = (ImageView) itemView.findViewById(R.id.image_head_item_topic_comments);
                nameText = (TextView) itemView.findViewById(R.id.text_name_item_topic_comments);
                dateText = (TextView) itemView.findViewById(R.id.text_date_item_topic_comments);
                contentText = (TextView) itemView.findViewById(R.id.text_content_item_topic_comments);
                thumbLinear = itemView.findViewById(R.id.linear_thumb_item_topic_comments);
                thumbImage = (ImageView) itemView.findViewById(R.id.image_thumb_item_topic_comments);
                thumbText = (TextView) itemView.findViewById(R.id.text_thumb_item_topic_comments);
            }
        }
    }
}
