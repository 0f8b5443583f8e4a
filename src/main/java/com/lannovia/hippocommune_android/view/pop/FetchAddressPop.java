/*
 * Reuses the single-wheel layout to pick one fetch address by room number. The constructor fills
 * the wheel with each address's room number in list order, so a wheel index equals a list index.
 * The wheel's callback keeps the latest index in mCurrentItem. Confirm maps that index back to the
 * address, hands it to the listener, and dismisses; cancel only dismisses.
 */
package com.lannovia.hippocommune_android.view.pop;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.goods.FetchAddress;
import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 取货地址的pop：与单列滚轮同一布局，滚轮上是各地址的房间号，确定时把选中的地址交给监听者；列表为空时交出 null
 */
public class FetchAddressPop extends BasePopup {

    private List<FetchAddress> mAddressList;
    /**
     * Starts at 0 to match setCurrentItem(0), so confirming without scrolling picks the first
     * address.
     */
    private int mCurrentItem;
    private OnConfirmClickListener onConfirmClickListener;

    public FetchAddressPop(BaseActivity activity, List<FetchAddress> addressList) {
        super(activity, R.layout.pop_wheel_single);
        mAddressList = addressList;

        View view = getContentView();
        TextView titleText = (TextView) view.findViewById(R.id.text_title_wheel_single);
        titleText.setText(R.string.hint_address_is_empty);

        List<String> roomNumList = new ArrayList<>();
        // addressList must be non-null here; an empty list gives an empty wheel.
        for (FetchAddress address : addressList) {
            roomNumList.add(address.getRoom_num());
        }
        WheelView wheel = (WheelView) view.findViewById(R.id.wheel);
        wheel.setAdapter(new ArrayWheelAdapter<>(roomNumList));
        wheel.setCyclic(false);
        wheel.setCurrentItem(0);
        wheel.setOnItemSelectedListener(index -> mCurrentItem = index);

        view.findViewById(R.id.image_confirm_wheel_single).setOnClickListener(v -> onConfirmClick());
        view.findViewById(R.id.image_cancel_wheel_single).setOnClickListener(v -> dismiss());
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    public void showPicker() {
        showPop();
    }

    private void onConfirmClick() {
        if (onConfirmClickListener != null) {
            // With an empty list, index 0 is not below size 0, so null is passed.
            FetchAddress selected = mCurrentItem < mAddressList.size() ? mAddressList.get(mCurrentItem) : null;
            onConfirmClickListener.onConfirmClick(selected);
        }
        // Dismisses whether or not a listener is set.
        dismiss();
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(@Nullable FetchAddress address);
    }
}
