/*
 * Covers two branches of starting a game in a live room against the test server. In one, another
 * player starts the machine between the user's tap and the app's start request; the test expects
 * the server's busy message, the other player's name and a disabled start button with coins
 * untouched, then follows the player card to the display case. In the other, the user's coins are
 * spent outside the app first, and tapping start must open the recharge dialog without charging.
 * The live activity is kept in a field so leaveRoom can clean up after each test.
 */
package jobs.game;

import static jobs.game.Live.call;
import static jobs.game.Live.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.AppDriver.until;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quarorel.claw.R;
import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.ui.displaycase.DisplayActivity;
import com.quarorel.claw.ui.recharge.RechargeDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import start.AppDriver;
import start.ServerRunner;
import start.ShadowAfdSocket;

/**
 * 开局的分支：机器刚被别人占了、金币不够。
 */
@RunWith(ServerRunner.class)
@Config(shadows = ShadowAfdSocket.class)
@ServerRunner.Only("aMachineTakenJustBeforeTheTapGivesTheServersMessageAndShowsItsPlayer")
public class GameRulesTest {
    /**
     * Each test sets this on entering the room; Live.leave ignores it while it is null or not a
     * live activity.
     */
    private Activity live;

    @After
    public void leaveRoom() {
        Live.leave(live);
    }

    /** 本用户（像在另一台设备上）直接调服务器 */
    private static Object asMe(String path, Object... params) throws Exception {
        // Prepends the user's credentials: asMe("x", "id", 108) sends {"toid", uid, "token",
        // token, "id", 108}.
        Object[] all = new Object[params.length + 4];
        all[0] = "toid";
        all[1] = UserSession.getUid();
        all[2] = "token";
        all[3] = UserSession.getToken();
        System.arraycopy(params, 0, all, 4, params.length);
        return call(path, all);
    }

    private View startWhenReady() throws InterruptedException {
        View start = live.findViewById(R.id.im_start);
        // Taps land only on enabled views, so the button is awaited until enabled.
        until(start::isEnabled);
        return start;
    }

    @Test
    public void aMachineTakenJustBeforeTheTapGivesTheServersMessageAndShowsItsPlayer() throws Exception {
        live = Live.enterRoom(AppDriver.login(), 103).get();   // 柴犬，20 币一局
        View start = startWhenReady();
        Map<?, ?> other = (Map<?, ?>) call("grant/auth/login/no_register", "deviceId", "rules-other");
        // 手指抬起后、点击发出开局前，别人先开了局；网关的通知随后才到（先到的话按钮变灰、这一下点击作废）
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            try {
                call("game/logic/pirateStart", "toid", ((Number) other.get("uid")).intValue(), "token", other.get("token"), "id", 103);
            } catch (Exception e) {
                // A Runnable cannot throw the checked exception, so it is rethrown as an assertion
                // failure.
                throw new AssertionError(e);
            }
        });
        // The runnable was posted before the tap, so when touchBeforeFrame drains the main looper
        // it runs ahead of anything the tap queued, and the other player's start reaches the
        // server first.
        jobs.prizes.Ui.touchBeforeFrame(start);
        until(() -> text(live, R.id.toast_view).equals("机器正在游戏中，请稍后"));
        // The expected name comes from the other player's login reply under userInfo.nickname.
        until(() -> text(live, R.id.name_tv).equals(((Map<?, ?>) other.get("userInfo")).get("nickname")));
        assertFalse(start.isEnabled());
        // Compares the resource id the start button's current drawable was created from.
        assertEquals(R.drawable.btn_game_start_disabled, shadowOf(((ImageView) start).getDrawable().getCurrent()).getCreatedFromResId());   // 灰的 GO
        // The coin count stays at 60, so the refused start cost nothing.
        assertEquals("60", text(live, R.id.recharge_count));
        View toast = live.findViewById(R.id.toast_view);
        // Done once the toast's top plus its translation reaches the parent's bottom edge.
        until(() -> toast.getTop() + toast.getTranslationY() >= ((View) toast.getParent()).getHeight());   // 提示滑出屏幕
        // 围观别人玩：手指点玩家卡出他的用户卡，点卡上勋章那一行去他的展示柜
        jobs.prizes.Ui.touch(live.findViewById(R.id.cv_play_card));
        // The user card's row is taken as the first child of the avatar view's parent, and the
        // medal row as that row's second child.
        ViewGroup row = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.avatar_view).getParent()).getChildAt(0);
        View medals = row.getChildAt(1), word = jobs.prizes.Ui.withText(row, "战利品 ›");
        until(() -> medals.getHeight() > 0);
        // The label must be shown, have width and end inside the medal row's right edge, so a
        // touch on the row covers it.
        assertTrue(word.isShown() && word.getWidth() > 0 && word.getRight() <= medals.getRight());   // 没有勋章的一行也写着它打开什么，字在手指点的行里
        jobs.prizes.Ui.touch(medals);
        // Only the started intent is checked; DisplayActivity itself is never launched here.
        assertEquals(DisplayActivity.class.getName(), shadowOf(live).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tooFewCoinsOpenTheRechargeDialogAndCostNothing() throws Exception {
        ActivityController<? extends Activity> home = AppDriver.login();
        // Starts a game in room 108 from outside the app and releases it right after, leaving the
        // coins spent.
        asMe("game/logic/pirateStart", "id", 108);   // 60 币在另一台设备上花掉 50
        asMe("game/logic/release", "id", 108);
        live = Live.enterRoom(home, 103).get();
        // Waits until the shown count reflects that spend.
        until(() -> text(live, R.id.recharge_count).equals("10"));
        jobs.prizes.Ui.touch(startWhenReady());
        until(() -> ((FragmentActivity) live).getSupportFragmentManager().findFragmentByTag("RechargeDialog") instanceof RechargeDialog);
        // Gson reads numbers as Double, hence 10.0; the balance is unchanged by the refused start.
        assertEquals(10.0, ((Map<?, ?>) asMe("user/info/rich")).get("coin"));
        // Room 103's state as read from the server must still be 2.0 after the tap.
        assertEquals(2.0, ((Map<?, ?>) call("common/room/info/103")).get("state"));
        // The start button must be enabled again after the dialog opens.
        assertTrue(live.findViewById(R.id.im_start).isEnabled());
    }
}
