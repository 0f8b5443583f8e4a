/*
 * Runs the account screens from the launcher through AppHost, tapping views by id and typing into
 * their EditTexts, then checks toasts, PandaApp.isLogin and the form fields the app posted, read
 * back per endpoint from AppHost.backend().received. The helpers click, type and text act on an
 * Activity by view id, while last and sentFor pick recorded forms; sentFor keeps only forms whose
 * "mobile" field matches, so each check sees just the requests for its own number. loginScreen and
 * bindPhoneScreen build the shared starting points, the latter by calling the LoginActivity's
 * private authListener directly. Because click idles the main thread after each tap, the order of
 * the type and click calls is the order the screen sees them.
 */
package com.lannovia.hippocommune_android.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lannovia.hippocommune_android.AppHost;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.ui.imp.BindPhoneActivity;
import com.lannovia.hippocommune_android.ui.imp.ForgetPasswordActivity;
import com.lannovia.hippocommune_android.ui.imp.LoginActivity;
import com.lannovia.hippocommune_android.ui.imp.MainActivity;
import com.lannovia.hippocommune_android.ui.imp.MessageSettingsActivity;
import com.lannovia.hippocommune_android.ui.imp.PasswordActivity;
import com.lannovia.hippocommune_android.ui.imp.RegisterActivity;
import com.lannovia.hippocommune_android.ui.imp.SettingsActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.test.platform.app.InstrumentationRegistry;
import backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Account jobs: log in, QQ/WeChat sign-in cancelled, bind a phone after a third-party sign-in,
 * register, reset a forgotten password, settings and log out.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Endpoint keys passed to AppHost.backend().received; each names the request path whose
     * recorded forms the checks read back.
     */
    private static final String LOGIN = "xmapi.php?s=/User/login.html";
    private static final String QC_LOGIN = "xmapi.php?s=/User/qc_login.html";
    private static final String VERIFY_CODE = "xmapi.php?s=/User/get_verify_code.html";
    private static final String REGISTER = "xmapi.php?s=/User/register.html";

    @Test
    public void logInWithPhoneAndPassword() {
        MainActivity main = AppHost.startToMain();
        // AppHost.login drives the login itself; last(LOGIN) then reads the newest recorded login
        // form rather than the first.
        AppHost.login(main, "13800000000", "hippo123");
        Map<String, String> sent = last(LOGIN);
        assertEquals("13800000000", sent.get("mobile"));
        assertEquals("hippo123", sent.get("password"));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(PandaApp.isLogin());
        // The push-binding request is tied to the login by its values: access_token must equal the
        // token the app cached in AppCacheModel, and jiguang_token must equal the one sent with
        // the login form.
        Map<String, String> push = last("xmapi.php?s=/User/set_bind_jiguang.html");
        assertEquals(AppCacheModel.getValue("token"), push.get("access_token"));
        assertEquals(sent.get("jiguang_token"), push.get("jiguang_token"));
    }

    @Test
    public void loginScreenChecksItsFields() {
        LoginActivity login = loginScreen(AppHost.startToMain());
        // Each field says what it takes, and the password is hidden.
        EditText password = login.findViewById(R.id.edit_password_activity_login);
        assertEquals("请输入手机号", String.valueOf(((EditText) login.findViewById(R.id.edit_phone_activity_login)).getHint()));
        assertEquals("请输入密码", String.valueOf(password.getHint()));
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        // Counted before the loop, so the final assert proves that no invalid row reached the
        // server.
        int sent = AppHost.backend().received(LOGIN).size();
        // Each row holds phone, password and the expected toast; the second row's phone has only
        // seven digits and expects the format toast, and the third leaves the password empty.
        String[][] cases = {{"", "hippo123", "请输入手机号"}, {"1380000", "hippo123", "手机格式不正确"},
                {"13800000000", "", "请输入密码"}};
        for (String[] c : cases) {
            // Both fields are overwritten on every round, so a row never inherits text from the
            // previous one.
            type(login, R.id.edit_phone_activity_login, c[0]);
            type(login, R.id.edit_password_activity_login, c[1]);
            click(login, R.id.text_login_button_activity_login);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        assertEquals(sent, AppHost.backend().received(LOGIN).size());
    }

    @Test
    public void qqAndWeChatSignInCancelledLeaveTheScreenUsable() {
        LoginActivity login = loginScreen(AppHost.startToMain());
        // The qc_login count taken here must stay unchanged after both third-party taps, showing
        // that the cancelled sign-ins sent nothing.
        int sent = AppHost.backend().received(QC_LOGIN).size();
        click(login, R.id.image_login_with_qq_activity_login);
        click(login, R.id.image_login_with_we_chat_activity_login);
        assertEquals(sent, AppHost.backend().received(QC_LOGIN).size());
        assertFalse(login.isFinishing());

        // The same screen must still log in normally; the wait ends once LoginActivity is
        // finishing.
        type(login, R.id.edit_phone_activity_login, "13800000000");
        type(login, R.id.edit_password_activity_login, "hippo123");
        click(login, R.id.text_login_button_activity_login);
        AppHost.waitFor(login::isFinishing);
        assertTrue(PandaApp.isLogin());
    }

    @Test
    public void bindPhoneAfterThirdPartySignInRegistersWithSmsCode() {
        LoginActivity login = loginScreen(AppHost.startToMain());
        BindPhoneActivity bind = bindPhoneScreen(login, "qq-openid-1");
        // Read from the newest qc_login form, which bindPhoneScreen caused; a QQ sign-in is sent
        // with type "2".
        assertEquals("2", last(QC_LOGIN).get("type"));
        assertEquals("qq-openid-1", last(QC_LOGIN).get("openid"));

        type(bind, R.id.edit_phone_activity_bind_phone, "13900000001");
        click(bind, R.id.text_get_verify_code_activity_bind_phone);
        // Waits for the verify-code request for this number; the toast then carries the server's
        // reply for an unregistered phone, and the request goes out with type "1".
        AppHost.waitFor(() -> !sentFor(VERIFY_CODE, "13900000001").isEmpty());
        assertEquals("手机号未注册!", ShadowToast.getTextOfLatestToast());
        assertEquals("1", sentFor(VERIFY_CODE, "13900000001").get(0).get("type"));
        type(bind, R.id.edit_verify_activity_bind_phone, "246810");
        click(bind, R.id.text_login_button_activity_bind_phone);

        // For an unregistered number, submitting the code leads to PasswordActivity rather than
        // logging in.
        PasswordActivity password = AppHost.follow(bind, PasswordActivity.class);
        type(password, R.id.edit_password_activity_password, "hippo123");
        // A mismatched confirmation comes first; after its toast, only the confirm field is
        // retyped, so the password field keeps "hippo123".
        type(password, R.id.edit_confirm_password_activity_password, "hippo124");
        click(password, R.id.text_complete_button_activity_password);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(password, R.id.edit_confirm_password_activity_password, "hippo123");
        click(password, R.id.text_complete_button_activity_password);
        AppHost.waitFor(password::isFinishing);

        // The register form joins data from three screens: the password typed here, the SMS code
        // from the bind screen, and the openid and nickname that bindPhoneScreen put into the auth
        // answer.
        Map<String, String> sent = sentFor(REGISTER, "13900000001").get(0);
        assertEquals("hippo123", sent.get("password"));
        assertEquals("246810", sent.get("verify_code"));
        assertEquals("qq-openid-1", sent.get("openid"));
        assertEquals("小河", sent.get("nickname"));
        assertTrue(PandaApp.isLogin());
        // Registering logs in and closes the bind screen and the login screen behind it.
        assertTrue(bind.isFinishing() && login.isFinishing());
    }

    @Test
    public void bindRegisteredPhoneAfterThirdPartySignInLogsIn() {
        LoginActivity login = loginScreen(AppHost.startToMain());
        BindPhoneActivity bind = bindPhoneScreen(login, "qq-openid-3");
        type(bind, R.id.edit_phone_activity_bind_phone, "13800000000");
        click(bind, R.id.text_get_verify_code_activity_bind_phone);
        // For a registered number the toast differs, and the wait is on that toast instead of on a
        // recorded request.
        AppHost.waitFor(() -> "手机号码已注册".equals(ShadowToast.getTextOfLatestToast()));
        type(bind, R.id.edit_verify_activity_bind_phone, "246810");
        click(bind, R.id.text_login_button_activity_bind_phone);
        AppHost.waitFor(bind::isFinishing);

        // A registered number goes to bind_phone rather than register, with no password screen in
        // between; the bind logs the user in.
        Map<String, String> sent = sentFor("xmapi.php?s=/User/bind_phone.html", "13800000000").get(0);
        assertEquals("246810", sent.get("verify_code"));
        assertEquals("qq-openid-3", sent.get("openid"));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(PandaApp.isLogin() && login.isFinishing());
    }

    @Test
    public void bindPhoneScreenChecksItsFields() {
        BindPhoneActivity bind = bindPhoneScreen(loginScreen(AppHost.startToMain()), "qq-openid-2");
        // With the phone empty, the code button only shows a toast.
        click(bind, R.id.text_get_verify_code_activity_bind_phone);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // "139" has three digits and fails the format check.
        type(bind, R.id.edit_phone_activity_bind_phone, "139");
        click(bind, R.id.text_get_verify_code_activity_bind_phone);
        assertEquals("手机格式不正确", ShadowToast.getTextOfLatestToast());
        // Submitting with no code gives the empty-code toast.
        click(bind, R.id.text_login_button_activity_bind_phone);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        // startedLast returns "" when nothing was started, so equals needs no null check here.
        assertFalse(startedLast(bind).equals(PasswordActivity.class.getName()));
    }

    @Test
    public void registerWithSmsCode() {
        LoginActivity login = loginScreen(AppHost.startToMain());
        click(login, R.id.text_register_activity_login);
        RegisterActivity register = AppHost.follow(login, RegisterActivity.class);
        type(register, R.id.edit_phone_activity_register, "13900000002");
        click(register, R.id.text_get_verify_code_activity_register);
        AppHost.waitFor(() -> !sentFor(VERIFY_CODE, "13900000002").isEmpty());
        Map<String, String> code = sentFor(VERIFY_CODE, "13900000002").get(0);
        assertEquals("1", code.get("type"));
        // Only the length of "keys" is checked; its content is not compared.
        assertEquals(16, code.get("keys").length());
        // The verify button turns into a resend countdown that starts at 60s; the exact text holds
        // only until the countdown ticks.
        assertEquals("重新发送 60s", text(register, R.id.text_get_verify_code_activity_register));

        type(register, R.id.edit_verify_activity_register, "135790");
        type(register, R.id.edit_password_activity_register, "hippo123");
        click(register, R.id.text_register_button_activity_register);
        AppHost.waitFor(register::isFinishing);
        Map<String, String> sent = sentFor(REGISTER, "13900000002").get(0);
        assertEquals("hippo123", sent.get("password"));
        assertEquals("135790", sent.get("verify_code"));
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(PandaApp.isLogin());
        // Registering also finishes the login screen that opened the register screen.
        assertTrue(login.isFinishing());
    }

    @Test
    public void registerAndResetScreensCheckTheirFields() {
        LoginActivity login = loginScreen(AppHost.startToMain());
        click(login, R.id.text_register_activity_login);
        RegisterActivity register = AppHost.follow(login, RegisterActivity.class);
        // Each row holds phone, code, password and the expected toast; the last row's password has
        // five characters and expects the length toast.
        String[][] cases = {{"", "", "", "请输入手机号"}, {"13900000003", "", "", "请输入验证码"},
                {"13900000003", "1234", "", "请输入密码"}, {"13900000003", "1234", "12345", "密码长度不合法"}};
        for (String[] c : cases) {
            type(register, R.id.edit_phone_activity_register, c[0]);
            type(register, R.id.edit_verify_activity_register, c[1]);
            type(register, R.id.edit_password_activity_register, c[2]);
            click(register, R.id.text_register_button_activity_register);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // Ten digits starting with 2, which the code button rejects with the format toast.
        type(register, R.id.edit_phone_activity_register, "2390000000");
        click(register, R.id.text_get_verify_code_activity_register);
        assertEquals("手机格式不正确", ShadowToast.getTextOfLatestToast());
        // its "log in" link leads back to the login screen
        click(register, R.id.text_log_in_activity_register);
        // Following the link finishes the register screen; the original login screen stays open
        // and is used next.
        AppHost.follow(register, LoginActivity.class);
        assertTrue(register.isFinishing());

        click(login, R.id.text_forget_password_activity_login);
        ForgetPasswordActivity forget = AppHost.follow(login, ForgetPasswordActivity.class);
        // On the reset screen, the code button with no phone and the submit button with no code
        // each stop at a toast.
        click(forget, R.id.text_get_verify_code_activity_forget_password);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        click(forget, R.id.text_login_button_activity_forget_password);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.edit_verify_activity_forget_password, "1234");
        // A five-character new password is rejected, and the screen stays open.
        type(forget, R.id.edit_new_pass_activity_forget_password, "12345");
        click(forget, R.id.text_login_button_activity_forget_password);
        assertEquals("密码长度不合法", ShadowToast.getTextOfLatestToast());
        assertFalse(forget.isFinishing());
    }

    @Test
    public void resetForgottenPassword() {
        LoginActivity login = loginScreen(AppHost.startToMain());
        click(login, R.id.text_forget_password_activity_login);
        ForgetPasswordActivity forget = AppHost.follow(login, ForgetPasswordActivity.class);
        type(forget, R.id.text_phone_number_activity_forget_password, "13900000004");
        click(forget, R.id.text_get_verify_code_activity_forget_password);
        AppHost.waitFor(() -> !sentFor(VERIFY_CODE, "13900000004").isEmpty());
        // A password reset asks for its code with type "2", where register and bind use "1".
        assertEquals("2", sentFor(VERIFY_CODE, "13900000004").get(0).get("type"));

        type(forget, R.id.edit_verify_activity_forget_password, "864200");
        type(forget, R.id.edit_new_pass_activity_forget_password, "newpass1");
        click(forget, R.id.text_login_button_activity_forget_password);
        AppHost.waitFor(forget::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        Map<String, String> sent = sentFor("xmapi.php?s=/User/update_password.html", "13900000004").get(0);
        assertEquals("newpass1", sent.get("password"));
        assertEquals("864200", sent.get("verify_code"));
        // Unlike registering, a reset leaves the login screen open.
        assertFalse(login.isFinishing());
    }

    @Test
    public void settingsShowTheProfileOpenMessageSettingsAndLogOut() {
        MainActivity main = AppHost.startToMain();
        AppHost.login(main, "13800000000", "hippo123");
        // Back on the main screen, which reloads the profile and its unread badge.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        ((TabLayout) main.findViewById(R.id.tab_activity_main)).getTabAt(2).select();
        // Taken before the tab switch; the same view is checked again after logout to show that
        // the badge is gone.
        final View badge = main.findViewById(R.id.image_noticexiaoxi_fragment_mine);
        AppHost.waitFor(() -> badge.getVisibility() == View.VISIBLE);
        click(main, R.id.frame_settings_fragment_mine);
        SettingsActivity settings = AppHost.follow(main, SettingsActivity.class);
        // The nickname is filled in after the settings screen opens, so the check waits for it;
        // the phone is read only once the nickname shows.
        AppHost.waitFor(() -> "小河".equals(text(settings, R.id.text_nickname_activity_settings)));
        assertEquals("13800000000", text(settings, R.id.text_phone_activity_settings));

        click(settings, R.id.text_message_settings_activity_settings);
        MessageSettingsActivity messages = AppHost.follow(settings, MessageSettingsActivity.class);
        com.suke.widget.SwitchButton accept = messages.findViewById(R.id.switch_accept);
        // Flips whatever state the switch starts in; the cache then holds the new state as the
        // string "true" or "false".
        boolean was = accept.isChecked();
        accept.setChecked(!was);
        AppHost.idle();
        assertEquals(String.valueOf(!was), AppCacheModel.getValue("switch_accept"));

        click(settings, R.id.button_logout_activity_settings);
        // Logging out asks for confirmation first; the positive button performs the logout.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertFalse(PandaApp.isLogin());
        assertTrue(settings.isFinishing());
        // Settings finishes and starts MainActivity; the test passes that intent to the existing
        // main with callActivityOnNewIntent, which takes the pager back to page 0 and clears the
        // mine tab.
        Intent back = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, back);
        AppHost.idle();
        assertEquals(0, ((ViewPager) main.findViewById(R.id.view_pager_fragment_activity_main)).getCurrentItem());
        assertEquals("未登录", text(main, R.id.text_name_fragment_mine));
        assertEquals(View.GONE, badge.getVisibility());

        // logged out, the settings entry asks for a login
        click(main, R.id.frame_settings_fragment_mine);
        // Once logged out, the settings entry gives a toast and opens the login screen instead.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        AppHost.follow(main, LoginActivity.class);
    }

    /** The mine tab's head picture leads a user who is not logged in to the login screen. */
    private static LoginActivity loginScreen(MainActivity main) {
        // This works only while no user is logged in; otherwise the head picture would not lead to
        // LoginActivity.
        click(main, R.id.image_head_fragment_mine);
        return AppHost.follow(main, LoginActivity.class);
    }

    /**
     * A QQ sign-in that the platform accepts: the sign-in stand-in answers cancelled, so the test gives
     * the screen's listener the answer the QQ SDK gives on success; the server answers 1016 (not
     * registered) and the screen moves on to binding a phone.
     */
    private static BindPhoneActivity bindPhoneScreen(LoginActivity login, String openId) {
        click(login, R.id.image_login_with_qq_activity_login);
        Map<String, String> answer = new HashMap<>();
        answer.put("uid", openId);
        answer.put("name", "小河");
        answer.put("iconurl", "http://img.example/head.png");
        // Reads the private authListener by reflection and feeds it a success answer with uid,
        // name and iconurl.
        UMAuthListener listener = field(login, "authListener");
        listener.onComplete(SHARE_MEDIA.QQ, 0, answer);
        // Waits until the next started screen is BindPhoneActivity, which follows the server's
        // reply to the qc_login request.
        AppHost.waitFor(() -> startedLast(login).equals(BindPhoneActivity.class.getName()));
        return AppHost.follow(login, BindPhoneActivity.class);
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) {
        // getDeclaredField looks only at the owner's own class, not its superclasses; a missing
        // field or a denied access becomes an IllegalStateException.
        try {
            java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The class of the screen started last, or "" when none or no screen of the app. */
    private static String startedLast(Activity from) {
        // peek leaves the intent in place, so a later AppHost.follow can still take it.
        Intent intent = shadowOf(from).peekNextStartedActivity();
        return intent == null || intent.getComponent() == null ? "" : intent.getComponent().getClassName();
    }

    /** A tap; ButterKnife takes the next tap only once the main thread has run. */
    private static void click(Activity activity, int id) {
        // Views are looked up by id on every call, so a view that is missing or of another type
        // throws at once.
        activity.findViewById(id).performClick();
        AppHost.idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Map<String, String> last(String endpoint) {
        // When nothing was recorded for the endpoint, get(-1) throws instead of returning null.
        List<BackendStandIn.Request> all = AppHost.backend().received(endpoint);
        return all.get(all.size() - 1).form;
    }

    /**
     * Keeps the recorded order and returns an empty list when no form carries the number, which is
     * what the waits at the call sites test for.
     */
    private static List<Map<String, String>> sentFor(String endpoint, String mobile) {
        List<Map<String, String>> out = new java.util.ArrayList<>();
        for (BackendStandIn.Request request : AppHost.backend().received(endpoint)) {
            if (mobile.equals(request.form.get("mobile"))) {
                out.add(request.form);
            }
        }
        return out;
    }
}
