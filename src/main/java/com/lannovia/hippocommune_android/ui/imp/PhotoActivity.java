/*
 * Runs the picture flow for subclasses. needPhotoPermission asks AndPermission for camera and
 * storage access. The granted callback offers camera or album, and each starts an activity for a
 * result. onActivityResult gathers the returned Uris and runs each through processImage until
 * getMaxSelectCount paths are collected, then hands them to updateImage. cameraFile is the one
 * piece of state shared between takePhoto and the camera result, and it is carried through
 * instance state so that a recreated screen can still find the photo.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.file.OutputToSDCard;
import com.lannovia.hippocommune_android.util.BitmapCompress;
import com.lannovia.hippocommune_android.util.DateUtils;
import com.lannovia.hippocommune_android.util.MakeLog;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Base screen that picks pictures: after the camera and storage permission (request code 160) the
 * user takes a photo or chooses one from the album; the picture is cut to a centred square when
 * isNeedSquare/isNeedCrop ask for it, compressed when isNeedCompress asks for it, and the paths of
 * the results are handed to updateImage.
 */
public abstract class PhotoActivity extends PermissionActivity {
    private static final String TAG = "PhotoActivity";
    /**
     * Protected so that subclasses can tell this request code apart from their own permission
     * requests.
     */
    protected static final int REQUEST_PHOTO_PERMISSION_CODE = 160;
    private static final int REQUEST_CODE_CAMERA = 163;
    private static final int REQUEST_CODE_ALBUM = 164;
    /**
     * Given to the settings dialog. onActivityResult drops this code, because only the camera and
     * album codes go on to processing.
     */
    private static final int REQUEST_CODE_SETTING = 165;
    private static final String KEY_CAMERA_FILE = "camera_file";
    /**
     * Largest side of a compressed picture, and its largest size in KB.
     */
    private static final int COMPRESS_SIDE = 1080;
    /**
     * Target size handed to BitmapCompress.compressByQuality after any scaling.
     */
    private static final int COMPRESS_SIZE_KB = 200;

    /**
     * True: results are kept in the public picture folder; false: in the app's cache.
     */
    private boolean saveEnable = true;
    /**
     * Set by takePhoto just before the camera starts and read by the camera result; it stays null
     * if no photo was ever started.
     */
    private File cameraFile;

    /**
     * Above 1, the album allows multiple selection. It also caps how many paths reach updateImage;
     * with 0 or less, the loop stops before the first picture and the read-failure toast shows.
     */
    protected abstract int getMaxSelectCount();

    /**
     * isNeedSquare and isNeedCrop are only ever tested together, so either one triggers the same
     * centred square cut and the same min-side sampling.
     */
    protected abstract boolean isNeedSquare();

    protected abstract boolean isNeedCompress();

    protected abstract boolean isNeedCrop();

    /**
     * Only called with a list holding at least one path; when every picture fails, a toast shows
     * instead.
     */
    public abstract void updateImage(@NonNull ArrayList<String> paths);

    public void setSaveEnable(boolean saveEnable) {
        this.saveEnable = saveEnable;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Runs after super so the camera path is added to the same bundle the framework fills.
        saveCameraFile(outState);
    }

