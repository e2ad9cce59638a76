package jobs.prizes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quarorel.claw.R;
import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.databinding.ActivityAddressEditBinding;

import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import start.AppDriver;

/**
 * 像用户那样用应用：点按、输入、点列表里的一行、读提示和对话框；再以同一登录身份问服务器它现在存着什么。
 */
public final class Ui {
    private Ui() {
    }

    /** 手指点按钮（不在眼前就先把页面推过来）直到它打开新界面（应用的按钮在 500 毫秒内只认第一下；按钮收起了就不再点） */
    public static void clickToOpen(Activity activity, View button) throws InterruptedException {
        AppDriver.until(() -> {
            if (button.isShown()) {
                scrollToTouch(button);
            }
            return shadowOf(activity).peekNextStartedActivity() != null;
        });
    }

    /** 界面刚用 startActivity(ForResult) 打开的下一个界面 */
    public static ActivityController<? extends Activity> next(Activity from) throws Exception {
        Intent intent = shadowOf(from).peekNextStartedActivity();
        assertTrue("没有打开新界面", intent != null);
        shadowOf(from).getNextStartedActivity();
        return AppDriver.launch(intent);
    }

    /** 把 child 结束时设下的结果交回给打开它的 parent */
    public static void returnResult(Activity parent, Intent opened, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(opened, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** 在列表第 position 行的 childId 控件上点一下（列表的点击由触摸识别）；先滚到那一行，并隔开上一次点按免得算成双击 */
    public static void tap(RecyclerView list, int position, int childId) {
        list.scrollToPosition(position);
        AppDriver.idleFor(1000);
        View target = list.getLayoutManager().findViewByPosition(position);
        if (childId != 0) {
            target = target.findViewById(childId);
        }
        int[] at = new int[2], box = new int[2];
        target.getLocationInWindow(at);
        list.getLocationInWindow(box);
        int below = at[1] + target.getHeight() - box[1] - list.getHeight();
        if (below > 0) {
            list.scrollBy(0, below);
            shadowOf(Looper.getMainLooper()).idle();
        }
        touch(target);
    }

    /** 手指按在控件正中再抬起 */
    public static void touch(View target) {
        touch(target, 50);
    }

    /**
     * 手指按在控件正中 holdMillis 毫秒再抬起，像在手机上那样：触摸交给那一点最上面的窗口（模态的对话框、弹窗盖住整屏）；
     * 看不见、不可用、没有大小、正中不在窗口里或被父布局裁掉、或压在别的窗口下面的控件，手指点不到
     */
    public static void touch(View target, long holdMillis) {
        land(target, holdMillis);
        AppDriver.settle();
    }

    /** 手指上下推动页面直到控件整个露出来，再按在它的中心 */
    public static void scrollToTouch(View view) {
        View root = view.getRootView();
        android.graphics.Rect seen = new android.graphics.Rect();
        int[] at = new int[2];
        for (int i = 0; i < 10 && !(view.getGlobalVisibleRect(seen) && seen.height() == view.getHeight() && seen.width() > 0); i++) {
            view.getLocationInWindow(at);
            int from = root.getHeight() / 2, to = at[1] > from ? from - 100 : from + 100;
            long t = SystemClock.uptimeMillis();
            root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, root.getWidth() / 2f, from, 0));
            for (int k = 1; k <= 10; k++) {
                root.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * k, MotionEvent.ACTION_MOVE, root.getWidth() / 2f, from + (to - from) * k / 10f, 0));
            }
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, root.getWidth() / 2f, to, 0));   // 停稳再松手，不甩
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, root.getWidth() / 2f, to, 0));
            AppDriver.settle();
        }
        touch(view);
    }

    /** 手指点下抬起，时钟不走：主线程接下这一点（点击交给了应用），下一帧还没画 */
    public static void touchBeforeFrame(View target) {
        land(target, 50);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void land(View target, long holdMillis) {
        assertTrue("点不到（看不见或不可用） " + target, target.isShown() && target.isEnabled());
        assertTrue("点不到（没有大小） " + target, target.getWidth() > 0 && target.getHeight() > 0);
        int[] at = new int[2], screen = new int[2];
        target.getLocationInWindow(at);
        float x = at[0] + target.getWidth() / 2f, y = at[1] + target.getHeight() / 2f;
        View root = target.getRootView();
        android.graphics.Rect shown = new android.graphics.Rect();
        assertTrue("点不到（正中不在窗口里或被裁掉） " + target + " 在 " + x + "," + y,
                target.getGlobalVisibleRect(shown) && shown.contains((int) x, (int) y)
                        && x < root.getWidth() && y < root.getHeight());
        root.getLocationOnScreen(screen);
        android.util.DisplayMetrics display = target.getResources().getDisplayMetrics();
        assertTrue("点不到（在屏幕外） " + target, screen[0] + x < display.widthPixels && screen[1] + y < display.heightPixels);
        View top = topWindowAt(screen[0] + x, screen[1] + y);
        assertTrue("点不到（压在别的窗口下面：" + top + " " + (top == null ? "" : jobs.browsing.Play.texts(top)) + "） " + target, top == root);
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + holdMillis, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** 屏幕上这一点最上面接触摸的窗口：后加的在上；关着的界面、不可触摸的窗口不算，模态窗口接下整屏的触摸 */
    private static View topWindowAt(float x, float y) {
        java.util.List<View> windows = android.view.WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View window = windows.get(i);
            android.view.WindowManager.LayoutParams params = (android.view.WindowManager.LayoutParams) window.getLayoutParams();
            Activity owner = ownerOf(window);
            if (window.getVisibility() != View.VISIBLE || !window.isAttachedToWindow()
                    || (params.flags & android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0
                    || owner != null && (owner.isFinishing() || owner.isDestroyed())) {
                continue;
            }
            int[] at = new int[2];
            window.getLocationOnScreen(at);
            boolean inside = x >= at[0] && y >= at[1] && x < at[0] + window.getWidth() && y < at[1] + window.getHeight();
            if (inside || (params.flags & android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL) == 0) {
                return window;
            }
        }
        return null;
    }

    /** 窗口属于哪个界面：界面和对话框的窗口（PhoneWindow）的 context 是界面或包着界面，弹窗的 context 包着界面 */
    private static Activity ownerOf(View window) {
        Object owner = window.getContext();
        if (window instanceof com.android.internal.policy.DecorView) {
            try {
                java.lang.reflect.Field phoneWindow = com.android.internal.policy.DecorView.class.getDeclaredField("mWindow");
                phoneWindow.setAccessible(true);
                owner = ((android.view.Window) phoneWindow.get(window)).getContext();
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        while (owner instanceof android.content.ContextWrapper && !(owner instanceof Activity)) {
            owner = ((android.content.ContextWrapper) owner).getBaseContext();
        }
        return owner instanceof Activity ? (Activity) owner : null;
    }

    public static Activity open(Class<? extends Activity> screen) throws Exception {
        return AppDriver.launch(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen)).get();
    }

    /** 等最近弹出的对话框排好版，手指点其中文字为 text 的按钮 */
    public static void press(String text) throws InterruptedException {
        AppDriver.until(() -> dialogSays(text) && withText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).getHeight() > 0);
        touch(withText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
    }

    /** 新用户的首页依次弹出的框：新手指引只能点开始（看指引时返回），每日签到、新版本用返回键关掉，像不想看的人那样 */
    public static void dismissHomeDialogs(Activity home) throws Exception {
        AppDriver.until(() -> dialogSays("开始"));
        clickToOpen(home, org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        next(home).get().onBackPressed();
        for (String popup : new String[] {"累计签到 0 天", "最新版本：1.1"}) {
            AppDriver.until(() -> dialogSays(popup));
            org.robolectric.shadows.ShadowDialog.getLatestDialog().onBackPressed();
        }
    }

    /** 地址编辑页：点“所在地区”，在滚轮里直接点确定（第一个省市区） */
    public static void pickRegion(ActivityAddressEditBinding form) throws InterruptedException {
        touch(form.saveText);
        press("确定");
        assertEquals("北京市北京市东城区", form.saveText.getText().toString());
    }

    /** 地址编辑页：点标题栏菜单里的保存 */
    public static void save(Activity edit) {
        touch(edit.findViewById(R.id.action_address_save));
    }

    /** 在地址编辑页填好一条地址并保存，等它带着结果关上 */
    public static void fillAddress(Activity edit, String name, String phone, String detail) throws Exception {
        ActivityAddressEditBinding form = binding(edit);
        form.addressEdit.setText(name);
        form.phoneEdit.setText(phone);
        form.nameEdit.setText(detail);
        pickRegion(form);
        save(edit);
        AppDriver.until(edit::isFinishing);
    }

    /** 界面的数据绑定（BaseActivity.mBinding） */
    @SuppressWarnings("unchecked")
    public static <B> B binding(Activity activity) throws Exception {
        java.lang.reflect.Field field = com.gallania.base.BaseActivity.class.getDeclaredField("mBinding");
        field.setAccessible(true);
        return (B) field.get(activity);
    }

    /** 最近弹出且还开着的对话框里有没有这段文字 */
    public static boolean dialogSays(String text) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && withText(dialog.getWindow().getDecorView(), text) != null;
    }

    /** 提示是否出现了：应用在界面上用顶部 Snackbar 提示，没有界面时用吐司 */
    public static boolean tells(Activity activity, String text) {
        return text.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
                || withText(activity.getWindow().getDecorView(), text) != null;
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** 图片控件显示的是下载来的图（不是占位图） */
    public static boolean loaded(View image) {
        android.graphics.drawable.Drawable picture = ((android.widget.ImageView) image).getDrawable();
        return picture instanceof android.graphics.drawable.BitmapDrawable && shadowOf(picture).getCreatedFromResId() <= 0;
    }

    /** 控件树里文字为 text 的那个 */
    public static TextView withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** 在服务器替身的数据里给用户寄存一个房间的娃娃（如同抓中），返回奖品 id */
    public static int deposit(int uid, int roomId, boolean stampFree) throws Exception {
        return (Integer) stand("deposit", uid, roomId, stampFree);
    }

    /** 等服务器替身发出（打印）给该手机号的短信验证码 */
    public static String sms(String mobile) throws Exception {
        AppDriver.until(() -> stand("smsCode", mobile) != null);
        return (String) stand("smsCode", mobile);
    }

    /** 调服务器替身的方法：服务器由 Runner 在沙盒外启动，所以从系统类加载器里的 ServerMain 找到它 */
    public static Object stand(String method, Object... args) {
        try {
            Class<?> main = ClassLoader.getSystemClassLoader().loadClass("server.ServerMain");
            for (java.lang.reflect.Method m : main.getMethods()) {
                if (m.getName().equals(method)) {
                    return m.invoke(main.getMethod("running").invoke(null), args);
                }
            }
            throw new AssertionError(method);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** 以应用的登录身份问服务器，返回 data（没有时为空对象；code 非 0 时断言失败） */
    public static JsonObject server(String path, String... params) throws Exception {
        StringBuilder query = new StringBuilder("toid=" + UserSession.getUid() + "&token=" + UserSession.getToken());
        for (int i = 0; i < params.length; i += 2) {
            query.append('&').append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        try (InputStream in = new URL("http://" + System.getProperty("claw.server") + "/" + path + "?" + query).openStream()) {
            JsonObject answer = new JsonParser().parse(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next()).getAsJsonObject();
            assertEquals(answer.toString(), 0, answer.get("code").getAsInt());
            return answer.has("data") ? answer.get("data").getAsJsonObject() : new JsonObject();
        }
    }
}
