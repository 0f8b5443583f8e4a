/*
 * Drives the door-lock screens from the home tab under Robolectric, with requests answered by the
 * backend reached through AppHost. Each test starts the main screen, logs in or not, opens the
 * door screen and then taps through room lists, password screens and dialogs. Requests are checked
 * by counting what the backend has recorded for an endpoint before and after a step (sent) and by
 * reading the form of the latest one (last). The unlock, set and change flows end by confirming a
 * success dialog and expecting the door screen to be started again with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.lannovia.hippocommune_android.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lannovia.hippocommune_android.AppHost;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.ui.imp.MainActivity;
import com.lannovia.hippocommune_android.ui.imp.WebActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionOpenDoorActivity;
import com.lannovia.hippocommune_android.ui.imp.lock.ChangePwdOneActivity;
import com.lannovia.hippocommune_android.ui.imp.lock.ChangePwdThreeActivity;
import com.lannovia.hippocommune_android.ui.imp.lock.ChangePwdTwoActivity;
import com.lannovia.hippocommune_android.ui.imp.lock.SetPwdActivity;
import com.lannovia.hippocommune_android.ui.imp.lock.UnLockActivity;
import com.lannovia.hippocommune_android.ui.imp.lock.UnLockRecordActivity;
import com.lannovia.hippocommune_android.ui.imp.lock.UnlockRoomListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Smart door lock: unlock (remotely, or with the password first), set and change the lock password,
 * the unlock records and the instructions page, from the home tab's 开锁 entry.
 */
@RunWith(RobolectricTestRunner.class)
public class DoorLockTest {
    /**
     * Each path is the key under which AppHost.backend().received lists requests, so sent and last
     * find nothing unless it matches the path the screens call exactly.
     */
    private static final String LIST = "apiv4.php?s=/DoorLock/door_lock_list.html";
    private static final String REMOTE = "apiv4.php?s=/DoorLock/remote_unlock.html";
    private static final String PASSWORD = "apiv4.php?s=/DoorLock/password_unlock.html";
    private static final String SET = "apiv4.php?s=/DoorLock/set_password.html";
    private static final String CHANGE = "apiv4.php?s=/DoorLock/change_password.html";
    private static final String RECORD = "apiv4.php?s=/DoorLock/unlock_record.html";

    /**
     * Expects two rooms in the list: the first (room 101) unlocks with one remote request, and the
     * second (room 102) has its password checked before its remote unlock is sent.
     */
    @Test
    public void unlocksOneRoomRemotelyAndTheOtherWithItsPassword() {
        FunctionOpenDoorActivity door = openDoorScreen(true);
        // The room list opens only once the door screen has its rooms, so the tap is repeated
        // until a screen starts.
        UnlockRoomListActivity rooms = tapUntilStarted(door, R.id.tv_unlock, UnlockRoomListActivity.class);
        AppHost.waitFor(() -> AppHost.texts(root(rooms)).contains("A栋 1203"));
        assertTrue(AppHost.texts(root(rooms)).containsAll(Arrays.asList("解锁", "东湖公寓", "西山公寓")));

        // The first room has no password: its button opens the door at once.
        int remote = sent(REMOTE);
        buttons(rooms).get(0).performClick();
        AppHost.waitFor(() -> sent(REMOTE) > remote && dialogShows("开锁成功"));
        assertEquals("101", last(REMOTE).get("room_id"));

        // The second asks for its six digits first; five digits send nothing.
        buttons(rooms).get(1).performClick();
        UnLockActivity unlock = AppHost.follow(rooms, UnLockActivity.class);
        // checked is the password-request count before typing; the assert that it grew by exactly
        // one shows the five-digit attempt sent nothing.
        int checked = sent(PASSWORD);
        type(unlock, "13579");
        menu(unlock);
        type(unlock, "135790");
        menu(unlock);
        // The wait ends only after a second remote unlock, which follows the password check for
        // the same room.
        AppHost.waitFor(() -> sent(REMOTE) > remote + 1 && dialogShows("开锁成功"));
        assertEquals(checked + 1, sent(PASSWORD));
        assertEquals("135790", last(PASSWORD).get("password"));
        assertEquals("102", last(PASSWORD).get("room_id"));
        assertEquals("102", last(REMOTE).get("room_id"));
        // The return to the door screen is checked only after text_iknow on the success dialog is
        // tapped.
        confirmDialog();
        assertBackToDoorScreen(unlock);
    }

