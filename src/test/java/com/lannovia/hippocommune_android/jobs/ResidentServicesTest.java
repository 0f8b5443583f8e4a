/*
 * Robolectric tests that drive the resident-service screens by tapping views, follow each activity
 * those taps start, and check both what the screens show and what the app sent to the backend.
 * Every test begins with start(), which reaches the main screen, optionally logs in through
 * AppHost, and drains the launches queued so far. Navigation then runs through open() and
 * AppHost.follow(). When a child screen finishes, returnResult() hands its result to the parent
 * through the parent's shadow. Assertions read the requests that AppHost.backend() recorded:
 * last() gives the parsed form of an endpoint's latest request, while all() and uploadKey() parse
 * raw bodies.
 */
package com.lannovia.hippocommune_android.jobs;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lannovia.hippocommune_android.AppHost;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.ui.imp.FunctionLaboratoryActivity;
import com.lannovia.hippocommune_android.ui.imp.FunctionListActivity;
import com.lannovia.hippocommune_android.ui.imp.LaboratoryDetailsActivity;
import com.lannovia.hippocommune_android.ui.imp.LoginActivity;
import com.lannovia.hippocommune_android.ui.imp.MainActivity;
import com.lannovia.hippocommune_android.ui.imp.ModifyImageActivity;
import com.lannovia.hippocommune_android.ui.imp.PayActivity;
import com.lannovia.hippocommune_android.ui.imp.SimpleTextListActivity;
import com.lannovia.hippocommune_android.ui.imp.WebActivity;
import com.lannovia.hippocommune_android.ui.imp.function.AddressListActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionCleanActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionExpressActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionFixActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionSnacksActivity;
import com.lannovia.hippocommune_android.ui.imp.home.HousekeeperActivity;
import com.lannovia.hippocommune_android.view.pop.TipDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Resident services: cleaning with payment, a repair with a photo, express parcels, the moving and
 * snacks pages, the laboratory, the housekeepers and my home functions.
 */
@RunWith(RobolectricTestRunner.class)
public class ResidentServicesTest {
    /**
     * Endpoint paths used as keys into the recorded requests: CLEAN for the cleaning order commit
     * and FIX for the repair report commit.
     */
    private static final String CLEAN = "xmapi.php?s=/Function/commit_clean_form.html";
    private static final String FIX = "xmapi.php?s=/Function/commit_fix_form.html";

