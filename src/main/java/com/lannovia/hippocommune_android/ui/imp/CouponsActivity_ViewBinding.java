/*
 * Looks up the coupons screen's six views by id, starting from the activity's decor view, and
 * stores them in its fields; unbind clears them again. The TopLayout, TabLayout and ViewPager
 * fields are cast to their types, while the three indicator fields are plain View lookups with no
 * cast. Any missing id fails at lookup with the quoted field name, and unbind works only once,
 * throwing if called again.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.TopLayout;

public class CouponsActivity_ViewBinding implements Unbinder {

    private CouponsActivity target;

    @UiThread
    public CouponsActivity_ViewBinding(CouponsActivity target) {
        // The decor view is the search root, so this must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CouponsActivity_ViewBinding(CouponsActivity target, View source) {
        this.target = target;

        target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", TopLayout.class);
        target.statusTab = Utils.findRequiredViewAsType(source, R.id.tab_coupons_status, "field 'statusTab'", TabLayout.class);
        // The indicators only have their visibility changed, so no cast is needed.
        target.unusedIndicator = Utils.findRequiredView(source, R.id.indicator_tab_unused, "field 'unusedIndicator'");
        target.overdueIndicator = Utils.findRequiredView(source, R.id.indicator_tab_overdue, "field 'overdueIndicator'");
        target.recordIndicator = Utils.findRequiredView(source, R.id.indicator_tab_use_record, "field 'recordIndicator'");
        target.couponsFragmentPager = Utils.findRequiredViewAsType(source, R.id.view_pager_fragment, "field 'couponsFragmentPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topLayout = null;
        target.statusTab = null;
        target.unusedIndicator = null;
        target.overdueIndicator = null;
        target.recordIndicator = null;
        target.couponsFragmentPager = null;
    }
}
