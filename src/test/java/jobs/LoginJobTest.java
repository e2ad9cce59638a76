/*
 * Login tests that drive the app's real activities under ServerRunner, with ShadowAfdSocket
 * registered as a shadow. Each test checks both the screen it ends on and UserSession's state.
 * Every test gets its Application from AppDriver.prepare, starts at one entry screen (login
 * chooser, phone login, splash or settings) and acts through Ui touches and typing.
 * AppDriver.follow then gives the controller of the screen reached, and AppDriver.until waits for
 * later results. The tests touch send before reading the code through Ui.sms for the same number.
 * The Only annotation here names the SMS login test; LoginJob2Test to LoginJob4Test name the other
 * three tests.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import com.quarorel.claw.R;
import com.quarorel.claw.cache.user.UserPrefs;
import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.ui.login.LoginActivity;
import com.quarorel.claw.ui.login.mobile.LoginByPhoneActivity;
import com.quarorel.claw.ui.setting.SettingActivity;
import com.quarorel.claw.ui.splash.SplashActivity;
import com.quarorel.hd.ui.main.HdMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import jobs.browsing.Play;
import jobs.prizes.Ui;
import start.AppDriver;
import start.ServerRunner;
import start.ShadowAfdSocket;

@RunWith(ServerRunner.class)
@Config(shadows = ShadowAfdSocket.class)
@ServerRunner.Only("phoneLoginWithTheSmsCodeSignsInAndOpensHome")
public class LoginJobTest {
    /**
     * Reset by setUp before each test; used to build intents and to read string resources.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = AppDriver.prepare();
    }

    /**
     * Runs from the login chooser through phone login to home: the clear button, the
     * missing-WeChat message, then a login with the real SMS code. It checks that the number ends
     * up in the session and in the saved user_info pref.
     */
    @Test
    public void phoneLoginWithTheSmsCodeSignsInAndOpensHome() throws Exception {
        String mobile = "13800138001";
        ActivityController<? extends Activity> screen = AppDriver.launch(new Intent(app, LoginActivity.class));
        // 手指点在“手机号登录”这一项上（图标和标题是一个控件）
        Ui.touch(Play.clickable(screen.get().getWindow().getDecorView(), app.getString(R.string.login_by_phone)));
        screen = AppDriver.follow(screen, 500);
        // The class check proves that screen now refers to the activity the tap opened, not the
        // chooser.
        assertEquals(LoginByPhoneActivity.class, screen.get().getClass());

        Activity phone = screen.get();
        // Types part of a number first so the delete icon has text to clear; the empty-text check
        // shows all of it went.
        Ui.type(phone, R.id.edit_mobile, "139");
        Ui.touch(phone.findViewById(R.id.iv_delete));          // 清除输了一半的号码
        assertEquals("", ((TextView) phone.findViewById(R.id.edit_mobile)).getText().toString());
        Ui.touch(phone.findViewById(R.id.btn_wechat_login));   // 没装微信：替身说未安装
        AppDriver.until(() -> Ui.tells(phone, app.getString(R.string.ushare_platform_not_install)));
        Ui.type(phone, R.id.edit_mobile, mobile);
        Ui.touch(phone.findViewById(R.id.btn_send));
        // The code the server sent for this number is typed as given, so this login must succeed.
        Ui.type(phone, R.id.edit_verify, Ui.sms(mobile));
        Ui.touch(phone.findViewById(R.id.btn_login));
        // A longer follow than the 500 above, because the login round trip comes before home
        // opens.
        screen = AppDriver.follow(screen, 2000);

        assertEquals(HdMainActivity.class, screen.get().getClass());
        assertTrue(UserSession.isLoggedIn());
        assertEquals(mobile, UserSession.getUser().mobile);
        // String.valueOf turns a missing pref into the text "null", so the wait keeps polling
        // rather than throwing until the saved user info contains the number.
        AppDriver.until(() -> String.valueOf(UserPrefs.getInstance().getString("user_info", null)).contains(mobile));
    }

    /**
     * Two failures on the phone screen, a malformed number and then a wrong code, each show an
     * error text. The user stays on this screen and is not signed in.
     */
    @Test
    public void badNumberOrWrongCodeShowsTheServersErrorAndStaysSignedOut() throws Exception {
        String mobile = "13800138002";
        ActivityController<? extends Activity> screen = AppDriver.launch(new Intent(app, LoginByPhoneActivity.class));
        Activity phone = screen.get();

        // Differs from mobile only in its leading digit; no code was sent, so 1234 is arbitrary,
        // and the wait expects the correct-phone-number prompt.
        Ui.type(phone, R.id.edit_mobile, "23800138002");
        Ui.type(phone, R.id.edit_verify, "1234");
        Ui.touch(phone.findViewById(R.id.btn_login));
        AppDriver.until(() -> Ui.tells(phone, "请输入正确的手机号"));

        Ui.type(phone, R.id.edit_mobile, mobile);
        Ui.touch(phone.findViewById(R.id.btn_send));
        String code = Ui.sms(mobile);
        // Picks a code certain to differ from the real one: if the sent code is 1111 it types
        // 2222, otherwise 1111.
        Ui.type(phone, R.id.edit_verify, code.equals("1111") ? "2222" : "1111");
        Ui.touch(phone.findViewById(R.id.btn_login));
        AppDriver.until(() -> Ui.tells(phone, "验证码错误"));

        // Even after following, the screen must still be phone login and the session empty.
        screen = AppDriver.follow(screen, 1000);
        assertEquals(LoginByPhoneActivity.class, screen.get().getClass());
        assertFalse(UserSession.isLoggedIn());
    }

    /**
     * Start-up path with no device id: only where the splash ends up and the absence of a session
     * are checked.
     */
    @Test
    public void failedDeviceLoginAtStartLeadsToTheLoginScreen() throws Exception {
        // 没有设备号时免注册登录被服务器拒绝
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, null);
        // The splash is launched and then followed, so screen is whatever activity the splash went
        // on to.
        ActivityController<? extends Activity> screen = AppDriver.follow(
                AppDriver.launch(new Intent(app, SplashActivity.class)), 3000);

        assertEquals(LoginActivity.class, screen.get().getClass());
        assertFalse(UserSession.isLoggedIn());
    }

    /**
     * Signs in, logs out through settings and its confirm dialog, and restarts from the splash to
     * see the logout last. It then signs in again as a guest from the login screen and reaches
     * home.
     */
    @Test
    public void logoutInSettingsSignsOutAndTheNextStartAsksForLogin() throws Exception {
        AppDriver.login();
        ActivityController<? extends Activity> screen = AppDriver.launch(new Intent(app, SettingActivity.class));
        // The logout row is found by its text and scrolled into reach before the touch.
        Ui.scrollToTouch(Play.clickable(screen.get().getWindow().getDecorView(), "退出登录"));
        // The latest dialog is the logout confirmation the row just opened.
        Ui.touch(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv));
        screen = AppDriver.follow(screen, 1000);
        assertEquals(LoginActivity.class, screen.get().getClass());
        assertFalse(UserSession.isLoggedIn());

        // A fresh start from the splash must not bring the session back.
        screen = AppDriver.follow(AppDriver.launch(new Intent(app, SplashActivity.class)), 3000);
        assertEquals(LoginActivity.class, screen.get().getClass());
        assertFalse(UserSession.isLoggedIn());

        // 手指点在“游客登录”这一项上，重新登录回到首页
        Ui.touch(Play.clickable(screen.get().getWindow().getDecorView(), app.getString(R.string.login_by_device)));
        // Waits for the session first, then follows to the screen the guest login opened.
        AppDriver.until(UserSession::isLoggedIn);
        screen = AppDriver.follow(screen, 1000);
        assertEquals(HdMainActivity.class, screen.get().getClass());
    }
}
