/*
 * Callback interface that receives the TimePickerDialog and a time passed as a long.
 */
package com.lannovia.hippocommune_android.view.TimePickerDialog.listener;

import com.lannovia.hippocommune_android.view.TimePickerDialog.TimePickerDialog;

/**
 * 时间选择器确定事件回调对象
 */
public interface OnDateSetListener {

  void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
