/*
 * Starts the app once and reports where it lands. After AppDriver.prepare, it launches the
 * activity named by the start.activity property and follows the app's own activity starts until 5
 * seconds pass with none. It then prints the final screen's class, title and visible texts, and
 * those of a dialog if one is still showing, and saves a PNG of the activity's decor view.
 */
package start;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;


/**
 * 启动应用：mvn -B test -Dtest=AppStart [-Dstart.activity=完整类名]。
 * Runner 在 Robolectric 建应用之前启动服务器替身并设好 claw.server、claw.gateway、claw.iot；
 * 应用由清单建出；授予清单里的权限、给设备一个 ANDROID_ID 后打开 SplashActivity（或给定的界面），跟着应用启动的界面走，
 * 最后打印屏幕上的界面和看得见的文字，截图存到 target/start-界面名.png。
 */
@RunWith(ServerRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowAfdSocket.class, ShadowJpegCamera.class})
public class AppStart {
    @Test
    public void start() throws Exception {
        Application app = AppDriver.prepare();
        System.out.println("start: application " + app.getClass().getName());
        // Without the property the splash activity starts, so the run begins where the app itself
        // begins.
        String name = System.getProperty("start.activity", "com.quarorel.claw.ui.splash.SplashActivity");
        ActivityController<? extends Activity> controller = AppDriver.launch(new Intent().setClassName(app, name));
        controller = AppDriver.follow(controller, 5000);

        Activity activity = controller.get();
        System.out.println("start: on screen " + activity.getClass().getName() + " \"" + activity.getTitle() + "\"");
        View root = activity.getWindow().getDecorView();
        printTexts(root, "  ");
        // Only the most recently created dialog is checked, and it is printed only while it is
        // still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("start: dialog " + dialog.getClass().getName());
            printTexts(dialog.getWindow().getDecorView(), "  ");
        }
        // The file is named after the final activity, for example target/start-HdMainActivity.png,
        // so runs that end on different screens keep separate files.
        File png = new File("target", "start-" + activity.getClass().getSimpleName() + ".png");
        screenshot(root, png);
        System.out.println("start: screenshot " + png.getPath());
    }

    /** 看得见的 TextView 的文字；输入框没有文字时打印提示 */
    private static void printTexts(View view, String indent) {
        // isShown also needs every ancestor to be visible, so a hidden subtree prints nothing and
        // is not walked.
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
        // A decor view that was never laid out has zero size and would make createBitmap throw, so
        // it is first measured and laid out to the full display size.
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
            // PNG is lossless, so the encoder ignores the quality value of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
