/*
 * Connects FunctionLeaveMessageActivity's annotated fields and click methods to views in a given
 * root view, and undoes that in unbind. The constructor finds each required view and assigns it to
 * the activity field. It also hooks the store-choice row and the feedback-list button to
 * choiceStore and feedBackList. The clickable views are kept in fields so unbind can later remove
 * their listeners.
 */
package com.lannovia.hippocommune_android.ui.imp.function;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.MessageTypeView;
import com.lannovia.hippocommune_android.view.PFRegularEditText;
import com.lannovia.hippocommune_android.view.PFRegularTextView;
import com.lannovia.hippocommune_android.view.TopLayout;

public class FunctionLeaveMessageActivity_ViewBinding implements Unbinder {
  private FunctionLeaveMessageActivity target;

  /**
   * Held only so unbind can detach the click listener from this view.
   */
  private View view2131231680;

  private View view2131230861;

  @UiThread
  public FunctionLeaveMessageActivity_ViewBinding(FunctionLeaveMessageActivity target) {
    // Uses the window's decor view as the root, so setContentView must run before binding, as the
    // activity's onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FunctionLeaveMessageActivity_ViewBinding(final FunctionLeaveMessageActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has the wrong type; the quoted
    // description appears in that error.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_function_leave_message, "field 'topLayout'", TopLayout.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type_activity_function_leave_message, "field 'type'", MessageTypeView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", PFRegularTextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit_activity_function_leave_message, "field 'edit'", PFRegularEditText.class);
    target.iv_oval = Utils.findRequiredViewAsType(source, R.id.iv_oval, "field 'iv_oval'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.relative_choice, "method 'choiceStore'");
    view2131231680 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens the chooser only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceStore();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_feedbackList, "method 'feedBackList'");
    view2131230861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.feedBackList();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionLeaveMessageActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.type = null;
    target.tv_address = null;
    target.edit = null;
    target.iv_oval = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes.
    view2131231680.setOnClickListener(null);
    view2131231680 = null;
    view2131230861.setOnClickListener(null);
    view2131230861 = null;
  }
}
