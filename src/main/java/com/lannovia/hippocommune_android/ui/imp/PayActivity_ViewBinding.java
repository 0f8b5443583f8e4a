/*
 * Binds PayActivity to its layout. This covers the order number, the single-item card, the deposit
 * block with its four cost cards and three dividers, and the three payment method rows with their
 * check marks. It also covers the confirm card, a price list and another text card. Clicks on the
 * WeChat row, the Alipay row and the confirm card are forwarded to the activity's handlers. Those
 * three views are also held here so unbind can remove their listeners after clearing every field.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.PFRegularTextView;
import com.lannovia.hippocommune_android.view.ScrollRecyclerView;
import com.lannovia.hippocommune_android.view.SimpleCheck;
import com.lannovia.hippocommune_android.view.SimpleTextCard;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.TotalCardView;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  /**
   * These three fields hold the clickable views as plain View. They mirror payByWeChatLinear,
   * payByAliPayLinear and payTotalCard on the activity, which unbind nulls separately.
   */
  private View weChatView;

  private View aliPayView;

  private View confirmPayView;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_pay, "field 'topLayout'", TopLayout.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.text_order_number_activity_pay, "field 'tvOrderNumber'", PFRegularTextView.class);
    target.paySingleItemCard = Utils.findRequiredViewAsType(source, R.id.text_pay_single_item, "field 'paySingleItemCard'", SimpleTextCard.class);
    target.payDepositLinear = Utils.findRequiredViewAsType(source, R.id.linear_pay_deposit, "field 'payDepositLinear'", LinearLayout.class);
    target.payDepositRentCard = Utils.findRequiredViewAsType(source, R.id.text_rent_activity_pay, "field 'payDepositRentCard'", SimpleTextCard.class);
    // The dividers use the untyped lookup, so any view type under these ids is accepted; only
    // their presence is checked.
    target.payDepositDivider1 = Utils.findRequiredView(source, R.id.divider_between_rent_and_deposit, "field 'payDepositDivider1'");
    target.payDepositDepositCard = Utils.findRequiredViewAsType(source, R.id.text_deposit_activity_pay, "field 'payDepositDepositCard'", SimpleTextCard.class);
    target.payDepositDivider2 = Utils.findRequiredView(source, R.id.divider_between_deposit_and_service, "field 'payDepositDivider2'");
    target.payDepositServiceCard = Utils.findRequiredViewAsType(source, R.id.text_service_activity_pay, "field 'payDepositServiceCard'", SimpleTextCard.class);
    target.payDepositDivider3 = Utils.findRequiredView(source, R.id.divider_between_service_and_earnest, "field 'payDepositDivider3'");
    target.payDepositEarnestCard = Utils.findRequiredViewAsType(source, R.id.text_earnest_activity_pay, "field 'payDepositEarnestCard'", SimpleTextCard.class);
    // A payment row is both a field and a click target, so it is found once, type-checked with
    // castView and then given the listener.
    view = Utils.findRequiredView(source, R.id.linear_pay_by_we_chat_activity_pay, "field 'payByWeChatLinear' and method 'onWeChatClick'");
    target.payByWeChatLinear = Utils.castView(view, R.id.linear_pay_by_we_chat_activity_pay, "field 'payByWeChatLinear'", LinearLayout.class);
    weChatView = view;
    // The debouncing listener ignores a second tap that arrives before clicks are re-enabled on
    // the main thread, so one double tap does not run onWeChatClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeChatClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_pay_by_alipay_activity_pay, "field 'payByAliPayLinear' and method 'onAlipayClick'");
    target.payByAliPayLinear = Utils.castView(view, R.id.linear_pay_by_alipay_activity_pay, "field 'payByAliPayLinear'", LinearLayout.class);
    aliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAlipayClick();
      }
    });
    // The panda currency row is bound as a field only; this class sets no click listener on it.
    target.payByCurrencyRelative = Utils.findRequiredViewAsType(source, R.id.relative_pay_by_panda_currency_activity_pay, "field 'payByCurrencyRelative'", RelativeLayout.class);
    // The three SimpleCheck views are bound as fields only; this class attaches no listener to
    // them.
    target.checkAliPay = Utils.findRequiredViewAsType(source, R.id.check_alipay_activity_pay, "field 'checkAliPay'", SimpleCheck.class);
    target.checkWeChat = Utils.findRequiredViewAsType(source, R.id.check_weixin_activity_pay, "field 'checkWeChat'", SimpleCheck.class);
    target.checkPandaCurrency = Utils.findRequiredViewAsType(source, R.id.check_panda_currency_activity_pay, "field 'checkPandaCurrency'", SimpleCheck.class);
    // The same TotalCardView is both payTotalCard and the view whose click calls onCommitPayClick.
    view = Utils.findRequiredView(source, R.id.text_confirm_pay_activity_pay, "field 'payTotalCard' and method 'onCommitPayClick'");
    target.payTotalCard = Utils.castView(view, R.id.text_confirm_pay_activity_pay, "field 'payTotalCard'", TotalCardView.class);
    confirmPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommitPayClick();
      }
    });
    // textWeiyue and priceRecycler are the last required lookups. A failure here aborts
    // construction after listeners are already set on the earlier clickable views.
    target.textWeiyue = Utils.findRequiredViewAsType(source, R.id.text_weiyue_activity_pay, "field 'textWeiyue'", SimpleTextCard.class);
    target.priceRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_price, "field 'priceRecycler'", ScrollRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.tvOrderNumber = null;
    target.paySingleItemCard = null;
    target.payDepositLinear = null;
    target.payDepositRentCard = null;
    target.payDepositDivider1 = null;
    target.payDepositDepositCard = null;
    target.payDepositDivider2 = null;
    target.payDepositServiceCard = null;
    target.payDepositDivider3 = null;
    target.payDepositEarnestCard = null;
    target.payByWeChatLinear = null;
    target.payByAliPayLinear = null;
    target.payByCurrencyRelative = null;
    target.checkAliPay = null;
    target.checkWeChat = null;
    target.checkPandaCurrency = null;
    target.payTotalCard = null;
    target.textWeiyue = null;
    target.priceRecycler = null;

    // Listeners are detached only after the null check, so a second unbind throws before reaching
    // these lines rather than failing on null views.
    weChatView.setOnClickListener(null);
    weChatView = null;
    aliPayView.setOnClickListener(null);
    aliPayView = null;
    confirmPayView.setOnClickListener(null);
    confirmPayView = null;
  }
}
