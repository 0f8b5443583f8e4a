/*
 * Connects MyFavoriteActivity's annotated fields and click methods to views in its layout. The
 * constructor looks up each view by id and assigns it to the matching field. It also wraps the
 * three tab containers in click listeners that call the matching tab method, and keeps those
 * containers so unbind can detach the listeners. unbind clears the fields and listeners and may
 * run only once.
 */
package com.lannovia.hippocommune_android.ui.imp.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.TopLayout;

public class MyFavoriteActivity_ViewBinding implements Unbinder {
    private MyFavoriteActivity target;

    /**
     * Tab container views that carry the click listeners; they are kept only so unbind can remove
     * those listeners.
     */
    private View view2131231761;
    private View view2131231759;
    private View view2131231760;

    @UiThread
    public MyFavoriteActivity_ViewBinding(MyFavoriteActivity target) {
        // With only the activity given, lookups search its window's decor view, which contains
        // everything set by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyFavoriteActivity_ViewBinding(final MyFavoriteActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups throw when the id is missing from the source view, naming the field
        // in the message. The typed form also checks the view class.
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_my_favorite, "field 'topLayout'", TopLayout.class);
        target.tvTopicTab = Utils.findRequiredViewAsType(source, R.id.text_tab_topic_activity_my_favorite, "field 'tvTopicTab'", TextView.class);
        target.tvActivityTab = Utils.findRequiredViewAsType(source, R.id.text_tab_activity_activity_my_favorite, "field 'tvActivityTab'", TextView.class);
        target.tvModelTab = Utils.findRequiredViewAsType(source, R.id.text_tab_model_activity_my_favorite, "field 'tvModelTab'", TextView.class);
        target.topicTabIndicator = Utils.findRequiredView(source, R.id.indicator_tab_topic_activity_my_favorite, "field 'topicTabIndicator'");
        target.activityTabIndicator = Utils.findRequiredView(source, R.id.indicator_tab_activity_activity_my_favorite, "field 'activityTabIndicator'");
        target.modelTabIndicator = Utils.findRequiredView(source, R.id.indicator_tab_model_activity_my_favorite, "field 'modelTabIndicator'");
        view = Utils.findRequiredView(source, R.id.relative_tab_topic_activity_my_favorite, "method 'onTabTopicClick'");
        view2131231761 = view;
        // DebouncingOnClickListener filters out rapid repeated clicks before calling doClick, so a
        // double tap leads to a single tab switch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTabTopicClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.relative_tab_activity_activity_my_favorite, "method 'onTabActivityClick'");
        view2131231759 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTabActivityClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.relative_tab_model_activity_my_favorite, "method 'onTabModelClick'");
        view2131231760 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTabModelClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is read into a local before the field is cleared. A second call then sees null
        // and throws instead of clearing twice.
        MyFavoriteActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.topLayout = null;
        target.tvTopicTab = null;
        target.tvActivityTab = null;
        target.tvModelTab = null;
        target.topicTabIndicator = null;
        target.activityTabIndicator = null;
        target.modelTabIndicator = null;

        // Removing the listeners lets go of the anonymous listeners, which hold the activity
        // through the captured target.
        view2131231761.setOnClickListener(null);
        view2131231761 = null;
        view2131231759.setOnClickListener(null);
        view2131231759 = null;
        view2131231760.setOnClickListener(null);
        view2131231760 = null;
    }
}
