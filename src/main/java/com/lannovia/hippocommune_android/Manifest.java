/*
 * Declares the custom permission and permission group names as string constants for use in code.
 */
package com.lannovia.hippocommune_android;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.hippo.rent.permission.JPUSH_MESSAGE";
  }
  public static final class permission_group {
    public static final String SHARE = "android.permission.SHARE";
  }
}
