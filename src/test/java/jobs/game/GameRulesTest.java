package jobs.game;

import static jobs.game.Live.call;
import static jobs.game.Live.text;
import static jobs.game.Live.texts;
import static jobs.game.Live.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.quarorel.claw.R;
import com.quarorel.claw.cache.user.UserSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import start.AppDriver;
import start.ServerRunner;
import start.ShadowAfdSocket;

/**
 * 开局与结果的分支：没抓中、机器刚被别人占了、金币不够、没有视频。
 */
@RunWith(ServerRunner.class)
@Config(shadows = ShadowAfdSocket.class)
@ServerRunner.Only("aMachineTakenJustBeforeTheTapGivesTheServersMessageAndShowsItsPlayer")
public class GameRulesTest {
    private Activity live;

    @After
    public void leaveRoom() {
        System.clearProperty("claw.catchRate");
        Live.leave(live);
    }

    /** 本用户（像在另一台设备上）直接调服务器 */
    private static Object asMe(String path, Object... params) throws Exception {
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
        until(start::isEnabled);
        return start;
    }

    @Test
    @Config(shadows = ShadowStreamingPlayer.class)
    public void aMachineTakenJustBeforeTheTapGivesTheServersMessageAndShowsItsPlayer() throws Exception {
        live = Live.enterRoom(Live.home("rules-busy"), 103).get();   // 柴犬，20 币一局
        View start = startWhenReady();
        Map<?, ?> other = (Map<?, ?>) call("grant/auth/login/no_register", "deviceId", "rules-other");
        call("game/logic/pirateStart", "toid", ((Number) other.get("uid")).intValue(), "token", other.get("token"), "id", 103);
        start.performClick();
        until(() -> text(live, R.id.toast_view).equals("机器正在游戏中，请稍后"));
        until(() -> text(live, R.id.name_tv).equals(((Map<?, ?>) other.get("userInfo")).get("nickname")));
        assertFalse(start.isEnabled());
        assertEquals("60", text(live, R.id.recharge_count));
    }

    @Test
    @Config(shadows = ShadowStreamingPlayer.class)
    public void tooFewCoinsGetTheServersMessageAndCostNothing() throws Exception {
        ActivityController<? extends Activity> home = Live.home("rules-poor");
        asMe("game/logic/pirateStart", "id", 108);   // 60 币在另一台设备上花掉 50
        asMe("game/logic/release", "id", 108);
        live = Live.enterRoom(home, 103).get();
        until(() -> text(live, R.id.recharge_count).equals("10"));
        startWhenReady().performClick();
        until(() -> text(live, R.id.toast_view).equals("金币不足"));
        assertEquals(10.0, ((Map<?, ?>) asMe("user/info/rich")).get("coin"));
        assertEquals(2.0, ((Map<?, ?>) call("common/room/info/103")).get("state"));
        assertTrue(live.findViewById(R.id.im_start).isEnabled());
    }

    @Test
    public void withoutTheCameraStreamsTheStartButtonStaysOff() throws Exception {
        ActivityController<? extends Activity> room = Live.enterRoom(Live.home("rules-no-video"), 101);
        live = room.get();
        until(() -> text(live, R.id.cost_coin_tv).equals("x10"));
        AppDriver.follow(room, 1000);
        assertFalse(live.findViewById(R.id.im_start).isEnabled());
    }
}
