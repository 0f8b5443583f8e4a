package com.lannovia.hippocommune_android.ui.imp;

import java.util.List;

/**
 * Base screen for screens that ask for runtime permissions through AndPermission. Subclasses mark
 * their overrides of these two callbacks with @PermissionYes / @PermissionNo and forward
 * onRequestPermissionsResult to AndPermission.
 */
public class PermissionActivity extends LoadingActivity {

    /**
     * Called with the granted permissions of a request.
     */
    public void requestPermissionSuccess(List<String> grantPermissions) {
    }

    /**
     * Called with the denied permissions of a request.
     */
    public void requestPermissionFail(List<String> deniedPermissions) {
    }
}
