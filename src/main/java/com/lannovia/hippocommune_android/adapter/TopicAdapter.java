/*
 * Feeds a RecyclerView with topic rows in one of two layouts, chosen by the type given at
 * construction. TYPE_PUBLISHED shows the user's own topics without author info and allows deletion
 * by long press; any other type shows the author's avatar and name. onCreateViewHolder inflates
 * the layout and wraps it in the matching holder, and onBindViewHolder fills that holder from the
 * Topic at its position and wires its clicks. Tapping a row opens the details screen directly.
 * Thumb, collect and comment taps and the long press are only reported, by adapter position, to
 * the OperationListener and the IDeleteTopicView, which do the actual work.
 */
package com.lannovia.hippocommune_android.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.circle.Topic;
import com.lannovia.hippocommune_android.ui.IDeleteTopicView;
import com.lannovia.hippocommune_android.ui.imp.TopicDetailsActivity;
import com.lannovia.hippocommune_android.util.DisplayUtils;
import com.lannovia.hippocommune_android.util.GlideRoundTransform;

import java.util.List;

/**
 * 可传入类型，区分全部话题 都显示 和 只显示自己发布的话题
 */

public class TopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * All three values are returned as view types, but only TYPE_PUBLISHED changes the layout and
     * holder. TYPE_ALL and TYPE_PARTICIPATE rows therefore look and behave the same in this
     * adapter.
     */
    public static final int TYPE_ALL = 0; // 全部类型
    public static final int TYPE_PARTICIPATE = 1; // 参与过的话题，显示头像等信息
    public static final int TYPE_PUBLISHED = 2; // 自己发布的话题

    private Context mContext;
    /**
     * Fixed for the adapter's lifetime. getItemViewType returns it for every row, so one list
     * never mixes the two holder kinds.
     */
    private int mType;
    /**
     * The caller's list, held by reference. Changes to it show after the usual notify calls, and
     * the positions handed to the listeners index into it.
     */
    private List<Topic> mDataList;
    /**
     * May be null; each tap handler checks it before calling.
     */
    private TopicAdapter.OperationListener mListener;
    // 长按删除话题回调对外
    private IDeleteTopicView attachedView;

    /**
     * Nothing is copied or checked here. data must be non-null because getItemCount and
     * onBindViewHolder read it directly.
     */
    public TopicAdapter(Context context, int type, List<Topic> data, TopicAdapter.OperationListener listener) {
        this.mContext = context;
        this.mType = type;
        this.mDataList = data;
        this.mListener = listener;
    }

    // 设置删除话题事件回调接口
    public void setDeleteTopicView(IDeleteTopicView attachedView) {
        // Optional. Until it is set, long presses on published-topic rows are still consumed but
        // do nothing.
        this.attachedView = attachedView;
    }

    /**
     * viewType is ignored in favour of mType, which holds the same value because getItemViewType
     * returns it. Layout and holder class are picked by the same test, so a holder's ids always
     * match the layout it wraps.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(mType == TYPE_PUBLISHED ?
                R.layout.item_my_published_topic_list : R.layout.item_topic_list, parent, false);
        if (mType == TYPE_PUBLISHED) {
            return new TopicAdapter.MineViewHolder(view);
        } else {
            return new TopicAdapter.AllViewHolder(view);
        }
    }

    /**
     * Sizes the cover to the screen width minus 30dp, with the height at 59.85% of that width. For
     * example, on a 1080px screen where dip2px gives 90, the width is 990 and the height is
     * (int)(990 * 59.85 / 100) = 592. The height <= 0 check means a recycled holder whose cover
     * was already sized skips the work. It also leaves alone any layout that sets a positive
     * height.
     */
    private void initCoverImageSize(ImageView coverImage) {
        ViewGroup.LayoutParams params = coverImage.getLayoutParams();
        if (params.height <= 0) {
            // 宽度为屏幕宽度减去30dp，高度按59.85%的比例计算
            params.width = DisplayUtils.getScreenWidth(mContext) - DisplayUtils.dip2px(mContext, 30);
            params.height = (int) (params.width * 59.85f / 100);
            coverImage.setLayoutParams(params);
        }
    }

    /**
     * Both branches follow the same steps. The all-topics branch adds the avatar and nickname, and
     * the published branch adds long-press delete. Listeners are replaced on every bind, so a
     * recycled holder never keeps the handlers of the topic it showed before.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Topic bean = mDataList.get(position);
        if (holder instanceof TopicAdapter.AllViewHolder) {
            TopicAdapter.AllViewHolder allHolder = (TopicAdapter.AllViewHolder) holder;
            initCoverImageSize(allHolder.coverImage);
            // The decode size uses the full screen width, not the view's width, which is 30dp
            // narrower; for example, 1080px gives 1080 x 646. The image is loaded as a bitmap and
            // cached on disk after resizing (RESULT). The placeholder shows while it loads, and a
            // tenth-size thumbnail appears first.
            int screenWidth = DisplayUtils.getScreenWidth(mContext);
            Glide.with(mContext)
                    .load(bean.getImgurl())
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(R.drawable.place_holder)
                    .override(screenWidth, (int) (screenWidth * 59.85f / 100))
                    .thumbnail(0.1f)
                    .into(allHolder.coverImage);

            allHolder.titleText.setText(bean.getTitle());
            allHolder.contentText.setText(bean.getContent());
            Glide.with(mContext)
                    .load(bean.getAvatar())
                    .asBitmap()
                    .transform(new GlideRoundTransform(mContext, allHolder.headImage.getId()))
                    .into(allHolder.headImage);
            allHolder.nameText.setText(bean.getNickname());
            allHolder.dateText.setText(bean.getCtime());
            // The click count goes through a format string resource rather than being shown raw.
            allHolder.viewCount.setText(mContext.getString(R.string.text_view_count, bean.getClick()));
            allHolder.commentsCount.setText(bean.getComment_num());
            allHolder.collectionCount.setText(bean.getFavorite_num());
            allHolder.thumbCount.setText(bean.getPraise_num());
            // The icons are filled or gray according to the favorite and praised flags at bind
            // time. Nothing in this adapter flips them on tap; the listener's owner has to update
            // the Topic and rebind the row.
            allHolder.collectImage.setImageResource(bean.isFavorite() ? R.mipmap.collection_primary : R.mipmap.collection_gray);
            allHolder.thumbImage.setImageResource(bean.isPraised() ? R.mipmap.thumb_primary : R.mipmap.thumb_gray);
            allHolder.itemRelative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the bean captured at bind time. Because the listener is replaced on
                    // each bind, this is always the topic last bound to this holder.
                    Intent intent = new Intent(mContext, TopicDetailsActivity.class);
                    intent.putExtra("topicID", bean.getId());
                    mContext.startActivity(intent);
                }
            });
            // The position is read at click time with getAdapterPosition() instead of using the
            // bind-time position, so it stays correct after items are inserted or removed without
            // a rebind. It can be RecyclerView.NO_POSITION (-1) while an update is pending, and
            // the listener receives that value as it is.
            allHolder.thumbRelative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onThumbClick(holder.getAdapterPosition());
                    }
                }
            });
            allHolder.collectionRelative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onCollectionClick(holder.getAdapterPosition());
                    }
                }
            });
            allHolder.commentsRelative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onCommentsClick(holder.getAdapterPosition());
                    }
                }
            });
        } else {
            // Any holder that is not an AllViewHolder is cast to MineViewHolder. The cast holds
            // because onCreateViewHolder creates only these two kinds.
            TopicAdapter.MineViewHolder mineHolder = (TopicAdapter.MineViewHolder) holder;
            initCoverImageSize(mineHolder.coverImage);
            int screenWidth = DisplayUtils.getScreenWidth(mContext);
            Glide.with(mContext)
                    .load(bean.getImgurl())
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(R.drawable.place_holder)
                    .override(screenWidth, (int) (screenWidth * 59.85f / 100))
                    .thumbnail(0.1f)
                    .into(mineHolder.coverImage);
            mineHolder.titleText.setText(bean.getTitle());
            mineHolder.contentText.setText(bean.getContent());
            mineHolder.dateText.setText(bean.getCtime());
            mineHolder.viewCount.setText(mContext.getString(R.string.text_view_count, bean.getClick()));
            mineHolder.commentsCount.setText(bean.getComment_num());
            mineHolder.collectionCount.setText(bean.getFavorite_num());
            mineHolder.thumbCount.setText(bean.getPraise_num());
            mineHolder.collectImage.setImageResource(bean.isFavorite() ? R.mipmap.collection_primary : R.mipmap.collection_gray);
            mineHolder.thumbImage.setImageResource(bean.isPraised() ? R.mipmap.thumb_primary : R.mipmap.thumb_gray);
            mineHolder.itemRelative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, TopicDetailsActivity.class);
                    intent.putExtra("topicID", bean.getId());
                    mContext.startActivity(intent);
                }
            });
            // Returning true consumes the long press, so the row's click listener does not also
            // fire and open the details screen.
            mineHolder.itemRelative.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (attachedView != null) {
                        attachedView.showDeleteTopicPop(holder.getAdapterPosition());
                    }
                    return true;
                }
            });
            mineHolder.thumbRelative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onThumbClick(holder.getAdapterPosition());
                    }
                }
            });
            mineHolder.collectionRelative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onCollectionClick(holder.getAdapterPosition());
                    }
                }
            });
            mineHolder.commentsRelative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onCommentsClick(holder.getAdapterPosition());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mType;
    }

    /**
     * Fields are package-private so ButterKnife's binding can assign them. They are bound once in
     * the constructor and reused every time the holder is rebound.
     */
    class AllViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.relative_topic_item)
        RelativeLayout itemRelative;
        @BindView(R.id.image_head_item_topic_list)
        ImageView headImage;
        @BindView(R.id.text_name_item_topic_list)
        TextView nameText;
        @BindView(R.id.text_date_item_topic_list)
        TextView dateText;
        @BindView(R.id.image_topic_primary_item_topic_list)
        ImageView coverImage;
        @BindView(R.id.text_topic_title_item_topic_list)
        TextView titleText;
        @BindView(R.id.text_topic_content_item_topic_list)
        TextView contentText;
        @BindView(R.id.text_views_count_item_topic_list)
        TextView viewCount;
        @BindView(R.id.relative_comments_item_topic_list)
        RelativeLayout commentsRelative;
        @BindView(R.id.relative_collect_item_topic_list)
        RelativeLayout collectionRelative;
        @BindView(R.id.image_collect_icon_item_topic_list)
        ImageView collectImage;
        @BindView(R.id.relative_thumb_item_topic_list)
        RelativeLayout thumbRelative;
        @BindView(R.id.image_thumb_icon_item_topic_list)
        ImageView thumbImage;
        @BindView(R.id.text_comments_item_topic_list)
        TextView commentsCount;
        @BindView(R.id.text_collect_item_topic_list)
        TextView collectionCount;
        @BindView(R.id.text_thumb_item_topic_list)
        TextView thumbCount;

        AllViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Same as AllViewHolder without the avatar and nickname. It is only ever created over
     * item_my_published_topic_list.
     */
    class MineViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.relative_topic_item)
        RelativeLayout itemRelative;
        @BindView(R.id.text_date_item_my_published_topic_list)
        TextView dateText;
        @BindView(R.id.image_topic_primary_item_my_published_topic_list)
        ImageView coverImage;
        @BindView(R.id.text_topic_title_item_my_published_topic_list)
        TextView titleText;
        @BindView(R.id.text_topic_content_item_my_published_topic_list)
        TextView contentText;
        @BindView(R.id.text_views_count_item_my_published_topic_list)
        TextView viewCount;
        @BindView(R.id.relative_comments_item_my_published_topic_list)
        RelativeLayout commentsRelative;
        @BindView(R.id.relative_collect_item_my_published_topic_list)
        RelativeLayout collectionRelative;
        @BindView(R.id.image_collect_icon_item_my_published_topic_list)
        ImageView collectImage;
        @BindView(R.id.relative_thumb_item_my_published_topic_list)
        RelativeLayout thumbRelative;
        @BindView(R.id.image_thumb_icon_item_my_published_topic_list)
        ImageView thumbImage;
        @BindView(R.id.text_comments_item_my_published_topic_list)
        TextView commentsCount;
        @BindView(R.id.text_collect_item_my_published_topic_list)
        TextView collectionCount;
        @BindView(R.id.text_thumb_item_my_published_topic_list)
        TextView thumbCount;

        MineViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Each method receives the adapter position of the tapped row. The implementer looks up the
     * topic in the list it passed in and decides what the tap does.
     */
    public interface OperationListener {
        void onCommentsClick(int position);

        void onCollectionClick(int position);

        void onThumbClick(int position);
    }
}
