/*
 * Assigns PayMentRecordFragment's swipeRecyclerView from the fragment's inflated layout by id, and
 * nulls it on unbind. A second unbind throws because the target reference is cleared the first
 * time.
 */
package com.lannovia.hippocommune_android.ui.imp.ammeter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;

public class PayMentRecordFragment_ViewBinding implements Unbinder {
  private PayMentRecordFragment target;

  @UiThread
  public PayMentRecordFragment_ViewBinding(PayMentRecordFragment target, View source) {
    this.target = target;

    // Fails during binding unless a view with this id exists and is a SwipeRecyclerView.
    target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_fragment_list, "field 'swipeRecyclerView'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayMentRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRecyclerView = null;
  }
}
