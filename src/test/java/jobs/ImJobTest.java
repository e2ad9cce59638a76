/*
 * The test logs in and waits until the NIM SDK reports a login under the account "u" plus the
 * user's uid. It then moves from MineActivity to the contact list and into a chat, where it sends
 * a text. Next it sends a picture to the user's own session through an ActionPanelItem hosted on
 * MineActivity. A fresh MineActivity must then switch the message icon from the plain drawable to
 * the unread one. The icon helper lets both checks compare resource ids instead of bitmaps.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import com.netease.nim.uikit.app.ActionPanelItem;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.quarorel.claw.R;
import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.ui.main.profile.MineActivity;
import com.quarorel.claw.ui.nim.ContactActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

import jobs.prizes.Ui;
import start.AppDriver;
import start.ServerRunner;
import start.ShadowAfdSocket;

@RunWith(ServerRunner.class)
@Config(shadows = ShadowAfdSocket.class)
public class ImJobTest {

    /**
     * Returns the resource id that the message icon's drawable was created from, as recorded by
     * Robolectric's drawable shadow.
     */
    private static int icon(Activity screen) {
        ImageView message = screen.findViewById(R.id.iv_message);
        return shadowOf(message.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void afterAppLoginImSignsInAndASentPictureArrivesAsUnreadMessage() throws Exception {
        AppDriver.login();
        Application app = RuntimeEnvironment.getApplication();
        // IM 帐号是服务器为这个用户发的（grant/im/token）
        String account = "u" + UserSession.getUid();
        // Both conditions must hold at once: the SDK status is LOGINED and the current account is
        // the one derived from this uid.
        AppDriver.until(() -> NIMClient.getStatus() == StatusCode.LOGINED && account.equals(NIMClient.getCurrentAccount()));

        ActivityController<? extends Activity> mine = AppDriver.launch(new Intent(app, MineActivity.class));
        assertEquals(R.mipmap.ic_send_nim_message, icon(mine.get()));
        Ui.touch(mine.get().findViewById(R.id.iv_message));
        Intent contacts = shadowOf(app).getNextStartedActivity();
        assertEquals(ContactActivity.class.getName(), contacts.getComponent().getClassName());
        Activity contactScreen = AppDriver.launch(contacts).get();
        // 配置里的系统帐号在列表里；点一个打开与它（IM 帐号 u+uid）的会话，发一句话
        Ui.touch(jobs.browsing.Play.clickable(contactScreen.getWindow().getDecorView(), "系统通知"));
        Intent session = shadowOf(contactScreen).getNextStartedActivity();
        // The touched system entry must open a session for account u2, which is passed in the
        // "account" extra.
        assertEquals("u2", session.getStringExtra("account"));
        Activity chat = AppDriver.launch(session).get();
        assertEquals("系统通知", chat.getTitle().toString());
        jobs.browsing.Play.first(chat.getWindow().getDecorView(), android.widget.EditText.class).setText("你好");
        Ui.touch(jobs.prizes.Ui.withText(chat.getWindow().getDecorView(), "发送"));
        // The sent text counts as delivered to the chat once a view with that text appears
        // anywhere in its window.
        AppDriver.until(() -> jobs.prizes.Ui.withText(chat.getWindow().getDecorView(), "你好") != null);

        // 会话的“图片”按钮：选一张图，发到自己的会话里
        ActionPanelItem photo = new ActionPanelItem();
        // The container is MineActivity and the target is the user's own account as a P2P session.
        // That is why the picker request below is read from MineActivity's shadow.
        photo.setContainer(mine.get(), account, SessionTypeEnum.P2P);
        photo.onClick();
        ShadowActivity.IntentForResult pick = shadowOf(mine.get()).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File picture = File.createTempFile("doll", ".png");
        // Only the first four bytes of the PNG signature are written, just enough for a file with
        // a .png name to carry an image header.
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        photo.onActivityResult(pick.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The unread count must reach exactly 1, which is the picture sent to the user's own
        // account.
        AppDriver.until(() -> NIMClient.getService(com.netease.nimlib.sdk.msg.MsgService.class).getTotalUnreadCount() == 1);

        // A new MineActivity is launched so that its icon is chosen from the current unread count
        // rather than kept from the first screen.
        ActivityController<? extends Activity> again = AppDriver.launch(new Intent(app, MineActivity.class));
        assertEquals(R.mipmap.ic_send_nim_message_unread, icon(again.get()));
    }
}
