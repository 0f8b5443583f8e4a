/*
 * Gives fragments the same IView feedback as BaseActivity, plus a camera and storage permission
 * request. Toasts and network checks use the fragment's context. Starting screens and handling
 * login are passed to the host activity, so a host that is a BaseActivity adds its route and
 * branch extras and runs the login branch.
 */
package com.lannovia.hippocommune_android.ui.imp.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.ui.IView;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.util.SystemState;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

public class BaseFragment extends Fragment implements IView {
    /**
     * Request code attached to the permission request in needPhotoPermission.
     */
    protected static final int REQUEST_PHOTO_PERMISSION_CODE = 160;

    public BaseFragment() {
    }

    @Override
    public void showToast(@StringRes int stringId) {
        MakeToast.create(getContext(), stringId);
    }

    @Override
    public void showToast(String message) {
        MakeToast.create(getContext(), message);
    }

    @Override
    public void startActivity(Intent intent) {
        // Launching through the host lets its startActivity override add route and branch extras;
        // the fragment must be attached.
        getActivity().startActivity(intent);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void startActivity(Intent intent, @Nullable Bundle options) {
        getActivity().startActivity(intent, options);
    }

    @Override
    public boolean isNetConnected() {
        if (!SystemState.isNetConnected(getContext())) {
            MakeToast.create(getContext(), R.string.toast_network_not_available);
            return false;
        }
        return true;
    }

    /**
     * The host must be a BaseActivity, or the cast fails.
     */
    @Override
    public void needLogin() {
        ((BaseActivity) getActivity()).needLogin();
    }

    @SuppressLint("InlinedApi")
    protected void needPhotoPermission() {
        // Asks for storage and camera access under request code 160; when a rationale is due, the
        // library's dialog shows it.
        AndPermission.with(getActivity())
                .requestCode(REQUEST_PHOTO_PERMISSION_CODE)
                .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                        Log.e("TAG", "bitmapSrcList");
                        AndPermission.rationaleDialog(getActivity(), rationale).show();
                    }
                }).send();

    }
}
