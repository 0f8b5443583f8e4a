/*
 * Loads the details of one project by ID and shows them in IProjectDetailsView. No token is read,
 * so the request carries only the project ID.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import com.lannovia.hippocommune_android.model.api.bean.project.ProjectDetailsRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IProjectDetailsView;

public class ProjectDetailsPresenter extends BasePresenter<IProjectDetailsView> {

    public ProjectDetailsPresenter(IProjectDetailsView view) {
        this.attachView(view);
    }

    public void getProjectDetails(String projectId) {
        addApiSubScribe(ServiceFactory.getProjectService().getProjectDetails(projectId),
                new ResponseSubscriber<ProjectDetailsRes>() {
                    @Override
                    protected void requestSuccess(ProjectDetailsRes projectDetailsRes) {
                        // A null details payload skips showDetails, and failures are only logged.
                        // The refresh indicator is ended in requestComplete whether or not details
                        // were shown.
                        ProjectDetailsRes.ProjectDetails projectDetails = projectDetailsRes.getData();
                        if (null != projectDetails) {
                            attachedView.showDetails(projectDetails);
                        }
                    }

                    @Override
                    protected void requestFail(String code, String msg) {
                        failLog("ProjectDetailsPresenter", "getProjectDetails", code, msg);
                    }

                    @Override
                    protected void requestComplete() {
                        attachedView.onRefreshComplete();
                    }
                });
    }
}
