package jobs;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.view.ViewGroup;

import com.quarorel.claw.R;
import com.quarorel.claw.databinding.DialogFirstChargeBinding;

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

    /** 首页收到首充链接（/first/recharge）：首充框列出服务器的两个新手商品，点选一个，微信要装客户端、支付宝支付失败，关掉后不再显示 */
    @Test
    public void theFirstChargeLinkOpensTheNoviceProducts() throws Exception {
        ActivityController<? extends Activity> home = AppDriver.login();
        // newIntent hands the link to the already running home activity instead of launching
        // another one.
        home.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("claw://app/first/recharge")));
        AppDriver.until(() -> Ui.dialogSays("得60币再送30币") && Ui.dialogSays("得310币再送155币"));
        assertTrue(Ui.dialogSays("首充6元"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup content = dialog.findViewById(R.id.lib_dialog_root);
        // The binding belongs to the first child of lib_dialog_root, not to the root.
        DialogFirstChargeBinding form = DataBindingUtil.getBinding(content.getChildAt(0));
        Ui.touch(Ui.withText(dialog.getWindow().getDecorView(), "得310币再送155币"));
        // The second listed product maps to firstCheckBox; the test holds this mapping, so
        // renaming the boxes must keep it.
        assertTrue(form.firstCheckBox.isChecked() && !form.secondCheckBox.isChecked());   // 第二个商品的框
        Ui.touch(form.wechatPayButton);
        // Both pay outcomes are read as text the home activity shows, and the expected strings
        // come from its resources.
        AppDriver.until(() -> Ui.tells(home.get(), home.get().getString(R.string.install_wechat_client)));
        Ui.touch(form.aliPayButton);
        AppDriver.until(() -> Ui.tells(home.get(), home.get().getString(R.string.pay_state_fail)));
        Ui.touch(form.closeButton);
        AppDriver.until(() -> !dialog.isShowing());
    }
}
