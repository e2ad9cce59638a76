/*
 * Shadows Camera so that takePicture hands the JPEG callback a real 64 by 48 JPEG, encoded at
 * quality 90 from a blank bitmap, which native graphics can decode.
 */
package start;

import android.graphics.Bitmap;
import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;

/**
 * 宿主的相机像手机的那样拍出一张 JPEG：Robolectric 的相机只交回空数据，原生画法下读不出图片。
 */
@Implements(Camera.class)
public class ShadowJpegCamera extends ShadowCamera {
    @Implementation
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        // The shutter and raw callbacks are never called, and the camera argument is null.
        jpeg.onPictureTaken(out.toByteArray(), null);
    }
}
