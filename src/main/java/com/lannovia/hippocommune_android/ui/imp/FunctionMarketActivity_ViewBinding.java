/*
 * Links FunctionMarketActivity's annotated fields to views found under a source view and wires the
 * search icon, store name and back arrow clicks to its methods. unbind reverses both steps. A
 * missing view or a view of the wrong type stops the bind with an error naming the field or
 * method.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.TabSelectButton;

public class FunctionMarketActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings were already released.
   */
  private FunctionMarketActivity target;

  /**
   * Views with click listeners are kept so unbind can remove those listeners.
   */
  private View view2131230833;

  private View view2131231287;

  private View view2131232285;

  @UiThread
  public FunctionMarketActivity_ViewBinding(FunctionMarketActivity target) {
    // For an activity the window's decor view is the search root, so any view in the content
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FunctionMarketActivity_ViewBinding(final FunctionMarketActivity target, View source) {
    this.target = target;

    View view;
    target.selectButton = Utils.findRequiredViewAsType(source, R.id.tab_select_title, "field 'selectButton'", TabSelectButton.class);
    // One lookup serves both the field and the click method; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.image_search_market, "field 'searchImage' and method 'onSearchClick'");
    target.searchImage = Utils.castView(view, R.id.image_search_market, "field 'searchImage'", ImageView.class);
    view2131231287 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap calls onSearchClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_store_name, "field 'storeNameText' and method 'onSwitchStoreClick'");
    target.storeNameText = Utils.castView(view, R.id.text_store_name, "field 'storeNameText'", TextView.class);
    view2131232285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchStoreClick();
      }
    });
    // The back arrow has a method binding only, so no field is set for it.
    view = Utils.findRequiredView(source, R.id.arrow_back_navigation, "method 'onBackClick'");
    view2131230833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionMarketActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectButton = null;
    target.searchImage = null;
    target.storeNameText = null;

    // Removing the listeners stops the views from calling into the released activity.
    view2131231287.setOnClickListener(null);
    view2131231287 = null;
    view2131232285.setOnClickListener(null);
    view2131232285 = null;
    view2131230833.setOnClickListener(null);
    view2131230833 = null;
  }
}