    /**
     * Setting a password makes two SET requests: type 1 with the SMS code, then type 2 with room
     * 101's new password and its repeat; set + 2 at the end shows no other SET request went out.
     */
    @Test
    public void setsALockPasswordWithAnSmsCode() {
        FunctionOpenDoorActivity door = openDoorScreen(true);
        UnlockRoomListActivity rooms = tapUntilStarted(door, R.id.tv_modify, UnlockRoomListActivity.class);
        AppHost.waitFor(() -> AppHost.texts(root(rooms)).contains("设置密码"));
        assertTrue(AppHost.texts(root(rooms)).containsAll(Arrays.asList("选择房间", "修改密码")));
        buttons(rooms).get(0).performClick();
        SetPwdActivity sms = AppHost.follow(rooms, SetPwdActivity.class);
        assertTrue(AppHost.texts(root(sms)).contains("138****0000"));

        // The code request is not among the constants; it must carry the logged-in mobile and type
        // 6.
        int codes = sent("xmapi.php?s=/User/get_verify_code.html");
        sms.findViewById(R.id.tv_getCode).performClick();
        AppHost.waitFor(() -> sent("xmapi.php?s=/User/get_verify_code.html") > codes);
        Map<String, String> code = last("xmapi.php?s=/User/get_verify_code.html");
        assertEquals("13800000000", code.get("mobile"));
        assertEquals("6", code.get("type"));

        int set = sent(SET);
        // An empty code is refused with a toast; the set + 2 check at the end shows it sent no
        // request.
        menu(sms);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) sms.findViewById(R.id.edit_code)).setText("246810");
        menu(sms);
        // starts only peeks at the queued intent, so follow below can still use it.
        AppHost.waitFor(() -> starts(sms, ChangePwdTwoActivity.class));
        assertEquals("1", last(SET).get("type"));
        assertEquals("246810", last(SET).get("code"));

        ChangePwdTwoActivity two = AppHost.follow(sms, ChangePwdTwoActivity.class);
        assertTrue(AppHost.texts(root(two)).containsAll(Arrays.asList("设置密码", "请设置6位密码")));
        type(two, "112233");
        menu(two);
        // The new-password screen sends no SET request of its own: the final count leaves room
        // only for the code and the confirmed password.
        ChangePwdThreeActivity three = AppHost.follow(two, ChangePwdThreeActivity.class);
        type(three, "112233");
        menu(three);
        AppHost.waitFor(() -> dialogShows("密码设置成功"));
        assertEquals(set + 2, sent(SET));
        Map<String, String> password = last(SET);
        assertEquals("2", password.get("type"));
        assertEquals("101", password.get("room_id"));
        assertEquals("112233", password.get("password"));
        assertEquals("112233", password.get("repassword"));
        confirmDialog();
        assertBackToDoorScreen(three);
    }

    /**
     * Mirrors setting with CHANGE: type 1 sends room 102's old password, type 2 the new one with
     * its repeat.
     */
    @Test
    public void changesALockPasswordAndGoesBackToTheDoorScreen() {
        FunctionOpenDoorActivity door = openDoorScreen(true);
        UnlockRoomListActivity rooms = tapUntilStarted(door, R.id.tv_modify, UnlockRoomListActivity.class);
        AppHost.waitFor(() -> AppHost.texts(root(rooms)).contains("修改密码"));
        buttons(rooms).get(1).performClick();
        ChangePwdOneActivity one = AppHost.follow(rooms, ChangePwdOneActivity.class);
        assertTrue(AppHost.texts(root(one)).contains("请输入旧的6位密码"));
        type(one, "135790");
        menu(one);
        AppHost.waitFor(() -> starts(one, ChangePwdTwoActivity.class));
        // No baseline count is needed here; the latest CHANGE request is the one that moved the
        // screen on.
        Map<String, String> old = last(CHANGE);
        assertEquals("1", old.get("type"));
        assertEquals("102", old.get("room_id"));
        assertEquals("135790", old.get("old_password"));

        ChangePwdTwoActivity two = AppHost.follow(one, ChangePwdTwoActivity.class);
        assertTrue(AppHost.texts(root(two)).contains("请设置新的6位密码"));
        type(two, "246802");
        menu(two);
        ChangePwdThreeActivity three = AppHost.follow(two, ChangePwdThreeActivity.class);
        // A confirmation that differs is refused on the spot.
        int changes = sent(CHANGE);
        type(three, "246820");
        menu(three);
        assertEquals("两次输入不一致", ShadowToast.getTextOfLatestToast());
        // Equal counts show the mismatch was caught before any request.
        assertEquals(changes, sent(CHANGE));
        type(three, "246802");
        menu(three);
        AppHost.waitFor(() -> dialogShows("密码修改成功"));
        Map<String, String> fresh = last(CHANGE);
        assertEquals("2", fresh.get("type"));
        assertEquals("246802", fresh.get("password"));
        assertEquals("246802", fresh.get("repassword"));
        confirmDialog();
        assertBackToDoorScreen(three);
    }

    /**
     * Records are requested from page 1; the wait keys on a record time so the list has been
     * filled from the response before the other texts are checked.
     */
    @Test
    public void showsTheUnlockRecords() {
        FunctionOpenDoorActivity door = openDoorScreen(true);
        // The records screen is reached through the door screen's top menu view, the same id that
        // submits on the password screens.
        UnLockRecordActivity records = tapUntilStarted(door, R.id.frame_menu_view_top_layout, UnLockRecordActivity.class);
        AppHost.waitFor(() -> AppHost.texts(root(records)).contains("2026-12-17 08:15"));
        assertTrue(AppHost.texts(root(records)).containsAll(Arrays.asList("开锁记录", "A栋 1203", "2026-12-16 19:42")));
        assertEquals("1", last(RECORD).get("page"));
    }

    /**
     * The instructions open in a WebActivity whose url extra ends with the instruction endpoint.
     */
    @Test
    public void opensTheLockInstructions() {
        FunctionOpenDoorActivity door = openDoorScreen(true);
        door.findViewById(R.id.tv_explain).performClick();
        WebActivity web = AppHost.follow(door, WebActivity.class);
        assertTrue(web.getIntent().getStringExtra("url").endsWith("apiv4.php?s=/DoorLock/gate_lock_instruction.html"));
        assertTrue(AppHost.texts(root(web)).contains("智能锁使用说明"));
    }

    /**
     * Without login the room request is refused with a toast; then the unlock and records entries
     * show the no-lease toast, and the final check shows none of the three taps queued a screen,
     * since openDoorScreen emptied the queue.
     */
    @Test
    public void withoutLoginTheServerRefusesTheRoomsAndNothingOpens() {
        FunctionOpenDoorActivity door = openDoorScreen(false);
        AppHost.waitFor(() -> "未登录".equals(ShadowToast.getTextOfLatestToast()));
        door.findViewById(R.id.tv_unlock).performClick();
        assertEquals("您还没有租约", ShadowToast.getTextOfLatestToast());
        AppHost.idle();
        door.findViewById(R.id.tv_modify).performClick();
        AppHost.idle();
        door.findViewById(R.id.frame_menu_view_top_layout).performClick();
        assertEquals("您还没有租约", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(door).getNextStartedActivity());
    }

    // --- helpers ---

    private static FunctionOpenDoorActivity openDoorScreen(boolean login) {
        // Starts at the main screen, logs in when asked and waits for the 开锁 entry; the tap goes
        // to its nearest clickable ancestor, since the label itself may have no listener.
        MainActivity main = AppHost.startToMain();
        if (login) {
            AppHost.login(main, "13800000000", "abc123");
        }
        AppHost.waitFor(() -> find(root(main), "开锁") != null);
        clickable(find(root(main), "开锁")).performClick();
        FunctionOpenDoorActivity door = AppHost.follow(main, FunctionOpenDoorActivity.class);
        // Forgets the launches so far (the guide's permission request among them).
        while (shadowOf(door).getNextStartedActivity() != null) {
            // idle lets any work queued by those launches run before the queue is read again.
            AppHost.idle();
        }
        return door;
    }

    /** Taps the view until the screen, once its room list has come, starts the next one. */
    private static <T extends Activity> T tapUntilStarted(Activity from, int id, Class<T> type) {
        // Each poll taps again and runs the main looper; a tap before the rooms arrive starts
        // nothing, so the loop ends with the first tap that starts type.
        AppHost.waitFor(() -> {
            from.findViewById(id).performClick();
            AppHost.idle();
            return starts(from, type);
        });
        return AppHost.follow(from, type);
    }

    private static boolean starts(Activity from, Class<?> type) {
        // peekNextStartedActivity leaves the intent queued, and only the component's class name is
        // compared.
        Intent next = shadowOf(from).peekNextStartedActivity();
        return next != null && type.getName().equals(next.getComponent().getClassName());
    }

    /**
     * Every password screen here uses the same edit_pwd field, so one helper fills them all;
     * setText replaces what was typed before.
     */
    private static void type(Activity activity, String digits) {
        ((EditText) activity.findViewById(R.id.edit_pwd)).setText(digits);
    }

    /**
     * frame_menu_view_top_layout is the top-bar view that submits the password and code screens;
     * idle runs the work the tap posts.
     */
    private static void menu(Activity activity) {
        activity.findViewById(R.id.frame_menu_view_top_layout).performClick();
        AppHost.idle();
    }

    /**
     * Gathers every tv_btn inside the room list in depth-first order, so index 0 is the first
     * room's button as laid out; only rows that exist as views are found, so the list must have
     * loaded.
     */
    private static List<View> buttons(Activity rooms) {
        List<View> out = new ArrayList<>();
        ViewGroup list = rooms.findViewById(R.id.recycler_activity_list);
        collect(list, R.id.tv_btn, out);
        return out;
    }

    /**
     * Walks the whole subtree, keeping every match, including ones nested under a matching group.
     */
    private static void collect(View view, int id, List<View> out) {
        if (view.getId() == id) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, out);
            }
        }
    }

    /**
     * Only the latest dialog is checked, and only while it is showing, so a dismissed success
     * dialog from an earlier step does not count.
     */
    private static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && AppHost.texts(dialog.getWindow().getDecorView()).contains(text);
    }

    private static void confirmDialog() {
        // Assumes the latest dialog exists and has text_iknow; otherwise the lookup fails with an
        // exception.
        ShadowDialog.getLatestDialog().findViewById(R.id.text_iknow).performClick();
        AppHost.idle();
    }

    private static void assertBackToDoorScreen(Activity from) {
        // getNextStartedActivity removes the intent from the queue, so it must be the first start
        // since the last read.
        Intent back = shadowOf(from).getNextStartedActivity();
        assertEquals(FunctionOpenDoorActivity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * Depth-first search for the first TextView whose text equals the string exactly, or null when
     * none does; contentEquals compares with the CharSequence as it is.
     */
    private static TextView find(View view, String text) {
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

    private static View clickable(View view) {
        // Climbs to the nearest ancestor with a click listener; the view must have one, as the
        // loop stops only there.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static int sent(String endpoint) {
        // Tests use the difference between two counts rather than the number itself.
        return AppHost.backend().received(endpoint).size();
    }

    private static Map<String, String> last(String endpoint) {
        // Returns the form fields of the most recent request; with none recorded, get(-1) throws,
        // so it is read only after a request is known to have gone out.
        List<BackendStandIn.Request> requests = AppHost.backend().received(endpoint);
        return requests.get(requests.size() - 1).form;
    }
}
