/*
 * Runs apartment browsing and appointment screens from the launcher, finding views by the text
 * they display rather than by id. find walks the view tree depth-first over visible views, shown
 * collects every visible non-empty text in the same order, and tap climbs from a match to the
 * nearest clickable ancestor. Popups are reached through Robolectric's latest popup window and
 * laid out at 1080 wide by up to 1920 high before they are searched. click resets ButterKnife's
 * debounce flag after each click, so the next click counts. Posted forms are read back from
 * AppHost.backend() by endpoint, and a result from a started screen is handed back with
 * returnResult; every helper but collect is a package-visible static.
 */
package com.lannovia.hippocommune_android.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lannovia.hippocommune_android.AppHost;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.ui.imp.AppointmentDetailsActivity;
import com.lannovia.hippocommune_android.ui.imp.IndustryListActivity;
import com.lannovia.hippocommune_android.ui.imp.LoginActivity;
import com.lannovia.hippocommune_android.ui.imp.MainActivity;
import com.lannovia.hippocommune_android.ui.imp.MakeAppointmentActivity;
import com.lannovia.hippocommune_android.ui.imp.MapActivity;
import com.lannovia.hippocommune_android.ui.imp.ModelDetailsActivity;
import com.lannovia.hippocommune_android.ui.imp.ProjectDetailsActivity;
import com.lannovia.hippocommune_android.ui.imp.ProjectListActivity;
import com.lannovia.hippocommune_android.ui.imp.ReserveActivity;
import com.lannovia.hippocommune_android.ui.imp.live.LivesActivity;
import com.lannovia.hippocommune_android.ui.imp.map.MapActivityV2;
import com.lannovia.hippocommune_android.ui.imp.mine.MyAppointmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Apartments and appointments, run from the launcher against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ApartmentsTest {

    @Test
    public void browseTheApartmentListAllAndLongTerm() {
        MainActivity main = AppHost.startToMain();
        tapWhenShown(main, "租房");
        LivesActivity lives = AppHost.follow(main, LivesActivity.class);
        AppHost.waitFor(() -> find(root(lives), "2800-4200元/月") != null);
        // The apartment list renders its price and area with a leading space, so the expected
        // texts keep it.
        assertTrue(shown(root(lives)).containsAll(Arrays.asList("全部", "长租", "东湖公寓", "一室一厅", "两室一厅", " 4200 | 58m²")));
        // Each tab asks for its own type (全部 "0", 长租 "1") and no keywords.
        AppHost.settle();
        // Each request becomes "type|keywords"; since concatenating a null gives "null", "0|"
        // passes only when type is 0 and keywords is sent as an empty string.
        List<String> asked = new ArrayList<>();
        for (BackendStandIn.Request sent : AppHost.backend().received("xmapi.php?s=/Home/get_projects_list.html")) {
            asked.add(sent.form.get("type") + "|" + sent.form.get("keywords"));
        }
        assertTrue(asked.toString(), asked.containsAll(Arrays.asList("0|", "1|")));

        // The house type row carries modelID "11", and the project name row carries projectID "1".
        tap(root(lives), " 2800 | 35m²");
        assertEquals("11", AppHost.follow(lives, ModelDetailsActivity.class).getIntent().getStringExtra("modelID"));
        tap(root(lives), "东湖公寓");
        assertEquals("1", AppHost.follow(lives, ProjectDetailsActivity.class).getIntent().getStringExtra("projectID"));
    }

    @Test
    public void projectListAndDetailsWithIntroductionAndHouseTypes() {
        MainActivity main = AppHost.startToMain();
        tapWhenShown(main, "查看更多");
        ProjectListActivity list = AppHost.follow(main, ProjectListActivity.class);
        // Waits for the list rows before the project name is tapped.
        waitShown(root(list), "东湖公寓", "2800", "35㎡");

        tap(root(list), "东湖公寓");
        ProjectDetailsActivity project = AppHost.follow(list, ProjectDetailsActivity.class);
        waitShown(root(project), "东湖公寓", "东湖路 1 号", "公寓介绍", "户型", "地铁口旁的青年公寓，配有健身房和公共厨房。",
                "交通", "地铁 2 号线东湖站 200 米", "配套", "A 户型 | 一室一厅 | 35㎡", "¥2800/月", "B 户型 | 两室一厅 | 58㎡");

        // The map entry is a plain view, so it is clicked directly and the started intent is read
        // without following it.
        click(project.findViewById(R.id.relative_map_location_fragment_project_introduce));
        Intent map = shadowOf(project).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        // The coordinates must match to within 1e-9, which holds only if they arrive as double
        // extras with exactly these values.
        assertEquals(30.5552, map.getDoubleExtra("latitude", 0), 1e-9);
        assertEquals(114.362, map.getDoubleExtra("longitude", 0), 1e-9);

        // The second house type opens with modelID "12".
        tap(root(project), "B 户型 | 两室一厅 | 58㎡");
        assertEquals("12", AppHost.follow(project, ModelDetailsActivity.class).getIntent().getStringExtra("modelID"));
        // Making an appointment asks a guest to log in first.
        tap(root(project), "预约看房");
        AppHost.follow(project, LoginActivity.class);
    }

    @Test
    public void houseTypeDetailsFavouriteShareAndNearbyPlaces() {
        MainActivity main = AppHost.startToMain();
        // A login comes first because the favourite toggle sends the user's data.
        AppHost.login(main, "13800000000", "secret1");
        ModelDetailsActivity model = openHouseType(main);
        waitShown(root(model), "东湖公寓 A 户型", "2800-3000元/月", "2800", "35㎡",
                "一室一厅", "近地铁", "独立卫浴", "空调", "洗衣机", "地铁", "2 号线东湖站 200 米", "公交",
                "交通", "商超", "教育", "餐饮", "金融", "医疗", "交通：周边1000米", "立即签约");

        // The first tap adds the favourite and the second removes it; values().containsAll checks
        // that "5" and "11" were sent without naming the keys they were sent under.
        tap(root(model), "收藏");
        AppHost.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(last("xmapi.php?s=/User/add_favorite.html").values().containsAll(Arrays.asList("5", "11")));
        tap(root(model), "收藏");
        AppHost.waitFor(() -> "取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(last("xmapi.php?s=/User/remove_favorite.html").values().containsAll(Arrays.asList("5", "11")));

        // The top menu opens a share popup, and choosing an entry must close it.
        click(model.findViewById(R.id.frame_menu_view_top_layout));
        View share = popup();
        tap(share, "微信");
        assertTrue(!latestPopup().isShowing());

        tap(root(model), "查看");
        MapActivityV2 nearby = AppHost.follow(model, MapActivityV2.class);
        // The nearby-places screen gets its radius in the "radios" extra, 1000, which matches the
        // "周边1000米" label shown on both screens.
        assertEquals(1000, nearby.getIntent().getIntExtra("radios", 0));
        assertTrue(shown(root(nearby)).containsAll(Arrays.asList("周边配套", "交通", "医疗", "交通：周边1000米")));
    }

    @Test
    public void callTheHouseManagerFromTheHouseType() {
        MainActivity main = AppHost.startToMain();
        ModelDetailsActivity model = openHouseType(main);
        tap(root(model), "联系管家");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The call dialog must be showing and display the manager's number before its call button
        // is pressed.
        assertTrue(dialog.isShowing() && shown(dialog.getWindow().getDecorView()).contains("4000000001"));
        click(dialog.findViewById(R.id.text_call_dialog_call_manager));
        // Granting the permission is what lets the ACTION_CALL intent start; the action and URI
        // are joined into one string so a failure shows both.
        AppHost.answerPermissions(model, true);
        Intent call = shadowOf(model).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL + " tel:4000000001", call.getAction() + " " + call.getDataString());
    }

    @Test
    public void seeTheLocationOnTheMapAndOpenANavigationApp() {
        MainActivity main = AppHost.startToMain();
        ModelDetailsActivity model = openHouseType(main);
        click(model.findViewById(R.id.linear_map_activity_model_details));
        MapActivity map = AppHost.follow(model, MapActivity.class);

        // No map app on the phone: the user is told so.
        click(map.findViewById(R.id.image_temp));
        assertEquals("未安装地图应用", ShadowToast.getTextOfLatestToast());
        // No navigation app is registered yet, so either nothing starts or whatever starts is not
        // a VIEW intent.
        Intent none = shadowOf(map).peekNextStartedActivity();
        assertTrue(none == null || !Intent.ACTION_VIEW.equals(none.getAction()));

        // With an app that opens geo: addresses, the destination goes to it.
        ComponentName navigator = new ComponentName("com.example.navigator", "com.example.navigator.Main");
        // An implicit startActivity is resolved as if it had CATEGORY_DEFAULT, so the filter must
        // declare that category as well as the geo scheme.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("geo");
        // The activity is added to the package manager first, then given the filter, so it can
        // resolve the geo intent.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(navigator);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(navigator, filter);
        click(map.findViewById(R.id.image_temp));
        Intent opened = shadowOf(map).getNextStartedActivity();
        assertEquals("geo", opened.getData().getScheme());
    }

    @Test
    public void makeAnAppointmentToViewTheHouse() {
        MainActivity main = AppHost.startToMain();
        AppHost.login(main, "13800000000", "secret1");
        ModelDetailsActivity model = openHouseType(main);
        tap(root(model), "预约看房");
        MakeAppointmentActivity form = AppHost.follow(model, MakeAppointmentActivity.class);
        // The form is prefilled with the logged-in user's name and phone, and the check waits for
        // that.
        AppHost.waitFor(() -> find(root(form), "张三") != null);
        assertTrue(shown(root(form)).containsAll(Arrays.asList("张三", "13800000000")));

        // The form is checked field by field before anything is sent.
        EditText name = form.findViewById(R.id.card_name).findViewById(R.id.edit_content_view_simple_edit_card);
        name.setText("");
        tap(root(form), "提交");
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        // Each submit shows a toast for the first field still missing, in order: name, industry,
        // appointment time, then move-in time.
        name.setText("张三丰");
        tap(root(form), "提交");
        assertEquals("请选择所属行业", ShadowToast.getTextOfLatestToast());

        click(form.findViewById(R.id.card_industry).findViewById(R.id.frame_content_view_simple_text_card));
        IndustryListActivity industries = AppHost.follow(form, IndustryListActivity.class);
        AppHost.waitFor(() -> find(root(industries), "金融") != null);
        tap(root(industries), "金融");
        // The industry list finishes with a result; returnResult passes it to the form so the
        // industry shows on the card.
        returnResult(form, industries);
        tap(root(form), "提交");
        assertEquals("请选择预约时间", ShadowToast.getTextOfLatestToast());

        click(form.findViewById(R.id.card_appointment_time).findViewById(R.id.frame_content_view_simple_text_card));
        // popup() is called again for every step because the picker's content changes as the date
        // and then the time slot are chosen.
        tap(popup(), "2026-12-21");
        tap(popup(), "14:00-18:00");
        click(popup().findViewById(R.id.image_confirm_view_appointment_time_picker));
        tap(root(form), "提交");
        assertEquals("请选择入住时间", ShadowToast.getTextOfLatestToast());

        click(form.findViewById(R.id.card_live_time).findViewById(R.id.frame_content_view_simple_text_card));
        tap(popup(), "2027-01-15");
        click(popup().findViewById(R.id.image_confirm_pop_room_list));
        ((EditText) form.findViewById(R.id.edit_leave_message)).setText("周末看房");
        // The appointment card shows date and slot joined by a space, and this is the same string
        // sent as reserve_date.
        assertTrue(shown(root(form)).containsAll(Arrays.asList("金融", "2026-12-21 14:00-18:00", "2027-01-15")));
        tap(root(form), "提交");

        // The success dialog shows only after the reservation request has been answered, so the
        // recorded form is read after the wait.
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Map<String, String> sent = last("xmapi.php?s=Houses/reserve_insert.html");
        assertEquals("2026-12-21 14:00-18:00", sent.get("reserve_date"));
        assertEquals("2027-01-15", sent.get("in_date"));
        assertEquals("张三丰", sent.get("uname"));
        assertEquals("1", sent.get("sex"));
        assertEquals("2", sent.get("industy"));
        assertEquals("11", sent.get("house_id"));
        assertEquals("1", sent.get("projects_id"));
        assertEquals("周末看房", sent.get("message"));
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(shown(done.getWindow().getDecorView()).contains("预约成功"));
        // Taps the confirm button by reading its own label, so the test does not depend on that
        // wording; the form then finishes.
        tap(done.getWindow().getDecorView(), ((TextView) done.findViewById(R.id.text_confirm_dialog_confirm)).getText().toString());
        assertTrue(form.isFinishing());
    }

    @Test
    public void aProjectWithSeveralHouseTypesAsksWhichOneToView() {
        MainActivity main = AppHost.startToMain();
        AppHost.login(main, "13800000000", "secret1");
        tapWhenShown(main, "东湖公寓");
        ProjectDetailsActivity project = AppHost.follow(main, ProjectDetailsActivity.class);
        waitShown(root(project), "B 户型 | 两室一厅 | 58㎡", "预约看房");
        tap(root(project), "预约看房");
        // With two house types, 预约看房 opens a list dialog of type names instead of going straight
        // to the form.
        ListView chooser = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(Arrays.asList("A 户型", "B 户型"), Arrays.asList(chooser.getAdapter().getItem(0), chooser.getAdapter().getItem(1)));
        // Picking position 1, "B 户型", opens the form for modelID "12".
        chooser.performItemClick(null, 1, 1);
        assertEquals("12", AppHost.follow(project, MakeAppointmentActivity.class).getIntent().getStringExtra("modelID"));
    }

    @Test
    public void myAppointmentsAndTheirDetailsOnToReserving() {
        MainActivity main = AppHost.startToMain();
        AppHost.login(main, "13800000000", "secret1");
        tapWhenShown(main, "我的预约");
        MyAppointmentActivity mine = AppHost.follow(main, MyAppointmentActivity.class);
        AppHost.waitFor(() -> find(root(mine), "东湖公寓 A 户型") != null);
        assertTrue(shown(root(mine)).containsAll(Arrays.asList("预约时间：2026-12-20 09:00-12:00", "已预约", "一室一厅-35㎡")));

        // The count is taken before opening the details, so the wait needs a new get_model_message
        // request rather than one made earlier.
        final int asked = AppHost.backend().received("xmapi.php?s=/Houses/get_model_message.html").size();
        tap(root(mine), "东湖公寓 A 户型");
        AppointmentDetailsActivity details = AppHost.follow(mine, AppointmentDetailsActivity.class);
        AppHost.waitFor(() -> find(root(details), "李管家") != null
                && AppHost.backend().received("xmapi.php?s=/Houses/get_model_message.html").size() > asked);
        waitShown(root(details), "2026-12-20 09:00-12:00", "2027-01-01", "张三",
                "13800000000", "互联网", "周末看房", "李管家", "13800000001", "东湖公寓 A 户型", "一室一厅", "35㎡", "2800");

        // Room 1202 is let: it can't be picked, and confirming without a room goes nowhere.
        AppHost.waitFor(() -> {
            // Taps 预订 each round; if the room list has not loaded yet, the popup is dismissed and
            // the wait tries again.
            tap(root(details), "预订");
            boolean rooms = find(popup(), "1202") != null;
            if (!rooms) {
                latestPopup().dismiss();
            }
            return rooms;
        });
        // Room 1202 is let, so confirming with it selected must not start ReserveActivity.
        tap(popup(), "1202");
        click(popup().findViewById(R.id.image_confirm_pop_room_list));
        assertNotStarted(details, ReserveActivity.class);
        tap(root(details), "预订");
        // Room 1201 maps to roomID "101" in the started intent.
        tap(popup(), "1201");
        click(popup().findViewById(R.id.image_confirm_pop_room_list));
        assertEquals("101", AppHost.follow(details, ReserveActivity.class).getIntent().getStringExtra("roomID"));

        // The list's own reserve button leads to the same room picker.
        tap(root(mine), "预订");
        // The list's reserve button opens its popup after the tap, so the wait is for a showing
        // popup before a room is picked.
        AppHost.waitFor(() -> latestPopup() != null && latestPopup().isShowing());
        tap(popup(), "1201");
        click(popup().findViewById(R.id.image_confirm_pop_room_list));
        assertEquals("101", AppHost.follow(mine, ReserveActivity.class).getIntent().getStringExtra("roomID"));
    }

    /** From the home tab's rent entry to the details of the first house type of the first project. */
    static ModelDetailsActivity openHouseType(MainActivity main) {
        // Waits for each screen's text before tapping it, because lists and details fill in after
        // the requests return.
        tapWhenShown(main, "租房");
        LivesActivity lives = AppHost.follow(main, LivesActivity.class);
        AppHost.waitFor(() -> find(root(lives), " 2800 | 35m²") != null);
        tap(root(lives), " 2800 | 35m²");
        ModelDetailsActivity model = AppHost.follow(lives, ModelDetailsActivity.class);
        AppHost.waitFor(() -> find(root(model), "东湖公寓 A 户型") != null);
        return model;
    }

    /** Hands the finished screen's result back to the screen that started it for one. */
    static void returnResult(Activity caller, Activity finished) {
        // The picker must already be finishing; its own intent tells Robolectric which
        // startActivityForResult request the result answers.
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        // Idling lets the caller run onActivityResult before the next check.
        AppHost.idle();
    }

    static Map<String, String> last(String endpoint) {
        List<BackendStandIn.Request> requests = AppHost.backend().received(endpoint);
        // Returns null when nothing was recorded, so callers can test for it before reading
        // fields.
        return requests.isEmpty() ? null : requests.get(requests.size() - 1).form;
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    static PopupWindow latestPopup() {
        // Null when no popup has been created, which is why the wait in the reserve test checks
        // for null first.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The content of the popup on screen, laid out as the window would. */
    static View popup() {
        PopupWindow window = latestPopup();
        // The popup must exist and be showing, or the assertion fails here rather than in a later
        // search.
        assertTrue(window != null && window.isShowing());
        View content = window.getContentView();
        // Exactly 1080 wide and at most 1920 high; measure and layout let list views in the popup
        // create their rows before find walks them.
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        return content;
    }

    /** The texts under the view, top to bottom, scrolled into sight or not. */
    static List<String> shown(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so hidden texts
        // never count as shown.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Texts are taken in pre-order, a parent's text before its children's, and empty texts are
        // dropped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    static View find(View view, String text) {
        // Returns the first visible TextView in pre-order whose whole text equals the argument; a
        // partial match does not count.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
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

    static void tapWhenShown(Activity activity, String text) {
        // Waits until the text appears before tapping it, for screens that fill in after a
        // request.
        AppHost.waitFor(() -> find(root(activity), text) != null);
        tap(root(activity), text);
    }

    /** Taps the text as a finger does: the nearest view that takes clicks receives it. */
    static void tap(View root, String text) {
        View view = find(root, text);
        // A missing text fails with the list of texts that were on screen, for the error message.
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in " + shown(root));
        }
        // Climbs from the TextView to the first clickable ancestor, which may be the TextView
        // itself.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /**
     * Clicks the view. ButterKnife takes the next click only once a post of this one has run, and a
     * popup's views post to a window that never runs them here, so that wait is ended at once.
     */
    static void click(View view) {
        view.performClick();
        try {
            // Sets the static debounce flag back to true, so the next click is accepted at once
            // instead of waiting for a post that the popup window never runs.
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Idling afterwards runs whatever the click posted to the main thread.
        AppHost.idle();
    }

    /** Waits until the texts are all shown under the view. */
    static void waitShown(View root, String... texts) {
        try {
            // On timeout, the failure is rethrown naming both the expected texts and the ones
            // actually shown.
            AppHost.waitFor(() -> shown(root).containsAll(Arrays.asList(texts)));
        } catch (AssertionError e) {
            throw new AssertionError("expected " + Arrays.asList(texts) + " in " + shown(root));
        }
    }

    /** The screen last started, if any, is not of the class. */
    static void assertNotStarted(Activity from, Class<?> type) {
        // Passes when nothing was started, when the intent has no component, or when it names
        // another class.
        Intent next = shadowOf(from).peekNextStartedActivity();
        assertTrue(next == null || next.getComponent() == null || !type.getName().equals(next.getComponent().getClassName()));
    }
}
