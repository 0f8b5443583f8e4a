/*
 * Stand-in for the JPush client SDK (cn.jpush.android.api), not the SDK itself: no registry
 * serves it and its push server is not to be had here. The builder only keeps what it is given;
 * no notification is ever built from it.
 */
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {

    public int statusBarDrawable;
    public int layoutIconDrawable;

    protected final Context context;

    public BasicPushNotificationBuilder(Context context) {
        this.context = context;
    }
}
