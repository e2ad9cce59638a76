/*
 * Logs a new user in and walks the home dialogs in order. First comes the guide dialog: its
 * confirm starts an activity, which is launched and backed out of. Then comes the daily login
 * dialog. The coin balance is read before claiming, and day 1 must be colored apart from day 2.
 * After the claim, the balance must have grown by 5 and the regress task status must read 0. The
 * dialog is closed through its data binding.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.quarorel.claw.R;
import com.quarorel.claw.databinding.LoginTaskDailyBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import jobs.prizes.Ui;
import start.AppDriver;
import start.ServerRunner;
import start.ShadowAfdSocket;

@RunWith(ServerRunner.class)
@Config(shadows = ShadowAfdSocket.class)
public class DailyLoginJobTest {

    /** 新用户的首页对话框依次出来：新手指引之后是每日登录，领第 1 天的 5 币，记到服务器的余额上，再点关闭关掉它 */
    @Test
    public void theDailyLoginAwardIsCreditedAfterTheGuide() throws Exception {
        AppDriver.login();
        // The guide dialog is handled first; the daily dialog is only waited for after it.
        AppDriver.until(() -> Ui.dialogSays("开始"));
        Ui.touch(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        // peekNextStartedActivity waits without consuming the intent; getNextStartedActivity then
        // takes it so it can be launched.
        AppDriver.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        AppDriver.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).get().onBackPressed();   // 看指引时返回

        // The balance is read before the claim so the check is relative: 100 before means 105
        // after.
        int coins = Ui.server("user/info/rich").get("coin").getAsInt();
        AppDriver.until(() -> Ui.dialogSays("累计签到 0 天"));
        Dialog daily = ShadowDialog.getLatestDialog();
        View decor = daily.getWindow().getDecorView();
        // 看到当天（第 1 天）的格子标成和别的天不同的颜色，再点领取；领到后飘出 +5，再关掉
        AppDriver.until(() -> Ui.withText(decor, "第1天").getCurrentTextColor() != Ui.withText(decor, "第2天").getCurrentTextColor());
        Ui.touch(daily.findViewById(R.id.iv_receive));
        AppDriver.until(() -> Ui.withText(decor, "累计签到 1 天") != null && Ui.withText(decor, "+5") != null);
        assertEquals(coins + 5, Ui.server("user/info/rich").get("coin").getAsInt());
        assertEquals(0, Ui.server("user/task/regress").get("status").getAsInt());
        // The binding belongs to the first child of lib_dialog_root, so getBinding is asked about
        // that child and not the root.
        ViewGroup content = daily.findViewById(R.id.lib_dialog_root);
        Ui.touch(DataBindingUtil.<LoginTaskDailyBinding>getBinding(content.getChildAt(0)).closeImage);
        AppDriver.until(() -> !daily.isShowing());
    }
}
