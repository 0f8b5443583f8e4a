package com.lannovia.hippocommune_android.jobs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.lannovia.hippocommune_android.AppHost;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.ui.imp.FunctionListActivity;
import com.lannovia.hippocommune_android.ui.imp.MainActivity;
import com.lannovia.hippocommune_android.ui.imp.PayActivity;
import com.lannovia.hippocommune_android.ui.imp.ammeter.AmmeterActivity;
import com.lannovia.hippocommune_android.ui.imp.ammeter.PayForElectricity;
import com.lannovia.hippocommune_android.ui.imp.ammeter.RecordActivity;
import com.lannovia.hippocommune_android.ui.imp.ammeter.RoomListActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionLiveBillActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionOtherLiveBillActivity;
import com.lannovia.hippocommune_android.ui.imp.function.LiveBillRoomListActivity;
import com.lannovia.hippocommune_android.ui.imp.function.LiveOtherBillRoomListActivity;
import com.lannovia.hippocommune_android.ui.imp.home.PendPaymentActivity;
import com.lannovia.hippocommune_android.ui.imp.home.PendPaymentDetailsActivity;
import com.lannovia.hippocommune_android.ui.imp.lease.RenewalActivity;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Bills and electricity: paying a room's electricity bill for oneself or for another room, the pending bills, and
 * the meters with their usage and top-up records, run from the start against the backend stand-in. The screen is
 * a tall one, so that a whole list or form shows at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class BillsTest {
    private static final String COMMIT_BILL = "xmapi.php?s=/Function/commit_pay_bill.html";

    @Test
    public void residentPaysTheRoomsElectricityBill() {
        FunctionLiveBillActivity bill = openLiveBill();
        pickRoom(bill, LiveBillRoomListActivity.class, "3栋302室");
        assertShows(bill, "3栋302室", "DB20260302");
        amount(bill).setText("0100");
        assertEquals("100", amount(bill).getText().toString());
        click(bill.findViewById(R.id.text_commit_activity_function_live_bill));
        AppHost.waitFor(() -> "100".equals(last(COMMIT_BILL).get("money")));
        assertEquals("5", last(COMMIT_BILL).get("pay_type"));
        assertEquals("DB20260302", last(COMMIT_BILL).get("number"));
        payment(bill, "DF2026121801", "100");
    }

    /** The form's menu switches the chosen room's power back on; this meter is offline, so the server refuses. */
    @Test
    public void billFormRulesAndTheRefusedPowerSwitch() {
        FunctionLiveBillActivity bill = openLiveBill();
        click(bill.findViewById(R.id.frame_menu_view_top_layout));
        assertEquals("请选择房间", ShadowToast.getTextOfLatestToast());
        click(bill.findViewById(R.id.text_commit_activity_function_live_bill));
        assertEquals(bill.getString(R.string.hint_choose_room_number_activity_function_live_bill),
                ShadowToast.getTextOfLatestToast());
        pickRoom(bill, LiveBillRoomListActivity.class, "3栋302室");
        click(bill.findViewById(R.id.text_commit_activity_function_live_bill));
        assertEquals(bill.getString(R.string.hint_input_amount_activity_function_live_bill),
                ShadowToast.getTextOfLatestToast());
        click(bill.findViewById(R.id.frame_menu_view_top_layout));
        AppHost.waitFor(() -> "合闸失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2001", last("xmapi.php?s=/Ammeter/he_zha.html").get("room_id"));
        assertEquals("1", last("xmapi.php?s=/Ammeter/he_zha.html").get("projects_id"));

        click(bill.findViewById(R.id.linear_pay_water_bill_activity_function_live_bill));
        assertShows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), bill.getString(R.string.toast_not_support_function));
    }

    @Test
    public void payingAnotherRoomsBill() {
        FunctionLiveBillActivity bill = openLiveBill();
        // The link to pay for another room reads so, not like the form's submit button.
        assertShows(bill, "其他缴费");
        click(bill.findViewById(R.id.other_commit_activity_function_live_bill));
        final FunctionOtherLiveBillActivity other = follow(bill, FunctionOtherLiveBillActivity.class);
        AppHost.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        View commit = other.findViewById(R.id.other_commit_activity_function_live_bill);
        click(commit);
        assertEquals("请选择所在项目", ShadowToast.getTextOfLatestToast());
        pickRoom(other, LiveOtherBillRoomListActivity.class, "西山公寓");
        click(commit);
        assertEquals("请填写房间号", ShadowToast.getTextOfLatestToast());
        edit(other, R.id.card_edit_number_activity_function_live_bill).setText("1栋105");
        click(commit);
        assertEquals(other.getString(R.string.hint_input_amount_activity_function_live_bill),
                ShadowToast.getTextOfLatestToast());

        edit(other, R.id.card_edit_amount_activity_function_live_bill).setText("50");
        click(commit);
        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertShows(confirm, "您确定要为西山公寓房间充值吗？");
        click(confirm.findViewById(R.id.text_positive_dialog_normal_choice));
        AppHost.waitFor(() -> "50".equals(last("xmapi.php?s=/Function/commit_pay_other_bill.html").get("money")));
        Map<String, String> sent = last("xmapi.php?s=/Function/commit_pay_other_bill.html");
        assertEquals("2", sent.get("projects_id"));
        assertEquals("1栋105", sent.get("number"));
        payment(other, "DF2026121802", "50");
    }

    /** Pending bills are listed by the home of the second design only (RecommendMarketFragmentV2), which starts
     * the screen without extras; it is started the same way here, after the user logged in from the start. */
    @Test
    public void pendingBillsLeadToRenewalOrToTheBillsDetailsAndPayment() {
        loggedIn();
        final PendPaymentActivity pending = Robolectric.buildActivity(PendPaymentActivity.class).setup().get();
        AppHost.waitFor(() -> texts(pending).contains("水费"));
        assertShows(pending, "东湖公寓3栋 302室", "房租", "7500.00", "备注：2027年1月至3月房租", "36.50");

        RecyclerView bills = row(list(pending, R.id.recycler_pend_payment), 0).findViewById(R.id.recycler_bill);
        click(row(bills, 0).findViewById(R.id.btn_pay));
        Intent renewal = shadowOf(pending).getNextStartedActivity();
        assertEquals(RenewalActivity.class.getName(), renewal.getComponent().getClassName());
        assertEquals("101", renewal.getStringExtra("order_id"));

        click(row(bills, 1).findViewById(R.id.btn_pay));
        final PendPaymentDetailsActivity details = follow(pending, PendPaymentDetailsActivity.class);
        assertShows(details, "东湖公寓", "3栋 302室", "水费", "备注：11月水费", "36.50");
        click(details.findViewById(R.id.btn_to_pay));
        AppHost.waitFor(() -> "7701".equals(last("xmapi.php?s=/User/pay_orders.html").get("order_id")));
        assertEquals("2", last("xmapi.php?s=/User/pay_orders.html").get("pay_type"));
        payment(details, "SF2026121801", "36.50");
    }

    /** The meters are listed by the home of the second design only (RecommendMarketFragmentV2), for a resident;
     * the screen is started the same way here, after the user logged in from the start. */
    @Test
    public void myMetersBuyingElectricityAndItsRecords() {
        loggedIn();
        final AmmeterActivity meters = Robolectric.buildActivity(AmmeterActivity.class).setup().get();
        AppHost.waitFor(() -> texts(meters).contains("西山公寓"));
        assertShows(meters, "东湖公寓", "3栋   302室", "去缴费", "1栋   105室", "电表信息未收集");
        assertEquals(View.GONE, row(list(meters, R.id.recycler_activity_ammeter), 1).findViewById(R.id.tv_go_pay).getVisibility());

        click(row(list(meters, R.id.recycler_activity_ammeter), 0).findViewById(R.id.tv_go_pay));
        final PayForElectricity buy = follow(meters, PayForElectricity.class);
        AppHost.waitFor(() -> texts(buy).contains("86.5度"));
        assertShows(buy, "东湖公寓", "3栋 302室");
        click(buy.findViewById(R.id.tv_confirm));
        assertEquals(buy.getString(R.string.hint_input_amount_activity_function_live_bill), ShadowToast.getTextOfLatestToast());
        ((EditText) buy.findViewById(R.id.edit_price)).setText("80");
        click(buy.findViewById(R.id.tv_confirm));
        AppHost.waitFor(() -> "80".equals(last(COMMIT_BILL).get("money")));
        assertEquals("DB20260302", last(COMMIT_BILL).get("number"));
        payment(buy, "DF2026121801", "80");

        click(buy.findViewById(R.id.frame_menu_view_top_layout));
        records(follow(buy, RecordActivity.class));

        click(meters.findViewById(R.id.frame_menu_view_top_layout));
        RoomListActivity rooms = follow(meters, RoomListActivity.class);
        assertShows(rooms, "房间列表", "东湖公寓", "西山公寓", "查看");
        click(row(rooms.findViewById(R.id.recycler_activity_simple_text_list), 1).findViewById(R.id.tv_go_pay));
        assertEquals("3105", follow(rooms, RecordActivity.class).getIntent().getStringExtra("room_id"));
    }

    // ------------------------------------------------------------------------------------------

    /** The usage by year, month and day, then the top-up records. */
    private static void records(final RecordActivity record) {
        AppHost.waitFor(() -> texts(record).contains("2026年"));
        assertShows(record, "历史用电", "缴电记录");
        ExpandableListView years = record.findViewById(R.id.expandableListView);
        years.performItemClick(years.getChildAt(0), 0, 0);
        AppHost.idle();
        ExpandableListView months = (ExpandableListView) years.getChildAt(1);
        assertShows(months, "12月", "11月");
        months.performItemClick(months.getChildAt(1), 1, 1);
        AppHost.waitFor(() -> texts(record).contains("2026-11-02"));
        assertEquals("2001", last("xmapi.php?s=/Ammeter/history_ammeter.html").get("room_id"));
        assertShows(record, "2026-11-01", "5.2度", "4.8度");

        clickText(record.findViewById(R.id.tabLayout_record), "缴电记录");
        settle(record);
        AppHost.waitFor(() -> texts(record).contains("DF2026120502"));
        assertShows(record, "东湖公寓", "3栋 302室", "120.00元", "2026-12-05 09:12");
    }

    /** Lets the page slide to its end and draws the frame, as the screen would. */
    private static void settle(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View decor = activity.getWindow().getDecorView();
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        AppHost.idle();
    }

    private static MainActivity loggedIn() {
        MainActivity main = AppHost.startToMain();
        AppHost.login(main, "13800000000", "123456");
        return main;
    }

    /** From the home tab's "more" to the resident's bill, loaded with the rooms to pay for. */
    private static FunctionLiveBillActivity openLiveBill() {
        final MainActivity main = loggedIn();
        AppHost.waitFor(() -> texts(main).contains(main.getString(R.string.function_text_more)));
        clickText(main.getWindow().getDecorView(), main.getString(R.string.function_text_more));
        FunctionListActivity functions = follow(main, FunctionListActivity.class);
        clickText(functions.findViewById(R.id.function_card_live_service_card_activity_function_list),
                functions.getString(R.string.function_text_live_bill));
        FunctionLiveBillActivity bill = follow(functions, FunctionLiveBillActivity.class);
        AppHost.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("5", last("xmapi.php?s=/Function/init_pay_bill.html").get("pay_type"));
        return bill;
    }

    /** Opens the room list from the form's room card, picks the row with the text and brings it back. */
    private static void pickRoom(Activity form, Class<? extends Activity> listType, String room) {
        click(form.findViewById(R.id.card_text_room_name_activity_function_live_bill)
                .findViewById(R.id.frame_content_view_simple_text_card));
        Activity list = follow(form, listType);
        clickText(list.getWindow().getDecorView(), room);
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent,
                shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        AppHost.idle();
    }

    /** The order the server made goes to the payment screen, which shows its number and amount. */
    private static void payment(Activity from, String orderNumber, String total) {
        PayActivity pay = follow(from, PayActivity.class);
        assertEquals(total, pay.getIntent().getStringExtra("total"));
        assertShows(pay, pay.getString(R.string.text_order_number_activity_pay, orderNumber),
                pay.getString(R.string.symbol_RMB_string, total));
    }

    private static EditText amount(Activity bill) {
        return edit(bill, R.id.card_edit_amount_activity_function_live_bill);
    }

    private static EditText edit(Activity activity, int card) {
        return activity.findViewById(card).findViewById(R.id.edit_content_view_simple_edit_card);
    }

    /** Taps the view showing the text, as a user taps a labelled entry. */
    private static void clickText(View root, String text) {
        View view = find(root, text);
        assertNotNull("no " + text + " in " + AppHost.texts(root), view);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * AppHost.follow, once the screen was started (an answer of the stand-in may start it), past the permission
     * requests that the host answers on its own (the system's permission screen, which Robolectric lists among the
     * started activities, at times late).
     */
    private static <T extends Activity> T follow(final Activity from, Class<T> type) {
        AppHost.waitFor(() -> {
            Intent next = shadowOf(from).peekNextStartedActivity();
            if (next != null && next.getComponent() == null) {
                shadowOf(from).getNextStartedActivity();
                return false;
            }
            return next != null;
        });
        return AppHost.follow(from, type);
    }

    /** Clicks as a user does: the click, then what it posted to the main thread. */
    private static void click(View view) {
        view.performClick();
        AppHost.idle();
    }

    /** The form of the last request the stand-in received at the endpoint; empty if none came. */
    private static Map<String, String> last(String endpoint) {
        List<BackendStandIn.Request> received = AppHost.backend().received(endpoint);
        return received.isEmpty() ? Collections.<String, String>emptyMap() : received.get(received.size() - 1).form;
    }

    private static void assertShows(Activity activity, String... expected) {
        assertShows(activity.getWindow().getDecorView(), expected);
    }

    private static void assertShows(View view, String... expected) {
        List<String> shown = AppHost.texts(view);
        assertTrue("shown: " + shown, shown.containsAll(Arrays.asList(expected)));
    }

    private static List<String> texts(Activity activity) {
        return AppHost.texts(activity.getWindow().getDecorView());
    }

    private static RecyclerView list(Activity activity, int id) {
        return ((SwipeRecyclerView) activity.findViewById(id)).getRecyclerView();
    }

    /** The row at the position, laid out as the screen shows it. */
    private static View row(RecyclerView recycler, int position) {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        return recycler.getLayoutManager().findViewByPosition(position);
    }
}
