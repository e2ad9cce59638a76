/*
 * Tests the fish-ball mall end to end. A deposited prize is exchanged on the server so the user
 * holds 30 fish balls, the mall is reached from home through the profile screen, one doll is
 * bought and a second is refused. Each purchase goes through exchange, which taps a list row,
 * launches the detail activity that tap started, checks its layout and confirms the dialog. After
 * the first purchase the balance is checked on the server, in UserSession and in the mall's
 * balance text.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarorel.claw.R;
import com.quarorel.claw.ui.fishball.detail.DollDetailActivity;
import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.models.FishBallModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import jobs.prizes.Ui;
import start.AppDriver;
import start.ServerRunner;
import start.ShadowAfdSocket;

/** 鱼蛋商城：30 鱼蛋换得小熊娃娃，再换 500 鱼蛋的恐龙娃娃被拒 */
@RunWith(ServerRunner.class)
@Config(shadows = ShadowAfdSocket.class)
public class MallJobTest {

    @Test
    public void fishballsBuyOneDollAndTooFewAreRefused() throws Exception {
        Activity home = AppDriver.login().get();
        Ui.dismissHomeDialogs(home);
        // 先把抓中的海豚娃娃（30 币）换成 30 鱼蛋
        Ui.server("user/wawa/exchange", "ids", "" + Ui.deposit(UserSession.getUid(), 105, false));
        // The back icon on home leads to the profile screen here; Ui.next picks up the activity it
        // started.
        Ui.clickToOpen(home, home.findViewById(R.id.ic_home_back_iv));
        Activity mine = Ui.next(home).get();
        // Holds off the mall until the session shows the 30 from the server-side exchange.
        AppDriver.until(() -> UserSession.getFishball() == 30);
        Ui.clickToOpen(mine, mine.findViewById(R.id.profile_fish_balls_mall));
        ActivityController<? extends Activity> mallScreen = Ui.next(mine);
        Activity mall = mallScreen.get();
        RecyclerView list = mall.findViewById(R.id.fish_ball_rv);
        BaseQuickAdapter<FishBallModel, ?> goods = (BaseQuickAdapter<FishBallModel, ?>) list.getAdapter();
        // Three goods must load and the balance view must exist before the balance is read;
        // positions 1 and 2 used below are within those three.
        AppDriver.until(() -> goods.getData().size() == 3 && mall.findViewById(R.id.balance_tv) != null);
        assertEquals("30", ((android.widget.TextView) mall.findViewById(R.id.balance_tv)).getText().toString());

        // Spending all 30 leaves 0, which is checked on the server and in the session next.
        exchange(mall, list, 1, "小熊娃娃", "提取成功");     // 30 鱼蛋
        assertEquals(0, Ui.server("user/info/rich").get("fishball").getAsInt());
        assertEquals(0, UserSession.getFishball());
        // The balance check right after depends on this pause and resume of the mall.
        mallScreen.pause().resume();   // 详情关上，回到商城
        assertEquals("0", ((android.widget.TextView) mall.findViewById(R.id.balance_tv)).getText().toString());
        // The bought doll appears as the only entry in the server's deposit list.
        assertEquals(1, Ui.server("user/wawa/lists", "type", "deposit").getAsJsonObject("deposit").getAsJsonArray("list").size());
        // Position 2 costs 500 against a balance of 0, so the detail page must answer with the
        // not-enough message and the balance stays 0.
        exchange(mall, list, 2, "恐龙娃娃", "鱼蛋不足");     // 500 鱼蛋
        assertEquals(0, UserSession.getFishball());
    }

    /** 点商品进详情，等详情里出现这个娃娃，点“提取”，在确认框里点确定，等提示 */
    private static void exchange(Activity mall, RecyclerView list, int position, String doll, String tip) throws Exception {
        Thread.sleep(600);   // 商城的列表在真实时间 500 毫秒内只认第一下点击
        Ui.tap(list, position, 0);
        // 打开的详情页（之前排着的别的界面不算）
        android.content.Intent next;
        // Takes queued started intents one by one, discarding each until one names
        // DollDetailActivity; an empty queue ends the loop with null.
        do {
            next = org.robolectric.Shadows.shadowOf(mall).getNextStartedActivity();
        } while (next != null && !DollDetailActivity.class.getName().equals(next.getComponent().getClassName()));
        Activity detail = AppDriver.launch(next).get();
        AppDriver.until(() -> Ui.withText(detail.getWindow().getDecorView(), doll) != null);
        // 嵌在页面里的娃娃详情：关闭只在对话框里有，回到顶部只在直播间里有
        assertFalse(detail.findViewById(R.id.img_close).isShown() || detail.findViewById(R.id.iv_to_top).isShown());
        // 小熊带视频，播放控件在封面上；恐龙没有视频，封面连同它的两个控件都不占地方
        assertEquals("小熊娃娃".equals(doll), detail.findViewById(R.id.divider).isShown());
        assertFalse(detail.findViewById(R.id.bottom_divider).isShown());
        // ll_bottom is the extract action, and it opens the confirm dialog.
        Ui.touch(detail.findViewById(R.id.ll_bottom));
        // 等详情页的确认框排好版再点（首页在背后还会弹自己的框）
        java.util.function.Supplier<android.view.View> confirm = () -> ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && d.findViewById(R.id.confirm_tv) != null)
                .reduce((first, last) -> last).map(d -> (android.view.View) d.findViewById(R.id.confirm_tv)).orElse(null);
        // The supplier keeps only the last showing dialog that has a confirm button, so a dialog
        // shown earlier with the same id loses to a newer one; it is re-read on every check.
        AppDriver.until(() -> confirm.get() != null && confirm.get().getHeight() > 0);
        Ui.touch(confirm.get());
        // tip is what the detail screen must show after confirming: success for the bear, not
        // enough fish balls for the dinosaur.
        AppDriver.until(() -> Ui.tells(detail, tip));
    }
}
