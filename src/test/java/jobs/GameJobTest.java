/*
 * Plays games in a live room against the test server, whose catch outcome follows the
 * claw.catchRate system property: 10 in the winning tests, 0 in the losing one. leaveRoom clears
 * the property and leaves the room after each test. The helpers share the room field. start waits
 * for im_start to enable and touches it. steerAndCatch holds right for 300 ms and taps the claw
 * while the 30-second countdown reads 20 to 28. againButton finds the result dialog's button by
 * its 再来一局 text. Gestures go through drag, which sends a down, ten moves, a hold and an up from
 * the window root and then settles. Subclasses rerun single tests chosen by ServerRunner.Only.
 */
package jobs;

import static jobs.game.Live.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.AppDriver.until;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarorel.claw.R;
import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.models.deposit.DepositBean;
import com.quarorel.claw.models.doll.DollItemData;
import com.quarorel.claw.ui.live.ImagePagerActivity;
import com.quarorel.claw.ui.live.media.TextureVideoView;
import com.quarorel.claw.ui.prizes.MyPrizesActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import jobs.browsing.Play;
import jobs.game.Live;
import jobs.prizes.Ui;
import start.AppDriver;
import start.ServerRunner;
import start.ShadowAfdSocket;

/** 直播间里玩：开局、操作、下抓、看结果，结果框的每条关法之后都能再开局；首次抓中后首页弹出新人红包 */
@RunWith(ServerRunner.class)
@Config(shadows = ShadowAfdSocket.class)
@ServerRunner.Only("wonCatchesShowTheWinAndLandInThePrizes")
public class GameJobTest {
    /**
     * Each test sets this once it enters a room, so leaveRoom can leave it; it stays null if a
     * test fails before entering.
     */
    Activity room;

    @After
    public void leaveRoom() {
        // Cleared first so a rate set by one test does not carry into the next test in the same
        // JVM.
        System.clearProperty("claw.catchRate");
        Live.leave(room);
    }

    @Test
    public void wonCatchesShowTheWinAndLandInThePrizes() throws Exception {
        System.setProperty("claw.catchRate", "10");   // 服务器设置：必中
        ActivityController<? extends Activity> home = Live.home();   // 新人红包排在首页的框之后
        ActivityController<? extends Activity> live = Live.enterFirstRoom(home);
        room = live.get();
        start();
        steerAndCatch();
        until(() -> Ui.dialogSays("我的奖品") && Ui.dialogSays("小熊娃娃"));
        until(() -> Ui.loaded(ShadowDialog.getLatestDialog().findViewById(R.id.doll_iv)));   // 结果框里娃娃的图
        // again touches 再来一局 in the result dialog; the room's recharge_count reading 40 marks the
        // new round before the next steer.
        again();
        until(() -> text(room, R.id.recharge_count).equals("40"));
        steerAndCatch();
        until(() -> Ui.dialogSays("我的奖品"));
        // 退出 ends the round; the first-charge dialog that follows must be closed before start is
        // touched.
        Ui.press("退出");
        closeFirstCharge();
        start();
        steerAndCatch();
        until(() -> Ui.dialogSays("我的奖品"));
        // 我的奖品 leads to MyPrizesActivity; by then the start button is enabled again.
        Ui.press("我的奖品");
        assertTrue(room.findViewById(R.id.im_start).isEnabled());

        Activity prizes = AppDriver.follow(live, 1000).get();
        assertEquals(MyPrizesActivity.class, prizes.getClass());
        RecyclerView deposits = prizes.findViewById(R.id.rv_deposit);
        BaseQuickAdapter<DepositBean, ?> list = (BaseQuickAdapter<DepositBean, ?>) deposits.getAdapter();
        // All three rounds ran at rate 10, so three deposits are expected.
        until(() -> list.getData().size() == 3);
        assertEquals("小熊娃娃", list.getItem(0).name);
        assertTrue(Ui.tells(prizes, "寄存中"));

        // 首次抓中后回到首页：新人红包弹出，点开领到 1 元
        prizes.finish();
        Live.leave(room);
        // restart and resume bring the home activity back to the foreground, where the red packet
        // button is waited for.
        home.restart().resume();
        until(() -> home.get().findViewById(R.id.iv_redpacket_btn) != null && home.get().findViewById(R.id.iv_redpacket_btn).isShown());
        // 领取的回复先于翻转的第一帧到：等服务器付了钱、回复排进主线程，时钟才走
        Ui.touchBeforeFrame(home.get().findViewById(R.id.iv_redpacket_btn));
        // Polls the server up to 100 times, 100 ms apart (about 10 s), until money reads 100.
        for (int i = 0; i < 100 && Ui.server("user/info/rich").get("money").getAsInt() != 100; i++) {
            Thread.sleep(100);
        }
        // Then waits up to 50 × 100 ms while the main looper stays idle, and stops as soon as the
        // reply is queued.
        for (int i = 0; i < 50 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(100);
        }
        until(() -> Ui.tells(home.get(), "1.0元"));
        assertEquals(100, Ui.server("user/info/rich").get("money").getAsInt());
        // 手指落在红包外的遮罩上（盖着首页的头像）：红包收起，收起的动画按它的 300 毫秒走完
        long touched = SystemClock.uptimeMillis();
        Ui.touch(home.get().findViewById(R.id.ic_home_back_iv));
        until(() -> home.get().findViewById(R.id.iv_redpacket_bg) == null);
        // Touch to removal must take at most 800 ms of uptime, which leaves room above the 300 ms
        // animation for the settling steps.
        assertTrue(SystemClock.uptimeMillis() - touched <= 800);
    }

