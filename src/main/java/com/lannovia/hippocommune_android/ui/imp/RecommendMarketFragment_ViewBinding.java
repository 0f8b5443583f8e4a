/*
 * Fills the recommended-market fragment's view fields from a root view that the fragment supplies.
 * The fields cover a greatest-hits section with numbered image slots and a market section with a
 * header image and a list. No click handlers are bound, so unbind only nulls fields. Every lookup
 * is required, so the layout must contain all twelve IDs or construction throws.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class RecommendMarketFragment_ViewBinding implements Unbinder {
  /**
   * Only this reference is kept, because no view listener needs removing later.
   */
  private RecommendMarketFragment target;

  @UiThread
  public RecommendMarketFragment_ViewBinding(RecommendMarketFragment target, View source) {
    this.target = target;

    target.tvGreatestHitsTitle = Utils.findRequiredViewAsType(source, R.id.text_title_fragment_recommend_market, "field 'tvGreatestHitsTitle'", TextView.class);
    // The view is cast as LinearLayout, so the element with this ID must be a LinearLayout or a
    // subclass, or the lookup throws.
    target.rlGreatestHits = Utils.findRequiredViewAsType(source, R.id.linear_greatest_hits_fragment_recommend_market, "field 'rlGreatestHits'", LinearLayout.class);
    // The first slot binds only an image. Slots two to four each pair an image with a text view.
    target.firstImage = Utils.findRequiredViewAsType(source, R.id.image_first_fragment_recommend_market, "field 'firstImage'", ImageView.class);
    target.secondImage = Utils.findRequiredViewAsType(source, R.id.image_second_fragment_recommend_market, "field 'secondImage'", ImageView.class);
    target.secondText = Utils.findRequiredViewAsType(source, R.id.text_second_fragment_recommend_market, "field 'secondText'", TextView.class);
    target.thirdImage = Utils.findRequiredViewAsType(source, R.id.image_third_fragment_recommend_market, "field 'thirdImage'", ImageView.class);
    target.thirdText = Utils.findRequiredViewAsType(source, R.id.text_third_fragment_recommend_market, "field 'thirdText'", TextView.class);
    target.forthImage = Utils.findRequiredViewAsType(source, R.id.image_forth_fragment_recommend_market, "field 'forthImage'", ImageView.class);
    target.forthText = Utils.findRequiredViewAsType(source, R.id.text_forth_fragment_recommend_market, "field 'forthText'", TextView.class);
    // The element with this ID must be a RelativeLayout for the type check to pass.
    target.rlMarket = Utils.findRequiredViewAsType(source, R.id.relative_market_fragment_recommend_market, "field 'rlMarket'", RelativeLayout.class);
    target.ivMarketTitle = Utils.findRequiredViewAsType(source, R.id.image_market_title_fragment_recommend_market, "field 'ivMarketTitle'", ImageView.class);
    target.rcMarketContainer = Utils.findRequiredViewAsType(source, R.id.recycler_market_container_fragment_recommend_market, "field 'rcMarketContainer'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendMarketFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind reaches the exception instead of nulling
    // fields twice.
    this.target = null;

    target.tvGreatestHitsTitle = null;
    target.rlGreatestHits = null;
    target.firstImage = null;
    target.secondImage = null;
    target.secondText = null;
    target.thirdImage = null;
    target.thirdText = null;
    target.forthImage = null;
    target.forthText = null;
    target.rlMarket = null;
    target.ivMarketTitle = null;
    target.rcMarketContainer = null;
  }
}
