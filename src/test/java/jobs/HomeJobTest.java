/*
 * Each test logs in through AppDriver and then drives real views of the resulting activity. It
 * asserts what those views show after a server-side event or a touch. After any step that can
 * navigate, the test goes on with the controller that AppDriver.follow returns, rather than the
 * one it held before. The class runs under ServerRunner with ShadowAfdSocket as a shadow. Its Only
 * annotation names the room-card test, while HomeJob2Test to HomeJob4Test each name one of the
 * other three tests.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarorel.claw.R;
import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.models.core.Room;
import com.quarorel.claw.ui.SchemeHandlerActivity;
import com.quarorel.claw.ui.web.BrowserActivity;
import com.quarorel.claw.ui.web.SyWebView;
import com.quarorel.hd.models.HeadLineModel;
import com.quarorel.hd.ui.category.HdCategoryActivity;
import com.quarorel.hd.ui.top.HeadLineActivity;
import com.quarorel.hd.widget.RoomItemView;
import com.quarorel.hd.widget.marquee.MarqueeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jobs.browsing.Play;
import start.AppDriver;
import start.ServerRunner;
import start.ShadowAfdSocket;

/** 首页：房间状态经网关推送或下拉刷新更新，分类标签、横幅进内置浏览器、抓中播报进头条 */
@RunWith(ServerRunner.class)
@Config(shadows = ShadowAfdSocket.class)
@ServerRunner.Only("aRoomCardOnScreenFollowsTheGateway")
public class HomeJobTest {

    @Test
    public void aRoomCardOnScreenFollowsTheGateway() throws Exception {
        ActivityController<? extends Activity> screen = AppDriver.login();
        RecyclerView list = screen.get().findViewById(R.id.recycler_view);
        // The list scrolls 400 pixels down first, so Play.onScreen reads the rooms that are
        // visible after that scroll and the follow.
        list.smoothScrollBy(0, 400);
        screen = AppDriver.follow(screen, 1000);
        Room seen = null;
        // Only the first on-screen room in state 2 is kept, because later matches leave seen
        // unchanged. If no room matches, seen stays null and seen.id below throws a
        // NullPointerException.
        for (Room room : Play.onScreen(list)) {
            seen = seen == null && room.state == 2 ? room : seen;   // 屏上一间空闲的
        }
        // 房间卡片的封面是从服务器取到的娃娃图，不是默认图
        ImageView cover = (ImageView) Play.first(list, RoomItemView.class).getChildAt(0);
        AppDriver.until(() -> jobs.prizes.Ui.loaded(cover));

        // A different player, not the logged-in one, starts a game in the chosen room through the
        // server call. The card is then looked up by the room's id, not by its position, and must
        // report state 3.
        Play.call("game/logic/pirateStart", Play.with(Play.player("home-other"), "id", seen.id));
        screen = AppDriver.follow(screen, 1500);
        assertEquals(3, Play.states(list).get(seen.id).intValue());
    }

    @Test
    public void aTabOpensTheRoomsOfThatTab() throws Exception {
        ActivityController<? extends Activity> screen = AppDriver.login();
        jobs.prizes.Ui.dismissHomeDialogs(screen.get());
        // 标题栏是一条（状态栏下高一个工具栏），房间列表得其余；中间的播报钮写着字，手指点得到
        View bar = screen.get().findViewById(R.id.home_toolbar), tip = bar.findViewById(R.id.title_center_iv), word = jobs.prizes.Ui.withText(bar, "播报");
        // The refresh layout must fill the root height minus the bar's top padding and one 56 dp
        // toolbar. For example, at density 2 with a root of 1920 px and a padding of 48 px, it
        // needs a height of at least 1920 - 48 - 112 = 1760 px.
        assertTrue(screen.get().findViewById(R.id.refresh_layout).getHeight() >= bar.getRootView().getHeight() - bar.getPaddingTop() - 56 * bar.getResources().getDisplayMetrics().density);
        // The label must be shown and lie horizontally inside the centre icon, so a touch on the
        // icon also covers the text.
        assertTrue(word.isShown() && word.getLeft() >= tip.getLeft() && word.getRight() <= tip.getRight());
        jobs.prizes.Ui.touch(tip);
        // The 毛绒 entry only appears after the centre icon is touched, and it is scrolled into view
        // before being touched.
        jobs.prizes.Ui.scrollToTouch(Play.clickable(screen.get().getWindow().getDecorView(), "毛绒"));
        screen = AppDriver.follow(screen, 2000);

        assertEquals(HdCategoryActivity.class, screen.get().getClass());
        SmartRefreshLayout refresh = screen.get().findViewById(R.id.refreshLayout);
        assertTrue(refresh.getHeight() > screen.get().getWindow().getDecorView().getHeight() / 2);   // 列表占满标题下的屏幕
        Play.pullDown(refresh);                             // 在列表顶上下拉：重新取第 1 页
        // The test waits for isRefreshing to turn on and then off, so the adapter data read below
        // comes from the finished reload and not from the list shown before the pull.
        AppDriver.until(refresh::isRefreshing);
        AppDriver.until(() -> !refresh.isRefreshing());
        List<String> names = new ArrayList<>();
        // The adapter is used as a raw type, so each item is cast to Room. The expected list
        // checks both the names and the order of the first page.
        for (Object room : ((BaseQuickAdapter) ((RecyclerView) screen.get().findViewById(R.id.recycler_view)).getAdapter()).getData()) {
            names.add(((Room) room).wawa.name);
        }
        assertEquals(Arrays.asList("兔子娃娃", "海豚娃娃", "宇航员娃娃"), names);
        // 一张卡片整个在窗口里：娃娃的图在封面框里，价格不用翻就看得见
        RecyclerView rooms = screen.get().findViewById(R.id.recycler_view);
        View cover = rooms.findViewById(R.id.cover), card = cover;
        // The loop climbs from the cover to the direct child of the list, which is the card. The
        // cover was found inside rooms, so the loop always ends at that child.
        while (card.getParent() != rooms) {
            card = (View) card.getParent();
        }
        android.graphics.Rect frame = new android.graphics.Rect(), picture = new android.graphics.Rect(), seen = new android.graphics.Rect();
        cover.getGlobalVisibleRect(frame);
        card.findViewById(R.id.cover_img).getGlobalVisibleRect(picture);
        // The card must not be taller than the list, its cover frame must be visible, and the
        // picture's visible rectangle must lie inside the frame's.
        assertTrue(card.getHeight() <= rooms.getHeight() && frame.height() > 0 && frame.contains(picture));
        View price = card.findViewById(R.id.price_txt);
        // getGlobalVisibleRect is true when any part of the view shows. Requiring an equal height
        // also means no row of the price is clipped.
        assertTrue(price.getGlobalVisibleRect(seen) && seen.height() == price.getHeight());
        assertEquals("10币/次", ((android.widget.TextView) price).getText().toString());
    }