    @Test
    public void lostCatchesShowTheLossAndTheRoomIsFreeAfterward() throws Exception {
        // Rate 0 makes every catch in this test miss.
        System.setProperty("claw.catchRate", "0");
        room = Live.enterFirstRoom(Live.home()).get();
        start();
        // 玩着时操作盘不盖娃娃名，背包点得着：面板出来，点面板收起
        until(() -> room.findViewById(R.id.game_operate_view).isShown());
        // The global visible rects of the dpad and the doll title must not overlap.
        assertFalse(android.graphics.Rect.intersects(bounds(R.id.live_input_bottom_dpad), bounds(R.id.tv_doll_title)));
        View bag = room.findViewById(R.id.pack_pop_view);
        Ui.touch(room.findViewById(R.id.btn_package));
        until(bag::isShown);
        Ui.touch(bag);
        until(() -> !bag.isShown());
        steerAndCatch();
        until(() -> againButton() != null && !Ui.dialogSays("我的奖品"));
        // The pixel is taken in the middle of the left padding, so the text does not cover it; the
        // match is an exact opaque ARGB value.
        assertEquals(0xFFFF5C8A, Ui.colorAt(againButton(), againButton().getPaddingLeft() / 2, againButton().getHeight() / 2));   // 粉色的按钮底
        again();
        until(() -> text(room, R.id.recharge_count).equals("40"));
        // 这局不下抓：倒计时照 30 秒走，走完由服务器替身下抓出结果
        until(() -> countdown().matches("1[0-5]"));
        until(() -> againButton() != null);
        until(() -> room.findViewById(R.id.im_start).isEnabled());   // 结果框的倒计时走完
        closeFirstCharge();   // 倒计时走完也结束这局：首充随后弹出
        until(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Once all dialogs are closed, the room's bottom bar is visible again.
        assertTrue(room.findViewById(R.id.lv_bottom_view).isShown());
        room.onBackPressed();
        assertTrue(room.isFinishing());
    }

    @Test
    public void chatsBothWaysAndAnotherPlayersWinShowInTheRoom() throws Exception {
        room = Live.enterFirstRoom(Live.home()).get();
        // Logs in a second user with a fixed device id; its nickname plus ": " is the prefix its
        // chat rows carry.
        Map<?, ?> other = (Map<?, ?>) Live.call("grant/auth/login/no_register", "deviceId", "chat-other");
        String name = ((Map<?, ?>) other.get("userInfo")).get("nickname") + ": ";
        ViewGroup rows = room.findViewById(R.id.live_simpleDanmakuView);
        until(() -> text(room, R.id.net_status_tv).equals("1人围观"));   // 已进了聊天网关的房间
        // 手指在空处往右划：房间的控件滑出去，恢复钮出来；点恢复钮，控件滑回来，恢复钮收起
        View controls = room.findViewById(R.id.clear_screen_view), recover = room.findViewById(R.id.btn_recover_screen);
        swipeRight(room.getWindow().getDecorView());
        until(recover::isShown);
        // After the swipe the controls sit at x = width - 1 (1079 for a view 1080 wide); after
        // recover they are back at 0.
        assertEquals(controls.getWidth() - 1, controls.getX(), 0);
        Ui.touch(recover);
        until(() -> !recover.isShown());
        assertEquals(0, controls.getX(), 0);
        // try-with-resources closes the second user's chat socket once both of its rows have been
        // seen.
        try (Socket chat = Live.chat(other, 101, "第一条", "第二条")) {
            // 两行弹幕都放过（滚完的行隐去）
            until(() -> rows(rows, View.INVISIBLE).containsAll(Arrays.asList(name + "第一条", name + "第二条")));
        }
        // 更多：点热词发出去
        Ui.touch(room.findViewById(R.id.btn_live_more));
        until(() -> Ui.dialogSays("好厉害"));
        Ui.press("加油");
        Ui.press("好厉害");
        // The current user's rows carry its own nickname as the same kind of prefix.
        String me = UserSession.getUser().nickname + ": ";
        until(() -> rows(rows, View.INVISIBLE).containsAll(Arrays.asList(me + "加油", me + "好厉害")));
        // 别人抓中：围观的人看到那只娃娃的图
        System.setProperty("claw.catchRate", "10");
        // The second user plays with its own uid and token while rate 10 is set, so its win is
        // seen by this room.
        Play.playOnce(new Object[]{"toid", ((Number) other.get("uid")).intValue(), "token", other.get("token")}, 101);
        View won = room.findViewById(R.id.iv_result_doll);
        until(() -> won.isShown() && Ui.loaded(won));
    }

    @Test
    public void theDollDetailShowsItsPicturesAndOpensOne() throws Exception {
        ActivityController<? extends Activity> home = Live.home();
        ActivityController<? extends Activity> live = Live.enterFirstRoom(home);
        room = live.get();
        // 别人在这个房间抓中一局：记录里有它
        System.setProperty("claw.catchRate", "10");
        // The game is played by another player, so it shows up in the room's records as someone
        // else's.
        String orderId = Play.playOnce(Play.player("record-other"), 101);
        View won = room.findViewById(R.id.iv_result_doll);
        until(won::isShown);
        RecyclerView details = openDoll().get();
        View favor = room.findViewById(R.id.favor_view);
        assertFalse(favor.isSelected());   // 新用户没收藏过：收藏
        Ui.scrollToTouch(favor);           // 点一下：已收藏
        until(favor::isSelected);

        // 房间里的娃娃页：没有关闭，有回到顶部；详情图和列表一样宽、高随图，列表占满翻页器
        assertFalse(room.findViewById(R.id.img_close).isShown());
        assertTrue(room.findViewById(R.id.iv_to_top).isShown());
        // Position 1 of the details list is the first picture.
        android.widget.ImageView picture = (android.widget.ImageView) details.getLayoutManager().findViewByPosition(1);
        until(() -> Ui.loaded(picture) && picture.getHeight() > 0);
        assertEquals(details.getWidth(), picture.getWidth());
        // The height follows the picture's aspect ratio: width × intrinsic height / intrinsic
        // width, for example 1080 × 800 / 600 = 1440, within 1 px for rounding.
        assertEquals(picture.getWidth() * picture.getDrawable().getIntrinsicHeight() / picture.getDrawable().getIntrinsicWidth(), picture.getHeight(), 1);
        android.graphics.Rect list = new android.graphics.Rect();
        details.getGlobalVisibleRect(list);
        // The list's visible bottom must equal the view pager's, so the list fills it.
        assertEquals(bounds(R.id.id_stick_viewPager).bottom, list.bottom);
        // 上推详情列表再下拉：先滚回顶，娃娃页不走；到了顶再下拉回房间；从背包上推又是娃娃页
        View page = room.findViewById(R.id.frame_container_layout), root = room.getWindow().getDecorView();
        int[] at = new int[2];
        details.getLocationInWindow(at);
        // Each gesture starts at the center of the details list, in window coordinates.
        float x = at[0] + details.getWidth() / 2f, y = at[1] + details.getHeight() / 2f;
        // A drag 100 px up scrolls the list; the 150 px drag down then brings it back to the top
        // while the page keeps translationY 0.
        drag(root, x, y, 0, -100, 1000);
        assertTrue(details.computeVerticalScrollOffset() > 0);
        drag(root, x, y, 0, 150, 1000);
        assertEquals(0, details.computeVerticalScrollOffset());
        assertEquals(0, page.getTranslationY(), 0);
        View controls = room.findViewById(R.id.clear_screen_view), recover = room.findViewById(R.id.btn_recover_screen);
        View bag = room.findViewById(R.id.btn_package);
        float dp = root.getResources().getDisplayMetrics().density;
        // Each of the three rounds pulls down from the top until the page sits at translationY
        // equal to its height, then pushes up until it is back at 0.
        for (int i = 0; i < 3; i++) {
            // 到了顶下拉回房间，控件都在原处（切页的这一划不滑走控件，不论之前从哪里划过）
            drag(root, x, y, 0, 150, 1000);
            until(() -> page.getTranslationY() == page.getHeight());
            assertEquals(0, controls.getX(), 0);
            assertFalse(recover.isShown());
            // 上推：头两回从背包，第三回从视频的空处
            bag.getLocationInWindow(at);
            // Rounds 0 and 1 start at the bag button's center; round 2 starts at (160, 291) dp,
            // which is (320, 582) px at density 2.
            drag(root, i < 2 ? at[0] + bag.getWidth() / 2f : 160 * dp, i < 2 ? at[1] + bag.getHeight() / 2f : 291 * dp, 0, -150, 1000);
            until(() -> page.getTranslationY() == 0);
        }

        // 这只娃娃有视频：播放在封面上，全屏先藏着；点播放放这只娃娃的视频，点全屏在对话框里放同一个
        String url = "http://" + System.getProperty("claw.server") + "/video/wawa_201.mp4";
        View play = room.findViewById(R.id.divider), full = room.findViewById(R.id.bottom_divider);
        assertTrue(play.isShown());
        assertFalse(full.isShown());
        TextureVideoView inline = room.findViewById(R.id.video_view);
        Ui.touch(play);
        assertFalse(room.findViewById(R.id.avatar_img).isShown());
        // The surface is given the view's own size, since the host creates no surface for a
        // TextureView.
        inline.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), inline.getWidth(), inline.getHeight());
        until(inline::isPlaying);
        // The private dataSource field is read by reflection to check which URL the view plays.
        assertEquals(url, ReflectionHelpers.getField(inline, "dataSource"));
        until(full::isShown);
        Ui.touch(full);
        // playInDialog returns the dialog's player, whose source must be the same URL.
        assertEquals(url, ReflectionHelpers.getField(playInDialog(), "dataSource"));

