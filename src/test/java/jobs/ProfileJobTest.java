/*
 * Checks the profile screens against the server after the device login done in signIn. The mine
 * and edit screens must show the server's user, and nickname, profession and phone-binding edits
 * must be saved on the server. signIn clears the queued started activities so each test reads only
 * the intents its own taps cause. Sub-screens are launched by hand from getNextStartedActivity,
 * and the nickname result is passed back with receiveResult. self reads server state and text
 * reads on-screen text. Only names the mine-and-edit test; ProfileJob2Test and ProfileJob3Test
 * name the other two.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quarorel.claw.R;
import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.ui.main.profile.MineActivity;
import com.quarorel.claw.ui.profileedit.ProfileEditActivity;
import com.quarorel.claw.ui.setting.BindPhoneActivity;
import com.quarorel.claw.ui.setting.BindPhoneSucceedActivity;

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
@ServerRunner.Only("mineShowsTheServersUserAndEditedNicknameAndJobAreSavedThere")
public class ProfileJobTest {
    /**
     * The application of the signed-in activity, used for intents and for its queue of started
     * activities.
     */
    private Application app;

    /** 像刚装好的应用那样：闪屏里免注册登录，进首页 */
    @Before
    public void signIn() throws Exception {
        app = AppDriver.login().get().getApplication();
        // Drops intents queued during login so getNextStartedActivity below returns only what the
        // test's taps start.
        shadowOf(app).clearNextStartedActivities();
    }

    @Test
    public void mineShowsTheServersUserAndEditedNicknameAndJobAreSavedThere() throws Exception {
        String nickname = UserSession.getUser().nickname;
        UserSession.getUser().nickname = "旧名字";   // 本地缓存过时，界面要以服务器为准
        // With the local nickname and coins changed, the name and the 60 waited for below must
        // come from the server.
        UserSession.getUser().rich.coin = 0;
        ActivityController<? extends Activity> mine = AppDriver.launch(new Intent(app, MineActivity.class));
        AppDriver.until(() -> nickname.equals(text(mine.get(), R.id.name_tv)) && "60".equals(text(mine.get(), R.id.content_tv)));
        // The number comes from the server and must show after the 编号 label.
        String no = self("no");
        assertEquals("编号：" + no, text(mine.get(), R.id.tv_zyno));

        Ui.touch(mine.get().findViewById(R.id.ll_profile_name_root));
        // Launches the edit screen from the intent that the name row's tap queued.
        ActivityController<? extends Activity> edit = AppDriver.launch(shadowOf(app).getNextStartedActivity());
        assertEquals(ProfileEditActivity.class, edit.get().getClass());
        assertEquals(nickname, text(edit.get(), R.id.nickname));
        assertEquals(no, text(edit.get(), R.id.zy_no));

        // The touch goes to the row that contains the nickname view.
        Ui.touch((View) edit.get().findViewById(R.id.nickname).getParent());
        // Kept for receiveResult below, which is given this same intent.
        Intent editNickname = shadowOf(app).getNextStartedActivity();
        Activity info = AppDriver.launch(editNickname).get();
        Ui.type(info, R.id.edit_text, "抓娃娃高手");
        Ui.touch(Play.clickable(info.getWindow().getDecorView(), "完成"));
        AppDriver.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ib) != null);
        // The dialog's confirm accepts the new name, after which the info screen finishes.
        Ui.touch(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ib));
        AppDriver.until(info::isFinishing);
        // The info screen's result code and intent are handed to the edit screen as the reply to
        // editNickname, which updates its nickname text.
        shadowOf(edit.get()).receiveResult(editNickname, shadowOf(info).getResultCode(), shadowOf(info).getResultIntent());
        assertEquals("抓娃娃高手", text(edit.get(), R.id.nickname));

        // 职业的每一项手指都点得到（列表长过窗口时推上来），最后选学生
        for (String job : new String[] {"上班族", "自由职业", "家庭主妇", "销售", "蓝领", "老板", "教师", "公务员", "其他", "学生"}) {
            AppDriver.idleFor(600);   // 资料页的一行 500 毫秒内只认第一下
            Ui.scrollToTouch((View) edit.get().findViewById(R.id.job).getParent());
            // Waits until the dialog lists this job and its view has width, so the touch lands on
            // a laid-out view.
            AppDriver.until(() -> Ui.dialogSays(job) && Ui.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), job).getWidth() > 0);
            Ui.scrollToTouch(Play.clickable(ShadowDialog.getLatestDialog().getWindow().getDecorView(), job));
            // Each pick shows on the edit screen right away; the last pick is 学生.
            assertEquals(job, text(edit.get(), R.id.job));
        }
        AppDriver.until(() -> "学生".equals(UserSession.getUser().profession));   // 服务器答应后才记进会话

        // Both edits are on the server, and a newly launched edit screen shows them too.
        assertEquals("抓娃娃高手", self("nickname"));
        assertEquals("学生", self("profession"));
        Activity again = AppDriver.launch(new Intent(app, ProfileEditActivity.class)).get();
        assertEquals("抓娃娃高手", text(again, R.id.nickname));
        assertEquals("学生", text(again, R.id.job));
    }

    /**
     * A nickname of two spaces brings the missing-nickname-parameter message. The info screen
     * stays open and the server keeps the old name.
     */
    @Test
    public void anEmptyNicknameIsRefusedAndNothingChanges() throws Exception {
        String nickname = UserSession.getUser().nickname;
        ActivityController<? extends Activity> edit = AppDriver.launch(new Intent(app, ProfileEditActivity.class));
        Ui.touch((View) edit.get().findViewById(R.id.nickname).getParent());
        Activity info = AppDriver.launch(shadowOf(app).getNextStartedActivity()).get();
        Ui.type(info, R.id.edit_text, "  ");
        Ui.touch(Play.clickable(info.getWindow().getDecorView(), "完成"));

        AppDriver.until(() -> Ui.tells(info, "缺少参数 nickname"));
        assertFalse(info.isFinishing());
        assertEquals(nickname, self("nickname"));
    }

    /**
     * A wrong code first leaves the server's mobile empty. The real code then leads to the success
     * screen, with the number on the server and in the session.
     */
    @Test
    public void bindPhoneNeedsTheRightSmsCodeThenTheServerKeepsTheNumber() throws Exception {
        String mobile = "13900139001";
        ActivityController<? extends Activity> bind = AppDriver.launch(new Intent(app, BindPhoneActivity.class));
        Activity screen = bind.get();
        Ui.type(screen, R.id.edit_mobile, mobile);
        Ui.touch(screen.findViewById(R.id.button_send));
        String code = Ui.sms(mobile);

        // As in the login test, types whichever of 1111 and 2222 differs from the real code.
        Ui.type(screen, R.id.edit_verify, code.equals("1111") ? "2222" : "1111");
        Ui.touch(screen.findViewById(R.id.button_next));
        AppDriver.until(() -> Ui.tells(screen, "验证码错误"));
        // After the wrong code the server still holds an empty mobile.
        assertEquals("", self("mobile"));

        Ui.type(screen, R.id.edit_verify, code);
        Ui.touch(screen.findViewById(R.id.button_next));
        bind = AppDriver.follow(bind, 1000);
        assertEquals(BindPhoneSucceedActivity.class, bind.get().getClass());
        assertEquals(mobile, self("mobile"));
        assertTrue(UserSession.hasMobile());
    }

    /** 服务器此刻存的本人资料 */
    private static String self(String field) throws Exception {
        // Makes a new request on every call, so each read shows the server at that moment.
        return Ui.server("user/info/self").get(field).getAsString();
    }

    /**
     * Casts the found view to TextView, so the id must name a text view on that screen.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
