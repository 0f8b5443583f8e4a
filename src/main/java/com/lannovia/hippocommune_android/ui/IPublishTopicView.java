package com.lannovia.hippocommune_android.ui;

import android.support.annotation.NonNull;

import java.util.Map;

/**
 * 发表话题-页面view
 */

public interface IPublishTopicView extends ILoadingView {

    void onPublishTopicSuccess();

    /**
     * Original local path with uploaded url, so the view can match each upload to its image.
     */
    void onUpdateContentImageSuccess(@NonNull String originPath, @NonNull String url, @NonNull Map<String, String> map);
}
