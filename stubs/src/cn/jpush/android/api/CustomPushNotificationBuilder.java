/*
 * Stand-in for the JPush client SDK (cn.jpush.android.api), not the SDK itself: no registry
 * serves it and its push server is not to be had here. The builder only keeps the layout and
 * view ids it is given; no notification is ever built from it.
 */
package cn.jpush.android.api;

import android.content.Context;

public class CustomPushNotificationBuilder extends BasicPushNotificationBuilder {

    private final int layoutRes;
    private final int iconViewId;
    private final int titleViewId;
    private final int contentViewId;

    public CustomPushNotificationBuilder(Context context, int layoutRes, int iconViewId, int titleViewId,
                                         int contentViewId) {
        super(context);
        this.layoutRes = layoutRes;
        this.iconViewId = iconViewId;
        this.titleViewId = titleViewId;
        this.contentViewId = contentViewId;
    }
}
