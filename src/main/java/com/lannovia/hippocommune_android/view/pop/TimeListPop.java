/*
 * Lets the user pick one time from a two-column grid and confirm it. The adapter's item clicks
 * record the chosen index, and confirm looks that index up in the list shared with the adapter and
 * hands the text to the listener. Both buttons close the pop. After the caller changes the list,
 * updateView must run so that a stale index is not used.
 */
package com.lannovia.hippocommune_android.view.pop;

import android.support.annotation.StringRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.TimeListAdapter;
import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;

import java.util.List;

/**
 * 时间选择的pop：与房间选择同一布局，两列时间，点选一项后确定交给监听者；未选时只关闭
 */
public class TimeListPop extends BasePopup {

    @BindView(R.id.text_title_pop_room_list)
    TextView tvTitle;
    @BindView(R.id.recycler_pop_room_list)
    RecyclerView rcRoomList;

    /**
     * 与调用者共用的列表，调用者就地刷新后调用 updateView
     */
    private List<String> mTimeList;
    private TimeListAdapter mAdapter;
    /**
     * Index of the tapped time, or -1 while nothing has been chosen. For example, tapping the
     * third cell sets 2, and confirm then passes mTimeList.get(2).
     */
    private int mSelectPosition;
    private OnConfirmClickListener onConfirmClickListener;

    public TimeListPop(BaseActivity activity, List<String> timeList) {
        super(activity, R.layout.pop_room_list);
        mTimeList = timeList;
        mSelectPosition = -1;
        mAdapter = new TimeListAdapter(activity, timeList);
        mAdapter.setOnItemClickListener(position -> mSelectPosition = position);
        rcRoomList.setLayoutManager(new GridLayoutManager(activity, 2));
        rcRoomList.setAdapter(mAdapter);
    }

    public void setTitle(@StringRes int title) {
        tvTitle.setText(title);
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    /**
     * 列表内容变了：清除选中并重绘
     */
    public void updateView() {
        // Resets the pop's index and the adapter's highlight together, so the grid shows no choice
        // and confirm sends nothing.
        mSelectPosition = -1;
        mAdapter.setSelectItem(-1);
    }

    public void showPicker() {
        showPop();
    }

    @OnClick(R.id.image_confirm_pop_room_list)
    public void onConfirmClick() {
        // The range check also skips the listener when the list has shrunk below the chosen index.
        if (onConfirmClickListener != null && mSelectPosition >= 0 && mSelectPosition < mTimeList.size()) {
            onConfirmClickListener.onConfirmClick(mTimeList.get(mSelectPosition));
        }
        dismiss();
    }

    @OnClick(R.id.image_cancel_pop_room_list)
    public void onCancelClick() {
        dismiss();
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(String time);
    }
}
