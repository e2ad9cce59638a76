package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runner.notification.RunNotifier;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import server.ServerMain;

/**
 * 启动应用：mvn -B test -Dtest=AppStart [-Dstart.activity=完整类名]。
 * Runner 在 Robolectric 建应用之前启动服务器替身并设好 claw.server、claw.gateway、claw.iot；
 * 应用由清单建出；授予清单里的权限、给设备一个 ANDROID_ID 后打开 SplashActivity（或给定的界面），跟着应用启动的界面走，
 * 最后打印屏幕上的界面和看得见的文字，截图存到 target/start-界面名.png。
 */
@RunWith(AppStart.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowAfdSocket.class)
public class AppStart {
    /** 服务器替身跑在沙箱外，测试结束时关掉 */
    public static class Runner extends RobolectricTestRunner {
        private final ServerMain server = new ServerMain();

        public Runner(Class<?> testClass) throws Exception {
            super(testClass);
            ServerMain.Ports ports = server.start();
            System.setProperty("claw.server", "127.0.0.1:" + ports.http);
            System.setProperty("claw.gateway", "127.0.0.1:" + ports.gateway);
            System.setProperty("claw.iot", "127.0.0.1:" + ports.iot);
            System.out.println("start: server " + ports);
        }

        @Override
        public void run(RunNotifier notifier) {
            try {
                super.run(notifier);
            } finally {
                server.stop();
            }
        }
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("start: application " + app.getClass().getName());
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        if (info.requestedPermissions != null) {
            shadowOf(app).grantPermissions(info.requestedPermissions);
        }
        // 真机都有 ANDROID_ID（免注册登录用它），Robolectric 里默认没有
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c0e7b21d846");

        String name = System.getProperty("start.activity", "com.quarorel.claw.ui.splash.SplashActivity");
        ActivityController<? extends Activity> controller = launch(new Intent().setClassName(app, name));
        // 真实时间给网络和后台线程，模拟时钟给界面的定时器；安静 5 秒后停
        for (int step = 0, quiet = 0; step < 300 && quiet < 50; step++, quiet++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                Activity current = controller.get();
                controller.pause().stop();
                if (current.isFinishing()) {
                    controller.destroy();
                }
                controller = launch(next);
                quiet = 0;
            }
        }

        Activity activity = controller.get();
        System.out.println("start: on screen " + activity.getClass().getName() + " \"" + activity.getTitle() + "\"");
        View root = activity.getWindow().getDecorView();
        printTexts(root, "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("start: dialog " + dialog.getClass().getName());
            printTexts(dialog.getWindow().getDecorView(), "  ");
        }
        File png = new File("target", "start-" + activity.getClass().getSimpleName() + ".png");
        screenshot(root, png);
        System.out.println("start: screenshot " + png.getPath());
    }

    private static ActivityController<? extends Activity> launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("start: -> " + type.getName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** 看得见的 TextView 的文字；输入框没有文字时打印提示 */
    private static void printTexts(View view, String indent) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) {
                System.out.println(indent + text.getText());
            } else if (view instanceof EditText && text.getHint() != null) {
                System.out.println(indent + "[" + text.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), indent);
            }
        }
    }

    private static void screenshot(View root, File png) throws Exception {
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            DisplayMetrics metrics = root.getResources().getDisplayMetrics();
            root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
