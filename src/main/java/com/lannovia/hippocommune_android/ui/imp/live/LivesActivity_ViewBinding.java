/*
 * Binds LivesActivity's view pager field and clears it again on unbind.
 */
package com.lannovia.hippocommune_android.ui.imp.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class LivesActivity_ViewBinding implements Unbinder {

    private LivesActivity target;

    @UiThread
    public LivesActivity_ViewBinding(LivesActivity activity) {
        // With no root view given, the search covers the activity's whole window, starting from
        // its decor view.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public LivesActivity_ViewBinding(LivesActivity target, View source) {
        this.target = target;

        // Fails with the quoted field name if the layout has no ViewPager under that id.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_live, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LivesActivity target = this.target;
        // A second call throws, because the first call already dropped the activity reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
    }
}
