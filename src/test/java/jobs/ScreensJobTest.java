/*
 * Opens several screens on top of a logged-in home screen and checks that their rows and buttons
 * lead where they should. open calls login, starts the intent from the home activity and returns
 * the screen AppDriver.follow reaches from there. row, text and self look up a labelled row's
 * container, a TextView's text and one field of user/info/self. Each test then walks one screen.
 * The profile and guide tests confirm their changes by polling user/info/self. The home-grid test
 * first drives wins through Play so the marquees have something to show.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.quarorel.claw.R;
import com.quarorel.claw.ui.address.AddressManagerActivity;
import com.quarorel.claw.ui.feedback.FeedbackActivity;
import com.quarorel.claw.ui.main.profile.MineActivity;
import com.quarorel.claw.ui.profileedit.ProfileEditActivity;
import com.quarorel.claw.ui.web.BrowserActivity;
import com.quarorel.claw.ui.web.BrowserLaunchBuilder;
import com.quarorel.claw.ui.web.DialogBrowserActivity;
import com.quarorel.claw.utils.Constants;
import com.quarorel.hd.models.home.CatchEntity;
import com.quarorel.hd.plan.TestActivity;
import com.quarorel.hd.widget.marquee.MarqueeDataCache;
import com.quarorel.hd.widget.marquee.MarqueeView;
import com.quarorel.pick.ui.guide.GuideActivity;
import com.quarorel.pick.ui.mine.MineChooseTasteActivity;
import com.quarorel.pick.ui.vote.ProductVoteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import jobs.browsing.Play;
import jobs.prizes.Ui;
import start.AppDriver;
import start.ServerRunner;
import start.ShadowAfdSocket;

/** 各界面的行与按钮看得见、点得着：资料编辑、意见反馈、甄选投票栏、我的甄选、弹窗网页、首页推荐格子、新手指引 */
@RunWith(ServerRunner.class)
@Config(shadows = ShadowAfdSocket.class)
@ServerRunner.Only("profileRowsPickGenderAndBirthdayAndOpenTheAddresses")
public class ScreensJobTest {

    /** 从首页打开一个界面（首页上的入口由别处接上），返回屏幕上的界面 */
    private static ActivityController<? extends Activity> open(Intent intent) throws Exception {
        // Every open call goes through login first, so each test begins from the home activity.
        ActivityController<? extends Activity> home = AppDriver.login();
        home.get().startActivity(intent);
        return AppDriver.follow(home, 1000);
    }

