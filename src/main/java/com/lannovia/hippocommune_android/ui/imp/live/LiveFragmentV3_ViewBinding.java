/*
 * Connects a LiveFragmentV3 to its inflated layout. The constructor looks up the tab layout and
 * view pager and stores them in the fragment's fields. It then attaches click listeners to the
 * tv_address and searchImg views, and both forward to the fragment's single onViewClicked(View)
 * handler. unbind reverses every step, so each binding object is meant to be constructed once and
 * unbound once.
 */
package com.lannovia.hippocommune_android.ui.imp.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.tabLayout.TabLayout;

public class LiveFragmentV3_ViewBinding implements Unbinder {

    private LiveFragmentV3 target;

    /**
     * Holds the tv_address view so unbind can remove its listener later.
     */
    private View view2131232483;

    /**
     * Holds the searchImg view for the same reason.
     */
    private View view2131231830;

    @UiThread
    public LiveFragmentV3_ViewBinding(final LiveFragmentV3 target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with the quoted description if the view is absent or of
        // another type, so a layout mismatch surfaces at bind time rather than at first use.
        target.tabLayoutLive = Utils.findRequiredViewAsType(source, R.id.tabLayout_live, "field 'tabLayoutLive'", TabLayout.class);
        target.viewPagerLive = Utils.findRequiredViewAsType(source, R.id.viewPager_live, "field 'viewPagerLive'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_address, "method 'onViewClicked'");
        view2131232483 = view;
        // Both views call the same method, which must tell them apart by the view passed in; the
        // debouncing listener drops rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.searchImg, "method 'onViewClicked'");
        view2131231830 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveFragmentV3 target = this.target;
        // A second unbind throws instead of passing silently, because the first call already
        // cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayoutLive = null;
        target.viewPagerLive = null;

        view2131232483.setOnClickListener(null);
        view2131232483 = null;
        view2131231830.setOnClickListener(null);
        view2131231830 = null;
    }
}
