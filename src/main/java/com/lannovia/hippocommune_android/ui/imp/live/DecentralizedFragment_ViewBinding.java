/*
 * Connects DecentralizedFragment's view fields to the inflated layout and routes taps on the four
 * filter tabs and the close button to its onViewClicked. Each view is looked up by id and, where a
 * type is needed, cast; a view that is missing or of the wrong type makes the constructor throw.
 * The views that got click listeners are also kept in fields. unbind clears the fragment's view
 * fields and then uses those kept views to take the listeners off.
 */
package com.lannovia.hippocommune_android.ui.imp.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;

public class DecentralizedFragment_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null target marks the binding as already undone.
     */
    private DecentralizedFragment target;

    /**
     * The views that got click listeners, kept only so unbind can remove those listeners.
     */
    private View view2131232526;
    private View view2131232523;
    private View view2131232517;
    private View view2131232544;
    private View view2131231364;

    @UiThread
    public DecentralizedFragment_ViewBinding(final DecentralizedFragment target, View source) {
        this.target = target;

        View view;
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.top_bg = Utils.findRequiredViewAsType(source, R.id.top_bg, "field 'top_bg'", RelativeLayout.class);
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
        target.roomRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_room, "field 'roomRecycler'", SwipeRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_mode, "field 'tvMode' and method 'onViewClicked'");
        target.tvMode = Utils.castView(view, R.id.tv_mode, "field 'tvMode'", TextView.class);
        view2131232526 = view;
        // DebouncingOnClickListener drops a further click that comes before the previous one has
        // been handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
        target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
        view2131232523 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_houseType, "field 'tvHouseType' and method 'onViewClicked'");
        target.tvHouseType = Utils.castView(view, R.id.tv_houseType, "field 'tvHouseType'", TextView.class);
        view2131232517 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_screen, "field 'tvScreen' and method 'onViewClicked'");
        target.tvScreen = Utils.castView(view, R.id.tv_screen, "field 'tvScreen'", TextView.class);
        view2131232544 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The close button has no field; it is looked up only so it can take a listener.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        view2131231364 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DecentralizedFragment target = this.target;
        // A second unbind throws, since the target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.line = null;
        target.top_bg = null;
        target.ivHeader = null;
        target.roomRecycler = null;
        target.tvMode = null;
        target.tvLocation = null;
        target.tvHouseType = null;
        target.tvScreen = null;

        view2131232526.setOnClickListener(null);
        view2131232526 = null;
        view2131232523.setOnClickListener(null);
        view2131232523 = null;
        view2131232517.setOnClickListener(null);
        view2131232517 = null;
        view2131232544.setOnClickListener(null);
        view2131232544 = null;
        view2131231364.setOnClickListener(null);
        view2131231364 = null;
    }
}
