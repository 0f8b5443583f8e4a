/*
 * Binds PaidFragment.recyclerPaid to the recycler_fragment_list view inside the fragment's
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

public class PaidFragment_ViewBinding implements Unbinder {
  private PaidFragment target;

  /**
   * source is the view passed to ButterKnife.bind(this, view) in onCreateView; a missing or
   * mistyped view throws.
   */
  @UiThread
  public PaidFragment_ViewBinding(PaidFragment target, View source) {
    this.target = target;

    target.recyclerPaid = Utils.findRequiredViewAsType(source, R.id.recycler_fragment_list, "field 'recyclerPaid'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaidFragment target = this.target;
    // unbind is allowed once; the target is dropped before its field is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerPaid = null;
  }
}
