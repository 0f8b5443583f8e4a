/*
 * Connects CertificationActivity's @BindView fields and its onBindClick handler to views in a
 * layout, and undoes this in unbind. The one-argument constructor uses the activity's window decor
 * view as the root for lookups. Each lookup throws, naming the quoted field, if the id is missing
 * or the view has the wrong type. The bind-text view is also kept here so that unbind can remove
 * its click listener.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.SimpleEditCard;
import com.lannovia.hippocommune_android.view.SimpleTextCard;
import com.lannovia.hippocommune_android.view.TopLayout;

public class CertificationActivity_ViewBinding implements Unbinder {
  private CertificationActivity target;

  private View bindTextView;

  @UiThread
  public CertificationActivity_ViewBinding(CertificationActivity target) {
    // Looks up views from the activity's whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationActivity_ViewBinding(final CertificationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, if the view is missing or has the
    // wrong class.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", TopLayout.class);
    target.cardRealName = Utils.findRequiredViewAsType(source, R.id.card_real_name, "field 'cardRealName'", SimpleEditCard.class);
    target.cardCertificationType = Utils.findRequiredViewAsType(source, R.id.card_certification_type, "field 'cardCertificationType'", SimpleTextCard.class);
    target.cardCertificationNumber = Utils.findRequiredViewAsType(source, R.id.card_certification_number, "field 'cardCertificationNumber'", SimpleEditCard.class);
    target.dividerLine = Utils.findRequiredViewAsType(source, R.id.divider_confirm, "field 'dividerLine'", TextView.class);
    target.cardCertificationConfirmNumber = Utils.findRequiredViewAsType(source, R.id.card_certification_confirm_number, "field 'cardCertificationConfirmNumber'", SimpleEditCard.class);
    // One lookup serves both the bindText field and the click handler.
    view = Utils.findRequiredView(source, R.id.text_bind_card, "field 'bindText' and method 'onBindClick'");
    target.bindText = Utils.castView(view, R.id.text_bind_card, "field 'bindText'", TextView.class);
    bindTextView = view;
    // Clicks reach onBindClick through ButterKnife's debouncing listener, which ignores quick
    // repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationActivity target = this.target;
    // target is cleared first, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.cardRealName = null;
    target.cardCertificationType = null;
    target.cardCertificationNumber = null;
    target.dividerLine = null;
    target.cardCertificationConfirmNumber = null;
    target.bindText = null;

    // Removing the listener drops the view's reference to the activity.
    bindTextView.setOnClickListener(null);
    bindTextView = null;
  }
}
