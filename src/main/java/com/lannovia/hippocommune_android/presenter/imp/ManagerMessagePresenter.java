/*
 * Loads the manager message list page by page for the logged-in user, optionally filtered by
 * keyword. getMessageList sends the cached token, keyword and lastID cursor, and passes the
 * reply's lastid to the view as the cursor for the next page. A null or blank lastID marks a first
 * page, which replaces the list through onRefreshData. Any other lastID appends through
 * onUpdateData, and requestComplete ends loading through onComplete.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.Nullable;

import com.lannovia.hippocommune_android.model.api.bean.mine.ManagerMessageRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IListView;

import java.util.List;

public class ManagerMessagePresenter extends BasePresenter<IListView<ManagerMessageRes.ManagerMessage>> {

    public ManagerMessagePresenter(IListView<ManagerMessageRes.ManagerMessage> view) {
        attachView(view);
    }

    /**
     * Both arguments may be null. No request is made when checkToken rejects the token.
     */
    public void getMessageList(@Nullable final String keyword, @Nullable final String lastID){
        String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            addApiSubScribe(ServiceFactory.getMineService().getMessageList(token, keyword, lastID), new ResponseSubscriber<ManagerMessageRes>() {
                @Override
                protected void requestSuccess(ManagerMessageRes result) {
                    List<ManagerMessageRes.ManagerMessage> managerMessages = result.getData();
                    // A null data list triggers none of the list callbacks.
                    if (managerMessages!=null) {
                        if (managerMessages.size()>0) {
                            // For example, lastID null with three messages calls onRefreshData
                            // with those three and the reply's lastid, while lastID "20" with
                            // three messages calls onUpdateData instead.
                            if (lastID==null||lastID.trim().length()<=0) {
                                attachedView.onRefreshData(managerMessages,result.getLastid());
                            }else {
                                attachedView.onUpdateData(managerMessages,result.getLastid());
                            }
                        }else {
                            // On an empty result a null or blank lastID clears the list; any other
                            // lastID is treated as the end of a later page and reports no
                            // more data.
                            if (lastID==null||lastID.trim().length()<=0) {
                                // The cursor given to the view here is null, not the reply's
                                // lastid.
                                attachedView.onRefreshData(managerMessages,null);
                            }else {
                                attachedView.onNoMoreData();
                            }
                        }
                    }
                }

                @Override
                protected void requestFail(String code, String message) {
                    failLog("ManagerMessagePresenter","getMessageList",code,message);
                }

                @Override
                protected void requestComplete() {
                    attachedView.onComplete();
                }
            });

        }
    }
}
