/*
 * Connects MineFragment to its layout: the constructor looks up each required view in the source
 * hierarchy, stores it in the matching fragment field and, for seven of them, installs a
 * debouncing click listener that forwards to the fragment's handler method. Views that carry
 * listeners are also kept in fields of their own so unbind can detach them. unbind nulls every
 * fragment field and listener; it may run only once, since a second call throws
 * IllegalStateException.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.EnterCard;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here marks the binding as already
   * released.
   */
  private MineFragment target;

  /**
   * Each of these seven views carries one click listener and is kept only so unbind can remove it;
   * for example view2131231146 pairs with onSettingsClick.
   */
  private View view2131231146;

  private View view2131231713;

  private View view2131231245;

  private View view2131231096;

  private View view2131231098;

  private View view2131231097;

  private View view2131232265;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method this view serves and is used in the error
    // raised when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.frame_settings_fragment_mine, "field 'flSettings' and method 'onSettingsClick'");
    // castView checks that the view is a FrameLayout before it is stored in flSettings.
    target.flSettings = Utils.castView(view, R.id.frame_settings_fragment_mine, "field 'flSettings'", FrameLayout.class);
    view2131231146 = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not run
    // onSettingsClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_message_fragment_mine, "field 'rlMessage' and method 'onMyMessageClick'");
    target.rlMessage = Utils.castView(view, R.id.relative_message_fragment_mine, "field 'rlMessage'", RelativeLayout.class);
    view2131231713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyMessageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_head_fragment_mine, "field 'ivHead' and method 'onUserHeadClick'");
    target.ivHead = Utils.castView(view, R.id.image_head_fragment_mine, "field 'ivHead'", ImageView.class);
    view2131231245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserHeadClick();
      }
    });
    // Views without a click handler are looked up and cast in one call and need no separate view
    // field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.text_name_fragment_mine, "field 'tvName'", TextView.class);
    target.linearScore = Utils.findRequiredViewAsType(source, R.id.linear_score, "field 'linearScore'", LinearLayout.class);
    target.tvCreditScore = Utils.findRequiredViewAsType(source, R.id.tv_credit_score, "field 'tvCreditScore'", TextView.class);
    target.rcFunction = Utils.findRequiredViewAsType(source, R.id.recycler_function_list_fragment_mine, "field 'rcFunction'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.enter_card_about_panda_fragment_mine, "field 'ecAbout' and method 'onAboutUsClick'");
    target.ecAbout = Utils.castView(view, R.id.enter_card_about_panda_fragment_mine, "field 'ecAbout'", EnterCard.class);
    view2131231096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutUsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.enter_card_report_suggestion_fragment_mine, "field 'ecSuggestion' and method 'onSuggestionClick'");
    target.ecSuggestion = Utils.castView(view, R.id.enter_card_report_suggestion_fragment_mine, "field 'ecSuggestion'", EnterCard.class);
    view2131231098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSuggestionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_service_phone_fragment_mine, "field 'tvPhoneNumber' and method 'onServicePhoneClick'");
    target.tvPhoneNumber = Utils.castView(view, R.id.text_service_phone_fragment_mine, "field 'tvPhoneNumber'", EnterCard.class);
    view2131232265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onServicePhoneClick();
      }
    });
    target.developerHintText = Utils.findRequiredViewAsType(source, R.id.text_developer_hint, "field 'developerHintText'", TextView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe_fragment_mine, "field 'swipe'", SwipeRefreshLayout.class);
    target.versionText = Utils.findRequiredViewAsType(source, R.id.text_version_activity_setting, "field 'versionText'", TextView.class);
    target.messageImg = Utils.findRequiredViewAsType(source, R.id.image_message_fragment_mine, "field 'messageImg'", ImageView.class);
    target.imageNoticexiaoxi = Utils.findRequiredViewAsType(source, R.id.image_noticexiaoxi_fragment_mine, "field 'imageNoticexiaoxi'", TextView.class);
    // The bank-card entry has a handler but no fragment field, so it is bound only by id and kept
    // just in view2131231097.
    view = Utils.findRequiredView(source, R.id.enter_card_bank_fragment_mine, "method 'onBankCardClick'");
    view2131231097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBankCardClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // Clearing target first makes any second unbind fail here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the fragment no longer holds references to the views.
    target.flSettings = null;
    target.rlMessage = null;
    target.ivHead = null;
    target.tvName = null;
    target.linearScore = null;
    target.tvCreditScore = null;
    target.rcFunction = null;
    target.ecAbout = null;
    target.ecSuggestion = null;
    target.tvPhoneNumber = null;
    target.developerHintText = null;
    target.swipe = null;
    target.versionText = null;
    target.messageImg = null;
    target.imageNoticexiaoxi = null;

    // Each listener holds the fragment, so it is detached before the view reference is dropped.
    view2131231146.setOnClickListener(null);
    view2131231146 = null;
    view2131231713.setOnClickListener(null);
    view2131231713 = null;
    view2131231245.setOnClickListener(null);
    view2131231245 = null;
    view2131231096.setOnClickListener(null);
    view2131231096 = null;
    view2131231098.setOnClickListener(null);
    view2131231098 = null;
    view2131232265.setOnClickListener(null);
    view2131232265 = null;
    view2131231097.setOnClickListener(null);
    view2131231097 = null;
  }
}
