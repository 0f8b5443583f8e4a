/*
 * Stand-in for the UMeng share SDK (com.umeng.socialize), not the SDK itself: no registry serves
 * it, and third-party sign-in and sharing (QQ, WeChat, Weibo) are not to be had here.
 * The platforms the app names.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, WEIXIN, WEIXIN_CIRCLE, SINA
}
