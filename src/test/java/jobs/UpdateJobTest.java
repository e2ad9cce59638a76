/*
 * Drives the settings screen's update check end to end against the test server. The test logs in,
 * lets the app request package installs, and walks from MineActivity to SettingActivity by
 * touching the "设置" row. It then checks the switch labels and that the background-music switch
 * writes through to AppCacheManager. Between the first check and the download it tells the server
 * to publish 1.2, so the download must fail and start nothing; a second check must then end in an
 * ACTION_VIEW intent whose data comes from the app's FileProvider authority.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.quarorel.claw.AppCacheManager;
import com.quarorel.claw.R;
import com.quarorel.claw.ui.main.profile.MineActivity;
import com.quarorel.claw.ui.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import jobs.browsing.Play;
import jobs.prizes.Ui;
import start.AppDriver;
import start.ServerRunner;
import start.ShadowAfdSocket;

@RunWith(ServerRunner.class)
@Config(shadows = ShadowAfdSocket.class)
public class UpdateJobTest {

    /** 设置页检查更新：下载服务器的安装包，md5 不符时报校验失败，对上后交给系统安装（经 FileProvider） */
    @Test
    public void theNewVersionIsDownloadedCheckedAndHandedToTheInstaller() throws Exception {
        AppDriver.login();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);   // 设备允许本应用安装
        Activity mine = Ui.open(MineActivity.class);
        Ui.scrollToTouch(Play.clickable(mine.getWindow().getDecorView(), "设置"));
        Activity settings = Ui.next(mine).get();
        assertEquals(SettingActivity.class, settings.getClass());
        // 开关各有名字，点“背景音乐”就关掉背景音乐
        assertTrue(Play.texts(settings.getWindow().getDecorView()).containsAll(Arrays.asList("背景音乐", "操作音效", "游戏推送", "自动打开摄像头")));
        Ui.touch(Ui.withText(settings.getWindow().getDecorView(), "背景音乐"));
        assertFalse(AppCacheManager.getInstance().isBgMusicOpen());
        Ui.touch(settings.findViewById(R.id.check_update_view));
        AppDriver.until(() -> Ui.dialogSays("最新版本：1.1"));
        // 检查之后服务器又发布了 1.2：下载到的包与检查时的 md5 不符，不安装
        Ui.stand("publish", "1.2");
        Dialog first = ShadowDialog.getLatestDialog();
        Ui.touch(first.findViewById(R.id.btn_update_now));
        AppDriver.until(() -> Ui.tells(settings, app.getString(R.string.update_file_check_failed)));
        // peek leaves the queue intact; null here means no activity at all, installer included,
        // was started after the failed check.
        assertNull(shadowOf(app).peekNextStartedActivity());
        Ui.touch(first.findViewById(R.id.btn_close));
        // Waits until the close button has actually hidden the first dialog before checking again.
        AppDriver.until(() -> !first.isShowing());

        // 再检查一次，下载的就是检查到的 1.2
        Ui.touch(settings.findViewById(R.id.check_update_view));
        AppDriver.until(() -> Ui.dialogSays("最新版本：1.2"));
        // Clears recorded toasts so the latest-toast check in the final assertion sees only toasts
        // from this second attempt.
        ShadowToast.reset();
        Ui.touch(ShadowDialog.getLatestDialog().findViewById(R.id.btn_update_now));
        // Polls until some activity start is recorded; getNextStartedActivity below then consumes
        // that intent.
        AppDriver.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("com.quarorel.claw.fileProvider", install.getData().getAuthority());
        assertFalse(Ui.tells(settings, app.getString(R.string.installation_failed)));
    }
}
