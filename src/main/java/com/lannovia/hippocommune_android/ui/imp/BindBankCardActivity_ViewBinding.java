/*
 * Binds BindBankCardActivity's cards, edit field and top layout to its fields, sends clicks on the
 * get-code text to onGetVerifyClick and on the bind button to onBindCardClick, and releases all of
 * it in unbind. The get-code text is both a field and a click target, so it is found once and then
 * cast. Only the views with listeners are kept here, for unbind.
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
import com.lannovia.hippocommune_android.view.SimpleEditCard;
import com.lannovia.hippocommune_android.view.SimpleTextCard;
import com.lannovia.hippocommune_android.view.TopLayout;

public class BindBankCardActivity_ViewBinding implements Unbinder {
  private BindBankCardActivity target;

  /**
   * Holds the get-code text so unbind can remove its listener.
   */
  private View view2131232094;

  /**
   * Holds the bind button, which has no field in the activity, so unbind can remove its listener.
   */
  private View view2131231957;

  @UiThread
  public BindBankCardActivity_ViewBinding(BindBankCardActivity target) {
    // Searching from the decor view requires setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindBankCardActivity_ViewBinding(final BindBankCardActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", TopLayout.class);
    target.cardRealName = Utils.findRequiredViewAsType(source, R.id.card_real_name, "field 'cardRealName'", SimpleTextCard.class);
    target.cardIdCard = Utils.findRequiredViewAsType(source, R.id.card_id_card, "field 'cardIdCard'", SimpleTextCard.class);
    target.cardBank = Utils.findRequiredViewAsType(source, R.id.card_bank, "field 'cardBank'", SimpleTextCard.class);
    target.cardBankNumber = Utils.findRequiredViewAsType(source, R.id.card_bank_number, "field 'cardBankNumber'", SimpleEditCard.class);
    target.cardBankAddress = Utils.findRequiredViewAsType(source, R.id.card_bank_address, "field 'cardBankAddress'", SimpleEditCard.class);
    target.cardLocalPhoneNumber = Utils.findRequiredViewAsType(source, R.id.card_local_phone_number, "field 'cardLocalPhoneNumber'", SimpleEditCard.class);
    target.editVerify = Utils.findRequiredViewAsType(source, R.id.edit_verify, "field 'editVerify'", PFRegularEditText.class);
    // A single lookup serves both the field and the listener. castView then checks that the view
    // really is a PFRegularTextView.
    view = Utils.findRequiredView(source, R.id.text_get_verify_code, "field 'textGetVerifyCode' and method 'onGetVerifyClick'");
    target.textGetVerifyCode = Utils.castView(view, R.id.text_get_verify_code, "field 'textGetVerifyCode'", PFRegularTextView.class);
    view2131232094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetVerifyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_bind_card, "method 'onBindCardClick'");
    view2131231957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindCardClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindBankCardActivity target = this.target;
    // Repeated unbind calls fail here after the first one has cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.cardRealName = null;
    target.cardIdCard = null;
    target.cardBank = null;
    target.cardBankNumber = null;
    target.cardBankAddress = null;
    target.cardLocalPhoneNumber = null;
    target.editVerify = null;
    target.textGetVerifyCode = null;

    // Detaching the listeners breaks the views' references to the activity.
    view2131232094.setOnClickListener(null);
    view2131232094 = null;
    view2131231957.setOnClickListener(null);
    view2131231957 = null;
  }
}
