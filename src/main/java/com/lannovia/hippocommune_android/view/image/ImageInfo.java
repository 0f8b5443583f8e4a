/*
 * Holds two window rectangles, fixed at construction, which getImageViewInfo builds and animFrom
 * and animTo read.
 */
package com.lannovia.hippocommune_android.view.image;

import android.graphics.RectF;

/**
 * 图片在窗口中的位置：ImageView的边框和其中图片实际显示的区域（窗口坐标），用于放大和还原动画
 */
public class ImageInfo {

    /**
     * ImageView的边框
     */
    final RectF viewRect;

    /**
     * 图片显示区域；没有图片时等于边框
     */
    final RectF imageRect;

    ImageInfo(RectF viewRect, RectF imageRect) {
        this.viewRect = viewRect;
        this.imageRect = imageRect;
    }
}
