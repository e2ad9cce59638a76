/*
 * Gives a logged-in user one luck chance on the server and marks the guide and the daily gift as
 * done, so the home dialogs queued before the cards don't show. It then relaunches the home
 * activity and expects it to land in DebrisActivity. A card flip is detected as a pixel color
 * change near the card's top. The tip leads into the depot once the server's depot has a scored
 * piece. Then the depot rows, the corner countdown's fit and the used-up chance are checked.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarorel.claw.R;
import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.models.doll.DollFragmentsBean;
import com.quarorel.claw.ui.debris.DebrisActivity;
import com.quarorel.hd.ui.main.HdMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import jobs.prizes.Ui;
import start.AppDriver;
import start.ServerRunner;
import start.ShadowAfdSocket;

/** 碎片：有抽取机会时首页打开翻牌，翻一张得到碎片，再从提示进碎片仓库看到它 */
@RunWith(ServerRunner.class)
@Config(shadows = ShadowAfdSocket.class)
public class DebrisJobTest {

    @Test
    public void aLuckyChanceOpensTheCardsAndTheFragmentIsInTheDepot() throws Exception {
        AppDriver.login();
        Ui.stand("luck", UserSession.getUid(), 1);
        // 老用户：新手指引做过了，今天的登录奖励也领了（首页排在碎片前面的两个弹窗）
        Ui.server("user/newbie/finish");
        // The gift_bag call needs the identity reported by the regress endpoint, so regress is
        // read first.
        Ui.server("user/task/gift_bag", "identity", Ui.server("user/task/regress").get("identity").getAsString());
        // 再开一次应用：首页开始时看有没有抽碎片的机会
        Activity debris = AppDriver.follow(AppDriver.launch(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), HdMainActivity.class)), 3000).get();
        assertEquals(DebrisActivity.class, debris.getClass());

        View card = ((ViewGroup) debris.findViewById(R.id.top_left_debris)).getChildAt(0);
        // One pixel at half the width and a tenth of the height is sampled before the touch, so
        // the flip is seen without hardcoding a card-back color.
        int faceDown = Ui.colorAt(card, card.getWidth() / 2, card.getHeight() / 10);
        Ui.touch(card);
        AppDriver.until(() -> Ui.colorAt(card, card.getWidth() / 2, card.getHeight() / 10) != faceDown);   // 翻开选中的这张，背面和没翻的牌不一样
        Ui.clickToOpen(debris, debris.findViewById(R.id.tip_tv));
        // The server call's checked exception is rethrown as AssertionError, so the condition
        // lambda throws nothing checked.
        AppDriver.until(() -> {
            try {
                return Ui.server("user/splinter/depot", "flag", "1").getAsJsonArray("list").get(0).getAsJsonObject().get("hasScore").getAsInt() > 0;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        Activity depot = Ui.next(debris).get();
        RecyclerView list = depot.findViewById(R.id.recycler_view);
        BaseQuickAdapter<DollFragmentsBean, ?> rows = (BaseQuickAdapter<DollFragmentsBean, ?>) list.getAdapter();
        // Row 0 is read only after all 8 rows have arrived.
        AppDriver.until(() -> rows.getData().size() == 8);
        assertTrue(rows.getItem(0).getHasScore() > 0);
        assertTrue(list.getChildCount() > 1);
        // 倒计时斜着写在角上，整行字都在它的格子里
        TextView countdown = list.getChildAt(0).findViewById(R.id.tag_date_tv);
        AppDriver.until(() -> countdown.length() > 0);
        // Text turned 45 degrees needs (text width + line height) / √2 along each axis. For
        // example, 100 px of text with a 20 px line needs about 84.9 px, which must fit in both
        // the width and the height.
        float slant = (countdown.getPaint().measureText(countdown.getText().toString()) + countdown.getLineHeight()) / (float) Math.sqrt(2);
        assertTrue(slant <= countdown.getWidth() && slant <= countdown.getHeight());
        // 有了的第一块露出娃娃，还缺的第四块盖着：两块看起来不一样
        View pieces = list.getChildAt(0).findViewById(R.id.image_layout);
        // The quarter points top-left and bottom-right fall in different pieces. Equal colors
        // would mean both are covered or both are shown.
        assertNotEquals(Ui.colorAt(pieces, pieces.getWidth() / 4, pieces.getHeight() / 4), Ui.colorAt(pieces, pieces.getWidth() * 3 / 4, pieces.getHeight() * 3 / 4));
        // 机会用掉了，再抽就没有了
        assertEquals(0, Ui.server("user/splinter/lucky").getAsJsonArray("list").size());
    }
}
