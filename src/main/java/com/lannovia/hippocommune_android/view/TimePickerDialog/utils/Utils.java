/*
 * Static helpers for the time picker: one compares a WheelCalendar's leading fields with given
 * numbers, the other hides a set of views.
 */
package com.lannovia.hippocommune_android.view.TimePickerDialog.utils;

import android.view.View;

import com.lannovia.hippocommune_android.view.TimePickerDialog.data.WheelCalendar;

public class Utils {
    /**
     * 判断时间是否相等，页面是否需要更新
     */
    public static boolean isTimeEquals(WheelCalendar calendar, int... args) {
        // Only as many fields as there are args are compared, in year, month, day, hour order;
        // e.g. (c, 2020, 5) is true when c.year is 2020 and c.month is 5, whatever c.day holds.
        switch (args.length) {
            case 1:
                return !(calendar.year != args[0]);
            case 2:
                return !(calendar.year != args[0] || calendar.month != args[1]);
            case 3:
                return !(calendar.year != args[0] || calendar.month != args[1] || calendar.day != args[2]);
            case 4:
                return !(calendar.year != args[0] || calendar.month != args[1] || calendar.day != args[2] || calendar.hour != args[3]);
        }
        // Reached with zero args or more than four, which never count as equal.
        return false;
    }

    /**
     * 隐藏View
     */
    public static void hideViews(View... views) {
        for (int i = 0; i < views.length; i++)
            views[i].setVisibility(View.GONE);
    }
}
