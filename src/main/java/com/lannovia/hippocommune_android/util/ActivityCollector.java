package com.lannovia.hippocommune_android.util;

import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's running screens in the order they were created (BaseActivity adds itself in
 * onCreate and removes itself in onDestroy).
 */
public class ActivityCollector {
    private static final List<BaseActivity> activities = new ArrayList<>();

    public static void addActivity(BaseActivity activity) {
        activities.add(activity);
    }

    public static void removeActivity(BaseActivity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every screen opened after the given one; the given screen stays. Nothing is
     * finished when it isn't running.
     */
    public static void removeUntil(BaseActivity activity) {
        int index = activities.indexOf(activity);
        if (index < 0) {
            return;
        }
        for (BaseActivity later : new ArrayList<>(activities.subList(index + 1, activities.size()))) {
            if (!later.isFinishing()) {
                later.finish();
            }
        }
    }

    /**
     * @return true while some screen of the app is running
     */
    public static boolean hasActivity() {
        return !activities.isEmpty();
    }
}
