package com.lannovia.hippocommune_android.util;

import android.content.Context;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.View;

import com.lannovia.hippocommune_android.app.PandaApp;

import java.io.File;

/**
 * Questions about the device's state, and the folders the app writes to.
 */
public class SystemState {
    /**
     * Folder of downloaded installation packages.
     */
    private static final String APK_DIR = "PandaFile";

    public static boolean isNetConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The soft keyboard counts as shown when it covers more than 100dp of the root view.
     */
    public static boolean isKeyboardShown(View rootView) {
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int covered = rootView.getBottom() - visible.bottom;
        return covered > 100 * rootView.getResources().getDisplayMetrics().density;
    }

    /**
     * @return the path of a file in the app's external folder dir (made when missing), or null when
     * there is no external storage
     */
    public static String getFilePath(Context context, String dir, String fileName) {
        File folder = context.getExternalFilesDir(dir);
        if (folder == null) {
            return null;
        }
        if (!folder.exists() && !folder.mkdirs()) {
            return null;
        }
        return new File(folder, fileName).getAbsolutePath();
    }

    /**
     * @return the path of a downloaded installation package
     */
    public static String getApkPath(String fileName) {
        return getFilePath(PandaApp.getAppContext(), APK_DIR, fileName);
    }

    /**
     * @return the path of a picture in the app's picture folder
     */
    public static String getImagePath(String fileName) {
        return getFilePath(PandaApp.getAppContext(), Environment.DIRECTORY_PICTURES, fileName);
    }
}
