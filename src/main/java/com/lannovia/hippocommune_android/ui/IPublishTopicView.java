package com.lannovia.hippocommune_android.ui;

import android.support.annotation.NonNull;

import java.util.Map;

/**
 * 发表话题-页面view
 */

public interface IPublishTopicView extends ILoadingView {

    void onPublishTopicSuccess();

    /**
     * The topic's title and content as passed to the upload, with a map from each image's key to
     * the key it was stored under.
     */
    void onUpdateContentImageSuccess(@NonNull String title, @NonNull String content,
            @NonNull Map<String, String> map);
}