        // 记录：点这一局那行的右半边（状态和回放），对话框里放它的视频
        Ui.touch(room.findViewById(R.id.rb_record));
        RecyclerView records = recordList();
        BaseQuickAdapter<DollItemData, ?> rows = (BaseQuickAdapter<DollItemData, ?>) records.getAdapter();
        until(() -> rows.getData().size() == 1 && records.getChildCount() > 0);
        assertEquals(orderId, rows.getItem(0).orderId);
        // Taps row 0 on ll_right, the part that holds the state and the replay.
        Ui.tap(records, 0, R.id.ll_right);
        playInDialog();

        // 再进房间，娃娃页照服务器记着的：已收藏
        Live.leave(room);
        home.restart().resume();
        live = Live.enterFirstRoom(home);
        room = live.get();
        Supplier<RecyclerView> pictures = openDoll();
        View favorAgain = room.findViewById(R.id.favor_view);
        until(favorAgain::isSelected);
        Ui.tap(pictures.get(), 1, 0);   // 娃娃信息下面的第一张图
        assertEquals(ImagePagerActivity.class, AppDriver.follow(live, 1000).get().getClass());
    }

    /** 视频对话框里的播放器：给它画面（宿主不建 TextureView 的画面），等它放起来，手指点关闭；返回播放器 */
    private static TextureVideoView playInDialog() throws InterruptedException {
        // In the dialog's content, the first child is the player; its child 1 is the video and its
        // child 0 is the close touched at the end.
        ViewGroup player = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        until(() -> player.getChildCount() > 1);
        TextureVideoView video = (TextureVideoView) player.getChildAt(1);
        video.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 320, 470);
        until(video::isPlaying);
        Ui.touch(player.getChildAt(0));
        return video;
    }

    /** 娃娃页里记录那一页的列表（那页带着空状态；翻页器打开娃娃页时两页都建好了） */
    private RecyclerView recordList() {
        // The records page is told apart by its empty_view, so the order of pages in the pager
        // does not matter.
        ViewGroup pages = room.findViewById(R.id.id_stick_viewPager);
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).findViewById(R.id.empty_view) != null) {
                return pages.getChildAt(i).findViewById(R.id.recycler_view);
            }
        }
        // Fails the test when no page has an empty view.
        throw new AssertionError("娃娃页没有记录页");
    }

    /** 点娃娃名旁的图打开娃娃页，等它滑到位、有两张详情图 */
    private Supplier<RecyclerView> openDoll() throws InterruptedException {
        View doll = room.findViewById(R.id.iv_doll_title);
        until(() -> doll.isShown() && doll.getScaleX() == 1 && Ui.loaded(doll));   // 进房的放大动画过后，娃娃的图
        Ui.touch(doll);
        // The page has finished sliding into place when its translationY reaches 0.
        until(() -> room.findViewById(R.id.frame_container_layout).getTranslationY() == 0);
        // The Supplier looks the list up again on each call, so callers get whatever recycler_view
        // the page holds at that moment.
        Supplier<RecyclerView> pictures = () -> room.findViewById(R.id.frame_container_layout).findViewById(R.id.recycler_view);
        until(() -> pictures.get() != null && ((BaseQuickAdapter<?, ?>) pictures.get().getAdapter()).getData().size() == 2);
        return pictures;
    }

    /** 手指从 (40, 211) 十步划到 (280, 211) 再抬起（dp），从窗口的根分发 */
    private static void swipeRight(View root) {
        // Converts dp to pixels with the screen density, for example 40 dp is 80 px at density 2.
        float dp = root.getResources().getDisplayMetrics().density;
        drag(root, 40 * dp, 211 * dp, 240 * dp, 0, 220);
    }

    /** 手指从窗口里的 (x, y) 十步划过 (dx, dy) 像素，停到按下后 upAt 毫秒抬起，从窗口的根分发 */
    private static void drag(View root, float x, float y, float dx, float dy, long upAt) {
        // All events share the down time t. The ten moves are spaced 20 ms apart, from t+20 to
        // t+200, and the hold move and the up come at t+upAt. For swipeRight, upAt is 220, so the
        // finger holds 20 ms after the last step.
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int k = 1; k <= 10; k++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * k, MotionEvent.ACTION_MOVE, x + dx * k / 10, y + dy * k / 10, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + upAt, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));   // 停在那里再抬起
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + upAt, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        // settle lets the app process the gesture before callers check positions.
        AppDriver.settle();
    }

    /**
     * Returns the on-screen visible rect of a room view, for overlap and edge checks.
     */
    private android.graphics.Rect bounds(int id) {
        android.graphics.Rect bounds = new android.graphics.Rect();
        room.findViewById(id).getGlobalVisibleRect(bounds);
        return bounds;
    }

    /** 可见性为 visibility 的弹幕行上的文字 */
    private static List<String> rows(ViewGroup danmaku, int visibility) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < danmaku.getChildCount(); i++) {
            TextView content = danmaku.getChildAt(i).findViewById(R.id.content);
            // Children without a content view are skipped, and only rows with the asked visibility
            // are returned.
            if (content != null && danmaku.getChildAt(i).getVisibility() == visibility) {
                texts.add(content.getText().toString());
            }
        }
        return texts;
    }

    private void start() throws InterruptedException {
        View start = room.findViewById(R.id.im_start);
        // Waits for im_start to be enabled, so a touch is never sent while the button still
        // ignores it.
        until(start::isEnabled);
        Ui.touch(start);
    }

    /** 退出结果框结束一局后，房间给没充过值的人弹出首充：手指点关闭 */
    private static void closeFirstCharge() throws InterruptedException {
        until(() -> Ui.dialogSays("首充6元"));
        Ui.touch(ShadowDialog.getLatestDialog().findViewById(R.id.btn_close));
    }

    /** 操作盘出来后按住“右”一会儿再松开，然后趁 30 秒倒计时还在走时手指点下抓 */
    private void steerAndCatch() throws InterruptedException {
        until(() -> room.findViewById(R.id.game_operate_view).isShown());
        View right = room.findViewById(R.id.live_input_bottom_dpad).findViewById(R.id.right);
        Ui.touch(right, 300);
        // The claw must be touched while the countdown still reads 20 to 28, before the round runs
        // out.
        until(() -> countdown().matches("2[0-8]"));   // 开局一两秒后
        Ui.touch(room.findViewById(R.id.game_play_claw));
    }

    /** 一局的 30 秒倒计时上的字 */
    private String countdown() {
        return ((TextView) room.findViewById(R.id.countdown_view).findViewById(R.id.time_text)).getText().toString();
    }

    /** 结果框上带倒计时的“再来一局” */
    private static TextView againButton() {
        // Returns null when there is no dialog or the latest one is hidden, so until conditions
        // can poll it before the result dialog exists.
        return ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing() ? null
                : find(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /**
     * Depth-first search for the first shown TextView whose text starts with 再来一局; a prefix is
     * used because the button also shows its countdown after those words.
     */
    private static TextView find(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().startsWith("再来一局")) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void again() {
        // Touches whatever againButton finds at that moment, so callers first wait for the result
        // dialog to show.
        Ui.touch(againButton());
    }
}
