/*
 * Binds FavoriteModelFragment's list field to the SwipeRecyclerView in an inflated layout, and
 * clears that field again on unbind. The constructor looks the view up by id and fails if it is
 * missing. unbind works only once.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;

public class FavoriteModelFragment_ViewBinding implements Unbinder {
  private FavoriteModelFragment target;

  @UiThread
  public FavoriteModelFragment_ViewBinding(FavoriteModelFragment target, View source) {
    this.target = target;

    target.rcModelList = Utils.findRequiredViewAsType(source, R.id.recycler_fragment_favorite_model, "field 'rcModelList'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteModelFragment target = this.target;
    // A second unbind throws instead of silently doing nothing. Clearing target first is what
    // makes the next call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcModelList = null;
  }
}
