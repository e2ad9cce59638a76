package jobs.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarorel.claw.R;
import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.ui.live.base.BaseLiveActivity;
import com.quarorel.claw.ui.live.normal.LiveActivity;
import com.quarorel.claw.ui.splash.SplashActivity;
import com.quarorel.hd.ui.main.HdMainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import start.AppDriver;

/**
 * 游戏测试的小工具：新设备免注册登录到首页、点首页的房间进直播间、等界面变化、读看得见的文字、直接问服务器。
 */
public final class Live {
    private Live() {
    }

    /** 新设备（新用户，60 金币）从启动页走到首页；设备关了动画（开发者选项的动画时长 0），弹幕等一帧放完 */
    public static ActivityController<? extends Activity> home(String device) throws Exception {
        AppDriver.prepare();
        ValueAnimator.setDurationScale(0);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, device);
        ActivityController<? extends Activity> screen = AppDriver.signIn(
                AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)));
        assertEquals(HdMainActivity.class, screen.get().getClass());
        return screen;
    }

    /** 在首页往下翻到第一个房间，点它，进直播间 */
    public static ActivityController<? extends Activity> enterFirstRoom(ActivityController<? extends Activity> home) throws Exception {
        RecyclerView rooms = home.get().findViewById(R.id.recycler_view);
        View item = rooms.findViewById(R.id.item_room_view);
        for (int i = 0; item == null && i < 20; i++) {
            rooms.scrollBy(0, 150);
            shadowOf(Looper.getMainLooper()).idle();
            item = rooms.findViewById(R.id.item_room_view);
        }
        while (item.getParent() != rooms) {
            item = (View) item.getParent();
        }
        item.performClick();
        ActivityController<? extends Activity> live = AppDriver.follow(home, 2000);
        assertEquals(LiveActivity.class, live.get().getClass());
        return live;
    }

    /** 已登录时直接按房间号进直播间 */
    public static ActivityController<? extends Activity> enterRoom(ActivityController<? extends Activity> from, int roomId) throws Exception {
        assertTrue(UserSession.isLoggedIn());
        LiveActivity.start2(from.get(), roomId);
        ActivityController<? extends Activity> live = AppDriver.follow(from, 2000);
        assertEquals(LiveActivity.class, live.get().getClass());
        return live;
    }

    /** 离开直播间（结果框等一并关掉），游戏状态回到初始，不留给后面的测试 */
    public static void leave(Activity live) {
        if (live instanceof BaseLiveActivity) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null) {
                dialog.dismiss();
            }
            ((BaseLiveActivity) live).exitRoom();
            live.finish();
        }
    }

    /** 让网络线程跑、主线程处理消息，直到条件成立（最多 40 秒） */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("等待超时", condition.getAsBoolean());
    }

    /** 直接向服务器替身发请求（别的玩家、或本用户在别的设备上）；code 非 0 时返回 message，否则返回 data */
    public static Object call(String path, Object... params) throws Exception {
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
        return ((Number) answer.get("code")).intValue() == 0 ? answer.get("data") : answer.get("message");
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** 界面上看得见的文字 */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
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
}
