/*
 * Wires the laboratory details screen's views into fields of its activity and routes clicks on the
 * commit view to onCommitClick. The constructor looks up each id under a source view and assigns
 * the view to the matching field, failing at once if an id is absent or its view has the wrong
 * type. unbind reverses this and may be called only once per binding.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedParentScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.TopLayout;

public class LaboratoryDetailsActivity_ViewBinding implements Unbinder {
  private LaboratoryDetailsActivity target;

  /**
   * Held only so unbind can detach the click listener from the commit view.
   */
  private View view7f0804f2;

  @UiThread
  public LaboratoryDetailsActivity_ViewBinding(LaboratoryDetailsActivity target) {
    // With only the activity given, lookups start at the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaboratoryDetailsActivity_ViewBinding(final LaboratoryDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws, with the quoted field name in its message, when the id is
    // missing or the view isn't the expected class.
    target.rootRelative = Utils.findRequiredViewAsType(source, R.id.relative_root_activity_laboratory_details, "field 'rootRelative'", RelativeLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_laboratory_details, "field 'topLayout'", TopLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll_activity_laboratory_details, "field 'scroll'", NestedParentScrollView.class);
    target.displayImage = Utils.findRequiredViewAsType(source, R.id.image_display_activity_laboratory_details, "field 'displayImage'", ImageView.class);
    target.contentLinear = Utils.findRequiredViewAsType(source, R.id.linear_content_activity_laboratory_details, "field 'contentLinear'", LinearLayout.class);
    // These three ids are searched under the same source as the rest, so the layout must contain
    // them for binding to succeed.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.text_title_item_laboratory_list, "field 'titleText'", TextView.class);
    target.subTitleText = Utils.findRequiredViewAsType(source, R.id.text_sub_title_item_laboratory_list, "field 'subTitleText'", TextView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.text_price_item_laboratory_list, "field 'priceText'", TextView.class);
    target.descriptionRichText = Utils.findRequiredViewAsType(source, R.id.text_rich_description_activity_laboratory_details, "field 'descriptionRichText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_commit_activity_laboratory_details, "method 'onCommitClick'");
    view7f0804f2 = view;
    // The debouncing listener drops repeat clicks that arrive before the main thread runs its next
    // posted task.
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
    LaboratoryDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind throw instead of running again.
    this.target = null;

    target.rootRelative = null;
    target.topLayout = null;
    target.scroll = null;
    target.displayImage = null;
    target.contentLinear = null;
    target.titleText = null;
    target.subTitleText = null;
    target.priceText = null;
    target.descriptionRichText = null;

    // Removing the listener drops the anonymous listener's reference to the activity, which the
    // view would otherwise keep.
    view7f0804f2.setOnClickListener(null);
    view7f0804f2 = null;
  }
}
