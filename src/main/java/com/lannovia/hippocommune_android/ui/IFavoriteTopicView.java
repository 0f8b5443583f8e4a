/*
 * Topic list with loading that also reports thumbs-up, collection and uncollection successes.
 */
package com.lannovia.hippocommune_android.ui;

import com.lannovia.hippocommune_android.model.api.bean.circle.Topic;

public interface IFavoriteTopicView extends IListView<Topic>, ILoadingView {

    void onThumbSuccess();

    void onCollectionSuccess();

    void onCancelCollectionSuccess();
}
