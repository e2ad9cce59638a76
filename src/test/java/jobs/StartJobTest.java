package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.quarorel.claw.MainTinkerApplication;
import com.quarorel.claw.R;
import com.quarorel.claw.ui.splash.SplashActivity;
import com.quarorel.hd.ui.main.HdMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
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
        ActivityController<? extends Activity> screen = AppDriver.launch(
                new Intent(AppDriver.prepare(), SplashActivity.class));
        screen = AppDriver.follow(screen, 3000);

        assertEquals(HdMainActivity.class, screen.get().getClass());
        RecyclerView rooms = screen.get().findViewById(R.id.recycler_view);
        assertTrue(rooms.getAdapter().getItemCount() > 0);
    }
}
