/*
 * Stand-in for the Shadow SDK (com.ego.shadow), not the SDK itself: no registry serves it, and
 * the remote switch service it talks to is not to be had here. init() records what it is given
 * and starts nothing.
 */
package com.ego.shadow;

import android.content.Context;

public class Shadow {

    private static String appId;
    private static Class<?> mainClass;

    private Shadow() {
    }

    public static void init(Context context, String appId, Class<?> mainClass) {
        Shadow.appId = appId;
        Shadow.mainClass = mainClass;
    }
}
