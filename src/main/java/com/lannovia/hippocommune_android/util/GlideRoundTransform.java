/*
 * A Glide bitmap transformation that rounds each loaded image through ImageUtils.makeRound and
 * folds the avatar resource id into its cache id.
 */
package com.lannovia.hippocommune_android.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class GlideRoundTransform extends BitmapTransformation {

    private int resId = 0;

    public GlideRoundTransform(Context context, int avatarResId) {
        super(context);
        this.resId = avatarResId;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {

        return ImageUtils.makeRound(toTransform);

    }

    @Override
    public String getId() {
        // Glide uses this string to tell transformations apart in its cache, so instances built
        // with different resource ids count as distinct.
        return getClass().getName() + resId;
    }
}
