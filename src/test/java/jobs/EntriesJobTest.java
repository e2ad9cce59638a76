/*
 * Reaches several screens from their entry points in one pass. From Mine it opens the exchange
 * dialog and checks that both deposited dolls are listed above the bottom bar. It toggles
 * select-all off and on, confirms, and checks fishball on the server and in UserSession, plus an
 * empty deposit list. From the display case it opens the share page and checks the five platform
 * names and the not-installed message. BigAvatarActivity is launched twice: in edit mode to open
 * the dynamic avatar and close, and in view mode to save the image.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.quarorel.claw.R;
import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.databinding.ActivityBigAvatarBinding;
import com.quarorel.claw.databinding.ActivityDisplayBinding;
import com.quarorel.claw.databinding.FragmentPersonalBinding;
import com.quarorel.claw.ui.avatar.BigAvatarActivity;
import com.quarorel.claw.ui.avatar.DynamicAvatarActivity;
import com.quarorel.claw.ui.displaycase.share.ShareDisplayActivity;
import com.quarorel.claw.ui.exchange.ExchangeDialog;
import com.quarorel.claw.ui.main.profile.MineActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import jobs.browsing.Play;
import jobs.prizes.Ui;
import start.AppDriver;
import start.ServerRunner;
import start.ShadowAfdSocket;

/** 没人打开的界面接到它们的入口：我的 → 娃娃兑换、展示柜 → 分享页（点平台回答未安装）；大头像 → 动态头像、关闭；看图时保存图片 */
@RunWith(ServerRunner.class)
@Config(shadows = ShadowAfdSocket.class)
public class EntriesJobTest {

    @Test
    public void mineOpensTheExchangeAndTheDisplayCaseSharesAndTheBigAvatarActs() throws Exception {
        AppDriver.login();
        Application app = RuntimeEnvironment.getApplication();
        Ui.deposit(UserSession.getUid(), 101, true);    // 10 币
        Ui.deposit(UserSession.getUid(), 105, false);   // 30 币
        Activity mine = Ui.open(MineActivity.class);
        FragmentPersonalBinding page = Ui.binding(mine);
        Ui.scrollToTouch(page.profileDollTransform);
        // Waits until JoinsJobTest.shows reports the ExchangeDialog for this activity, which is
        // cast because the helper takes a FragmentActivity.
        AppDriver.until(() -> JoinsJobTest.shows((android.support.v4.app.FragmentActivity) mine, ExchangeDialog.class));
        // 寄存的两个娃娃打开时都选上；点全选先全不选、再全选，点确定换成鱼蛋
        android.app.Dialog exchange = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        TextView all = exchange.findViewById(R.id.select_check_box);
        // The label tracks the selection: 全选 here, 已选0个 after one touch, 全选 again after a second.
        // So the two touches below leave both dolls selected.
        AppDriver.until(() -> "全选".contentEquals(all.getText()));
        // 一行一个娃娃，两行都在确定上面看得见
        android.view.ViewGroup rows = exchange.findViewById(R.id.first_list);
        assertEquals(2, rows.getChildCount());
        // Screen positions are compared: the second row's top y plus its height must not pass the
        // bar's top y. A row at 600 that is 120 high needs the bar at 720 or lower.
        int[] last = new int[2], bar = new int[2];
        rows.getChildAt(1).getLocationOnScreen(last);
        exchange.findViewById(R.id.bottom_layout).getLocationOnScreen(bar);
        assertTrue(last[1] + rows.getChildAt(1).getHeight() <= bar[1]);
        Ui.touch(all);
        assertEquals("已选0个", all.getText().toString());
        Ui.touch(all);
        assertEquals("全选", all.getText().toString());
        // content_layout is the confirm control. The result dialog must tell x40, which is the two
        // deposits' 10 + 30 coins.
        Ui.touch(exchange.findViewById(R.id.content_layout));
        AppDriver.until(() -> Ui.dialogSays("x40"));
        com.google.gson.JsonObject rich = Ui.server("user/info/rich");
        assertEquals(40, rich.get("fishball").getAsInt());
        // 换来的是鱼蛋：应用里的币和鱼蛋都和服务器的一样
        assertEquals(rich.get("coin").getAsInt(), UserSession.getCoin());
        assertEquals(40, UserSession.getFishball());
        // After the exchange the server's deposit list is empty.
        assertEquals(0, Ui.server("user/wawa/lists", "type", "deposit").getAsJsonObject("deposit").getAsJsonArray("list").size());
        // The latest dialog here is the result dialog; it is closed before the exchange dialog's
        // back button is touched.
        Ui.touch(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.img_close));
        Ui.touch(exchange.findViewById(R.id.back_button));

        Ui.scrollToTouch(page.llDisplayCase);
        Activity display = Ui.next(mine).get();
        ActivityDisplayBinding shelf = Ui.binding(display);
        assertTrue(Ui.withText(display.getWindow().getDecorView(), "分享").isShown());
        Ui.touch(shelf.imShareTemp);
        Activity share = Ui.next(display).get();
        assertEquals(ShareDisplayActivity.class, share.getClass());
        // 分享页的五个平台各有名字；没装哪个平台，点一个像别的分享面板一样说未安装
        RecyclerView platforms = share.findViewById(R.id.share_rv);
        // Waiting for five children makes sure every row is laid out before Play.texts reads them
        // in order.
        AppDriver.until(() -> platforms.getChildCount() == 5);
        assertEquals(Arrays.asList("朋友圈", "微信", "微博", "QQ", "QQ空间"), Play.texts(platforms));
        // Touches the second platform row; with nothing installed the page must tell
        // ushare_platform_not_install.
        Ui.tap(platforms, 1, 0);
        AppDriver.until(() -> Ui.tells(share, app.getString(R.string.ushare_platform_not_install)));

        // createEditIntent with an empty url opens the edit variant.
        Activity avatar = AppDriver.launch(BigAvatarActivity.createEditIntent(app, "")).get();
        // 头像下依次是拍照、相册、动态头像、保存和关闭；编辑时没有保存
        android.view.ViewGroup actions = (android.view.ViewGroup) ((ActivityBigAvatarBinding) Ui.binding(avatar)).avatarImage.getParent();
        assertTrue(Play.texts(actions).containsAll(Arrays.asList("拍照", "从相册选择", "动态头像")));
        Ui.touch(Play.clickable(actions, "动态头像"));
        Intent dynamic = shadowOf(avatar).getNextStartedActivity();
        assertEquals(DynamicAvatarActivity.class.getName(), dynamic.getComponent().getClassName());
        // The child at index 5 is touched as the close action; the check is that the activity
        // finishes.
        Ui.touch(actions.getChildAt(5));
        assertTrue(avatar.isFinishing());

        // 看图（不是编辑）的大头像：手指点“保存图片”，图存进相册并提示
        Activity viewer = AppDriver.launch(BigAvatarActivity.createIntent(app, "http://" + System.getProperty("claw.server") + "/avatar.png")).get();
        Ui.touch(Ui.withText(viewer.getWindow().getDecorView(), "保存图片"));
        AppDriver.until(() -> Ui.tells(viewer, "图片已保存到相册"));
    }
}
