/*
 * Plays a real game on the test server through Play.playOnce, then checks the history list against
 * the server's. It opens the game detail and plays back its video in a dialog by handing the
 * TextureVideoView a SurfaceTexture. It then files a complaint whose state and reason are read
 * back from the server. The second test submits three times: without a reason, which only shows a
 * toast, with a custom reason, which is accepted, and again for the same game, which is refused
 * while the first reason stays. The class-level Only limits this class to the first test; a
 * subclass selects the second.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarorel.claw.R;
import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.models.game.GameHistoryBean;
import com.quarorel.claw.ui.game.GameDetailActivity;
import com.quarorel.claw.ui.game.GameHistoryActivity;
import com.quarorel.claw.ui.game.complain.GameComplainActivity;
import com.quarorel.claw.ui.live.media.TextureVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import jobs.browsing.Play;
import start.AppDriver;
import start.ServerRunner;
import start.ShadowAfdSocket;

/** 游戏记录：服务器上的历史局、详情、投诉 */
@RunWith(ServerRunner.class)
@Config(shadows = ShadowAfdSocket.class)
@ServerRunner.Only("aPlayedGameIsListedAndItsComplaintReachesTheServer")
public class GameHistoryJobTest {

    @Test
    public void aPlayedGameIsListedAndItsComplaintReachesTheServer() throws Exception {
        ActivityController<? extends Activity> screen = AppDriver.login();
        // me holds alternating key and value pairs passed to Play.call, with orderId added through
        // Play.with for complaint lookups.
        Object[] me = {"toid", UserSession.getUid(), "token", UserSession.getToken()};
        String orderId = Play.playOnce(me, 101);
        // Gives the server time to record the finished game before the history screen asks for it.
        Thread.sleep(2600);

        screen.get().startActivity(new Intent(screen.get(), GameHistoryActivity.class));
        // follow returns the controller of the activity just started, so screen is reassigned
        // after each navigation.
        screen = AppDriver.follow(screen, 1500);
        RecyclerView list = screen.get().findViewById(R.id.recycler_view);
        List<GameHistoryBean> games = ((BaseQuickAdapter) list.getAdapter()).getData();
        // The list must hold as many games as the server's history, and the new game must come
        // first.
        assertEquals(((List<?>) ((Map<?, ?>) Play.call("user/game/history", me)).get("list")).size(), games.size());
        assertEquals(orderId, games.get(0).getOrderId());
        assertTrue(list.getChildAt(0).getHeight() < list.getHeight() / 2);   // 一屏放得下不止一局

        jobs.prizes.Ui.touch(list.getChildAt(0));
        screen = AppDriver.follow(screen, 1500);
        assertEquals(GameDetailActivity.class, screen.get().getClass());
        assertTrue(Play.texts(screen.get().getWindow().getDecorView()).contains(orderId));
        Activity detail = screen.get();
        ActivityController<? extends Activity> detailScreen = screen;
        // 回放：这局的短片在服务器上；点开始，对话框里播它（Robolectric 不自己建画面层，这里给它一个），再点左上角关掉
        assertEquals(200, ((HttpURLConnection) new URL(games.get(0).getVideo().machineStream).openConnection()).getResponseCode());
        jobs.prizes.Ui.scrollToTouch(detail.findViewById(R.id.game_video_play_btn));   // 推到开始，点它
        // In the dialog's content, the first child is the player. Its child 1 is the video view
        // and its child 0 is the close control touched afterwards.
        ViewGroup player = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        AppDriver.until(() -> player.getChildCount() > 1);
        TextureVideoView video = (TextureVideoView) player.getChildAt(1);
        video.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 320, 470);
        AppDriver.until(video::isPlaying);
        jobs.prizes.Ui.touch(player.getChildAt(0));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        android.view.View complain = screen.get().findViewById(R.id.complain_btn);
        // A pixel 4 px from the left edge at half height is sampled now, so the button's color
        // after the complaint can be compared with it.
        int open = jobs.prizes.Ui.colorAt(complain, 4, complain.getHeight() / 2);
        jobs.prizes.Ui.touch(complain);
        screen = AppDriver.follow(screen, 1500);
        assertEquals(GameComplainActivity.class, screen.get().getClass());
        RecyclerView reasons = screen.get().findViewById(R.id.complain_reason_list);
        screen.get().findViewById(R.id.nested_scroll_view).scrollTo(0, reasons.getTop());   // 往下翻到理由
        jobs.prizes.Ui.touch(reasons.getChildAt(0));
        assertNotEquals(jobs.prizes.Ui.colorAt(reasons.getChildAt(1), 10, 10), jobs.prizes.Ui.colorAt(reasons.getChildAt(0), 10, 10));   // 选中的理由和别的不一样
        jobs.prizes.Ui.touch(Play.clickable(screen.get().getWindow().getDecorView(), "提交"));
        screen = AppDriver.follow(screen, 1000);
        Dialog done = ShadowDialog.getLatestDialog();
        // The done dialog's button is found by the confirm string resource.
        jobs.prizes.Ui.touch(Play.clickable(done.getWindow().getDecorView(), screen.get().getString(R.string.confirm)));
        screen = AppDriver.follow(screen, 1000);

