/*
 * Shows one topic, loaded by TopicDetailsPresenter for the id in the "topicID" extra, and lets a
 * logged-in user open its comments, collect or un-collect it, and praise it. The presenter answers
 * through the ITopicDetailsView callbacks. onRequestTopicDetailsView stores the TopicDetails in
 * mDetails, and the success callbacks change a flag on that same object and redraw the bottom bar
 * through updateOperation. The click handlers for comments, collection, praise and the cover do
 * nothing until mDetails is set. Pull-to-refresh and a RESULT_OK from the comments screen both
 * reload the details, and closeLoading also stops the swipe spinner.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.circle.TopicDetails;
import com.lannovia.hippocommune_android.presenter.imp.TopicDetailsPresenter;
import com.lannovia.hippocommune_android.ui.BigImageActivity;
import com.lannovia.hippocommune_android.ui.ITopicDetailsView;
import com.lannovia.hippocommune_android.util.GlideRoundTransform;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.view.TopLayout;

/**
 * 话题详情：封面、标题、作者、正文，底部为评论、收藏、点赞。
 * Started with the "topicID" extra; the comments screen answers RESULT_OK when its comments
 * changed, and the details are then loaded again for the new count.
 */
public class TopicDetailsActivity extends LoadingActivity implements ITopicDetailsView {

    /**
     * Request code for the comments screen; onActivityResult reloads only for this code together
     * with RESULT_OK.
     */
    private static final int REQUEST_COMMENTS = 141;

    @BindView(R.id.top_layout_activity_topic_details)
    TopLayout topLayout;
    @BindView(R.id.swipe_activity_topic_details)
    SwipeRefreshLayout mSwipe;
    @BindView(R.id.image_cover_activity_top_details)
    ImageView coverImage;
    @BindView(R.id.text_topic_title_activity_topic_details)
    TextView titleText;
    @BindView(R.id.text_topic_content_activity_topic_details)
    TextView contentText;
    @BindView(R.id.image_head_activity_topic_details)
    ImageView headImage;
    @BindView(R.id.text_name_activity_topic_details)
    TextView nameText;
    @BindView(R.id.text_comments_activity_topic_details)
    TextView commentsCountText;
    @BindView(R.id.text_collect_activity_topic_details)
    TextView collectCountText;
    @BindView(R.id.image_collect_icon_activity_topic_details)
    ImageView collectionImage;
    @BindView(R.id.image_thumb_icon_activity_topic_details)
    ImageView thumbImage;
    @BindView(R.id.text_thumb_activity_topic_details)
    TextView thumbCountText;

    /**
     * Created in onCreate before the topic id is checked, so onDestroy can detach it even when the
     * screen finishes at once for a missing id.
     */
    private TopicDetailsPresenter presenter;
    private String mTopicID;
    /**
     * Null until the first load succeeds. The click handlers read it, and the success callbacks
     * change its favorite and praised flags in place instead of fetching the topic again.
     */
    private TopicDetails mDetails;

    @OnClick(R.id.relative_comments_activity_topic_details)
    public void onCommentsClick() {
        // Login is checked before mDetails, so a logged-out user is sent to login even while the
        // topic is still loading.
        if (!PandaApp.isLogin()) {
            needLogin();
            return;
        }
        if (mDetails == null) {
            return;
        }
        Intent intent = new Intent(this, TopicCommentsActivity.class);
        intent.putExtra("topicID", mTopicID);
        intent.putExtra("commentsCount", mDetails.getComment_num());
        startActivityForResult(intent, REQUEST_COMMENTS);
        overridePendingTransition(R.anim.open_enter_vertical, 0);
    }

    @OnClick(R.id.relative_collect_activity_topic_details)
    public void onCollectionClick() {
        if (!PandaApp.isLogin()) {
            needLogin();
            return;
        }
        if (mDetails == null) {
            return;
        }
        // The current favorite flag picks the request: a favorited topic is un-collected, any
        // other is collected. The flag itself changes only in onCollectionSuccess or
        // onCancelCollectionSuccess.
        if (mDetails.isFavorite()) {
            presenter.cancelCollection(mTopicID);
        } else {
            presenter.collection(mTopicID);
        }
    }

