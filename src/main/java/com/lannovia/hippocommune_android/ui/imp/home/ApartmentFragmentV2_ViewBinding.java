/*
 * Connects ApartmentFragmentV2's annotated fields and click methods to views found under the given
 * root, and undoes that in unbind. The constructor fills frameLayout and iv_oval and attaches
 * debounced listeners that call onMessage and onAddress. The two view fields keep those clickable
 * views so unbind can remove their listeners.
 */
package com.lannovia.hippocommune_android.ui.imp.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class ApartmentFragmentV2_ViewBinding implements Unbinder {
  private ApartmentFragmentV2 target;

  private View view2131230863;

  private View view2131232483;

  @UiThread
  public ApartmentFragmentV2_ViewBinding(final ApartmentFragmentV2 target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or has another type; the quoted text names
    // the field or method in that error.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_recommend_fragment_apartment, "field 'frameLayout'", FrameLayout.class);
    target.iv_oval = Utils.findRequiredViewAsType(source, R.id.iv_oval, "field 'iv_oval'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_message, "method 'onMessage'");
    view2131230863 = view;
    // The debouncing listener ignores rapid repeat clicks, so onMessage is not started twice by
    // one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "method 'onAddress'");
    view2131232483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApartmentFragmentV2 target = this.target;
    // The target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.iv_oval = null;

    // Removing the listeners stops the views from holding the fragment through the click handlers.
    view2131230863.setOnClickListener(null);
    view2131230863 = null;
    view2131232483.setOnClickListener(null);
    view2131232483 = null;
  }
}
