// Stand-in for GPUImage 1.x (the served GPUImage needs OpenGL ES, which Robolectric lacks): applies the filter on the CPU.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

public class GPUImage {

    private GPUImageGaussianBlurFilter filter;
    private Bitmap image;

    public GPUImage(Context context) {
    }

    public void setFilter(GPUImageGaussianBlurFilter filter) {
        this.filter = filter;
    }

    public void setImage(Bitmap bitmap) {
        image = bitmap;
    }

    public Bitmap getBitmapWithFilterApplied() {
        Bitmap result = image.copy(Bitmap.Config.ARGB_8888, true);
        if (filter != null) {
            filter.apply(result);
        }
        return result;
    }
}
