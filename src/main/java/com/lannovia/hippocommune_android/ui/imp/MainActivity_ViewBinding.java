/*
 * Binds MainActivity's root layout, tab bar, pager and zoomable photo view into the activity's
 * fields on construction, failing if any id is absent or of another type. unbind nulls those
 * fields again.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.NoScrollViewPager;
import com.lannovia.hippocommune_android.view.image.PhotoView;

public class MainActivity_ViewBinding implements Unbinder {
	/**
	 * Nulled by unbind, which throws IllegalStateException if it is called a second time.
	 */
	private MainActivity target;

	@UiThread
	public MainActivity_ViewBinding(MainActivity target) {
		// The lookup root is the window's decor view, so the ids are searched across the whole
		// activity window.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public MainActivity_ViewBinding(MainActivity target, View source) {
		this.target = target;

		target.rlRoot = Utils.findRequiredViewAsType(source, R.id.relative_root_activity_main, "field 'rlRoot'", RelativeLayout.class);
		target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_activity_main, "field 'tabLayout'", TabLayout.class);
		target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_fragment_activity_main, "field 'mViewPager'", NoScrollViewPager.class);
		target.pvImage = Utils.findRequiredViewAsType(source, R.id.photo_image_activity_main, "field 'pvImage'", PhotoView.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		MainActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rlRoot = null;
		target.tabLayout = null;
		target.mViewPager = null;
		target.pvImage = null;
	}
}
