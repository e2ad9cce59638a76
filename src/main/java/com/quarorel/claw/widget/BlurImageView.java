/*
 * ImageView that displays a Gaussian-blurred version of an image. setImageURI loads the image
 * through CacheFacade and copies the result, then setWithBitmap blurs it with GPUImage off the
 * main thread and posts the blurred bitmap back to the main thread. A null or empty URI, a failed
 * load and a blur exception each post a fixed fallback drawable on the main thread.
 */
package com.quarorel.claw.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.quarorel.claw.R;
import com.quararen.cache.CacheFacade;
import com.quararen.cache.LoadCallback;
import com.quararen.util.MainThreadUtils;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageGaussianBlurFilter;

/**
 * Blur Effect ImageView
 */
@Deprecated
public class BlurImageView extends AppCompatImageView {
  /**
   * Defaults to 1.0 and can be overridden by the first attribute of the BlurImageView styleable.
   */
  private float blurSize = 1.0f;

  public BlurImageView(Context context) {
    this(context, null);
  }

  public BlurImageView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public BlurImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    TypedArray attributeArray = context.obtainStyledAttributes(attrs, R.styleable.BlurImageView);
    blurSize = attributeArray.getFloat(0, blurSize);
    attributeArray.recycle();
  }

  /**
   * You can change blur size runtime
   */
  public void setBlurSize(float blurSize) {
    // Affects only later blurs, because a new filter is built with the current value on each
    // setWithBitmap call.
    this.blurSize = blurSize;
  }

  @Override
  public void setImageURI(Uri uri) {
    if (uri == null || TextUtils.isEmpty(uri.toString())) {
      showFallbackImage();
    } else {
      CacheFacade.with(getContext())
            .load(uri.toString())
            .override(-1, -1)
            .loadWithCallback(new LoadCallback() {
                @Override
                public void onResourceReady(Bitmap bitmap) {
                    if (bitmap == null) {
                        showFallbackImage();
                    } else {
                        // The blur step recycles its input, so a copy is passed in instead of the
                        // loader's bitmap. A missing config falls back to ARGB_8888.
                        Bitmap b = bitmap.copy(bitmap.getConfig() != null
                                ? bitmap.getConfig() : Bitmap.Config.ARGB_8888, false);
                        setWithBitmap(b);
                    }
                }

                @Override
                public void onLoadFailed(Throwable e) {
                    showFallbackImage();
                }
            });
    }
  }

  public void setWithBitmap(final Bitmap bitmap) {
    // On the main thread, each call starts a new worker thread; from any other thread, the blur
    // runs inline.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      new Thread() {
        @Override
        public void run() {
          super.run();
          setWithBitmap_(bitmap);
        }
      }.start();

    } else {
      setWithBitmap_(bitmap);
    }

  }

  private void setWithBitmap_(final Bitmap bitmap) {
    Bitmap bitmapCache = null;
      try {
          GPUImage gpuImage = new GPUImage(getContext());
          gpuImage.setFilter(new GPUImageGaussianBlurFilter(blurSize));

          gpuImage.setImage(bitmap);
          bitmapCache = gpuImage.getBitmapWithFilterApplied();
          // The input bitmap is recycled once the blur succeeds, so callers must not draw it
          // again.
          bitmap.recycle();
      } catch (Exception e) {
          showFallbackImage();
      }

      final Bitmap finalBitmapCache = bitmapCache;
      // The result is posted to the main thread, because view changes must happen there.
      MainThreadUtils.runOnMainThread(() -> setImageBitmap(finalBitmapCache));

  }

  private void showFallbackImage() {
      // Posted to the main thread so it can be called safely from the worker thread or a load
      // callback.
      MainThreadUtils.runOnMainThread(() -> setImageResource(R.mipmap.pic_live_finished));
  }
}
