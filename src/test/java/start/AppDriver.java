/*
 * Drives the app under Robolectric as a user would. prepare resets the app's static session and
 * config state and sets up a fresh device: granted permissions, an ANDROID_ID, a back camera,
 * touch mode, media lengths and a paused choreographer. launch builds an activity and settles it.
 * Simulated time moves only through idleFor, which advances the main looper in 100 ms steps and
 * draws every window after each step. until, signIn and follow pair each step with a 100 ms real
 * sleep so network threads keep pace, and follow swaps in each activity the app starts. prepare is
 * meant to run before any launch.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;

import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.cache.util.AppConfigUtil;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import rx.android.schedulers.AndroidSchedulers;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.DataInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quarorel.claw.ui.splash.SplashActivity;
import com.quarorel.hd.ui.main.HdMainActivity;

/**
 * 像用户那样开应用：授予清单里的权限、给设备一个 ANDROID_ID，打开界面，跟着应用启动的界面走。
 */
public final class AppDriver {
    private AppDriver() {
    }

    /** 每次像刚装好的设备：应用的静态会话和配置缓存在同一个沙箱里的测试之间会留下来，先清掉 */
    public static Application prepare() throws Exception {
        UserSession.logout();
        AppConfigUtil.getInstance().clearCache();
        // RxAndroid keeps the main-thread scheduler of the first test's looper
        AndroidSchedulers.reset();
        Application app = RuntimeEnvironment.getApplication();
        // GET_PERMISSIONS fills requestedPermissions from the manifest; the field is null when the
        // manifest asks for none, hence the check below.
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        if (info.requestedPermissions != null) {
            shadowOf(app).grantPermissions(info.requestedPermissions);
        }
        // 真机都有 ANDROID_ID（免注册登录用它），Robolectric 里默认没有
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c0e7b21d846");
        // 手机有后置摄像头，Robolectric 里默认没有
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        // 手机在触摸模式：焦点不落到列表的卡片上，列表也不为它把头部滚走
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        // 画面按帧的间隔随驱动的等待走：默认每请求一帧就把时钟拨快一帧，一段 30 秒的动画一下子就把时钟拨过 30 秒。
        // 一步一帧，帧间隔就是一步：宿主自己推的 View 动画（Animation）每帧走一帧的时间，和时钟同速
        ShadowChoreographer.setPaused(true);
        // FRAME equals the step idleFor advances by, so each step can release at most the one
        // frame it covers.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(FRAME));
        // Robolectric 的 MediaPlayer 不解码：每段素材放它自己的长度；缺了素材的播放器像真机那样报错而不播
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(millis(source), 0));
        // EMULATE makes a player used in a wrong state fail the way the platform MediaPlayer does,
        // rather than ignoring the call.
        ShadowMediaPlayer.setCreateListener((player, shadow) ->
                shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        return app;
    }

