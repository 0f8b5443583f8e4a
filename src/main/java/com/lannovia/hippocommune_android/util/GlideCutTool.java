/*
 * Circle-crop transformation for Glide that adds nothing of its own; it only fixes
 * GlideRoundTransform's second argument at 0.
 */
package com.lannovia.hippocommune_android.util;

import android.content.Context;

/**
 * Glide 变形：把头像裁成圆形（与 GlideRoundTransform 同一做法，见 ImageUtils.makeRound）
 */
public class GlideCutTool extends GlideRoundTransform {

    public GlideCutTool(Context context) {
        super(context, 0);
    }
}
