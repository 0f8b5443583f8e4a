/*
 * Binds the views of the ModelDetailsActivity screen to its fields and routes five clickable views
 * to its handler methods, then undoes all of it in unbind. The two-argument constructor performs
 * every lookup against one source view and attaches debounced click listeners. The five private
 * View fields keep the clicked views so unbind can detach their listeners later. unbind clears the
 * activity's fields and those listeners exactly once, so it must come after the constructor and
 * must not be called twice.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.indicator.NumberIndicator;
import com.lannovia.hippocommune_android.view.AutoScrollHorizontalViewPager;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.tabLayout.TabLayout;

/**
 * Holds the activity only between construction and unbind; a null target marks the binding as
 * already cleared.
 */
public class ModelDetailsActivity_ViewBinding implements Unbinder {
  private ModelDetailsActivity target;

  /**
   * Each of these keeps a view that received a click listener, because unbind needs the view
   * itself to remove the listener, even where the activity has no field for it (tv_see and the
   * favorites layout).
   */
  private View mapLinearView;
  private View reserveTextView;
  private View appointTextView;
  private View seeTextView;
  private View favoritesLinearView;

  @UiThread
  public ModelDetailsActivity_ViewBinding(ModelDetailsActivity target) {
    // Searches from the window's decor view, so any view id in the activity's content can be found
    // through the main constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModelDetailsActivity_ViewBinding(ModelDetailsActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so one lookup serves both the
    // cast and the click wiring.
    View view;
    // Each required lookup throws an exception naming the field if the id is absent from the
    // source hierarchy or the view has another type, so layout ids and field types must stay in
    // step.
    target.rootRelative = Utils.findRequiredViewAsType(source, R.id.activity_model_details, "field 'rootRelative'", RelativeLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_model_details, "field 'topLayout'", TopLayout.class);
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.swipe_activity_model_details, "field 'mSwipe'", SwipeRefreshLayout.class);
    target.scrollRoot = Utils.findRequiredViewAsType(source, R.id.scroll_root_activity_model_details, "field 'scrollRoot'", NestedScrollView.class);
    target.vpDisplay = Utils.findRequiredViewAsType(source, R.id.view_pager_display_activity_model_details, "field 'vpDisplay'", AutoScrollHorizontalViewPager.class);
    target.displayIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_display_activity_model_details, "field 'displayIndicator'", NumberIndicator.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.text_area_activity_model_details, "field 'tvArea'", TextView.class);
    target.priceRelative = Utils.findRequiredViewAsType(source, R.id.relative_price_activity_model_details, "field 'priceRelative'", RelativeLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.text_price_activity_model_details, "field 'tvPrice'", TextView.class);
    target.minMaxRelative = Utils.findRequiredViewAsType(source, R.id.relative_min_max_price, "field 'minMaxRelative'", RelativeLayout.class);
    target.minPriceText = Utils.findRequiredViewAsType(source, R.id.text_min_price_activity_model_details, "field 'minPriceText'", TextView.class);
    target.maxPriceText = Utils.findRequiredViewAsType(source, R.id.text_max_price_activity_model_details, "field 'maxPriceText'", TextView.class);
    target.tvModelType = Utils.findRequiredViewAsType(source, R.id.text_model_activity_model_details, "field 'tvModelType'", TextView.class);
    target.rcFurniture = Utils.findRequiredViewAsType(source, R.id.recycler_furniture_activity_model_details, "field 'rcFurniture'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.text_title_activity_model_detail, "field 'tvTitle'", TextView.class);
    target.llFeatureGroup = Utils.findRequiredViewAsType(source, R.id.linear_feature_group_activity_model_details, "field 'llFeatureGroup'", LinearLayout.class);
    target.llTraffic = Utils.findRequiredViewAsType(source, R.id.linear_traffic_activity_model_details, "field 'llTraffic'", LinearLayout.class);
    // The description names both the field and the method, so a missing view reports which binding
    // needed it; castView then checks that the same view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.linear_map_activity_model_details, "field 'llMap' and method 'onMapClick'");
    target.llMap = Utils.castView(view, R.id.linear_map_activity_model_details, "field 'llMap'", LinearLayout.class);
    mapLinearView = view;
    // DebouncingOnClickListener filters rapid repeated taps, so a burst of clicks triggers
    // onMapClick once; the handler uses the constructor's target parameter, not the field that
    // unbind clears.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMapClick();
      }
    });
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.text_introduction_activity_model_details, "field 'tvIntroduction'", TextView.class);
    target.ivFavorites = Utils.findRequiredViewAsType(source, R.id.image_favorites_activity_model_details, "field 'ivFavorites'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.text_reserve_activity_model_details, "field 'tvReserve' and method 'onReserveClick'");
    target.tvReserve = Utils.castView(view, R.id.text_reserve_activity_model_details, "field 'tvReserve'", TextView.class);
    reserveTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReserveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_make_appointment_activity_model_details, "field 'tvAppoint' and method 'onMakeAppointmentClick'");
    target.tvAppoint = Utils.castView(view, R.id.text_make_appointment_activity_model_details, "field 'tvAppoint'", TextView.class);
    appointTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMakeAppointmentClick();
      }
    });
    target.tv_long_rent = Utils.findRequiredViewAsType(source, R.id.tv_long_rent, "field 'tv_long_rent'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout_map, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_map, "field 'viewPager'", ViewPager.class);
    // Only a click handler is bound here; the activity has no field for this view, so seeTextView
    // is the only reference unbind can use.
    view = Utils.findRequiredView(source, R.id.tv_see, "method 'onSeeClick'");
    seeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeeClick();
      }
    });
    // Like tv_see, the favorites container only forwards clicks to onFavoritesClick, while the
    // separate ivFavorites field holds its image.
    view = Utils.findRequiredView(source, R.id.linear_favorites_activity_model_details, "method 'onFavoritesClick'");
    favoritesLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavoritesClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target and nulls the field before clearing, so a second unbind call fails the
    // check above and throws instead of repeating the work.
    ModelDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the view tree; activity code that
    // reads them after unbind gets null.
    target.rootRelative = null;
    target.topLayout = null;
    target.mSwipe = null;
    target.scrollRoot = null;
    target.vpDisplay = null;
    target.displayIndicator = null;
    target.tvArea = null;
    target.priceRelative = null;
    target.tvPrice = null;
    target.minMaxRelative = null;
    target.minPriceText = null;
    target.maxPriceText = null;
    target.tvModelType = null;
    target.rcFurniture = null;
    target.tvTitle = null;
    target.llFeatureGroup = null;
    target.llTraffic = null;
    target.llMap = null;
    target.tvIntroduction = null;
    target.ivFavorites = null;
    target.tvReserve = null;
    target.tvAppoint = null;
    target.tv_long_rent = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Listeners are removed through the saved views rather than the activity fields, because two
    // of these views have no field and the rest were just nulled.
    mapLinearView.setOnClickListener(null);
    mapLinearView = null;
    reserveTextView.setOnClickListener(null);
    reserveTextView = null;
    appointTextView.setOnClickListener(null);
    appointTextView = null;
    seeTextView.setOnClickListener(null);
    seeTextView = null;
    favoritesLinearView.setOnClickListener(null);
    favoritesLinearView = null;
  }
}
