/*
 * Looks up the recommend-market fragment's views inside a root view and writes them into the
 * fragment's fields. It also connects four clickable views to the fragment's handler methods
 * through ButterKnife debouncing click listeners. The constructor does all of the binding at once.
 * unbind reverses it: it nulls the fragment's view fields, removes the four listeners and drops
 * its own references. The target field and the four clickable-view fields are the state shared by
 * these two calls, so unbind may run only once for each construction.
 */
package com.lannovia.hippocommune_android.ui.imp.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.AutoScrollVerticalViewPager;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.youth.banner.Banner;

public class RecommendMarketFragmentV2_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so it is the only record that unbinding has already happened; a
     * second unbind sees null and throws.
     */
    private RecommendMarketFragmentV2 target;

    /**
     * The four clickable views are kept here rather than on the fragment, because unbind needs
     * them later to remove their listeners.
     */
    private View tvCallView;
    private View relativeMessageCardView;
    private View tvAllBillView;
    private View btnRecommendView;

    /**
     * Runs on the UI thread. Each required lookup fails with an exception whose message uses the
     * quoted description, so a layout missing one of these ids fails at bind time and not later on
     * first use.
     */
    @UiThread
    public RecommendMarketFragmentV2_ViewBinding(final RecommendMarketFragmentV2 target, View source) {
        this.target = target;

        // Fields are assigned in this order, so a lookup that fails partway leaves the fields
        // before it already set on the fragment.
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        target.viewFunctionList = Utils.findRequiredViewAsType(source, R.id.functionL_list, "field 'viewFunctionList'", RecyclerView.class);
        target.vpMessage = Utils.findRequiredViewAsType(source, R.id.scroll_viewPager, "field 'vpMessage'", AutoScrollVerticalViewPager.class);
        target.billRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_bill, "field 'billRecycler'", RecyclerView.class);
        target.linear_bill = Utils.findRequiredViewAsType(source, R.id.linear_bill, "field 'linear_bill'", LinearLayout.class);
        target.iv_one = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'iv_one'", ImageView.class);
        target.iv_two = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'iv_two'", ImageView.class);
        target.iv_three = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'iv_three'", ImageView.class);
        target.goods_banner = Utils.findRequiredViewAsType(source, R.id.goods_banner, "field 'goods_banner'", ImageView.class);
        target.recommendRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_recommend, "field 'recommendRecycler'", XRecyclerView.class);
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
        target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
        target.linear_shadow = Utils.findRequiredViewAsType(source, R.id.linear_shadow, "field 'linear_shadow'", LinearLayout.class);
        target.relative_shadow = Utils.findRequiredViewAsType(source, R.id.relative_shadow, "field 'relative_shadow'", RelativeLayout.class);

        // This view is needed only as a click source, so it is not stored on the fragment; the
        // quoted text names the handler for the failure message.
        tvCallView = Utils.findRequiredView(source, R.id.tv_call, "method 'onCallManager'");
        // A debouncing listener drops a second tap that comes before the first click's handling
        // has finished, so a fast double tap calls onCallManager once.
        tvCallView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The clicked view is ignored because each handler takes no arguments; the
                // listener is tied to one view, so that view is implied.
                target.onCallManager();
            }
        });

        relativeMessageCardView = Utils.findRequiredView(source, R.id.relative_message_card_fragment_apartment, "method 'onMessageClick'");
        relativeMessageCardView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onMessageClick();
            }
        });

        tvAllBillView = Utils.findRequiredView(source, R.id.tv_all_bill, "method 'onAllBill'");
        tvAllBillView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onAllBill();
            }
        });

        btnRecommendView = Utils.findRequiredView(source, R.id.btn_recommend, "method 'onRecommend'");
        btnRecommendView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onRecommend();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local lets the field be cleared first, which marks the binding as finished
        // before any other work is done.
        RecommendMarketFragmentV2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBanner = null;
        target.viewFunctionList = null;
        target.vpMessage = null;
        target.billRecycler = null;
        target.linear_bill = null;
        target.iv_one = null;
        target.iv_two = null;
        target.iv_three = null;
        target.goods_banner = null;
        target.recommendRecycler = null;
        target.swipe = null;
        target.tv_tips = null;
        target.linear_shadow = null;
        target.relative_shadow = null;

        // Each anonymous listener captures the fragment, so removing it stops a view that outlives
        // the binding from keeping the fragment reachable.
        tvCallView.setOnClickListener(null);
        tvCallView = null;
        relativeMessageCardView.setOnClickListener(null);
        relativeMessageCardView = null;
        tvAllBillView.setOnClickListener(null);
        tvAllBillView = null;
        btnRecommendView.setOnClickListener(null);
        btnRecommendView = null;
    }
}
