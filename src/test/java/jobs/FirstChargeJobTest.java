package jobs;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.quarorel.claw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import jobs.prizes.Ui;
import start.AppDriver;
import start.ServerRunner;
import start.ShadowAfdSocket;

@RunWith(ServerRunner.class)
@Config(shadows = ShadowAfdSocket.class)
public class FirstChargeJobTest {

    /** 首页收到首充链接（/first/recharge）：首充框列出服务器的两个新手商品，关掉后不再显示 */
    @Test
    public void theFirstChargeLinkOpensTheNoviceProducts() throws Exception {
        ActivityController<? extends Activity> home = AppDriver.login();
        home.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("claw://app/first/recharge")));
        AppDriver.until(() -> Ui.dialogSays("得60币再送30币") && Ui.dialogSays("得310币再送155币"));
        assertTrue(Ui.dialogSays("首充6元"));
        Ui.touch(ShadowDialog.getLatestDialog().findViewById(R.id.btn_close));
        AppDriver.until(() -> !ShadowDialog.getLatestDialog().isShowing());
    }
}