    @Test
    public void theBannerOpensTheServersPageWhoseScriptsReachTheApp() throws Exception {
        ActivityController<? extends Activity> screen = AppDriver.login();
        jobs.prizes.Ui.dismissHomeDialogs(screen.get());
        View banner = screen.get().findViewById(R.id.home_banner);
        jobs.prizes.Ui.touch(Play.clickableIn(banner));
        // 横幅 → SchemeHandlerActivity → 内置浏览器；浏览器只建到 onCreate，好看它装的页面
        Application app = RuntimeEnvironment.getApplication();
        // Each getNextStartedActivity call takes the next queued intent. The first feeds the
        // scheme handler, whose setup queues the second intent, which builds the browser.
        Robolectric.buildActivity(SchemeHandlerActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        ActivityController<BrowserActivity> browser = Robolectric.buildActivity(BrowserActivity.class,
                shadowOf(app).getNextStartedActivity()).create();
        SyWebView web = browser.get().findViewById(R.id.webview);
        ShadowWebView page = shadowOf(web);
        // The failure message is the actual URL. The expected prefix joins the claw.server
        // property with the session id, so it holds only after login has set that sid.
        assertTrue(page.getLastLoadedUrl(), page.getLastLoadedUrl().startsWith(
                "http://" + System.getProperty("claw.server") + "/help/help.html?sid=" + UserSession.getSid()));
        // The rest of the lifecycle runs only after the onCreate URL has been checked, so the
        // bridge calls below act on a resumed browser.
        browser.start().postCreate(null).resume();
        // Robolectric 的 WebView 不取页面也不跑脚本：这里替页面的脚本调用应用注入的 sylive
        SyWebView.JsBridge sylive = (SyWebView.JsBridge) page.getJavascriptInterface("sylive");
        // The bridge answers by loading a javascript: URL. Idling the main looper runs the posted
        // work, so that URL is the last one loaded when it is checked.
        sylive.getUserInfo();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.getLastLoadedUrl(), page.getLastLoadedUrl().startsWith("javascript:sy_native2Js_getUserInfo({\"uid\":" + UserSession.getUid() + ","));
        // 页面上的普通链接去了别的网站：那里的脚本要用户信息或请求参数，应用不交出登录信息
        web.loadUrl("http://elsewhere.example/page.html");
        sylive.getUserInfo();
        sylive.getHttpParam();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://elsewhere.example/page.html", page.getLastLoadedUrl());
        // The close request runs on the main looper, and only after the idle is the browser
        // finishing.
        sylive.syliveClosePage();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(browser.get().isFinishing());
        screen.pause().stop().destroy();                    // 离开应用：首页销毁
    }

    @Test
    public void pullingTheHomeBringsNewCatchesWhichOpenTheHeadlines() throws Exception {
        ActivityController<? extends Activity> screen = AppDriver.login();
        jobs.prizes.Ui.dismissHomeDialogs(screen.get());
        // Each win's string form is read as space-separated words, with the winner first and the
        // prize last. For a newest entry "A x B", winner is "A" and wawa is "B". A string without
        // a space makes substring throw.
        List<?> wins = Play.untilSomeoneWins();
        String newest = String.valueOf(wins.get(0));
        String winner = newest.substring(0, newest.indexOf(' '));

        Play.pullDown(screen.get().findViewById(R.id.refresh_layout));
        screen = AppDriver.follow(screen, 1500);
        MarqueeView marquee = screen.get().findViewById(R.id.marqueeView);
        // After the pull, the marquee text must include the newest winner, and the failure message
        // shows all of the marquee text.
        assertTrue(Play.texts(marquee).toString(), Play.texts(marquee).toString().contains(winner));
        jobs.prizes.Ui.scrollToTouch(marquee.getCurrentView());
        screen = AppDriver.follow(screen, 1500);

        assertEquals(HeadLineActivity.class, screen.get().getClass());
        RecyclerView list = screen.get().findViewById(R.id.recycler_view);
        List<HeadLineModel> lines = ((BaseQuickAdapter) list.getAdapter()).getData();
        // The headline page must hold one entry per win returned above. Its first row must name
        // the newest winner, show the words 抓中了 and name the newest prize.
        assertEquals(wins.size(), lines.size());
        String first = Play.texts(list.getChildAt(0)).toString();
        String wawa = newest.substring(newest.lastIndexOf(' ') + 1);
        assertTrue(first, first.contains(winner) && first.contains("抓中了") && first.contains(wawa));
    }
}
