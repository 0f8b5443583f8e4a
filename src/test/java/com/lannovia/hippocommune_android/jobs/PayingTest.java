/*
 * Covers paying under Robolectric. A delivered market order is reopened for confirmation, a coupon
 * is chosen or dropped, and the order goes to the pay screen to try the coin-balance and
 * third-party channels. Further tests sign up for a paid community activity and pay after the
 * session token has been replaced. It relies on AppHost's shared helpers (click, next, last,
 * shown, popup, waitForText), and last here takes the full endpoint path. Because no payment
 * completes, each pay screen stays open and its cancelled result is handed back through returnTo.
 */
package com.lannovia.hippocommune_android.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.lannovia.hippocommune_android.AppHost;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.coupons.Coupons;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.ui.imp.ActivityDetailsActivity;
import com.lannovia.hippocommune_android.ui.imp.ConfirmGoodsOrderActivity;
import com.lannovia.hippocommune_android.ui.imp.GoodsOrderDetailsActivity;
import com.lannovia.hippocommune_android.ui.imp.LiveOrderActivity;
import com.lannovia.hippocommune_android.ui.imp.MainActivity;
import com.lannovia.hippocommune_android.ui.imp.PayActivity;
import com.lannovia.hippocommune_android.ui.imp.PayActivityOrderActivity;
import com.lannovia.hippocommune_android.ui.imp.TopUpActivity;
import com.lannovia.hippocommune_android.ui.imp.UseCouponsActivity;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;
import com.lannovia.hippocommune_android.view.pop.NormalDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

import static com.lannovia.hippocommune_android.AppHost.click;
import static com.lannovia.hippocommune_android.AppHost.clickRow;
import static com.lannovia.hippocommune_android.AppHost.last;
import static com.lannovia.hippocommune_android.AppHost.next;
import static com.lannovia.hippocommune_android.AppHost.popup;
import static com.lannovia.hippocommune_android.AppHost.selectTab;
import static com.lannovia.hippocommune_android.AppHost.shown;
import static com.lannovia.hippocommune_android.AppHost.tap;
import static com.lannovia.hippocommune_android.AppHost.text;
import static com.lannovia.hippocommune_android.AppHost.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Paying: an order paid by coin balance and by a third-party channel, a paid community
 * activity, and the coupon chosen for an order. The stand-ins never take money: the balance
 * endpoint answers 1300 (coin balance too low) and Ping++ answers cancelled.
 */
@RunWith(RobolectricTestRunner.class)
public class PayingTest {

    @Test
    public void couponChosenForAnOrderComesBackWithItsAmount() {
        ConfirmGoodsOrderActivity confirm = confirmAgainFromLifeOrders();
        // The first coupon (3 off, from 10) is taken at once: 25.00 becomes 22.00.
        assertTrue(AppHost.texts(confirm.getWindow().getDecorView()).contains("¥22.00"));

        // Each call to chooseCoupon opens a fresh coupon list from the confirmation screen.
        UseCouponsActivity coupons = chooseCoupon(confirm);
        assertTrue(AppHost.texts(coupons.getWindow().getDecorView()).containsAll(Arrays.asList("2", "生活代金券", "· 满 10 元可用")));
        // The coupon for 1000 and more can't be used for 25.00: its row offers no check.
        RecyclerView rows = coupons.findViewById(R.id.recycler_coupons_activity_use_coupons);
        // The second coupon row is scrolled into view and waited for, so its view holder exists
        // before it is read.
        rows.scrollToPosition(1);
        waitForText(coupons, "租金券");
        assertEquals(View.GONE, rows.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.check_use_item_coupons_list).getVisibility());
        // The list-level check turns the coupon off altogether; the screen finishes with that
        // result.
        click(coupons.findViewById(R.id.check_use_coupons_activity_use_coupons));
        // With no coupon, the total returns to the full 25.00.
        Intent noCoupon = returnTo(coupons, confirm);
        assertFalse(noCoupon.getBooleanExtra("useCoupons", true));
        assertTrue(AppHost.texts(confirm.getWindow().getDecorView()).contains("¥25.00"));

