package jobs.outside;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.ui.splash.SplashActivity;
import com.quarorel.hd.ui.main.HdMainActivity;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import start.AppDriver;

/**
 * 像用户那样用应用：免注册登录到首页，点按、等网络和主线程，读 Toast 与对话框；再以同一身份问服务器存着什么。
 */
public final class Ui {
    private Ui() {
    }

    /** 从闪屏走到首页（设备号免注册登录） */
    public static ActivityController<? extends Activity> login() throws Exception {
        ActivityController<? extends Activity> screen = AppDriver.signIn(
                AppDriver.launch(new Intent(AppDriver.prepare(), SplashActivity.class)));
        assertEquals(HdMainActivity.class, screen.get().getClass());
        assertTrue(UserSession.isLoggedIn());
        return screen;
    }

    /** 让网络线程跑、主线程处理消息，直到条件成立（最多 20 秒） */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("等待超时；最近的 Toast：" + lastToast(), condition.getAsBoolean());
    }

    /** 最近一个 Toast 上的字（应用的 Toast 用自己的视图） */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : toast.getView() != null ? texts(toast.getView()).trim() : ShadowToast.getTextOfLatestToast();
    }

    /** 用户看到了这段话：Toast，或应用在界面顶上弹出的提示条（以界面为上下文的提示不走 Toast） */
    public static boolean told(Activity screen, String text) {
        return text.equals(lastToast()) || texts(screen.getWindow().getDecorView()).contains(text);
    }

    /** 控件树里所有的字 */
    public static String texts(View view) {
        if (view instanceof TextView) {
            return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : "";
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(texts(((ViewGroup) view).getChildAt(i))).append(' ');
        }
        return text.toString();
    }

    /** 最近弹出且还开着的对话框上的字，没有时为 "" */
    public static String dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? texts(dialog.getWindow().getDecorView()) : "";
    }

    public static void click(View view) {
        assertTrue("点不到 " + view, shadowOf(view).checkedPerformClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 点列表的第 position 行 */
    public static void tap(RecyclerView list, int position) {
        click(list.getLayoutManager().findViewByPosition(position));
    }

    /** 在列表第 position 格上轻触一下（列表由触摸识别点击） */
    public static void touch(RecyclerView list, int position) {
        View target = list.getLayoutManager().findViewByPosition(position);
        float x = target.getLeft() + target.getWidth() / 2f, y = target.getTop() + target.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 界面的数据绑定（BaseActivity.mBinding）里名为 name 的控件 */
    @SuppressWarnings("unchecked")
    public static <V extends View> V bindingView(Activity screen, String name) throws Exception {
        java.lang.reflect.Field binding = com.gallania.base.BaseActivity.class.getDeclaredField("mBinding");
        binding.setAccessible(true);
        Object value = binding.get(screen);
        return (V) value.getClass().getField(name).get(value);
    }

    /** 以应用的登录身份问服务器，返回 data */
    public static JsonObject server(String path) throws Exception {
        String query = "toid=" + UserSession.getUid() + "&token=" + UserSession.getToken();
        try (InputStream in = new URL("http://" + System.getProperty("claw.server") + "/" + path + "?" + query).openStream()) {
            JsonObject answer = new JsonParser().parse(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next()).getAsJsonObject();
            assertEquals(answer.toString(), 0, answer.get("code").getAsInt());
            return answer.get("data").getAsJsonObject();
        }
    }
}
