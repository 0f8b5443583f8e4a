/*
 * Shows the rooms in a two-column grid and hands the picked room to the listener on confirm. The
 * adapter's item click only records the position in mSelectPosition, and the confirm button turns
 * that position into a room from mRoomList and then dismisses. Cancel dismisses without calling
 * the listener.
 */
package com.lannovia.hippocommune_android.view.pop;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.PopRoomListAdapter;
import com.lannovia.hippocommune_android.model.api.bean.model.GetModelMessageRes;
import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;

import java.util.ArrayList;

/**
 * 房间选择的pop：两列房间号，点选一间后确定交给监听者；未选时交出 null
 */
public class RoomListPop extends BasePopup {

    @BindView(R.id.text_title_pop_room_list)
    TextView tvTitle;
    @BindView(R.id.recycler_pop_room_list)
    RecyclerView rcRoomList;

    /**
     * 与调用者共用的列表，调用者就地刷新后调用 updateView
     */
    private ArrayList<GetModelMessageRes.RoomMessage> mRoomList;
    private PopRoomListAdapter mAdapter;
    /**
     * A value of -1 means no room is picked. It is set by the adapter's item click and reset by
     * updateView.
     */
    private int mSelectPosition;
    private OnConfirmClickListener onConfirmClickListener;

    public RoomListPop(BaseActivity activity, ArrayList<GetModelMessageRes.RoomMessage> roomList) {
        super(activity, R.layout.pop_room_list);
        mRoomList = roomList;
        mSelectPosition = -1;
        mAdapter = new PopRoomListAdapter(activity, roomList);
        mAdapter.setOnItemClickListener(pos -> mSelectPosition = pos);
        // rcRoomList is used right after the super call, so the BasePopup constructor must already
        // have bound the views.
        rcRoomList.setLayoutManager(new GridLayoutManager(activity, 2));
        rcRoomList.setAdapter(mAdapter);
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    /**
     * 列表内容变了：清除选中并重绘
     */
    public void updateView() {
        mSelectPosition = -1;
        mAdapter.setSelectItem(-1);
    }

    public void showPicker() {
        showPop();
    }

    @OnClick(R.id.image_confirm_pop_room_list)
    public void onConfirmClick() {
        if (onConfirmClickListener != null) {
            // The range check also covers a position left over after the shared list shrank.
            // Example: with 3 rooms, an mSelectPosition of 5 gives the listener null, and -1 does
            // the same.
            GetModelMessageRes.RoomMessage room = mSelectPosition >= 0 && mSelectPosition < mRoomList.size()
                    ? mRoomList.get(mSelectPosition) : null;
            onConfirmClickListener.onConfirmClick(room);
        }
        // Dismisses whether or not a listener is set.
        dismiss();
    }

    @OnClick(R.id.image_cancel_pop_room_list)
    public void onCancelClick() {
        dismiss();
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(@Nullable GetModelMessageRes.RoomMessage room);
    }
}