        coupons = chooseCoupon(confirm);
        // Checks the first shown row's box, which returns that coupon. Its id 7 brings the total
        // back to 22.00.
        click(shown(coupons, R.id.check_use_item_coupons_list));
        Intent chosen = returnTo(coupons, confirm);
        assertEquals("7", ((Coupons) chosen.getParcelableExtra("selectCoupons")).getId());
        assertTrue(AppHost.texts(confirm.getWindow().getDecorView()).contains("¥22.00"));
    }

    @Test
    public void orderPaidByBalanceOrWeChatStaysUnpaid() {
        ConfirmGoodsOrderActivity confirm = confirmAgainFromLifeOrders();
        // The commit view sits inside the total card, so it is found through the card.
        click(confirm.findViewById(R.id.total_card).findViewById(R.id.text_commit_view_total_card));
        PayActivity pay = next(confirm, PayActivity.class);
        // The coupon taken at once goes with the order.
        assertTrue(last("xmapi.php?s=/Goods/create_order.html").containsValue("7"));
        assertTrue(AppHost.texts(pay.getWindow().getDecorView()).containsAll(
                Arrays.asList("订单编号：LO20261218001", "¥22.0", "微信支付", "支付宝支付", "金币支付")));

        // By balance: the server finds the coin balance too low and the screen offers a top-up.
        click(pay.findViewById(R.id.check_panda_currency_activity_pay));
        click(pay.findViewById(R.id.text_confirm_pay_activity_pay));
        // Waits for the choice dialog itself, not just any latest dialog, before reading the
        // request.
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof NormalDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Map<String, String> balance = last("xmapi.php?s=/Pay/pay_orders.html");
        assertEquals("LO20261218001", balance.get("o_sn"));
        assertEquals("12", balance.get("o_type"));
        Dialog topUp = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.texts(topUp.getWindow().getDecorView()).containsAll(
                Arrays.asList("余额不足", "金币余额不足，是否前往充值？")));
        // The positive button starts the top-up screen; getNextStartedActivity consumes that
        // intent.
        click(topUp.findViewById(R.id.text_positive_dialog_normal_choice));
        assertEquals(TopUpActivity.class.getName(),
                shadowOf(pay).getNextStartedActivity().getComponent().getClassName());

        // By WeChat: the server makes a charge, Ping++ answers cancelled.
        click(pay.findViewById(R.id.linear_pay_by_we_chat_activity_pay));
        click(pay.findViewById(R.id.text_confirm_pay_activity_pay));
        AppHost.waitFor(() -> "支付已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("wx", last("xmapi.php?s=/Currency/create_recharge_object.html").get("pay_type"));

        // Unpaid, the order screen is told nothing was paid and stays open.
        assertFalse(pay.isFinishing());
        // Going back sets RESULT_CANCELED, the result the order screen is then given.
        pay.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pay).getResultCode());
        // returnTo asserts the pay screen is finishing, then delivers its result to the
        // confirmation screen.
        returnTo(pay, confirm);
        assertFalse(confirm.isFinishing());
    }

    @Test
    public void paidActivitySignUpGoesToPaymentAndStaysUnpaid() {
        MainActivity main = AppHost.startToMain();
        AppHost.login(main, "13800000000", "secret1");
        selectTab((TabLayout) main.findViewById(R.id.tab_activity_main), 1);
        waitForText(main, "圣诞手工市集");
        // clickRow is given the title's text view and clicks the row it belongs to.
        clickRow(text(main.getWindow().getDecorView(), "圣诞手工市集"));
        ActivityDetailsActivity details = next(main, ActivityDetailsActivity.class);
        waitForText(details, "圣诞手工市集");
        click(details.findViewById(R.id.text_sign_up_activity_details_activity));
        // The sign-up form opens in a popup, so its views are found through popup().
        View pop = popup();
        View signUp = pop.findViewById(R.id.total_card_pop_activity_sign_up).findViewById(R.id.text_commit_view_total_card);

        // The sign-up form checks the name and the phone before anything is sent.
        click(signUp);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        edit(pop, R.id.card_name_pop_activity_sign_up, "王五");
        edit(pop, R.id.card_phone_pop_activity_sign_up, "1380000");
        click(signUp);
        assertEquals("手机格式不正确", ShadowToast.getTextOfLatestToast());
        edit(pop, R.id.card_phone_pop_activity_sign_up, "13900000002");
        // Raises the count from one to two, so the total is 2 × ¥30 = ¥60.00 as asserted below.
        click(pop.findViewById(R.id.image_add_view_add_amount));
        click(signUp);
        PayActivityOrderActivity order = next(details, PayActivityOrderActivity.class);
        Map<String, String> sent = last("xmapi.php?s=/Circle/sign_up_activity.html");
        assertEquals("王五", sent.get("name"));
        assertEquals("13900000002", sent.get("mobile"));
        assertTrue(AppHost.texts(order.getWindow().getDecorView()).containsAll(
                Arrays.asList("圣诞手工市集", "费用：¥30", "联系人：王五", "¥60.00")));
        click(order.findViewById(R.id.text_commit_view_total_card));
        PayActivity pay = next(order, PayActivity.class);
        // The activity order reaches the pay screen with orderType "7".
        assertEquals("7", pay.getIntent().getStringExtra("orderType"));
        assertTrue(AppHost.texts(pay.getWindow().getDecorView()).contains("订单编号：HD20261218001"));
        // With no channel chosen here, confirming still leads to a charge request and the
        // cancelled toast.
        click(pay.findViewById(R.id.text_confirm_pay_activity_pay));
        AppHost.waitFor(() -> "支付已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("HD20261218001", last("xmapi.php?s=/Currency/create_recharge_object.html").get("o_sn"));
        // Back out unpaid; the order screen receives the result and stays open.
        pay.onBackPressed();
        returnTo(pay, order);
        assertFalse(order.isFinishing());
    }

    @Test
    public void paymentInAnExpiredSessionShowsTheServersAnswer() {
        MainActivity main = AppHost.startToMain();
        AppHost.login(main, "13800000000", "secret1");
        LiveOrderActivity orders = lifeOrders(main);
        // Breakfast orders are shown first, so this order appears without changing kind.
        waitForText(orders, "订单编号：BF20261218001");
        tap(shown(orders, R.id.text_pay_item_breakfast_order_list));
        PayActivity pay = next(orders, PayActivity.class);
        // The breakfast order's pay screen gets orderType "14".
        assertEquals("14", pay.getIntent().getStringExtra("orderType"));
        // The server has forgotten the session: it answers 101 to both channels.
        AppCacheModel.updateValue("token", "tk-expired");
        click(pay.findViewById(R.id.check_panda_currency_activity_pay));
        click(pay.findViewById(R.id.text_confirm_pay_activity_pay));
        AppHost.waitFor(() -> "未登录".equals(ShadowToast.getTextOfLatestToast()));
        // The balance answer never reaches the top-up dialog; only the toast shows.
        assertFalse(ShadowDialog.getLatestDialog() instanceof NormalDialog);
        // Clears toasts, so the next wait needs a new toast from the second channel.
        ShadowToast.reset();
        click(pay.findViewById(R.id.linear_pay_by_alipay_activity_pay));
        click(pay.findViewById(R.id.text_confirm_pay_activity_pay));
        AppHost.waitFor(() -> "未登录".equals(ShadowToast.getTextOfLatestToast()));
        // No charge, so Ping++ is never asked: no cancellation follows.
        AppHost.idle();
        assertEquals("未登录", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
    }

    /** Life orders, the market kind, the delivered order's details, then "buy again". */
    private static ConfirmGoodsOrderActivity confirmAgainFromLifeOrders() {
        MainActivity main = AppHost.startToMain();
        AppHost.login(main, "13800000000", "secret1");
        final LiveOrderActivity orders = lifeOrders(main);
        // The header opens a popup list of order kinds; item 1 is the market kind.
        click(orders.findViewById(R.id.relative_title_header));
        ListView kinds = popup().findViewById(R.id.list_pop_live_order);
        kinds.performItemClick(kinds.getChildAt(1), 1, 1);
        waitForText(orders, "订单编号：GO20261218001");
        ((SwipeRecyclerView) shown(orders, R.id.recycler_fragment_list)).getRecyclerView().scrollToPosition(1);
        // Scrolls to the second order and waits for its amount before clicking its row.
        waitForText(orders, "25.00");
        clickRow(text(orders.getWindow().getDecorView(), "25.00"));
        final GoodsOrderDetailsActivity details = next(orders, GoodsOrderDetailsActivity.class);
        waitForText(details, "已完成");
        click(details.findViewById(R.id.text_buy_order));
        // Confirms "buy again" in the dialog, which opens a new confirmation screen.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        final ConfirmGoodsOrderActivity confirm = next(details, ConfirmGoodsOrderActivity.class);
        // The address text shows the confirmation screen's data has loaded.
        waitForText(confirm, "1 栋 101");
        return confirm;
    }

    /** Life orders, from the mine tab's function list (breakfast orders come first). */
    private static LiveOrderActivity lifeOrders(MainActivity main) {
        selectTab((TabLayout) main.findViewById(R.id.tab_activity_main), 2);
        RecyclerView functions = main.findViewById(R.id.recycler_function_list_fragment_mine);
        // The first entry of the function list opens life orders.
        click(functions.getChildAt(0));
        return next(main, LiveOrderActivity.class);
    }

    /** Taps the coupon card of the order screen, which opens the coupon list. */
    private static UseCouponsActivity chooseCoupon(ConfirmGoodsOrderActivity confirm) {
        // The clickable area sits inside the coupon card, so it is found through the card.
        click(confirm.findViewById(R.id.card_cost_coupons).findViewById(R.id.frame_content_view_simple_text_card));
        return next(confirm, UseCouponsActivity.class);
    }

    /** Hands the result of the finished screen to the screen that started it, as Android does. */
    private static Intent returnTo(Activity finished, Activity caller) {
        // The finished screen's own starting intent is passed as the one the caller started, so
        // the result matches that request.
        assertTrue(finished.isFinishing());
        Intent result = shadowOf(finished).getResultIntent();
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), result);
        // Runs the caller's result handling, for example the new total, before the test reads the
        // screen.
        AppHost.idle();
        return result;
    }

    /**
     * Finds the card by its id, then the EditText inside it by the shared inner id.
     */
    private static void edit(View parent, int cardId, String text) {
        ((EditText) parent.findViewById(cardId).findViewById(R.id.edit_content_view_simple_edit_card)).setText(text);
    }
}
