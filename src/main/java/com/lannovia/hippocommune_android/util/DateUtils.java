package com.lannovia.hippocommune_android.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times as the server and the file names use them.
 */
public class DateUtils {

    /**
     * @return the current time in milliseconds, as text
     */
    public static String getCurrentMillis() {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * @return the current time as yyyyMMddHHmmss, for file names
     */
    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
    }

    /**
     * Formats a time stamp of the server (seconds since 1970, as text) with the pattern.
     *
     * @return the formatted time, or the text itself when it is no time stamp
     */
    public static String stringToTime(String pattern, String seconds) {
        try {
            long time = Long.parseLong(seconds.trim()) * 1000L;
            return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
        } catch (NumberFormatException | NullPointerException e) {
            return seconds;
        }
    }
}
