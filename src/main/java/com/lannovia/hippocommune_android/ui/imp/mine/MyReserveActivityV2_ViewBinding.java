/*
 * Sets MyReserveActivityV2's topLayout, tabLayout and viewPager from views found by id under a
 * root view, and sets them back to null in unbind. Every lookup is required: ButterKnife's
 * findRequiredViewAsType throws if the id is missing or the view has another type, and the quoted
 * field description appears in that error.
 */
package com.lannovia.hippocommune_android.ui.imp.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.tabLayout.TabLayout;

public class MyReserveActivityV2_ViewBinding implements Unbinder {
    private MyReserveActivityV2 target;

    @UiThread
    public MyReserveActivityV2_ViewBinding(MyReserveActivityV2 target) {
        // The single-argument form searches the whole window from its decor view, so it must run
        // after setContentView, as in onCreate.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyReserveActivityV2_ViewBinding(MyReserveActivityV2 target, View source) {
        this.target = target;

        target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_my_earnest_money, "field 'topLayout'", TopLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyReserveActivityV2 target = this.target;
        // unbind works only once; the target is cleared before the fields so the binding no longer
        // holds the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topLayout = null;
        target.tabLayout = null;
        target.viewPager = null;
    }
}
