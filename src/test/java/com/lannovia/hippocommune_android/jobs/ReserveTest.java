/*
 * Drives reserving a room, paying a deposit offline, filling in the tenant's details, choosing the
 * pay period, the ID card check and the contract page under Robolectric, against the backend
 * reached through AppHost. Taps, popups, shown texts and the last request at an endpoint come from
 * ApartmentsTest's helpers, imported statically. The lease flow is built from chained helpers:
 * openTenantInfo feeds openPayRent, which feeds openIdCheck, and checkIdCard photographs both card
 * sides through takeIdPhoto before moving on. The camera, its preview surface, the picked gallery
 * picture and the WebView's JavaScript bridge are driven by hand: the test adds camera info, fires
 * the surface listener, writes JPEG bytes into files and calls the bridge method itself.
 */
package com.lannovia.hippocommune_android.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.lannovia.hippocommune_android.AppHost;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.IndefyActivity;
import com.lannovia.hippocommune_android.camera.MyCameraActivity;
import com.lannovia.hippocommune_android.model.api.bean.function.CredentialsInfo;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.ui.imp.HtmlActivity2;
import com.lannovia.hippocommune_android.ui.imp.MainActivity;
import com.lannovia.hippocommune_android.ui.imp.ModelDetailsActivity;
import com.lannovia.hippocommune_android.ui.imp.PayActivity;
import com.lannovia.hippocommune_android.ui.imp.ReserveActivity;
import com.lannovia.hippocommune_android.ui.imp.UploadCredentialsActivity;
import com.lannovia.hippocommune_android.ui.imp.lease.PayRentActivityV2;
import com.lannovia.hippocommune_android.ui.imp.lease.WriteTenantInfoActivity;
import com.lannovia.hippocommune_android.ui.imp.mine.ConfirmInfoActivity;
import com.lannovia.hippocommune_android.ui.imp.mine.MyAppointmentActivity;
import com.lannovia.hippocommune_android.ui.imp.mine.MyReserveActivityV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import static com.lannovia.hippocommune_android.jobs.ApartmentsTest.assertNotStarted;
import static com.lannovia.hippocommune_android.jobs.ApartmentsTest.click;
import static com.lannovia.hippocommune_android.jobs.ApartmentsTest.last;
import static com.lannovia.hippocommune_android.jobs.ApartmentsTest.latestPopup;
import static com.lannovia.hippocommune_android.jobs.ApartmentsTest.openHouseType;
import static com.lannovia.hippocommune_android.jobs.ApartmentsTest.popup;
import static com.lannovia.hippocommune_android.jobs.ApartmentsTest.returnResult;
import static com.lannovia.hippocommune_android.jobs.ApartmentsTest.root;
import static com.lannovia.hippocommune_android.jobs.ApartmentsTest.shown;
import static com.lannovia.hippocommune_android.jobs.ApartmentsTest.tap;
import static com.lannovia.hippocommune_android.jobs.ApartmentsTest.tapWhenShown;
import static com.lannovia.hippocommune_android.jobs.ApartmentsTest.waitShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Reserve a room and sign the lease, run from the launcher against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ReserveTest {

    @Test
    public void reserveARoom() {
        // Opened from an appointment, the reserve form comes filled with the room and the user's
        // saved details; only gender, date and terms are left.
        ReserveActivity reserve = openReserve();
        waitShown(root(reserve), "东湖公寓", "1201", "一室一厅", "35㎡", "¥2800", "¥1000", "张三", "13800000000",
                "110101199003071234", "互联网");

        // Gender, live-in date and the terms are checked in that order.
        tap(root(reserve), "立即预定");
        // tap finds a view by its text, so the button is pressed by what it shows.
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        tap(root(reserve), "女");
        tap(root(reserve), "立即预定");
        assertEquals("请选择入住时间", ShadowToast.getTextOfLatestToast());
        // Tomorrow as yyyy-MM-dd, 86400000 ms (24 hours) after now, is the text the date popup
        // lists, so tap can find it.
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(System.currentTimeMillis() + 86400000L));
        // The date card's content frame opens the date popup; the popup's confirm image takes the
        // tapped date.
        click(reserve.findViewById(R.id.card_live_in_date_activity_reserve).findViewById(R.id.frame_content_view_simple_text_card));
        tap(popup(), tomorrow);
        click(popup().findViewById(R.id.image_confirm_pop_room_list));
        tap(root(reserve), "立即预定");
        assertEquals("请阅读并同意预定说明", ShadowToast.getTextOfLatestToast());
        // Ticking the terms is the last missing check, so the next tap sends the reserve request.
        click(reserve.findViewById(R.id.check_agree_terms_activity_reserve));
        tap(root(reserve), "立即预定");

        // The server answers the reserve with offline payment, shown as a dialog of transfer
        // details.
        Dialog offline = waitForDialog();
        Map<String, String> sent = last("xmapi.php?s=/Houses/reserve_room_order.html");
        // Tapping the second gender sends sex 2, and the date chosen goes in in_date, as the form
        // shows.
        assertEquals(Arrays.asList("101", "2", tomorrow, "1", "110101199003071234"), Arrays.asList(sent.get("room_id"),
                sent.get("sex"), sent.get("in_date"), sent.get("industry"), sent.get("number")));
        assertTrue(shown(offline.getWindow().getDecorView()).containsAll(Arrays.asList("线下支付", "支付金额：¥1000",
                "订单编号：DJ20261220001", "开户银行：招商银行武汉东湖支行", "开户人：武汉东湖公寓管理有限公司",
                "银行账号：6225880100001234")));
        // Upload proof moves on to the upload screen and closes the reserve form behind it.
        tap(offline.getWindow().getDecorView(), "上传凭证");
        UploadCredentialsActivity upload = AppHost.follow(reserve, UploadCredentialsActivity.class);
        assertTrue(reserve.isFinishing());
        // The reserve order is passed on as a serializable extra, which the upload screen uses as
        // its order.
        assertTrue(upload.getIntent().getSerializableExtra("Reserve") != null);
    }

    @Test
    public void myEarnestMoneyUnpaidAndPaidAndPayAnUnpaidOne() {
        MainActivity main = AppHost.startToMain();
        AppHost.login(main, "13800000000", "secret1");
        // tapWhenShown waits for the entry's text to appear, since the mine tab fills after the
        // login.
        tapWhenShown(main, "定金");
        MyReserveActivityV2 earnest = AppHost.follow(main, MyReserveActivityV2.class);
        waitShown(root(earnest), "未支付", "已支付", "东湖公寓 A 户型", "1201", "待支付", "2026-12-19 10:30前支付", "支付");
        // The paid tab loads its own list, so its texts are awaited after the tap.
        tap(root(earnest), "已支付");
        waitShown(root(earnest), "订单编号:DJ20261201001", "1202", "缴纳日期 2026-12-01");

        // Paying an unpaid deposit sends a reserve request again with the saved details, then
        // shows the offline dialog.
        UploadCredentialsActivity upload = payOffline(earnest);
        Map<String, String> sent = last("xmapi.php?s=/Houses/reserve_room_order.html");
        assertEquals(Arrays.asList("101", "张三", "13800000000", "1", "2027-01-01", "1"), Arrays.asList(sent.get("room_id"),
                sent.get("uname"), sent.get("phone"), sent.get("sex"), sent.get("in_date"), sent.get("industry")));
        // The order number from the reserve answer reaches the upload screen inside the
        // CredentialsInfo extra.
        assertEquals("DJ20261220001", ((CredentialsInfo) upload.getIntent().getSerializableExtra("Reserve")).getO_sn());
    }

    @Test
    public void uploadAnOfflineTransferProof() {
        MainActivity main = AppHost.startToMain();
        AppHost.login(main, "13800000000", "secret1");
        tapWhenShown(main, "定金");
        UploadCredentialsActivity upload = payOffline(AppHost.follow(main, MyReserveActivityV2.class));

        // Submit without a picture is refused with a toast, before any upload.
        tap(root(upload), "提交");
        assertEquals("请选择转账凭证", ShadowToast.getTextOfLatestToast());
        waitShown(root(upload), "支付宝", "微信", "银行");
        // The payee's code pictures reuse the id of the screen's own picture, which comes after them.
        ViewGroup form = (ViewGroup) upload.findViewById(R.id.text_submit).getParent();
        // The view just before the submit button is the screen's own picture; finding it by id
        // could hit one of the payee's code pictures first.
        click(form.getChildAt(form.indexOfChild(upload.findViewById(R.id.text_submit)) - 1));
        // The picture asks for permissions first; only once they are granted does it show its
        // choice dialog.
        AppHost.answerPermissions(upload, true);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // Item 1 of the choice dialog starts a gallery pick, shown by the intent's action.
        Intent pick = shadowOf(upload).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The pick's result points at a JPEG written into the cache dir, as the gallery would
        // answer.
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(
                picture(new File(RuntimeEnvironment.getApplication().getCacheDir(), "transfer.jpg")))));
        AppHost.idle();
        // Requests are counted before the submit so the check below sees the submit add to them.
        int uploads = AppHost.backend().received("").size();
        tap(root(upload), "提交");

        // The toast comes only after the picture upload and the transfer request are both
        // answered.
        AppHost.waitFor(() -> "凭证已提交".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(AppHost.backend().received("").size() > uploads);
        Map<String, String> sent = last("xmapi.php?s=/Other/up_transfer.html");
        // The transfer request carries the order number and the path the upload answered with.
        assertEquals(Arrays.asList("DJ20261220001", "upload/20261220/photo.jpg"), Arrays.asList(sent.get("id"), sent.get("code")));
        assertTrue(upload.isFinishing());
        // The upload screen closes with RESULT_OK so the screen that opened it can refresh.
        assertEquals(Activity.RESULT_OK, shadowOf(upload).getResultCode());
    }

    @Test
    public void fillInTheTenantInformation() {
        MainActivity main = AppHost.startToMain();
        AppHost.login(main, "13800000000", "secret1");
        WriteTenantInfoActivity write = openTenantInfo(main);
        waitShown(root(write), "东湖公寓 1201", "一室一厅 I 朝南 I 35㎡", "2800", ".00", "李管家", "13800000001");

        // Next is refused until start date and term are chosen, then until a deal channel is
        // chosen.
        tap(root(write), "下一步");
        assertEquals("请选择开始时间和租住时长", ShadowToast.getTextOfLatestToast());
        // The start date shown is read back so the request check below does not depend on the
        // clock.
        String start = chooseStartAndTerm(write);
        assertTrue(shown(root(write)).containsAll(Arrays.asList(start, "一年(12个月)")));
        tap(root(write), "下一步");
        assertEquals("请选择成交渠道", ShadowToast.getTextOfLatestToast());

        // The housekeeper and channel wheels are each dragged to their last entry and confirmed;
        // the checks after show which entries that gives.
        click(write.findViewById(R.id.tv_housekeeperName));
        swipeToLast(popup().findViewById(R.id.wheel));
        click(popup().findViewById(R.id.image_confirm_wheel_single));
        click(write.findViewById(R.id.tv_channel));
        swipeToLast(popup().findViewById(R.id.wheel));
        click(popup().findViewById(R.id.image_confirm_wheel_single));
        ((EditText) write.findViewById(R.id.edit_name)).setText("李四");
        ((EditText) write.findViewById(R.id.edit_phone)).setText("13900000000");
        // The last housekeeper and channel entries show as these texts once confirmed.
        assertTrue(shown(root(write)).containsAll(Arrays.asList("王管家", "13800000002", "网络平台")));
        tap(root(write), "下一步");

        // Next sends the tenant's details and starts the pay screen only after the server answers,
        // so the wait is for that start.
        PayRentActivityV2 pay = followWhenStarted(write, PayRentActivityV2.class);
        // The pay screen is passed the order (301) and room (101) as string extras.
        assertEquals(Arrays.asList("301", "101"), Arrays.asList(pay.getIntent().getStringExtra("order_id"),
                pay.getIntent().getStringExtra("room_id")));
        Map<String, String> sent = last("xmapi.php?s=/Lease/add_order_info.html");
        // The housekeeper's name and id (22), the contact's fields and channel id 2 are sent;
        // relationship_id stays empty since no relationship was chosen.
        assertEquals(Arrays.asList("301", start, "1", "王管家", "22", "李四", "13900000000", "", "2"),
                Arrays.asList(sent.get("order_id"), sent.get("expire_start"), sent.get("order_type"),
                        sent.get("sales_name"), sent.get("sales_uid"), sent.get("emergency_contact_name"),
                        sent.get("emergency_contact_phone"), sent.get("relationship_id"), sent.get("deal_channel_id")));
    }

    @Test
    public void chooseThePayPeriodAndExtrasAndPayTheRent() {
        MainActivity main = AppHost.startToMain();
        AppHost.login(main, "13800000000", "secret1");
        PayRentActivityV2 pay = openPayRent(main);
        waitShown(root(pay), "2800.00", "100.00", "1000.00", "宽带", "保洁", "6000", ".00");

        // Half a year multiplies the monthly rent (2800) and the monthly charge (100) by 6: 16800
        // and 600, with a total of 20500.
        click(pay.findViewById(R.id.radio_payHalfYear));
        assertTrue(shown(root(pay)).containsAll(Arrays.asList("16800.00", "600.00", "20500")));
        // The checkbox sits in the same row as the text, found through the text's parent;
        // unticking it takes 200 off, 20500 to 20300.
        click(((View) ApartmentsTest.find(root(pay), "保洁").getParent()).findViewById(R.id.checkbox));
        assertTrue(shown(root(pay)).containsAll(Arrays.asList("20300", ".00")));
        tap(root(pay), "提交");

        // The server asks for the identity details before the contract.
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        Map<String, String> sent = last("xmapi.php?s=/Lease/create_payment.html");
        // The create_payment form must hold the order, room and period values; only its values are
        // checked, not which key holds each.
        assertTrue(sent.values().containsAll(Arrays.asList("301", "101", "5", "3")));
        // The nationality check sends cert_nationality 2, as asserted.
        assertEquals("2", last("xmapi.php?s=/User/limit_area_nationality.html").get("cert_nationality"));
        // The dialog's positive button leads to the ID card check, which gets the payment's order
        // number.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        IndefyActivity indefy = AppHost.follow(pay, IndefyActivity.class);
        assertEquals("ZJ20270101001", indefy.getIntent().getStringExtra("orderNumber"));
        // The pay screen closes once the ID check opens.
        assertTrue(pay.isFinishing());
    }

    @Test
    public void theIdCardCheckBeforeTheContract() {
        MainActivity main = AppHost.startToMain();
        AppHost.login(main, "13800000000", "secret1");
        IndefyActivity indefy = openIdCheck(main);
        // Next with no sides photographed is refused with a toast.
        tap(root(indefy), "下一步");
        assertEquals("请完整上传证明", ShadowToast.getTextOfLatestToast());

        // Both sides are uploaded, the server reads them, and next opens the contract page.
        HtmlActivity2 contract = checkIdCard(indefy, HtmlActivity2.class);
        assertEquals("upload/20261220/photo.jpg", last("xmapi.php?s=/User/idpic_positive.html").get("idpic"));
        assertEquals("upload/20261220/photo.jpg", last("xmapi.php?s=/User/idpic_negative.html").get("idpic"));
        // The contract URL carries the contract's order number as a query value.
        assertTrue(contract.getIntent().getStringExtra("url").contains("order_sn=HT20270101001"));
        assertTrue(indefy.isFinishing());
    }

    @Test
    public void anIdCardCheckedOnItsOwnIsConfirmedAndSubmitted() {
        // Where the server or the stored user asks for a real-name check first (code 405, no
        // certificate), IndefyActivity is opened with an IntentType and ends in ConfirmInfoActivity.
        MainActivity main = AppHost.startToMain();
        AppHost.login(main, "13800000000", "secret1");
        // Opened with an IntentType extra, the ID check ends in the confirm screen instead of the
        // contract page.
        IndefyActivity indefy = Robolectric.buildActivity(IndefyActivity.class,
                new Intent(main, IndefyActivity.class).putExtra("IntentType", "1")).setup().get();
        // The confirm screen shows the details the server read from the card photos.
        ConfirmInfoActivity confirm = checkIdCard(indefy, ConfirmInfoActivity.class);
        assertTrue(shown(root(confirm)).containsAll(Arrays.asList("姓名：张三", "证件号码：110101199003071234", "国籍：中国",
                "地址：北京市东城区东华门街道 1 号", "有效期：2020.03.07 - 2040.03.07")));

        // Confirm sends submit_certificate and finishes once the server accepts it.
        click(confirm.findViewById(R.id.button_confirm_activity_confirm_info));
        AppHost.waitFor(confirm::isFinishing);
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        Map<String, String> sent = last("xmapi.php?s=/User/submit_certificate.html");
        assertEquals(Arrays.asList("张三", "110101199003071234", "upload/20261220/photo.jpg", "2040.03.07", "中国"),
                Arrays.asList(sent.get("name"), sent.get("cert_no"), sent.get("cert_image_back"),
                        sent.get("cert_expire_end"), sent.get("cert_nationality")));
    }

    @Test
    public void aRetakenSideThatIsNotReadHoldsTheCheckBack() {
        MainActivity main = AppHost.startToMain();
        AppHost.login(main, "13800000000", "secret1");
        IndefyActivity indefy = Robolectric.buildActivity(IndefyActivity.class,
                new Intent(main, IndefyActivity.class).putExtra("IntentType", "1")).setup().get();
        // Both sides first succeed for the first user, so the check would pass without the retake.
        takeIdPhoto(indefy, R.id.zhengmian1, "上传成功");
        takeIdPhoto(indefy, R.id.beimian2, "上传成功");
        // The session ends; logged in again as a resident whose card the server can't read, the
        // front is taken again.
        AppCacheModel.updateValue("token", "");
        // Logging in again as a tenant whose card the server can't read; the screen already
        // holding two good sides stays open.
        AppHost.login(main, "13800000006", "secret1");
        // A failed retake of the front clears that side, so the check no longer has both sides.
        takeIdPhoto(indefy, R.id.zhengmian1, "证件识别失败，请重新拍摄");
        tap(root(indefy), "下一步");
        assertEquals("请完整上传证明", ShadowToast.getTextOfLatestToast());
        // The confirm screen must not be started after the refusal.
        assertNotStarted(indefy, ConfirmInfoActivity.class);
    }

    @Test
    public void theContractPageThenPayOnline() {
        MainActivity main = AppHost.startToMain();
        AppHost.login(main, "13800000000", "secret1");
        HtmlActivity2 contract = checkIdCard(openIdCheck(main), HtmlActivity2.class);
        WebView web = contract.findViewById(R.id.webView);
        ShadowWebView page = shadowOf(web);
        // The page loaded is exactly the URL the contract screen was given.
        assertEquals(contract.getIntent().getStringExtra("url"), page.getLastLoadedUrl());

        // A page of another site can't use the bridge; the contract's own page can.
        page.getWebViewClient().onPageStarted(web, "https://other.example/sign", null);
        // A bridge call after a page of another site has started must not go to payment.
        completeContext(page, "1");
        assertNotStarted(contract, PayActivity.class);
        // Starting and finishing the contract's own URL makes the bridge usable again.
        page.getWebViewClient().onPageStarted(web, page.getLastLoadedUrl(), null);
        page.getWebViewClient().onPageFinished(web, page.getLastLoadedUrl());
        // Form 1 on the contract's own page goes to online payment.
        completeContext(page, "1");
        // The contract screen closes and the pay screen opens with the lease's order.
        PayActivity payment = AppHost.follow(contract, PayActivity.class);
        assertTrue(contract.isFinishing());
        assertTrue(shown(root(payment)).containsAll(Arrays.asList("订单编号：ZJ20270101001", "房租", "2800.00", "押金",
                "合计", "6000.00")));
        assertEquals("3", payment.getIntent().getStringExtra("orderType"));
    }

    @Test
    public void theContractPageThenPayOffline() {
        // This resident's lease is paid by bank transfer, and the contract needs no ID card check.
        MainActivity main = AppHost.startToMain();
        AppHost.login(main, "13800000007", "secret1");
        PayRentActivityV2 pay = openPayRent(main);
        tap(root(pay), "提交");
        HtmlActivity2 contract = followWhenStarted(pay, HtmlActivity2.class);
        WebView web = contract.findViewById(R.id.webView);
        ShadowWebView page = shadowOf(web);
        // Only the page start is sent here, no finish; a bridge call on the contract's own URL
        // still goes through.
        page.getWebViewClient().onPageStarted(web, page.getLastLoadedUrl(), null);

        // For this tenant, form 1 leads to the offline payment dialog rather than the pay screen.
        completeContext(page, "1");
        // The latest dialog is read at once, since completeContext already ran the posted work.
        Dialog offline = ShadowDialog.getLatestDialog();
        assertTrue(offline.isShowing());
        assertTrue(shown(offline.getWindow().getDecorView()).containsAll(Arrays.asList("线下支付", "支付金额：¥6000.00",
                "订单编号：ZJ20270101002", "开户银行：招商银行武汉东湖支行", "开户人：武汉东湖公寓管理有限公司",
                "银行账号：6225880100001234")));
        // Offline payment never opens the online pay screen.
        assertNotStarted(contract, PayActivity.class);
        tap(offline.getWindow().getDecorView(), "上传凭证");
        UploadCredentialsActivity upload = AppHost.follow(contract, UploadCredentialsActivity.class);
        assertEquals("ZJ20270101002", ((CredentialsInfo) upload.getIntent().getSerializableExtra("Reserve")).getO_sn());
    }

    /** From my appointments, reserving the appointment's room 1201. */
    private static ReserveActivity openReserve() {
        // Logs in as the default tenant, whose appointment is for room 1201.
        MainActivity main = AppHost.startToMain();
        AppHost.login(main, "13800000000", "secret1");
        tapWhenShown(main, "我的预约");
        MyAppointmentActivity mine = AppHost.follow(main, MyAppointmentActivity.class);
        tapWhenShown(mine, "预订");
        // The reserve button opens a room popup; taps must wait until it shows.
        AppHost.waitFor(() -> latestPopup() != null && latestPopup().isShowing());
        // The room is picked by its number, then the popup's confirm image opens the reserve form.
        tap(popup(), "1201");
        click(popup().findViewById(R.id.image_confirm_pop_room_list));
        return AppHost.follow(mine, ReserveActivity.class);
    }

    /** Pays the unpaid deposit, offline: the transfer details, then on to the proof's upload. */
    private static UploadCredentialsActivity payOffline(MyReserveActivityV2 earnest) {
        // tapWhenShown waits for the pay button of the unpaid deposit before tapping it.
        tapWhenShown(earnest, "支付");
        // The offline dialog comes after the server's answer, so it is awaited before its upload
        // button is tapped.
        tap(waitForDialog().getWindow().getDecorView(), "上传凭证");
        return AppHost.follow(earnest, UploadCredentialsActivity.class);
    }

    /** From a house type's "sign now", choosing room 1201. */
    private static WriteTenantInfoActivity openTenantInfo(MainActivity main) {
        // The count taken before opening lets the wait below see this house type's own request,
        // not one from an earlier screen.
        final int asked = AppHost.backend().received("xmapi.php?s=/Houses/get_model_message.html").size();
        ModelDetailsActivity model = openHouseType(main);
        // The house type's answer must be in before sign now is tapped.
        AppHost.waitFor(() -> AppHost.backend().received("xmapi.php?s=/Houses/get_model_message.html").size() > asked);
        AppHost.idle();
        // The room list arrives after the house type: until it has, the picker opens empty.
        AppHost.waitFor(() -> {
            // Each try taps sign now and looks for room 1201 in the popup.
            tap(root(model), "立即签约");
            boolean rooms = ApartmentsTest.find(popup(), "1201") != null;
            // An empty popup is dismissed so the next try opens a fresh one with the rooms.
            if (!rooms) {
                latestPopup().dismiss();
            }
            return rooms;
        });
        // The popup that holds 1201 is still open when the wait ends, so the room is picked from
        // it.
        tap(popup(), "1201");
        click(popup().findViewById(R.id.image_confirm_pop_room_list));
        // The tenant form opens only after the server answers the room choice.
        WriteTenantInfoActivity write = followWhenStarted(model, WriteTenantInfoActivity.class);
        // The form shows the apartment and room once its own data is in; callers rely on that
        // before reading it.
        AppHost.waitFor(() -> ApartmentsTest.find(root(write), "东湖公寓 1201") != null);
        return write;
    }

    /** Picks today as the start and one year as the term; answers the start date shown. */
    private static String chooseStartAndTerm(WriteTenantInfoActivity write) {
        click(write.findViewById(R.id.tv_startTime));
        // The start picker is a DialogFragment added with the tag all; its dialog holds the
        // confirm button.
        Dialog picker = ((DialogFragment) write.getSupportFragmentManager().findFragmentByTag("all")).getDialog();
        // Confirming without scrolling takes the picker's default date.
        click(picker.findViewById(R.id.text_sure_dialog_time_picker));
        click(write.findViewById(R.id.tv_tenancyTime));
        // The term is picked by its text in the popup.
        tap(popup(), "一年(12个月)");
        // The start text is read after both picks, so it is what the form will send.
        return ((android.widget.TextView) write.findViewById(R.id.tv_startTime)).getText().toString();
    }

    private static PayRentActivityV2 openPayRent(MainActivity main) {
        WriteTenantInfoActivity write = openTenantInfo(main);
        chooseStartAndTerm(write);
        // The channel wheel is confirmed without moving it, taking its default channel.
        click(write.findViewById(R.id.tv_channel));
        // With a start, a term and a channel set, next can go on to the pay screen.
        click(popup().findViewById(R.id.image_confirm_wheel_single));
        tap(root(write), "下一步");
        PayRentActivityV2 pay = followWhenStarted(write, PayRentActivityV2.class);
        // The extras' names show once the pay screen's data is in; callers tap and check right
        // after.
        AppHost.waitFor(() -> ApartmentsTest.find(root(pay), "宽带") != null);
        return pay;
    }

    private static IndefyActivity openIdCheck(MainActivity main) {
        PayRentActivityV2 pay = openPayRent(main);
        tap(root(pay), "提交");
        // Submit leads to the identity dialog; its positive button opens the ID check.
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        return AppHost.follow(pay, IndefyActivity.class);
    }

    /** Photographs both sides and goes on to the next screen. */
    private static <T extends Activity> T checkIdCard(IndefyActivity indefy, Class<T> next) {
        // Front first, then back, each waiting for the success toast before the next.
        takeIdPhoto(indefy, R.id.zhengmian1, "上传成功");
        takeIdPhoto(indefy, R.id.beimian2, "上传成功");
        // With both sides read, next opens the screen the flow leads to: the contract page or the
        // confirm screen.
        tap(root(indefy), "下一步");
        return AppHost.follow(indefy, next);
    }

    /**
     * Takes a photo of one side of the ID card with the camera screen and waits until the screen
     * tells how the server took it. The host's part: a camera, and the preview surface becoming
     * available.
     */
    private static void takeIdPhoto(IndefyActivity indefy, int side, String told) {
        // Clearing toasts first keeps an earlier toast with the same text from ending the wait too
        // soon.
        ShadowToast.reset();
        // The camera screen needs a camera at id 0 to open.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        // The permission state is read before the click, since the click is what asks for it.
        boolean asks = indefy.checkSelfPermission(android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED;
        click(indefy.findViewById(side));
        // Permissions are answered only when they were asked, or the host would answer a request
        // that was never made.
        if (asks) {
            AppHost.answerPermissions(indefy, true);
        }
        MyCameraActivity camera = AppHost.follow(indefy, MyCameraActivity.class);
        TextureView preview = camera.findViewById(R.id.texture_activity_my_camera);
        // The listener is fired by hand with a 1080 by 1920 surface so the camera screen starts
        // its preview.
        preview.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 1080, 1920);
        click(camera.findViewById(R.id.button_take_activity_my_camera));
        // Robolectric's camera hands over an empty picture: the photo's bytes go into the file saved.
        File shot = new File(shadowOf(camera).getResultIntent().getStringExtra("path"));
        // The camera screen has saved its picture and passed the file's path back in its result.
        assertTrue(shot.exists());
        // JPEG bytes are written into the saved file so the upload sends a real picture.
        picture(shot);
        // Passes the camera screen's result back to the ID check, which uploads the side.
        returnResult(indefy, camera);
        // The screen tells "上传成功" once the server has read the side, else the server's message.
        AppHost.waitFor(() -> told.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The page calls the bridge as a WebView does: on the WebView's own thread, which has no Looper. */
    private static void completeContext(ShadowWebView page, String form) {
        // The bridge object is the one the page registered under the name jstojava.
        Object bridge = page.getJavascriptInterface("jstojava");
        Throwable[] thrown = new Throwable[1];
        // Reflection reaches completeContext whatever its access; an exception it throws comes
        // wrapped and is unwrapped to its cause.
        Thread bridgeThread = new Thread(() -> {
            try {
                java.lang.reflect.Method method = bridge.getClass().getDeclaredMethod("completeContext", String.class);
                method.setAccessible(true);
                method.invoke(bridge, form);
            } catch (java.lang.reflect.InvocationTargetException e) {
                thrown[0] = e.getCause();
            } catch (ReflectiveOperationException e) {
                thrown[0] = e;
            }
        });
        // join waits for the call to end before the error is checked.
        bridgeThread.start();
        try {
            bridgeThread.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // A failure on the bridge thread would be lost without this, so it is thrown on the test's
        // thread.
        if (thrown[0] != null) {
            throw new AssertionError("the bridge call failed", thrown[0]);
        }
        // The bridge posts its work to the main thread; idle runs it so the started screen or
        // dialog can be checked.
        AppHost.idle();
    }

    /** A finger dragging the wheel up as far as it goes, onto its last item. */
    private static void swipeToLast(View wheel) {
        long now = SystemClock.uptimeMillis();
        // The press starts at y 1000.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 1000, 0));
        // The finger moves up 10000 pixels in 50 ms, well past the wheel's end.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 10, -9000, 0));
        // Lifting at the far point lets the wheel settle on its last item.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 10, -9000, 0));
    }

    private static Dialog waitForDialog() {
        // Waits until the latest dialog shows, then returns that dialog.
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static <T extends Activity> T followWhenStarted(Activity from, Class<T> type) {
        // Unlike RentalsTest's follow, no intent is taken off the queue: the wait holds until the
        // next one is the wanted screen.
        AppHost.waitFor(() -> {
            Intent next = shadowOf(from).peekNextStartedActivity();
            return next != null && next.getComponent() != null && type.getName().equals(next.getComponent().getClassName());
        });
        return AppHost.follow(from, type);
    }

    /** Writes a small photo into the file. */
    private static File picture(File file) {
        // try-with-resources closes the stream even when compress fails.
        try (OutputStream out = new FileOutputStream(file)) {
            // A 40 by 30 bitmap compressed as JPEG at quality 90 gives a small valid picture.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }
}
