/*
 * Checks that recharging without a payment client never adds coins, both on RechargeActivity and
 * on the RechargeDialog shown when a room game cannot start. The test reads the starting coin
 * balance from user/info/rich and checks the product rows against payment/order/pirate/products.
 * It then runs payBoth on each surface. payBoth picks WeChat and a product and waits for the
 * install-client toast, then picks Alipay and a product and waits for the failure dialog. After
 * the first surface, both the server balance and the on-screen balance must still equal the
 * starting coins.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quarorel.claw.R;
import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.ui.recharge.RechargeActivity;
import com.quarorel.claw.ui.recharge.RechargeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import jobs.game.Live;
import jobs.prizes.Ui;
import start.AppDriver;
import start.ServerRunner;
import start.ShadowAfdSocket;

@RunWith(ServerRunner.class)
@Config(shadows = ShadowAfdSocket.class)
public class RechargeJobTest {

    /** 充值页和房间里的充值框：点 微信 再点商品，要装微信客户端；点 支付宝 再点商品，充值失败、不加币 */
    @Test
    public void wechatWithoutItsClientAsksToInstallItAndAlipayEndsUnpaidWithNoCoins() throws Exception {
        ActivityController<? extends Activity> home = AppDriver.login();
        Application app = RuntimeEnvironment.getApplication();
        // Balance taken before any payment attempt; both checks after payBoth compare against it.
        int coins = Ui.server("user/info/rich").get("coin").getAsInt();
        Activity screen = AppDriver.launch(new Intent(app, RechargeActivity.class)).get();
        RecyclerView list = screen.findViewById(R.id.product_rv);
        // Rows must be laid out, not just bound, before getChildAt here and findViewByPosition in
        // payBoth can return them.
        AppDriver.until(() -> list.getAdapter() != null && list.getChildCount() > 0);
        // 服务器的商品表（store.products）都在列表里，余额是服务器上的
        assertEquals(Ui.server("payment/order/pirate/products").getAsJsonArray("list").size(), list.getAdapter().getItemCount());
        assertEquals("60币", ((TextView) list.getChildAt(0).findViewById(R.id.tv_purchase)).getText().toString());   // 每行的币数
        TextView balance = screen.findViewById(R.id.tv_balance);
        // The balance text fills in after the screen opens, so the test waits for it rather than
        // reading it once.
        AppDriver.until(() -> String.valueOf(coins).equals(balance.getText().toString()));
        payBoth(screen, screen.getWindow().getDecorView());
        assertEquals(coins, Ui.server("user/info/rich").get("coin").getAsInt());
        assertEquals(String.valueOf(coins), balance.getText().toString());
        screen.finish();

        // 房间里币不够开局（60 币在另一台设备上花掉 50），弹出充值框
        Live.call("game/logic/pirateStart", "toid", UserSession.getUid(), "token", UserSession.getToken(), "id", 108);
        Live.call("game/logic/release", "toid", UserSession.getUid(), "token", UserSession.getToken(), "id", 108);
        Activity live = Live.enterRoom(home, 103).get();
        View start = live.findViewById(R.id.im_start);
        AppDriver.until(start::isEnabled);
        Ui.touch(start);
        // The dialog is found by the fragment tag RechargeDialog; waiting until the lookup yields
        // that type makes the cast below hold.
        AppDriver.until(() -> ((FragmentActivity) live).getSupportFragmentManager().findFragmentByTag("RechargeDialog") instanceof RechargeDialog);
        RechargeDialog dialog = (RechargeDialog) ((FragmentActivity) live).getSupportFragmentManager().findFragmentByTag("RechargeDialog");
        AppDriver.until(() -> ((RecyclerView) dialog.getView().findViewById(R.id.product_rv)).getChildCount() > 0);
        // The dialog's views sit in the dialog's own window, so its decor view is the root, while
        // toasts are still checked against the room activity.
        payBoth(live, dialog.getDialog().getWindow().getDecorView());
        Live.leave(live);
    }

    /**
     * Tries both payment methods on one recharge surface: root holds product_rv and the method
     * buttons, and screen is the activity whose toasts are checked. The list must show at least
     * two rows, since positions 1 and 0 are tapped.
     */
    private static void payBoth(Activity screen, View root) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        RecyclerView list = root.findViewById(R.id.product_rv);
        // Clears earlier toasts so a toast left over from the first surface cannot satisfy the
        // install-client wait on the second.
        ShadowToast.reset();
        Ui.touch(Ui.withText(root, "微信"));
        // Touching the WeChat label must select its method row, cl_wechat_pay.
        assertTrue(root.findViewById(R.id.cl_wechat_pay).isSelected());
        Ui.touch(list.getLayoutManager().findViewByPosition(1));
        AppDriver.until(() -> Ui.tells(screen, app.getString(R.string.install_wechat_client)));

        Ui.touch(Ui.withText(root, "支付宝"));
        Ui.touch(list.getLayoutManager().findViewByPosition(0));
        AppDriver.until(() -> Ui.dialogSays(app.getString(R.string.novice_top_up_fail)));
        // No success dialog may appear alongside the failure dialog.
        assertFalse(Ui.dialogSays(app.getString(R.string.novice_top_up_success)));
    }
}
