/*
 * Deposits two prizes for the logged-in user on the server, then opens Mine from the home screen
 * and the display case from Mine. It waits until the adapter holds its single row with a center
 * model and the screen tells the count of 2. It scrolls to position 1, checks the medal count
 * text, then opens the doll dialog from the center cell and closes it by touch.
 */
package jobs;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarorel.claw.R;
import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.models.doll.Wardrobe3Model;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import jobs.prizes.Ui;
import start.AppDriver;
import start.ServerRunner;
import start.ShadowAfdSocket;

/** 展示柜：抓中过的两个娃娃从首页进“我的”再进展示柜都看得到 */
@RunWith(ServerRunner.class)
@Config(shadows = ShadowAfdSocket.class)
public class DisplayCaseJobTest {

    @Test
    public void twoWonPrizesAreShownInTheDisplayCase() throws Exception {
        Activity home = AppDriver.login().get();
        // The home dialogs are cleared first so the later touches reach the home views.
        Ui.dismissHomeDialogs(home);
        Ui.deposit(UserSession.getUid(), 101, true);    // 小熊娃娃
        Ui.deposit(UserSession.getUid(), 104, false);   // 恐龙娃娃
        // The deposits happen before Mine is opened, so the display case loads with both prizes
        // already on the server.
        Ui.clickToOpen(home, home.findViewById(R.id.ic_home_back_iv));
        Activity mine = Ui.next(home).get();
        Ui.clickToOpen(mine, mine.findViewById(R.id.ll_display_case));
        Activity display = Ui.next(mine).get();
        RecyclerView list = display.findViewById(R.id.recycler_view);
        BaseQuickAdapter<Wardrobe3Model, ?> rows = (BaseQuickAdapter<Wardrobe3Model, ?>) list.getAdapter();
        AppDriver.until(() -> rows.getData().size() == 1 && rows.getItem(0).centerModel != null);
        AppDriver.until(() -> Ui.tells(display, "已抓到2个娃娃"));
        // findViewById returns null until that row is laid out; the until after the scroll waits
        // for it.
        list.scrollToPosition(1);
        AppDriver.until(() -> list.findViewById(R.id.center_medal_num) != null);
        assertEquals("x1", ((android.widget.TextView) list.findViewById(R.id.center_medal_num)).getText().toString());
        // 点中间那格：弹出娃娃的详情框，手指点框顶上的关闭把它关上
        Ui.touch(list.findViewById(R.id.center_medal_layout));
        // The wait also requires a nonzero height, so the close icon has been laid out before it
        // is touched.
        AppDriver.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.img_close) != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.img_close).getHeight() > 0);
        android.app.Dialog doll = ShadowDialog.getLatestDialog();
        Ui.touch(doll.findViewById(R.id.img_close));
        AppDriver.until(() -> !doll.isShowing());
    }
}
