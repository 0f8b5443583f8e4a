/*
 * Stand-in for the AndPermission library (com.yanzhenjie.permission), not the library itself:
 * a dialog whose positive button opens this app's page in the system settings.
 */
package com.yanzhenjie.permission;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

public class SettingDialog {
    private final AlertDialog.Builder builder;
    private final DialogInterface.OnClickListener settingListener;

    SettingDialog(final PermissionTarget target, final int requestCode) {
        settingListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", target.getContext().getPackageName(), null));
                target.startActivityForResult(intent, requestCode);
            }
        };
        builder = new AlertDialog.Builder(target.getContext())
                .setCancelable(false)
                .setTitle("需要权限")
                .setMessage("所需权限已被拒绝，请在系统设置中打开。")
                .setPositiveButton("去设置", settingListener)
                .setNegativeButton("取消", null);
    }

    public SettingDialog setTitle(int titleRes) {
        builder.setTitle(titleRes);
        return this;
    }

    public SettingDialog setMessage(int messageRes) {
        builder.setMessage(messageRes);
        return this;
    }

    public SettingDialog setPositiveButton(int textRes) {
        builder.setPositiveButton(textRes, settingListener);
        return this;
    }

    public SettingDialog setNegativeButton(int textRes, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(textRes, listener);
        return this;
    }

    public void show() {
        builder.show();
    }
}
