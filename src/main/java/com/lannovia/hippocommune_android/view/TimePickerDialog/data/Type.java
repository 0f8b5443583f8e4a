package com.lannovia.hippocommune_android.view.TimePickerDialog.data;

/**
 * 时间选择器显示的滚轮
 */
public enum Type {
    /**
     * Year, month, day, hour and minute.
     */
    ALL,
    /**
     * Year, month and day.
     */
    YEAR_MONTH_DAY,
    /**
     * Hour and minute.
     */
    HOURS_MINS
}
