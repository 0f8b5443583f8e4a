/*
 * Shows room types as a vertical RecyclerView list and reports a single pick. setData swaps in the
 * list and a fresh ModeAdapter, then wires the adapter's item click to highlight the row, pass
 * that item's id to the OnModeClick listener and dismiss. The listener is read at click time, so
 * it may be set before or after setData.
 */
package com.lannovia.hippocommune_android.view.pop;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.dispersion.ScreenRes;
import com.lannovia.hippocommune_android.ui.imp.live.adapter.ModeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 房型（整租、合租……）的下拉pop：点一项即选定，高亮该项，把它的 id 交给监听者并关闭
 */
public class ModePopup extends PopupWindow {

    private FragmentActivity mActivity;
    private RecyclerView mRecycler;
    private List<ScreenRes.DataBean.RoomTypeBean> mRoomTypeList = new ArrayList<>();
    private OnModeClick onModeClick;

    public ModePopup(FragmentActivity activity) {
        super(activity);
        mActivity = activity;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View view = LayoutInflater.from(activity).inflate(R.layout.pop_mode, null);
        mRecycler = (RecyclerView) view.findViewById(R.id.recycler_pop_mode);
        mRecycler.setLayoutManager(new LinearLayoutManager(activity));
        setContentView(view);
    }

    public void setData(List<ScreenRes.DataBean.RoomTypeBean> roomTypeList) {
        // A null list becomes an empty one, so neither the adapter nor the click handler's lookup
        // ever gets null.
        mRoomTypeList = roomTypeList != null ? roomTypeList : new ArrayList<ScreenRes.DataBean.RoomTypeBean>();
        final ModeAdapter adapter = new ModeAdapter(mActivity, mRoomTypeList);
        // The handler reads mRoomTypeList, which setData replaces together with the adapter, so
        // the clicked position always indexes the list that adapter shows.
        adapter.setOnItemClickListener(position -> {
            adapter.setChecked(position);
            if (onModeClick != null) {
                onModeClick.onConfirmClick(mRoomTypeList.get(position).getId());
            }
            // Dismisses whether or not a listener is set.
            dismiss();
        });
        mRecycler.setAdapter(adapter);
    }

    public void setOnModeClickListener(OnModeClick onModeClick) {
        this.onModeClick = onModeClick;
    }

    public interface OnModeClick {
        void onConfirmClick(String room_type);
    }
}
