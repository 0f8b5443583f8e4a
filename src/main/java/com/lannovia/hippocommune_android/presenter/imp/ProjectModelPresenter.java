/*
 * Fetches the models of one project by id and passes them to the view only when the list is
 * non-empty. A null or empty list leaves the view unchanged, and failures are only logged.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import com.lannovia.hippocommune_android.model.api.bean.project.ProjectModelRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IProjectModelView;

import java.util.List;

public class ProjectModelPresenter extends BasePresenter<IProjectModelView> {

    public ProjectModelPresenter(IProjectModelView iView) {
        this.attachView(iView);
    }

    public void getProjectModelList(String projectId) {
        addApiSubScribe(ServiceFactory.getProjectService().getProjectModelList(projectId),
                new ResponseSubscriber<ProjectModelRes>() {
                    @Override
                    protected void requestSuccess(ProjectModelRes response) {
                        List<ProjectModelRes.ProjectModel> models = response.getData();
                        if (models != null && models.size() > 0) {
                            attachedView.updateModelList(models);
                        }
                    }

                    @Override
                    protected void requestFail(String code, String msg) {
                        failLog("ProjectModelPresenter", "getProjectModelList", code, msg);
                    }

                    // Left empty because this request shows no loading indicator that would need
                    // closing.
                    @Override
                    protected void requestComplete() {

                    }
                });
    }


}
