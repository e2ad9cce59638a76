/*
 * Drives a live room's backpack and checks each step against the test server. It opens the bag
 * panel and reads the PackModel list from its adapter. It uses the first prop through the panel's
 * private popup window and checks the list, the server's bag and the coin balance. It then opens
 * the same prop in a BackPackDetailFragment and waits for the result to replace the detail.
 * Finally it closes the panel by touching it, starts a game and leaves through the close
 * confirmation. Every step waits with AppDriver.until, because the replies from the server arrive
 * asynchronously.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.google.gson.JsonArray;
import com.quarorel.claw.R;
import com.quarorel.claw.models.pack.PackModel;
import com.quarorel.claw.ui.backpack.dialog.BackPackDetailFragment;
import com.quarorel.claw.ui.live.kt.PackagePopView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import jobs.game.Live;
import jobs.prizes.Ui;
import start.AppDriver;
import start.ServerRunner;
import start.ShadowAfdSocket;

/** 背包：直播间的背包里有新用户的两种道具，用掉一个金币礼盒，少一个、多 20 金币；再在详情框里打开另一个 */
@RunWith(ServerRunner.class)
@Config(shadows = ShadowAfdSocket.class)
public class BackpackJobTest {

    /**
     * The coin checks build on each other: 80 after the first box and 100 after the second, 20 per
     * box. The gift box count goes from 2 to 1, so both uses must hit the same first row, and
     * reordering the steps changes every expected value.
     */
    @Test
    public void theRoomBagListsTwoPropsAndUsingOneTakesItAway() throws Exception {
        Activity live = Live.enterFirstRoom(Live.home()).get();
        PackagePopView panel = live.findViewById(R.id.pack_pop_view);
        RecyclerView list = panel.findViewById(R.id.pack_pop_rv);
        Ui.touch(live.findViewById(R.id.btn_package));
        // The adapter is filled asynchronously after the touch. Waiting for exactly two rows makes
        // sure getData below sees the loaded list and not an empty one.
        AppDriver.until(() -> list.getAdapter().getItemCount() == 2);
        // The later num check reads this same list object. It passes only if the panel updates the
        // PackModel held by the adapter rather than replacing the list.
        List<PackModel> props = ((com.chad.library.adapter.base.BaseQuickAdapter<PackModel, ?>) list.getAdapter()).getData();
        assertEquals("金币礼盒", props.get(0).name);
        assertEquals(2, props.get(0).num);

        Ui.tap(list, 0, 0);
        // The popup holding use_btn is reached through the private useWindow field of
        // PackagePopView. A PopupWindow has its own window, so its content view is not found from
        // the activity's view tree.
        java.lang.reflect.Field field = PackagePopView.class.getDeclaredField("useWindow");
        field.setAccessible(true);
        Ui.touch(((PopupWindow) field.get(panel)).getContentView().findViewById(R.id.use_btn));
        // Waiting for the reward text makes sure the use request has returned before local and
        // server counts are compared.
        AppDriver.until(() -> Ui.tells(live, "得到20金币"));
        assertEquals(1, props.get(0).num);
        // Cross-checks the server: the first bag entry holds 1 and the coin balance is 80,
        // matching the local decrement.
        JsonArray bag = Ui.server("user/bag/list").getAsJsonArray("list");
        assertEquals(1, bag.get(0).getAsJsonObject().get("num").getAsInt());
        assertEquals(80, Ui.server("user/info/rich").get("coin").getAsInt());

        // 礼盒的详情框里点“打开”：拿走最后一个，结果（图与 20金币）换下详情
        BackPackDetailFragment detail = BackPackDetailFragment.show(((FragmentActivity) live).getSupportFragmentManager(), props.get(0));
        AppDriver.until(() -> Ui.withText(detail.getView(), "打开") != null
                && ((ImageView) detail.getView().findViewById(R.id.badge_image)).getDrawable() != null);   // 角上礼盒的图也到了
        Ui.touch(Ui.withText(detail.getView(), "打开"));
        AppDriver.until(() -> Ui.withText(detail.getView(), "20金币") != null && Ui.withText(detail.getView(), "20金币").isShown());
        // 结果的图是从服务器取到的礼盒图，不是空的占位
        ImageView prize = detail.getView().findViewById(R.id.bag_prize_iv);
        AppDriver.until(() -> Ui.loaded(prize));
        // The balance is read only after the prize image has loaded, so the second box's reward is
        // already applied: 80 + 20 = 100.
        assertEquals(100, Ui.server("user/info/rich").get("coin").getAsInt());

        // 背包面板开着时盖住“开始”：点面板外面收起，再点开始开局
        Ui.touch(detail.getView().findViewById(R.id.btn_confirm));
        // btn_confirm closes the detail first; the package button then reopens the panel so the
        // outside touch below has something to collapse.
        Ui.touch(live.findViewById(R.id.btn_package));
        // The touch goes to the panel view itself and not to a row. The until below waits for the
        // panel to hide before im_start is touched.
        Ui.touch(panel);
        AppDriver.until(() -> !panel.isShown());
        Ui.touch(live.findViewById(R.id.im_start));
        AppDriver.until(() -> live.findViewById(R.id.game_operate_view).isShown());
        // 顶栏的 ✕：玩着时确认后离开房间
        Ui.touch(live.findViewById(R.id.btn_close));
        // button1 is the positive button of the confirmation dialog shown while a game runs;
        // confirming it is what finishes the activity.
        Ui.touch(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        assertTrue(live.isFinishing());
    }
}
