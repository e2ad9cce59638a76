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
import org.robolectric.annotation.Config;

import jobs.prizes.Ui;
import start.AppDriver;
import start.ServerRunner;
import start.ShadowAfdSocket;

@RunWith(ServerRunner.class)
@Config(shadows = ShadowAfdSocket.class)
public class RechargeJobTest {

    @Test
    public void wechatWithoutItsClientAsksToInstallItAndAlipayEndsUnpaidWithNoCoins() throws Exception {
        AppDriver.login();
        Application app = RuntimeEnvironment.getApplication();
        int coins = Ui.server("user/info/rich").get("coin").getAsInt();
        Activity screen = AppDriver.launch(new Intent(app, RechargeActivity.class)).get();
        RecyclerView list = screen.findViewById(R.id.product_rv);
        AppDriver.until(() -> list.getAdapter() != null && list.getChildCount() > 0);
        // 服务器的商品表（store.products）都在列表里，余额是服务器上的
        assertEquals(Ui.server("payment/order/pirate/products").getAsJsonArray("list").size(), list.getAdapter().getItemCount());
        assertEquals("60币", ((TextView) list.getChildAt(0).findViewById(R.id.tv_purchase)).getText().toString());   // 每行的币数
        TextView balance = screen.findViewById(R.id.tv_balance);
        AppDriver.until(() -> String.valueOf(coins).equals(balance.getText().toString()));

        Ui.touch(screen.findViewById(R.id.cl_wechat_pay));
        assertTrue(screen.findViewById(R.id.cl_wechat_pay).isSelected());
        Ui.touch(list.getLayoutManager().findViewByPosition(1));
        AppDriver.until(() -> Ui.tells(screen, app.getString(R.string.install_wechat_client)));

        Ui.touch(screen.findViewById(R.id.cl_ali_pay));
        Ui.touch(list.getLayoutManager().findViewByPosition(0));
        AppDriver.until(() -> Ui.dialogSays(app.getString(R.string.novice_top_up_fail)));
        assertFalse(Ui.dialogSays(app.getString(R.string.novice_top_up_success)));
        assertEquals(coins, Ui.server("user/info/rich").get("coin").getAsInt());
        assertEquals(String.valueOf(coins), balance.getText().toString());
    }
}
