/*
 * Stand-in for the banner library (com.youth.banner, 1.4 API), not the library itself:
 * the page animations a Banner can be given.
 */
package com.youth.banner;

import android.support.v4.view.ViewPager;

import com.youth.banner.transformer.ZoomOutSlideTransformer;

public class Transformer {
    public static Class<? extends ViewPager.PageTransformer> ZoomOutSlide = ZoomOutSlideTransformer.class;
}
