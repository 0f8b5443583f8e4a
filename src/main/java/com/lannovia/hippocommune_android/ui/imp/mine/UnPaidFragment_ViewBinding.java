/*
 * Binds UnPaidFragment.recyclerUnPaid to the recycler_fragment_list view in the fragment's
 * inflated layout and clears it on unbind.
 */
package com.lannovia.hippocommune_android.ui.imp.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;

public class UnPaidFragment_ViewBinding implements Unbinder {
  private UnPaidFragment target;

  /**
   * A missing or mistyped view under source throws instead of leaving the field null.
   */
  @UiThread
  public UnPaidFragment_ViewBinding(UnPaidFragment target, View source) {
    this.target = target;

    target.recyclerUnPaid = Utils.findRequiredViewAsType(source, R.id.recycler_fragment_list, "field 'recyclerUnPaid'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnPaidFragment target = this.target;
    // Calling unbind a second time throws; the target reference is dropped first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerUnPaid = null;
  }
}
