/*
 * Fills the four annotated EnterCard fields by looking up each view by id and type in a source
 * view, and clears them again in unbind. ButterKnife.bind in EnterCard creates it once the card's
 * layout has been inflated.
 */
package com.lannovia.hippocommune_android.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class EnterCard_ViewBinding implements Unbinder {
  private EnterCard target;

  @UiThread
  public EnterCard_ViewBinding(EnterCard target) {
    // Searches the card's own view tree.
    this(target, target);
  }

  @UiThread
  public EnterCard_ViewBinding(EnterCard target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name appears in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.text_title_view_enter_card, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.text_content_view_enter_card, "field 'tvContent'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.text_hint_view_enter_card, "field 'tvHint'", TextView.class);
    target.ivHintIcon = Utils.findRequiredViewAsType(source, R.id.image_hint_icon_view_enter_card, "field 'ivHintIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterCard target = this.target;
    // A second unbind throws; nulling target first marks this binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the card's references to its child views.
    target.tvTitle = null;
    target.tvContent = null;
    target.tvHint = null;
    target.ivHintIcon = null;
  }
}
