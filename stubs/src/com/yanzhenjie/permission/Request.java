/*
 * Stand-in for the AndPermission library (com.yanzhenjie.permission), not the library itself:
 * one permission request, sent through the Activity's or Fragment's own requestPermissions.
 */
package com.yanzhenjie.permission;

import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class Request {
    private final PermissionTarget target;
    private int requestCode;
    private String[] permissions = new String[0];
    private RationaleListener rationaleListener;

    Request(PermissionTarget target) {
        this.target = target;
    }

    public Request requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public Request permission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public Request rationale(RationaleListener listener) {
        this.rationaleListener = listener;
        return this;
    }

    /**
     * All granted already: the @PermissionYes method gets them at once. Otherwise the system is
     * asked, after the rationale listener when the system says a reason should be shown.
     */
    public void send() {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!target.isGranted(permission)) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            AndPermission.dispatch(target.receiver(), requestCode, permissions, currentResults());
            return;
        }
        boolean showRationale = false;
        for (String permission : denied) {
            if (target.shouldShowRationale(permission)) {
                showRationale = true;
            }
        }
        if (rationaleListener != null && showRationale) {
            rationaleListener.showRequestPermissionRationale(requestCode, new Rationale() {
                @Override
                public void resume() {
                    ask();
                }

                @Override
                public void cancel() {
                    AndPermission.dispatch(target.receiver(), requestCode, permissions,
                            currentResults());
                }
            });
        } else {
            ask();
        }
    }

    private void ask() {
        AndPermission.addPending(target.receiver(), requestCode);
        target.requestPermissions(permissions, requestCode);
    }

    private int[] currentResults() {
        int[] results = new int[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            results[i] = target.isGranted(permissions[i])
                    ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        return results;
    }
}
