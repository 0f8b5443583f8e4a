/*
 * A TextureView that keeps a given width-to-height ratio by shrinking one measured side to fit the
 * space its parent offers; with no ratio set, it takes the full offered size.
 */
package com.lannovia.hippocommune_android.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;

/**
 * TextureView 自动调整尺寸，以简单预览相机输入值
 * <p>
 * 功能：
 * --  设置相机比例
 */
public class AutoFitTextureView extends TextureView {

    // 自定义View的宽高比例
    private int mRatioWidth = 0;
    /**
     * When both fields are zero no ratio is set, and a zero on either side also makes onMeasure
     * fall back to the offered size.
     */
    private int mRatioHeight = 0;

    public AutoFitTextureView(Context context) {
        this(context, null);
    }

    public AutoFitTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoFitTextureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 设置相机的长宽比
     *
     * @param width  相机宽
     * @param height 相机高
     */
    public void setAspectRatio(int width, int height) {
        // Zero passes this check on purpose, because a zero side switches the ratio off.
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Size cannot be negative.");
        }
        mRatioWidth = width;
        mRatioHeight = height;
        // Asks for a new layout so onMeasure runs again with the new ratio.
        requestLayout();
    }

    /**
     * 测量View尺寸方法
     *
     * @param widthMeasureSpec  宽
     * @param heightMeasureSpec 高
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent measurement is replaced below; getSize takes the offered size and ignores the
        // measure mode.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        if (0 == mRatioWidth || 0 == mRatioHeight) {
            // 未设置比例时使用测量所得宽高
            setMeasuredDimension(width, height);
        } else {
            // 校准长宽比例
            if (width < height * mRatioWidth / mRatioHeight) {
                // Width limits here: with ratio 4:3 and 1080 by 1920 offered, 1920*4/3 = 2560
                // exceeds 1080, so the view measures 1080 by 1080*3/4 = 810, and integer division
                // drops any remainder.
                setMeasuredDimension(width, width * mRatioHeight / mRatioWidth);
            } else {
                // Height limits here: with ratio 4:3 and 1920 by 1080 offered, 1080*4/3 = 1440 is
                // not above 1920, so the view measures 1440 by 1080.
                setMeasuredDimension(height * mRatioWidth / mRatioHeight, height);
            }
        }
    }
}
