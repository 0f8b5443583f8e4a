package com.lannovia.hippocommune_android.view.TimePickerDialog.wheel;

/**
 * Wheel item click listener interface
 */
public interface OnWheelClickedListener {

    /**
     * Callback method to be invoked when current item clicked
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}