    /** 素材的毫秒数，从 WAV 头算（数据字节数 ÷ 每秒字节数）；不是 WAV 或读不到的（MP3 的文件描述符、网络流）当作十分钟 */
    private static int millis(DataSource source) {
        try {
            // The source's path or URI is held in DataSource's private dataSource field. Any
            // failure to read that field or open the stream falls through to the ten-minute
            // default below.
            Field key = DataSource.class.getDeclaredField("dataSource");
            key.setAccessible(true);
            byte[] head = new byte[44];
            try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(Uri.parse((String) key.get(source)))) {
                new DataInputStream(in).readFully(head);
            }
            ByteBuffer wav = ByteBuffer.wrap(head).order(ByteOrder.LITTLE_ENDIAN);
            // Bytes 8 to 11 hold WAVE, offset 28 the byte rate and offset 40 the data size, all
            // little-endian. For example, 88200 data bytes at 44100 bytes per second give 88200 *
            // 1000 / 44100 = 2000 ms. The long product keeps large sizes from overflowing int, and
            // a byte rate of zero throws and also yields 600000.
            return "WAVE".equals(new String(head, 8, 4, StandardCharsets.US_ASCII)) ? (int) (wav.getInt(40) * 1000L / wav.getInt(28)) : 600000;
        } catch (Exception e) {
            return 600000;
        }
    }

    public static ActivityController<? extends Activity> launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("start: -> " + type.getName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        settle();
        return controller;
    }

    /** 人看到界面的变化时它已画了几帧（数据绑定、布局、列表的刷新都在帧里）：帧随时钟走，让时钟走过几帧 */
    public static void settle() {
        idleFor(100);
    }

    /** 一帧的毫秒数，也是时钟每一步拨的量 */
    private static final long FRAME = 100;

    /**
     * 主线程按模拟时钟走 millis 毫秒，每步一帧：编排器暂停时每拨一次钟最多出一帧，一下拨过一秒的话动画只走一步。
     * 每一帧像手机那样把窗口画一遍：宿主只排版不画，而滑动、平滑滚动只在画的时候往前走（computeScroll）
     */
    public static void idleFor(long millis) {
        // The last step takes only the remainder: 250 ms gives steps of 100, 100 and 50, and zero
        // or a negative value does nothing.
        for (long left = millis; left > 0; left -= FRAME) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(FRAME, left)));
            for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
                draw(window);
            }
        }
    }

    /** 画一个控件时它先算滚动（computeScroll），再画看得见的子控件 */
    private static void draw(View view) {
        if (view.getVisibility() == View.VISIBLE) {
            view.computeScroll();
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                draw(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** 新设备（新的 ANDROID_ID 即新用户）从闪屏免注册登录到首页，返回首页 */
    public static ActivityController<? extends Activity> login() throws Exception {
        UserSession.setSid("");
        UserSession.setToken("");
        Application app = prepare();
        // A hex ANDROID_ID from nanoTime replaces the fixed one that prepare set, so each login
        // comes from a device, and so a user, the server has not seen.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, Long.toHexString(System.nanoTime()));
        ActivityController<? extends Activity> home = signIn(launch(new Intent(app, SplashActivity.class)));
        assertEquals(HdMainActivity.class, home.get().getClass());
        return home;
    }

    /** 让网络线程跑、主线程按模拟时钟处理消息，直到条件成立（最多 20 秒）；条件每步只问一次（它可以是一次点按） */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        boolean met = condition.getAsBoolean();
        // This allows at most 200 steps of 100 ms real sleep plus 100 ms simulated time, about 20
        // seconds of each. The condition is asked once per step, which matters when asking it also
        // performs an action such as a tap.
        for (int i = 0; i < 200 && !met; i++) {
            Thread.sleep(100);
            idleFor(100);
            met = condition.getAsBoolean();
        }
        assertTrue("等待超时", met);
        settle();
    }

    /** 从闪屏开始：先等免注册登录回来（它走真实网络，闪屏的倒计时走模拟时钟），再跟着界面走 */
    public static ActivityController<? extends Activity> signIn(ActivityController<? extends Activity> splash) throws Exception {
        until(UserSession::isLoggedIn);
        return follow(splash, 3000);
    }

    /** 模拟时钟与真实时间同步走（网络和后台线程用真实时间，界面的定时器用模拟时钟）；安静 quietMillis 后（最多 30 秒）返回屏幕上的界面 */
    public static ActivityController<? extends Activity> follow(ActivityController<? extends Activity> controller,
                                                                long quietMillis) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The loop ends after 300 steps, about 30 seconds, or after quietMillis / 100 steps in a
        // row with no new activity. For example, quietMillis 3000 needs 30 quiet steps, and each
        // new activity resets the count.
        for (int step = 0, quiet = 0; step < 300 && quiet < quietMillis / 100; step++, quiet++) {
            Thread.sleep(100);
            idleFor(100);
            // getNextStartedActivity removes the intent from Robolectric's queue, so each started
            // activity is launched only once. An intent with no component, an implicit one, is
            // skipped.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                Activity current = controller.get();
                // The old screen is paused and stopped as if a new activity covered it, but
                // destroyed only when it is finishing; otherwise it stays created, as on a back
                // stack.
                controller.pause().stop();
                if (current.isFinishing()) {
                    controller.destroy();
                }
                controller = launch(next);
                quiet = 0;
            }
        }
        return controller;
    }
}
