/*
 * Shows topic details and reports successful thumb-up, collection and cancelled collection.
 */
package com.lannovia.hippocommune_android.ui;

import com.lannovia.hippocommune_android.model.api.bean.circle.TopicDetails;

public interface ITopicDetailsView extends ILoadingView {

    void onRequestTopicDetailsView(TopicDetails details);

    void onThumbSuccess();

    void onCollectionSuccess();

    void onCancelCollectionSuccess();
}
