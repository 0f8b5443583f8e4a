/*
 * Looks up the top layout and the four function cards of the function list screen, stores them in
 * the activity's fields, and clears them on unbind. Each lookup throws if the id is missing or the
 * view has a different type, so the layout and these ids must stay in step.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.FunctionCardView;
import com.lannovia.hippocommune_android.view.TopLayout;

public class FunctionListActivity_ViewBinding implements Unbinder {
  private FunctionListActivity target;

  @UiThread
  public FunctionListActivity_ViewBinding(FunctionListActivity target) {
    // The one-argument form searches the window's decor view, that is, the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FunctionListActivity_ViewBinding(FunctionListActivity target, View source) {
    // The target is kept only so that unbind can clear the fields of this same activity.
    this.target = target;

    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_function_list, "field 'topLayout'", TopLayout.class);
    target.functionCardMyService = Utils.findRequiredViewAsType(source, R.id.function_card_my_service_card_activity_function_list, "field 'functionCardMyService'", FunctionCardView.class);
    target.functionCardRentService = Utils.findRequiredViewAsType(source, R.id.function_card_rent_service_card_activity_function_list, "field 'functionCardRentService'", FunctionCardView.class);
    target.functionCardLiveService = Utils.findRequiredViewAsType(source, R.id.function_card_live_service_card_activity_function_list, "field 'functionCardLiveService'", FunctionCardView.class);
    target.functionCardOtherService = Utils.findRequiredViewAsType(source, R.id.function_card_other_service_card_activity_function_list, "field 'functionCardOtherService'", FunctionCardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionListActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.functionCardMyService = null;
    target.functionCardRentService = null;
    target.functionCardLiveService = null;
    target.functionCardOtherService = null;
  }
}
