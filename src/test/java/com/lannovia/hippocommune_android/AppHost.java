package com.lannovia.hippocommune_android;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import com.lannovia.hippocommune_android.ui.imp.LaunchActivity;
import com.lannovia.hippocommune_android.ui.imp.LoginActivity;
import com.lannovia.hippocommune_android.ui.imp.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import backend.BackendStandIn;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Does the host's part for the start and the tests: starts the backend stand-in, launches the launcher
 * as Android would, answers the permission dialog as a user does, follows the screens it starts, lets the
 * main thread run while the stand-in answers, and reads what a screen shows.
 */
public final class AppHost {
    private AppHost() {
    }

    public static BackendStandIn backend() {
        try {
            return BackendStandIn.shared();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * From the launcher to MainActivity: the three guide pages, the enter button, the storage
     * permission granted.
     */
    public static MainActivity startToMain() {
        backend();
        enableClicks();
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        ViewPager pager = launch.findViewById(R.id.view_pager_activity_launch);
        for (int page = 0; page < 3; page++) {
            pager.setCurrentItem(page);
        }
        launch.findViewById(R.id.button_enter_activity_launch).performClick();
        answerPermissions(launch, true);
        MainActivity main = follow(launch, MainActivity.class);
        assertTrue("the guide closes behind MainActivity", launch.isFinishing());
        return main;
    }

    /**
     * Logs in as a user does: the mine tab's head picture leads to the login screen, which takes the
     * phone and password and closes once the server accepted them.
     */
    public static void login(MainActivity main, String phone, String password) {
        main.findViewById(R.id.image_head_fragment_mine).performClick();
        final LoginActivity login = follow(main, LoginActivity.class);
        ((EditText) login.findViewById(R.id.edit_phone_activity_login)).setText(phone);
        ((EditText) login.findViewById(R.id.edit_password_activity_login)).setText(password);
        login.findViewById(R.id.text_login_button_activity_login).performClick();
        waitFor(login::isFinishing);
    }

    /** Answers the activity's last permission request, granting or denying all it asked for. */
    public static void answerPermissions(Activity activity, boolean grant) {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request =
                shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        if (grant) {
            shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle();
    }

    /** Starts, as Android would, the screen that the activity started last; it must be of that class. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to be started, got " + intent);
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller.get();
    }

    /**
     * ButterKnife's click listeners ignore clicks until a post of the last click has run on the main
     * thread; a test that ended right after a click leaves that post to a looper that is gone.
     */
    private static void enableClicks() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main thread's pending work once. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main thread run until the condition holds (the stand-in answers on other threads). */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("timed out");
    }

    /**
     * Lets the main thread run until the stand-in has answered every request and seen none for a
     * while, so the app has taken the answers in (they arrive on its network threads).
     */
    public static void settle() {
        waitFor(() -> backend().quietMillis() > 300);
    }

    /** The texts of the text views under the view that are on screen, top to bottom. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0
                && view.getGlobalVisibleRect(new android.graphics.Rect())) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
    /** Waits until the screen has started an activity of the type, then starts it as follow() does. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        waitFor(() -> {
            Intent next = shadowOf(from).peekNextStartedActivity();
            // A permission request (no component) that the app made meanwhile is not a screen.
            while (next != null && next.getComponent() == null) {
                shadowOf(from).getNextStartedActivity();
                next = shadowOf(from).peekNextStartedActivity();
            }
            return next != null;
        });
        return follow(from, type);
    }

    /** The form fields of the last request the stand-in received at the endpoint. */
    public static Map<String, String> last(String endpoint) {
        List<BackendStandIn.Request> requests = backend().received(endpoint);
        assertFalse(endpoint, requests.isEmpty());
        return requests.get(requests.size() - 1).form;
    }

    public static void waitForText(final Activity activity, final String text) {
        try {
            waitFor(() -> text(activity.getWindow().getDecorView(), text) != null);
        } catch (AssertionError e) {
            throw new AssertionError("no " + text + " on " + texts(activity.getWindow().getDecorView()), e);
        }
    }

    /** The view with the id on the screen's current tab and page (hidden tabs and pages share ids). */
    public static View shown(Activity activity, int id) {
        return find(activity.getWindow().getDecorView(), id);
    }

    private static View find(View view, int id) {
        if (!view.isShown()) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                View found = view instanceof ViewPager && child.getLeft() != view.getScrollX() ? null : find(child, id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Scrolls the list the view sits in until the view is on screen, and taps it. */
    public static void tap(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        idle();
        click(view);
    }

    /** Taps the view and lets the app react (ButterKnife takes one tap per main-thread turn). */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    /** Selects a tab as a user's tap does, and lets the page slide in over the next frames. */
    public static void selectTab(TabLayout tabs, int index) {
        tabs.getTabAt(index).select();
        View root = tabs.getRootView();
        Canvas frame = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            root.draw(frame);
        }
        idle();
    }

    /** The text view on screen that shows exactly this text. */
    public static TextView text(View view, String text) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the row the view sits in: its nearest ancestor that takes clicks. */
    public static void clickRow(View view) {
        View row = view;
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        click(row);
    }

    /** The content of the popup window shown last. */
    public static View popup() {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        String[] names = windows.getViewRootNames();
        return windows.getRootView(names[names.length - 1]);
    }
}
