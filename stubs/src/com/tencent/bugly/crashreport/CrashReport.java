/*
 * Stand-in for Tencent Bugly's crash reporting (com.tencent.bugly.crashreport), not the library itself.
 * The served SDK sends its reports to its own server, which can't be had here: offline, its upload thread
 * fails and its crash handler then ends the process. This stand-in keeps what it is given and reports
 * nothing; crashes go to the platform's own handler.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    private static String appId;
    private static boolean debug;

    private CrashReport() {
    }

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        CrashReport.appId = appId;
        CrashReport.debug = isDebug;
    }
}
