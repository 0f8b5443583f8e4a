/*
 * Drop-down single-choice list of order categories shown under an anchor view. The titles are
 * resolved once from TITLES, and position 0 is checked at build time. Tapping a row stores its
 * position and reports the index and title without closing the pop. showPicker shows the list
 * under the anchor, asks the activity to show its background, and notifies the listener. Every
 * dismissal runs the dismiss listener, which hides that background and notifies again.
 */
package com.lannovia.hippocommune_android.view.pop;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.ui.imp.LiveOrderActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 生活订单分类的下拉pop：挂在标题栏下，列出七类订单，顺序与 LiveOrderActivity 的 fragment 列表一致
 * （早餐、超市、水果、夜宵、洗衣、保洁、维修）；点选一类时通知监听者，显示和关闭时也通知，以便转动箭头
 */
public class LiveOrderPop extends PopupWindow {

    /**
     * Listeners receive the position in this array, so any reordering changes which index means
     * which category wherever that index is used.
     */
    private static final int[] TITLES = {
            R.string.function_text_breakfast,
            R.string.function_text_market,
            R.string.function_text_fruit,
            R.string.function_text_midnight,
            R.string.function_text_wash,
            R.string.function_text_clean,
            R.string.function_text_fix
    };

    private LiveOrderActivity mAttachActivity;
    private RelativeLayout mAnchor;
    private List<String> mTitleList;
    /**
     * Starts at 0 and is checked when the list is built, so the first category is the default
     * selection.
     */
    private int mSelectPosition = 0;
    private OnOperationChangedListener onOperationChangedListener;

    public LiveOrderPop(LiveOrderActivity activity, RelativeLayout anchor) {
        super(activity);
        mAttachActivity = activity;
        mAnchor = anchor;
        mTitleList = new ArrayList<>();
        for (int title : TITLES) {
            mTitleList.add(activity.getString(title));
        }

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View view = LayoutInflater.from(activity).inflate(R.layout.pop_live_order, null);
        ListView listView = (ListView) view.findViewById(R.id.list_pop_live_order);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // This row layout shows the activated state, which together with CHOICE_MODE_SINGLE
        // highlights the checked row.
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_activated_1, mTitleList));
        listView.setItemChecked(mSelectPosition, true);
        listView.setOnItemClickListener((parent, itemView, position, id) -> {
            // Selecting does not dismiss; closing is left to the listener, an outside tap or back.
            mSelectPosition = position;
            if (onOperationChangedListener != null) {
                onOperationChangedListener.onSelectItemChanged(position, mTitleList.get(position));
            }
        });
        setContentView(view);

        // Registered once here, so every way of closing the pop restores the background and
        // notifies the listener.
        setOnDismissListener(() -> {
            mAttachActivity.hideBackground();
            if (onOperationChangedListener != null) {
                onOperationChangedListener.onDismissPickerListener();
            }
        });
    }

    public void setOnOperationChangedListener(OnOperationChangedListener onOperationChangedListener) {
        this.onOperationChangedListener = onOperationChangedListener;
    }

    public void showPicker() {
        showAsDropDown(mAnchor);
        // Pairs with hideBackground in the dismiss listener, so the background is shown exactly
        // while the pop is up.
        mAttachActivity.showBackground();
        if (onOperationChangedListener != null) {
            onOperationChangedListener.onShowPickerListener();
        }
    }

    public int getSelectPosition() {
        return mSelectPosition;
    }

    public String getSelectTitle() {
        // Always a valid index, since positions come from the same list the adapter shows.
        return mTitleList.get(mSelectPosition);
    }

    public interface OnOperationChangedListener {
        void onSelectItemChanged(int index, String title);

        void onShowPickerListener();

        void onDismissPickerListener();
    }
}
