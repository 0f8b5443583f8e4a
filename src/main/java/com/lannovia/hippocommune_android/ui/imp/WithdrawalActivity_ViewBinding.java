/*
 * Connects WithdrawalActivity's annotated fields to views in its layout and routes clicks on the
 * commit view to onCommitClick. The constructor resolves every view from a root view, and unbind
 * reverses all of it.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.PFRegularEditText;
import com.lannovia.hippocommune_android.view.PFRegularTextView;
import com.lannovia.hippocommune_android.view.TopLayout;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  private WithdrawalActivity target;

  private View view2131231990;

  @UiThread
  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    // With only the activity given, views are searched under the window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type; the quoted text
    // names the field in that error.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", TopLayout.class);
    target.bankNameText = Utils.findRequiredViewAsType(source, R.id.text_bank_name_activity_withdrawal, "field 'bankNameText'", PFRegularTextView.class);
    target.amountEdit = Utils.findRequiredViewAsType(source, R.id.edit_amount_activity_withdrawal, "field 'amountEdit'", PFRegularEditText.class);
    target.balanceText = Utils.findRequiredViewAsType(source, R.id.text_balance_of_account_activity_withdrawal, "field 'balanceText'", PFRegularTextView.class);
    view = Utils.findRequiredView(source, R.id.text_commit_activity_withdrawal, "field 'commitText' and method 'onCommitClick'");
    target.commitText = Utils.castView(view, R.id.text_commit_activity_withdrawal, "field 'commitText'", PFRegularTextView.class);
    // The commit view is kept so unbind can later remove its listener.
    view2131231990 = view;
    // ButterKnife's debouncing listener drops further clicks that arrive before the first one has
    // been handled, which keeps a quick double tap from sending two withdrawal requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalActivity target = this.target;
    // A second unbind call fails here, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.bankNameText = null;
    target.amountEdit = null;
    target.balanceText = null;
    target.commitText = null;

    view2131231990.setOnClickListener(null);
    view2131231990 = null;
  }
}
