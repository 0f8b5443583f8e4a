/*
 * Stand-in for the AndPermission library (com.yanzhenjie.permission, the annotation style of
 * 1.0.x), not the library itself. Requests go through the Activity's or support Fragment's own
 * requestPermissions; onRequestPermissionsResult calls the receiver's @PermissionYes or
 * @PermissionNo method of that request code.
 */
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class AndPermission {
    /**
     * Requests sent to the system and not answered yet, as (receiver, request code): each answer is
     * dispatched once, even when both a base class and its subclass forward it.
     */
    private static final List<Object[]> pending = new ArrayList<>();

    private AndPermission() {
    }

    public static Request with(Activity activity) {
        return new Request(new PermissionTarget(activity));
    }

    public static Request with(Fragment fragment) {
        return new Request(new PermissionTarget(fragment));
    }

    public static RationaleDialog rationaleDialog(Context context, Rationale rationale) {
        return new RationaleDialog(context, rationale);
    }

    public static SettingDialog defaultSettingDialog(Activity activity, int requestCode) {
        return new SettingDialog(new PermissionTarget(activity), requestCode);
    }

    public static SettingDialog defaultSettingDialog(Fragment fragment, int requestCode) {
        return new SettingDialog(new PermissionTarget(fragment), requestCode);
    }

    public static boolean hasAlwaysDeniedPermission(Activity activity, List<String> deniedPermissions) {
        return hasAlwaysDenied(new PermissionTarget(activity), deniedPermissions);
    }

    public static boolean hasAlwaysDeniedPermission(Fragment fragment, List<String> deniedPermissions) {
        return hasAlwaysDenied(new PermissionTarget(fragment), deniedPermissions);
    }

    /**
     * A permission is always denied when it is not granted and the system no longer wants a
     * reason shown ("don't ask again").
     */
    private static boolean hasAlwaysDenied(PermissionTarget target, List<String> permissions) {
        for (String permission : permissions) {
            if (!target.isGranted(permission) && !target.shouldShowRationale(permission)) {
                return true;
            }
        }
        return false;
    }

    static void addPending(Object receiver, int requestCode) {
        pending.add(new Object[]{receiver, requestCode});
    }

    /**
     * Answers a request that this receiver sent and that is not answered yet; other calls are
     * ignored.
     */
    public static void onRequestPermissionsResult(Object receiver, int requestCode, String[] permissions,
                                                  int[] grantResults) {
        for (int i = 0; i < pending.size(); i++) {
            if (pending.get(i)[0] == receiver && (Integer) pending.get(i)[1] == requestCode) {
                pending.remove(i);
                dispatch(receiver, requestCode, permissions, grantResults);
                return;
            }
        }
    }

    /**
     * Calls the receiver's @PermissionYes(requestCode) method with all permissions when every
     * one is granted, else its @PermissionNo(requestCode) method with the denied ones. An empty
     * result (the request was interrupted) counts as denied.
     */
    static void dispatch(Object receiver, int requestCode, String[] permissions, int[] grantResults) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        if (!granted.isEmpty() && denied.isEmpty()) {
            invoke(receiver, PermissionYes.class, requestCode, granted);
        } else {
            invoke(receiver, PermissionNo.class, requestCode, denied);
        }
    }

    /**
     * Looks from the receiver's own class up through its superclasses and calls the first method
     * carrying the annotation with this request code.
     */
    private static void invoke(Object receiver, Class<? extends Annotation> type, int requestCode,
                               List<String> permissions) {
        for (Class<?> c = receiver.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                Annotation annotation = method.getAnnotation(type);
                if (annotation == null) {
                    continue;
                }
                int value = annotation instanceof PermissionYes
                        ? ((PermissionYes) annotation).value() : ((PermissionNo) annotation).value();
                if (value != requestCode) {
                    continue;
                }
                try {
                    method.setAccessible(true);
                    method.invoke(receiver, permissions);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    if (cause instanceof Error) {
                        throw (Error) cause;
                    }
                    throw new IllegalStateException(cause);
                }
                return;
            }
        }
    }
}
