/*
 * Tells the rating page that its rating was submitted.
 */
package com.lannovia.hippocommune_android.ui;

/**
 * 评价-页面view
 */

public interface IRatingView extends ILoadingView {

    void onRatingSuccess();

}
