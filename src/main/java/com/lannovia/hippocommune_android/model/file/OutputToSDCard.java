/*
 * Writes image data and downloaded streams to files on external storage, reporting success by
 * returning the path or a boolean. Bitmap saving can pick its own file name from the current time
 * and the compression format, the buffer save writes already compressed bytes to a given path, and
 * the download save copies an OkHttp body to the APK location in chunks. Failures are logged
 * through MakeLog rather than thrown, except an out-of-range quality.
 */
package com.lannovia.hippocommune_android.model.file;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.lannovia.hippocommune_android.util.DateUtils;
import com.lannovia.hippocommune_android.util.MakeLog;
import com.lannovia.hippocommune_android.util.SystemState;
import com.lannovia.hippocommune_android.value.Constant;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

/**
 * 类描述:将文件存入sd卡
 */
public class OutputToSDCard {

    private static final String TAG = OutputToSDCard.class.getSimpleName();

    /**
     * 将bitmap存入sd卡<br/>
     * 提供路径则保存在该地址，不提供则保存在默认图片路径下<br/>
     * 需要权限：WRITE_EXTERNAL_STORAGE
     *
     * @param path    存入路径，不提供则按当前时间生成文件名保存在默认图片路径下
     * @param bitmap  图片bitmap
     * @param quality 保存图片的质量，范围 0-100
     * @return 成功则返回路径，失败则返回null
     */
    public static String saveBitmapToSDCard(@Nullable String path, Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        // 判断图片压缩精度是否在0-100之间
        if (quality < 0 || quality > 100) {
            // Rejected before any file is touched, so a quality of 101 or -1 throws instead of
            // returning null.
            throw new IllegalArgumentException("quality 需要在0-100之间");
        }
        // 检测路径
        if (TextUtils.isEmpty(path)) {
            String appendix;
            // The extension follows the format, e.g. PNG gives the current time followed by
            // ".png"; any format not listed falls back to ".jpg".
            switch (format) {
                case JPEG:
                    appendix = ".jpg";
                    break;
                case PNG:
                    appendix = ".png";
                    break;
                case WEBP:
                    appendix = ".webp";
                    break;
                default:
                    appendix = ".jpg";
                    break;
            }
            path = SystemState.getImagePath(DateUtils.getCurrentTime() + appendix);
        }
        // Rechecked after the lookup, so an empty result from SystemState.getImagePath ends here
        // with null instead of opening a file with no name.
        if (TextUtils.isEmpty(path)) {
            MakeLog.create(Log.VERBOSE, TAG, "saveBitmapToSDCard", "null", "get path error, path is empty");
            return null;
        }
        FileOutputStream outputStream = null;
        File imgFile = new File(path);
        try {
            // Opening the stream creates the file or truncates an existing one;
            // FileNotFoundException means it could not be opened, e.g. a missing directory.
            outputStream = new FileOutputStream(imgFile);
            // The path is returned only when compression succeeds.
            if (bitmap.compress(format, quality, outputStream)) {
                // The finally block still flushes and closes the stream before this value reaches
                // the caller, and a close failure is only logged, so the path is returned even
                // then.
                return path;
            }
        } catch (FileNotFoundException e) {
            MakeLog.create(Log.VERBOSE, TAG, "saveBitmapToSDCard", "FileNotFoundException", e.getMessage());
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.flush();
                    outputStream.close();
                } catch (IOException e) {
                    MakeLog.create(Log.VERBOSE, TAG, "saveBitmapToSDCard", "IO Exception", e.getMessage());
                }
            }
        }
        // Only reached when the file could not be opened or compression failed.
        MakeLog.create(Log.VERBOSE, TAG, "saveBitmapToSDCard", "failed", "save file failed");
        return null;
    }

    /**
     * 将image转化成的文件流存入
     *
     * @param path                  存入路径
     * @param byteArrayOutputStream 压缩后的图片数据
     * @return 成功则返回路径，失败则返回null
     */
    public static String saveCompressedBitmapToSDCard(@NonNull String path, ByteArrayOutputStream byteArrayOutputStream) {
        FileOutputStream outputStream = null;
        File imgFile = new File(path);
        try {
            // An existing file at this path is overwritten, not appended to.
            outputStream = new FileOutputStream(imgFile);
            // Copies the buffer's whole content without emptying it.
            byteArrayOutputStream.writeTo(outputStream);
            return path;
        } catch (FileNotFoundException e) {
            MakeLog.create(Log.VERBOSE, TAG, "saveCompressedBitmapToSDCard", "FileNotFoundException", e.getMessage());
        } catch (IOException e) {
            MakeLog.create(Log.VERBOSE, TAG, "saveCompressedBitmapToSDCard", "IOException", e.getMessage());
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.flush();
                    outputStream.close();
                } catch (IOException e) {
                    MakeLog.create(Log.VERBOSE, TAG, "saveCompressedBitmapToSDCard", "IOException", e.getMessage());
                }
            }
        }
        return null;
    }

    /**
     * 将网络文件流写入文件
     *
     * @param body     网络文件流
     * @param fileName 文件名称 不传则取默认名字
     * @return 是否写入成功
     */
    public static boolean writeResponseBodyToDisk(@NonNull ResponseBody body, @Nullable String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            // Without a name the download goes to the default APK file name, so repeated calls
            // replace the same file.
            fileName = Constant.APK_NAME;
        }
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            // Copies in chunks of up to 4096 bytes; read can return fewer, e.g. a 10000-byte body
            // might arrive as 4096, 4096 and 1808, so only the count actually read is written each
            // time.
            byte[] fileReader = new byte[4096];
            inputStream = body.byteStream();
            File file = new File(SystemState.getApkPath(fileName));
            outputStream = new FileOutputStream(file);

            int read;
            while ((read = inputStream.read(fileReader)) != -1) {
                outputStream.write(fileReader, 0, read);
            }
            outputStream.flush();
            // Reached only once read returned -1 and the data was flushed; on false a partly
            // written file stays on disk.
            return true;
        } catch (IOException e) {
            MakeLog.createError(TAG, "writeResponseBodyToDisk", "file write error", e.getMessage(), e);
            return false;
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
