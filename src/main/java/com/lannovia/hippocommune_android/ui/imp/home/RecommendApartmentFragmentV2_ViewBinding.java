/*
 * Binds the fragment's apartment list view: the constructor finds the required XRecyclerView in
 * the layout and stores it on the fragment, and unbind clears that field.
 */
package com.lannovia.hippocommune_android.ui.imp.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class RecommendApartmentFragmentV2_ViewBinding implements Unbinder {
  private RecommendApartmentFragmentV2 target;

  @UiThread
  public RecommendApartmentFragmentV2_ViewBinding(RecommendApartmentFragmentV2 target, View source) {
    this.target = target;

    // Fails with an error naming apartmentRecycler if the id is missing or is not an
    // XRecyclerView.
    target.apartmentRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_apartment, "field 'apartmentRecycler'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendApartmentFragmentV2 target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.apartmentRecycler = null;
  }
}
