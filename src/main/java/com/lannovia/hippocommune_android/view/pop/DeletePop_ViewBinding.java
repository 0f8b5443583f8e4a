/*
 * Binds DeletePop's delete text and wires the delete and cancel texts to onTakePhotoClick and
 * onCancelClick. Only the two-argument constructor exists, so a source view must be given.
 */
package com.lannovia.hippocommune_android.view.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class DeletePop_ViewBinding implements Unbinder {
  private DeletePop target;

  private View deleteView;
  private View cancelView;

  @UiThread
  public DeletePop_ViewBinding(final DeletePop target, View source) {
    this.target = target;

    View view;
    // Tapping the delete text calls onTakePhotoClick, the handler name the target declares for it.
    view = Utils.findRequiredView(source, R.id.text_delete_pop_delete, "field 'deleteText' and method 'onTakePhotoClick'");
    target.deleteText = Utils.castView(view, R.id.text_delete_pop_delete, "field 'deleteText'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTakePhotoClick();
      }
    });
    // Cancel has no field; its view is kept only so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.text_cancel_pop_delete, "method 'onCancelClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeletePop target = this.target;
    // A cleared target makes repeat unbind calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deleteText = null;

    // Both listeners are removed so the views no longer call back into the popup.
    deleteView.setOnClickListener(null);
    deleteView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
