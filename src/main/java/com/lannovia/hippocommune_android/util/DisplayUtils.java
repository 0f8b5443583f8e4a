package com.lannovia.hippocommune_android.util;

import android.content.Context;

/**
 * Screen sizes and dp to pixel conversion.
 */
public class DisplayUtils {

    /**
     * @return the dp value in pixels, unrounded
     */
    public static float convertPixel(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * @return the dp value in whole pixels
     */
    public static int dip2px(Context context, float dp) {
        return (int) (convertPixel(context, dp) + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
