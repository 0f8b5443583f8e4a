/*
 * Loads one page of projects and hands it to a list view, choosing between replacing and appending
 * the shown list by whether a paging cursor was given. The response's last id goes to the view
 * along with the data, to be used as the cursor for the next call.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.Nullable;

import com.lannovia.hippocommune_android.model.api.bean.project.ProjectListRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IListView;

import java.util.List;

public class ProjectListPresenter extends BasePresenter<IListView<ProjectListRes.ProjectBean>> {
    private static final String TAG = "ProjectListPresenter";

    public ProjectListPresenter(IListView<ProjectListRes.ProjectBean> iView) {
        this.attachView(iView);
    }

    /**
     * lastID 用作分页
     */
    public void getProjectList(@Nullable final String lastID) {
        addApiSubScribe(ServiceFactory.getProjectService().getProjectList(lastID),
                new ResponseSubscriber<ProjectListRes>() {
                    @Override
                    protected void requestSuccess(ProjectListRes response) {
                        List<ProjectListRes.ProjectBean> projectList = response.getData();
                        // A missing or empty list reaches neither view callback, though the view
                        // is still told the request ended through requestComplete.
                        if (projectList != null && projectList.size() > 0) {
                            // A null or blank cursor means the first page, so the view replaces
                            // its data. For example, lastID "  " trims to length 0 and takes the
                            // refresh branch, while a non-blank cursor appends with onUpdateData.
                            if (lastID == null || lastID.trim().length() <= 0) {
                                attachedView.onRefreshData(projectList, response.getLastid());
                            } else {
                                attachedView.onUpdateData(projectList, response.getLastid());
                            }
                        }

                    }

                    @Override
                    protected void requestComplete() {
                        attachedView.onComplete();
                    }

                    @Override
                    protected void requestFail(String code, String msg) {
                        failLog(TAG, "getProjectList", code, msg);
                    }
                });
    }
}
