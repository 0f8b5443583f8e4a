/*
 * Shrinks bitmaps, either by re-encoding at lower quality until the encoded size fits a kilobyte
 * limit or by scaling the pixel dimensions, and works out a BitmapFactory sample factor for
 * decoding. Both quality methods run the same loop: encode at 100, then retry at 90, 80 and so on
 * down to 10, measuring size in whole kilobytes by integer division. compressByWH(Bitmap, double)
 * first measures a lossless PNG encoding, then passes the computed target dimensions to the
 * matrix-based compressByWH overload.
 */
package com.lannovia.hippocommune_android.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

@Deprecated
public class BitmapCompress {

    /**
     * Divisor for byte counts. Integer division floors, so 1500 bytes counts as 1 KB, and a 1 KB
     * limit accepts up to 2047 bytes.
     */
    private static final int KB = 1024;

    private static final int MIN_QUALITY = 0;

    private static final int MAX_QUALITY = 100;

    private static final int COMPRESS_STEP = 10;

    //质量压缩，逐步降低质量直到编码后的大小不超过maxKSize
    public static Bitmap compressByQuality(Bitmap image, int maxKSize) {
        return compressByQuality(image, maxKSize, Bitmap.CompressFormat.JPEG);
    }

    public static Bitmap compressByQuality(Bitmap image, int maxKSize, Bitmap.CompressFormat format) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(format, MAX_QUALITY, baos);
        //循环判断如果压缩后图片是否大于指定大小,大于继续压缩
        int quality = 90;
        while (baos.toByteArray().length / KB > maxKSize) {
            baos.reset();
            image.compress(format, quality, baos);
            quality -= COMPRESS_STEP;
            // Quality drops after each encode, so the last attempt uses 10, and this check stops
            // the loop before an encode at 0.
            if (quality == MIN_QUALITY) {
                //质量已经是0了，停止压缩
                break;
            }
        }
        //把压缩后的数据baos存放到ByteArrayInputStream中
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        try {
            baos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        //把ByteArrayInputStream数据生成图片
        return BitmapFactory.decodeStream(isBm, null, null);
    }

    /**
     * Runs the same loop as compressByQuality but leaves the encoded bytes in the caller's stream
     * instead of decoding them. Anything already in os counts toward the first size check.
     */
    public static void compress2ByteArrayOS(Bitmap image, int maxKSize, Bitmap.CompressFormat format, ByteArrayOutputStream os) {
        image.compress(format, MAX_QUALITY, os);
        //循环判断如果压缩后图片是否大于指定大小,大于继续压缩
        int quality = 90;
        while (os.toByteArray().length / KB > maxKSize) {
            os.reset();
            image.compress(format, quality, os);
            quality -= COMPRESS_STEP;
            if (quality == MIN_QUALITY) {
                //质量已经是0了，停止压缩
                break;
            }
        }
    }

    //按照目标宽和高压缩，不保证输出比例
    public static Bitmap compressByWH(Bitmap image, double swidth, double sheight) {
        // 获得图片的宽高.
        float width = image.getWidth();
        float height = image.getHeight();
        // 取得想要缩放的matrix参数.
        Matrix matrix = new Matrix();
        // 取得想要缩放的比例
        float scaleX = (float) swidth / width;
        float scaleY = (float) sheight / height;
        matrix.postScale(scaleX, scaleY);
        // Scales the whole source through the matrix with filtering, so the result is about swidth
        // by sheight pixels.
        return Bitmap.createBitmap(image, 0, 0, (int) width, (int) height, matrix, true);
    }

    public static Bitmap compressByWH(Bitmap bitmap, double size) {
        //压缩图片分辨率
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, MAX_QUALITY, os);
        double oriSize = os.toByteArray().length / KB;
        double scale = 1;
        if (oriSize > size) {// 图片编码后大小大于指定大小，进行压缩处理
            // Dividing each side by the square root of the size ratio cuts the pixel count by that
            // ratio. For example, 800 KB against a 200 KB limit gives scale 4, so 1000x800 becomes
            // 500x400.
            scale = oriSize / size;
            double scaleWidth = bitmap.getWidth() / Math.sqrt(scale);
            double scaleHeight = bitmap.getHeight() / Math.sqrt(scale);
            bitmap = BitmapCompress.compressByWH(bitmap, scaleWidth, scaleHeight);
        }
        return bitmap;
    }

    //根据输出目标参数动态计算参数返回.
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {
        // Raw height and width of image
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        //如果原图宽高度大于reqWidth或者reqHeight，计算出最接近的inSampleSize
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height;
            final int halfWidth = width;
            // 取原图宽高中较小的一边，计算获得压缩比例inSampleSize
            if (width > height) {
                // Example: a 4000x3000 source with a 1000x1000 request takes this branch and gets
                // round(3000/1000) = 3.
                inSampleSize = Math.round((float) halfHeight / (float) reqHeight);
            } else {
                inSampleSize = Math.round((float) halfWidth / (float) reqWidth);
            }

            final float totalPixels = width * height;
            // Anything more than 2x the requested pixels we'll sample down further
            final float totalReqPixelsCap = reqWidth * reqHeight * 2;
            // Raises the factor until the sampled pixel count is at most twice the requested area.
            // In the 4000x3000 case, 12,000,000/9 is about 1.33 million, which is under the 2
            // million cap, so 3 stands.
            while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                inSampleSize++;
            }
        }
        return inSampleSize;
    }
}
