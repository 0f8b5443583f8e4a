/*
 * Callbacks for an activity details screen: the loaded details, and the results of sign-up,
 * collecting, uncollecting and thumbs-up.
 */
package com.lannovia.hippocommune_android.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.model.api.bean.circle.ActivityDetails;

public interface IActivityDetailsView extends ILoadingView {

    void onRequestActivityDetailsView(ActivityDetails bean);

    void onSignUpSuccess(@NonNull String activityId, Bundle bundle);

    void onCollectionSuccess();

    void onCancelCollectionSuccess();

    void onThumbSuccess();
}