    @Test
    public void ordersACleaningAndGoesOnToPay() {
        MainActivity main = start(true);
        FunctionCleanActivity clean = open(main, "保洁", FunctionCleanActivity.class);
        // The contact's name appears only once the screen's first load has answered, so the form
        // is filled before any card is tapped.
        AppHost.waitFor(() -> AppHost.texts(root(clean)).contains("张三"));
        // Time first: neither the order nor the address goes on without it.
        tap(clean.findViewById(R.id.make_appointment_activity_function_clean));
        assertEquals("请选择保洁时间", ShadowToast.getTextOfLatestToast());
        // The address card checks for a time before anything else and gives the same toast as the
        // appointment button.
        chooseIn(clean, R.id.card_address_activity_function_clean);
        assertEquals("请选择保洁时间", ShadowToast.getTextOfLatestToast());
        tap(clean.findViewById(R.id.card_time_activity_function_clean));
        // The time picker is shown as a popup window, so it is reached through the application
        // shadow's latest popup rather than through the activity's views.
        View picker = shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tapText(picker, "2026-12-20");
        tapText(picker, "上午");
        tap(picker.findViewById(R.id.image_confirm_view_appointment_time_picker));
        assertTrue(AppHost.texts(root(clean)).contains("2026-12-20 上午"));
        chooseIn(clean, R.id.card_address_activity_function_clean);
        // follow() takes the address list that the card tap started.
        AddressListActivity addresses = AppHost.follow(clean, AddressListActivity.class);
        tapText(root(addresses), "东湖公寓 A栋 1203");
        // The list has finished with its choice, and returnResult() delivers that choice to the
        // cleaning screen.
        returnResult(clean, addresses);
        assertTrue(AppHost.texts(root(clean)).contains("东湖公寓 A栋 1203"));
        // The count and the price fill in only when both a room and a time are set, by looking
        // them up in the server's table for that pair; the next test covers a pair that has no
        // entry.
        assertEquals("本月第2次", ((TextView) clean.findViewById(R.id.card_cleannum_activity_function_clean)).getText().toString());
        assertEquals("30.00元", ((TextView) clean.findViewById(R.id.card_cleanprize_activity_function_clean)).getText().toString());

        EditText phone = clean.findViewById(R.id.card_contact_phone_activity_function_clean).findViewById(R.id.edit_content_view_simple_edit_card);
        // A seven-digit number fails the phone-format check, so the button toasts instead of
        // sending the order.
        phone.setText("1380000");
        tap(clean.findViewById(R.id.make_appointment_activity_function_clean));
        assertEquals("手机格式不正确", ShadowToast.getTextOfLatestToast());
        phone.setText("13900001111");
        ((EditText) clean.findViewById(R.id.edit_leave_message)).setText("请带上吸尘器");
        tap(clean.findViewById(R.id.make_appointment_activity_function_clean));
        // starts() only peeks at the launch queue, so the PayActivity intent stays queued for the
        // follow() below.
        AppHost.waitFor(() -> starts(clean, PayActivity.class));
        // The order carries the time exactly as the card shows it, along with the room and project
        // ids, the contact, the phone and the message typed above.
        Map<String, String> order = last(CLEAN);
        assertEquals("2026-12-20 上午", order.get("time"));
        assertEquals("1", order.get("projects_id"));
        assertEquals("101", order.get("room_id"));
        assertEquals("张三", order.get("contacts"));
        assertEquals("13900001111", order.get("tel"));
        assertEquals("请带上吸尘器", order.get("desc"));
        assertEquals("1", order.get("goroom"));

        // WeChat is the preset channel; the payment stand-in answers that the user cancelled.
        PayActivity pay = AppHost.follow(clean, PayActivity.class);
        // The texts are joined first because the order number may share a text view with other
        // words.
        assertTrue(String.join(" ", AppHost.texts(root(pay))).contains("201812201030458812"));
        tap(pay.findViewById(R.id.text_confirm_pay_activity_pay));
        AppHost.waitFor(() -> "支付已取消".equals(ShadowToast.getTextOfLatestToast()));
        // Confirming payment first creates a recharge object on the server; its o_type field is
        // checked here.
        assertEquals("31", last("xmapi.php?s=/Currency/create_recharge_object.html").get("o_type"));
        // A cancelled payment leaves the pay screen open so the user can try again.
        assertFalse(pay.isFinishing());
    }

    @Test
    public void aRoomOrDateMissingFromTheCleaningTableLeavesCountAndPriceEmpty() {
        // Logs in with a different mobile than start(true) does, so the backend answers for that
        // account.
        MainActivity main = start("13800000031");
        FunctionCleanActivity clean = open(main, "保洁", FunctionCleanActivity.class);
        AppHost.waitFor(() -> AppHost.texts(root(clean)).contains("张三"));
        TextView count = clean.findViewById(R.id.card_cleannum_activity_function_clean);
        TextView price = clean.findViewById(R.id.card_cleanprize_activity_function_clean);
        chooseTime(clean, "2026-12-20");
        chooseAddress(clean, "东湖公寓 A栋 1203");
        // The first room on the first date has an entry in the table.
        assertEquals("本月第2次", count.getText().toString());
        // The server's table has nothing for the second room, nor for the first room on the 21st.
        chooseAddress(clean, "东湖公寓 B栋 0806");
        // Both fields are cleared when a room has no entry, rather than keeping the previous
        // room's values.
        assertEquals("", count.getText().toString());
        assertEquals("", price.getText().toString());
        chooseTime(clean, "2026-12-21");
        chooseAddress(clean, "东湖公寓 A栋 1203");
        // Returning to the first room does not restore its values when the date has no entry.
        assertEquals("", count.getText().toString());
        assertEquals("", price.getText().toString());
    }

