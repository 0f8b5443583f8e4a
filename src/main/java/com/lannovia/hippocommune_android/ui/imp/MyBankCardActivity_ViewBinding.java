/*
 * Binds MyBankCardActivity's views to its fields and routes clicks on the remove-binding button to
 * onRemoveBindingBtnClick; unbind undoes both.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.SimpleTextCard;
import com.lannovia.hippocommune_android.view.TopLayout;

public class MyBankCardActivity_ViewBinding implements Unbinder {
  private MyBankCardActivity target;

  /**
   * Kept apart from the activity's field so unbind can still detach the click listener after the
   * fields are nulled.
   */
  private View viewSubmitRemoveBinding;

  @UiThread
  public MyBankCardActivity_ViewBinding(MyBankCardActivity target) {
    // Uses the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBankCardActivity_ViewBinding(final MyBankCardActivity target, View source) {
    this.target = target;

    View view;
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", TopLayout.class);
    target.emptyLinear = Utils.findRequiredViewAsType(source, R.id.linear_empty_view, "field 'emptyLinear'", RelativeLayout.class);
    target.bankMessageLinear = Utils.findRequiredViewAsType(source, R.id.linear_bank_message, "field 'bankMessageLinear'", RelativeLayout.class);
    target.bankNameCard = Utils.findRequiredViewAsType(source, R.id.card_bank_name, "field 'bankNameCard'", SimpleTextCard.class);
    target.bankNumberCard = Utils.findRequiredViewAsType(source, R.id.card_bank_number, "field 'bankNumberCard'", SimpleTextCard.class);
    // One lookup serves both the button field and the click handler; the cast then checks that the
    // view is a Button.
    view = Utils.findRequiredView(source, R.id.submit_remove_binding, "field 'removeBindingBtn' and method 'onRemoveBindingBtnClick'");
    target.removeBindingBtn = Utils.castView(view, R.id.submit_remove_binding, "field 'removeBindingBtn'", Button.class);
    viewSubmitRemoveBinding = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // calls onRemoveBindingBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveBindingBtnClick();
      }
    });

  }

  @Override
  @CallSuper
  public void unbind() {
    MyBankCardActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.emptyLinear = null;
    target.bankMessageLinear = null;
    target.bankNameCard = null;
    target.bankNumberCard = null;
    target.removeBindingBtn = null;

    // Removing the listener stops a late click from calling into the activity once it is unbound.
    viewSubmitRemoveBinding.setOnClickListener(null);
    viewSubmitRemoveBinding = null;
  }
}
