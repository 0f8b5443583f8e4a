/*
 * Connects a BreakfastFragment's view fields to the views in its inflated layout and later
 * disconnects them. The constructor looks up each id under the given source view and assigns the
 * result straight into the fragment's package-visible field. unbind reverses this by nulling every
 * field. Binding must happen once the layout exists, and unbind may be called only once per
 * instance.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedParentScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.indicator.PointIndicator;
import com.lannovia.hippocommune_android.view.AutoScrollHorizontalViewPager;
import com.lannovia.hippocommune_android.view.PinnedHeaderListView;
import com.lannovia.hippocommune_android.view.TotalCardView;

public class BreakfastFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment only between construction and unbind; null afterwards marks the binding
     * as cleared.
     */
    private BreakfastFragment target;

    @UiThread
    public BreakfastFragment_ViewBinding(BreakfastFragment target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the quoted field if the id is absent under source
        // or the view is not of the requested class. A layout change that drops or retypes any of
        // these ten views therefore fails at bind time rather than later.
        target.rootRelative = Utils.findRequiredViewAsType(source, R.id.fragment_breakfast, "field 'rootRelative'", RelativeLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_fragment_breakfast, "field 'scrollView'", NestedParentScrollView.class);
        target.bannerRelative = Utils.findRequiredViewAsType(source, R.id.relative_banner_advertisement, "field 'bannerRelative'", RelativeLayout.class);
        target.advertisementBanner = Utils.findRequiredViewAsType(source, R.id.view_pager_banner_advertisement, "field 'advertisementBanner'", AutoScrollHorizontalViewPager.class);
        target.advertisementIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_banner_advertisement, "field 'advertisementIndicator'", PointIndicator.class);
        target.totalCard = Utils.findRequiredViewAsType(source, R.id.total_card, "field 'totalCard'", TotalCardView.class);
        target.categoryPinned = Utils.findRequiredViewAsType(source, R.id.pinned_category_list, "field 'categoryPinned'", PinnedHeaderListView.class);
        target.listTitleText = Utils.findRequiredViewAsType(source, R.id.text_list_title_fragment_breakfast, "field 'listTitleText'", TextView.class);
        target.tipsText = Utils.findRequiredViewAsType(source, R.id.text_tips_fragment_breakfast, "field 'tipsText'", TextView.class);
        target.goodsListFrame = Utils.findRequiredViewAsType(source, R.id.frame_goods_list, "field 'goodsListFrame'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BreakfastFragment target = this.target;
        // A second unbind call ends here because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are reset, so this instance cannot unbind the same fragment
        // twice.
        this.target = null;

        // Resetting every field leaves the fragment holding no references into the old view
        // hierarchy.
        target.rootRelative = null;
        target.scrollView = null;
        target.bannerRelative = null;
        target.advertisementBanner = null;
        target.advertisementIndicator = null;
        target.totalCard = null;
        target.categoryPinned = null;
        target.listTitleText = null;
        target.tipsText = null;
        target.goodsListFrame = null;
    }
}
