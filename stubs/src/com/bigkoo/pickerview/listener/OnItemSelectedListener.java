/*
 * Stand-in for the Android-PickerView library (com.bigkoo.pickerview), not the library itself:
 * told the index of the newly selected WheelView item.
 */
package com.bigkoo.pickerview.listener;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
