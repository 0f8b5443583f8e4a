package com.lannovia.hippocommune_android.ui;

import com.lannovia.hippocommune_android.model.api.bean.circle.MyActivityDetails;

/**
 * Details of an activity the user signed up for.
 */
public interface IMyActivityDetailsView extends ILoadingView {

    void onRequestActivityDetailsView(MyActivityDetails details);
}
