/*
 * Drives login, registration, password reset and the QQ and Renren buttons against a Backend whose
 * JSON data holds sessions, SMS codes and members. loginScreen opens the user centre, waits for
 * the intent it fires and starts the login screen, keeping the centre in the static asking field.
 * Helpers type text key by key and read stored preferences. Tests check toasts, whether screens
 * finish, stored preferences and the backend's state.
 */
package com.renrerix.dafan.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.renrerix.dafan.R;
import com.renrerix.dafan.Screens;
import com.renrerix.dafan.StartTest;
import com.renrerix.dafan.backend.Backend;
import com.renrerix.dafan.backend.LoginRoutes;
import com.renrerix.dafan.usercenter.ui.UserCenterActivity;
import com.renrerix.dafan.usercenter.ui.UserInfoEditActivity;
import com.renrerix.dafan.util.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** Login with password, registration, password reset and the QQ / Renren buttons. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Started before and stopped after each test, so changes to accounts and passwords stay within
     * one test.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The user centre that opened the last login screen. */
    static UserCenterActivity asking;

    /** The login screen, opened where a login is needed and none is stored: the user centre. */
    public static LoginActivity loginScreen() {
        // Kept so that a test can later check the centre shows the member who logged in.
        asking = StartTest.openTile(StartTest.home(), "个人中心");
        // A one-element array, because the lambda can only capture effectively final locals and
        // must hand out the intent it found.
        Intent[] next = new Intent[1];
        Screens.waitFor("login screen", () -> (next[0] = Screens.nextIntent()) != null);
        return Screens.start(next[0]);
    }

    /** Types the text key by key, as a user would. */
    static void type(android.app.Activity activity, int id, String text) {
        EditText edit = (EditText) activity.findViewById(id);
        // Cleared first, so typing again replaces the old text instead of adding to it.
        edit.setText("");
        for (char c : text.toCharArray()) {
            // Appending one char at a time sends each key through the field's text watchers. That
            // is how the register test sees a 12-digit entry cut to 11.
            edit.getText().append(c);
        }
    }

    public static void logIn(LoginActivity login, String user, String password) {
        type(login, R.id.login_user_name, user);
        type(login, R.id.login_password, password);
        login.findViewById(R.id.login_button).performClick();
    }

    static String pref(String key) {
        // Absent keys read as "".
        return PreferenceUtil.getString(Screens.app(), key, "");
    }

    @Test
    public void logInWithPassword() {
        LoginActivity login = loginScreen();
        // A wrong password must toast a failure and keep the login screen open.
        logIn(login, "13800000001", "wrong");
        Screens.waitFor("failure toast", () -> ShadowToast.getLatestToast() != null);
        assertEquals("用户名或密码失败", StartTest.toastText());
        assertFalse(login.isFinishing());

        logIn(login, "13800000001", "fan123456");
        Screens.waitFor("login", login::isFinishing);
        assertEquals("1", pref("sp_key_member_id"));
        assertEquals("/upload/member/1.jpg", pref("sp_key_member_header"));
        assertEquals("范小美", pref("SP_KEY_member_nickname"));
        // The cookie is stored as "JSESSIONID=<id>"; with the prefix removed, the id must map to
        // member "1" in the backend's sessions.
        String session = pref("sp_key_cookie").replace("JSESSIONID=", "");
        assertEquals("1", backend.data.getAsJsonObject("login").getAsJsonObject("sessions").get(session).getAsString());
        assertEquals("13800000001", pref(" sp_key_user_name"));

        // The user centre that asked for the login shows the member.
        UserCenterActivity centre = asking;
        Screens.waitFor("member", () -> "范小美".equals(((TextView) centre.findViewById(R.id.member_name)).getText().toString()));
        // The expected text keeps the leading space exactly as the screen shows it.
        assertEquals(" 120", ((TextView) centre.findViewById(R.id.member_goldCoins)).getText().toString());
        assertEquals("LV3", ((TextView) centre.findViewById(R.id.member_degree)).getText().toString());
        UserInfoEditActivity edit = Screens.open(centre.findViewById(R.id.member_icon));
        Screens.waitFor("the edit screen's member",
                () -> "范小美".equals(((TextView) edit.findViewById(R.id.member_nickname)).getText().toString()));
    }

    /**
     * Reads the SMS code the backend generated for the phone, in place of the text message.
     */
    private String code(String phone) {
        return backend.data.getAsJsonObject("login").getAsJsonObject("smsCodes").getAsJsonObject(phone)
                .get("code").getAsString();
    }

    private void setPassword(PassWordSettingActivity setting, String code, String password) {
        type(setting, R.id.password_code, code);
        type(setting, R.id.password_new, password);
        setting.findViewById(R.id.password_ensure).performClick();
    }

    @Test
    public void registerThenLogIn() {
        LoginActivity login = loginScreen();
        RegisterActivity register = Screens.open(login.findViewById(R.id.login_register));
        type(register, R.id.register_phone, "13800000001");
        // An existing number is refused before any code is sent.
        register.findViewById(R.id.register_get_code).performClick();
        Screens.waitFor("answer", () -> ShadowToast.getLatestToast() != null);
        assertEquals("用户已存在", StartTest.toastText());

        // Twelve digits typed key by key leave the first 11 in the field, with the cursor at the
        // end, position 11.
        type(register, R.id.register_phone, "139000000099");
        assertEquals("13900000009", ((EditText) register.findViewById(R.id.register_phone)).getText().toString());
        assertEquals(11, ((EditText) register.findViewById(R.id.register_phone)).getSelectionStart());
        register.findViewById(R.id.register_get_code).performClick();
        Screens.waitFor("code step", () -> Shadows.shadowOf(Screens.app()).peekNextStartedActivity() != null);
        PassWordSettingActivity setting = Screens.next();
        // The same setting screen serves both flows: "注册" here, "确定" in the reset test.
        assertEquals("注册", ((TextView) setting.findViewById(R.id.password_ensure)).getText().toString());
        setPassword(setting, code("13900000009"), "newpass1");
        Screens.waitFor("registered", setting::isFinishing);

        LoginActivity again = loginScreen();
        logIn(again, "13900000009", "newpass1");
        Screens.waitFor("login", again::isFinishing);
        // The newly registered member gets id 4.
        assertEquals("4", pref("sp_key_member_id"));
    }

    @Test
    public void refusedServiceCallEndsTheWait() {
        // Overrides the service route so it answers status "error". Login must then toast "登录失败",
        // hide its loading dialog and stay open.
        backend.route("/example-web/service/shiro-cas", request -> LoginRoutes.status("error"));
        LoginActivity login = loginScreen();
        logIn(login, "13800000001", "fan123456");
        Screens.waitFor("failure toast", () -> ShadowToast.getLatestToast() != null);
        assertEquals("登录失败", StartTest.toastText());
        assertFalse(login.mLoadingDialog.isShowing());
        assertFalse(login.isFinishing());
    }

    @Test
    public void forgotPassword() {
        LoginActivity login = loginScreen();
        ForgetPasswordActivity forget = Screens.open(login.findViewById(R.id.login_forget_password));
        type(forget, R.id.forget_phone, "13800000002");
        forget.findViewById(R.id.forget_get_code).performClick();
        Screens.waitFor("code step", forget::isFinishing);
        PassWordSettingActivity setting = Screens.next();
        assertEquals("确定", ((TextView) setting.findViewById(R.id.password_ensure)).getText().toString());
        String code = code("13800000002");
        // Picks a code that differs from the real one: "111111" if the real code is "000000", and
        // "000000" otherwise.
        setPassword(setting, code.equals("000000") ? "111111" : "000000", "changed2");
        Screens.waitFor("refusal", () -> ShadowToast.getLatestToast() != null);
        assertEquals("验证码不正确", StartTest.toastText());
        assertFalse(setting.isFinishing());
        setPassword(setting, code, "changed2");
        Screens.waitFor("saved", setting::isFinishing);

        LoginActivity again = loginScreen();
        // Clears old toasts so the wait below sees the new refusal and not an earlier toast.
        ShadowToast.reset();
        // The old password must fail once it has been changed.
        logIn(again, "13800000002", "fan223456");
        Screens.waitFor("refusal", () -> ShadowToast.getLatestToast() != null);
        assertEquals("用户名或密码失败", StartTest.toastText());
        logIn(again, "13800000002", "changed2");
        Screens.waitFor("login", again::isFinishing);
        assertEquals("2", pref("sp_key_member_id"));
    }

    @Test
    public void qqAndRenrenAnswerAsUnreachable() {
        LoginActivity login = loginScreen();
        login.findViewById(R.id.login_qq).performClick();
        // Both buttons toast at once on the click, so no wait is needed before reading the text.
        assertEquals("授权错误", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        login.findViewById(R.id.login_renren).performClick();
        assertEquals("授权错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    /** An expired session whose stored password no longer works: the user centre opens the login screen. */
    @Test
    public void refusedSilentLoginOpensTheLoginScreen() {
        // Logs member 3 in, then replaces the session cookie with an unknown one and the stored
        // password with a wrong one, so the user centre's silent re-login fails.
        Members.logIn(backend, "3");
        PreferenceUtil.putString(Screens.app(), "sp_key_cookie", "JSESSIONID=expired");
        PreferenceUtil.putString(Screens.app(), "sp_key_password", "changed elsewhere");
        // loginScreen only returns once the centre has fired the intent for the login screen.
        assertTrue(loginScreen() instanceof LoginActivity);
    }
}
