/*
 * Callback receiving a WheelView together with its old and new values.
 */
package com.lannovia.hippocommune_android.view.TimePickerDialog.wheel;

public interface OnWheelChangedListener {

	void onChanged(WheelView wheel, int oldValue, int newValue);
}
