/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi), not the SDK itself: no registry serves it,
 * and its map service and native renderer are not to be had here. A marker image; it keeps its own
 * copy of the bitmap, since callers may recycle theirs right after handing it over.
 */
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public class BitmapDescriptor {

    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
