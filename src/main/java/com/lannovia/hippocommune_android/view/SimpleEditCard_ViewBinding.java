/*
 * Binds the title text and content edit views of a SimpleEditCard by id and nulls both on unbind.
 * A missing view, or a view of another type, makes the lookup throw, and unbinding twice throws
 * IllegalStateException.
 */
package com.lannovia.hippocommune_android.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class SimpleEditCard_ViewBinding implements Unbinder {
  private SimpleEditCard target;

  @UiThread
  public SimpleEditCard_ViewBinding(SimpleEditCard target) {
    this(target, target);
  }

  @UiThread
  public SimpleEditCard_ViewBinding(SimpleEditCard target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.text_title_view_simple_edit_card, "field 'tvTitle'", PFRegularTextView.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content_view_simple_edit_card, "field 'editContent'", PFRegularEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleEditCard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used, so the check above catches a repeated call.
    this.target = null;

    target.tvTitle = null;
    target.editContent = null;
  }
}
