/*
 * Binds SimpleTextCard's five views by id and routes clicks on the content frame to
 * onContentClick. The routing goes through ButterKnife's DebouncingOnClickListener, which drops
 * clicks that arrive in quick succession. The frame is looked up once, cast to FrameLayout for the
 * field, and kept so that unbind can detach its listener.
 */
package com.lannovia.hippocommune_android.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class SimpleTextCard_ViewBinding implements Unbinder {
  private SimpleTextCard target;

  /**
   * Kept after the target's fields are cleared so that unbind can still reach the frame and remove
   * its click listener.
   */
  private View flContentView;

  @UiThread
  public SimpleTextCard_ViewBinding(SimpleTextCard target) {
    this(target, target);
  }

  @UiThread
  public SimpleTextCard_ViewBinding(SimpleTextCard target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.text_title_view_simple_text_card, "field 'tvTitle'", PFRegularTextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.text_content_view_simple_text_card, "field 'tvContent'", PFRegularTextView.class);
    target.tvChooseHint = Utils.findRequiredViewAsType(source, R.id.text_choose_hint_view_simple_text_card, "field 'tvChooseHint'", PFRegularTextView.class);
    // One lookup serves both the field and the click handler, and the description names both for
    // the error thrown when the view is missing.
    view = Utils.findRequiredView(source, R.id.frame_content_view_simple_text_card, "field 'flContent' and method 'onContentClick'");
    target.flContent = Utils.castView(view, R.id.frame_content_view_simple_text_card, "field 'flContent'", FrameLayout.class);
    flContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContentClick();
      }
    });
    target.llChoose = Utils.findRequiredViewAsType(source, R.id.linear_choose_view_simple_text_card, "field 'llChoose'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleTextCard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvChooseHint = null;
    target.flContent = null;
    target.llChoose = null;

    // Without this, the frame would keep a listener that calls onContentClick on the unbound card.
    flContentView.setOnClickListener(null);
    flContentView = null;
  }
}
