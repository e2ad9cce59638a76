/*
 * Checks that sharing a game record ends in the not-installed message when the chosen share
 * platform is missing. The test builds a record for the first room in common/room/list with this
 * user's uid, then opens GameDetailActivity on it. It touches share, waits for five platform rows
 * and taps one. The not-installed toast must appear, and the success toast must not.
 */
package jobs;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quarorel.claw.R;
import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.models.game.GameHistoryBean;
import com.quarorel.claw.ui.game.GameDetailActivity;
import com.quararen.util.JsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import jobs.prizes.Ui;
import start.AppDriver;
import start.ServerRunner;
import start.ShadowAfdSocket;

@RunWith(ServerRunner.class)
@Config(shadows = ShadowAfdSocket.class)
public class ShareJobTest {

    @Test
    public void sharingAGameRecordWithNoPlatformInstalledTellsTheUserItFailed() throws Exception {
        AppDriver.login();
        Application app = RuntimeEnvironment.getApplication();
        // 一局抓中的记录，娃娃取自服务器的房间
        JsonObject room = Ui.server("common/room/list").getAsJsonArray("list").get(0).getAsJsonObject();
        JsonObject record = new JsonObject();
        // Appending the current time to G gives each run its own order id.
        record.addProperty("orderId", "G" + System.currentTimeMillis());
        record.addProperty("uid", UserSession.getUid());
        record.addProperty("rid", room.get("id").getAsInt());
        // The doll object is copied from the room list exactly as the server sends it.
        record.add("wawa", room.get("wawa"));
        record.addProperty("status", 2);
        Intent intent = new Intent(app, GameDetailActivity.class)
                .putExtra("item_info", JsonUtils.toJson(JsonUtils.fromJson(record.toString(), GameHistoryBean.class)));
        ActivityController<? extends Activity> screen = AppDriver.launch(intent);

        Ui.touch(screen.get().findViewById(R.id.share_btn));
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView platforms = sheet.findViewById(R.id.share_rv);
        // Exactly five platform rows must be laid out before one of them is tapped.
        AppDriver.until(() -> platforms.getChildCount() == 5);
        Ui.tap(platforms, 1, 0);

        AppDriver.until(() -> Ui.tells(screen.get(), app.getString(R.string.ushare_platform_not_install)));
        assertFalse(Ui.tells(screen.get(), app.getString(R.string.share_succeed)));
    }
}
