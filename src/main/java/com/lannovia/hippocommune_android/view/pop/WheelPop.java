/*
 * Shows a single non-cyclic wheel over a list of strings. The wheel's selection callback keeps the
 * current index, and confirm looks that index up in the same list, hands the text to the listener
 * and closes the pop. Cancel closes the pop without calling the listener.
 */
package com.lannovia.hippocommune_android.view.pop;

import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;

import java.util.List;

/**
 * 单列滚轮的pop：滚动选择一项，确定时把选中的文字交给监听者；列表为空时交出 null
 */
public class WheelPop extends BasePopup {

    @BindView(R.id.text_title_wheel_single)
    TextView titleText;
    @BindView(R.id.wheel)
    WheelView wheel;

    private List<String> mDataList;
    /**
     * 滚轮当前停在的项，初始为第一项
     */
    private int mCurrentItem;
    private OnConfirmClickListener onConfirmClickListener;

    public WheelPop(BaseActivity activity, List<String> dataList) {
        super(activity, R.layout.pop_wheel_single);
        mDataList = dataList;
        wheel.setAdapter(new ArrayWheelAdapter<>(dataList));
        wheel.setCyclic(false);
        // The wheel starts at the first item to match mCurrentItem's default of 0, so the index
        // read on confirm agrees with what is shown before any selection is reported.
        wheel.setCurrentItem(0);
        wheel.setOnItemSelectedListener(index -> mCurrentItem = index);
    }

    public void setTitle(@StringRes int title) {
        titleText.setText(title);
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    public void showPicker() {
        showPop();
    }

    /**
     * Index the wheel last reported, or 0 until the wheel reports a selection.
     */
    public int getCurrentItem() {
        return mCurrentItem;
    }

    @OnClick(R.id.image_confirm_wheel_single)
    public void onConfirmClick() {
        if (onConfirmClickListener != null) {
            // With an empty list, index 0 fails the size check, so the listener receives null
            // instead of an out-of-range get.
            String selected = mCurrentItem < mDataList.size() ? mDataList.get(mCurrentItem) : null;
            onConfirmClickListener.onConfirmClick(selected);
        }
        dismiss();
    }

    @OnClick(R.id.image_cancel_wheel_single)
    public void onCancelClick() {
        dismiss();
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(@Nullable String selected);
    }
}
