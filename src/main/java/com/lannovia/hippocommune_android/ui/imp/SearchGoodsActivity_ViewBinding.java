/*
 * Binds the goods search screen to a SearchGoodsActivity: the search input, the history and hot
 * sections with their flex layouts, the result list, the record scroll view, and five click
 * targets. The constructor assigns each view to an activity field and attaches debouncing
 * listeners that call the activity's search, back, clear and clear-history handlers. unbind undoes
 * both steps and throws if the bindings were already cleared.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;

public class SearchGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind call is caught.
   */
  private SearchGoodsActivity target;

  /**
   * Each of these five view fields holds one click target, kept only so unbind can remove its
   * listener.
   */
  private View view7f090065;

  private View view7f09015a;

  private View view7f090077;

  private View view7f09010c;

  private View view7f09015b;

  @UiThread
  public SearchGoodsActivity_ViewBinding(SearchGoodsActivity target) {
    // The decor view is the root, so the content view must be set before this call or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchGoodsActivity_ViewBinding(final SearchGoodsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the quoted field, when the ID is
    // absent or the view has a different class.
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.auto_edit_search_activity_search_goods, "field 'searchEdit'", AutoCompleteTextView.class);
    target.historyRelative = Utils.findRequiredViewAsType(source, R.id.relative_search_history, "field 'historyRelative'", RelativeLayout.class);
    target.hotRelative = Utils.findRequiredViewAsType(source, R.id.relative_search_hot, "field 'hotRelative'", RelativeLayout.class);
    target.historyFlex = Utils.findRequiredViewAsType(source, R.id.flex_search_history, "field 'historyFlex'", FlexboxLayout.class);
    target.hotFlex = Utils.findRequiredViewAsType(source, R.id.flex_search_hot, "field 'hotFlex'", FlexboxLayout.class);
    // The search icon is both the searchIcon field and a click target for onSearchClick.
    view = Utils.findRequiredView(source, R.id.image_search_icon, "field 'searchIcon' and method 'onSearchClick'");
    target.searchIcon = Utils.castView(view, R.id.image_search_icon, "field 'searchIcon'", ImageView.class);
    view7f090065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
    target.resultRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_search_result, "field 'resultRecycler'", SwipeRecyclerView.class);
    target.recordScroll = Utils.findRequiredViewAsType(source, R.id.scroll_search_record, "field 'recordScroll'", ScrollView.class);
    // The back arrow is looked up by a navigation-view ID under the same root, so that view must
    // be part of this screen's window content.
    view = Utils.findRequiredView(source, R.id.arrow_back_navigation_view_top_layout, "method 'onBackClick'");
    view7f090077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    // The cancel text calls the same onSearchClick as the search icon, so both views trigger one
    // handler and behave alike.
    view = Utils.findRequiredView(source, R.id.text_cancel_search_activity_search_goods, "method 'onSearchClick'");
    view7f09015a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
    // The clear icon and the clear-history text are click targets only; no activity field holds
    // them.
    view = Utils.findRequiredView(source, R.id.image_clear_icon, "method 'onClearClick'");
    view7f09010c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_clear_history_activity_search_goods, "method 'onClearHistoryClick'");
    view7f09015b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearHistoryClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGoodsActivity target = this.target;
    // Throwing here keeps a second call from dereferencing listener fields that the first call
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEdit = null;
    target.historyRelative = null;
    target.hotRelative = null;
    target.historyFlex = null;
    target.hotFlex = null;
    target.searchIcon = null;
    target.resultRecycler = null;
    target.recordScroll = null;

    // All five listeners captured the activity as target, so each must be detached to drop that
    // reference from its view.
    view7f090065.setOnClickListener(null);
    view7f090065 = null;
    view7f09015a.setOnClickListener(null);
    view7f09015a = null;
    view7f090077.setOnClickListener(null);
    view7f090077 = null;
    view7f09010c.setOnClickListener(null);
    view7f09010c = null;
    view7f09015b.setOnClickListener(null);
    view7f09015b = null;
  }
}
