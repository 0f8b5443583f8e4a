/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi), not the SDK itself: no registry serves it,
 * and its map service and native renderer are not to be had here. It keeps the context that
 * SDKInitializer.initialize() was given.
 */
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {

    private static Context context;

    private BMapManager() {
    }

    static void setContext(Context given) {
        context = given;
    }

    /**
     * The context given to SDKInitializer.initialize(), or null before it has run.
     */
    public static Context getContext() {
        return context;
    }
}
