/*
 * Drives the app's mine tab under Robolectric, from the launcher through login, and checks both
 * what each screen shows and the form fields the backend recorded. Most tests begin with
 * mineLoaded, which logs in, selects the third main tab and pulls the profile list down until the
 * nickname appears. The static helpers at the bottom then click, type, wait and pass results
 * between activities. Robolectric does not route activity results on its own, so answer hands them
 * over by hand. Waiting goes through AppHost.waitFor and idle. Request checks go through last and
 * count, which read the backend's received list by endpoint path.
 */
package com.lannovia.hippocommune_android.jobs;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lannovia.hippocommune_android.AppHost;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.IndefyActivity;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.model.db.UserInfoModel;
import com.lannovia.hippocommune_android.ui.imp.ActivityDetailsActivity;
import com.lannovia.hippocommune_android.ui.imp.BindBankCardActivity;
import com.lannovia.hippocommune_android.ui.imp.CertificationActivity;
import com.lannovia.hippocommune_android.ui.imp.CouponsActivity;
import com.lannovia.hippocommune_android.ui.imp.CurrencyActivity;
import com.lannovia.hippocommune_android.ui.imp.IndustryListActivity;
import com.lannovia.hippocommune_android.ui.imp.LoginActivity;
import com.lannovia.hippocommune_android.ui.imp.MainActivity;
import com.lannovia.hippocommune_android.ui.imp.MessageSettingsActivity;
import com.lannovia.hippocommune_android.ui.imp.MyBankCardActivity;
import com.lannovia.hippocommune_android.ui.imp.SettingsActivity;
import com.lannovia.hippocommune_android.ui.imp.TopUpActivity;
import com.lannovia.hippocommune_android.ui.imp.TopicCommentsActivity;
import com.lannovia.hippocommune_android.ui.imp.WebActivity;
import com.lannovia.hippocommune_android.ui.imp.WithdrawalActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionLeaveMessageActivity;
import com.lannovia.hippocommune_android.ui.imp.mine.ChoiceStoreActivity;
import com.lannovia.hippocommune_android.ui.imp.mine.FeedBacDetailsActivity;
import com.lannovia.hippocommune_android.ui.imp.mine.FeedBacklistActivity;
import com.lannovia.hippocommune_android.ui.imp.mine.MyFavoriteActivity;
import com.lannovia.hippocommune_android.view.SimpleEditCard;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.lannovia.hippocommune_android.AppHost.follow;
import static com.lannovia.hippocommune_android.AppHost.idle;
import static com.lannovia.hippocommune_android.AppHost.texts;
import static com.lannovia.hippocommune_android.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mine tab: profile, settings, bank card, coins, coupons, favourites and feedback,
 * run from the launcher against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    @Test
    public void profileAndAvatarUpload() throws Exception {
        MainActivity main = mineLoaded();
        click(main, R.id.image_head_fragment_mine);
        // Grants the permission that clicking the head picture asked for, so the list dialog read
        // on the next line is on screen.
        AppHost.answerPermissions(main, true);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // Runs the item click's queued work so the pick intent is already started when it is read.
        idle();
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Returns a real small JPEG as the picked picture, so the upload has actual bytes to send.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pictureFile())));
        waitToast("修改成功");
        assertEquals("upload/20261220/photo.jpg", last("User/set_user_avatar").get("src"));
        // With an avatar set, the head picture no longer offers to pick one.
        Object asked = shadowOf(main).getLastRequestedPermission();
        click(main, R.id.image_head_fragment_mine);
        assertTrue(asked == shadowOf(main).getLastRequestedPermission());
    }

    @Test
    public void editNicknameFromSettings() {
        MainActivity main = mineLoaded();
        SettingsActivity settings = settings(main);
        click(settings, R.id.text_nickname_activity_settings);
        ((EditText) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.custom)).getChildAt(0)).setText("河马");
        // Presses the positive button of the latest AlertDialog, here the nickname dialog.
        confirm();
        waitFor(() -> "河马".equals(text(settings, R.id.text_nickname_activity_settings)));
        assertEquals("河马", last("User/set_user_name").get("nickname"));
        // Going back finishes settings with its result. answer then hands that result, with the
        // intent main started it by, to main, so the mine tab shows the new name.
        settings.onBackPressed();
        answer(main, shadowOf(main).getNextStartedActivityForResult().intent, settings);
        assertEquals("河马", text(main, R.id.text_name_fragment_mine));
    }

    @Test
    public void setMyIndustryFromSettings() {
        SettingsActivity settings = settings(mineLoaded());
        // The profile's stored industry is shown before anything is chosen.
        assertEquals("互联网", text(settings, R.id.text_industry_activity_settings));
        click(settings, R.id.text_industry_activity_settings);
        // peek leaves the intent queued so follow can still consume it. The same intent is kept
        // because answer needs it later to match the request.
        Intent started = shadowOf(settings).peekNextStartedActivity();
        IndustryListActivity industries = follow(settings, IndustryListActivity.class);
        waitForText(industries, "金融");
        // Row index 1 is the second laid-out row, the one whose name is waited for just above.
        click(row(industries, R.id.recycler_activity_industry_list, 1).findViewById(R.id.text_name_item_industry_list));
        // Choosing an entry finishes the list screen by itself, so this wait shows the choice was
        // taken.
        waitFor(industries::isFinishing);
        assertEquals("2", last("User/set_user_industry").get("industry"));
        answer(settings, started, industries);
        assertEquals("金融", text(settings, R.id.text_industry_activity_settings));
    }

    @Test
    public void messageSettingsAreKept() {
        SettingsActivity settings = settings(mineLoaded());
        click(settings, R.id.text_message_settings_activity_settings);
        SwitchButton accept = follow(settings, MessageSettingsActivity.class).findViewById(R.id.switch_accept);
        boolean was = accept.isChecked();
        // tap sends a down and an up touch at the switch's centre, not performClick. The new state
        // is then read back as the text "true" or "false" under switch_accept.
        tap(accept);
        assertEquals(String.valueOf(!was), AppCacheModel.getValue("switch_accept"));
    }

    @Test
    public void realNameCertificationAndIdCardUpload() {
        SettingsActivity settings = settings(mineLoaded());
        // A user who has neither certified nor uploaded an identity card yet.
        UserInfoModel user = UserInfoModel.getUserInfo();
        // Both flags are set to "0" and the profile is stored again, so the certification screen
        // starts in the not-yet-done state.
        user.setIs_bind_cert("0");
        user.setIsupidpic("0");
        UserInfoModel.updateUserInfo(user);
        click(settings, R.id.text_certification_activity_settings);
        CertificationActivity cert = follow(settings, CertificationActivity.class);
        // The top bar's menu opens the identity-card screen. Submitting there without pictures is
        // refused with the toast checked below.
        click(menu(cert, R.id.top_layout));
        click(follow(cert, IndefyActivity.class).findViewById(R.id.tv_bt));
        assertEquals("请完整上传证明", toast());

        // The same submit view is clicked three times. The toasts show the order of checks: name
        // first, then number validity, and success only after both number fields match.
        View bind = cert.findViewById(R.id.text_bind_card);
        click(bind);
        assertEquals("请输入真实姓名", toast());
        card(cert, R.id.card_real_name).setText("李四");
        choose(cert, R.id.card_certification_type);
        card(cert, R.id.card_certification_number).setText("110101199003071234");
        click(bind);
        assertEquals("请输入有效的身份证号码", toast());
        // The two numbers differ only in their last character; only this one passes the check.
        card(cert, R.id.card_certification_number).setText("110101199003071233");
        card(cert, R.id.card_certification_confirm_number).setText("110101199003071233");
        click(bind);
        waitFor(cert::isFinishing);
        assertEquals("认证成功", toast());
        assertEquals("李四", last("Certification/certificate").get("real_name"));
        // A successful certification also updates the locally stored profile, not just the screen.
        assertEquals("1", UserInfoModel.getUserInfo().getIs_bind_cert());
    }

    @Test
    public void bankCardBindAndShow() {
        MainActivity main = mineLoaded();
        click(main, R.id.enter_card_bank_fragment_mine);
        MyBankCardActivity bankCard = follow(main, MyBankCardActivity.class);
        // With no card yet, the empty view is showing.
        assertEquals(View.VISIBLE, bankCard.findViewById(R.id.linear_empty_view).getVisibility());
        click(menu(bankCard, R.id.top_layout));
        bindCard(bankCard);

        // Finishing the card screen and opening it again from main shows the card just bound.
        bankCard.finish();
        boundCard(main);
    }

    @Test
    public void aCardBoundInTheProfileIsShownAndUnbound() {
        // With this account, boundCard finds a card straight after login, with no binding step.
        MyBankCardActivity bound = boundCard(mineLoaded("13800000009"));
        click(bound, R.id.submit_remove_binding);
        confirm();
        waitFor(bound::isFinishing);
        assertEquals("解绑成功", toast());
    }

    @Test
    public void coinsBalanceRecordsAndTopUp() {
        CurrencyActivity coins = openCoins(mineLoaded());
        assertEquals("100", text(coins, R.id.text_currency));
        waitFor(() -> textsIn(coins.findViewById(R.id.view_pager_trading)).contains("超市消费"));
        // Selects the third records tab; its request is told apart by the form field type = "2".
        tab(coins, R.id.tab_trading, 2);
        // The pager loads the three record lists at once, in no fixed order.
        waitFor(() -> AppHost.backend().received("xmapi.php?s=/User/get_my_currency_record.html").stream()
                .anyMatch(request -> "2".equals(request.form.get("type"))));

        click(coins, R.id.relative_top_up);
        TopUpActivity topUp = follow(coins, TopUpActivity.class);
        View commit = topUp.findViewById(R.id.text_commit_activity_top_up);
        // Committing before an amount is chosen is refused with the string resource toast.
        click(commit);
        assertEquals(topUp.getString(R.string.toast_number_illegal), toast());
        ViewGroup options = topUp.findViewById(R.id.flex_options_activity_top_up);
        waitFor(() -> textsIn(options).contains("100"));
        // The second option is chosen, and the order below asserts money = "100" for it.
        click(options.getChildAt(1));
        click(commit);
        // The payment ends cancelled, yet the recharge order has already been sent.
        waitToast("支付已取消");
        assertEquals("100", last("Currency/create_recharge_order").get("money"));
    }

    @Test
    public void withdrawAfterBindingABankCard() {
        CurrencyActivity coins = openCoins(mineLoaded());
        // With no card bound, withdrawal first shows a dialog; its positive button opens the bind
        // screen.
        click(coins, R.id.relative_withdrawal);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.text_positive_dialog_normal_choice));
        bindCard(coins);

        click(coins, R.id.relative_withdrawal);
        WithdrawalActivity withdraw = follow(coins, WithdrawalActivity.class);
        // The bank name is shown with the card's last four digits, 1234 from the number bindCard
        // entered.
        assertEquals("中国银行（尾号1234）", text(withdraw, R.id.text_bank_name_activity_withdrawal));
        type(withdraw, R.id.edit_amount_activity_withdrawal, "20");
        click(withdraw, R.id.text_commit_activity_withdrawal);
        // Success is shown in a dialog, not a toast, so the wait reads the dialog's window.
        waitFor(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("申请成功"));
        assertEquals("20", last("Currency/request_withdraw").get("money"));
        // Dismissing the success dialog finishes the withdrawal screen.
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        assertTrue(withdraw.isFinishing());
    }

    @Test
    public void couponsUnusedExpiredAndUsed() {
        MainActivity main = mineLoaded();
        // Entry 7 of the function grid opens the coupons screen.
        click(function(main, 7));
        CouponsActivity coupons = follow(main, CouponsActivity.class);
        waitForText(coupons, "生活代金券");
        assertTrue(screen(coupons).contains("新到"));
        // On the second status tab the same coupon appears but without the new mark.
        tab(coupons, R.id.tab_coupons_status, 1);
        waitForText(coupons, "生活代金券");
        List<String> overdue = screen(coupons);
        assertTrue(overdue.toString(), overdue.contains("生活代金券") && !overdue.contains("新到"));
    }

    @Test
    public void favouriteHouseTypesTopicsAndActivities() {
        MainActivity main = mineLoaded();
        // Requests already seen before the favourites screen opens; the wait below counts two more
        // from this base.
        int asked = AppHost.backend().received("xmapi.php?s=/User/get_favorite.html").size();
        click(function(main, 6));
        MyFavoriteActivity favourites = follow(main, MyFavoriteActivity.class);
        // The list asks twice (its spinner's refresh and its own first load); a late second answer
        // would bring a deleted row back.
        waitFor(() -> AppHost.backend().received("xmapi.php?s=/User/get_favorite.html").size() >= asked + 2);
        // Lets both list answers land before the delete, so neither can overwrite the list
        // afterwards.
        AppHost.settle();
        waitForText(favourites, "东湖公寓");
        // findViewById returns the first matching view, so this deletes the first row.
        click(favourites, R.id.relative_delete_item_favorite_model);
        waitFor(() -> !screen(favourites).contains("东湖公寓"));
        assertEquals("12", last("User/remove_favorite").get("target_id"));

        // The frame holds whichever tab's fragment is showing; each wait below reads only inside
        // it.
        View frame = favourites.findViewById(R.id.frame_fragment_activity_my_favorite);
        click(favourites, R.id.relative_tab_topic_activity_my_favorite);
        waitFor(() -> textsIn(frame).contains("周末一起爬山"));
        // Opening comments from a favourite topic passes the topic's id as the topicID extra.
        click(favourites, R.id.relative_comments_item_topic_list);
        assertEquals("1", follow(favourites, TopicCommentsActivity.class).getIntent().getStringExtra("topicID"));
        click(favourites, R.id.relative_tab_activity_activity_my_favorite);
        waitFor(() -> textsIn(frame).contains("圣诞手工市集"));
        click(favourites, R.id.relative_item_activity);
        assertEquals("1", follow(favourites, ActivityDetailsActivity.class).getIntent().getStringExtra("activeID"));
    }

    @Test
    public void feedbackMessageListThreadAndReply() {
        MainActivity main = mineLoaded();
        click(main, R.id.enter_card_report_suggestion_fragment_mine);
        FunctionLeaveMessageActivity message = follow(main, FunctionLeaveMessageActivity.class);
        // The stores have come once the unread mark is settled (no unread reply).
        waitFor(() -> message.findViewById(R.id.iv_oval).getVisibility() == View.GONE);
        // Submitting before a store is chosen is refused with a toast.
        View commit = menu(message, R.id.top_layout_activity_function_leave_message);
        click(commit);
        assertEquals("请选择门店", toast());
        click(message, R.id.relative_choice);
        // Kept so answer can deliver the store screen's result against the intent that started it.
        Intent choose = shadowOf(message).peekNextStartedActivity();
        ChoiceStoreActivity stores = follow(message, ChoiceStoreActivity.class);
        // The second store row is picked; its name must then show as the address.
        click(row(stores, R.id.recycler_activity_simple_text_list, 1).findViewById(R.id.text_item_simple_text_list));
        answer(message, choose, stores);
        assertEquals("西山公寓", text(message, R.id.tv_address));
        ViewGroup types = message.findViewById(R.id.type_activity_function_leave_message);
        // Picks the third child of the first row of type options; the form below carries its type
        // value.
        click(((ViewGroup) types.getChildAt(0)).getChildAt(2));
        type(message, R.id.edit_activity_function_leave_message, "希望增加快递柜");
        click(commit);
        waitToast("提交成功");
        Map<String, String> form = last("User/add_leave_message");
        // Joined into one string so a single assertion reports type, store and content together.
        assertEquals("3/2/希望增加快递柜", form.get("type") + "/" + form.get("projects_id") + "/" + form.get("content"));

        // A successful submit goes on to the feedback list.
        FeedBacklistActivity list = follow(message, FeedBacklistActivity.class);
        waitForText(list, "已反馈给物业，谢谢建议");
        click(list, R.id.feedback_item);
        FeedBacDetailsActivity thread = follow(list, FeedBacDetailsActivity.class);
        waitFor(() -> text(thread, R.id.tv_content).contains("希望健身房延长开放时间"));
        // The details screen's top menu opens the reply dialog, which reuses the topic comment
        // layout ids.
        click(menu(thread, R.id.top_layout_activity_feedback_details));
        Dialog reply = ShadowDialog.getLatestDialog();
        // An empty reply is refused before any request is sent.
        click(reply, R.id.frame_commit_comments_activity_topic_comments);
        assertEquals("请输入内容", toast());
        type(reply, R.id.edit_create_comments_activity_topic_comments, "谢谢");
        click(reply, R.id.frame_commit_comments_activity_topic_comments);
        waitToast("回复成功");
        assertEquals("21", last("User/reply_user").get("rent_id"));
    }

    @Test
    public void aboutUsAndTheServicePhone() {
        MainActivity main = mineLoaded();
        click(main, R.id.enter_card_about_panda_fragment_mine);
        WebActivity about = follow(main, WebActivity.class);
        // The about page is a web screen whose url extra ends with the about_us endpoint.
        assertTrue(about.getIntent().getStringExtra("url").endsWith("s=/User/about_us.html"));

        click(main, R.id.text_service_phone_fragment_mine);
        Dialog phone = ShadowDialog.getLatestDialog();
        // The phone dialog shows the service number.
        assertTrue(screen(phone).contains("4000000000"));
        click(phone, R.id.text_call_dialog_call_manager);
        // Calling needs a permission; once granted, the call intent is started.
        AppHost.answerPermissions(main, true);
        Intent call = shadowOf(main).getNextStartedActivity();
        // Action and data are joined so one assertion checks both.
        assertEquals(Intent.ACTION_CALL + " tel:4000000000", call.getAction() + " " + call.getDataString());
    }

    @Test
    public void guestIsAskedToLogInAndAnExpiredSessionIsTold() {
        // Not logged in: both the coins entry and the settings frame lead to the login screen.
        MainActivity main = AppHost.startToMain();
        tab(main, R.id.tab_activity_main, 2);
        click(function(main, 3));
        assertEquals("请先登录", toast());
        follow(main, LoginActivity.class);
        click(main, R.id.frame_settings_fragment_mine);
        follow(main, LoginActivity.class);

        AppHost.login(main, "13800000000", "123456");
        // Replacing the stored token makes the next request go out with a session the server
        // rejects. The toast shows the server's answer.
        AppCacheModel.updateValue("token", "tk-expired");
        click(function(main, 7));
        follow(main, CouponsActivity.class);
        waitToast("未登录");
    }

    /** Logged in, on the mine tab, the profile pulled in. */
    private static MainActivity mineLoaded() {
        return mineLoaded("13800000000");
    }

    private static MainActivity mineLoaded(String phone) {
        // Each call starts the app afresh and logs in with the given phone and a fixed password.
        MainActivity main = AppHost.startToMain();
        AppHost.login(main, phone, "123456");
        tab(main, R.id.tab_activity_main, 2);
        // The profile is only loaded by pulling the list down, which pull does with real touches.
        pull(main, main.findViewById(R.id.swipe_fragment_mine));
        // The nickname in the profile answer appears once the refresh has landed.
        waitForText(main, "小河");
        return main;
    }

    /** The settings screen, once its reload of the profile has landed (seen in the stored profile). */
    private static SettingsActivity settings(MainActivity main) {
        // Blanks the stored nickname, so the wait below passes only once the settings screen's own
        // reload has written it back. Otherwise the earlier value would pass at once.
        UserInfoModel.updateNickname(AppCacheModel.getValue("token"), "");
        click(main, R.id.frame_settings_fragment_mine);
        SettingsActivity settings = follow(main, SettingsActivity.class);
        waitFor(() -> "小河".equals(UserInfoModel.getUserInfo().getNickname()));
        return settings;
    }

    /** An entry of the mine tab's function grid: 3 coins, 6 favourites, 7 coupons. */
    private static View function(MainActivity main, int index) {
        // row waits until the grid has laid out enough children; index counts laid-out children.
        return row(main, R.id.recycler_function_list_fragment_mine, index).findViewById(R.id.linear_root_item_personal_function_list);
    }

    private static CurrencyActivity openCoins(MainActivity main) {
        click(function(main, 3));
        return follow(main, CurrencyActivity.class);
    }

    /** Binds a card on the bind screen the activity started: bank, number, address and SMS code. */
    private static void bindCard(Activity from) {
        BindBankCardActivity bind = follow(from, BindBankCardActivity.class);
        View commit = bind.findViewById(R.id.text_bind_card);
        // Submitting an empty form is refused first with the bank toast.
        click(commit);
        assertEquals("请选择银行", toast());
        choose(bind, R.id.card_bank);
        card(bind, R.id.card_bank_number).setText("6217000010001234");
        card(bind, R.id.card_bank_address).setText("东湖支行");
        // Counts the code requests before the click, so the wait looks for a new one and not an
        // earlier one.
        int sent = count("User/get_verify_code");
        click(bind, R.id.text_get_verify_code);
        waitFor(() -> count("User/get_verify_code") > sent);
        // The verify code request for binding a card carries type = "4".
        assertEquals("4", last("User/get_verify_code").get("type"));
        type(bind, R.id.edit_verify, "123456");
        click(commit);
        // The bind screen finishes itself once the bind request succeeds.
        waitFor(bind::isFinishing);
        assertEquals("6217000010001234", last("Bank/bind_bank_card").get("card_number"));
    }

    /** Opens the card's picker, once its entries have come, and confirms the first entry. */
    /** 我的银行卡 opened from the mine tab, showing the bound card. */
    private static MyBankCardActivity boundCard(MainActivity main) {
        // The number is shown masked: first four and last four digits kept, 6217********1234.
        click(main, R.id.enter_card_bank_fragment_mine);
        MyBankCardActivity bound = follow(main, MyBankCardActivity.class);
        List<String> shown = textsIn(bound.findViewById(R.id.linear_bank_message));
        assertTrue(shown.toString(), shown.contains("中国银行") && shown.contains("6217********1234"));
        return bound;
    }

    private static void choose(Activity activity, int cardId) {
        // A one-element array so the lambda can hand the popup out.
        PopupWindow[] picker = new PopupWindow[1];
        // Clicks again on each retry until a popup is showing, since the first clicks can come
        // before the card has entries.
        waitFor(() -> {
            click(activity.findViewById(cardId), R.id.frame_content_view_simple_text_card);
            picker[0] = shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return picker[0] != null && picker[0].isShowing();
        });
        // The wheel's confirm button takes the entry it is on, the first one.
        click(picker[0].getContentView(), R.id.image_confirm_wheel_single);
    }

    /** A row of the list, once a frame has laid it out. */
    private static View row(Activity activity, int list, int index) {
        RecyclerView recycler = activity.findViewById(list);
        waitFor(() -> {
            // Lets 20 ms of main-looper time pass each round, so frames run and the list lays out
            // rows.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return recycler.getChildCount() > index;
        });
        // getChildAt counts laid-out children, not adapter positions; it matches only while the
        // list is not scrolled.
        return recycler.getChildAt(index);
    }

    private static EditText card(Activity activity, int id) {
        return ((SimpleEditCard) activity.findViewById(id)).getEditTextView();
    }

    private static View menu(Activity activity, int topLayout) {
        return ((TopLayout) activity.findViewById(topLayout)).getTopMenu();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static void waitToast(String text) {
        waitFor(() -> text.equals(toast()));
    }

    private static void waitForText(Activity activity, String text) {
        waitFor(() -> screen(activity).contains(text));
    }

    /** The texts on screen of an activity or a dialog. */
    private static List<String> screen(Object owner) {
        // Anything other than an Activity is cast to Dialog, so another owner type throws
        // ClassCastException.
        return texts((owner instanceof Activity ? ((Activity) owner).getWindow() : ((Dialog) owner).getWindow()).getDecorView());
    }

    /**
     * Collects texts depth first in view-tree order. EditText and Button count too, as they are
     * TextViews.
     */
    private static List<String> textsIn(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(textsIn(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** Hands the finished screen's result back to the one that started it. */
    private static void answer(Activity to, Intent started, Activity finished) {
        // Reads the result code and intent the finished screen set, then delivers them against the
        // intent the caller started it with.
        shadowOf(to).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** The view of the id in an activity, a dialog or a view. */
    private static View find(Object owner, int id) {
        // Anything that is neither an Activity nor a Dialog is treated as a View.
        return owner instanceof Activity ? ((Activity) owner).findViewById(id)
                : owner instanceof Dialog ? ((Dialog) owner).findViewById(id) : ((View) owner).findViewById(id);
    }

    private static void click(Object owner, int id) {
        click(find(owner, id));
    }

    private static void type(Object owner, int id, String text) {
        ((EditText) find(owner, id)).setText(text);
    }

    private static void click(View view) {
        // performClick returns false when no click listener is set, so clicking a view with no
        // handler fails the test.
        assertTrue(view.performClick());
        idle();
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the button queued, such as a request or a dismiss, before the test goes on.
        idle();
    }

    private static void tab(Activity activity, int tabs, int index) {
        // A TabLayout's first child is its strip of tab views; index picks the tab view itself.
        click(((ViewGroup) ((TabLayout) activity.findViewById(tabs)).getChildAt(0)).getChildAt(index));
        // A tab switch scrolls the pager; settle lets that scroll finish before anything is read.
        settle(activity);
    }

    /** Lets a scroll or an animation end: its time passes and the frame is drawn at that time. */
    private static void settle(Activity activity) {
        // Moves the main looper one second ahead, enough for the scroll or animation to reach its
        // end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View decor = activity.getWindow().getDecorView();
        try {
            // Sets the attach info's drawing time to the current uptime. Animations drawn in the
            // next frame then see the time just advanced, not an earlier one.
            Field info = View.class.getDeclaredField("mAttachInfo");
            info.setAccessible(true);
            Field time = info.getType().getDeclaredField("mDrawingTime");
            time.setAccessible(true);
            time.setLong(info.get(decor), SystemClock.uptimeMillis());
        } catch (ReflectiveOperationException e) {
            // A reflection failure becomes an assertion failure, so the test stops here.
            throw new AssertionError(e);
        }
        // Draws the decor into a bitmap of its own size. createBitmap throws if the decor has zero
        // width or height, so the window must be laid out.
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        idle();
    }

    private static void tap(View view) {
        // Down and up land at the view's centre.
        touch(view, MotionEvent.ACTION_DOWN, view.getHeight() / 2f);
        touch(view, MotionEvent.ACTION_UP, view.getHeight() / 2f);
        idle();
    }

    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        // Events are made with meta state 0 and are not recycled after dispatch.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, view.getWidth() / 2f, y, 0));
    }

    /** Pulls the view down as a finger does, far enough to refresh it. */
    private static void pull(Activity activity, View view) {
        // The spinner's animation, run as drawing runs it, starts the refresh at its end.
        ShadowView.setUseRealViewAnimations(true);
        try {
            // Down at y 10, then moves at 100, 200, 300 and 400: four steps and a 390-pixel drag,
            // released at 400.
            touch(view, MotionEvent.ACTION_DOWN, 10);
            for (int y = 100; y <= 400; y += 100) {
                touch(view, MotionEvent.ACTION_MOVE, y);
            }
            touch(view, MotionEvent.ACTION_UP, 400);
            // Three settles give three seconds of main-looper time and three drawn frames for the
            // spinner animation to finish.
            for (int frame = 0; frame < 3; frame++) {
                settle(activity);
            }
        } finally {
            // Restored even on failure, so later views use Robolectric's default animations again.
            ShadowView.setUseRealViewAnimations(false);
        }
    }

    private static File pictureFile() throws Exception {
        // Overwrites the same cache file on each call.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 40 by 30 blank bitmap compressed as JPEG at quality 90.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** What the stand-in received last at the endpoint, e.g. "User/get_user_info". */
    private static Map<String, String> last(String action) {
        // The action is wrapped into the endpoint path: "User/get_user_info" becomes
        // "xmapi.php?s=/User/get_user_info.html".
        List<backend.BackendStandIn.Request> received = AppHost.backend().received("xmapi.php?s=/" + action + ".html");
        // Fails with the action's name when the endpoint was never called, rather than with an
        // index error.
        assertTrue(action + " not called", received.size() > 0);
        return received.get(received.size() - 1).form;
    }

    private static int count(String action) {
        // Returns 0 for an endpoint that was never called.
        return AppHost.backend().received("xmapi.php?s=/" + action + ".html").size();
    }
}
