/*
 * Tests the pick feature: voting on a product in the vote grid and finding it on the second page
 * of my-pick, and skipping the newbie guide. Both tests start from AppDriver.login, start the next
 * screen from the current activity, and use AppDriver.follow to reach it. The vote test checks the
 * product bean, the selected like icon and the pager's texts. The guide test checks that the
 * server's self info records newbieDone. Only names the vote test here; PickJob2Test names the
 * guide test.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarorel.claw.R;
import com.quarorel.pick.models.ProductBean;
import com.quarorel.pick.ui.guide.GuideActivity;
import com.quarorel.pick.ui.mine.MineChooseTasteActivity;
import com.quarorel.pick.ui.vote.ProductVoteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import jobs.browsing.Play;
import jobs.prizes.Ui;
import start.AppDriver;
import start.ServerRunner;
import start.ShadowAfdSocket;

/** 甄选：给商品投票（存在服务器上，关注列表里看得到）、我的甄选、新手指引 */
@RunWith(ServerRunner.class)
@Config(shadows = ShadowAfdSocket.class)
@ServerRunner.Only("aVoteStaysOnTheServerAndShowsInTheFollowedTaste")
public class PickJobTest {

    @Test
    public void aVoteStaysOnTheServerAndShowsInTheFollowedTaste() throws Exception {
        ActivityController<? extends Activity> screen = AppDriver.login();
        screen.get().startActivity(ProductVoteActivity.createIntent(screen.get()));
        screen = AppDriver.follow(screen, 1500);
        RecyclerView grid = Play.first(screen.get().getWindow().getDecorView(), RecyclerView.class);
        BaseQuickAdapter products = (BaseQuickAdapter) grid.getAdapter();
        // The server must supply three products, and the first one starts unvoted.
        assertEquals(3, products.getData().size());
        ProductBean first = (ProductBean) products.getData().get(0);
        assertTrue(!first.isThumbUp());

        // Header views come before the rows, so the first product's card is the child just after
        // them.
        View card = grid.getChildAt(products.getHeaderLayoutCount());
        Ui.touch(card.findViewById(R.id.iv_like));
        screen = AppDriver.follow(screen, 1000);
        // The bean taken before the tap is the one checked, so the tap must update that object in
        // place.
        assertTrue(first.isThumbUp());
        assertTrue(card.findViewById(R.id.iv_like).isSelected());

        ((ProductVoteActivity) screen.get()).jumpMyChoose(null);
        // jumpMyChoose is called directly with a null argument; follow then moves to the screen it
        // started.
        screen = AppDriver.follow(screen, 1500);
        assertEquals(MineChooseTasteActivity.class, screen.get().getClass());
        ViewPager pages = screen.get().findViewById(R.id.view_pager);
        // Page 1 of the pager holds the list where the voted product's name must show.
        pages.setCurrentItem(1);
        screen = AppDriver.follow(screen, 500);
        assertTrue(Play.texts(pages).contains(first.getName()));
    }

    /**
     * Opens the guide, taps skip and confirms the dialog. The guide must then be finishing and the
     * server must report newbieDone as true.
     */
    @Test
    public void skippingTheGuideTellsTheServerItIsDone() throws Exception {
        ActivityController<? extends Activity> screen = AppDriver.login();
        GuideActivity.startGuide(screen.get());
        screen = AppDriver.follow(screen, 1000);
        assertEquals(GuideActivity.class, screen.get().getClass());

        Ui.touch(screen.get().findViewById(R.id.jump_tv));
        // A short follow lets the skip dialog appear before its confirm is touched.
        screen = AppDriver.follow(screen, 300);
        Ui.touch(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        screen = AppDriver.follow(screen, 1000);
        assertTrue(screen.get().isFinishing());
        assertTrue(Ui.server("user/info/self").get("newbieDone").getAsBoolean());
    }
}
