/*
 * Shared constants for the time wheels: a two-digit zero-padded number format plus hour, minute,
 * month and day bounds and default year values.
 */
package com.lannovia.hippocommune_android.view.TimePickerDialog.utils;

/**
 * 时间滚轮所需要的常量
 */
public class PickerContants {
    /**
     * Pads single digits with a zero, so String.format(FORMAT, 7) gives "07" while 12 stays "12".
     */
    public final static String FORMAT = "%02d";
    public final static int YEAR_COUNT = 50;
    public final static int MAX_HOUR = 23;
    public final static int MIN_HOUR = 0;
    public final static int MAX_MINUTE = 59;
    public final static int MIN_MINUTE = 0;
    public final static int MAX_MONTH = 12;
    public final static int MIN_MONTH = 1;
    public final static int MIN_DAY = 1;
    public final static int DEFAULT_MIN_YEAR = 2015;
}
