/*
 * Loads a remote picture into an ImageView through Glide, first centre-cropping it and then
 * rounding the chosen corners. The radius is given in dp and turned into pixels once, before the
 * transformation is built, so RoundCornerTransform works in pixels only. The transformation rounds
 * corners by painting the whole bitmap as a rounded rectangle. It then repaints a square over each
 * corner that must stay square.
 */
package com.lannovia.hippocommune_android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * 用 Glide 加载圆角图片
 */
public class ImageManage {

    /**
     * 加载网络图片，居中裁剪后切圆角；四个布尔值为 true 的角保持直角
     *
     * @param radius            圆角半径（dp）
     * @param exceptLeftTop     左上角不切圆角
     * @param exceptRightTop    右上角不切圆角
     * @param exceptLeftBottom  左下角不切圆角
     * @param exceptRightBottom 右下角不切圆角
     * @param url               图片地址
     * @param imageView         显示图片的 ImageView
     */
    public static void loadRoundImage(Context context, int radius, boolean exceptLeftTop, boolean exceptRightTop,
                                      boolean exceptLeftBottom, boolean exceptRightBottom, String url,
                                      ImageView imageView) {
        // CenterCrop runs first, so the corners are cut from the already cropped picture. For
        // radius 8 on a density-3 screen, dip2px gives (8*3 + 0.5) truncated, which is 24 px.
        Glide.with(context)
                .load(url)
                .transform(new CenterCrop(context), new RoundCornerTransform(context,
                        DisplayUtils.dip2px(context, radius),
                        exceptLeftTop, exceptRightTop, exceptLeftBottom, exceptRightBottom))
                .into(imageView);
    }

    private static class RoundCornerTransform extends BitmapTransformation {

        private final int radius;
        private final boolean exceptLeftTop;
        private final boolean exceptRightTop;
        private final boolean exceptLeftBottom;
        private final boolean exceptRightBottom;

        RoundCornerTransform(Context context, int radius, boolean exceptLeftTop, boolean exceptRightTop,
                             boolean exceptLeftBottom, boolean exceptRightBottom) {
            super(context);
            this.radius = radius;
            this.exceptLeftTop = exceptLeftTop;
            this.exceptRightTop = exceptRightTop;
            this.exceptLeftBottom = exceptLeftBottom;
            this.exceptRightBottom = exceptRightBottom;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            int width = toTransform.getWidth();
            int height = toTransform.getHeight();
            // The result is sized to the incoming bitmap, not to outWidth/outHeight. Glide's pool
            // returns null when it holds no bitmap of this size and config, so a new one is
            // created in that case.
            Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // A CLAMP shader paints the source's own pixels at the same coordinates, so any shape
            // drawn with this paint copies that part of the picture.
            paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
            // 保持直角的角：用方块盖住该角的圆弧
            if (exceptLeftTop) {
                // Redrawing the radius-by-radius square with the same shader fills back the pixels
                // the arc cut away. With radius 24 the square spans 0 to 24 on both axes.
                canvas.drawRect(0, 0, radius, radius, paint);
            }
            if (exceptRightTop) {
                canvas.drawRect(width - radius, 0, width, radius, paint);
            }
            if (exceptLeftBottom) {
                canvas.drawRect(0, height - radius, radius, height, paint);
            }
            if (exceptRightBottom) {
                canvas.drawRect(width - radius, height - radius, width, height, paint);
            }
            return result;
        }

        @Override
        public String getId() {
            // Glide uses this id in its cache key, so it holds every value that changes the
            // output. Without that, loads with a different radius or different corner flags could
            // share one cached bitmap.
            return getClass().getName() + radius + exceptLeftTop + exceptRightTop + exceptLeftBottom
                    + exceptRightBottom;
        }
    }
}