        // The server must hold state 1 and the text of the first listed reason.
        Map<?, ?> complaint = (Map<?, ?>) Play.call("game/complain/get", Play.with(me, "orderId", orderId));
        assertEquals(1, ((Number) complaint.get("state")).intValue());
        assertEquals("抓住了却判定没抓中", complaint.get("reason"));
        assertTrue(screen.get().isFinishing());
        // The detail activity is still alive under the finished complaint screen, so its button
        // text can be read here.
        assertEquals(detail.getString(R.string.game_in_complaint),
                ((TextView) detail.findViewById(R.id.complain_btn)).getText().toString());
        assertNotEquals(open, jobs.prizes.Ui.colorAt(complain, 4, complain.getHeight() / 2));   // 停用的申诉中和能点的申诉不一样
        // Backing out and destroying the detail controller leaves no detail activity running after
        // the test.
        detail.onBackPressed();   // 离开详情
        detailScreen.destroy();
    }

    @Test
    public void aComplaintNeedsAReasonAndIsTakenOncePerGame() throws Exception {
        ActivityController<? extends Activity> screen = AppDriver.login();
        Object[] me = {"toid", UserSession.getUid(), "token", UserSession.getToken()};
        String orderId = Play.playOnce(me, 102);
        Thread.sleep(2600);

        // startWithOrderId opens the complaint screen directly, without going through the history
        // list.
        GameComplainActivity.startWithOrderId(screen.get(), orderId);
        screen = AppDriver.follow(screen, 1500);
        // With no reason chosen, the submit only shows a toast and the server state stays 0.
        jobs.prizes.Ui.touch(Play.clickable(screen.get().getWindow().getDecorView(), "提交"));
        assertEquals(screen.get().getString(R.string.game_complain_chose_reason), ShadowToast.getTextOfLatestToast());
        assertEquals(0, state(me, orderId));

        ((EditText) screen.get().findViewById(R.id.complain_custom_reason)).setText("爪子没有下去");
        jobs.prizes.Ui.touch(Play.clickable(screen.get().getWindow().getDecorView(), "提交"));
        screen = AppDriver.follow(screen, 1000);
        assertEquals(1, state(me, orderId));

        // A second complaint for the same order must be refused, and the server keeps the first
        // reason.
        GameComplainActivity.startWithOrderId(screen.get(), orderId);
        screen = AppDriver.follow(screen, 1500);
        ((EditText) screen.get().findViewById(R.id.complain_custom_reason)).setText("再投诉一次");
        jobs.prizes.Ui.touch(Play.clickable(screen.get().getWindow().getDecorView(), "提交"));
        screen = AppDriver.follow(screen, 1000);
        assertEquals("这局游戏已经投诉过了", ShadowToast.getTextOfLatestToast());
        assertEquals("爪子没有下去", ((Map<?, ?>) Play.call("game/complain/get", Play.with(me, "orderId", orderId))).get("reason"));
    }

    /**
     * Reads the state field of this order's complaint from the server as an int.
     */
    private static int state(Object[] me, String orderId) throws Exception {
        return ((Number) ((Map<?, ?>) Play.call("game/complain/get", Play.with(me, "orderId", orderId))).get("state")).intValue();
    }
}
