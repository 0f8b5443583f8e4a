/*
 * Stand-in for the UMeng share SDK (com.umeng.socialize), not the SDK itself: no registry serves
 * it, and third-party sign-in and sharing (QQ, WeChat, Weibo) are not to be had here.
 * An image for a share, kept as the resource id it was made from.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final int resId;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }
}
