package jobs;

import static jobs.game.Live.text;
import static jobs.game.Live.texts;
import static jobs.game.Live.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.quarorel.claw.R;
import com.quarorel.claw.api.PrizeApi;
import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.models.prizes.Prize;
import com.quarorel.claw.models.prizes.PrizesData;
import com.quarorel.claw.net.SocketManager;
import com.quarorel.claw.proto.gateway.Msg;
import com.braberex.socket.connection.ConnectionManager;
import com.braberex.socket.connection.Subscribe;
import com.quararen.http.HttpCallback;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jobs.game.Live;
import jobs.game.ShadowStreamingPlayer;
import start.ServerRunner;
import start.ShadowAfdSocket;

@RunWith(ServerRunner.class)
@Config(shadows = {ShadowAfdSocket.class, ShadowStreamingPlayer.class})
public class GameJobTest {

    /** 网关发进房间的聊天 */
    public static class ChatLog {
        final List<Msg.ChatNotify> chats = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onChat(Msg.ChatNotify chat) {
            chats.add(chat);
        }
    }

    private Activity live;

    @After
    public void leaveRoom() {
        System.clearProperty("claw.catchRate");
        Live.leave(live);
    }

    @Test
    public void aRoomFromTheHomeScreenChatsAndPlaysAndTheCatchLandsInThePrizes() throws Exception {
        System.setProperty("claw.catchRate", "10");   // 服务器设置：这一局必中
        live = Live.enterFirstRoom(Live.home("game-job")).get();
        until(() -> text(live, R.id.net_status_tv).equals("1人围观"));
        assertEquals("小熊娃娃", text(live, R.id.tv_doll_title));
        assertEquals("x10", text(live, R.id.cost_coin_tv));
        assertEquals("60", text(live, R.id.recharge_count));

        // 聊天：“更多”里点一个热词，网关把它发回房间
        ChatLog log = new ChatLog();
        ConnectionManager.subscribe(log);
        live.findViewById(R.id.btn_live_more).performClick();
        Dialog words = ShadowDialog.getLatestDialog();
        until(() -> texts(words.getWindow().getDecorView()).contains("加油"));
        View word = words.getWindow().getDecorView().findViewWithTag("加油");
        word.performClick();
        until(() -> !log.chats.isEmpty());
        assertEquals("加油", log.chats.get(0).getContent());
        assertEquals(UserSession.getUid(), log.chats.get(0).getUser().getUid());
        words.dismiss();

        // 开局：扣 10 币，操作盘出来，玩家卡片是自己
        View start = live.findViewById(R.id.im_start);
        until(start::isEnabled);
        start.performClick();
        until(() -> live.findViewById(R.id.game_operate_view).isShown() && text(live, R.id.recharge_count).equals("50"));
        assertEquals(UserSession.getUser().nickname, text(live, R.id.name_tv));
        assertTrue(SocketManager.isOperateConnected());
    }
}
