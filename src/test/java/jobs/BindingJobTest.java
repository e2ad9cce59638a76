/*
 * Checks that the complaint screen rebinds its name and time views each time a record is picked
 * from the game history. The pick helper builds a record JSON from a server room entry. It then
 * touches the title, which starts GameHistoryActivity for a result, and returns the record through
 * Robolectric's receiveResult. The test picks two rooms in a row on one screen and checks that
 * both fields follow the latest pick.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quarorel.claw.databinding.GameComplainBinding;
import com.quarorel.claw.ui.game.complain.GameComplainActivity;
import com.quarorel.claw.ui.game.GameHistoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import jobs.prizes.Ui;
import start.AppDriver;
import start.ServerRunner;
import start.ShadowAfdSocket;

@RunWith(ServerRunner.class)
@Config(shadows = ShadowAfdSocket.class)
public class BindingJobTest {

    /** 记录页选中一局交回投诉页 */
    private static void pick(Activity complain, JsonObject room, String dateline) throws Exception {
        // The record carries only the fields the screen reads. orderId is "G" plus the room id
        // (room 7 gives G7), and wawa is the room's nested object as it is.
        JsonObject record = new JsonObject();
        record.addProperty("orderId", "G" + room.get("id").getAsInt());
        record.addProperty("rid", room.get("id").getAsInt());
        record.add("wawa", room.get("wawa"));
        record.addProperty("dateline", dateline);
        // Touching titleView must start GameHistoryActivity for a result; the target class is
        // asserted before a result is delivered.
        Ui.touch(Ui.<GameComplainBinding>binding(complain).titleView);
        ShadowActivity.IntentForResult opened = shadowOf(complain).getNextStartedActivityForResult();
        assertEquals(GameHistoryActivity.class.getName(), opened.intent.getComponent().getClassName());
        // receiveResult is given the exact intent that was started. The record travels as a JSON
        // string under item_info, together with RESULT_OK.
        shadowOf(complain).receiveResult(opened.intent, Activity.RESULT_OK, new Intent().putExtra("item_info", record.toString()));
    }

    @Test
    public void complainScreenShowsThePickedRecordAndFollowsANewPick() throws Exception {
        AppDriver.login();
        Application app = RuntimeEnvironment.getApplication();
        JsonArray rooms = Ui.server("common/room/list").getAsJsonArray("list");
        // Uses the first and the last room. With a single room both would be the same, and the
        // second pick could not show that the views changed.
        JsonObject first = rooms.get(0).getAsJsonObject(), other = rooms.get(rooms.size() - 1).getAsJsonObject();
        // The screen is launched with the :order_id and :key_from extras; the picks below are
        // expected to replace what it shows.
        ActivityController<? extends Activity> screen = AppDriver.launch(new Intent(app, GameComplainActivity.class)
                .putExtra(":order_id", "G0").putExtra(":key_from", 0x1103));
        GameComplainBinding form = Ui.binding(screen.get());
        // The views are captured once. Reading them after the second pick shows the same views are
        // updated, since re-created views would leave these stale.
        TextView name = form.nameView, time = form.timeView;

        pick(screen.get(), first, "2026-12-01 10:00");
        assertEquals(first.getAsJsonObject("wawa").get("name").getAsString(), name.getText().toString());
        assertEquals("2026-12-01 10:00", time.getText().toString());

        pick(screen.get(), other, "2026-12-02 11:30");
        assertEquals(other.getAsJsonObject("wawa").get("name").getAsString(), name.getText().toString());
        assertEquals("2026-12-02 11:30", time.getText().toString());
    }
}
