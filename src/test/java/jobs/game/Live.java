/*
 * Helpers for the game tests. home, enterFirstRoom and enterRoom bring a logged-in user into
 * LiveActivity, and leave takes them out so the next test starts without a game running. call and
 * chat act as another player: call posts forms to the HTTP server named by claw.server, and chat
 * opens a socket to the gateway port from claw.gateway and writes protobuf messages in the layout
 * frame builds.
 */
package jobs.game;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.protobuf.MessageLite;
import com.quarorel.claw.R;
import com.quarorel.claw.proto.gateway.Msg;
import com.quarorel.claw.ui.live.base.BaseLiveActivity;
import com.quarorel.claw.ui.live.normal.LiveActivity;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.CRC32;

import start.AppDriver;

/**
 * 游戏测试的小工具：点首页的房间进直播间、离开、读文字；另一位玩家直接问服务器、在房间里聊天。
 */
public final class Live {
    private Live() {
    }

    /** 新用户登录到首页，过掉依次弹出的框 */
    public static ActivityController<? extends Activity> home() throws Exception {
        ActivityController<? extends Activity> home = AppDriver.login();
        // The home dialogs are closed in order before the room list can be touched.
        jobs.prizes.Ui.dismissHomeDialogs(home.get());
        return home;
    }

    /** 在首页往下翻到第一个房间，推到看得见，点它，进直播间 */
    public static ActivityController<? extends Activity> enterFirstRoom(ActivityController<? extends Activity> home) throws Exception {
        RecyclerView rooms = home.get().findViewById(R.id.recycler_view);
        View item = rooms.findViewById(R.id.item_room_view);
        // Scrolls 150 px at a time, at most 20 times (3000 px), idling the main looper so the list
        // lays out new rows before the next lookup.
        for (int i = 0; item == null && i < 20; i++) {
            rooms.scrollBy(0, 150);
            shadowOf(Looper.getMainLooper()).idle();
            item = rooms.findViewById(R.id.item_room_view);
        }
        // item_room_view can sit inside a row, so climbing until the parent is the RecyclerView
        // yields the row itself, which scrollToTouch then brings into view.
        while (item.getParent() != rooms) {
            item = (View) item.getParent();
        }
        jobs.prizes.Ui.scrollToTouch(item);
        ActivityController<? extends Activity> live = AppDriver.follow(home, 2000);
        // Fails the test if anything other than LiveActivity opened.
        assertEquals(LiveActivity.class, live.get().getClass());
        return live;
    }

    /** 按房间号进直播间（如点中奖播报） */
    public static ActivityController<? extends Activity> enterRoom(ActivityController<? extends Activity> from, int roomId) throws Exception {
        // Opens the room directly by id rather than by touching a list item.
        LiveActivity.start2(from.get(), roomId);
        ActivityController<? extends Activity> live = AppDriver.follow(from, 2000);
        assertEquals(LiveActivity.class, live.get().getClass());
        return live;
    }

    /** 离开直播间（结果框等一并关掉），游戏状态回到初始，不留给后面的测试 */
    public static void leave(Activity live) {
        // Anything that is not a BaseLiveActivity, null included, is left alone.
        if (live instanceof BaseLiveActivity) {
            // Only the most recently created dialog is dismissed.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null) {
                dialog.dismiss();
            }
            ((BaseLiveActivity) live).exitRoom();
            // exitRoom runs before finish, so the room is left while the activity is still alive.
            live.finish();
        }
    }

    public static String text(Activity screen, int id) {
        // Throws ClassCastException when id is not a TextView and NullPointerException when it is
        // absent.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** 另一位玩家（或本用户在别的设备上）直接向服务器发请求；code 非 0 时返回 message，否则返回 data */
    public static Object call(String path, Object... params) throws Exception {
        // Same request format as Play.call: alternating names and values, values URL-encoded,
        // posted as a form, with numbers in the reply read as Double.
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < params.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(params[i]).append('=').append(URLEncoder.encode(String.valueOf(params[i + 1]), "UTF-8"));
        }
        HttpURLConnection http = (HttpURLConnection) new URL("http://" + System.getProperty("claw.server") + "/" + path).openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        Map<?, ?> answer = new Gson().fromJson(new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8), Map.class);
        // A non-zero code yields the message string instead of data.
        return ((Number) answer.get("code")).intValue() == 0 ? answer.get("data") : answer.get("message");
    }

    /** 另一位玩家的客户端：登录聊天网关、进房间、说几句；返回它的连接（测试结束时关掉） */
    public static Socket chat(Map<?, ?> player, int roomId, String... words) throws Exception {
        // Only the port is taken from claw.gateway: the greedy pattern removes everything up to
        // the last colon, so "localhost:7001" yields 7001, and the socket always goes to
        // 127.0.0.1.
        Socket socket = new Socket("127.0.0.1", Integer.parseInt(System.getProperty("claw.gateway").replaceAll(".*:", "")));
        DataOutputStream out = new DataOutputStream(socket.getOutputStream());
        // The player map is a login reply: uid becomes the login id and token the password.
        frame(out, "Gateway.Login.Req", Msg.LoginReq.newBuilder().setUid(((Number) player.get("uid")).intValue())
                .setPwd(String.valueOf(player.get("token"))).build());
        // Login, room join and each chat line are written in this order on one stream without
        // waiting for replies.
        frame(out, "Gateway.RoomJoin.Req", Msg.RoomJoinReq.newBuilder().setRoomId(roomId).build());
        for (String word : words) {
            frame(out, "Gateway.Chat.Up", Msg.ChatUp.newBuilder().setContent(word).build());
        }
        // One flush sends all frames; the caller owns the socket and must close it.
        out.flush();
        return socket;
    }

    /** 聊天网关的帧：大端 [长度][序号][服务名的 CRC32][内容的 CRC32] + 内容 */
    private static void frame(DataOutputStream out, String service, MessageLite msg) throws Exception {
        // A 5-byte body gives a length field of 17: 12 for the sequence and two checksums plus the
        // body, the length field itself not counted.
        byte[] body = msg.toByteArray();
        CRC32 name = new CRC32(), sum = new CRC32();
        // getBytes uses the platform charset; for ASCII service names like these the bytes match
        // in any common charset.
        name.update(service.getBytes());
        sum.update(body);
        out.writeInt(12 + body.length);
        // The sequence number is always 0.
        out.writeInt(0);
        // CRC32 values are longs below 2^32; the int cast keeps the low 32 bits, which writeInt
        // sends big-endian.
        out.writeInt((int) name.getValue());
        out.writeInt((int) sum.getValue());
        out.write(body);
    }
}
