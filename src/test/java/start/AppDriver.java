package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * 像用户那样开应用：授予清单里的权限、给设备一个 ANDROID_ID，打开界面，跟着应用启动的界面走。
 */
public final class AppDriver {
    private AppDriver() {
    }

    public static Application prepare() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        if (info.requestedPermissions != null) {
            shadowOf(app).grantPermissions(info.requestedPermissions);
        }
        // 真机都有 ANDROID_ID（免注册登录用它），Robolectric 里默认没有
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c0e7b21d846");
        return app;
    }

    public static ActivityController<? extends Activity> launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("start: -> " + type.getName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** 真实时间给网络和后台线程，模拟时钟给界面的定时器；安静 quietMillis 后（最多 30 秒）返回屏幕上的界面 */
    public static ActivityController<? extends Activity> follow(ActivityController<? extends Activity> controller,
                                                                long quietMillis) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (int step = 0, quiet = 0; step < 300 && quiet < quietMillis / 100; step++, quiet++) {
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
        return controller;
    }
}
