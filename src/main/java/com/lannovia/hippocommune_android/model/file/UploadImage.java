/*
 * Uploads images to Qiniu storage with a token and key the caller supplies, either from a file
 * path or from a Bitmap first compressed to JPEG bytes. Both paths share one UploadManager created
 * on first use. If the hippo.upload.host property is set at that point, uploads go over plain HTTP
 * to that host; otherwise the SDK's default zone is used. Results arrive only through the caller's
 * handler.
 */
package com.lannovia.hippocommune_android.model.file;

import android.graphics.Bitmap;

import com.lannovia.hippocommune_android.util.BitmapCompress;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.ByteArrayOutputStream;

/**
 * 七牛上传：token 和 key 由服务器给出（OtherService.getUploadToken）
 * <p>
 * 系统属性 hippo.upload.host（host[:port]，可带 http://）设置时，上传发往该主机而不是七牛的区域；
 * 未设置时按七牛 SDK 默认的区域上传。
 */
public class UploadImage {

    public static final String UPLOAD_HOST_PROPERTY = "hippo.upload.host";

    // 位图上传前按 JPEG 质量压缩到不超过此大小（KB）
    private static final int MAX_BITMAP_K_SIZE = 500;

    /**
     * Created once under the lock in getUploadManager and then reused, so the host property is
     * read only on the first upload and later changes to it have no effect.
     */
    private static UploadManager uploadManager;

    /**
     * 上传本地文件
     *
     * @param uploadToken 上传凭证
     * @param key         文件在七牛的名字
     * @param filePath    本地文件路径
     * @param handler     上传结束回调
     */
    public static void uploadToQiNiu(String uploadToken, String key, String filePath, UpCompletionHandler handler) {
        getUploadManager().put(filePath, key, uploadToken, handler, null);
    }

    /**
     * 上传位图，按 JPEG 压缩后上传
     *
     * @param uploadToken 上传凭证
     * @param key         文件在七牛的名字
     * @param bitmap      图片
     * @param handler     上传结束回调
     */
    public static void uploadToQiNiu(String uploadToken, String key, Bitmap bitmap, UpCompletionHandler handler) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        BitmapCompress.compress2ByteArrayOS(bitmap, MAX_BITMAP_K_SIZE, Bitmap.CompressFormat.JPEG, os);
        getUploadManager().put(os.toByteArray(), key, uploadToken, handler, null);
    }

    private static synchronized UploadManager getUploadManager() {
        if (uploadManager == null) {
            String host = System.getProperty(UPLOAD_HOST_PROPERTY);
            if (host == null || host.trim().length() == 0) {
                uploadManager = new UploadManager();
            } else {
                Configuration configuration = new Configuration.Builder()
                        .zone(new FixedZone(new String[]{host.trim().replaceFirst("^http://", "")}))
                        .useHttps(false)
                        .build();
                uploadManager = new UploadManager(configuration);
            }
        }
        return uploadManager;
    }
}
