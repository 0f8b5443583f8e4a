/*
 * Exercises the launch guide and the home tab under Robolectric with a tall-screen qualifier,
 * using AppHost to start the app, log in and wait. Each test begins as a guest, start emptying the
 * launcher's queued intents, and some turn into a logged-in resident through home, which pauses
 * and resumes the main screen so the tab reloads. Taps go through helpers that find a view by its
 * text or pager position and then read the next started intent from the activity's shadow,
 * checking its target class. Sent forms are read back from AppHost.backend() and the stored user
 * from UserInfoModel.
 */
package com.lannovia.hippocommune_android.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.lannovia.hippocommune_android.AppHost;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.db.UserInfoModel;
import com.lannovia.hippocommune_android.ui.imp.FunctionListActivity;
import com.lannovia.hippocommune_android.ui.imp.FunctionWashActivity;
import com.lannovia.hippocommune_android.ui.imp.HtmlActivity;
import com.lannovia.hippocommune_android.ui.imp.LaunchActivity;
import com.lannovia.hippocommune_android.ui.imp.LoginActivity;
import com.lannovia.hippocommune_android.ui.imp.MainActivity;
import com.lannovia.hippocommune_android.ui.imp.ModelDetailsActivity;
import com.lannovia.hippocommune_android.ui.imp.ProjectDetailsActivity;
import com.lannovia.hippocommune_android.ui.imp.WebActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionBreakfastActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionCleanActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionFixActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionOpenDoorActivity;
import com.lannovia.hippocommune_android.ui.imp.live.LivesActivity;
import com.lannovia.hippocommune_android.ui.imp.mine.MyRentActivity;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab: what it shows, its banners, its function grid with the login and residency gates,
 * the room status dialog and the call to the store manager. A tall screen shows the whole page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class HomeTest {

    /**
     * The guide's enter button stays hidden until the pager reaches index 2.
     */
    @Test
    public void theGuideOffersToEnterOnItsLastPageOnly() {
        // setup runs create, start, resume and visible, so isShown reflects the laid-out state.
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        View enter = launch.findViewById(R.id.button_enter_activity_launch);
        assertFalse(enter.isShown());
        ((ViewPager) launch.findViewById(R.id.view_pager_activity_launch)).setCurrentItem(2);
        // idle lets the page-change callbacks run before visibility is read again.
        AppHost.idle();
        assertTrue(enter.isShown());
    }

    /**
     * A guest sees the apartment list and the first seven functions plus 更多; after login the
     * message, the market and its items show and the apartment list does not.
     */
    @Test
    public void homeShowsGuestsApartmentsAndResidentsMessagesAndMarket() {
        MainActivity main = start();
        AppHost.waitFor(() -> shown(main).contains("东湖公寓"));
        assertTrue(shown(main).containsAll(Arrays.asList("租房", "缴租", "早餐", "保洁", "开锁", "维修", "超市", "更多")));
        assertFalse("only seven functions show before 更多", shown(main).contains("零食"));
        assertFalse(shown(main).contains("十二月社区活动报名开始"));

        home(main);
        // The market child is swapped in half a second after the data, once its transaction ran.
        wait(main, "牛奶");
        List<String> shown = shown(main);
        assertTrue(shown.containsAll(Arrays.asList("十二月社区活动报名开始", "一周精选", "牛奶", "¥5.50", "2")));
        assertFalse(shown.contains("东湖公寓"));
    }

    /**
     * A resident whose home data has no recommended functions still gets the store manager's
     * number in the call dialog.
     */
    @Test
    public void homeWithoutRecommendedFunctionsStillTakesItsManagersPhone() {
        MainActivity main = start();
        AppHost.login(main, "13800000004", "secret1");
        // Pausing and resuming the main screen makes the home tab reload for the new login, as
        // home does.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        AppHost.settle();
        main.findViewById(R.id.text_call_service_fragment_apartment).performClick();
        AppHost.idle();
        // This user's number differs from the default resident's, so it shows the dialog took it
        // from this login.
        TextView number = ShadowDialog.getLatestDialog().findViewById(R.id.text_phone_number_dialog_call_manager);
        assertEquals("4000000004", number.getText().toString());
    }

    /**
     * Banner pages 0 to 2 open web, project and model screens for anyone; pages 3 to 5 send a
     * guest to login with inBranch set, and after login those pages open the market, breakfast and
     * wash screens.
     */
    @Test
    public void bannersOpenTheirTargetsAndAskGuestsToLogIn() {
        MainActivity main = start();
        // Waits for the adapter to have pages, since openBanner searches only the pager's laid-out
        // children.
        AppHost.waitFor(() -> banners(main).getAdapter().getCount() > 0);
        assertEquals("https://www.example.com/activity/christmas.html", openBanner(main, 0, WebActivity.class).getStringExtra("url"));
        assertEquals("1", openBanner(main, 1, ProjectDetailsActivity.class).getStringExtra("projectID"));
        assertEquals("3", openBanner(main, 2, ModelDetailsActivity.class).getStringExtra("modelID"));
        for (int page = 3; page < 6; page++) {
            assertTrue(openBanner(main, page, LoginActivity.class).getBooleanExtra("inBranch", false));
        }

        home(main);
        assertEquals("https://www.example.com/market.html", openBanner(main, 3, HtmlActivity.class).getStringExtra("url"));
        assertEquals("4", openBanner(main, 4, FunctionBreakfastActivity.class).getStringExtra("type"));
        openBanner(main, 5, FunctionWashActivity.class);
    }

    @Test
    public void functionsOpenTheirScreensBehindTheLoginAndResidencyGates() {
        MainActivity main = start();
        AppHost.waitFor(() -> shown(main).contains("东湖公寓"));
        openFunction(main, "租房", LivesActivity.class);
        openFunction(main, "缴租", LoginActivity.class);
        openFunction(main, "保洁", LoginActivity.class);
        assertEquals("https://www.example.com/market.html", openFunction(main, "超市", HtmlActivity.class).getStringExtra("url"));
        // The MyService extra is the list of function keys handed to the full list, expected in
        // exactly this order.
        assertEquals(Arrays.asList("a", "b", "d", "f", "h", "i", "o", "c"),
                openFunction(main, "更多", FunctionListActivity.class).getStringArrayListExtra("MyService"));

        home(main);
        // Logged in, 缴租 opens the rent screen with chooseRoom set.
        assertTrue(openFunction(main, "缴租", MyRentActivity.class).getBooleanExtra("chooseRoom", false));
        assertEquals("4", openFunction(main, "早餐", FunctionBreakfastActivity.class).getStringExtra("type"));
        openFunction(main, "保洁", FunctionCleanActivity.class);
        openFunction(main, "维修", FunctionFixActivity.class);
        openFunction(main, "开锁", FunctionOpenDoorActivity.class);

        // A user without a running lease gets a notice instead of cleaning and repair.
        AppHost.settle();
        // The stored user is changed and written back with is_occu 0 while the screen stays open,
        // and the next taps are gated on it.
        UserInfo user = UserInfoModel.getUserInfo();
        user.setIs_occu("0");
        UserInfoModel.updateUserInfo(user);
        for (String name : Arrays.asList("保洁", "维修")) {
            click(main, name);
            // A started screen here would fail the test; the notice dialog takes its place.
            assertNull(shadowOf(main).getNextStartedActivity());
            AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("您没有正在租期中的租约", shadowOf(notice).getTitle().toString());
            notice.dismiss();
        }
    }

    /**
     * The status icon starts at user_status_on; the choices made in the dialog are sent only when
     * it is cancelled, and the icon then follows the answer.
     */
    @Test
    public void roomStatusIsSentWhenTheDialogClosesAndShownFromTheAnswer() {
        MainActivity main = start();
        home(main);
        ImageView status = main.findViewById(R.id.image_user_status_fragment_apartment);
        assertEquals(R.mipmap.user_status_on, shadowOf(status.getDrawable()).getCreatedFromResId());

        main.findViewById(R.id.relative_log_and_user_status_fragment_apartment).performClick();
        AppHost.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View tab = dialog.findViewById(R.id.tab_status_pop);
        // Taps at three quarters of the tab row's width, so the choice depends on where the tabs
        // lie; the form below expects room_switch 0 from it.
        touch(tab, tab.getWidth() * 3 / 4);
        // Toggling the express check gives allow_express 0 while cleaning and maintenance stay 1.
        dialog.findViewById(R.id.check_express_status_dialog).performClick();
        // cancel, not a button, closes the dialog; the request must go out from that close.
        dialog.cancel();
        // Waits for the drawable to become do_not_bother, set from the answer.
        AppHost.waitFor(() -> Integer.valueOf(R.mipmap.do_not_bother).equals(
                shadowOf(status.getDrawable()).getCreatedFromResId()));

        List<BackendStandIn.Request> sent = AppHost.backend().received("xmapi.php?s=/User/set_user_status.html");
        Map<String, String> form = sent.get(sent.size() - 1).form;
        assertEquals(Arrays.asList("0", "1", "1", "0"), Arrays.asList(form.get("room_switch"),
                form.get("allow_clean"), form.get("allow_maintain"), form.get("allow_express")));
        // The stored user is updated to the new room_switch as well.
        assertEquals("0", UserInfoModel.getUserInfo().getRoom_switch());
    }

    /**
     * The call button needs CALL_PHONE: a first denial leaves the dialog open, the next request
     * shows the reason first, a denial with no rationale left offers the settings, and once
     * granted a tap places an ACTION_CALL intent and closes the dialog.
     */
    @Test
    public void callingTheStoreManagerNeedsThePhonePermission() {
        MainActivity main = start();
        home(main);
        main.findViewById(R.id.text_call_service_fragment_apartment).performClick();
        AppHost.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView number = dialog.findViewById(R.id.text_phone_number_dialog_call_manager);
        assertEquals("4000000001", number.getText().toString());
        View call = dialog.findViewById(R.id.text_call_dialog_call_manager);
        ShadowPackageManager system = shadowOf(main.getPackageManager());

        // Denied once: nothing happens.
        call.performClick();
        AppHost.idle();
        assertEquals(Arrays.asList(Manifest.permission.CALL_PHONE),
                Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions));
        // The rationale flag is on at this denial, so the next tap begins with the reason dialog.
        system.setShouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE, true);
        deny(main);
        // Robolectric records the permission request as a started ACTION_REQUEST_PERMISSIONS
        // intent; popping it lets the next assertion show that nothing else started.
        assertEquals("the permission dialog", PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).getNextStartedActivity().getAction());
        assertNull(shadowOf(main).getNextStartedActivity());
        // No new dialog opened over the call dialog.
        assertSame(dialog, ShadowDialog.getLatestDialog());

        // Asked again, the reason is given first; denied for good, the way to the settings is offered.
        call.performClick();
        AppHost.idle();
        Dialog rationale = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.texts(rationale.getWindow().getDecorView()).contains("继续使用此功能需要这些权限，是否允许？"));
        // button1 is the positive button of the rationale alert, which asks for the permission
        // again.
        rationale.findViewById(android.R.id.button1).performClick();
        AppHost.idle();
        // With the flag off at this denial, the activity treats it as final and shows the settings
        // dialog.
        system.setShouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE, false);
        deny(main);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).getNextStartedActivity().getAction());
        assertNull(shadowOf(main).getNextStartedActivity());
        Dialog settings = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.texts(settings.getWindow().getDecorView()).contains(
                main.getString(R.string.dialog_permission_denied_need_call)));

        // Allowed in the settings, the call goes out at once.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        call.performClick();
        AppHost.idle();
        Intent placed = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, placed.getAction());
        assertEquals("tel:4000000001", placed.getDataString());
        // The call dialog is dismissed once the call is placed.
        assertFalse(dialog.isShowing());
    }

    /** The app from its launcher; the launcher's screens are left behind. */
    private static MainActivity start() {
        MainActivity main = AppHost.startToMain();
        // The empty body is enough because each call to getNextStartedActivity removes one intent
        // from the queue.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the launcher's permission request
        }
        return main;
    }

    /** Logs in and comes back to the home tab, which reloads for the logged-in resident. */
    private static void home(MainActivity main) {
        // Always logs in the same resident; other users are logged in directly by their tests.
        AppHost.login(main, "13800000000", "secret1");
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Pause then resume reloads the tab; the wait keys on the message text that only a
        // logged-in resident sees.
        instrumentation.callActivityOnPause(main);
        instrumentation.callActivityOnResume(main);
        AppHost.waitFor(() -> shown(main).contains("十二月社区活动报名开始"));
    }

    private static ViewPager banners(MainActivity main) {
        return main.findViewById(R.id.view_pager_display_card_fragment_apartment);
    }

    /**
     * Denies the last permission request as the system does, through the activity's result, so
     * that the activity may ask again later.
     */
    private static void deny(Activity activity) {
        // Builds one denied result per requested permission, matched to the names by position.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        Intent answer = new Intent(PackageManager.ACTION_REQUEST_PERMISSIONS)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        // Delivered under the who string the framework uses for requestPermissions, so the result
        // reaches onRequestPermissionsResult rather than onActivityResult.
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:",
                request.requestCode, Activity.RESULT_OK, answer);
        AppHost.idle();
    }

    /** Pages the banner pager to the page and taps it; the screen it opens must be of the class. */
    private static Intent openBanner(MainActivity main, int page, Class<?> target) {
        ViewPager pager = banners(main);
        // Without smooth scrolling the page is placed at once; the page on screen is the child
        // whose left edge equals the pager's scroll position.
        pager.setCurrentItem(page, false);
        AppHost.idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                pager.getChildAt(i).performClick();
                return started(main, target);
            }
        }
        // Reached when no laid-out child sits at the scroll position.
        throw new AssertionError("no banner page " + page);
    }

    /** Taps the function of the grid with that name; the screen it opens must be of the class. */
    private static Intent openFunction(MainActivity main, String name, Class<?> target) {
        click(main, name);
        return started(main, target);
    }

    private static void click(MainActivity main, String name) {
        // Only the function grid is searched, so the same text elsewhere on the page is not
        // matched; the tap goes to the nearest clickable ancestor.
        View grid = main.findViewById(R.id.function_list_card_fragment_apartment);
        View view = find(grid, name);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppHost.idle();
    }

    /**
     * Depth-first, returning the first exact text match, or null when none.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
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

    private static Intent started(MainActivity main, Class<?> target) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        // A missing intent compares null with the class name, so the assertion names the expected
        // screen instead of failing on a null intent.
        assertEquals(target.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    /** A tap on the view at x. */
    private static void touch(View view, float x) {
        // Down and up share one timestamp and a y of 1, making a tap at x just inside the top of
        // the view, in its own coordinates.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 1, 0));
    }

    /** Lets the main thread run, its clock going on, until the text is shown. */
    private static void wait(MainActivity main, String text) {
        AppHost.waitFor(() -> {
            // Each poll moves the main looper's clock on by 100 ms, so delayed posts such as the
            // market child's half-second swap come due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shown(main).contains(text);
        });
    }

    private static List<String> shown(MainActivity main) {
        // Texts come from the main window's decor view only, so dialogs in their own windows are
        // not included.
        return AppHost.texts(main.getWindow().getDecorView());
    }
}
