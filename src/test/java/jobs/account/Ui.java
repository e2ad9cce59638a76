package jobs.account;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.cache.util.AppConfigUtil;
import com.quarorel.claw.ui.splash.SplashActivity;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import start.AppDriver;

/**
 * 像用户那样点按和输入；短信的替身是服务器打印的那一行，这里把标准输出也抄一份来读验证码。
 */
public final class Ui {
    private static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();

    static {
        PrintStream console = System.out;
        System.setOut(new PrintStream(new java.io.OutputStream() {
            @Override
            public void write(int b) {
                console.write(b);
                synchronized (OUT) {
                    OUT.write(b);
                }
            }

            @Override
            public void write(byte[] b, int off, int len) {
                console.write(b, off, len);
                synchronized (OUT) {
                    OUT.write(b, off, len);
                }
            }
        }, true));
    }

    private Ui() {
    }

    /**
     * 像刚装好的应用：不在登录状态、没有“退出过登录”等记录。会话和配置缓存是静态单例，
     * 在同一个 Robolectric 沙箱里会从上一个测试带过来，所以每个测试前后都要清掉；收到的短信也清掉。
     */
    public static void freshInstall() {
        UserSession.logout();
        AppConfigUtil.getInstance().clearCache();
        synchronized (OUT) {
            OUT.reset();
        }
    }

    /** 闪屏里免注册登录后进首页；先等登上（闪屏的计时在 follow 里走得比网络快） */
    public static ActivityController<? extends Activity> startSignedIn(Application app) throws Exception {
        ActivityController<? extends Activity> splash = AppDriver.launch(new Intent(app, SplashActivity.class));
        until(UserSession::isLoggedIn);
        return AppDriver.follow(splash, 3000);
    }

    /** 让网络线程跑、让主线程处理消息，直到条件成立（最多 20 秒） */
    public static void until(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("等待超时", condition.getAsBoolean());
    }

    /** 最近一条发到该手机号的短信里的验证码，没有时为 null */
    public static String lastSms(String mobile) {
        String log;
        synchronized (OUT) {
            log = new String(OUT.toByteArray(), StandardCharsets.UTF_8);
        }
        Matcher m = Pattern.compile("短信验证码 " + mobile + " (\\d+)").matcher(log);
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        return code;
    }

    /** 发送后等验证码到来 */
    public static String awaitSms(String mobile) {
        until(() -> lastSms(mobile) != null);
        return lastSms(mobile);
    }

    /** 提示里出现了 text：Toast，或应用在界面顶部弹的 Snackbar */
    public static boolean shows(Activity activity, String text) {
        return text.equals(ShadowToast.getTextOfLatestToast()) || find(activity.getWindow().getDecorView(), text) != null;
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** 只点得到可见且可用的控件 */
    public static void click(View view) {
        assertTrue("点不到 " + view, shadowOf(view).checkedPerformClick());
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** 文字为 text 的控件，或包着它的、可点的那一层 */
    public static View withText(View root, String text) {
        View view = find(root, text);
        while (view != null && !view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
