package com.lannovia.hippocommune_android.manager;

import com.lannovia.hippocommune_android.util.ActivityCollector;

/**
 * Tells whether the app is running, from the screens that ActivityCollector keeps.
 */
public class TTActivityManager {
    private static final TTActivityManager instance = new TTActivityManager();

    private TTActivityManager() {
    }

    public static TTActivityManager getInstance() {
        return instance;
    }

    public boolean isAppRunning() {
        return ActivityCollector.hasActivity();
    }
}
