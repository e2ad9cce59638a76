package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.quarorel.claw.databinding.ActivityBigAvatarBinding;
import com.quarorel.claw.databinding.ActivityDisplayBinding;
import com.quarorel.claw.databinding.FragmentPersonalBinding;
import com.quarorel.claw.ui.avatar.BigAvatarActivity;
import com.quarorel.claw.ui.avatar.DynamicAvatarActivity;
import com.quarorel.claw.ui.displaycase.share.ShareDisplayActivity;
import com.quarorel.claw.ui.exchange.ExchangeDialog;
import com.quarorel.claw.ui.main.profile.MineActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import jobs.prizes.Ui;
import start.AppDriver;
import start.ServerRunner;
import start.ShadowAfdSocket;

/** 没人打开的界面接到它们的入口：我的 → 娃娃兑换、展示柜 → 分享；大头像 → 动态头像、关闭 */
@RunWith(ServerRunner.class)
@Config(shadows = ShadowAfdSocket.class)
public class EntriesJobTest {

    @Test
    public void mineOpensTheExchangeAndTheDisplayCaseSharesAndTheBigAvatarActs() throws Exception {
        AppDriver.login();
        Application app = RuntimeEnvironment.getApplication();
        Activity mine = Ui.open(MineActivity.class);
        FragmentPersonalBinding page = Ui.binding(mine);
        page.profileDollTransform.performClick();
        AppDriver.until(() -> JoinsJobTest.shows((android.support.v4.app.FragmentActivity) mine, ExchangeDialog.class));

        page.llDisplayCase.performClick();
        Activity display = Ui.next(mine).get();
        ActivityDisplayBinding shelf = Ui.binding(display);
        shelf.imShareTemp.performClick();
        assertEquals(ShareDisplayActivity.class.getName(), shadowOf(display).getNextStartedActivity().getComponent().getClassName());

        Activity avatar = AppDriver.launch(BigAvatarActivity.createEditIntent(app, "")).get();
        // 头像下依次是拍照、相册、动态头像、保存和关闭
        android.view.ViewGroup actions = (android.view.ViewGroup) ((ActivityBigAvatarBinding) Ui.binding(avatar)).avatarImage.getParent();
        actions.getChildAt(3).performClick();
        Intent dynamic = shadowOf(avatar).getNextStartedActivity();
        assertEquals(DynamicAvatarActivity.class.getName(), dynamic.getComponent().getClassName());
        actions.getChildAt(5).performClick();
        assertTrue(avatar.isFinishing());
    }
}
