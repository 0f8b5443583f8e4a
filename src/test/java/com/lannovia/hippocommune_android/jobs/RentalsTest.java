/*
 * Drives the tenant's lease screens end to end under Robolectric: each test logs in through
 * AppHost, opens the leases list from the mine tab and walks on screen by screen. Every step takes
 * the intent the previous activity started (follow), builds that activity, and waits with
 * AppHost.waitFor for the server's answer to show. Results of child screens are handed back by
 * hand with receiveResult. Checks read both the texts on screen and the form of the last request
 * the backend got at an endpoint (last). The helpers click, row and list are shared by all tests:
 * click runs what a click posted, row lays a RecyclerView out so its rows exist, and list finds
 * the screen's swipe list.
 */
package com.lannovia.hippocommune_android.jobs;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jelly.mango.ImageBrowseActivity;
import com.lannovia.hippocommune_android.AppHost;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.receiver.JPushReceiver;
import com.lannovia.hippocommune_android.ui.imp.AddCotenantActivity;
import com.lannovia.hippocommune_android.ui.imp.BindBankCardActivity;
import com.lannovia.hippocommune_android.ui.imp.CotenantActivity;
import com.lannovia.hippocommune_android.ui.imp.MainActivity;
import com.lannovia.hippocommune_android.ui.imp.OrderDetailsActivity;
import com.lannovia.hippocommune_android.ui.imp.PayActivity;
import com.lannovia.hippocommune_android.ui.imp.RentRecordActivity;
import com.lannovia.hippocommune_android.ui.imp.ReturnEarnestActivity;
import com.lannovia.hippocommune_android.ui.imp.ReturnRentActivity;
import com.lannovia.hippocommune_android.ui.imp.ReturnRentReasonActivity;
import com.lannovia.hippocommune_android.ui.imp.UseCouponsActivity;
import com.lannovia.hippocommune_android.ui.imp.lease.OrderDetailsActivityV2;
import com.lannovia.hippocommune_android.ui.imp.lease.PayDetailsActivity;
import com.lannovia.hippocommune_android.ui.imp.lease.PaymentRecordActivity;
import com.lannovia.hippocommune_android.ui.imp.lease.RenewalActivity;
import com.lannovia.hippocommune_android.ui.imp.mine.MyRentActivity;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My rentals: the lease list and what each lease leads to, run from the start against the backend stand-in. The
 * screen is a tall one, so that a whole list or form shows at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class RentalsTest {
    /**
     * Endpoint of the cotenant list; kept as a constant because the add-and-delete test counts its
     * requests to see the reload after an add.
     */
    private static final String COTENANTS = "xmapi.php?s=/Cotenant/get_cotenant_list.html";

    @Test
    public void myLeasesListsTheServersLeases() {
        // Each test starts again from the launcher and logs in, so one test's screens never carry
        // into the next.
        MyRentActivity rent = openMyRent();
        assertShows(rent, "我的租约", "租住中", "东湖公寓 3栋", "302室", "2500元/月", "租期：2026-01-01 至 2026-12-31",
                "退租", "退押金", "缴租", "查看合同", "缴费记录");
    }

    @Test
    public void leaseDetailsAndCotenantsListAddAndDelete() {
        MyRentActivity rent = openMyRent();
        // Row 0 is the first lease in the list; a click on the row itself, not on one of its
        // buttons, opens the lease's details.
        click(row(list(rent), 0));
        final OrderDetailsActivityV2 details = follow(rent, OrderDetailsActivityV2.class);
        // The contract number arrives with the details request's answer, so its text marks the
        // point where the screen is filled.
        AppHost.waitFor(() -> texts(details).contains("HT2026010101"));
        assertShows(details, "东湖公寓 3栋 302室", "租客", "张三");

        // The top menu frame of the details screen is the entry to the cotenants; the same id on
        // the cotenants screen opens the add form.
        click(details.findViewById(R.id.frame_menu_view_top_layout));
        final CotenantActivity cotenants = follow(details, CotenantActivity.class);
        AppHost.waitFor(() -> texts(cotenants).contains("王五"));
        assertShows(cotenants, "李四", "13900000002");
        // The cotenant list is asked for by the lease's id (101), the same id later sent for
        // move-out and deposit refund.
        assertEquals("101", last(COTENANTS).get("cid"));

        click(cotenants.findViewById(R.id.frame_menu_view_top_layout));
        final AddCotenantActivity add = follow(cotenants, AddCotenantActivity.class);
        ((EditText) add.findViewById(R.id.text_phone_activity_add_cotenant)).setText("13900000024");
        // A code request is only sent once the phone passes the form's checks, so waiting for the
        // phone in the form shows the request went out.
        click(add.findViewById(R.id.text_get_verify_code_activity_add_cotenant));
        AppHost.waitFor(() -> "13900000024".equals(last("xmapi.php?s=/User/get_verify_code.html").get("mobile")));
        // The code request carries a type field; the add-cotenant form sends 5, as asserted.
        assertEquals("5", last("xmapi.php?s=/User/get_verify_code.html").get("type"));
        ((EditText) add.findViewById(R.id.edit_verify_activity_add_cotenant)).setText("482916");
        click(add.findViewById(R.id.text_confirm_add_activity_add_cotenant));
        // The add screen finishes on its own only after the server accepts the add, so the finish
        // marks the add request's answer.
        AppHost.waitFor(add::isFinishing);
        Map<String, String> added = last("xmapi.php?s=/Cotenant/add_cotenant.html");
        assertEquals("13900000024", added.get("mobile"));
        // The verify code typed in the form travels in the user_serial field of the add request.
        assertEquals("482916", added.get("user_serial"));
        // Counting the list requests before the result comes back lets the wait below tell the
        // reload apart from the first load.
        final int lists = AppHost.backend().received(COTENANTS).size();
        // Robolectric does not pass a finished activity's result back on its own; this hands the
        // add screen's code and intent to the cotenants screen, which reloads its list.
        shadowOf(cotenants).receiveResult(shadowOf(cotenants).getNextStartedActivityForResult().intent,
                shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        AppHost.waitFor(() -> AppHost.backend().received(COTENANTS).size() > lists);
        // The reload's answer must be in before the delete, or it would bring the deleted row back.
        AppHost.settle();

        // A long press on a row opens a popup with a delete entry, then a confirm dialog; both
        // steps are needed before the delete request goes out.
        row(list(cotenants), 0).performLongClick();
        click(shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.text_delete_pop_delete));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        AppHost.waitFor(() -> !texts(cotenants).contains("李四"));
        // The delete is sent by the room's id (31), not by the lease's id used to load the list.
        assertEquals("31", last("xmapi.php?s=/Cotenant/delete_cotenant.html").get("house_id"));
        assertShows(cotenants, "王五");
    }

    @Test
    public void addingACotenantChecksThePhoneAndTheCode() {
        MyRentActivity rent = openMyRent();
        click(row(list(rent), 0));
        OrderDetailsActivityV2 details = follow(rent, OrderDetailsActivityV2.class);
        click(details.findViewById(R.id.frame_menu_view_top_layout));
        CotenantActivity cotenants = follow(details, CotenantActivity.class);
        click(cotenants.findViewById(R.id.frame_menu_view_top_layout));
        AddCotenantActivity add = follow(cotenants, AddCotenantActivity.class);
        EditText phone = add.findViewById(R.id.text_phone_activity_add_cotenant);
        View getCode = add.findViewById(R.id.text_get_verify_code_activity_add_cotenant);
        View confirm = add.findViewById(R.id.text_confirm_add_activity_add_cotenant);

        // Checks run in a fixed order: an empty phone is refused first, then the user's own phone
        // (the login number), then a malformed phone, then an empty code.
        click(getCode);
        assertEquals(add.getString(R.string.toast_phone_is_empty), ShadowToast.getTextOfLatestToast());
        phone.setText("13800000000");
        click(getCode);
        assertEquals(add.getString(R.string.text_toast_can_not_add_self), ShadowToast.getTextOfLatestToast());
        // Seven digits are refused as an illegal phone by the confirm button, before the code is
        // checked.
        phone.setText("1390000");
        click(confirm);
        assertEquals(add.getString(R.string.toast_phone_illegal), ShadowToast.getTextOfLatestToast());
        phone.setText("13900000005");
        click(confirm);
        assertEquals(add.getString(R.string.toast_verify_is_empty), ShadowToast.getTextOfLatestToast());
        // After every refusal the form stays open: no check lets the add go through.
        assertFalse(add.isFinishing());
    }

    @Test
    public void renewalTakesTheFirstCouponAndTheTickedChargesToPayment() {
        MyRentActivity rent = openMyRent();
        // The pay button of the lease's row opens the renewal screen rather than the details.
        click(row(list(rent), 0).findViewById(R.id.text_pay_item_my_rent_list));
        final RenewalActivity renewal = follow(rent, RenewalActivity.class);
        // The coupon line reads "cut off 100": its text appears only after the coupon list has
        // come in and the first coupon was taken.
        final String cutOff = renewal.getString(R.string.text_cut_off_activity_use_coupons, "100");
        AppHost.waitFor(() -> texts(renewal).contains(cutOff));
        // Renewal pricing is asked for by the room (2001), not by the lease.
        assertEquals("2001", last("xmapi.php?s=/Lease/rent_payment.html").get("room_id"));
        assertShows(renewal, "东湖公寓 3栋 302室", "租期 2027-01-01 至 2027-03-31", "网络费", "卫生费", "7500");

        // Unticking the 40 charge leaves the coupon taken off (7600 - 40 - 100), also after the
        // coupon picker answers.
        click(row(renewal.findViewById(R.id.recycler_price_details), 1).findViewById(R.id.checkbox));
        // Row 1 of the price details is the 40 charge; its checkbox takes it out of the total, so
        // 7500 drops to 7460.
        assertShows(renewal, "7460");
        click(renewal.findViewById(R.id.tv_discount));
        UseCouponsActivity coupons = follow(renewal, UseCouponsActivity.class);
        // Backing out of the coupon picker without a choice still returns a result, which must not
        // put the coupon back or drop it.
        coupons.onBackPressed();
        // Hands the picker's result back to the renewal screen as a real return would.
        shadowOf(renewal).receiveResult(coupons.getIntent(), shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        assertShows(renewal, "7460");

        // Submit sends the payment order and finishes the renewal screen, then starts the pay
        // screen.
        click(renewal.findViewById(R.id.tv_submission));
        AppHost.waitFor(renewal::isFinishing);
        Map<String, String> payment = last("xmapi.php?s=/Lease/create_payment.html");
        assertEquals("101", payment.get("order_id"));
        assertEquals("2001", payment.get("room_id"));
        // The extra field carries the charges still ticked; with one charge unticked it holds 7,
        // as asserted.
        assertEquals("7", payment.get("extra"));
        assertEquals("501", payment.get("coupon_id"));
        // The pay screen shows the server's payment order number and amount (7500.00), not the
        // 7460 worked out on the renewal screen.
        final PayActivity pay = follow(renewal, PayActivity.class);
        assertShows(pay, pay.getString(R.string.text_order_number_activity_pay, "ZJ2026121801"), "7500.00");

        // The balance is short: the server refuses, and the app offers to top up.
        click(pay.findViewById(R.id.check_panda_currency_activity_pay));
        // With the balance chosen as the means of payment, the confirm sends pay_orders; the
        // server refuses it and a dialog asks to top up.
        click(pay.findViewById(R.id.text_confirm_pay_activity_pay));
        final String topUp = pay.getString(R.string.text_message_dialog_top_up_activity_pay);
        AppHost.waitFor(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(topUp));
        assertEquals("ZJ2026121801", last("xmapi.php?s=/Pay/pay_orders.html").get("o_sn"));
        // Order type 3 is what the rent payment sends to pay_orders, as asserted.
        assertEquals("3", last("xmapi.php?s=/Pay/pay_orders.html").get("o_type"));
    }

    @Test
    public void renewalBelowTheFirstCouponsMinimumTakesNoCoupon() {
        // This tenant's rent of 800 is below the 1000 the rent coupon asks for.
        MyRentActivity rent = openMyRent("13800000005");
        click(row(list(rent), 0).findViewById(R.id.text_pay_item_my_rent_list));
        final RenewalActivity renewal = follow(rent, RenewalActivity.class);
        // The coupon request is the last one the renewal screen waits for; settle then lets its
        // answer reach the screen before the checks.
        AppHost.waitFor(() -> !AppHost.backend().received("xmapi.php?s=/Coupons/get_my_coupons.html").isEmpty());
        AppHost.settle();
        assertShows(renewal, "西山公寓 1栋 105室", "暂无优惠券");
        // The total is shown in two views, whole part and decimals; joined they read 800.00, the
        // rent with no coupon taken off.
        assertEquals("800.00", ((TextView) renewal.findViewById(R.id.tv_count)).getText() + ""
                + ((TextView) renewal.findViewById(R.id.tv_decimal)).getText());

        click(renewal.findViewById(R.id.tv_submission));
        AppHost.waitFor(() -> "2005".equals(last("xmapi.php?s=/Lease/create_payment.html").get("room_id")));
        // last gives the whole form of the request; without a coupon the key is left out, not sent
        // empty.
        assertFalse(last("xmapi.php?s=/Lease/create_payment.html").containsKey("coupon_id"));
    }

    @Test
    public void paymentRecordsAndOneRecordsDetails() {
        MyRentActivity rent = openMyRent();
        // The payment record button of the row opens the list of payments for that lease.
        click(row(list(rent), 0).findViewById(R.id.text_payment_record_item_my_rent_list));
        final PaymentRecordActivity records = follow(rent, PaymentRecordActivity.class);
        AppHost.waitFor(() -> list(records).getChildCount() > 0);
        // The record list is asked for with the contract number in lastid.
        assertEquals("HT2026010101", last("xmapi.php?s=/Lease/payment_record.html").get("lastid"));
        assertShows(records, "订单编号 HT2026010101", "东湖公寓 3栋 302室", "2026-01-01～2026-03-31房租", "共计7600.00元");

        // The details link of the first record opens that payment's breakdown, which is awaited by
        // its bill number.
        click(row(list(records), 0).findViewById(R.id.tv_details));
        final PayDetailsActivity details = follow(records, PayDetailsActivity.class);
        AppHost.waitFor(() -> texts(details).contains("QC2025122501"));
        assertShows(details, "东湖公寓 3栋 302室", "2026-01-01～2026-03-31房租", "网络费", "60.00", "7600.00");
    }

    @Test
    public void movingOutNeedsABankCardThenSendsTheReasonAndRating() {
        MyRentActivity rent = openMyRent();
        // The move-out button, for a user with no bank card, opens a dialog instead of the
        // move-out screen.
        click(row(list(rent), 0).findViewById(R.id.text_return_pay_item_my_rent_list));
        // After binding a card the lease list is still open, so the same button is clicked again
        // to go on.
        bindBankCard(rent);

        click(row(list(rent), 0).findViewById(R.id.text_return_pay_item_my_rent_list));
        final ReturnRentActivity moveOut = follow(rent, ReturnRentActivity.class);
        // The wanted move-out date in the form comes from the server's answer, so it marks the
        // screen as filled.
        AppHost.waitFor(() -> texts(moveOut).contains("2026-12-31"));
        assertShows(moveOut, "东湖公寓 3栋", "302室", "张三", "中国银行", "2026-12-20");
        // Commit without a reason is refused with a toast, and no request goes out.
        click(moveOut.findViewById(R.id.linear_commit_activity_return_rent));
        assertEquals(moveOut.getString(R.string.toast_reason_is_empty_activity_return_rent),
                ShadowToast.getTextOfLatestToast());

        click(moveOut.findViewById(R.id.card_reason_activity_return_rent).findViewById(R.id.frame_content_view_simple_text_card));
        ReturnRentReasonActivity reason = follow(moveOut, ReturnRentReasonActivity.class);
        View submit = reason.findViewById(R.id.submit_activity_renturn_rent_reason);
        // The reason screen checks the rating before the reason.
        click(submit);
        assertEquals("请评分", ShadowToast.getTextOfLatestToast());
        // Child 3 of the rating bar is its fourth star, sent below as stars 4.
        click(((ViewGroup) reason.findViewById(R.id.ratingbar_activity_renturn_rent_reason)).getChildAt(3));
        click(submit);
        assertEquals("请选择退租原因", ShadowToast.getTextOfLatestToast());
        // The first reason in the flow layout is sent as exit_type 1 and is shown back on the
        // move-out screen.
        click(((ViewGroup) reason.findViewById(R.id.flowlayout_activity_renturn_rent_reason)).getChildAt(0));
        ((EditText) reason.findViewById(R.id.otherreason_activity_renturn_rent_reason)).setText("公司搬到了外地");
        ((EditText) reason.findViewById(R.id.great_activity_renturn_rent_reason)).setText("管家很负责");
        ((EditText) reason.findViewById(R.id.bad_activity_renturn_rent_reason)).setText("隔音一般");
        click(submit);
        assertTrue(reason.isFinishing());
        // Passes the reason screen's result back so the move-out screen can show the chosen
        // reason.
        shadowOf(moveOut).receiveResult(shadowOf(moveOut).getNextStartedActivityForResult().intent,
                shadowOf(reason).getResultCode(), shadowOf(reason).getResultIntent());
        // Lets the move-out screen run what receiving the result posted before its texts are read.
        AppHost.idle();
        assertShows(moveOut, "工作变动");

        // With a reason set, commit sends refund_orders_apply and a dialog confirms the
        // application.
        click(moveOut.findViewById(R.id.linear_commit_activity_return_rent));
        AppHost.waitFor(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("退租申请已提交"));
        Map<String, String> sent = last("xmapi.php?s=/Houses/refund_orders_apply.html");
        assertEquals("101", sent.get("id"));
        assertEquals("2026-12-20", sent.get("refund_apply_date"));
        assertEquals("2026-12-31", sent.get("refund_want_date"));
        // The three free texts are sent as typed, each in its own field.
        assertEquals("1", sent.get("exit_type"));
        assertEquals("4", sent.get("stars"));
        assertEquals("公司搬到了外地", sent.get("exit_value"));
        assertEquals("管家很负责", sent.get("good_value"));
        assertEquals("隔音一般", sent.get("bad_value"));
    }

    @Test
    public void depositRefundNeedsABankCardThenIsRequested() {
        MyRentActivity rent = openMyRent();
        // The deposit refund button also needs a bank card first, through the same dialog and bind
        // screen.
        click(row(list(rent), 0).findViewById(R.id.text_return_earnest_item_my_rent_list));
        bindBankCard(rent);

        // Clicking again, with the card bound, opens the deposit refund screen.
        click(row(list(rent), 0).findViewById(R.id.text_return_earnest_item_my_rent_list));
        ReturnEarnestActivity refund = follow(rent, ReturnEarnestActivity.class);
        // The deposit amount is checked through the same currency string the screen formats with.
        assertShows(refund, "东湖公寓 3栋", "302室", "张三", refund.getString(R.string.symbol_RMB_string, "2500"));
        click(refund.findViewById(R.id.linear_commit_activity_return_earnest));
        AppHost.waitFor(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("退押金申请已提交"));
        // The deposit refund request is sent by the lease's id (101), like the move-out one.
        assertEquals("101", last("xmapi.php?s=/Houses/refund_deposits_apply.html").get("id"));
    }

    @Test
    public void contractImagesOpenInTheImageBrowser() {
        final MyRentActivity rent = openMyRent();
        click(row(list(rent), 0).findViewById(R.id.text_contract_item_my_rent_list));
        // A one-slot array lets the lambda store the intent it found, as a lambda may not assign a
        // local variable.
        final Intent[] browse = new Intent[1];
        // getNextStartedActivity takes intents off the queue, so any intent that is not the image
        // browser, such as a permission request, is dropped while waiting.
        AppHost.waitFor(() -> (browse[0] = shadowOf(rent).getNextStartedActivity()) != null
                && browse[0].getComponent() != null
                && ImageBrowseActivity.class.getName().equals(browse[0].getComponent().getClassName()));
        // The contract's image paths are passed to the browser as a string list in the images
        // extra.
        assertEquals(Arrays.asList("contract/HT2026010101-1.jpg", "contract/HT2026010101-2.jpg"),
                browse[0].getStringArrayListExtra("images"));
    }

    @Test
    public void leasePushLeadsToTheOrderAndItsBillHistory() {
        MainActivity main = AppHost.startToMain();
        AppHost.login(main, "13800000000", "123456");
        // A notification-opened intent as the push receiver gets it; the extra is the JSON the
        // receiver reads, with type 6 and the order's id in link.
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        push.putExtra("cn.jpush.android.EXTRA", "{\"type\":\"6\",\"link\":\"101\"}");
        // The receiver is run directly on the main activity as context, so it starts its screen
        // from the application.
        new JPushReceiver().onReceive(main, push);
        // The started intent is read from the application's shadow, because the receiver started
        // it through the application, not through an activity.
        Intent started = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), started.getComponent().getClassName());
        // setup takes the activity through create, start and resume with the pushed intent, as if
        // the user had opened the notification.
        final OrderDetailsActivity order = Robolectric.buildActivity(OrderDetailsActivity.class, started).setup().get();
        AppHost.waitFor(() -> texts(order).contains("HT2026010101"));
        assertEquals("101", last("xmapi.php?s=/User/get_order_details.html").get("order_id"));

        // The menu of the order screen opens its bill history.
        click(order.findViewById(R.id.text_menu_activity_order_details));
        final RentRecordActivity history = follow(order, RentRecordActivity.class);
        // The history holds two bills, rent and electricity, each with its own number and amount.
        AppHost.waitFor(() -> list(history).getChildCount() == 2);
        assertShows(history, "ZJ2026121801", "房租", "7500.00元", "DF2026120502", "电费", "120.00元");
    }

    // ------------------------------------------------------------------------------------------

    /** Logs in, opens the mine tab's "my leases" entry and waits for the list. */
    private static MyRentActivity openMyRent() {
        // The default tenant's phone; the other overload lets a test log in as another tenant.
        return openMyRent("13800000000");
    }

    private static MyRentActivity openMyRent(String phone) {
        MainActivity main = AppHost.startToMain();
        AppHost.login(main, phone, "123456");
        // Row 1 of the mine tab's function list is the leases entry; row lays the list out first
        // so the row exists.
        click(row(main.findViewById(R.id.recycler_function_list_fragment_mine), 1));
        final MyRentActivity rent = follow(main, MyRentActivity.class);
        // Returns only when the leases list has rows, so callers can click row 0 at once.
        AppHost.waitFor(() -> list(rent).getChildCount() > 0);
        return rent;
    }

    /**
     * The logged-in user has no bank card: the lease's button asks for one; the user binds one on the screen the
     * dialog opens and comes back.
     */
    private static void bindBankCard(MyRentActivity rent) {
        // The dialog is read from its window's decor view, so its texts and buttons can be found
        // like a screen's.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The message of the failed check is the dialog's texts, printed to show what the dialog
        // said instead.
        assertTrue(texts(dialog).toString(), texts(dialog).contains(rent.getString(R.string.text_message_dialog_bank)));
        // The positive button leads to the bind screen; the dialog is expected to close as that
        // screen opens.
        click(dialog.findViewById(R.id.text_positive_dialog_normal_choice));
        final BindBankCardActivity bind = follow(rent, BindBankCardActivity.class);
        // Filling the bind form while the dialog still shows could click into the dialog's window
        // instead.
        AppHost.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The bank field opens a wheel popup; confirming it takes the wheel's current bank without
        // scrolling.
        click(bind.findViewById(R.id.card_bank).findViewById(R.id.frame_content_view_simple_text_card));
        click(shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.image_confirm_wheel_single));
        ((EditText) bind.findViewById(R.id.card_bank_number).findViewById(R.id.edit_content_view_simple_edit_card))
                .setText("6217000010001234567");
        ((EditText) bind.findViewById(R.id.card_bank_address).findViewById(R.id.edit_content_view_simple_edit_card))
                .setText("中国银行东湖支行");
        ((EditText) bind.findViewById(R.id.edit_verify)).setText("731905");
        // Bind sends the card and finishes the bind screen once the server accepts it; waiting for
        // the finish marks that point.
        click(bind.findViewById(R.id.text_bind_card));
        AppHost.waitFor(bind::isFinishing);
    }

    /**
     * AppHost.follow, once the screen was started (an answer of the stand-in may start it), past the permission
     * requests that the host answers on its own (the system's permission screen, which Robolectric lists among the
     * started activities, at times late).
     */
    private static <T extends Activity> T follow(final Activity from, Class<T> type) {
        // Polls the next started intent without taking it, so a wanted one stays for
        // AppHost.follow.
        AppHost.waitFor(() -> {
            Intent next = shadowOf(from).peekNextStartedActivity();
            // An intent with no component is an implicit one, such as the system's permission
            // screen; it is taken off the queue and the wait goes on.
            if (next != null && next.getComponent() == null) {
                shadowOf(from).getNextStartedActivity();
                return false;
            }
            // A component intent ends the wait; AppHost.follow then takes and builds the screen of
            // the given type.
            return next != null;
        });
        return AppHost.follow(from, type);
    }

    /** Clicks as a user does: the click, then what it posted to the main thread. */
    private static void click(View view) {
        // performClick only runs the listener; what the listener posts to the main thread runs in
        // AppHost.idle.
        view.performClick();
        AppHost.idle();
    }

    /** The form of the last request the stand-in received at the endpoint; empty if none came. */
    private static Map<String, String> last(String endpoint) {
        List<BackendStandIn.Request> received = AppHost.backend().received(endpoint);
        // The form of the last entry is returned, so of two requests to one endpoint only the
        // later counts; get on the empty map gives null.
        return received.isEmpty() ? Collections.<String, String>emptyMap() : received.get(received.size() - 1).form;
    }

    private static void assertShows(Activity activity, String... expected) {
        List<String> shown = texts(activity);
        // containsAll matches whole view texts, so each expected string must equal a shown text,
        // not be a part of one.
        assertTrue("shown: " + shown, shown.containsAll(Arrays.asList(expected)));
    }

    private static List<String> texts(Activity activity) {
        return AppHost.texts(activity.getWindow().getDecorView());
    }

    private static List<String> texts(View view) {
        return AppHost.texts(view);
    }

    private static RecyclerView list(Activity activity) {
        // Screens with a list hold it in a SwipeRecyclerView under one common id; the inner
        // RecyclerView is what has the rows.
        return ((SwipeRecyclerView) activity.findViewById(R.id.recycler_activity_list)).getRecyclerView();
    }

    /** The row at the position, laid out as the screen shows it. */
    private static View row(RecyclerView recycler, int position) {
        // A RecyclerView lays out no children until it is measured and laid out; a 1080 by 1920
        // frame fits every row these tests need.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        // Returns null when the position is not laid out, so a missing row fails at the caller's
        // click.
        return recycler.getLayoutManager().findViewByPosition(position);
    }
}