    /**
     * Convenience overload that builds an explicit intent for the given screen class.
     */
    private static ActivityController<? extends Activity> open(Class<? extends Activity> screen) throws Exception {
        return open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen));
    }

    private static View row(Activity activity, String label) {
        // Returns the parent of the view showing label, which is the row container whose touch
        // opens that row's picker or page.
        return (View) Ui.withText(activity.getWindow().getDecorView(), label).getParent();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** 服务器此刻存的本人资料的一项 */
    private static String self(String key) {
        // Wraps any failure of the server lookup in an unchecked exception, so callers, including
        // the until conditions, need not handle a checked one.
        try {
            return Ui.server("user/info/self").get(key).getAsString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void profileRowsPickGenderAndBirthdayAndOpenTheAddresses() throws Exception {
        ActivityController<? extends Activity> screen = open(MineActivity.class);
        Ui.touch(screen.get().findViewById(R.id.ll_profile_name_root));
        screen = AppDriver.follow(screen, 1000);
        Activity edit = screen.get();
        assertEquals(ProfileEditActivity.class, edit.getClass());

        Ui.touch(row(edit, "性别"));
        Ui.press("取消");                       // 点错了：取消，什么也不改
        // Cancelling must leave the shown gender at its starting value, 女.
        assertEquals("女", text(edit, R.id.gender));
        Ui.touch(row(edit, "性别"));
        Ui.press("男");
        assertEquals("男", text(edit, R.id.gender));
        // The server must record 男 as gender "1".
        AppDriver.until(() -> "1".equals(self("gender")));

        // scrollToTouch is used because this row can lie below the visible part of the form.
        Ui.scrollToTouch(row(edit, "年龄"));
        Ui.press("确定");
        assertTrue(!text(edit, R.id.age).isEmpty());
        // Confirming the picker's default must store a birth date in the year 2000.
        AppDriver.until(() -> self("birth").startsWith("2000-"));

        Ui.scrollToTouch(row(edit, "收货地址"));
        screen = AppDriver.follow(screen, 1000);
        // The address row must lead to AddressManagerActivity.
        assertEquals(AddressManagerActivity.class, screen.get().getClass());
    }

    @Test
    public void feedbackOpensTheFeedbackPage() throws Exception {
        ActivityController<? extends Activity> screen = open(FeedbackActivity.class);
        // The entry is searched from the data-binding root of the screen rather than from the
        // window.
        Ui.touch(Ui.withText(Ui.<android.databinding.ViewDataBinding>binding(screen.get()).getRoot(), "意见反馈"));
        screen = AppDriver.follow(screen, 1000);
        assertEquals(BrowserActivity.class, screen.get().getClass());
        // BrowserActivity:Url is the extra naming the page to load; here it must be the feedback
        // page constant.
        assertEquals(Constants.WebUrls.feedbackPageUrl, screen.get().getIntent().getStringExtra("BrowserActivity:Url"));
    }

    @Test
    public void theVoteBarOpensTheSubmitPage() throws Exception {
        ActivityController<? extends Activity> screen = open(ProductVoteActivity.createIntent(org.robolectric.RuntimeEnvironment.getApplication()));
        Ui.touch(Ui.withText(screen.get().getWindow().getDecorView(), "提交"));
        screen = AppDriver.follow(screen, 1000);
        assertEquals(BrowserActivity.class, screen.get().getClass());
        // The submit button must open the add-selection page constant in BrowserActivity.
        assertEquals(Constants.WebUrls.addSelectionPageUrl, screen.get().getIntent().getStringExtra("BrowserActivity:Url"));
    }

    @Test
    public void myChoiceFromTheVoteBarListsTheTwoVotedProducts() throws Exception {
        ActivityController<? extends Activity> screen = open(ProductVoteActivity.createIntent(org.robolectric.RuntimeEnvironment.getApplication()));
        RecyclerView grid = screen.get().findViewById(R.id.rv_product_vote);
        // Header views come before the product rows among the grid's children, so child positions
        // are offset by the header count, while getItem below counts data items only.
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> products = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) grid.getAdapter();
        for (int i = 0; i < 2; i++) {
            Ui.touch(grid.getChildAt(products.getHeaderLayoutCount() + i).findViewById(R.id.iv_like));
            screen = AppDriver.follow(screen, 500);
        }
        Ui.touch(Ui.withText(screen.get().getWindow().getDecorView(), "我的选择"));
        screen = AppDriver.follow(screen, 1500);
        assertEquals(MineChooseTasteActivity.class, screen.get().getClass());
        TabLayout tabs = screen.get().findViewById(R.id.tab_layout);
        // The second tab must hold the voted products.
        tabs.getTabAt(1).select();
        screen = AppDriver.follow(screen, 1000);
        View pages = screen.get().findViewById(R.id.view_pager);
        for (int i = 0; i < 2; i++) {
            // Each of the two liked products must be listed by name; getItem(i) is the product
            // liked at child header count plus i.
            assertTrue(Ui.withText(pages, ((com.quarorel.pick.models.ProductBean) products.getItem(i)).getName()) != null);
        }
        // 列表载入后按有无未看的上线商品设标签的红点：这里没有，红点不显示
        assertEquals(View.GONE, tabs.getTabAt(1).getCustomView().findViewById(R.id.taste_tab_point).getVisibility());
    }

    @Test
    public void theDialogBrowserShowsItsPageAndClosesFromAbove() throws Exception {
        ActivityController<? extends Activity> screen = open(BrowserActivity.buildIntent(org.robolectric.RuntimeEnvironment.getApplication(),
                new BrowserLaunchBuilder().setActivityClass(DialogBrowserActivity.class).setUrl(Constants.WebUrls.helpPageUrl)));
        Activity dialog = screen.get();
        assertEquals(DialogBrowserActivity.class, dialog.getClass());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.webview).getVisibility());
        // Touching the empty space above the page must close the dialog activity.
        Ui.touch(dialog.findViewById(R.id.space_top));
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void theHomeRecommendGridShowsTheTabs() throws Exception {
        String before = String.valueOf(Play.untilSomeoneWins().get(0));   // 有过抓中，首页才有跑马灯
        ActivityController<? extends Activity> screen = open(TestActivity.class);
        // 首页在它下面，两个跑马灯都订阅了播报（3 秒后）。又有人抓中时两个都听到同一条：
        // 共用的行里它只有一份，两个跑马灯都换上新行
        screen = AppDriver.follow(screen, 3500);
        String newest = before;
        // Plays at most 20 more rounds until the newest win differs from before; if none does,
        // newest keeps the old message.
        for (int round = 0; round < 20 && newest.equals(before); round++) {
            newest = String.valueOf(Play.untilSomeoneWins().get(0));
        }
        // The winner is the text before the first space, e.g. abc from "abc won x"; a message with
        // no space would make substring throw.
        String winner = newest.substring(0, newest.indexOf(' '));
        screen = AppDriver.follow(screen, 1500);
        List<String> messages = new ArrayList<>();
        // Gathers the current and next message of each shared row.
        for (CatchEntity row : MarqueeDataCache.getInstance().getCatchEntities()) {
            messages.addAll(Arrays.asList(row.getMessage(), row.getNextMessage()));
        }
        // Equal sizes mean no message appears twice; the list is printed if the check fails.
        assertEquals(messages.toString(), new HashSet<>(messages).size(), messages.size());
        List<MarqueeView> marquees = new ArrayList<>();
        // The two marquees sit in different windows, with home below and the test screen on top,
        // so every window's root view is searched.
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            marquees.addAll(Play.all(window, MarqueeView.class));
        }
        // Exactly two marquees must exist across all windows, and each must show the winner.
        assertEquals(2, marquees.size());
        for (MarqueeView marquee : marquees) {
            assertTrue(Play.texts(marquee).toString(), Play.texts(marquee).toString().contains(winner));
        }
        RecyclerView rows = screen.get().findViewById(R.id.recycler_view);
        // Scrolls 150 pixels down per poll until the tab grid is laid out.
        AppDriver.until(() -> {   // 往下翻到标签格子那一行
            if (tabGrid(rows) == null) {
                rows.scrollBy(0, 150);
            }
            return tabGrid(rows) != null;
        });
        // The second cell of the tab grid must be titled 毛绒.
        assertEquals("毛绒", text(tabGrid(rows).getChildAt(1), R.id.tv_recommend_title));
    }

    /** 各行里放分类标签的格子（图标行也用同一个格子） */
    private static RecyclerView tabGrid(RecyclerView rows) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            RecyclerView grid = rows.getChildAt(i).findViewById(R.id.item_home_rcv);
            if (grid != null && grid.getChildCount() == 3 && grid.getChildAt(0).findViewById(R.id.tv_recommend_title) != null) {
                return grid;
            }
        }
        return null;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void theGuideRunsItsStepsToItsEndAndTheServerRecordsIt() throws Exception {
        ActivityController<? extends Activity> screen = open(GuideActivity.class);
        Activity guide = screen.get();
        // 画面层在页面到前台之后才有（Robolectric 不自己建 Surface），有了指引视频就开始播
        android.view.SurfaceView surface = guide.findViewById(R.id.surface_view);
        org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder holder = org.robolectric.Shadows.shadowOf(surface).getFakeSurfaceHolder();
        // Each callback gets the surface-created event that Robolectric never sends on its own,
        // which lets the guide video start.
        for (android.view.SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        AppDriver.until(() -> Ui.withText(guide.getWindow().getDecorView(), "点击开始游戏") != null);
        // 开始亮着的地方就是它自己（蒙层在它正中透出它本来的样子）；右边的提示不盖切镜头
        View start = guide.findViewById(R.id.im_start);
        // Samples the centre pixel of start drawn on its own and the same spot in the whole
        // window; with the overlay's cut-out in place the colours match, while a dim layer over
        // the button would make them differ.
        int[] at = new int[2];
        start.getLocationInWindow(at);
        assertEquals(Ui.colorAt(start, start.getWidth() / 2, start.getHeight() / 2),
                Ui.colorAt(guide.getWindow().getDecorView(), at[0] + start.getWidth() / 2, at[1] + start.getHeight() / 2));
        android.graphics.Rect tip = new android.graphics.Rect(), cam = new android.graphics.Rect();
        guide.findViewById(R.id.bottom_right_tip_iv).getGlobalVisibleRect(tip);
        guide.findViewById(R.id.switch_cameras).getGlobalVisibleRect(cam);
        // The tip's visible rectangle must not overlap the camera switch's rectangle.
        assertTrue(!android.graphics.Rect.intersects(tip, cam));
        Ui.touch(start);
        // Touching start must reveal the game controls.
        assertEquals(View.VISIBLE, guide.findViewById(R.id.game_operate).getVisibility());
        // 每一步到了再按：右三下、切镜头、左四下、下抓；视频放完出“完成”，确认后服务器记下指引做完了
        for (int id : new int[]{R.id.right, R.id.right, R.id.right, R.id.switch_cameras, R.id.left, R.id.left, R.id.left, R.id.left, R.id.game_play_claw}) {
            screen = AppDriver.follow(screen, 2500);
            Ui.touch(guide.findViewById(id), 100);
        }
        // The end of the guide shows the 完成 dialog and disables the claw button.
        AppDriver.until(() -> !guide.findViewById(R.id.game_play_claw).isEnabled() && Ui.dialogSays("完成"));
        Ui.touch(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        AppDriver.follow(screen, 1000);
        // The guide must be finishing, and the server must report newbieDone as true.
        assertTrue(guide.isFinishing() && Ui.server("user/info/self").get("newbieDone").getAsBoolean());
    }
}
