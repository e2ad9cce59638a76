/*
 * Feeds transmitted push messages to the app's PushIntentService under Robolectric, then checks
 * the notifications it posts and where tapping one leads. push wraps a UTF-8 JSON payload in a
 * GTTransmitMessage with fixed task and message ids and delivers it to a freshly set-up service.
 * It returns every notification the shadow NotificationManager holds, so results pile up across
 * calls within one test. The first test pushes two payloads that link to the help page on the
 * claw.server host, then follows the first notification's intent through PushResultActivity and
 * HdMainActivity on to BrowserActivity. The second test checks that a payload lacking either url
 * or content posts nothing.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.message.GTTransmitMessage;
import com.quarorel.claw.push.PushIntentService;
import com.quarorel.claw.push.PushResultActivity;
import com.quarorel.claw.ui.web.BrowserActivity;
import com.quarorel.hd.ui.main.HdMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.List;

import start.AppDriver;
import start.ServerRunner;
import start.ShadowAfdSocket;

@RunWith(ServerRunner.class)
@Config(shadows = ShadowAfdSocket.class)
@ServerRunner.Only("tappingAPushNotificationOpensThePageItNames")
public class PushJobTest {
    private static final String HELP = "/help/help.html";

    /** 个推把一条透传消息交给应用的 PushIntentService，返回它发出的通知 */
    private static List<Notification> push(String payload) {
        Application app = RuntimeEnvironment.getApplication();
        GTTransmitMessage message = new GTTransmitMessage();
        message.setTaskId("task-1");
        message.setMessageId("msg-1");
        message.setPayload(payload.getBytes(StandardCharsets.UTF_8));
        // Calls the receive hook directly, with the application as context, in place of the push
        // SDK delivering the message.
        Robolectric.setupService(PushIntentService.class).onReceiveMessageData(app, message);
        // getAllNotifications also includes those from earlier push calls in the same test, which
        // is why the second push sees a count of 2.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void tappingAPushNotificationOpensThePageItNames() throws Exception {
        AppDriver.login();
        String url = "http://" + System.getProperty("claw.server") + HELP;
        Notification first = push("{\"content\":\"你的娃娃已发货\",\"url\":\"" + url + "\"}").get(0);
        assertEquals("你的娃娃已发货", first.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // 第二条推送不让第一条通知的点按失效
        assertEquals(2, push("{\"content\":\"新活动\",\"url\":\"" + url + "\"}").size());
        // The first notification's PendingIntent must still be live after the second push, so
        // posting a new notification must not cancel the old tap.
        assertFalse(shadowOf(first.contentIntent).isCanceled());

        Intent tapped = shadowOf(first.contentIntent).getSavedIntent();
        assertEquals(PushResultActivity.class.getName(), tapped.getComponent().getClassName());
        // 推送页回到首页，再把链接交给链接页，链接页在内置浏览器里打开它
        Application app = RuntimeEnvironment.getApplication();
        // The push screen must be finishing right after it is launched from the tapped intent.
        assertTrue(AppDriver.launch(tapped).get().isFinishing());
        // Of the two intents the push screen starts, the first one taken carries the link and the
        // next one must target HdMainActivity.
        Intent scheme = shadowOf(app).getNextStartedActivity();
        assertEquals(HdMainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(url, scheme.getDataString());
        ActivityController<? extends Activity> screen = AppDriver.follow(AppDriver.launch(scheme), 1000);
        assertEquals(BrowserActivity.class, screen.get().getClass());
        // Matching the url anywhere in the string form of the extras avoids depending on the key
        // name BrowserActivity reads.
        assertTrue(String.valueOf(screen.get().getIntent().getExtras()).contains(url));
    }

    @Test
    public void payloadsWithoutUrlOrContentShowNothing() throws Exception {
        AppDriver.prepare();
        // Because push returns the accumulated list, an empty result after both calls means
        // neither payload posted anything.
        assertTrue(push("{\"content\":\"只有内容\"}").isEmpty());
        assertTrue(push("{\"url\":\"http://127.0.0.1" + HELP + "\"}").isEmpty());
    }
}
