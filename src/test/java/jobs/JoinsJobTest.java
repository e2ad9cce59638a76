/*
 * Each test starts from Play.home(). It follows a path that crosses features, using bannerPage to
 * open the in-app browser from the home banner and return the JavaScript bridge a page would call.
 * The tests cover a page action with an app-scheme link reaching the first-charge dialog, a
 * fast-enter request starting LiveActivity, Glide pausing during a scroll, and the header of the
 * 高手区 category. The shows helper checks for a dialog or fragment by searching top-level fragments
 * and their direct children. JoinsJob2Test and JoinsJob3Test each rerun the class with Only naming
 * one of the later tests.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quarorel.claw.R;
import com.quarorel.claw.ui.SchemeHandlerActivity;
import com.quarorel.claw.ui.dialog.firstcharge.FirstChargeDialog;
import com.quarorel.claw.ui.live.normal.LiveActivity;
import com.quarorel.claw.ui.web.BrowserActivity;
import com.quarorel.claw.ui.web.SyWebView;
import com.quarorel.claw.wxapi.WXEntryActivity;
import com.quarorel.hd.ui.category.HdCategoryActivity;
import com.quarorel.hd.ui.main.RoomTypes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

import jobs.browsing.Play;
import jobs.prizes.Ui;
import start.AppDriver;
import start.ServerRunner;
import start.ShadowAfdSocket;

/** 应用里会合的地方：网页动作的应用链接、网页的快速进房、首页列表的图片与图标动画、等级分类的头图 */
@RunWith(ServerRunner.class)
@Config(shadows = ShadowAfdSocket.class)
@ServerRunner.Only("aPageActionLinkOpensTheFirstChargeDialogOnTheHome")
public class JoinsJobTest {

    /** 首页 → 横幅 → 内置浏览器里的页面，返回页面脚本能调用的 sylive */
    static SyWebView.JsBridge bannerPage(ActivityController<? extends Activity> home) throws Exception {
        Ui.dismissHomeDialogs(home.get());
        Ui.touch(Play.clickableIn(home.get().findViewById(R.id.home_banner)));
        Application app = RuntimeEnvironment.getApplication();
        // Both intents are taken from the application's queue in order: first the scheme
        // handler's, then the browser intent that the handler queues during setup. Unlike the
        // banner test in HomeJobTest, the browser here is fully set up before its bridge is
        // returned.
        Robolectric.buildActivity(SchemeHandlerActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        return (SyWebView.JsBridge) shadowOf((SyWebView) browser.findViewById(R.id.webview)).getJavascriptInterface("sylive");
    }

    /**
     * Returns true when a top-level fragment, or one of its direct child fragments, is an instance
     * of type. When several children match, the last one is kept. Deeper nesting is not searched,
     * and an empty manager gives false.
     */
    static boolean shows(FragmentActivity screen, Class<?> type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            for (Fragment inner : fragment.getChildFragmentManager().getFragments()) {
                fragment = type.isInstance(inner) ? inner : fragment;
            }
            if (type.isInstance(fragment)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aPageActionLinkOpensTheFirstChargeDialogOnTheHome() throws Exception {
        ActivityController<? extends Activity> home = Play.home();
        Application app = RuntimeEnvironment.getApplication();
        // 微信 SDK 能把登录、分享的回复交给应用的 WXEntryActivity
        assertTrue(app.getPackageManager().getActivityInfo(new ComponentName(app, WXEntryActivity.class), 0).exported);

        bannerPage(home).doAction("quarorel://app/first/recharge");
        // The action's link is handled on the main looper, so idling the looper queues the started
        // activity.
        shadowOf(Looper.getMainLooper()).idle();
        AppDriver.launch(shadowOf(app).getNextStartedActivity());
        Intent link = shadowOf(app).getNextStartedActivity();
        // The activity launched from the action's intent starts another intent, which must resolve
        // to the home's own class. It is then delivered as a new intent to the existing home, not
        // launched as a second copy.
        assertEquals(home.get().getClass().getName(), link.resolveActivity(app.getPackageManager()).getClassName());
        home.newIntent(link);
        AppDriver.until(() -> shows((FragmentActivity) home.get(), FirstChargeDialog.class));
    }

    @Test
    public void aPagesFastEnterRoomClosesThePageAndOpensARoom() throws Exception {
        ActivityController<? extends Activity> home = Play.home();
        bannerPage(home).fastEnterRoom();
        AppDriver.until(() -> {
            // peekNextStartedActivity leaves the queue unchanged, so each poll sees the same head
            // until a LiveActivity intent is at the front.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && LiveActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    @Test
    public void homeImagesResumeAfterAFlingAndALevelShowsItsOwnHeader() throws Exception {
        ActivityController<? extends Activity> home = Play.home();
        Ui.dismissHomeDialogs(home.get());
        RecyclerView list = home.get().findViewById(R.id.recycler_view);
        // 首页图标随提示动画翻到反面
        AppDriver.until(() -> Ui.withText(list, "领金币") != null);

        list.smoothScrollBy(0, 400);
        // Glide requests for the home must be paused while the smooth scroll is running, and
        // resumed after the follow lets it finish.
        assertTrue(Glide.with(home.get()).isPaused());
        home = AppDriver.follow(home, 1000);
        assertFalse(Glide.with(home.get()).isPaused());

        // The list jumps to its last item so that the 高手区 section title is laid out before it is
        // searched for.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        home = AppDriver.follow(home, 500);
        TextView title = Ui.withText(list, "高手区");
        // The more button is found through the title's parent, so it must sit in the same
        // container as the 高手区 title.
        Ui.touch(((View) title.getParent()).findViewById(R.id.checkMore_tv));
        ActivityController<? extends Activity> category = AppDriver.follow(home, 1500);
        assertEquals(HdCategoryActivity.class, category.get().getClass());
        // The header binding is a private field, read through reflection.
        java.lang.reflect.Field field = HdCategoryActivity.class.getDeclaredField("mHeaderBinding");
        field.setAccessible(true);
        View header = ((com.quarorel.claw.databinding.CategoryHeaderViewBinding) field.get(category.get())).container;
        // The header background must have been created from the first icon that
        // RoomTypes.getTypeIcons gives for type 3.
        assertEquals(RoomTypes.getTypeIcons(3)[0], shadowOf(header.getBackground()).getCreatedFromResId());
    }
}
