/*
 * Takes one photo of an ID card side for IndefyActivity. The extra "type" says which side: "1" the
 * front, "2" the back. The camera preview runs in an AutoFitTextureView; the shutter button saves
 * the JPEG to the cache and returns RESULT_OK with its file path as the String extra "path". The
 * caller has already been granted the camera permission. A device without a usable camera gets a
 * toast and the screen closes with RESULT_CANCELED.
 */
package com.lannovia.hippocommune_android.camera;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.TextureView;
import android.view.View;
import android.widget.TextView;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.ui.imp.LoadingActivity;
import com.lannovia.hippocommune_android.util.DateUtils;
import com.lannovia.hippocommune_android.util.MakeLog;
import com.lannovia.hippocommune_android.util.MakeToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 身份证拍照
 */
@SuppressWarnings("deprecation")
public class MyCameraActivity extends LoadingActivity {
    private static final String TAG = "MyCameraActivity";

    private AutoFitTextureView textureView;
    private Camera camera;
    /**
     * "1": front side, "2": back side.
     */
    private String type;
    /**
     * Guards against a second tap while a picture is being taken.
     */
    private boolean isTaking = false;

    private final TextureView.SurfaceTextureListener surfaceTextureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            openCamera(surface);
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            releaseCamera();
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_camera);
        if (Camera.getNumberOfCameras() <= 0) {
            noCamera();
            return;
        }
        type = getIntent().getStringExtra("type");
        textureView = (AutoFitTextureView) findViewById(R.id.texture_activity_my_camera);
        ((TextView) findViewById(R.id.text_hint_activity_my_camera))
                .setText("2".equals(type) ? "请拍摄身份证反面" : "请拍摄身份证正面");
        findViewById(R.id.button_take_activity_my_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                takePicture();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (textureView == null) {
            return;
        }
        // After a pause the surface is still there, so the listener won't fire again.
        if (textureView.isAvailable()) {
            openCamera(textureView.getSurfaceTexture());
        } else {
            textureView.setSurfaceTextureListener(surfaceTextureListener);
        }
    }

    @Override
    protected void onPause() {
        releaseCamera();
        super.onPause();
    }

    private void openCamera(SurfaceTexture surface) {
        if (camera != null) {
            return;
        }
        try {
            // open() takes the first back-facing camera and answers null when there is none.
            camera = Camera.open();
            if (camera == null) {
                camera = Camera.open(0);
            }
            camera.setDisplayOrientation(90);
            Camera.Size previewSize = camera.getParameters().getPreviewSize();
            // The preview is turned upright, so its width and height swap on screen.
            textureView.setAspectRatio(previewSize.height, previewSize.width);
            camera.setPreviewTexture(surface);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            MakeLog.createError(TAG, "openCamera", "open error", e.getMessage(), e);
            releaseCamera();
            noCamera();
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        isTaking = false;
    }

    private void noCamera() {
        MakeToast.create(this, "无法使用相机");
        finish();
    }

    private void takePicture() {
        if (camera == null || isTaking) {
            return;
        }
        isTaking = true;
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera cam) {
                String path = savePicture(data);
                isTaking = false;
                if (path == null) {
                    MakeToast.create(MyCameraActivity.this, "保存照片失败");
                    // The preview stops for a capture; it is restarted unless the camera was
                    // released meanwhile.
                    if (camera != null) {
                        camera.startPreview();
                    }
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("path", path);
                finishWithOK(intent);
            }
        });
    }

    /**
     * @return the path of the saved JPEG, or null when it can't be written
     */
    private String savePicture(byte[] data) {
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        File file = new File(dir, "idcard_" + type + "_" + DateUtils.getCurrentMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
            return file.getAbsolutePath();
        } catch (IOException e) {
            MakeLog.createError(TAG, "savePicture", "write error", e.getMessage(), e);
            return null;
        }
    }
}
