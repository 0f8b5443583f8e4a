/*
 * Stand-in for the UMeng share SDK (com.umeng.socialize), not the SDK itself: no registry serves
 * it, and third-party sign-in and sharing (QQ, WeChat, Weibo) are not to be had here.
 */
package com.umeng.socialize;

public class Config {

    public static boolean DEBUG = false;

    private Config() {
    }
}
