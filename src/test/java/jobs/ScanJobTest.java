/*
 * Tests the scan screen that a web page opens through its sylive JavaScript bridge.
 * openScanFromAPage logs in, opens the help page in BrowserActivity, calls scanImg on the bridge
 * object and waits for the page to start another activity. recognise plays the surface-created
 * callbacks and a 1080 by 1440 surface change, then presses the recognition button. With
 * ShadowJpegCamera, the first test expects the scan screen to finish and the page to load a
 * javascript: URL carrying the image key. The second test makes image decoding fail and expects a
 * refusal toast, with the screen left open.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.view.SurfaceHolder;

import com.quarorel.claw.R;
import com.quarorel.claw.ui.scan.ScanDogActivity;
import com.quarorel.claw.ui.web.BrowserActivity;
import com.quarorel.claw.ui.web.SyWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowSurfaceView;

import jobs.prizes.Ui;
import start.AppDriver;
import start.ServerRunner;
import start.ShadowAfdSocket;
import start.ShadowJpegCamera;

@RunWith(ServerRunner.class)
@Config(shadows = ShadowAfdSocket.class)
@ServerRunner.Only("aPagesScanTakesAPictureAndGetsTheServersAnswerBack")
public class ScanJobTest {

    @Test
    @Config(shadows = ShadowJpegCamera.class)
    public void aPagesScanTakesAPictureAndGetsTheServersAnswerBack() throws Exception {
        Activity page = openScanFromAPage();
        Activity scan = Ui.next(page).get();
        assertEquals(ScanDogActivity.class, scan.getClass());
        // 离开又回来：取景的 Surface 建好后随离开销毁（相机关上），回来时重建，相机重新打开
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((android.view.SurfaceView) scan.findViewById(R.id.scan_surfaceview)).getFakeSurfaceHolder();
        // Loops over a copy of the callbacks, so any callback that adds or removes callbacks while
        // running cannot disturb the iteration.
        for (SurfaceHolder.Callback callback : holder.getCallbacks().toArray(new SurfaceHolder.Callback[0])) {
            callback.surfaceCreated(holder);
            callback.surfaceDestroyed(holder);
        }
        // After this leave-and-return cycle, recognise creates the surface again before pressing
        // the button.
        recognise(scan);
        AppDriver.until(scan::isFinishing);
        Ui.returnResult(page, scan.getIntent(), scan);
        String script = shadowOf((SyWebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        // The script must pass an image key made of u, digits, an underscore and digits, such as
        // u12_345; the script itself serves as the failure message.
        assertTrue(script, script.matches("javascript:sy_native2Js_scanImg\\(\\{\"image\":\"u\\d+_\\d+\"}\\)"));
    }

    @Test
    public void aPictureTheServerCannotReadIsRefusedWithItsMessage() throws Exception {
        Activity scan = Ui.next(openScanFromAPage()).get();
        // 这次相机交回的数据读不出图片（Robolectric 的相机只交回空数据，默认仍当作一张图）
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        recognise(scan);
        AppDriver.until(() -> Ui.tells(scan, "没有识别出图片，请对准后重新拍摄"));
        // After a refusal the button is enabled again for another shot, and the screen stays open.
        assertTrue(scan.findViewById(R.id.recognition_btn).isEnabled());
        assertFalse(scan.isFinishing());
        Ui.touch(scan.findViewById(R.id.back_btn));   // 相机开着时返回键仍在取景上
        AppDriver.until(scan::isFinishing);
    }

    /** 登录后打开一个 H5 页面，页面调 sylive.scanImg()（Robolectric 的 WebView 不跑脚本，直接调页面桥） */
    private static Activity openScanFromAPage() throws Exception {
        AppDriver.login();
        Activity page = AppDriver.launch(BrowserActivity.createIntent(org.robolectric.RuntimeEnvironment.getApplication(),
                "http://" + System.getProperty("claw.server") + "/help/help.html", false, false, null)).get();
        SyWebView web = page.findViewById(R.id.webview);
        ((SyWebView.JsBridge) shadowOf(web).getJavascriptInterface("sylive")).scanImg();
        // peekNextStartedActivity leaves the started intent queued, so a later reader can still
        // take it.
        AppDriver.until(() -> shadowOf(page).peekNextStartedActivity() != null);
        return page;
    }

    /** 取景的 Surface 由系统建好（相机随之打开），再点“识别” */
    private static void recognise(Activity scan) throws Exception {
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((android.view.SurfaceView) scan.findViewById(R.id.scan_surfaceview)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks().toArray(new SurfaceHolder.Callback[0])) {
            // Only surfaceCreated is sent here, so the surface is still up when the button is
            // touched.
            callback.surfaceCreated(holder);
        }
        holder.emitSurfaceChanged(PixelFormat.RGBA_8888, 1080, 1440);
        Ui.touch(scan.findViewById(R.id.recognition_btn));
    }
}
