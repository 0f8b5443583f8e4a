/*
 * Drives the breakfast, dinner and laundry screens end to end under Robolectric. Each test starts
 * from a fresh MainActivity, either logged in through loggedInHome or as a guest, and taps views
 * found by their text or id. It then checks two things: the texts now shown, and the form the
 * BackendStandIn received last at a Goods or Pay endpoint. Screens are taken over with
 * AppHost.follow, and a closed screen's result is handed back by returnResult. The search helpers
 * match only views that are shown, because hidden fragments keep their view trees and would
 * otherwise be found first.
 */
package com.lannovia.hippocommune_android.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.lannovia.hippocommune_android.AppHost;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.ui.imp.ConfirmBreakfastOrderActivity;
import com.lannovia.hippocommune_android.ui.imp.ConfirmClothesOrderActivity;
import com.lannovia.hippocommune_android.ui.imp.FunctionListActivity;
import com.lannovia.hippocommune_android.ui.imp.FunctionWashActivity;
import com.lannovia.hippocommune_android.ui.imp.LeaveMessageActivity;
import com.lannovia.hippocommune_android.ui.imp.LoginActivity;
import com.lannovia.hippocommune_android.ui.imp.MainActivity;
import com.lannovia.hippocommune_android.ui.imp.PayActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionBreakfastActivity;
import com.lannovia.hippocommune_android.view.pop.NormalDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Breakfast, dinner and laundry: a resident opens breakfast from the home tab's function
 * grid and laundry from the full function list, browses by day and category, fills the cart,
 * confirms the order with its pickup and pays, against the backend stand-in. A tall screen keeps
 * the lists on screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class BreakfastLaundryTest {
    /**
     * Common prefix of the Goods endpoints; each call to last() appends the action name and
     * ".html" to it.
     */
    private static final String GOODS = "xmapi.php?s=/Goods/";

    @Test
    public void browseBreakfastByDayAndDinnerThenFillTheCart() {
        final FunctionBreakfastActivity breakfast = openBreakfast();
        // Before any tap, the header shows the store, the current week and its first two days.
        assertTrue(shown(breakfast).containsAll(Arrays.asList("东湖公寓", "本周", "周一", "12月21日", "周二", "12月22日")));
        // The category request for breakfast carries type 4; the dinner and laundry requests below
        // use 5 and 6.
        assertEquals("4", last(GOODS + "get_breakfast_category.html").get("type"));

        // Tapping the second day reloads the goods list. Waiting on the order field makes the next
        // checks read that reload rather than the first load.
        clickText(breakfast.getWindow().getDecorView(), "12月22日");
        AppHost.waitFor(() -> "42".equals(last(GOODS + "get_good_list.html").get("order")));
        AppHost.waitFor(() -> shown(breakfast).contains("纯牛奶 250ml"));
        assertTrue(shown(breakfast).contains("周二 12月22日"));
        addFirstGoods(breakfast);
        // One + on an item priced ¥5.50 gives an amount of 1 and a total of ¥5.50.
        assertTrue(cart(breakfast, R.id.total_card).containsAll(Arrays.asList("1", "¥5.50")));
        // Next week's last day is reached by dragging the day list up.
        dragUp(breakfast);
        clickText(breakfast.getWindow().getDecorView(), "1月3日");
        // The day's label is tapped only after the drag, and this wait confirms the request for
        // that day went out.
        AppHost.waitFor(() -> "54".equals(last(GOODS + "get_good_list.html").get("order")));

        // Dinner is today's menu, to look at only: no amount buttons, not in the list nor in the details.
        View tabs = breakfast.findViewById(R.id.tab_select_title);
        // Index 1 taps the right half of the two-tab title, the dinner tab.
        tapTab(tabs, 1);
        AppHost.waitFor(() -> shown(breakfast).contains("红烧牛肉饭"));
        Map<String, String> dinner = last(GOODS + "get_dinner.html");
        // The dinner request uses the device's current date, formatted yyyy-MM-dd, so no day is
        // chosen for it.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()), dinner.get("date"));
        assertEquals("5", dinner.get("type"));
        assertTrue(shown(breakfast).containsAll(Arrays.asList("晚餐每日 17:00 起到店取餐", "¥18.00")));
        // A null result means no amount button is shown anywhere in the window.
        assertNull(shownView(breakfast.getWindow().getDecorView(), R.id.image_add_view_add_amount));
        clickText(breakfast.getWindow().getDecorView(), "红烧牛肉饭");
        Dialog details = ShadowDialog.getLatestDialog();
        assertTrue(texts(details.getWindow().getDecorView()).contains("红烧牛肉饭"));
        assertEquals(View.GONE, details.findViewById(R.id.linear_amount_dialog_goods_details).getVisibility());
        details.dismiss();

        // Going back to the breakfast tab shows the cart as it was, so switching tabs does not
        // clear it.
        tapTab(tabs, 0);
        assertTrue(cart(breakfast, R.id.total_card).containsAll(Arrays.asList("1", "¥5.50")));
    }

    @Test
    public void aStoreWithoutBreakfastDaysShowsNone() {
        final FunctionBreakfastActivity breakfast = openBreakfast();
        // Choosing the other store in the location dialog reloads the categories with that store's
        // projects_id.
        click(breakfast.findViewById(R.id.linear_store_location));
        click(textView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "西山公寓 2 栋 208"));
        AppHost.waitFor(() -> "2".equals(last(GOODS + "get_breakfast_category.html").get("projects_id")));
        AppHost.settle();
        assertTrue(shown(breakfast).contains("西山公寓"));
        // The second store has no days, so no day label appears, and the screen stays open instead
        // of finishing.
        assertFalse(shown(breakfast).contains("12月21日"));
        assertFalse(breakfast.isFinishing());
    }

    @Test
    public void confirmABreakfastOrderWithPickupThenPay() {
        FunctionBreakfastActivity breakfast = openBreakfast();
        // Two + taps on the same item make one line with ×2; they are not two separate lines.
        addFirstGoods(breakfast);
        addFirstGoods(breakfast);
        click(shownView(breakfast.getWindow().getDecorView(), R.id.text_commit_view_total_card));
        final ConfirmBreakfastOrderActivity confirm = AppHost.follow(breakfast, ConfirmBreakfastOrderActivity.class);
        AppHost.waitFor(() -> shown(confirm).contains("到店自取"));
        // The total is worked out as 2 × ¥5.50 = ¥11.00, minus the ¥3 coupon, which gives ¥8.00.
        // Passing the shown list as the message prints it when the check fails.
        assertTrue(shown(confirm).toString(), shown(confirm).containsAll(Arrays.asList(
                "张三", "1 栋 101", "07:30-08:00", "周一", "纯牛奶 250ml", "×2", "-¥3", "¥8.00")));

        // Another way of pickup has its own times: the time chosen before is dropped.
        click(content(confirm, R.id.card_fetch_type));
        PopupWindow types = latestPopup();
        // swipeUp moves the wheel to its last entry, and the confirm icon then takes that entry as
        // the pickup type.
        swipeUp(types.getContentView().findViewById(R.id.wheel));
        click(types.getContentView().findViewById(R.id.image_confirm_wheel_single));
        assertTrue(shown(confirm).containsAll(Arrays.asList("送餐上门", "请选择取餐时间")));
        click(confirm.findViewById(R.id.text_commit_view_total_card));
        // Committing with no time chosen stops at a toast, and no order is created.
        assertEquals("请选择取餐时间", ShadowToast.getTextOfLatestToast());
        click(content(confirm, R.id.card_fetch_time));
        // Confirming the time wheel without moving it takes its first entry.
        click(latestPopup().getContentView().findViewById(R.id.image_confirm_wheel_single));
        assertTrue(shown(confirm).contains("07:30-08:30"));

        click(content(confirm, R.id.card_message_activity_confirm_breakfast));
        LeaveMessageActivity note = AppHost.follow(confirm, LeaveMessageActivity.class);
        ((EditText) note.findViewById(R.id.edit_activity_leave_message)).setText("不要香菜");
        click(note.findViewById(R.id.text_confirm_activity_leave_message));
        // The note screen has finished by now, and its result reaches the confirm screen only
        // through returnResult.
        returnResult(confirm, note);
        assertTrue(shown(confirm).contains("不要香菜"));

        click(confirm.findViewById(R.id.text_commit_view_total_card));
        // The PayActivity is started only after the create-order answer comes back, so the test
        // waits for that start before following it.
        payByBalance(followWhenStarted(confirm, PayActivity.class), "14");
        Map<String, String> order = last(GOODS + "create_order.html");
        assertEquals("4", order.get("shop_type"));
        // Items are grouped by category id, and the two taps arrive as a single entry with number
        // 2.
        assertEquals("[{\"cateid\":\"41\",\"params\":[{\"id\":\"101\",\"number\":2}]}]", order.get("product_json"));
        assertTrue(order.values().containsAll(Arrays.asList("送餐上门", "07:30-08:30", "不要香菜", "7")));
    }

    @Test
    public void chooseClothesThenConfirmWithPickupTimeAndPay() {
        final FunctionWashActivity wash = openLaundry();
        // The paid and free laundry tabs are shown, and the first item's price is ¥5.50.
        assertTrue(shown(wash).containsAll(Arrays.asList("东湖公寓", "收费洗衣", "免费洗衣", "¥5.50")));
        assertEquals("6", last(GOODS + "get_category.html").get("type"));
        // A tap on the clothes picks one; + adds another.
        click(shownView(wash.getWindow().getDecorView(), R.id.relative_container_item_clothes));
        addFirstGoods(wash);
        // The first tap picks one piece of clothing and + adds a second, so the total is 2 × ¥5.50
        // = ¥11.00.
        assertTrue(cart(wash, R.id.total_card_fragment_wash).containsAll(Arrays.asList("2", "¥11.00")));
        // The cart popup lists the goods added so far.
        click(shownView(wash.getWindow().getDecorView(), R.id.relative_shopping_cart));
        PopupWindow cart = latestPopup();
        assertTrue(texts(cart.getContentView()).contains("纯牛奶 250ml"));
        cart.dismiss();

        click(shownView(wash.getWindow().getDecorView(), R.id.text_commit_view_total_card));
        final ConfirmClothesOrderActivity confirm = AppHost.follow(wash, ConfirmClothesOrderActivity.class);
        AppHost.waitFor(() -> shown(confirm).contains("1 栋 101"));
        // The laundry coupons come with one of ¥1000 minimum first: the ¥3 one after it is taken.
        assertTrue(shown(confirm).toString(), shown(confirm).containsAll(Arrays.asList(
                "收费洗衣", "请选择取衣方式", "请选择取衣时间", "纯牛奶 250ml", "×2", "-¥3", "¥8.00")));
        click(confirm.findViewById(R.id.text_commit_view_total_card));
        // A pickup way has to be chosen before the order can be committed.
        assertEquals("请选择取衣方式", ShadowToast.getTextOfLatestToast());
        click(content(confirm, R.id.card_fetch_type));
        // Confirming the way wheel without moving it takes its first entry.
        click(latestPopup().getContentView().findViewById(R.id.image_confirm_wheel_single));

        // The pickup time needs a day and a time of day.
        click(content(confirm, R.id.card_fetch_time));
        View times = latestPopup().getContentView();
        // Confirming before a day and a time are picked shows a hint inside the picker and leaves
        // it open.
        click(times.findViewById(R.id.image_confirm_view_appointment_time_picker));
        assertTrue(texts(times).contains("请选择日期和时间"));
        click(textView(times, "12月22日"));
        click(textView(times, "14:00-18:00"));
        click(times.findViewById(R.id.image_confirm_view_appointment_time_picker));
        assertTrue(shown(confirm).containsAll(Arrays.asList("上门取件", "12月22日 14:00-18:00")));

        click(confirm.findViewById(R.id.text_commit_view_total_card));
        // The laundry payment sends its own order type, which differs from the breakfast one.
        payByBalance(followWhenStarted(confirm, PayActivity.class), "17");
        Map<String, String> order = last(GOODS + "create_order.html");
        assertEquals("6", order.get("shop_type"));
        // The laundry goods are sent under their own category id, with the same item and number as
        // in breakfast.
        assertEquals("[{\"cateid\":\"11\",\"params\":[{\"id\":\"101\",\"number\":2}]}]", order.get("product_json"));
        assertTrue(order.values().containsAll(Arrays.asList("上门取件", "12月22日 14:00-18:00")));
        // The laundry order carries the coupon's id in the toilet field.
        assertEquals("7", order.get("toilet"));
    }

    @Test
    public void freeLaundryCostsNothing() {
        final FunctionWashActivity wash = openLaundry();
        // The second tab is the free one. The pager's second child holds that tab's list, so the
        // search is kept to it.
        AppHost.selectTab(wash.findViewById(R.id.tab_title_activity_function_wash), 1);
        final View free = ((ViewGroup) wash.findViewById(R.id.view_pager_fragment_activity_function_wash)).getChildAt(1);
        AppHost.waitFor(() -> shownView(free, R.id.relative_container_item_clothes) != null);
        click(shownView(free, R.id.relative_container_item_clothes));
        // Picking one free item gives an amount of 1 and a total of ¥0.00.
        assertTrue(texts(shownView(free, R.id.total_card_fragment_wash)).containsAll(Arrays.asList("1", "¥0.00")));
    }

    @Test
    public void aGuestIsAskedToLogInFirst() {
        // No login is done here, so both entries, from the home grid and from the function list,
        // lead to LoginActivity.
        MainActivity main = AppHost.startToMain();
        AppHost.waitFor(() -> textView(main.getWindow().getDecorView(), "早餐") != null);
        clickText(main.getWindow().getDecorView(), "早餐");
        AppHost.follow(main, LoginActivity.class);
        clickText(main.getWindow().getDecorView(), "更多");
        FunctionListActivity functions = AppHost.follow(main, FunctionListActivity.class);
        clickText(functions.getWindow().getDecorView(), "洗衣");
        AppHost.follow(functions, LoginActivity.class);
    }

    /** The order of ¥8.00 paid from the balance, which is too low: the screen offers a top-up. */
    private static void payByBalance(PayActivity pay, String orderType) {
        // This screen shows the order number and the ¥8.00 total of the confirmed order.
        assertTrue(shown(pay).toString(), shown(pay).containsAll(Arrays.asList("订单编号：LO20261218001", "¥8.00")));
        click(pay.findViewById(R.id.check_panda_currency_activity_pay));
        click(pay.findViewById(R.id.text_confirm_pay_activity_pay));
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof NormalDialog);
        // The pay request's o_type tells the two kinds of order apart, and the caller passes the
        // one it expects.
        assertEquals(orderType, last("xmapi.php?s=/Pay/pay_orders.html").get("o_type"));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("余额不足"));
        // The screen stays open behind the dialog, so the payment is neither completed nor
        // abandoned.
        assertFalse(pay.isFinishing());
    }

    /** Logs in as a resident and comes back to the home tab. */
    private static MainActivity loggedInHome() {
        final MainActivity main = AppHost.startToMain();
        // The session stays for the rest of the test, and every later backend call in it runs as
        // this resident.
        AppHost.login(main, "13800000000", "abc12345");
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // A pause followed by a resume runs the home screen's resume path once more, as returning
        // to it would, so it picks up the new login.
        instrumentation.callActivityOnPause(main);
        instrumentation.callActivityOnResume(main);
        AppHost.idle();
        return main;
    }

    private static FunctionBreakfastActivity openBreakfast() {
        MainActivity main = loggedInHome();
        clickText(main.getWindow().getDecorView(), "早餐");
        final FunctionBreakfastActivity breakfast = AppHost.follow(main, FunctionBreakfastActivity.class);
        // The method returns only once the goods list has loaded, so callers can tap items
        // straight away.
        AppHost.waitFor(() -> shown(breakfast).contains("纯牛奶 250ml"));
        return breakfast;
    }

    /** Laundry is not among the home tab's first functions: it is under 更多. */
    private static FunctionWashActivity openLaundry() {
        MainActivity main = loggedInHome();
        clickText(main.getWindow().getDecorView(), "更多");
        FunctionListActivity functions = AppHost.follow(main, FunctionListActivity.class);
        clickText(functions.getWindow().getDecorView(), "洗衣");
        final FunctionWashActivity wash = AppHost.follow(functions, FunctionWashActivity.class);
        // The method waits for the first item so that later lookups find a filled list.
        AppHost.waitFor(() -> shown(wash).contains("纯牛奶 250ml"));
        return wash;
    }

    /** Taps the tab of that index on a tab button. */
    private static void tapTab(View tabs, int index) {
        // The title holds two tabs, and x is the centre of the chosen half. With a width of 360,
        // index 0 gives 90 and index 1 gives 270.
        float x = tabs.getWidth() * (index + 0.5f) / 2;
        float y = tabs.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        tabs.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down event at the same point, so the title reads it
        // as a plain tap.
        tabs.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppHost.idle();
    }

    /** Follows a screen that is started once the stand-in has answered. */
    private static <T extends Activity> T followWhenStarted(final Activity from, final Class<T> type) {
        AppHost.waitFor(() -> {
            // The intent is only peeked, not consumed, so AppHost.follow can still take it once
            // the wait ends.
            Intent next = shadowOf(from).peekNextStartedActivity();
            return next != null && next.getComponent() != null && type.getName().equals(next.getComponent().getClassName());
        });
        return AppHost.follow(from, type);
    }

    /**
     * Hands the result of a closed screen back to the one that started it, written to a parcel and
     * read back as Android carries it between screens.
     */
    private static void returnResult(Activity caller, Activity closed) {
        // The closed screen must already have called finish.
        assertTrue(closed.isFinishing());
        Intent result = shadowOf(closed).getResultIntent();
        if (result != null) {
            Parcel parcel = Parcel.obtain();
            result.writeToParcel(parcel, 0);
            // The data position is rewound to the start before reading the Intent back from the
            // same parcel.
            parcel.setDataPosition(0);
            result = Intent.CREATOR.createFromParcel(parcel);
            parcel.recycle();
        }
        // The result is delivered against the intent that started the closed screen, together with
        // the code it set.
        shadowOf(caller).receiveResult(closed.getIntent(), shadowOf(closed).getResultCode(), result);
        AppHost.idle();
    }

    /** A finger dragged up the screen from low on it, through the window as a user's touch goes. */
    private static void dragUp(Activity activity) {
        View root = activity.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        // The touch goes down at y 1000 and moves up in ten steps of 90 px, 20 ms apart, which
        // ends at 1000 − 10 × 90 = 100 where it is released.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 1000, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 20, MotionEvent.ACTION_MOVE, 50, 1000 - i * 90, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 220, MotionEvent.ACTION_UP, 50, 100, 0));
        AppHost.idle();
    }

    /** Drags the wheel up as far as it goes: the last item. */
    private static void swipeUp(View wheel) {
        long now = SystemClock.uptimeMillis();
        // The drag moves 2000 px in 50 ms, more than any wheel's height, so it stops at the last
        // entry.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 2000, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 10, 0, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 10, 0, 0));
    }

    /** What the total card at the bottom shows: amount, total and discount. */
    private static List<String> cart(Activity activity, int cardId) {
        return texts(shownView(activity.getWindow().getDecorView(), cardId));
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps + on the first goods of the list on screen. */
    private static void addFirstGoods(Activity activity) {
        // shownView searches depth first, so it finds the + of the first item shown in tree order.
        click(shownView(activity.getWindow().getDecorView(), R.id.image_add_view_add_amount));
    }

    private static View content(Activity activity, int cardId) {
        // The click goes to the card's inner content frame, the view that takes taps.
        return activity.findViewById(cardId).findViewById(R.id.frame_content_view_simple_text_card);
    }

    /** Taps the text on screen, that is the nearest view around it that takes taps. */
    private static void clickText(View root, String text) {
        View view = textView(root, text);
        // A text that is not found leaves view null and fails at once. Otherwise the loop climbs
        // until it reaches a parent that takes clicks.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** A tap some time after the last one, when the screen has been drawn again. */
    private static void click(View view) {
        // Each click first advances the main looper by 100 ms and runs any work due in that time,
        // so a tap never lands at the same instant as the previous one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        view.performClick();
        AppHost.idle();
    }

    private static List<String> shown(Activity activity) {
        return AppHost.texts(activity.getWindow().getDecorView());
    }

    private static List<String> texts(View view) {
        return AppHost.texts(view);
    }

    private static Map<String, String> last(String endpoint) {
        List<BackendStandIn.Request> requests = AppHost.backend().received(endpoint);
        // With no request yet, this returns an empty map, so get() gives null and waitFor
        // predicates can poll before the first call.
        return requests.isEmpty() ? Collections.<String, String>emptyMap() : requests.get(requests.size() - 1).form;
    }

    /** The view of that id that is on screen (hidden fragments keep their views). */
    private static View shownView(View root, int id) {
        // isShown is true only when this view and all its ancestors are visible and attached.
        if (root.getId() == id && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shownView(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text view on screen under the view that shows the text, or null. */
    private static TextView textView(View view, String text) {
        // The whole text has to match exactly; a view whose text merely contains it is skipped.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
