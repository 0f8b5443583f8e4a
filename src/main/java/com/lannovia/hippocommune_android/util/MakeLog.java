package com.lannovia.hippocommune_android.util;

import android.util.Log;

/**
 * Writes log lines as "method | event | message".
 */
public class MakeLog {

    /**
     * @param priority one of android.util.Log's priorities (Log.VERBOSE ... Log.ERROR)
     */
    public static void create(int priority, String tag, String method, String event, String message) {
        Log.println(priority, tag, method + " | " + event + " | " + message);
    }

    public static void createError(String tag, String method, String event, String message, Throwable throwable) {
        Log.e(tag, method + " | " + event + " | " + message, throwable);
    }
}
