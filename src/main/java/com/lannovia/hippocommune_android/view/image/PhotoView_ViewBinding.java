/*
 * ButterKnife binding for PhotoView. The constructor finds the background image, the enlarged
 * ScaleImageView and the scale frame inside source and assigns them to the target's fields. It
 * also routes clicks on the enlarged image to onScaleImageClick; unbind undoes all of it.
 */
package com.lannovia.hippocommune_android.view.image;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class PhotoView_ViewBinding implements Unbinder {
  private PhotoView target;

  private View scaleImageView;

  @UiThread
  public PhotoView_ViewBinding(PhotoView target) {
    // With one argument, the view itself is the search root, so PhotoView is bound against its own
    // inflated children.
    this(target, target);
  }

  @UiThread
  public PhotoView_ViewBinding(final PhotoView target, View source) {
    this.target = target;

    View view;
    target.mIvScaleBg = Utils.findRequiredViewAsType(source, R.id.image_view_photo_scale_background, "field 'mIvScaleBg'", ImageView.class);
    // One lookup serves both the mScaleIv field and the click handler; the raw view is kept so
    // unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.scale_view_photo_scale_image, "field 'mScaleIv' and method 'onScaleImageClick'");
    target.mScaleIv = Utils.castView(view, R.id.scale_view_photo_scale_image, "field 'mScaleIv'", ScaleImageView.class);
    scaleImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScaleImageClick();
      }
    });
    target.mFlScale = Utils.findRequiredViewAsType(source, R.id.frame_view_photo_scale, "field 'mFlScale'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoView target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvScaleBg = null;
    target.mScaleIv = null;
    target.mFlScale = null;

    scaleImageView.setOnClickListener(null);
    scaleImageView = null;
  }
}
