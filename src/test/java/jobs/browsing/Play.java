/*
 * Helpers for the browsing tests, of two kinds. call, player, playOnce and untilSomeoneWins act as
 * other players by posting forms straight to the server named by the claw.server system property
 * and unpacking its code/data/message reply. The remaining methods read or drive a view tree:
 * collecting visible texts, finding views by type or text, climbing to a clickable view, reading
 * room cards from a list, and a whole-window pull-down gesture. No method keeps state between
 * calls.
 */
package jobs.browsing;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quarorel.claw.models.core.Room;
import com.quarorel.hd.widget.RoomItemView;

import org.robolectric.android.controller.ActivityController;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import start.AppDriver;

/**
 * 浏览类测试的小工具：从启动页走到首页；别的玩家直接向服务器替身发请求（登录、开局、下抓）；在界面上找文字。
 */
public final class Play {
    private Play() {
    }

    /** 启动页 → 首页（免注册登录）；游戏记录的测试还在用 */
    public static ActivityController<? extends Activity> home() throws Exception {
        return AppDriver.login();
    }

    /** 服务器替身的一个接口；code 非 0 时返回 message，否则返回 data */
    public static Object call(String path, Object... params) throws Exception {
        // params alternate name and value, so an odd count throws ArrayIndexOutOfBoundsException
        // at params[i + 1]; names go in as is and values URL-encoded, so ("id", 103, "x", "a b")
        // gives "id=103&x=a+b".
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < params.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(params[i]).append('=')
                    .append(URLEncoder.encode(String.valueOf(params[i + 1]), "UTF-8"));
        }
        HttpURLConnection http = (HttpURLConnection) new URL("http://" + System.getProperty("claw.server") + "/" + path).openConnection();
        // setDoOutput turns the request into a POST carrying the form as its body.
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        // Gson reads a JSON object into a Map with every number as Double, hence the Number casts
        // here and in callers.
        Map<?, ?> answer = new Gson().fromJson(new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8), Map.class);
        // A non-zero code returns the message instead of data, so callers casting the result to
        // Map fail on a server error, while untilSomeoneWins tests with instanceof.
        return ((Number) answer.get("code")).intValue() == 0 ? answer.get("data") : answer.get("message");
    }

    /** 别的玩家：用设备号登录，返回 {toid, token} */
    public static Object[] player(String device) throws Exception {
        Map<?, ?> login = (Map<?, ?>) call("grant/auth/login/no_register", "deviceId", device);
        // Returns a flat name/value array ready to be prefixed to more parameters with with(),
        // e.g. {"toid", 7, "token", "abc"}.
        return new Object[]{"toid", ((Number) login.get("uid")).intValue(), "token", login.get("token")};
    }

    /** 该玩家在房间开一局并马上下抓（两秒后出结果），返回订单号 */
    public static String playOnce(Object[] player, int roomId) throws Exception {
        // Starts a game in roomId and at once sends rocker_click with direction 4 for the returned
        // order.
        String orderId = (String) ((Map<?, ?>) call("game/logic/pirateStart", with(player, "id", roomId))).get("orderId");
        call("game/logic/rocker_click", with(player, "id", roomId, "orderId", orderId, "direction", 4));
        return orderId;
    }

    /** 新玩家们把 60 金币花在四个便宜的房间里，直到有人抓中；返回服务器的抓中播报，新的在前 */
    public static List<?> untilSomeoneWins() throws Exception {
        // 12 rounds over four rooms, 101 to 104, make the 48 games the failure message counts.
        for (int round = 0; round < 12; round++) {
            // A new device id per round logs in a fresh player; nanoTime keeps the ids distinct
            // between calls.
            Object[] player = player("other-" + round + "-" + System.nanoTime());
            for (int roomId = 101; roomId <= 104; roomId++) {
                Object game = call("game/logic/pirateStart", with(player, "id", roomId));
                // A non-Map answer is the server's message string, so that room is skipped this
                // round.
                if (game instanceof Map) {   // 别人正占着的房间跳过
                    call("game/logic/rocker_click", with(player, "id", roomId, "orderId", ((Map<?, ?>) game).get("orderId"), "direction", 4));
                }
            }
            // Sleeps 2.6 seconds so the games just started can finish before the tips are read.
            Thread.sleep(2600);
            // The first non-empty messageList is returned as is.
            List<?> wins = (List<?>) ((Map<?, ?>) call("captain/room/index_tips")).get("messageList");
            if (!wins.isEmpty()) {
                return wins;
            }
        }
        throw new AssertionError("48 局都没抓中");
    }

    /**
     * with({"toid", 7, "token", "t"}, "id", 103) gives {"toid", 7, "token", "t", "id", 103}.
     */
    public static Object[] with(Object[] player, Object... more) {
        Object[] all = new Object[player.length + more.length];
        System.arraycopy(player, 0, all, 0, player.length);
        System.arraycopy(more, 0, all, player.length, more.length);
        return all;
    }

    /** 手指按在控件顶上往下拉到窗口底再松开（下拉刷新）：和点按一样从窗口的根分发 */
    public static void pullDown(View view) {
        // Events go to the root view, as a window would deliver them, so parents of the view can
        // take over the drag.
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The drag starts 10 px below the view's top edge at its horizontal centre and ends on the
        // window's last pixel row.
        float x = at[0] + view.getWidth() / 2f, top = at[1] + 10, bottom = root.getHeight() - 1;
        // Every event shares one timestamp t, down time and event time alike.
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, top, 0));
        // Moves go in 20 px steps: with top 110 and bottom 799 they land at 130, 150, … 790, 34
        // moves, then UP at 799.
        for (float y = top + 20; y <= bottom; y += 20) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, bottom, 0));
    }

    /** 界面上看得见的文字 */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is not VISIBLE adds nothing and its subtree is skipped, so text under a
        // hidden parent is left out; empty texts are skipped too.
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                // Texts come depth-first, each parent before its children.
                texts.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return texts;
    }

    /** 文字为 text 的控件往上第一个能点的 */
    public static View clickable(View root, String text) {
        // Starts from the first exact text match anywhere in the tree, whether visible or not.
        View view = jobs.prizes.Ui.withText(root, text);
        // Climbs ancestors until one has an OnClickListener, returning the labelled view itself if
        // it has one.
        while (view != null && !view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        if (view == null) {
            // The failure lists root's visible texts to show what was there instead.
            throw new AssertionError("没有能点的 " + text + "：" + texts(root));
        }
        return view;
    }

    /** 第一个该类型的控件 */
    public static <T extends View> T first(View view, Class<T> type) {
        // Pre-order depth-first search that returns the root itself when it matches, and null when
        // nothing does.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** 该类型的所有控件 */
    public static <T extends View> List<T> all(View view, Class<T> type) {
        // Unlike first, nested matches are collected too, each parent ahead of its descendants.
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found.addAll(all(((ViewGroup) view).getChildAt(i), type));
        }
        return found;
    }

    /** 屏上（完整露出）的房间，自上而下 */
    public static List<Room> onScreen(ViewGroup list) {
        // Only direct children that are RoomItemViews lying entirely within the list's height
        // count, so partly visible cards are left out.
        List<Room> rooms = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            // With list height 1000, a card at top -5 or bottom 1010 is left out, while top 0 and
            // bottom 1000 counts.
            if (child instanceof RoomItemView && child.getTop() >= 0 && child.getBottom() <= list.getHeight()) {
                rooms.add(((RoomItemView) child).getRoom());
            }
        }
        return rooms;
    }

    /** 列表里各房间卡片的状态 */
    public static Map<Integer, Integer> states(ViewGroup list) {
        // Keys are room ids; two cards with the same id leave the later child's state.
        Map<Integer, Integer> states = new HashMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof RoomItemView) {
                Room room = ((RoomItemView) list.getChildAt(i)).getRoom();
                states.put(room.id, room.state);
            }
        }
        return states;
    }

    public static View clickableIn(View view) {
        // Returns view itself when it has a listener, else the first such descendant in pre-order,
        // else null.
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickableIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
