/*
 * Stand-in for the AndPermission library (com.yanzhenjie.permission), not the library itself:
 * called when the reason for a request should be shown before asking again.
 */
package com.yanzhenjie.permission;

public interface RationaleListener {

    void showRequestPermissionRationale(int requestCode, Rationale rationale);
}
