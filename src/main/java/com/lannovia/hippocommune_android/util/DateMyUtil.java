/*
 * Turns a start day into the week of day strings a date picker offers, stepping a Calendar one day
 * at a time.
 */
package com.lannovia.hippocommune_android.util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 日期列表（DateDialog 的可选日期）
 */
public class DateMyUtil {

    /**
     * @param date 第一天
     * @return 从 date 起连续 7 天，格式 yyyy-MM-dd
     */
    public static List<String> get7date(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        List<String> dates = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            dates.add(format.format(calendar.getTime()));
            // Adding to DAY_OF_MONTH carries over into the next month and year, so a start near a
            // month's end still yields seven valid days.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return dates;
    }
}
