package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.quarorel.claw.R;
import com.quarorel.claw.ui.recharge.RechargeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import jobs.outside.Ui;
import start.AppDriver;
import start.ServerRunner;
import start.ShadowAfdSocket;

@RunWith(ServerRunner.class)
@Config(shadows = ShadowAfdSocket.class)
@ServerRunner.Only("payingAProductWithAlipayEndsUnpaidAndAddsNoCoins")
public class RechargeJobTest {

    private static RecyclerView products(Activity screen) throws InterruptedException {
        RecyclerView list = screen.findViewById(R.id.product_rv);
        Ui.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        return list;
    }

    @Test
    public void payingAProductWithAlipayEndsUnpaidAndAddsNoCoins() throws Exception {
        Ui.login();
        Application app = RuntimeEnvironment.getApplication();
        int coins = Ui.server("user/info/rich").get("coin").getAsInt();
        ActivityController<? extends Activity> screen = AppDriver.launch(new Intent(app, RechargeActivity.class));
        RecyclerView list = products(screen.get());
        // 服务器的商品表（store.products）都在列表里，余额是服务器上的
        assertEquals(Ui.server("payment/order/pirate/products").getAsJsonArray("list").size(), list.getAdapter().getItemCount());
        assertEquals("60币", ((TextView) list.getChildAt(0).findViewById(R.id.tv_purchase)).getText().toString());   // 每行的币数
        TextView balance = screen.get().findViewById(R.id.tv_balance);
        Ui.until(() -> String.valueOf(coins).equals(balance.getText().toString()));

        Ui.click(screen.get().findViewById(R.id.cl_ali_pay));
        Ui.tap(list, 0);
        String failed = app.getString(R.string.novice_top_up_fail);
        Ui.until(() -> Ui.dialogTexts().contains(failed));
        assertFalse(Ui.dialogTexts().contains(app.getString(R.string.novice_top_up_success)));
        assertEquals(coins, Ui.server("user/info/rich").get("coin").getAsInt());
        assertEquals(String.valueOf(coins), balance.getText().toString());
    }

    @Test
    public void wechatPayWithoutTheClientAsksToInstallIt() throws Exception {
        Ui.login();
        Application app = RuntimeEnvironment.getApplication();
        int coins = Ui.server("user/info/rich").get("coin").getAsInt();
        ActivityController<? extends Activity> screen = AppDriver.launch(new Intent(app, RechargeActivity.class));
        RecyclerView list = products(screen.get());

        Ui.click(screen.get().findViewById(R.id.cl_wechat_pay));
        assertTrue(screen.get().findViewById(R.id.cl_wechat_pay).isSelected());
        Ui.tap(list, 1);
        Ui.until(() -> Ui.told(screen.get(), app.getString(R.string.install_wechat_client)));
        assertEquals(coins, Ui.server("user/info/rich").get("coin").getAsInt());
    }
}
