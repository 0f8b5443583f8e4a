/*
 * Shows an apartment's introduction once loaded; the screen has only IView's members besides this
 * callback.
 */
package com.lannovia.hippocommune_android.ui;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.model.api.bean.project.ProjectIntroduceRes;

/**
 * 公寓介绍页
 */

public interface IProjectIntroView extends IView {

    void updateProjectIntroduce(@NonNull ProjectIntroduceRes.ProjectIntroduce projectIntroduce);
}
