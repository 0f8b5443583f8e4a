/*
 * Fills LiveTypeFragment's top bar, tab layout and pager fields from the inflated view and clears
 * them again in unbind. It holds the fragment only between those two calls.
 */
package com.lannovia.hippocommune_android.ui.imp.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.tabLayout.TabLayout;

public class LiveTypeFragment_ViewBinding implements Unbinder {

    private LiveTypeFragment target;

    @UiThread
    public LiveTypeFragment_ViewBinding(LiveTypeFragment target, View source) {
        this.target = target;

        // Lookups fail with the quoted field name when a view is missing or of the wrong type, so
        // the fragment never sees a null field right after binding.
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_live, "field 'topLayout'", TopLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout_live, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_live, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveTypeFragment target = this.target;
        // Guards against a second unbind, which would otherwise go unnoticed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topLayout = null;
        target.tabLayout = null;
        target.viewPager = null;
    }
}