    @Test
    public void reportsARepairWithAPhotoAndAFreeTimeSlot() {
        MainActivity main = start(true);
        FunctionFixActivity fix = open(main, "维修", FunctionFixActivity.class);
        // Waits for the loading dialog to close before the form is used.
        AppHost.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // With nothing chosen, the button first asks for the repair address.
        tap(fix.findViewById(R.id.make_appointment_activity_function_fix));
        assertEquals("请选择维修地址", ShadowToast.getTextOfLatestToast());
        // The time card asks for the service address, because the time slots depend on it.
        chooseIn(fix, R.id.card_time_activity_function_fix);
        assertEquals("请选择服务地址", ShadowToast.getTextOfLatestToast());

        pick(fix, R.id.card_address_activity_function_fix, "选择维修地址", "东湖公寓 A栋 1203");
        pick(fix, R.id.card_type_activity_function_fix, "选择故障类型", "空调不制冷");

        // The first slot is taken; the user turns the wheel to the free one.
        chooseIn(fix, R.id.card_time_activity_function_fix);
        // The slot dialog is ready once its wheel view exists, which happens after the slots are
        // loaded.
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.wheel) != null);
        Dialog slots = ShadowDialog.getLatestDialog();
        // Confirming while the wheel still sits on the taken slot is refused with a toast, and the
        // dialog stays open.
        tap(slots.findViewById(R.id.tv_sure));
        assertEquals("不可预约", ShadowToast.getTextOfLatestToast());
        // A drag of -400 pixels moves the wheel up so that a later, free slot is selected.
        drag(slots.findViewById(R.id.wheel), -400);
        tap(slots.findViewById(R.id.tv_sure));
        assertTrue(AppHost.texts(root(fix)).contains("12月20日 14:00-18:00"));

        // A photo from the album: the permission, the picker, the picture in the list.
        ViewGroup pictures = fix.findViewById(R.id.recycler_upload_picture);
        // Child 0 starts out as the add tile; tapping it asks for storage permission and then
        // shows the photo-source dialog.
        tap(pictures.getChildAt(0));
        AppHost.answerPermissions(fix, true);
        fromAlbum(fix, "content://media/external/images/media/42");
        // After one photo the list has two children, the picture at index 0 and the add tile at
        // index 1, which is why the second photo below is added through child 1.
        AppHost.waitFor(() -> pictures.getChildCount() == 2);
        tap(pictures.getChildAt(0));
        ModifyImageActivity image = AppHost.follow(fix, ModifyImageActivity.class);
        assertTrue(AppHost.texts(root(image)).contains("查看图片"));
        // A second photo the same way, a little later.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        tap(pictures.getChildAt(1));
        fromAlbum(fix, "content://media/external/images/media/43");
        AppHost.waitFor(() -> pictures.getChildCount() == 3);

        // Counts the upload requests recorded so far, so that only the ones made by submitting are
        // checked below.
        int uploads = AppHost.backend().received("").size();
        ((EditText) fix.findViewById(R.id.edit_leave_message)).setText("客厅空调吹出热风");
        tap(fix.findViewById(R.id.make_appointment_activity_function_fix));
        // The TipDialog showing marks a successful submit.
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof TipDialog && ShadowDialog.getLatestDialog().isShowing());
        Map<String, String> report = last(FIX);
        assertEquals("12月20日 14:00-18:00", report.get("time"));
        assertEquals("101", report.get("room_id"));
        assertEquals("1", report.get("projects_id"));
        assertEquals("5", report.get("facilities_id"));
        assertEquals("客厅空调吹出热风", report.get("content"));
        // Each photo is stored under its own key, and the report names both.
        List<String> keys = Arrays.asList("upload/20261220/photo.jpg", "upload/20261220/photo.jpg_1");
        List<BackendStandIn.Request> sent = AppHost.backend().received("");
        assertEquals(uploads + 2, sent.size());
        // Uploads can finish in either order, so both lists are compared sorted.
        assertEquals(keys, sorted(Arrays.asList(uploadKey(sent.get(uploads)), uploadKey(sent.get(uploads + 1)))));
        assertEquals(keys, sorted(all(FIX, "images[]")));
        // Another second of looper time lets the screen finish after the tip.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertTrue(fix.isFinishing());
    }

    @Test
    public void tracksParcelsAndOpensTheMovingAndSnacksPages() {
        MainActivity main = start(true);
        FunctionListActivity functions = open(main, "更多", FunctionListActivity.class);
        FunctionExpressActivity express = open(functions, "快递", FunctionExpressActivity.class);
        // Waits for the parcel list to load before checking its rows.
        AppHost.waitFor(() -> AppHost.texts(root(express)).contains("顺丰速运"));
        assertTrue(AppHost.texts(root(express)).containsAll(Arrays.asList("快递", "中通快递", "已由前台代收")));
        WebActivity parcel = open(express, "顺丰速运", WebActivity.class);
        // The row's tracking address is passed to the web screen as its url extra.
        assertEquals("https://m.kuaidi100.com/result.jsp?com=shunfeng", parcel.getIntent().getStringExtra("url"));
        assertTrue(AppHost.texts(root(parcel)).contains("快递"));

        WebActivity moving = open(functions, "搬家", WebActivity.class);
        assertTrue(AppHost.texts(root(moving)).contains("搬家"));
        // The moving page loads a fixed address straight into its own WebView instead of taking a
        // url extra.
        assertEquals("http://www.lanxiniu.cn/", shadowOf((android.webkit.WebView) moving.findViewById(R.id.activity_function_move)).getLastLoadedUrl());

        FunctionSnacksActivity snacks = open(functions, "零食", FunctionSnacksActivity.class);
        assertTrue(AppHost.texts(root(snacks)).contains("零食"));
    }

    @Test
    public void showsALaboratoryItemAndItsShop() {
        MainActivity main = start(false);
        FunctionListActivity functions = open(main, "更多", FunctionListActivity.class);
        FunctionLaboratoryActivity laboratory = open(functions, "实验室", FunctionLaboratoryActivity.class);
        AppHost.waitFor(() -> AppHost.texts(root(laboratory)).contains("香薰加湿器"));
        LaboratoryDetailsActivity details = open(laboratory, "香薰加湿器", LaboratoryDetailsActivity.class);
        AppHost.waitFor(() -> AppHost.texts(root(details)).contains("冬季卧室保湿好帮手"));
        assertTrue(AppHost.texts(root(details)).contains("¥89.00"));
        // The details request carries the id of the tapped item.
        assertEquals("7", last("xmapi.php?s=/Laboratory/get_laboratory_details.html").get("id"));
        tap(details.findViewById(R.id.text_commit_activity_laboratory_details));
        WebActivity shop = AppHost.follow(details, WebActivity.class);
        // The shop button opens a web screen on the item's shop address.
        assertEquals("https://item.jd.com/100007.html", shop.getIntent().getStringExtra("url"));
    }

    @Test
    public void callsTheHousekeeperOrTheHotlineOfItsRow() {
        MainActivity main = start(true);
        HousekeeperActivity keepers = open(main, "我的管家", HousekeeperActivity.class);
        AppHost.waitFor(() -> AppHost.texts(root(keepers)).contains("王管家"));
        assertTrue(AppHost.texts(root(keepers)).containsAll(Arrays.asList("李管家", "东湖公寓 一居室 A栋 1203", "09:00-21:00")));
        // byId() walks the tree in pre-order, so the call icons come back in row order.
        List<View> calls = byId(root(keepers), R.id.iv_call);

        // The second row's call shows the hotline number in the call dialog.
        tap(calls.get(1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.texts(dialog.getWindow().getDecorView()).containsAll(Arrays.asList("呼叫管家", "4000000000")));
        tap(dialog.findViewById(R.id.text_call_dialog_call_manager));
        // The call starts only after the phone permission is granted.
        AppHost.answerPermissions(keepers, true);
        assertEquals("tel:4000000000", shadowOf(keepers).getNextStartedActivity().getDataString());
        tap(calls.get(0));
        // The first row's tap reuses the same dialog and only changes its number.
        assertTrue(AppHost.texts(dialog.getWindow().getDecorView()).contains("13800000002"));
        tap(dialog.findViewById(R.id.text_call_dialog_call_manager));
        AppHost.answerPermissions(keepers, true);
        Intent call = shadowOf(keepers).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000002", call.getDataString());
    }

    @Test
    public void customisesMyHomeFunctionsUpToNine() {
        MainActivity main = start(true);
        FunctionListActivity functions = open(main, "更多", FunctionListActivity.class);
        View mine = functions.findViewById(R.id.function_card_my_service_card_activity_function_list);
        View live = functions.findViewById(R.id.function_card_live_service_card_activity_function_list);
        View other = functions.findViewById(R.id.function_card_other_service_card_activity_function_list);
        // The top menu toggles edit mode; the second tap below saves and closes the screen.
        tap(functions.findViewById(R.id.frame_menu_view_top_layout));
        // In edit mode, tapping an item in the first card removes it, and tapping an item in
        // another card adds it.
        tapText(mine, "开锁");
        tapText(live, "快递");
        tapText(live, "搬家");
        // The saved list has nine entries after one removal and two additions, so the screen
        // started with eight; adding a tenth is refused with the limit toast.
        tapText(other, "实验室");
        assertEquals("已达到最大数量", ShadowToast.getTextOfLatestToast());
        assertTrue(AppHost.texts(mine).containsAll(Arrays.asList("快递", "搬家")));
        assertFalse(AppHost.texts(mine).contains("开锁"));

        tap(functions.findViewById(R.id.frame_menu_view_top_layout));
        AppHost.waitFor(functions::isFinishing);
        // The saved codes are joined with commas in display order, and the same string goes back
        // to the caller as the myServices extra.
        assertEquals("a,b,d,f,i,o,c,e,g", last("xmapi.php?s=/Function/set_custom_function.html").get("list"));
        assertEquals(Activity.RESULT_OK, shadowOf(functions).getResultCode());
        assertEquals("a,b,d,f,i,o,c,e,g", shadowOf(functions).getResultIntent().getStringExtra("myServices"));
    }

    @Test
    public void loggedOutTheServicesAskForLoginAndTheListCannotBeEdited() {
        MainActivity main = start(false);
        FunctionListActivity functions = open(main, "更多", FunctionListActivity.class);
        // The edit menu is hidden when no one is logged in.
        assertFalse(functions.findViewById(R.id.frame_menu_view_top_layout).isShown());
        open(functions, "维修", LoginActivity.class);
        open(main, "我的管家", LoginActivity.class);

        // A cleaning screen that opens without login sends to login; its time card does nothing.
        FunctionCleanActivity clean = Robolectric.buildActivity(FunctionCleanActivity.class).setup().get();
        AppHost.follow(clean, LoginActivity.class);
        tap(clean.findViewById(R.id.card_time_activity_function_clean));
        chooseIn(clean, R.id.card_time_activity_function_clean);
        // The time card showed no popup at all.
        assertNull(shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    // --- helpers ---

    private static MainActivity start(boolean login) {
        // start(true) always logs in with the same fixed mobile.
        return start(login ? "13800000000" : null);
    }

    /** Starts to the main screen, logged in with the mobile unless it is null. */
    private static MainActivity start(String mobile) {
        MainActivity main = AppHost.startToMain();
        if (mobile != null) {
            AppHost.login(main, mobile, "abc123");
        }
        // Forgets the launches so far (the guide's permission request among them).
        while (shadowOf(main).getNextStartedActivity() != null) {
            AppHost.idle();
        }
        return main;
    }

    /** Taps the entry with the text once it shows and follows to the screen it opens. */
    private static <T extends Activity> T open(Activity from, String text, Class<T> type) {
        // Entries may come from asynchronous loads, so the tap waits until the text is on screen.
        AppHost.waitFor(() -> find(root(from), text) != null);
        tapText(root(from), text);
        return AppHost.follow(from, type);
    }

    /** Picks the entry in the simple list that the card opens, and hands the choice back. */
    private static void pick(Activity form, int card, String title, String entry) {
        // Taps the card, checks the list's title, picks the entry, and checks that the form shows
        // it.
        chooseIn(form, card);
        SimpleTextListActivity list = AppHost.follow(form, SimpleTextListActivity.class);
        assertTrue(AppHost.texts(root(list)).contains(title));
        tapText(root(list), entry);
        returnResult(form, list);
        assertTrue(AppHost.texts(root(form)).contains(entry));
    }

    /** Picks the morning of the date in the cleaning time picker. */
    private static void chooseTime(FunctionCleanActivity clean, String date) {
        tap(clean.findViewById(R.id.card_time_activity_function_clean));
        View picker = shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tapText(picker, date);
        tapText(picker, "上午");
        tap(picker.findViewById(R.id.image_confirm_view_appointment_time_picker));
        assertTrue(AppHost.texts(root(clean)).contains(date + " 上午"));
    }

    /** Picks the address in the cleaning address list, and hands the choice back. */
    private static void chooseAddress(FunctionCleanActivity clean, String address) {
        chooseIn(clean, R.id.card_address_activity_function_clean);
        AddressListActivity addresses = AppHost.follow(clean, AddressListActivity.class);
        tapText(root(addresses), address);
        returnResult(clean, addresses);
        assertTrue(AppHost.texts(root(clean)).contains(address));
    }

    /** Chooses "from the album" in the open photo dialog, and the album hands back the picture. */
    private static void fromAlbum(Activity form, String uri) {
        // Item 1 of the dialog's list is the album option.
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        choices.performItemClick(null, 1, 1);
        AppHost.idle();
        Intent album = shadowOf(form).getNextStartedActivity();
        // The album is asked for with ACTION_PICK.
        assertEquals(Intent.ACTION_PICK, album.getAction());
        Uri photo = Uri.parse(uri);
        // Registers real JPEG bytes under the URI so the app can read the picture through its
        // content resolver.
        shadowOf(form.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(jpeg()));
        // Delivers the pick to the form as the album's reply.
        shadowOf(form).receiveResult(album, Activity.RESULT_OK, new Intent().setData(photo));
    }

    private static void chooseIn(Activity activity, int card) {
        // Each card is a simple text card, and its click target is the inner content frame, not
        // the card itself.
        tap(activity.findViewById(card).findViewById(R.id.frame_content_view_simple_text_card));
    }

    private static void returnResult(Activity parent, Activity child) {
        // The child must have finished before its result is forwarded; the parent receives the
        // child's own start intent, result code and result data.
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        AppHost.idle();
    }

    private static boolean starts(Activity from, Class<?> type) {
        Intent next = shadowOf(from).peekNextStartedActivity();
        // peekNextStartedActivity leaves the intent in the queue, which the waitFor in the
        // cleaning test relies on.
        return next != null && type.getName().equals(next.getComponent().getClassName());
    }

    private static void drag(View wheel, float dy) {
        long now = SystemClock.uptimeMillis();
        // Sends a press at y=500, a move to 500+dy after 50 ms and a release there after 100 ms,
        // so a negative dy drags upward.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 500, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 10, 500 + dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 10, 500 + dy, 0));
    }

    private static byte[] jpeg() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A 320x240 ARGB bitmap compressed as JPEG at quality 90 gives bytes that decode as a real
        // image.
        Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    private static void tapText(View root, String text) {
        View view = find(root, text);
        // Climbs from the matched text view to its nearest ancestor with a click listener, so a
        // label inside a clickable row taps the row.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** Taps as a user does: on what the screen shows once the main thread has caught up. */
    private static void tap(View view) {
        // Idling first applies pending layout and data so the click hits the current view; idling
        // after lets its effects run.
        AppHost.idle();
        view.performClick();
        AppHost.idle();
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static TextView find(View view, String text) {
        // Depth-first with an exact text match, returning the first match in child order, or null.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<View> byId(View view, int id) {
        List<View> out = new java.util.ArrayList<>();
        // Pre-order collection: a parent comes before its children, and siblings come in child
        // order.
        if (view.getId() == id) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(byId(((ViewGroup) view).getChildAt(i), id));
            }
        }
        return out;
    }

    /** Every value of the field in the last request to the endpoint, as its body sent them. */
    private static List<String> all(String endpoint, String field) {
        List<BackendStandIn.Request> requests = AppHost.backend().received(endpoint);
        List<String> values = new ArrayList<>();
        // The body is form-urlencoded: pairs are split on & and each pair only on its first =, so
        // a value that contains = stays whole.
        for (String pair : new String(requests.get(requests.size() - 1).body, StandardCharsets.UTF_8).split("&")) {
            String[] nameValue = pair.split("=", 2);
            // Names are decoded before comparing, so an encoded name such as images%5B%5D matches
            // images[].
            if (decode(nameValue[0]).equals(field)) {
                values.add(decode(nameValue[1]));
            }
        }
        return values;
    }

    /** The key an upload's multipart body stores the file under (its part may have headers of its own). */
    private static String uploadKey(BackendStandIn.Request upload) {
        // Finds the part named key, skips any further header lines up to the blank line, and
        // captures the value line that follows.
        Matcher key = Pattern.compile("name=\"key\"\r\n(?:[^\r]+\r\n)*\r\n([^\r]*)\r\n").matcher(new String(upload.body, StandardCharsets.UTF_8));
        // Fails the test if the body has no key part.
        assertTrue(key.find());
        return key.group(1);
    }

    private static List<String> sorted(List<String> values) {
        // Sorts a copy, so the caller's list is left untouched.
        List<String> out = new ArrayList<>(values);
        Collections.sort(out);
        return out;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // The Java platform must support UTF-8, so this exception only wraps a checked case
            // that does not occur.
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> last(String endpoint) {
        // Returns the parsed form of the endpoint's latest recorded request; with no request
        // recorded, get(-1) throws.
        List<BackendStandIn.Request> requests = AppHost.backend().received(endpoint);
        return requests.get(requests.size() - 1).form;
    }
}
