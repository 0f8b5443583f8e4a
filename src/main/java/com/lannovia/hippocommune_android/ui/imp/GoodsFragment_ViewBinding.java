/*
 * Links eleven view fields of GoodsFragment to views under the given source view; no click
 * handlers are bound. The source has to be the fragment's own inflated layout, because there is no
 * constructor that falls back to a window. A missing view or wrong type stops the bind with an
 * error naming the field, and unbind sets every field back to null.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedParentScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.indicator.PointIndicator;
import com.lannovia.hippocommune_android.view.AutoScrollHorizontalViewPager;
import com.lannovia.hippocommune_android.view.TotalCardView;

public class GoodsFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings were already released.
   */
  private GoodsFragment target;

  @UiThread
  public GoodsFragment_ViewBinding(GoodsFragment target, View source) {
    this.target = target;

    // Each lookup also checks the view's class, so a layout change that swaps a widget type fails
    // here rather than at first use.
    target.rootRelative = Utils.findRequiredViewAsType(source, R.id.fragment_goods, "field 'rootRelative'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_fragment_goods, "field 'scrollView'", NestedParentScrollView.class);
    target.touchRelative = Utils.findRequiredViewAsType(source, R.id.relative_touch_fragment_goods, "field 'touchRelative'", RelativeLayout.class);
    target.bannerRelative = Utils.findRequiredViewAsType(source, R.id.relative_banner_advertisement, "field 'bannerRelative'", RelativeLayout.class);
    target.advertisementBanner = Utils.findRequiredViewAsType(source, R.id.view_pager_banner_advertisement, "field 'advertisementBanner'", AutoScrollHorizontalViewPager.class);
    target.advertisementIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_banner_advertisement, "field 'advertisementIndicator'", PointIndicator.class);
    target.totalCard = Utils.findRequiredViewAsType(source, R.id.total_card, "field 'totalCard'", TotalCardView.class);
    target.categoryLinear = Utils.findRequiredViewAsType(source, R.id.linear_category_list, "field 'categoryLinear'", LinearLayout.class);
    target.categoryRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_category_list, "field 'categoryRecycler'", RecyclerView.class);
    target.tipsText = Utils.findRequiredViewAsType(source, R.id.text_tips_fragment_goods, "field 'tipsText'", TextView.class);
    target.goodsListFrame = Utils.findRequiredViewAsType(source, R.id.frame_goods_list, "field 'goodsListFrame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsFragment target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null means the fragment holds no references to a layout that has
    // already been torn down.
    target.rootRelative = null;
    target.scrollView = null;
    target.touchRelative = null;
    target.bannerRelative = null;
    target.advertisementBanner = null;
    target.advertisementIndicator = null;
    target.totalCard = null;
    target.categoryLinear = null;
    target.categoryRecycler = null;
    target.tipsText = null;
    target.goodsListFrame = null;
  }
}
