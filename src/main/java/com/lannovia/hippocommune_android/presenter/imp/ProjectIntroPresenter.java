/*
 * Loads a project's introduction by project ID, without a token, and passes it to
 * IProjectIntroView.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import com.lannovia.hippocommune_android.model.api.bean.project.ProjectIntroduceRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IProjectIntroView;

public class ProjectIntroPresenter extends BasePresenter<IProjectIntroView> {

    public ProjectIntroPresenter(IProjectIntroView view) {
        this.attachView(view);
    }

    /**
     * 获取项目的简介
     */
    public void getProjectIntroduce(String projectId) {
        addApiSubScribe(ServiceFactory.getProjectService().getProjectIntroduce(projectId),
                new ResponseSubscriber<ProjectIntroduceRes>() {
                    @Override
                    protected void requestSuccess(ProjectIntroduceRes introduceRes) {
                        // Only a non-null introduction reaches the view. A null payload or a
                        // failed request leaves the view unchanged, because requestComplete is
                        // empty and failures are only logged.
                        ProjectIntroduceRes.ProjectIntroduce introduce = introduceRes.getData();
                        if (introduce != null) {
                            attachedView.updateProjectIntroduce(introduce);
                        }
                    }

                    @Override
                    protected void requestFail(String code, String msg) {
                        failLog("ProjectIntroPresenter", "getProjectIntroduce", code, msg);
                    }

                    @Override
                    protected void requestComplete() {

                    }
                });
    }
}
