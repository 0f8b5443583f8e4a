/*
 * Binds the views of a WriteTenantInfoActivity layout to the activity's fields and sends clicks
 * from six of them to the activity's onViewClicked method. The constructor looks up each view by
 * id under the given source and throws through Utils if a required view is missing or has the
 * wrong type. It also keeps a private reference to every clickable view. unbind must run once
 * after construction: it nulls the activity's fields, detaches each click listener and clears the
 * stored references, and a second call throws.
 */
package com.lannovia.hippocommune_android.ui.imp.lease;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.TopLayout;

public class WriteTenantInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private WriteTenantInfoActivity target;

  /**
   * Click-target views are kept in fields like this one so that unbind can remove their listeners
   * later; each is assigned only in the two-argument constructor.
   */
  private View view2131232547;

  private View view2131232553;

  private View view2131232518;

  private View view2131232539;

  private View view2131232491;

  private View view2131232530;

  @UiThread
  public WriteTenantInfoActivity_ViewBinding(WriteTenantInfoActivity target) {
    // Uses the window's decor view as the search root, so every bound id must sit somewhere in the
    // activity's window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteTenantInfoActivity_ViewBinding(final WriteTenantInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDecimal = Utils.findRequiredViewAsType(source, R.id.tv_decimal, "field 'tvDecimal'", TextView.class);
    // A view that is both a field and a click target is found once with findRequiredView and then
    // cast. Its description names both the field and the method so that a failed lookup reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.tv_startTime, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
    view2131232547 = view;
    // DebouncingOnClickListener ignores further clicks until the re-enable it posts has run, so a
    // burst of taps reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same onViewClicked with the clicked view, so the activity
        // must tell the sources apart by the view's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tenancyTime, "field 'tvTenancyTime' and method 'onViewClicked'");
    target.tvTenancyTime = Utils.castView(view, R.id.tv_tenancyTime, "field 'tvTenancyTime'", TextView.class);
    view2131232553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_housekeeperName, "field 'tvHousekeeperName' and method 'onViewClicked'");
    target.tvHousekeeperName = Utils.castView(view, R.id.tv_housekeeperName, "field 'tvHousekeeperName'", TextView.class);
    view2131232518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHousekeeperPhone = Utils.findRequiredViewAsType(source, R.id.tv_housekeeperPhone, "field 'tvHousekeeperPhone'", TextView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_relation, "field 'tvRelation' and method 'onViewClicked'");
    target.tvRelation = Utils.castView(view, R.id.tv_relation, "field 'tvRelation'", TextView.class);
    view2131232539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_channel, "field 'tvChannel' and method 'onViewClicked'");
    target.tvChannel = Utils.castView(view, R.id.tv_channel, "field 'tvChannel'", TextView.class);
    view2131232491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.topLayoutActivityWriteTenant = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_write_tenant, "field 'topLayoutActivityWriteTenant'", TopLayout.class);
    // tv_next has no matching field on the activity. It is looked up only to attach the click
    // handler, so its description names just the method.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    view2131232530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteTenantInfoActivity target = this.target;
    // target is read and cleared before any other work, so a second unbind fails fast instead of
    // nulling fields that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvProject = null;
    target.tvArea = null;
    target.tvPrice = null;
    target.tvDecimal = null;
    target.tvStartTime = null;
    target.tvTenancyTime = null;
    target.tvHousekeeperName = null;
    target.tvHousekeeperPhone = null;
    target.editName = null;
    target.editPhone = null;
    target.tvRelation = null;
    target.tvChannel = null;
    target.topLayoutActivityWriteTenant = null;

    // Each anonymous listener holds the final target captured by the constructor. Detaching the
    // listeners stops the views from keeping the activity reachable after unbind.
    view2131232547.setOnClickListener(null);
    view2131232547 = null;
    view2131232553.setOnClickListener(null);
    view2131232553 = null;
    view2131232518.setOnClickListener(null);
    view2131232518 = null;
    view2131232539.setOnClickListener(null);
    view2131232539 = null;
    view2131232491.setOnClickListener(null);
    view2131232491 = null;
    view2131232530.setOnClickListener(null);
    view2131232530 = null;
  }
}
