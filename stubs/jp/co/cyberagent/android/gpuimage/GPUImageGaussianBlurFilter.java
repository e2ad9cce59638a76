// Stand-in for GPUImage 1.x's Gaussian blur filter: the same 9-tap blur, blurSize apart, run on the CPU.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

public class GPUImageGaussianBlurFilter {

    private static final float[] WEIGHTS = {0.05f, 0.09f, 0.12f, 0.15f, 0.18f, 0.15f, 0.12f, 0.09f, 0.05f};

    private final float blurSize;

    public GPUImageGaussianBlurFilter(float blurSize) {
        this.blurSize = blurSize;
    }

    void apply(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        pixels = pass(pass(pixels, w, h, 1, 0), w, h, 0, 1);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    private int[] pass(int[] in, int w, int h, int dx, int dy) {
        int[] out = new int[in.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                float a = 0, r = 0, g = 0, b = 0;
                for (int i = 0; i < WEIGHTS.length; i++) {
                    // Tap offsets are rounded to whole pixels, so a fractional blurSize snaps the
                    // taps together: 0.3 gives offsets 0, 1, 1, 1 for taps 1 to 4 on each side.
                    // GPUImage instead samples between pixels with linear filtering on the GPU.
                    int step = Math.round((i - 4) * blurSize);
                    int sx = Math.min(w - 1, Math.max(0, x + step * dx));
                    int sy = Math.min(h - 1, Math.max(0, y + step * dy));
                    int c = in[sy * w + sx];
                    float weight = WEIGHTS[i];
                    a += (c >>> 24) * weight;
                    r += ((c >> 16) & 0xff) * weight;
                    g += ((c >> 8) & 0xff) * weight;
                    b += (c & 0xff) * weight;
                }
                out[y * w + x] = (Math.round(a) << 24) | (Math.round(r) << 16) | (Math.round(g) << 8) | Math.round(b);
            }
        }
        return out;
    }
}
