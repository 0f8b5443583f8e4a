/*
 * Robolectric tests that drive the app's message screens, push handling, update offer and sharing
 * through the real activities. AppHost supplies startup, login, idling, waiting and a backend
 * whose received requests the tests inspect. Each test starts from the launcher through start(),
 * clicks views and waits with AppHost.waitFor for shown text or recorded requests. It then checks,
 * one by one through next(), the intents the app started. Push tests build the broadcasts JPush
 * would deliver with push, notification and open, and read the posted notifications back through
 * the shadow NotificationManager. The started-activity queue persists across steps within a test,
 * so every next() consumes one intent, and a leftover one would shift the later checks.
 */
package com.lannovia.hippocommune_android.jobs;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Instrumentation;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.lannovia.hippocommune_android.AppHost;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.ui.imp.ActivityDetailsActivity;
import com.lannovia.hippocommune_android.ui.imp.JpushWebActivity;
import com.lannovia.hippocommune_android.ui.imp.LoginActivity;
import com.lannovia.hippocommune_android.ui.imp.MainActivity;
import com.lannovia.hippocommune_android.ui.imp.ManagerMessageActivity;
import com.lannovia.hippocommune_android.ui.imp.ModelDetailsActivity;
import com.lannovia.hippocommune_android.ui.imp.MyUserMessageActivity;
import com.lannovia.hippocommune_android.ui.imp.OrderDetailsActivity;
import com.lannovia.hippocommune_android.ui.imp.PayActivity;
import com.lannovia.hippocommune_android.ui.imp.ProjectDetailsActivity;
import com.lannovia.hippocommune_android.ui.imp.TopicDetailsActivity;
import com.lannovia.hippocommune_android.ui.imp.UserMessageActivity;
import com.lannovia.hippocommune_android.ui.imp.mine.FeedBacDetailsActivity;
import com.lannovia.hippocommune_android.util.ActivityCollector;
import com.lannovia.hippocommune_android.util.SystemState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import backend.BackendStandIn;
import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The messages (bills, system, store manager), the push registration and the pushes themselves,
 * the app update and sharing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class MessagesTest {

    @Test
    public void billMessagesAreShownMarkedReadAndAnUnpaidOneIsPaid() {
        // start() empties the started-activity queue, so the next() below sees only what this
        // click starts.
        MainActivity main = start();
        main.findViewById(R.id.relative_search_fragment_apartment).performClick();
        AppHost.idle();
        // Without a login the tapped view starts LoginActivity, not the messages screen.
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());

        // After login the same click leads to MyUserMessageActivity, which AppHost.follow builds
        // from the queued intent.
        AppHost.login(main, "13800000000", "secret1");
        main.findViewById(R.id.relative_search_fragment_apartment).performClick();
        MyUserMessageActivity messages = AppHost.follow(main, MyUserMessageActivity.class);
        // The list fills from the backend asynchronously, so the test polls for the unpaid row
        // instead of asserting at once.
        AppHost.waitFor(() -> shown(messages).contains("您 12 月的房租账单 2800.00 元待支付"));
        assertTrue(shown(messages).containsAll(Arrays.asList("您 11 月的房租账单 2800.00 元已支付", "立即支付", "已支付")));
        // The expected value holds two ids, each followed by '&'. The literal is the receiver of
        // equals, so a null from last() before any request arrives just means "not yet".
        AppHost.waitFor(() -> "12&9&".equals(last("xmapi.php?s=/User/get_notice_msg_read.html", "read_id")));

        // find returns the first matching TextView in depth-first view order. If no view shows
        // that label it returns null, and the click throws.
        find(messages.getWindow().getDecorView(), "立即支付").performClick();
        // Payment starts only after a round trip to pay_orders, so the test waits for a started
        // activity before reading it.
        AppHost.waitFor(() -> shadowOf(messages).peekNextStartedActivity() != null);
        Intent pay = next();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("RB2026121812", pay.getStringExtra("orderNumber"));
        assertEquals("2800.00", pay.getStringExtra("total"));
        // The pay_type field is read from the last pay_orders request, which was sent before
        // PayActivity started.
        assertEquals("99", last("xmapi.php?s=/User/pay_orders.html", "pay_type"));
    }

    @Test
    public void storeManagerBroadcastsNeedLoginAndAreListedForResidents() {
        MainActivity main = start();
        // A guest taps a store-manager push: the list sends them to log in first.
        RuntimeEnvironment.getApplication().sendBroadcast(notification(5, "店长喊话", "{\"type\":\"店长喊话\",\"link\":\"\"}"));
        AppHost.idle();
        // Building ManagerMessageActivity from the notification's saved intent stands for the
        // user's tap. A guest is sent on to LoginActivity.
        Robolectric.buildActivity(ManagerMessageActivity.class, tapOn(5)).setup();
        AppHost.idle();
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());

        AppHost.login(main, "13800000000", "secret1");
        // Pausing and resuming the home screen lets it react to the new login state before the
        // card is tapped.
        backHome(main);
        main.findViewById(R.id.relative_message_card_fragment_apartment).performClick();
        ManagerMessageActivity messages = AppHost.follow(main, ManagerMessageActivity.class);
        AppHost.waitFor(() -> shown(messages).contains("本周五 9:00-12:00 停水检修，请提前储水"));
        assertTrue(shown(messages).containsAll(Arrays.asList("十二月社区活动报名开始，欢迎到前台登记", "2026-12-15 18:00")));
    }

    @Test
    public void theRegistrationIdIsSentAfterLoginAndWhenTheLoggedInAppStarts() {
        MainActivity main = start();
        AppHost.login(main, "13800000000", "secret1");
        // The token that login stored must come back as access_token in the bind request.
        String token = AppCacheModel.getValue("token");
        // If no bind request has arrived yet, last() returns null and token.equals(null) is false,
        // so waitFor keeps polling.
        AppHost.waitFor(() -> token.equals(last("xmapi.php?s=/User/set_bind_jiguang.html", "access_token")));
        String id = JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication());
        assertFalse(id.isEmpty());
        // The bind request's jiguang_token must be exactly the id that JPushInterface reports.
        assertEquals(id, last("xmapi.php?s=/User/set_bind_jiguang.html", "jiguang_token"));

        // The home screen started again (as a push opens it) sends the id again.
        int count = AppHost.backend().received("xmapi.php?s=/User/set_bind_jiguang.html").size();
        // count is read before the new MainActivity is built, so the wait expects exactly one more
        // bind request, from that start alone.
        Robolectric.buildActivity(MainActivity.class).setup();
        AppHost.waitFor(() -> AppHost.backend().received("xmapi.php?s=/User/set_bind_jiguang.html").size() == count + 1);
    }

    @Test
    public void aPushOpensTheScreenOfItsTypeOverTheHomeScreenWhenTheAppIsNotRunning() {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.backend();
        // A fresh process: no screen of the app runs.
        closeAllScreens();
        // With ActivityCollector emptied, opening a push queues its target screen first and then
        // MainActivity, in that order.
        open("2", "1");
        assertEquals(ProjectDetailsActivity.class.getName(), next().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        open("99", "");
        assertEquals(MyUserMessageActivity.class.getName(), next().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        open("100", "8");
        assertEquals(FeedBacDetailsActivity.class.getName(), next().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        // A notification that arrives while no screen runs gets a content intent holding a whole
        // stack.
        app.sendBroadcast(notification(10, "新公寓上线", "{\"type\":\"2\",\"link\":\"1\"}"));
        AppHost.idle();
        // getSavedIntents returns the stack in order: MainActivity at the bottom, then the project
        // screen with the link as its projectID.
        Intent[] stack = shadowOf(shadowOf(notifications()).getNotification(10).contentIntent).getSavedIntents();
        assertEquals(MainActivity.class.getName(), stack[0].getComponent().getClassName());
        assertEquals("1", stack[1].getStringExtra("projectID"));

        // With the home screen running again, each push must open only its own screen.
        MainActivity main = start();
        // Columns: push type, link, expected activity, and the extra that must carry the link
        // (null where the link isn't checked). The last row expects MainActivity itself.
        Object[][] types = {
                {"1", "https://www.example.com/news/1.html", JpushWebActivity.class, "url"},
                {"2", "1", ProjectDetailsActivity.class, "projectID"},
                {"3", "3", ModelDetailsActivity.class, "modelID"},
                {"4", "1", TopicDetailsActivity.class, "topicID"},
                {"5", "1", ActivityDetailsActivity.class, "activeID"},
                {"6", "RB2026121812", OrderDetailsActivity.class, "orderID"},
                {"99", "", MyUserMessageActivity.class, null},
                {"100", "8", FeedBacDetailsActivity.class, "id"},
                {"系统消息", "", UserMessageActivity.class, null},
                {"店长喊话", "", ManagerMessageActivity.class, null},
                {"订单推送", "", MainActivity.class, null}};
        for (Object[] type : types) {
            open((String) type[0], (String) type[1]);
            Intent started = next();
            assertEquals(((Class<?>) type[2]).getName(), started.getComponent().getClassName());
            // Each screen is started with FLAG_ACTIVITY_NEW_TASK, since it is started from a
            // broadcast receiver.
            assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
            if (type[3] != null) {
                assertEquals(type[1], started.getStringExtra((String) type[3]));
            }
            // An empty queue here proves no extra home screen was queued behind the target.
            assertNull(next());
        }
    }

    @Test
    public void anArrivingPushIsNotifiedAndItsTapOpensTheMessages() {
        MainActivity main = start();
        AppHost.login(main, "13800000000", "secret1");
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager notifications = notifications();

        // The registration id and custom messages are only logged.
        Intent registration = push("cn.jpush.android.intent.REGISTRATION");
        // The registration id is only logged, so this broadcast neither posts a notification nor
        // starts a screen.
        registration.putExtra("cn.jpush.android.REGISTRATION_ID", "1a0018970a8f3b5c2d1");
        app.sendBroadcast(registration);
        Intent message = push("cn.jpush.android.intent.MESSAGE_RECEIVED");
        message.putExtra("cn.jpush.android.MESSAGE", "自定义消息").putExtra("cn.jpush.android.EXTRA", "{}");
        app.sendBroadcast(message);
        // Extras that are not JSON post nothing.
        app.sendBroadcast(notification(7, "系统消息", "不是 JSON"));
        AppHost.idle();
        // None of the three broadcasts above posted a notification, including the one whose extras
        // aren't JSON.
        assertEquals(0, shadowOf(notifications).size());
        assertNull(next());

        app.sendBroadcast(notification(8, "系统消息", "{\"type\":\"系统消息\",\"link\":\"\"}"));
        app.sendBroadcast(notification(9, "店长喊话", "{\"type\":\"店长喊话\",\"link\":\"\"}"));
        AppHost.idle();
        Notification posted = shadowOf(notifications).getNotification(8);
        assertEquals("系统消息", shadowOf(posted).getContentTitle().toString());
        // The content text is the ALERT extra that notification() puts into every push.
        assertEquals("您有一条新消息", shadowOf(posted).getContentText().toString());
        // tapOn(9) shows the store-manager push leads to ManagerMessageActivity, while push 8
        // below opens UserMessageActivity.
        assertEquals(ManagerMessageActivity.class.getName(), tapOn(9).getComponent().getClassName());

        UserMessageActivity messages = Robolectric.buildActivity(UserMessageActivity.class, tapOn(8)).setup().get();
        AppHost.waitFor(() -> shown(messages).contains("您的预约看房已确认：12 月 20 日 14:00"));
        assertTrue(shown(messages).contains("您的实名认证已通过"));
        // Opening the system messages reports their ids as read, in the same '&'-terminated form
        // as the bill test.
        AppHost.waitFor(() -> "31&30&".equals(last("xmapi.php?s=/User/get_notice_msg_read.html", "read_id")));
    }

    @Test
    public void anOptionalUpdateIsOfferedOnceADayDownloadedAndInstalled() throws Exception {
        MainActivity main = start();
        // The update offer appears only after the update check started by the home screen has
        // answered.
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog offer = ShadowDialog.getLatestDialog();
        List<String> shown = AppHost.texts(offer.getWindow().getDecorView());
        assertTrue(shown.containsAll(Arrays.asList("发现新版本 1.2.0", "新增账单消息提醒，修复已知问题", "取消", "立即更新")));
        offer.findViewById(R.id.tv_cancel).performClick();
        assertFalse(offer.isShowing());
        String check = "xmapi.php?s=/Other/get_update_message.html";
        // Checks are counted before returning home, so the wait below proves a new check ran after
        // the resume.
        int checks = AppHost.backend().received(check).size();
        backHome(main);
        AppHost.waitFor(() -> AppHost.backend().received(check).size() > checks);
        AppHost.idle();
        // The fresh check ran, yet the dialog stays closed, because an offer was already made that
        // day.
        assertFalse("offered once a day", offer.isShowing());

        // The next day (the last offer dated the day before) it is offered again.
        PandaApp.getAppSharedPreferences().edit().putString("softUpdateDate", "2026-01-01").apply();
        backHome(main);
        AppHost.waitFor(offer::isShowing);
        // The download service must be bound before the update tap, so the downloader's
        // bindService finds it.
        runDownloadService();
        // The package that an earlier update left at the path is not installed again.
        Files.write(Paths.get(SystemState.getApkPath("PandaApartment.apk")), "1.1.1".getBytes(StandardCharsets.UTF_8));
        // tv_exit here starts the download, as the assertions after it show.
        offer.findViewById(R.id.tv_exit).performClick();
        // Downloaded, the app asks to be let install packages; once allowed there, the settings
        // screen is left with back (a cancelled result) and the installer opens.
        // The downloader hands its news to the main thread in batches a few milliseconds apart.
        AppHost.waitFor(() -> {
            // Each poll advances the main looper's clock by 20 ms, so batches posted with a delay
            // are delivered.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return shadowOf(main).peekNextStartedActivity() != null;
        });
        Intent allow = next();
        // Before installing, the app asks for the unknown-sources setting.
        assertEquals(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, allow.getAction());
        shadowOf(main.getPackageManager()).setCanRequestPackageInstalls(true);
        // The result code is RESULT_CANCELED, yet the installer must open. So the app looks at the
        // package manager's permission, not at the result.
        shadowOf(main).receiveResult(allow, Activity.RESULT_CANCELED, null);
        Intent install = next();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        Uri apk = install.getData();
        assertEquals("content", apk.getScheme());
        // The package is shared through a content URI whose authority is the package name plus
        // ".FileProvider", with read permission granted on the intent.
        assertEquals(main.getPackageName() + ".FileProvider", apk.getAuthority());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertTrue(apk.getPath().endsWith("PandaFile/PandaApartment.apk"));
        byte[] downloaded = Files.readAllBytes(Paths.get(SystemState.getApkPath("PandaApartment.apk")));
        // The stored file now holds what the backend served for the download, which contains the
        // new versionName.
        assertTrue(new String(downloaded, StandardCharsets.UTF_8).contains("\"versionName\":\"1.2.0\""));
    }

    @Test
    public void sharingAProjectAnswersCancelled() {
        MainActivity main = start();
        // The project banner is the second page.
        android.support.v4.view.ViewPager banners = main.findViewById(R.id.view_pager_display_card_fragment_apartment);
        AppHost.waitFor(() -> banners.getAdapter().getCount() > 0);
        // Passing false skips the smooth scroll, so scrollX equals the second page's left edge
        // right after idling.
        banners.setCurrentItem(1, false);
        AppHost.idle();
        // Only the child whose left edge matches the pager's scroll offset is on screen, so just
        // that banner is clicked.
        for (int i = 0; i < banners.getChildCount(); i++) {
            if (banners.getChildAt(i).getLeft() == banners.getScrollX()) {
                banners.getChildAt(i).performClick();
            }
        }
        ProjectDetailsActivity project = AppHost.follow(main, ProjectDetailsActivity.class);
        AppHost.waitFor(() -> shown(project).contains("东湖路 1 号"));

        // The three share targets in the share popup. Each is expected to end in a cancelled
        // share.
        int[] targets = {R.id.linear_share_we_chat_dialog_share, R.id.linear_share_friend_dialog_share,
                R.id.linear_share_wei_bo_dialog_share};
        for (int id : targets) {
            // Picking a target dismisses the popup, so every round opens it again from the share
            // icon.
            project.findViewById(R.id.image_share_activity_project_detail).performClick();
            AppHost.idle();
            PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(pop.isShowing());
            pop.getContentView().findViewById(id).performClick();
            AppHost.idle();
            assertFalse(pop.isShowing());
        }
        // Each target logs a message ending in "user cancel" under the ProjectDetailsActivity tag,
        // one per target.
        assertEquals(targets.length, ShadowLog.getLogsForTag("ProjectDetailsActivity").stream()
                .filter(log -> log.msg.endsWith("user cancel")).count());
        // A cancelled share must not leave the share-success toast as the latest toast.
        assertFalse(project.getString(R.string.toast_share_success).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The app from its launcher; the launcher's screens are left behind. */
    private static MainActivity start() {
        // AppHost.startToMain launches the app and follows it to MainActivity.
        MainActivity main = AppHost.startToMain();
        // Draining until null leaves the queue empty, so each test's first next() sees the test's
        // own intents.
        while (next() != null) {
            // the launcher's permission request
        }
        return main;
    }

    /** Back on the home screen after a screen it started has closed. */
    private static void backHome(MainActivity main) {
        // Pausing and then resuming through Instrumentation runs the activity's onResume logic
        // again without starting another screen.
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(main);
        instrumentation.callActivityOnResume(main);
        AppHost.idle();
    }

    /**
     * Makes the app believe no screen is running by clearing ActivityCollector's static
     * "activities" list through reflection.
     */
    private static void closeAllScreens() {
        try {
            // The field name has to match the declared field; otherwise the lookup throws and the
            // test fails.
            java.lang.reflect.Field activities = ActivityCollector.class.getDeclaredField("activities");
            activities.setAccessible(true);
            ((List<?>) activities.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            // A reflection failure is rethrown unchecked, so the test fails instead of running
            // with screens still recorded.
            throw new IllegalStateException(e);
        }
    }

    /**
     * FileDownloader downloads in its own service: it runs here as Android would run it, bound
     * when the downloader asks for it.
     */
    private static void runDownloadService() {
        Class<? extends android.app.Service> type =
                com.liulishuo.filedownloader.services.FileDownloadService.SeparateProcessService.class;
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, type);
        // create() runs the service's onCreate before its binder is taken.
        android.app.Service service = Robolectric.buildService(type, intent).create().get();
        // Registers that binder for the component, so a bindService call on
        // FileDownloadService.SeparateProcessService connects to this instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, type), service.onBind(intent));
    }

    /** A broadcast as JPush sends it to the app. */
    private static Intent push(String action) {
        Intent intent = new Intent(action);
        // Receivers that filter on the package-name category match only intents carrying it.
        intent.addCategory(RuntimeEnvironment.getApplication().getPackageName());
        return intent;
    }

    private static Intent notification(int id, String title, String extras) {
        Intent intent = push("cn.jpush.android.intent.NOTIFICATION_RECEIVED");
        // The message id is "20266" followed by the notification id, for example "202668" for id
        // 8. The ALERT text becomes the posted content text.
        intent.putExtra("cn.jpush.android.NOTIFICATION_ID", id)
                .putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", title)
                .putExtra("cn.jpush.android.ALERT", "您有一条新消息")
                .putExtra("cn.jpush.android.EXTRA", extras)
                .putExtra("cn.jpush.android.MSG_ID", "20266" + id);
        return intent;
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** What a tap on the notification opens. */
    private static Intent tapOn(int id) {
        // Reads the intent saved in the notification's PendingIntent. It fails with a
        // NullPointerException if no notification with that id was posted.
        return shadowOf(shadowOf(notifications()).getNotification(id).contentIntent).getSavedIntent();
    }

    /** The user taps a notification of a push with this type and link. */
    private static void open(String type, String link) {
        Intent intent = push("cn.jpush.android.intent.NOTIFICATION_OPENED");
        // The notification id is fixed at 3. The extras JSON is concatenated, so open("2", "1")
        // sends {"type":"2","link":"1"}.
        intent.putExtra("cn.jpush.android.NOTIFICATION_ID", 3)
                .putExtra("cn.jpush.android.EXTRA", "{\"type\":\"" + type + "\",\"link\":\"" + link + "\"}");
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // Idling runs the receiver, so the screens it starts are queued before the caller's
        // next().
        AppHost.idle();
    }

    private static Intent next() {
        // Removes and returns the oldest started intent, or null once the queue is empty. The
        // tests use that null as "nothing was started".
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The field of the last request the stand-in received at the endpoint. */
    private static String last(String endpoint, String field) {
        List<BackendStandIn.Request> received = AppHost.backend().received(endpoint);
        // null when the endpoint hasn't received a request yet. Otherwise the field comes from the
        // most recent request's form.
        return received.isEmpty() ? null : received.get(received.size() - 1).form.get(field);
    }

    private static View find(View view, String text) {
        // contentEquals compares characters, so a styled or spanned text still matches a plain
        // String.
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

    private static List<String> shown(Activity activity) {
        // All texts found under the activity's decor view, as collected by AppHost.texts.
        return AppHost.texts(activity.getWindow().getDecorView());
    }
}
