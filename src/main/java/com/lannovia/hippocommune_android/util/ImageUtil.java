/*
 * Shrinks a picture file in place before upload, in two passes. A bounds-only decode reads its
 * size so BitmapCompress can pick a sample size. The sampled bitmap is then JPEG-compressed into
 * memory by BitmapCompress and written over the file.
 */
package com.lannovia.hippocommune_android.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 上传前压缩本地图片文件（缩放和质量压缩都由 BitmapCompress 完成）
 */
public class ImageUtil {

    private static final int MAX_WIDTH = 1080;

    private static final int MAX_HEIGHT = 1920;

    private static final int MAX_K_SIZE = 300;

    /**
     * 把图片文件按尺寸采样、按 JPEG 质量压缩后写回原路径；压缩后不比原文件小，或文件不是图片时，原文件不动
     *
     * @param path 图片文件路径
     */
    public static void compress(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the width and height are read in this pass, and decodeFile returns no bitmap. The
        // pixels are decoded just once, after the sample size is known.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = BitmapCompress.calculateInSampleSize(options, MAX_WIDTH, MAX_HEIGHT);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return;
        }
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        BitmapCompress.compress2ByteArrayOS(bitmap, MAX_K_SIZE, Bitmap.CompressFormat.JPEG, os);
        bitmap.recycle();
        // An empty stream means nothing was produced. A missing file has length 0, so that case
        // also returns here.
        if (os.size() == 0 || os.size() >= new File(path).length()) {
            return;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(path);
            os.writeTo(out);
        } catch (IOException e) {
            MakeLog.createError("ImageUtil", "compress", "write", path, e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
