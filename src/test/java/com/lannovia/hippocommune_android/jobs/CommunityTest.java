/*
 * Runs the community screens from MainActivity, logged in through startLoggedIn or as a guest.
 * These cover the activity list and details with sign-up and payment, topics with likes,
 * favourites, comments and publishing, and the user's own circle. Each step clicks a view and lets
 * the main thread run. It then checks the visible texts and the last form the BackendStandIn
 * received at an endpoint path built by last or count. Here click fails the test when performClick
 * finds no listener, and last fails when the endpoint was never called.
 */
package com.lannovia.hippocommune_android.jobs;

import android.app.Activity;
import android.app.Application;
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
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.ui.BigImageActivity;
import com.lannovia.hippocommune_android.ui.imp.ActivityDetailsActivity;
import com.lannovia.hippocommune_android.ui.imp.LoginActivity;
import com.lannovia.hippocommune_android.ui.imp.MainActivity;
import com.lannovia.hippocommune_android.ui.imp.MyActivityDetailsActivity;
import com.lannovia.hippocommune_android.ui.imp.MyLiveCircleActivity;
import com.lannovia.hippocommune_android.ui.imp.PayActivity;
import com.lannovia.hippocommune_android.ui.imp.PayActivityOrderActivity;
import com.lannovia.hippocommune_android.ui.imp.PublishTopicActivity;
import com.lannovia.hippocommune_android.ui.imp.TopicCommentsActivity;
import com.lannovia.hippocommune_android.ui.imp.TopicDetailsActivity;
import com.lannovia.hippocommune_android.view.SimpleEditCard;
import com.lannovia.hippocommune_android.view.TopLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Community: activities and topics, run from the launcher against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {

    /**
     * This is the number startLoggedIn logs in with.
     */
    private static final String PHONE = "13800000000";

    @Test
    public void activityListDetailsLikeFavouriteShareSignUpAndPay() {
        MainActivity main = startLoggedIn();
        openCommunity(main);
        waitForText(main, "圣诞手工市集");
        // The fee is read from the first activity row of the list.
        assertTrue(AppHost.texts(main.findViewById(R.id.relative_item_activity)).contains("费用：¥30"));

        click(main.findViewById(R.id.relative_item_activity));
        ActivityDetailsActivity details = AppHost.follow(main, ActivityDetailsActivity.class);
        waitForText(details, "王管家");
        assertTrue(AppHost.texts(details.getWindow().getDecorView()).contains("12/30"));

        click(details.findViewById(R.id.relative_thumb_activity_activity_details));
        // Liking raises the count, and the request is sent with type 2.
        waitForText(details, "9");
        assertEquals("2", last("Circle/thumb").get("type"));
        click(details.findViewById(R.id.relative_collect_activity_activity_details));
        // The first tap on favourite adds it and the second removes it, so the count goes up and
        // then back down, and the removal names the target id.
        waitForText(details, "4");
        click(details.findViewById(R.id.relative_collect_activity_activity_details));
        waitForText(details, "3");
        assertEquals("1", last("User/remove_favorite").get("target_id"));

        click(((TopLayout) details.findViewById(R.id.top_layout_activity_activity_details)).getTopMenu());
        PopupWindow share = latestPopup();
        assertTrue(share.isShowing());
        click(share.getContentView().findViewById(R.id.linear_share_we_chat_dialog_share));
        // Choosing the WeChat entry closes the share popup.
        assertFalse(share.isShowing());

        click(details.findViewById(R.id.text_sign_up_activity_details_activity));
        View signUp = latestPopup().getContentView();
        card(signUp, R.id.card_name_pop_activity_sign_up).setText("李四");
        card(signUp, R.id.card_phone_pop_activity_sign_up).setText("13900000000");
        // One + raises the place count, so the order total becomes 2 × ¥30 = ¥60.00.
        click(signUp.findViewById(R.id.image_add_view_add_amount));
        click(signUp.findViewById(R.id.text_commit_view_total_card));
        // A permission request the screen made meanwhile is passed over.
        PayActivityOrderActivity order = AppHost.next(details, PayActivityOrderActivity.class);
        Map<String, String> form = last("Circle/sign_up_activity");
        assertEquals("李四", form.get("name"));
        assertEquals("2", form.get("user_code"));

        List<String> shown = AppHost.texts(order.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("联系人：李四") && shown.contains("¥60.00"));
        click(order.findViewById(R.id.text_commit_view_total_card));
        PayActivity pay = AppHost.follow(order, PayActivity.class);
        assertTrue(AppHost.texts(pay.getWindow().getDecorView()).contains("订单编号：HD20261218001"));
        click(pay.findViewById(R.id.check_panda_currency_activity_pay));
        click(pay.findViewById(R.id.text_confirm_pay_activity_pay));
        // This waits until the dialog is both showing and carrying the coin-balance text, because
        // an earlier dialog may still be the latest one.
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("金币余额不足，是否前往充值？"));
        assertEquals("7", last("Pay/pay_orders").get("o_type"));
    }

    @Test
    public void topicListDetailsLikeFavouriteAndFullScreenCover() {
        MainActivity main = startLoggedIn();
        openTopics(main);
        waitForText(main, "周末一起爬山");
        click(main.findViewById(R.id.relative_thumb_item_topic_list));
        // The id-based wait checks the like count on the first row itself, not anywhere on screen.
        waitForText(main, R.id.text_thumb_item_topic_list, "6");
        click(main.findViewById(R.id.relative_collect_item_topic_list));
        AppHost.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // Adding a favourite from the list sends type 1.
        assertEquals("1", last("User/add_favorite").get("type"));

        click(main.findViewById(R.id.relative_topic_item));
        TopicDetailsActivity details = AppHost.follow(main, TopicDetailsActivity.class);
        waitForText(details, "有人一起去西山吗？早上八点东湖公寓门口集合。");
        click(details.findViewById(R.id.relative_thumb_activity_topic_details));
        waitForText(details, "6");
        assertEquals("1", last("Circle/thumb").get("id"));
        click(details.findViewById(R.id.relative_collect_activity_topic_details));
        waitForText(details, "2");
        click(details.findViewById(R.id.relative_collect_activity_topic_details));
        // The second tap removes the favourite, and the count goes back down to 1.
        AppHost.waitFor(() -> "取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", ((TextView) details.findViewById(R.id.text_collect_activity_topic_details)).getText().toString());

        click(details.findViewById(R.id.image_cover_activity_top_details));
        BigImageActivity big = AppHost.follow(details, BigImageActivity.class);
        assertEquals("", big.getIntent().getStringExtra("imageurl"));
        // The cover opens the full-screen image screen with its image view shown.
        assertTrue(big.findViewById(R.id.bigimageactivity_image).isShown());
    }

    @Test
    public void publishTopicWithCover() throws Exception {
        MainActivity main = startLoggedIn();
        openTopics(main);
        click(((TopLayout) main.findViewById(R.id.top_layout_fragments_live)).getTopMenu());
        // The start intent is kept before follow consumes it; at 581 it carries the publish result
        // back to main.
        Intent started = shadowOf(main).peekNextStartedActivity();
        PublishTopicActivity publish = AppHost.follow(main, PublishTopicActivity.class);
        View send = ((TopLayout) publish.findViewById(R.id.top_layout_activity_publish_topic)).getTopMenu();
        click(send);
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((EditText) publish.findViewById(R.id.edit_topic_title_activity_publish_topic)).setText("东湖夜跑");
        ((EditText) publish.findViewById(R.id.edit_topic_content_activity_publish_topic)).setText("每周三晚上七点，东湖公寓门口集合。");
        click(send);
        assertEquals("请添加封面", ShadowToast.getTextOfLatestToast());

        click(publish.findViewById(R.id.image_topic_cover_activity_publish_topic));
        // Granting the permission brings up the picker dialog, and item 1 opens the album pick.
        AppHost.answerPermissions(publish, true);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        AppHost.idle();
        Intent pick = shadowOf(publish).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The album answers with a file Uri pointing to the JPEG written by pictureFile.
        shadowOf(publish).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pictureFile())));
        // The hint is hidden once a cover has been loaded.
        assertEquals(View.GONE, publish.findViewById(R.id.linear_hint_topic_cover_activity_publish_topic).getVisibility());

        // The topic-list requests are counted before publishing, so the refetch that follows can
        // be told apart.
        int refreshed = count("Circle/get_topic_list");
        click(send);
        AppHost.waitFor(publish::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        Map<String, String> form = last("Circle/publish_topic");
        assertEquals("东湖夜跑", form.get("title"));
        // The cover field is the path that the upload answered with, not the local file.
        assertEquals("upload/20261220/photo.jpg", form.get("cover"));
        List<BackendStandIn.Request> uploads = AppHost.backend().received("");
        // ISO-8859-1 maps each byte to exactly one char, so the raw body can be searched for the
        // path whatever else it holds.
        assertTrue(new String(uploads.get(uploads.size() - 1).body, "ISO-8859-1").contains("upload/20261220/photo.jpg"));

        shadowOf(main).receiveResult(started, shadowOf(publish).getResultCode(), shadowOf(publish).getResultIntent());
        AppHost.waitFor(() -> count("Circle/get_topic_list") > refreshed);
    }

    @Test
    public void commentReplyLikeAndDeleteAComment() {
        MainActivity main = startLoggedIn();
        openTopics(main);
        waitForText(main, "周末一起爬山");
        click(main.findViewById(R.id.relative_comments_item_topic_list));
        TopicCommentsActivity comments = AppHost.follow(main, TopicCommentsActivity.class);
        waitForText(comments, "我也想去！");
        assertTrue(AppHost.texts(comments.getWindow().getDecorView()).contains("评论（3）"));
        EditText edit = comments.findViewById(R.id.edit_create_comments_activity_topic_comments);
        View commit = comments.findViewById(R.id.frame_commit_comments_activity_topic_comments);
        click(commit);
        // An empty comment stops at a toast.
        assertEquals(comments.getString(R.string.toast_text_content_is_empty), ShadowToast.getTextOfLatestToast());

        edit.setText("同去同去");
        click(commit);
        waitForText(comments, "评论（4）");
        // A new comment on the topic is sent with types 1 and shown at the top of the list.
        assertEquals("1", last("Circle/create_comment").get("types"));
        RecyclerView list = comments.findViewById(R.id.recycler_activity_topic_comments);
        assertTrue(AppHost.texts(list.getChildAt(0)).contains("同去同去"));

        // Tapping a comment turns the next send into a reply to it, and the hint names the person
        // being answered.
        click(list.getChildAt(1));
        assertEquals("回复 阿木", edit.getHint().toString());
        edit.setText("几点出发？");
        click(commit);
        waitForText(comments, "评论（5）");
        Map<String, String> reply = last("Circle/create_comment");
        // The reply carries the comment it answers as fatherid and that comment's author as
        // atuserid.
        assertEquals("4", reply.get("types"));
        assertEquals("11", reply.get("fatherid"));
        assertEquals("7", reply.get("atuserid"));

        click(list.getChildAt(2).findViewById(R.id.linear_thumb_item_topic_comments));
        AppHost.waitFor(() -> AppHost.texts(list.getChildAt(2)).contains("3"));
        // A like on a comment sends type 4.
        assertEquals("4", last("Circle/thumb").get("type"));

        // A long click followed by the positive button deletes the comment, and the count drops
        // back to 4.
        assertTrue(list.getChildAt(2).performLongClick());
        AppHost.idle();
        confirm();
        waitForText(comments, "评论（4）");
        assertEquals("11", last("Circle/delete_comment").get("id"));
        comments.finish();
        assertEquals(Activity.RESULT_OK, shadowOf(comments).getResultCode());
        // When it finishes, the screen hands the new comment count back so the caller can show it.
        assertEquals("4", shadowOf(comments).getResultIntent().getStringExtra("commentsCount"));
    }

    @Test
    public void myCircleActivityDetailsAndDeletingMyTopic() {
        MainActivity main = startLoggedIn();
        RecyclerView functions = main.findViewById(R.id.recycler_function_list_fragment_mine);
        // The sixth entry of the personal function list opens the user's own circle.
        click(functions.getChildAt(5).findViewById(R.id.linear_root_item_personal_function_list));
        MyLiveCircleActivity circle = AppHost.follow(main, MyLiveCircleActivity.class);
        waitForText(circle, "元旦读书会");
        click(circle.findViewById(R.id.relative_item_activity));
        MyActivityDetailsActivity details = AppHost.follow(circle, MyActivityDetailsActivity.class);
        waitForText(details, "东湖公寓二楼书吧");
        // textsIn also reads rows scrolled out of view, since the sign-up list may be longer than
        // the screen.
        List<String> signedUp = textsIn(details.findViewById(R.id.display_sign_up_message_my_activity_details_activity));
        assertTrue(signedUp.toString(), signedUp.contains("姓名：张三") && signedUp.contains("报名时间：2026-12-10 09:30"));
        assertEquals("3", last("Circle/get_my_activity_details").get("id"));

        View tab = ((TopLayout) circle.findViewById(R.id.top_layout_activity_my_live_circle)).getTab();
        // A tap at three quarters of the width hits the right half of the two-part title, which is
        // the topics part.
        tap(tab, tab.getWidth() * 3 / 4f, tab.getHeight() / 2f);
        TabLayout topicTabs = circle.findViewById(R.id.tab_title_fragment_my_topic);
        click(((ViewGroup) topicTabs.getChildAt(0)).getChildAt(1));
        settle(circle);
        waitForText(circle, "楼下新开的面馆");
        // The pager loads both sub-tabs at once, in no fixed order.
        assertTrue(AppHost.backend().received("xmapi.php?s=/Circle/get_my_topic_list.html")
                .stream().anyMatch(request -> "2".equals(request.form.get("user_id"))));

        int refreshed = count("Circle/get_my_topic_list");
        // The loop climbs from the date text up to the row container, because the long click is
        // handled there.
        View row = (View) circle.findViewById(R.id.text_date_item_my_published_topic_list).getParent();
        while (row.getId() != R.id.relative_topic_item) {
            row = (View) row.getParent();
        }
        assertTrue(row.performLongClick());
        View pop = latestPopup().getContentView();
        assertEquals("删除话题", ((TextView) pop.findViewById(R.id.text_delete_pop_delete)).getText().toString());
        click(pop.findViewById(R.id.text_delete_pop_delete));
        confirm();
        // After a confirmed delete the list is fetched again, so the count rises above what it was
        // before.
        AppHost.waitFor(() -> count("Circle/get_my_topic_list") > refreshed);
        assertEquals("5", last("Circle/delete_my_topic").get("id"));
        assertEquals(circle.getString(R.string.toast_delete_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void guestIsAskedToLogInAndSignUpChecksItsFields() {
        MainActivity main = AppHost.startToMain();
        openCommunity(main);
        waitForText(main, "圣诞手工市集");
        click(main.findViewById(R.id.relative_item_activity));
        ActivityDetailsActivity details = AppHost.follow(main, ActivityDetailsActivity.class);
        waitForText(details, "王管家");
        // A guest's detail request is sent without an access_token field.
        assertFalse(last("Circle/get_activity_details").containsKey("access_token"));
        click(details.findViewById(R.id.relative_thumb_activity_activity_details));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        AppHost.follow(details, LoginActivity.class);

        // The checks run in a fixed order: the name, an empty phone, a phone that is too short,
        // and finally login. None of them sends a sign-up request.
        int sent = count("Circle/sign_up_activity");
        click(details.findViewById(R.id.text_sign_up_activity_details_activity));
        View signUp = latestPopup().getContentView();
        View commit = signUp.findViewById(R.id.text_commit_view_total_card);
        click(commit);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        card(signUp, R.id.card_name_pop_activity_sign_up).setText("李四");
        click(commit);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        card(signUp, R.id.card_phone_pop_activity_sign_up).setText("1390000");
        click(commit);
        assertEquals("手机格式不正确", ShadowToast.getTextOfLatestToast());
        card(signUp, R.id.card_phone_pop_activity_sign_up).setText("13900000000");
        click(commit);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // The number of sign-up requests is unchanged, so the form never reached the backend.
        assertEquals(sent, count("Circle/sign_up_activity"));

        // From the topics tab, both the comments entry and the publish menu lead a guest to login.
        openTopics(main);
        waitForText(main, "周末一起爬山");
        click(main.findViewById(R.id.relative_comments_item_topic_list));
        AppHost.follow(main, LoginActivity.class);
        click(((TopLayout) main.findViewById(R.id.top_layout_fragments_live)).getTopMenu());
        AppHost.follow(main, LoginActivity.class);
    }

    @Test
    public void anExpiredSessionIsToldNotLoggedIn() {
        MainActivity main = startLoggedIn();
        openTopics(main);
        waitForText(main, "周末一起爬山");
        click(main.findViewById(R.id.relative_topic_item));
        TopicDetailsActivity details = AppHost.follow(main, TopicDetailsActivity.class);
        waitForText(details, "小河");
        // Overwriting the cached token makes the next request run with a session the backend
        // refuses.
        AppCacheModel.updateValue("token", "tk-expired");
        click(details.findViewById(R.id.relative_thumb_activity_topic_details));
        AppHost.waitFor(() -> "未登录".equals(ShadowToast.getTextOfLatestToast()));
        // The like count stays as it was when the request is refused.
        assertTrue(AppHost.texts(details.findViewById(R.id.relative_thumb_activity_topic_details)).contains("5"));
    }

    private static EditText card(View pop, int id) {
        // The text is typed into the card's inner EditText, not into the card view itself.
        return ((SimpleEditCard) pop.findViewById(id)).getEditTextView();
    }

    /** Answers the shown confirmation dialog with its positive button. */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** A click as a user makes it: the main thread runs before the next one. */
    private static void click(View view) {
        // A view without a click listener makes performClick return false, which fails the test
        // here.
        assertTrue(view.performClick());
        AppHost.idle();
    }

    private static void openCommunity(MainActivity main) {
        TabLayout tabs = main.findViewById(R.id.tab_activity_main);
        // A TabLayout's first child holds its tab views, so child 1 is the second tab.
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        settle(main);
    }

    private static MainActivity startLoggedIn() {
        MainActivity main = AppHost.startToMain();
        AppHost.login(main, PHONE, "123456");
        return main;
    }

    private static void openTopics(MainActivity main) {
        openCommunity(main);
        TabLayout tabs = main.findViewById(R.id.tab_title_fragment_live);
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        settle(main);
    }

    /** Lets a smooth scroll end: its time passes and the frame is drawn. */
    private static void settle(Activity activity) {
        // First, a second of looper time passes so any running scroll can finish. Then the decor
        // is drawn onto a bitmap of its own size, which needs the window to be laid out already.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View decor = activity.getWindow().getDecorView();
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        AppHost.idle();
    }

    /** A finger's tap at (x, y) of the view. */
    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // After the tap, a second of looper time passes so the page change it starts can complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** A picture in the phone's album. */
    private static File pictureFile() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // This writes a 40 × 30 JPEG at quality 90. The try block closes the stream before the
            // file is read.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private static void waitForText(Activity activity, String text) {
        // The text is searched for anywhere in the window.
        AppHost.waitFor(() -> AppHost.texts(activity.getWindow().getDecorView()).contains(text));
    }

    /** Waits, as frames pass, until the text view of the id under the screen shows the text. */
    private static void waitForText(Activity activity, int id, String text) {
        AppHost.waitFor(() -> {
            // Each poll advances the looper by 20 ms, so a count that changes over several frames
            // can reach its end value.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return text.equals(((TextView) activity.findViewById(id)).getText().toString());
        });
    }

    /** Every text under the view, on screen or scrolled away. */
    private static List<String> textsIn(View view) {
        List<String> out = new ArrayList<>();
        // Subclasses such as EditText count as TextView, and visibility is not checked.
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(textsIn(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    private static PopupWindow latestPopup() {
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** What the stand-in received last at the endpoint, e.g. "Circle/thumb". */
    private static Map<String, String> last(String action) {
        List<BackendStandIn.Request> received = AppHost.backend().received("xmapi.php?s=/" + action + ".html");
        // A missing call fails with the action named in the message instead of an index error.
        assertFalse(action + " not called", received.isEmpty());
        return received.get(received.size() - 1).form;
    }

    private static int count(String action) {
        // Only the number of requests is returned, so callers compare it before and after an
        // action.
        return AppHost.backend().received("xmapi.php?s=/" + action + ".html").size();
    }
}
