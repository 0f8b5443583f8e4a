package com.lannovia.hippocommune_android.ui;

import com.lannovia.hippocommune_android.model.api.bean.circle.Topic;

/**
 * Topic list with thumb up, collection and delete on its rows.
 */
public interface ITopicListView extends IListView<Topic>, ILoadingView {

    /**
     * A topic was deleted, so the list has to be loaded again.
     */
    void needRefresh();

    void onThumbSuccess();

    void onCollectionSuccess();

    void onCancelCollectionSuccess();
}
