/*
 * Stand-in for the AndPermission library (com.yanzhenjie.permission), not the library itself:
 * a pending request that waits while the reason for it is shown.
 */
package com.yanzhenjie.permission;

public interface Rationale {

    /**
     * Goes on and asks the system for the permissions.
     */
    void resume();

    /**
     * Drops the request; the denied permissions go to the @PermissionNo method.
     */
    void cancel();
}
