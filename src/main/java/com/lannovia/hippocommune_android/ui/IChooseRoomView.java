/*
 * Loading view for choosing a room. It is fed three non-null lists, one each for projects, models
 * and rooms, and each list comes through its own callback, so any one can be updated without the
 * others.
 */
package com.lannovia.hippocommune_android.ui;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.model.api.bean.function.SimpleModelListRes;
import com.lannovia.hippocommune_android.model.api.bean.function.SimpleProjectListRes;
import com.lannovia.hippocommune_android.model.api.bean.function.SimpleRoom;

import java.util.List;

public interface IChooseRoomView extends ILoadingView {

    void onUpdateProjectList(@NonNull List<SimpleProjectListRes.SimpleProject> projectList);

    void onUpdateModelList(@NonNull List<SimpleModelListRes.SimpleModel> modelList);

    void onUpdateRoomList(@NonNull List<SimpleRoom> roomList);
}
