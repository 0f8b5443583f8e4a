package com.lannovia.hippocommune_android.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lannovia.hippocommune_android.AppHost;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.bean.GoodsBean;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.ui.imp.BreakfastOrderDetailsActivity;
import com.lannovia.hippocommune_android.ui.imp.ClothesOrderDetailsActivity;
import com.lannovia.hippocommune_android.ui.imp.ConfirmGoodsOrderActivity;
import com.lannovia.hippocommune_android.ui.imp.GoodsOrderDetailsActivity;
import com.lannovia.hippocommune_android.ui.imp.LiveOrderActivity;
import com.lannovia.hippocommune_android.ui.imp.MainActivity;
import com.lannovia.hippocommune_android.ui.imp.PayActivity;
import com.lannovia.hippocommune_android.ui.imp.RatingActivity;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import backend.BackendStandIn;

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
 * My life orders: the seven order kinds, goods / breakfast / laundry orders with their
 * details, and cleaning / repair orders with their rating, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LifeOrdersTest {

    /**
     * Goods service prefix; the goods, breakfast, cleaning, repair and remark endpoints are all
     * built on it, and assertSent prepends it to the name it is given.
     */
    private static final String G = "xmapi.php?s=/Goods/";
    /**
     * Market, breakfast and laundry status changes all post to this one endpoint, so change reads
     * them from here.
     */
    private static final String GOODS = G + "change_status.html";

    @Test
    public void sevenOrderKindsSwitchFromTheTitlePicker() {
        LiveOrderActivity orders = lifeOrders();
        // Breakfast is the kind shown first, so its first order number proves the list has loaded
        // before the title is read.
        waitForText(orders, "订单编号：BF20261218001");
        String[] titles = {"早餐", "超市", "水果", "夜宵", "洗衣", "保洁", "维修"};
        // Both arrays are indexed by picker position. Kinds 1 to 4 show the same order number, so
        // the row alone cannot tell them apart; the title check in the loop does.
        String[] rows = {"订单编号：BF20261218001", "订单编号：GO20261218001", "订单编号：GO20261218001",
                "订单编号：GO20261218001", "订单编号：GO20261218001", "订单编号：CL20261218001", "FX20261218001"};
        TextView title = orders.findViewById(R.id.text_title_header_activity_live_order);
        assertEquals(titles[0], title.getText().toString());
        // Switching breakfast to its second status tab makes that tab ask for its own list, which
        // the order_type check below relies on.
        selectTab((TabLayout) shown(orders, R.id.tab_order_list), 1);
        waitForText(orders, rows[0]);
        // Each kind is visited once and the loop ends back on breakfast, so switching back to the
        // first kind is covered too.
        for (int kind : new int[]{1, 2, 3, 4, 5, 6, 0}) {
            chooseKind(orders, kind);
            assertEquals(titles[kind], title.getText().toString());
            waitForText(orders, rows[kind]);
        }
        // Each kind's status tabs ask for their own lists.
        assertSent("get_breakfast_list.html", "order_type", "0", "1", "2");
        // assertSent gathers the field's values over every request at the endpoint and checks only
        // that they include these values, so extra values still pass.
        assertSent("get_order_list.html", "category_id", "1", "2", "3", "6");
        assertSent("get_order_list.html", "sort", "0", "1", "2");
        assertSent("get_clean_order_list.html", "status", "0", "1", "2", "3", "4");
        assertSent("get_fix_order_list.html", "status", "0", "1", "2", "3", "4");
    }

    @Test
    public void marketOrdersArePaidCancelledRefundedConfirmedAndDeletedFromTheList() {
        LiveOrderActivity orders = lifeOrders();
        chooseKind(orders, 1);
        waitForText(orders, "订单编号：GO20261218001");
        // shown returns the button on screen, here on the first row.
        tap(shown(orders, R.id.text_pay_item_goods_order_list));
        Intent pay = next(orders, PayActivity.class).getIntent();
        // extras keeps the order of the names, so the list reads order number, order type, total.
        assertEquals(Arrays.asList("GO20261218001", "12", "11.00"), extras(pay, "orderNumber", "orderType", "total"));

        // The result holds order_id, status and then the fields named after the steps, here
        // reason.
        assertEquals(Arrays.asList("41", "2", "买错了"), change(GOODS, () -> {
            tap(shown(orders, R.id.text_cancel_order_item_goods_order_list));
            answerReason("取消订单", "买错了");
        }, "reason"));
        // Counted before the tip is closed, so the wait below needs three list loads beyond this
        // point.
        int loads = AppHost.backend().received(G + "get_order_list.html").size();
        confirmTip("订单已取消");
        // Every status tab of the kind reloads.
        AppHost.waitFor(() -> AppHost.backend().received(G + "get_order_list.html").size() >= loads + 3);

        // After the scroll, the buttons that shown finds belong to the order that the asserts
        // below show as 42.
        scrollTo(orders, 1);
        assertEquals(Arrays.asList("42", "3", "苹果坏了"), change(GOODS, () -> {
            tap(shown(orders, R.id.text_request_return_item_goods_order_list));
            answerReason("申请退款", "苹果坏了");
        }, "reason"));
        confirmTip("退款申请已提交");

        assertEquals(Arrays.asList("42", "4"), change(GOODS, () -> {
            tap(shown(orders, R.id.text_confirm_fetch_item_goods_order_list));
            answerYes("确认送达？");
        }));
        // Confirming delivery ends in a toast, not a tip dialog.
        AppHost.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(Arrays.asList("42", "1"), change(GOODS, () -> {
            tap(shown(orders, R.id.text_delete_order_item_goods_order_list));
            answerYes("确认删除？");
        }));
    }

    @Test
    public void marketOrderDetailsShowTheOrderAndLeadToBuyAgainAndDelete() {
        LiveOrderActivity orders = lifeOrders();
        chooseKind(orders, 1);
        waitForText(orders, "订单编号：GO20261218001");
        scrollTo(orders, 1);
        waitForText(orders, "共1件");
        // clickRow on the row's item-count text opens that order's details.
        clickRow(text(orders.getWindow().getDecorView(), "共1件"));
        GoodsOrderDetailsActivity details = next(orders, GoodsOrderDetailsActivity.class);
        waitForText(details, "已完成");
        // The details request names the order by gono, not order_id.
        assertEquals("42", last(G + "get_order_details.html").get("gono"));
        assertTrue(AppHost.texts(details.getWindow().getDecorView()).containsAll(Arrays.asList("苹果", "当季", "商品金额", "¥30.00")));

        click(details.findViewById(R.id.text_buy_order));
        answerYes("再次购买？");
        // getNextStartedActivity takes the intent off the queue, so it can be read only once.
        Intent again = shadowOf(details).getNextStartedActivity();
        assertEquals(ConfirmGoodsOrderActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("1", again.getStringExtra("type"));
        ArrayList<GoodsBean> goods = again.getParcelableArrayListExtra("data");
        assertEquals("苹果", goods.get(0).getDataList().get(0).getGood_name());
        // The amounts match the screen: goods amount 30.00 minus a cutOff of 5.00 gives the total
        // of 25.00.
        assertEquals(25.0, again.getDoubleExtra("total", 0), 0);
        assertEquals(5.0, again.getDoubleExtra("cutOff", 0), 0);

        assertEquals(Arrays.asList("42", "1"), change(GOODS, () -> {
            click(details.findViewById(R.id.text_delete_order));
            answerYes("确认删除？");
        }));
        // Deleting from the details screen finishes it.
        AppHost.waitFor(details::isFinishing);
    }

    @Test
    public void breakfastOrderDetailsArePaidOrCancelledWithAReason() {
        LiveOrderActivity orders = lifeOrders();
        // Breakfast is the default kind, so no chooseKind is needed.
        waitForText(orders, "豆浆油条套餐 x2");
        clickRow(text(orders.getWindow().getDecorView(), "豆浆油条套餐 x2"));
        BreakfastOrderDetailsActivity details = next(orders, BreakfastOrderDetailsActivity.class);
        waitForText(details, "待付款");
        // Unlike market details, breakfast details name the order by order_id.
        assertEquals("31", last(G + "get_breakfast_details.html").get("order_id"));
        assertTrue(AppHost.texts(details.getWindow().getDecorView()).containsAll(Arrays.asList("12月18日 周五", "豆浆油条套餐")));

        click(details.findViewById(R.id.text_pay_order));
        Intent pay = next(details, PayActivity.class).getIntent();
        assertEquals(Arrays.asList("BF20261218001", "14", "18.00"), extras(pay, "orderNumber", "orderType", "total"));

        // Breakfast cancellation posts to the same goods endpoint as market orders.
        assertEquals(Arrays.asList("31", "2", "今天不在家"), change(GOODS, () -> {
            click(details.findViewById(R.id.text_cancel_order));
            answerReason("取消订单", "今天不在家");
        }, "reason"));
        confirmTip("订单已取消");
    }

    @Test
    public void laundryOrdersArePaidAndBoughtAgainAsLaundry() {
        LiveOrderActivity orders = lifeOrders();
        chooseKind(orders, 4);
        waitForText(orders, "订单编号：GO20261218001");
        tap(shown(orders, R.id.text_pay_item_clothes_order_list));
        // Laundry rows have their own pay button, and the asserted orderType differs from the
        // market's 12.
        assertEquals("17", next(orders, PayActivity.class).getIntent().getStringExtra("orderType"));

        clickRow(shown(orders, R.id.text_order_number_item_clothes_order_list));
        ClothesOrderDetailsActivity details = next(orders, ClothesOrderDetailsActivity.class);
        waitForText(details, "已完成");
        click(details.findViewById(R.id.text_buy_order));
        answerYes("再次购买？");
        Intent again = shadowOf(details).getNextStartedActivity();
        assertEquals(ConfirmGoodsOrderActivity.class.getName(), again.getComponent().getClassName());
        // Buying again from laundry opens the same confirm screen as market goods, only with type
        // 6.
        assertEquals("6", again.getStringExtra("type"));
    }

    @Test
    public void cleaningOrdersAreCancelledConfirmedDeletedAndRated() {
        // Cleaning orders change status at an endpoint of their own.
        String clean = G + "change_clean_order_status.html";
        LiveOrderActivity orders = lifeOrders();
        chooseKind(orders, 5);
        waitForText(orders, "订单编号：CL20261218001");
        assertEquals(Arrays.asList("61", "2", "临时有事"), change(clean, () -> {
            tap(shown(orders, R.id.text_cancel_item_clean_order));
            answerReason("取消订单", "临时有事");
        }, "reason"));
        assertEquals(Arrays.asList("61", "3"), change(clean, () -> {
            tap(shown(orders, R.id.text_confirm_item_clean_order));
            answerYes("确认完成？");
        }));

        scrollTo(orders, 1);
        // Deleting a cleaning order sends status -1, where deleting a goods order sends 1.
        assertEquals(Arrays.asList("62", "-1"), change(clean, () -> {
            tap(shown(orders, R.id.text_delete_item_clean_order));
            answerYes("确认删除？");
        }));
        tap(shown(orders, R.id.text_go_to_rating_item_clean_order));
        RatingActivity rating = next(orders, RatingActivity.class);
        assertEquals("1", rating.getIntent().getStringExtra("type"));
        click(rating.findViewById(R.id.text_commit_activity_rating));
        // Committing with no score set gives a toast and leaves the rating screen open.
        assertEquals("请选择评分", ShadowToast.getTextOfLatestToast());
        // A touch at 0.7 of the bar's width is sent; the remark form checked below carries star 4
        // for it.
        touch(rating.findViewById(R.id.rating_view_activity_rating), 0.7f);
        ((EditText) rating.findViewById(R.id.edit_content_activity_rating)).setText("阿姨很细心");
        click(rating.findViewById(R.id.text_commit_activity_rating));
        AppHost.waitFor(rating::isFinishing);
        Map<String, String> remark = last(G + "remark_order.html");
        // The three fields are joined so that one assert checks order id, star and content
        // together.
        assertEquals("62 4 阿姨很细心", remark.get("order_id") + " " + remark.get("star") + " " + remark.get("content"));
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(rating).getResultCode());

        // The third row already has a rating, so its view button opens a dialog with the stored
        // remark.
        scrollTo(orders, 2);
        tap(shown(orders, R.id.text_view_rating_item_clean_order));
        assertTrue(AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("打扫得很干净"));
    }

    @Test
    public void repairOrdersAreCancelledWithAReasonAndRated() {
        String fix = G + "change_fix_order_status.html";
        LiveOrderActivity orders = lifeOrders();
        chooseKind(orders, 6);
        waitForText(orders, "FX20261218001");
        // The reason goes in the field the service names "appointment".
        assertEquals(Arrays.asList("71", "2", "已经自己修好了"), change(fix, () -> {
            tap(shown(orders, R.id.text_cancel_item_fix_order));
            answerReason("取消订单", "已经自己修好了");
        }, "appointment"));
        scrollTo(orders, 1);
        tap(shown(orders, R.id.text_go_to_rating_item_fix_order));
        RatingActivity rating = next(orders, RatingActivity.class);
        // Repair ratings carry type 2, where cleaning ratings carry 1, and this screen's order id
        // is passed as orderID.
        assertEquals(Arrays.asList("2", "72"), extras(rating.getIntent(), "type", "orderID"));
    }

    @Test
    public void ordersOfASessionTheServerForgotAreNotShown() {
        MainActivity main = AppHost.startToMain();
        AppHost.login(main, "13800000000", "secret1");
        AppCacheModel.updateValue("token", "tk-expired");
        LiveOrderActivity orders = open(main);
        AppHost.waitFor(() -> "未登录".equals(ShadowToast.getTextOfLatestToast()));
        // The rejected session leaves the empty-list placeholder and no order rows.
        waitForText(orders, "暂无订单");
        assertFalse(AppHost.texts(orders.getWindow().getDecorView()).contains("订单编号：BF20261218001"));
    }

    /** Logs in, then opens life orders from the mine tab's function list (breakfast orders come first). */
    private static LiveOrderActivity lifeOrders() {
        MainActivity main = AppHost.startToMain();
        AppHost.login(main, "13800000000", "secret1");
        return open(main);
    }

    private static LiveOrderActivity open(MainActivity main) {
        // Tab index 2 is the mine tab, whose function list is read next.
        selectTab((TabLayout) main.findViewById(R.id.tab_activity_main), 2);
        RecyclerView functions = main.findViewById(R.id.recycler_function_list_fragment_mine);
        // The first function row opens the life-orders screen, which next picks up as the started
        // activity.
        click(functions.getChildAt(0));
        return next(main, LiveOrderActivity.class);
    }

    /** Opens the picker under the title and chooses an order kind. */
    private static void chooseKind(LiveOrderActivity orders, int kind) {
        click(orders.findViewById(R.id.relative_title_header));
        ListView kinds = popup().findViewById(R.id.list_pop_live_order);
        // Position and id are both the kind index; the row view comes from the list's own
        // children, so the popup must already be laid out.
        kinds.performItemClick(kinds.getChildAt(kind), kind, kind);
        // Idling runs the posted work, so the title and the list requests have moved on before the
        // caller checks them.
        AppHost.idle();
    }

    /** Types the reason into the message dialog with that title and confirms it. */
    private static void answerReason(String title, String reason) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The title check proves the latest dialog is the reason dialog and not an earlier one.
        assertEquals(title, ((TextView) dialog.findViewById(R.id.text_title_dialog_message)).getText().toString());
        ((EditText) dialog.findViewById(R.id.edit_content_dialog_message)).setText(reason);
        click(dialog.findViewById(R.id.text_confirm_dialog_message));
        // Confirming a filled reason must close the dialog.
        assertFalse(dialog.isShowing());
    }

    /** Answers "yes" to the question the app asks. */
    private static void answerYes(String question) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(AppHost.texts(dialog.getWindow().getDecorView()).contains(question));
        // The positive button is the yes answer.
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** Waits for the tip that confirms a status change and closes it. */
    private static void confirmTip(String tip) {
        // Both checks are needed: until the tip appears, the latest dialog can still be the closed
        // reason dialog or a question dialog without the tip view.
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.text_tip_dialog_tip_confirm) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(tip, ((TextView) dialog.findViewById(R.id.text_tip_dialog_tip_confirm)).getText().toString());
        click(dialog.findViewById(R.id.text_confirm_dialog_tip_confirm));
    }

    /** Order id, status and the named fields of the status change that the user's steps send. */
    private static List<String> change(String endpoint, Runnable steps, String... more) {
        // Counting first means a request already there is never taken for this change; if the
        // steps send more than one, only the last is read.
        int before = AppHost.backend().received(endpoint).size();
        steps.run();
        // The steps post on a background path, so the test waits rather than reading at once.
        AppHost.waitFor(() -> AppHost.backend().received(endpoint).size() > before);
        Map<String, String> form = last(endpoint);
        // A field the form lacks comes back as null in the list.
        List<String> out = new ArrayList<>(Arrays.asList(form.get("order_id"), form.get("status")));
        for (String field : more) {
            out.add(form.get(field));
        }
        return out;
    }

    /**
     * An extra that is missing or not a string comes back as null in its place.
     */
    private static List<String> extras(Intent intent, String... names) {
        List<String> out = new ArrayList<>();
        for (String name : names) {
            out.add(intent.getStringExtra(name));
        }
        return out;
    }

    /** The stand-in received requests at the goods endpoint with each of these values of the field. */
    private static void assertSent(String endpoint, String field, String... values) {
        // Only distinct values count, so repeated loads of one tab add nothing.
        Set<String> sent = new HashSet<>();
        for (BackendStandIn.Request request : AppHost.backend().received(G + endpoint)) {
            sent.add(request.form.get(field));
        }
        // On failure the message shows the values actually sent.
        assertTrue(endpoint + " " + field + " " + sent, sent.containsAll(Arrays.asList(values)));
    }

    /** A finger put down and lifted at that share of the view's width. */
    private static void touch(View view, float share) {
        // Down and up share one timestamp, so the pair reads as a tap, not a drag.
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // The touch is sent at mid-height, at the given share of the width, so only the
            // horizontal position picks the score.
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, view.getWidth() * share, view.getHeight() / 2f, 0));
        }
    }

    /** Scrolls the list on screen to the row, as a user's swipe does. */
    private static void scrollTo(Activity activity, int position) {
        ((SwipeRecyclerView) shown(activity, R.id.recycler_fragment_list)).getRecyclerView().scrollToPosition(position);
        // Idling lets the list lay out the new rows before shown looks for their buttons.
        AppHost.idle();
    }
}
