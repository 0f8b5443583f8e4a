/*
 * Feeds the home page's apartment section; extends no other view, so it has no loading callbacks.
 */
package com.lannovia.hippocommune_android.ui;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.model.bean.Project;

import java.util.List;

/**
 * 首页-官方公寓
 */

public interface IRecommendApartmentView {

    void onUpdateProjectList(@NonNull List<Project> projectList);

    /**
     * The full project list and the recommended list come in separate calls.
     */
    void onUpdateRecommendProject(@NonNull List<Project> recommendList);
}
