/*
 * Loading view for leaving feedback, given the non-null feedback types and told when a message is
 * sent.
 */
package com.lannovia.hippocommune_android.ui;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.model.api.bean.mine.FeedBackHomeInfo;

public interface IFunctionLeaveMessageView extends ILoadingView {

    void initType(@NonNull FeedBackHomeInfo.DataBean content);

    void commitSuccess();
}
