/*
 * Stand-in for the AndPermission library (com.yanzhenjie.permission), not the library itself:
 * the Activity or support Fragment that asks, seen through one set of calls.
 */
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

class PermissionTarget {
    private final Activity activity;
    private final Fragment fragment;

    PermissionTarget(Activity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    PermissionTarget(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    /**
     * The object whose @PermissionYes/@PermissionNo methods get the result.
     */
    Object receiver() {
        return activity != null ? activity : fragment;
    }

    Context getContext() {
        return activity != null ? activity : fragment.getActivity();
    }

    boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(getContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    boolean shouldShowRationale(String permission) {
        if (activity != null) {
            return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        }
        return fragment.shouldShowRequestPermissionRationale(permission);
    }

    void requestPermissions(String[] permissions, int requestCode) {
        if (activity != null) {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        } else {
            fragment.requestPermissions(permissions, requestCode);
        }
    }

    void startActivityForResult(Intent intent, int requestCode) {
        if (activity != null) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            fragment.startActivityForResult(intent, requestCode);
        }
    }
}
