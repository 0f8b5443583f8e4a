/*
 * Draws a source bitmap's central square into a new square bitmap through a circular mask, using a
 * shader instead of copying pixels.
 */
package com.lannovia.hippocommune_android.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

/**
 * 位图变形（GlideRoundTransform、GlideCutTool 用）
 */
public class ImageUtils {

    /**
     * 取位图中央的正方形，裁成圆形
     *
     * @param source 原图
     * @return 新的圆形位图，边长为原图较短的一边，圆外透明
     */
    public static Bitmap makeRound(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        // Shifts the shader so the central square lands at the origin. For example, a 400x300
        // source gives size 300 and an offset of (-50, 0).
        matrix.setTranslate(-(source.getWidth() - size) / 2f, -(source.getHeight() - size) / 2f);
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        float radius = size / 2f;
        // A circle of radius size/2 centred in the result touches all four edges, and the new
        // bitmap's untouched corners stay transparent.
        new Canvas(result).drawCircle(radius, radius, radius, paint);
        return result;
    }
}
