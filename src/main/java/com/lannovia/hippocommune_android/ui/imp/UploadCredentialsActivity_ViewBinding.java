/*
 * Binds UploadCredentialsActivity to its layout by filling its topLayout, ivPic, btnSubmit and
 * picRecyclerView fields. Clicks on the picture go to selectPic and clicks on the submit text go
 * to submit. unbind nulls those fields, detaches both listeners, and throws if run a second time.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.TopLayout;

public class UploadCredentialsActivity_ViewBinding implements Unbinder {
  private UploadCredentialsActivity target;

  /**
   * view7f090250 is the picture view and view7f09029e the submit view; both are kept only so
   * unbind can clear their listeners.
   */
  private View view7f090250;

  private View view7f09029e;

  @UiThread
  public UploadCredentialsActivity_ViewBinding(UploadCredentialsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadCredentialsActivity_ViewBinding(final UploadCredentialsActivity target,
      View source) {
    this.target = target;

    View view;
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", TopLayout.class);
    // The picture view is both a field and a click target. It is looked up once with
    // findRequiredView and then cast to ImageView with castView, which throws if the view is not
    // one.
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'selectPic'");
    target.ivPic = Utils.castView(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    view7f090250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPic();
      }
    });
    // The submit view uses the same single lookup, cast to TextView, so its field and its click
    // listener refer to one view.
    view = Utils.findRequiredView(source, R.id.text_submit, "field 'btnSubmit' and method 'submit'");
    target.btnSubmit = Utils.castView(view, R.id.text_submit, "field 'btnSubmit'", TextView.class);
    view7f09029e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    target.picRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_pic, "field 'picRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadCredentialsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.ivPic = null;
    target.btnSubmit = null;
    target.picRecyclerView = null;

    // Clearing both listeners drops the references from these views to the activity held by the
    // anonymous classes.
    view7f090250.setOnClickListener(null);
    view7f090250 = null;
    view7f09029e.setOnClickListener(null);
    view7f09029e = null;
  }
}
