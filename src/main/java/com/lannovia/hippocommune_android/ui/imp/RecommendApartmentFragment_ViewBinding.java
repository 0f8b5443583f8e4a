/*
 * Binds the recommended-apartment fragment's building list and its look-more button, and routes
 * button taps to onLookMoreClick. Only the two-argument constructor exists, so the fragment must
 * pass its own inflated root view as the source.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.PFRegularTextView;

public class RecommendApartmentFragment_ViewBinding implements Unbinder {
  private RecommendApartmentFragment target;

  private View view2131230862;

  @UiThread
  public RecommendApartmentFragment_ViewBinding(final RecommendApartmentFragment target,
      View source) {
    this.target = target;

    target.rcBuilding = Utils.findRequiredViewAsType(source, R.id.recycler_building_fragment_recommend_apartment, "field 'rcBuilding'", RecyclerView.class);
    // This view is stored as lookmoreBtn, cast to PFRegularTextView, and also used as the click
    // target, so it is looked up only once.
    view2131230862 = Utils.findRequiredView(source, R.id.btn_lookmore, "field 'lookmoreBtn' and method 'onLookMoreClick'");
    target.lookmoreBtn = Utils.castView(view2131230862, R.id.btn_lookmore, "field 'lookmoreBtn'", PFRegularTextView.class);
    view2131230862.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLookMoreClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendApartmentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is nulled before the fields are cleared, any later unbind call throws.
    this.target = null;

    target.rcBuilding = null;
    target.lookmoreBtn = null;

    // Detaching the listener stops the button from holding on to the fragment.
    view2131230862.setOnClickListener(null);
    view2131230862 = null;
  }
}
