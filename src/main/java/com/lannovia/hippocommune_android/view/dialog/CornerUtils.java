package com.lannovia.hippocommune_android.view.dialog;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * 圆角背景
 */
public class CornerUtils {

    /**
     * @param bgColor solid colour of the background
     * @param radius  corner radius in pixels
     * @return a rectangle filled with bgColor whose four corners are rounded by radius
     */
    public static Drawable cornerDrawable(int bgColor, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(bgColor);
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
