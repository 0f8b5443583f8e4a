/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi), not the SDK itself: no registry serves it,
 * and its map service and native renderer are not to be had here. Makes marker images from
 * bitmaps.
 */
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        return new BitmapDescriptor(bitmap.copy(bitmap.getConfig(), false));
    }
}
