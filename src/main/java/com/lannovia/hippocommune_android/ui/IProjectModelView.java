/*
 * Shows an apartment's list of room types, which the callback gets as a non-null list once loaded.
 */
package com.lannovia.hippocommune_android.ui;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.model.api.bean.project.ProjectModelRes;

import java.util.List;

/**
 * 公寓房型页面
 */

public interface IProjectModelView extends IView {

    void updateModelList(@NonNull List<ProjectModelRes.ProjectModel> datas);
}
