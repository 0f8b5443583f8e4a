package com.lannovia.hippocommune_android.ui;

import com.lannovia.hippocommune_android.model.api.bean.mine.FeedBackListInfo;

/**
 * One feedback entry with its replies.
 */
public interface IFeedBackDetailsView extends ILoadingView {

    void getDetails(FeedBackListInfo.DataBean.CommentBean details);
}
