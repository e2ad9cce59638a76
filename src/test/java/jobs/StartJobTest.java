/*
 * Smoke test of the start path: under ServerRunner with the ShadowAfdSocket shadow, it checks that
 * Robolectric built MainTinkerApplication, logs in through AppDriver and requires the home
 * screen's room list to hold at least one item.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.quarorel.claw.MainTinkerApplication;
import com.quarorel.claw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import start.AppDriver;
import start.ServerRunner;
import start.ShadowAfdSocket;

@RunWith(ServerRunner.class)
@Config(shadows = ShadowAfdSocket.class)
public class StartJobTest {

    @Test
    public void splashLeadsToTheHomeScreenWithTheServersRooms() throws Exception {
        assertEquals(MainTinkerApplication.class, RuntimeEnvironment.getApplication().getClass());
        RecyclerView rooms = AppDriver.login().get().findViewById(R.id.recycler_view);
        // The test counts adapter items rather than laid-out children, so rooms scrolled out of
        // view still count.
        assertTrue(rooms.getAdapter().getItemCount() > 0);
    }
}