    /**
     * Keeps the file the camera writes to, so a photo taken while this screen was recreated
     * still arrives.
     */
    protected void saveCameraFile(Bundle outState) {
        if (cameraFile != null) {
            outState.putString(KEY_CAMERA_FILE, cameraFile.getAbsolutePath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A missing key leaves cameraFile as it was, so a camera result with nothing saved is
        // ignored.
        String cameraPath = savedInstanceState.getString(KEY_CAMERA_FILE);
        if (cameraPath != null) {
            cameraFile = new File(cameraPath);
        }
    }

    /**
     * Asks for the camera and storage permissions; the result arrives at the 160 callbacks.
     */
    public void needPhotoPermission() {
        // The rationale listener shows AndPermission's own dialog when the system reports that an
        // explanation is due, and the request continues from there.
        AndPermission.with(this)
                .requestCode(REQUEST_PHOTO_PERMISSION_CODE)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(PhotoActivity.this, rationale).show();
                    }
                })
                .send();
    }

    /**
     * The annotation ties this override to request 160. Item 0 opens the camera, and any other
     * item opens the album.
     */
    @PermissionYes(REQUEST_PHOTO_PERMISSION_CODE)
    @Override
    public void requestPermissionSuccess(List<String> grantPermissions) {
        new AlertDialog.Builder(this)
                .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            takePhoto();
                        } else {
                            chooseFromAlbum();
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @PermissionNo(REQUEST_PHOTO_PERMISSION_CODE)
    @Override
    public void requestPermissionFail(List<String> deniedPermissions) {
        // Only permissions denied with "don't ask again" lead to the settings dialog; an ordinary
        // denial does nothing.
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            AndPermission.defaultSettingDialog(this, REQUEST_CODE_SETTING)
                    .setTitle(R.string.title_dialog)
                    .setMessage(R.string.dialog_permission_denied_need_camera_and_SDCard)
                    .setPositiveButton(R.string.confirm)
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding, AndPermission never calls the annotated success and fail
        // methods.
        AndPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    private void takePhoto() {
        // A millisecond timestamp keeps the names apart. The external cache is used when present,
        // and the internal cache otherwise.
        cameraFile = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(),
                "camera_" + DateUtils.getCurrentMillis() + ".jpg");
        // From Android N, a plain file Uri can't be handed to another app, so a FileProvider Uri
        // is built; its authority, package name plus ".FileProvider", has to match the provider
        // declared for the app.
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(this, getPackageName() + ".FileProvider", cameraFile)
                : Uri.fromFile(cameraFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app write into the Uri it was given.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    private void chooseFromAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        if (getMaxSelectCount() > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        startActivityForResult(intent, REQUEST_CODE_ALBUM);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or album leaves cameraFile untouched, and nothing is processed.
        if (resultCode != RESULT_OK) {
            return;
        }
        List<Uri> sources = new ArrayList<>();
        // The camera writes to cameraFile and returns no data, so the picture is read back from
        // that file.
        if (requestCode == REQUEST_CODE_CAMERA && cameraFile != null) {
            sources.add(Uri.fromFile(cameraFile));
        } else if (requestCode == REQUEST_CODE_ALBUM && data != null) {
            // Several picked pictures arrive as ClipData; a single pick arrives as getData.
            if (data.getClipData() != null) {
                for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                    sources.add(data.getClipData().getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                sources.add(data.getData());
            }
        } else {
            // Any other code, such as the settings return, stops here.
            return;
        }
        ArrayList<String> paths = new ArrayList<>();
        for (Uri source : sources) {
            // Failed pictures don't count toward the cap. With a cap of 3 and five picked where
            // the second fails, the first, third and fourth are kept.
            if (paths.size() >= getMaxSelectCount()) {
                break;
            }
            String path = processImage(source);
            if (!TextUtils.isEmpty(path)) {
                paths.add(path);
            }
        }
        if (paths.isEmpty()) {
            MakeToast.create(this, "图片读取失败");
            return;
        }
        updateImage(paths);
    }

    /**
     * Reads the picture, cuts and compresses it as the flags say, and writes the result.
     *
     * @return the path of the result, or null when the picture can't be read
     */
    private String processImage(Uri source) {
        // The size is read first, so a picture that is compressed later is decoded at a
        // power-of-two fraction that still leaves COMPRESS_SIDE on the side that is measured.
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap bitmap;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            // The first pass fills only outWidth and outHeight and decodes no pixels, which is why
            // a second stream is opened later.
            options.inJustDecodeBounds = true;
            options.inSampleSize = 1;
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | SecurityException e) {
            MakeLog.createError(TAG, "processImage", "read error", e.getMessage(), e);
            return null;
        }
        if (isNeedCompress()) {
            // When a square follows, the short side becomes the square's side and is the one to
            // keep at or above COMPRESS_SIDE; otherwise the long side is used.
            int side = isNeedCrop() || isNeedSquare() ? Math.min(options.outWidth, options.outHeight)
                    : Math.max(options.outWidth, options.outHeight);
            // For 4000x3000 without a crop, the side is 4000: 4000/2=2000 passes, 4000/4=1000
            // fails, so inSampleSize is 2 and the decode is 2000x1500.
            while (side / (options.inSampleSize * 2) >= COMPRESS_SIDE) {
                options.inSampleSize *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | SecurityException e) {
            MakeLog.createError(TAG, "processImage", "read error", e.getMessage(), e);
            return null;
        } catch (OutOfMemoryError e) {
            MakeLog.createError(TAG, "processImage", "out of memory", e.getMessage(), e);
            return null;
        }
        // decodeStream gives null for data it can't decode.
        if (bitmap == null) {
            return null;
        }
        if (isNeedCrop() || isNeedSquare()) {
            int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
            // Centred cut: for 2000x1500, side 1500 and offsets (250, 0).
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2,
                    (bitmap.getHeight() - side) / 2, side, side);
        }
        if (isNeedCompress()) {
            // A 1500x1500 square gives 1080/1500=0.72, so it becomes 1080x1080; a result already
            // within 1080 keeps its size.
            double scale = (double) COMPRESS_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight());
            if (scale < 1) {
                bitmap = BitmapCompress.compressByWH(bitmap, bitmap.getWidth() * scale, bitmap.getHeight() * scale);
            }
            // Runs whenever compression is on, even when no scaling was needed.
            bitmap = BitmapCompress.compressByQuality(bitmap, COMPRESS_SIZE_KB);
        }
        if (saveEnable) {
            // With a null path, the helper chooses where to write; an empty result falls through
            // to the cache file below.
            String path = OutputToSDCard.saveBitmapToSDCard(null, bitmap, Bitmap.CompressFormat.JPEG, 90);
            if (!TextUtils.isEmpty(path)) {
                return path;
            }
        }
        // Also the only destination when saveEnable is false. An empty return makes
        // onActivityResult drop this picture.
        File file = new File(getCacheDir(), "photo_" + DateUtils.getCurrentMillis() + ".jpg");
        return OutputToSDCard.saveBitmapToSDCard(file.getAbsolutePath(), bitmap, Bitmap.CompressFormat.JPEG, 90);
    }
}
