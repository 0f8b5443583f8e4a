/*
 * Takes a room type's display data, its room list and its sign type through three separate
 * callbacks, plus onRefreshComplete from IRefreshView.
 */
package com.lannovia.hippocommune_android.ui;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.model.api.bean.model.GetModelDisplayRes;
import com.lannovia.hippocommune_android.model.api.bean.model.GetModelMessageRes;
import com.lannovia.hippocommune_android.model.api.bean.model.GetModelPostSign;

import java.util.List;

/**
 * 房型详情页view
 */

public interface IModelDetailsView extends IRefreshView {

    /**
     * The display data and room list come in separate calls, so the page must handle either one
     * arriving first.
     */
    void onUpdateModelDisplayData(@NonNull GetModelDisplayRes.ModelDisplay modelDisplay);

    void onUpdateRoomList(@NonNull List<GetModelMessageRes.RoomMessage> roomList);

    void onUpdataSignType(@NonNull GetModelPostSign.DataBean bean);
}
