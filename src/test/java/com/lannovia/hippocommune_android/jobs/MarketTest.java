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
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.ui.imp.ConfirmGoodsOrderActivity;
import com.lannovia.hippocommune_android.ui.imp.FunctionMarketActivity;
import com.lannovia.hippocommune_android.ui.imp.LeaveMessageActivity;
import com.lannovia.hippocommune_android.ui.imp.MainActivity;
import com.lannovia.hippocommune_android.ui.imp.PayActivity;
import com.lannovia.hippocommune_android.ui.imp.SearchGoodsActivity;
import com.lannovia.hippocommune_android.ui.imp.UseCouponsActivity;
import com.lannovia.hippocommune_android.view.pop.NormalDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Market goods: a resident opens the market from the home tab's market banner, picks the
 * pickup store, browses categories and goods into the cart, searches goods, confirms the order and
 * pays, against the backend stand-in. A tall screen keeps the goods lists on screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class MarketTest {
    /**
     * Prefix of every market endpoint read through last.
     */
    private static final String GOODS = "xmapi.php?s=/Goods/";

    @Test
    public void pickStoreBrowseCategoriesAndFillTheCart() {
        final FunctionMarketActivity market = openMarket();
        // The first store, its categories and its goods, including a sold-out one, are on screen
        // before anything is tapped.
        assertTrue(shown(market).containsAll(Arrays.asList(
                "东湖公寓", "饮品", "零食", "纯牛奶 250ml", "¥5.50", "柠檬茶", "已售罄")));
        // With nothing picked, neither the cart nor the settlement opens.
        click(market.findViewById(R.id.relative_shopping_cart));
        click(market.findViewById(R.id.text_commit_view_total_card));
        // No popup window at all has been shown, so the empty cart did not open.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertFalse(started(market, ConfirmGoodsOrderActivity.class));

        click(market.findViewById(R.id.text_store_name));
        Dialog stores = ShadowDialog.getLatestDialog();
        // Choosing a store row closes the store dialog and puts the store's name in the title.
        click(textView(stores.getWindow().getDecorView(), "西山公寓 2 栋 208"));
        assertFalse(stores.isShowing());
        assertTrue(shown(market).contains("西山公寓"));
        // Goods are reloaded for the chosen store, whose category request carries projects_id 2.
        AppHost.waitFor(() -> "2".equals(last(GOODS + "get_category.html").get("projects_id")));
        // This store's orange juice comes without a price: the list still shows, with it, and
        // offers no amount control for it.
        AppHost.waitFor(() -> shown(market).contains("鲜榨橙汁"));
        View juice = textView(market.getWindow().getDecorView(), "鲜榨橙汁");
        while (juice.getId() != R.id.relative_item_goods_list) juice = (View) juice.getParent();
        assertEquals(View.GONE, juice.findViewById(R.id.view_add_amount).getVisibility());

        AppHost.waitFor(() -> textView(market.getWindow().getDecorView(), "零食") != null);
        // Requests are counted before the click, so skip(listed) looks only at requests sent after
        // it.
        int listed = AppHost.backend().received(GOODS + "get_good_list.html").size();
        click((View) textView(market.getWindow().getDecorView(), "零食").getParent());
        // The first category's list may still be asking too, so the last request need not be this one.
        AppHost.waitFor(() -> AppHost.backend().received(GOODS + "get_good_list.html").stream().skip(listed)
                .anyMatch(request -> "12".equals(request.form.get("order"))));
        AppHost.waitFor(() -> shown(market).contains("纯牛奶 250ml"));

        // The first goods row on screen opens a details dialog.
        click(shownView(market.getWindow().getDecorView(), R.id.relative_item_goods_list));
        Dialog details = ShadowDialog.getLatestDialog();
        assertTrue(texts(details.getWindow().getDecorView()).containsAll(Arrays.asList("纯牛奶 250ml", "¥5.50", "已售 36")));
        click(details.findViewById(R.id.text_add_dialog_goods_details));
        details.dismiss();
        addFirstGoods(market);
        List<String> card = texts(market.findViewById(R.id.total_card));
        // One milk added from the details dialog plus one from the list gives 2 items at 5.50
        // each, 11.00 in all.
        assertTrue(card.toString(), card.containsAll(Arrays.asList("2", "¥11.00", "已优惠¥1.00")));

        click(market.findViewById(R.id.relative_shopping_cart));
        PopupWindow cart = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(texts(cart.getContentView()).toString(),
                texts(cart.getContentView()).containsAll(Arrays.asList("纯牛奶 250ml", "¥11.0", "2")));
        click(cart.getContentView().findViewById(R.id.text_clear_pop_shopping_cart));
        assertFalse(cart.isShowing());
        // Clearing empties the cart, closes the popup and resets the total to ¥0.00.
        assertEquals("¥0.00", text(market, R.id.text_total_price_view_total_card));
    }

    @Test
    public void searchGoodsByHotWordsAndHistory() {
        FunctionMarketActivity market = openMarket();
        // One milk at 5.50 is in the cart before searching.
        addFirstGoods(market);
        // The search icons have an image, so they take room on screen to be seen and tapped.
        assertTrue(shownView(market.getWindow().getDecorView(), R.id.image_search_market).getHeight() > 0);
        click(market.findViewById(R.id.image_search_market));
        final SearchGoodsActivity search = AppHost.follow(market, SearchGoodsActivity.class);
        // A width above zero shows that the icon has been laid out with room of its own.
        assertTrue(search.findViewById(R.id.image_search_icon).getWidth() > 0);
        AppHost.waitFor(() -> texts(search.findViewById(R.id.flex_search_hot)).equals(Arrays.asList("牛奶", "薯片")));
        assertEquals("1", last(GOODS + "get_hot_history.html").get("key"));

        // A word typed and searched goes to the history, which can be cleared.
        ((EditText) search.findViewById(R.id.auto_edit_search_activity_search_goods)).setText("酸奶");
        // While the box holds text, the button reads 搜索.
        assertEquals("搜索", text(search, R.id.text_cancel_search_activity_search_goods));
        click(search.findViewById(R.id.image_search_icon));
        AppHost.waitFor(() -> "酸奶".equals(last(GOODS + "search_goods.html").get("search")));
        click(search.findViewById(R.id.image_clear_icon));
        // Clearing the box brings the history back, holding the word just searched.
        assertEquals(Collections.singletonList("酸奶"), texts(search.findViewById(R.id.flex_search_history)));
        click(search.findViewById(R.id.text_clear_history_activity_search_goods));
        assertEquals(View.GONE, search.findViewById(R.id.relative_search_history).getVisibility());

        click(textView(search.findViewById(R.id.flex_search_hot), "薯片"));
        AppHost.waitFor(() -> "薯片".equals(last(GOODS + "search_goods.html").get("search")));
        AppHost.waitFor(() -> shown(search).contains("原味薯片"));
        // Adds the first search result, the chips, to the same cart.
        click(search.findViewById(R.id.image_add_view_add_amount));

        // With the search text cleared the button reads 取消 and takes the choice back to the market.
        click(search.findViewById(R.id.image_clear_icon));
        assertEquals("取消", text(search, R.id.text_cancel_search_activity_search_goods));
        click(search.findViewById(R.id.text_cancel_search_activity_search_goods));
        // Cancelling finishes search with the choice, which returnResult hands to the market.
        returnResult(market, search);
        List<String> card = texts(market.findViewById(R.id.total_card));
        // Two items at 12.50 in all: the milk's 5.50 plus the chips added in search.
        assertTrue(card.toString(), card.containsAll(Arrays.asList("2", "¥12.50")));
    }

    @Test
    public void confirmTheOrderWithTimeNoteAndCouponThenPay() {
        FunctionMarketActivity market = openMarket();
        // Two taps on the same goods: two milks, 11.00.
        addFirstGoods(market);
        addFirstGoods(market);
        click(market.findViewById(R.id.text_commit_view_total_card));
        final ConfirmGoodsOrderActivity confirm = AppHost.follow(market, ConfirmGoodsOrderActivity.class);
        AppHost.waitFor(() -> shown(confirm).contains("今天 18:00-20:00"));
        // The total of 11.00 reaches the coupon's minimum of 10, so the coupon is taken at once.
        // Each card says what its value is.
        assertTrue(shown(confirm).toString(), shown(confirm).containsAll(Arrays.asList(
                "张三", "送货地址", "1 栋 101", "送货时间", "优惠券", "-¥3", "备注", "纯牛奶 250ml", "×2", "¥8.00")));

        click(content(confirm, R.id.card_fetch_time));
        PopupWindow times = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Dragging to the end of the wheel picks its last slot, tomorrow 09:00 to 11:00.
        swipeUp(times.getContentView().findViewById(R.id.wheel));
        click(times.getContentView().findViewById(R.id.image_confirm_wheel_single));
        assertTrue(shown(confirm).contains("明天 09:00-11:00"));

        click(content(confirm, R.id.card_message_activity_confirm_goods));
        LeaveMessageActivity note = AppHost.follow(confirm, LeaveMessageActivity.class);
        EditText noteEdit = note.findViewById(R.id.edit_activity_leave_message);
        noteEdit.setText("  ");
        click(note.findViewById(R.id.text_confirm_activity_leave_message));
        // A note of spaces only is refused: the note screen stays open.
        assertFalse(note.isFinishing());
        noteEdit.setText("请放在前台");
        click(note.findViewById(R.id.text_confirm_activity_leave_message));
        returnResult(confirm, note);
        assertTrue(shown(confirm).contains("请放在前台"));

        click(content(confirm, R.id.card_cost_coupons));
        UseCouponsActivity coupons = AppHost.follow(confirm, UseCouponsActivity.class);
        assertTrue(shown(coupons).toString(), shown(coupons).contains("生活代金券"));
        // Toggling the check turns the coupon off; on return the total is back at 11.00, without
        // the 3 off.
        click(coupons.findViewById(R.id.check_use_coupons_activity_use_coupons));
        returnResult(confirm, coupons);
        assertTrue(shown(confirm).toString(), shown(confirm).contains("¥11.00"));

        click(confirm.findViewById(R.id.text_commit_view_total_card));
        // The pay screen starts only after the order is created, so the test waits for it.
        PayActivity pay = followWhenStarted(confirm, PayActivity.class);
        Map<String, String> order = last(GOODS + "create_order.html");
        // The cart is sent as JSON with one entry per goods, here two of goods 101.
        assertEquals("[{\"id\":\"101\",\"number\":2}]", order.get("product_json"));
        assertEquals("明天 09:00-11:00", order.get("coupons_id"));
        assertEquals("请放在前台", order.get("diff"));
        assertFalse(order.containsKey("toilet"));
        assertTrue(shown(pay).toString(), shown(pay).containsAll(Arrays.asList("订单编号：LO20261218001", "¥11.00")));

        // The balance is too low: the stand-in answers unpaid and the screen offers a top-up.
        click(pay.findViewById(R.id.check_panda_currency_activity_pay));
        click(pay.findViewById(R.id.text_confirm_pay_activity_pay));
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof NormalDialog);
        // The pay request's o_type is 12, the same value the life-orders list passes as orderType
        // for market orders.
        assertEquals("12", last("xmapi.php?s=/Pay/pay_orders.html").get("o_type"));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("余额不足"));
        assertFalse(pay.isFinishing());
    }

    @Test
    public void aCouponAboveTheTotalIsNotOffered() {
        FunctionMarketActivity market = openMarket();
        addFirstGoods(market);
        click(market.findViewById(R.id.text_commit_view_total_card));
        final ConfirmGoodsOrderActivity confirm = AppHost.follow(market, ConfirmGoodsOrderActivity.class);
        AppHost.waitFor(() -> shown(confirm).contains("今天 18:00-20:00"));
        // One milk at 5.50 is below the coupon's minimum of 10, so the coupon card is hidden and
        // the empty card shows in its place.
        assertEquals(View.GONE, confirm.findViewById(R.id.card_cost_coupons).getVisibility());
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.card_coupons_empty).getVisibility());
        assertEquals("¥5.50", text(confirm, R.id.text_total_price_view_total_card));
    }

    @Test
    public void anExpiredSessionShowsTheServersAnswer() {
        final MainActivity main = loggedInHome();
        AppCacheModel.updateValue("token", "tk-expired");
        click(main.findViewById(R.id.image_market_title_fragment_recommend_market));
        final FunctionMarketActivity market = AppHost.follow(main, FunctionMarketActivity.class);
        AppHost.waitFor(() -> "未登录".equals(ShadowToast.getTextOfLatestToast()));
        // With the token rejected, no store is loaded and the store name stays empty.
        assertEquals("", text(market, R.id.text_store_name));
    }

    /** Logs in as a resident; back on the home tab, the market banner shows. */
    private static MainActivity loggedInHome() {
        final MainActivity main = AppHost.startToMain();
        AppHost.login(main, "13800000000", "abc12345");
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(main);
        // Pausing and resuming the main screen stands for coming back to the home tab; the wait
        // then needs the banner view to exist.
        instrumentation.callActivityOnResume(main);
        AppHost.waitFor(() -> main.findViewById(R.id.image_market_title_fragment_recommend_market) != null);
        return main;
    }

    private static FunctionMarketActivity openMarket() {
        MainActivity main = loggedInHome();
        click(main.findViewById(R.id.image_market_title_fragment_recommend_market));
        final FunctionMarketActivity market = AppHost.follow(main, FunctionMarketActivity.class);
        // The first store's goods must be listed before a test starts tapping.
        AppHost.waitFor(() -> shown(market).contains("纯牛奶 250ml"));
        return market;
    }

    /** Follows a screen that is started once the stand-in has answered. */
    private static <T extends Activity> T followWhenStarted(final Activity from, final Class<T> type) {
        // Polls until the intent is queued; started only peeks, so follow can still take it.
        AppHost.waitFor(() -> started(from, type));
        return AppHost.follow(from, type);
    }

    /** Whether the screen that the activity started last is of that class. */
    private static boolean started(Activity from, Class<? extends Activity> type) {
        // peekNextStartedActivity leaves the intent in the queue.
        Intent next = shadowOf(from).peekNextStartedActivity();
        // Both null checks are needed: no activity may have been started yet, or the intent may
        // have no component.
        return next != null && next.getComponent() != null && type.getName().equals(next.getComponent().getClassName());
    }

    /**
     * Hands the result of a closed screen back to the one that started it, written to a parcel and
     * read back as Android carries it between screens.
     */
    private static void returnResult(Activity caller, Activity closed) {
        // The closed screen must have called finish for its result to count.
        assertTrue(closed.isFinishing());
        Intent result = shadowOf(closed).getResultIntent();
        if (result != null) {
            Parcel parcel = Parcel.obtain();
            result.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            // Writing and reading back the intent makes the caller get rebuilt extras, so
            // parcelable data that does not survive a parcel fails here as it would on a device;
            // the data position must go back to 0 before reading.
            result = Intent.CREATOR.createFromParcel(parcel);
            parcel.recycle();
        }
        // Passing the closed screen's own intent lets the caller's shadow match the result to the
        // request that started it.
        shadowOf(caller).receiveResult(closed.getIntent(), shadowOf(closed).getResultCode(), result);
        AppHost.idle();
    }

    /** Drags the wheel up as far as it goes: the last item. */
    private static void swipeUp(View wheel) {
        long now = SystemClock.uptimeMillis();
        // The drag runs from y 2000 up to 0 within 100 ms, farther than the wheel's items reach,
        // so it settles on the last one.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 2000, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 10, 0, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 10, 0, 0));
    }

    private static View content(Activity activity, int cardId) {
        // The card's content frame is the part that takes the tap.
        return activity.findViewById(cardId).findViewById(R.id.frame_content_view_simple_text_card);
    }

    /** Taps + on the first goods of the list on screen. */
    private static void addFirstGoods(Activity activity) {
        click(shownView(activity.getWindow().getDecorView(), R.id.image_add_view_add_amount));
    }

    /** A tap some time after the last one, when the screen has been drawn again. */
    private static void click(View view) {
        // Moving the looper clock on by 100 ms keeps this tap from landing at the same moment as
        // the previous one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        view.performClick();
        AppHost.idle();
    }

    /** The view of that id that is on screen (hidden fragments keep their views). */
    private static View shownView(View root, int id) {
        // isShown is true only if the view and all its ancestors are visible, so views of hidden
        // fragments are skipped.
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

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static List<String> shown(Activity activity) {
        return AppHost.texts(activity.getWindow().getDecorView());
    }

    private static List<String> texts(View view) {
        return AppHost.texts(view);
    }

    private static Map<String, String> last(String endpoint) {
        List<BackendStandIn.Request> requests = AppHost.backend().received(endpoint);
        // An empty map instead of an exception lets waitFor conditions call get before any request
        // has arrived.
        return requests.isEmpty() ? Collections.<String, String>emptyMap() : requests.get(requests.size() - 1).form;
    }

    /** The text view under the view that shows the text, or null. */
    private static TextView textView(View view, String text) {
        // Only a view whose whole text equals the given text matches; the first match in
        // depth-first order wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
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
