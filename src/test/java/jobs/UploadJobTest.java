/*
 * Exercises three picture uploads through the app's own screens against the test server: a profile
 * avatar picked from the album, a wish carrying two pictures, and a dynamic GIF avatar. Each test
 * logs in through AppDriver, opens screens with Ui and follows started activities with Ui.next.
 * The album and crop steps are answered by pick, which writes a solid-colour JPEG and returns it
 * as the activity results the app expects. Results are checked both on screen and by asking the
 * server what it stored, through Ui.server or Ui.stand.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.quarorel.claw.R;
import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.ui.main.profile.MineActivity;
import com.quarorel.claw.ui.profileedit.ProfileEditActivity;
import com.quarorel.claw.wish.WishActivity;
import com.quarorel.claw.databinding.DynamicAvatarBinding;
import com.quarorel.claw.models.avatar.DynamicAvatarBean;
import com.quarorel.claw.ui.avatar.BigAvatarActivity;
import com.quarorel.claw.ui.avatar.DynamicAvatarActivity;
import com.quarorel.claw.ui.avatar.DynamicAvatarUploadService;
import com.quararen.util.ImageUrlUtils;
import com.gallania.base.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.imageio.ImageIO;

import jobs.browsing.Play;
import jobs.prizes.Ui;
import start.AppDriver;
import start.ServerRunner;
import start.ShadowAfdSocket;

@RunWith(ServerRunner.class)
@Config(shadows = ShadowAfdSocket.class)
@ServerRunner.Only("anAvatarPickedFromTheAlbumIsUploadedSavedAndShown")
public class UploadJobTest {

    @Test
    public void anAvatarPickedFromTheAlbumIsUploadedSavedAndShown() throws Exception {
        AppDriver.login();
        Activity mine = Ui.open(MineActivity.class);
        Ui.touch(mine.findViewById(R.id.ll_profile_name_root));
        Activity edit = Ui.next(mine).get();
        assertEquals(ProfileEditActivity.class, edit.getClass());

        Ui.touch(((View) edit.findViewById(R.id.avatar).getParent()));
        pick(edit, Color.ORANGE);
        AppDriver.until(() -> Ui.tells(edit, "头像上传成功"));

        String portrait = Ui.server("user/info/self").get("portrait").getAsString();
        // Only the prefix up to and including the first underscore is compared: for uid 42 and
        // portrait "a:u42_x", indexOf('_') is 5, so substring(0, 6) gives "a:u42_". With no
        // underscore indexOf is -1 and the prefix is empty, which fails.
        assertEquals("a:u" + UserSession.getUid() + "_", portrait.substring(0, portrait.indexOf('_') + 1));
        // The locally cached user must carry the same portrait string the server returned.
        assertEquals(portrait, UserSession.getUser().portrait);
        try (InputStream in = new URL(ImageUrlUtils.resolveUrl(portrait)).openStream()) {
            // JPEG shifts colours, so only the green channel at (8, 8) is compared, within 24 of
            // Color.ORANGE's green of 200.
            assertEquals(Color.ORANGE.getGreen(), new Color(ImageIO.read(in).getRGB(8, 8)).getGreen(), 24);
        }
        // A freshly opened ProfileEditActivity must load the stored avatar; Ui.loaded tells a
        // downloaded bitmap from the resource placeholder.
        ImageView again = Ui.open(ProfileEditActivity.class).findViewById(R.id.avatar);
        // 没取到时显示的是默认头像（资源里的图）
        AppDriver.until(() -> Ui.loaded(again));
    }

    @Test
    public void aWishWithTwoPicturesIsStoredAndATooLongOneIsRefused() throws Exception {
        AppDriver.login();
        Activity wish = Ui.open(WishActivity.class);
        RecyclerView pictures = wish.findViewById(R.id.recycler_view);
        for (Color color : new Color[]{Color.RED, Color.BLUE}) {
            // Each round taps whatever is currently the last item of the picture list, since its
            // position moves as pictures are added.
            Ui.tap(pictures, pictures.getAdapter().getItemCount() - 1, 0);
            pick(wish, color);
            // count is read after pick returns, so the wait below needs exactly one more item than
            // at that moment.
            int count = pictures.getAdapter().getItemCount();
            AppDriver.until(() -> pictures.getAdapter().getItemCount() == count + 1);
        }
        EditText content = wish.findViewById(R.id.etd_content);
        // new char[101] is 101 NUL characters, each replaced, giving a text one character over the
        // 100-character limit the expected message names.
        content.setText(new String(new char[101]).replace('\0', '抓'));
        Ui.touch(wish.findViewById(R.id.item_send));
        AppDriver.until(() -> Ui.tells(wish, "心愿最多100字"));
        // The refused send must leave the wish screen open.
        assertFalse(wish.isFinishing());

        content.setText("想要一只会唱歌的柴犬");
        Ui.touch(wish.findViewById(R.id.item_send));
        // Success needs both the confirmation text and the screen finishing.
        AppDriver.until(() -> Ui.tells(wish, "心愿单投递成功") && wish.isFinishing());
        // Index 0 of the server's stored list is expected to be the wish just sent.
        JsonObject stored = wishes().get(0).getAsJsonObject();
        assertEquals("想要一只会唱歌的柴犬", stored.get("content").getAsString());
        assertEquals(2, stored.getAsJsonArray("images").size());
    }

    @Test
    public void aDynamicAvatarGifIsUploadedAndWaitsForReview() throws Exception {
        AppDriver.login();
        Activity avatar = AppDriver.launch(BigAvatarActivity.createEditIntent(RuntimeEnvironment.getApplication(), "")).get();
        Ui.touch(Play.clickable(avatar.getWindow().getDecorView(), "动态头像"));
        Activity screen = Ui.next(avatar).get();
        assertEquals(DynamicAvatarActivity.class, screen.getClass());
        DynamicAvatarBinding form = Ui.binding(screen);
        AppDriver.until(() -> form.divider.getVisibility() == View.GONE);
        View page = screen.getWindow().getDecorView();
        // 三格各用手指点一下（默认屏幕放不下时先推动页面），说明换成那一格的；停在抓中时的头像
        String[][] slots = {{"未抓中", "抓取失败时显示的头像"}, {"抓取中", "抓取中显示的头像"}, {"抓中", "抓中时显示的头像"}};
        for (String[] slot : slots) {
            Ui.scrollToTouch(Play.clickable(page, slot[0]));
            assertEquals(slot[1], form.levelView.getText().toString());
        }
        for (String name : new String[]{"dance.jpg", "dance.gif"}) {
            Ui.touch(Play.clickable(page, "上传动态头像"));
            File picture = new File(screen.getCacheDir(), name);
            // name.substring(6) drops "dance." to give the ImageIO format name: "jpg" for the
            // first file and "gif" for the second, each a blank 32×32 image.
            assertTrue(ImageIO.write(new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB), name.substring(6), picture));
            // The picker started by the upload button is answered with the file URI;
            // getNextStartedActivity consumes it, so the second round answers its own picker.
            shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        }
        // The JPEG round leaves this refusal; the GIF round is the one whose upload service is run
        // next.
        assertTrue(Ui.tells(screen, "请选择GIF图片"));
        // Robolectric records started services without running them, so the upload service is
        // built from the recorded intent and handleIntent runs synchronously here.
        Robolectric.buildIntentService(DynamicAvatarUploadService.class, shadowOf(screen.getApplication()).getNextStartedService()).create().handleIntent();

        // The app's model must reach STATUS_VERIFYING first; the server's stored successPortrait
        // must then carry the same url and status.
        AppDriver.until(() -> form.getAvatar().getSuccessPortrait().status == DynamicAvatarBean.STATUS_VERIFYING);
        JsonObject saved = Ui.server("user/portrait/dynamic").getAsJsonObject("successPortrait");
        assertEquals(form.getAvatar().getSuccessPortrait().url, saved.get("url").getAsString());
        assertEquals(DynamicAvatarBean.STATUS_VERIFYING, saved.get("status").getAsInt());
    }

    /** 服务器存下的心愿 */
    private static com.google.gson.JsonArray wishes() throws Exception {
        // Ui.stand returns the stored wishes as a JSON string, parsed here into an array.
        return new com.google.gson.JsonParser().parse((String) Ui.stand("wishes")).getAsJsonArray();
    }

    /** 在选图的对话框里点“从相册选择”；系统相册交回一张纯色图片，系统裁剪把它写到应用给的位置 */
    static void pick(Activity screen, Color color) throws Exception {
        Ui.press("从相册选择");
        // nanoTime keeps each picked file distinct, so the two picks of the wish test never
        // overwrite each other.
        File picture = new File(screen.getCacheDir(), "album_" + System.nanoTime() + ".jpg");
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = image.getGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 64, 48);
        // A 64×48 solid fill; ImageIO.write returns false when no writer handles the format, which
        // fails here.
        assertTrue(ImageIO.write(image, "jpg", picture));
        Intent album = shadowOf(screen).getNextStartedActivity();
        // The first activity the app starts must be the album pick.
        assertEquals(Intent.ACTION_PICK, album.getAction());
        shadowOf(screen).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Returning the album result makes the app start the crop activity, taken from the queue
        // next.
        Intent crop = shadowOf(screen).getNextStartedActivity();
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The crop's output is produced by copying the picked file to the path in the crop
        // intent's EXTRA_OUTPUT, so the OK result that follows carries no data.
        Files.copy(picture.toPath(), new File(out.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent());
    }
}
