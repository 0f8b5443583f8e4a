/*
 * Shows loaded apartment details, and gets onRefreshComplete from IRefreshView so a
 * pull-to-refresh can end.
 */
package com.lannovia.hippocommune_android.ui;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.model.api.bean.project.ProjectDetailsRes;

/**
 * 公寓详情-页面view
 */

public interface IProjectDetailsView extends IRefreshView {

    void showDetails(@NonNull ProjectDetailsRes.ProjectDetails details);

}
