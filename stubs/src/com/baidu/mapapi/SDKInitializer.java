/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi), not the SDK itself: no registry serves it,
 * and its map service and native renderer are not to be had here. Initializing only records the
 * context.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private SDKInitializer() {
    }

    public static void initialize(Context context) {
        BMapManager.setContext(context);
    }
}