    @OnClick(R.id.relative_thumb_activity_topic_details)
    public void onThumbClick() {
        if (!PandaApp.isLogin()) {
            needLogin();
            return;
        }
        // 已点赞的话题不能再点赞
        if (mDetails != null && !mDetails.isPraised()) {
            presenter.thumb(mTopicID);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_details);
        ButterKnife.bind(this);

        // May be null or empty; it is checked further down, after the views and the presenter are
        // set up.
        mTopicID = getIntent().getStringExtra("topicID");
        topLayout.init(this);
        topLayout.setTitle(R.string.topic);
        mSwipe.setColorSchemeResources(R.color.colorPrimary);
        // A pull reloads the same topic id; the spinner is stopped in closeLoading.
        mSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getTopicDetails(mTopicID);
            }
        });
        // 点击封面全屏查看
        coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the first load there is no image URL, so a tap on the cover does nothing.
                if (mDetails != null) {
                    Intent intent = new Intent(TopicDetailsActivity.this, BigImageActivity.class);
                    intent.putExtra("imageurl", mDetails.getImgurl());
                    startActivity(intent);
                }
            }
        });

        presenter = new TopicDetailsPresenter(this);
        // With no topic id there is nothing to load, so a toast is shown and the activity finishes
        // without sending a request.
        if (TextUtils.isEmpty(mTopicID)) {
            MakeToast.create(this, R.string.toast_intent_error);
            finish();
            return;
        }
        presenter.getTopicDetails(mTopicID);
    }

    @Override
    public void onRequestTopicDetailsView(TopicDetails details) {
        mDetails = details;
        Glide.with(this).load(details.getImgurl()).asBitmap()
                .placeholder(R.drawable.place_holder)
                .into(coverImage);
        titleText.setText(details.getTitle());
        contentText.setText(details.getContent());
        // The avatar is passed through GlideRoundTransform, while the cover is loaded with only a
        // placeholder.
        Glide.with(this).load(details.getAvatar()).asBitmap()
                .transform(new GlideRoundTransform(this, headImage.getId()))
                .into(headImage);
        nameText.setText(details.getNickname());
        updateOperation();
    }

    /**
     * 底部评论数、收藏、点赞的显示
     */
    private void updateOperation() {
        // Reads mDetails only, so it must not run before a load has set it; the success callbacks
        // rely on that load having happened.
        commentsCountText.setText(mDetails.getComment_num());
        collectCountText.setText(mDetails.getFavorite_num());
        thumbCountText.setText(mDetails.getPraise_num());
        collectionImage.setImageResource(mDetails.isFavorite() ? R.mipmap.collection_primary : R.mipmap.collection_gray);
        thumbImage.setImageResource(mDetails.isPraised() ? R.mipmap.thumb_primary : R.mipmap.thumb_gray);
    }

    @Override
    public void onThumbSuccess() {
        // Only the local praised flag changes; updateOperation then redraws the icon from it.
        mDetails.setPraised(true);
        updateOperation();
        MakeToast.create(this, "点赞成功");
    }

    @Override
    public void onCollectionSuccess() {
        mDetails.setFavorite(true);
        updateOperation();
        MakeToast.create(this, "收藏成功");
    }

    @Override
    public void onCancelCollectionSuccess() {
        mDetails.setFavorite(false);
        updateOperation();
        MakeToast.create(this, "取消收藏");
    }

    /**
     * Refreshes go through the same presenter call as the first load, so ending loading here also
     * ends a pull-to-refresh.
     */
    @Override
    public void closeLoading() {
        super.closeLoading();
        if (mSwipe.isRefreshing()) {
            mSwipe.setRefreshing(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as backing out of the comments screen, keeps the details already
        // shown.
        if (requestCode == REQUEST_COMMENTS && resultCode == RESULT_OK) {
            presenter.getTopicDetails(mTopicID);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView(this);
    }
}
