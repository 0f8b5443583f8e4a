/*
 * Binds MapActivity's back arrow to onBackClick through a debounced click listener and undoes that
 * binding on unbind. The one-argument constructor uses the window's decor view as the search root.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class MapActivity_ViewBinding implements Unbinder {
    private MapActivity target;

    private View view2131231193;

    @UiThread
    public MapActivity_ViewBinding(MapActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        MapActivity target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        view2131231193.setOnClickListener(null);
        view2131231193 = null;
    }

    @UiThread
    public MapActivity_ViewBinding(final MapActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the layout lacks this id, and its message names the method the
        // view was needed for.
        view = Utils.findRequiredView(source, R.id.image_arrow_back_activity_map, "method 'onBackClick'");
        view2131231193 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
    }
}
