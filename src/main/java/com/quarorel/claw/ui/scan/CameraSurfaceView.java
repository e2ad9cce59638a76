/*
 * Shows a live preview from the first back-facing camera and saves a still frame as a JPEG file
 * when asked. The surface callbacks drive the camera's life: surfaceCreated opens and configures
 * it, surfaceChanged starts the preview and arms capture, and surfaceDestroyed closes it.
 * takePicture hands the frame to pictureCallback, which re-encodes it on an IO thread. Back on the
 * main thread it restarts the preview, re-arms capture and passes the file to the registered
 * PicResultCallback. The readyToCapture flag is set only once a preview runs and is cleared per
 * shot, so extra takePicture calls do nothing until the previous shot is handled.
 */
package com.quarorel.claw.ui.scan;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.RelativeLayout;

import com.braberex.log.Logger;
import com.quarorel.claw.R;
import com.quararen.frame.config.FinderSize;
import com.quararen.toast.Toaster;
import com.quararen.util.AppConfig;
import com.quararen.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CameraSurfaceView extends SurfaceView implements Camera.AutoFocusCallback,
    SurfaceHolder.Callback {

  private String TAG = CameraSurfaceView.class.getSimpleName();
  private Camera camera;
  private SurfaceHolder surfaceHolder;
  /**
   * False until surfaceChanged starts a preview; takePicture clears it and the save subscriber
   * sets it again, so at most one capture is in flight.
   */
  private boolean readyToCapture = false;
  /**
   * Holds the info of the back camera chosen by openCamera; setCameraDisplayOrientation reads its
   * facing and mounting orientation.
   */
  private Camera.CameraInfo cameraInfo;
  /**
   * Package-visible; set through setPicResultCallback and invoked on the main thread with each
   * saved file.
   */
  PicResultCallback picResultCallback;

  public CameraSurfaceView(Context context) {
    this(context, null);
  }

  public CameraSurfaceView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CameraSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initHolder(context);
  }

  /**
   * 初始化SurfaceHolder
   */
  private void initHolder(Context context) {
    surfaceHolder = getHolder();
    // Registering this view as the callback ties opening and closing the camera to the surface
    // being created and destroyed.
    surfaceHolder.addCallback(this);
    surfaceHolder.setFormat(PixelFormat.TRANSPARENT);// 设置背景透明
    // Push buffers are what camera preview required on older platform levels; newer levels set the
    // type automatically.
    surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
  }

  public void setPicResultCallback(PicResultCallback callback) {
    this.picResultCallback = callback;
  }

  public void takePicture() {
    if (camera != null && readyToCapture) {
      // Shutter and raw callbacks are null, so only the JPEG bytes reach pictureCallback; clearing
      // the flag right after makes repeated taps no-ops until the save finishes.
      camera.takePicture(null, null, pictureCallback);
      readyToCapture = false;
    }
  }

  public void resumePreview() {
    if (camera != null) {
      camera.startPreview();
    }
  }

  public void pausePreview() {
    if (camera != null) {
      camera.stopPreview();
    }
  }


  public void release() {
    releaseCamera();
  }

  /**
   * 释放资源
   */
  private void releaseCamera() {
    // Removing the callback first keeps a later surfaceDestroyed from calling back into a released
    // camera; both branches are no-ops on a second call, so release and detach may both run.
    if (surfaceHolder != null) {
      surfaceHolder.removeCallback(this);
      surfaceHolder = null;
    }
    closeCamera();
  }

  private void closeCamera() {
    if (camera != null) {
      camera.stopPreview();
      camera.release();
      camera = null;
    }
  }

  public interface PicResultCallback {
    void onPictureSaved(File file);
  }

  /**
   * Returns the first size whose width/height equals screentRatio exactly, else the first with an
   * exact 4:3 ratio, else null; list order decides between equal ratios. With ratio 1440/1080 =
   * 1.3333334f, a 4032x3024 size matches because both round to the same float, while a ratio off
   * in the last bit does not.
   */
  private Camera.Size findBestSize(List<Camera.Size> sizeList, float screentRatio) {
    Logger.tag(TAG).d("screenRatio=" + screentRatio);
    Camera.Size bestSize = null;
    for (Camera.Size size : sizeList) {
      float curRatio = ((float) size.width) / size.height;
      curRatio = curRatio - screentRatio;
      if (curRatio == 0) {
        bestSize = size;
        break;
      }
    }

    if (null == bestSize) {
      for (Camera.Size size : sizeList) {
        float curRatio = ((float) size.width) / size.height;
        if (curRatio == 4f / 3) {
          bestSize = size;
          break;
        }
      }
    }

    return bestSize;
  }

  private void setCameraParams(int w, int h) {
    Logger.tag(TAG).d(TAG, "setCameraParams  width=" + w + "  height=" + h);
    Camera.Parameters parameters = camera.getParameters();
    List<Camera.Size> picSizeList = parameters.getSupportedPictureSizes();
    for (Camera.Size size : picSizeList) {
      Logger.tag(TAG).d("pictureSizeList size.width=" + size.width + "  size.height="
          + size.height);
    }
    Camera.Size picSize = findBestSize(picSizeList, (float) h / w);
    if (null == picSize) {
      Logger.tag(TAG).d("null == picSize");
      // Falls back to the camera's current picture size, so picSize is never null below.
      picSize = parameters.getPictureSize();
    }
    Logger.tag(TAG).d("picSize.width=" + picSize.width + "  picSize.height=" + picSize.height);
    // 根据选出的PictureSize重新设置SurfaceView大小
    float picRatio = ((float) picSize.height) / picSize.width;
    parameters.setPictureSize(picSize.width, picSize.height);

    // Resizes the view to the picture's aspect with height h: width = h * picHeight / picWidth.
    // Example: h = 1440 and a 4032x3024 picture give 0.75 * 1440 = 1080, a 1080x1440 view.
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (picRatio * h), h);
    setLayoutParams(params);

    List<Camera.Size> previewSizeList = parameters.getSupportedPreviewSizes();
    for (Camera.Size size : previewSizeList) {
      Logger.tag(TAG).d("previewSizeList size.width=" + size.width + "  size.height="
          + size.height);
    }
    Camera.Size preSize = findBestSize(previewSizeList, (float) h / w);
    // Without a match the preview keeps the camera's default size; unlike the picture size there
    // is no 4:3 fallback step here beyond findBestSize's own.
    if (null != preSize) {
      Logger.tag(TAG).d("preSize.width=" + preSize.width + "  preSize.height="
          + preSize.height);
      parameters.setPreviewSize(preSize.width, preSize.height);
    }

    // Full-quality JPEG from the camera; pictureCallback later re-encodes it at quality 60.
    parameters.setJpegQuality(100);

    if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
      //1连续对焦
      parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
    }
    //设置CameraDisplayOrientation
    setCameraDisplayOrientation((Activity) getContext());
    // The cast above needs an Activity context; if it throws, openCamera's catch releases the
    // camera. Pending autofocus is cancelled before the new focus mode is applied.
    camera.cancelAutoFocus();
    // None of the parameter changes take effect until this call; rejected values make it throw,
    // which openCamera catches.
    camera.setParameters(parameters);
  }

  private void setCameraDisplayOrientation(Activity activity) {
    if (camera != null) {
      int degrees = 0;
      int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
      switch (rotation) {
        case Surface.ROTATION_0:
          degrees = 0;
          break;
        case Surface.ROTATION_90:
          degrees = 90;
          break;
        case Surface.ROTATION_180:
          degrees = 180;
          break;
        case Surface.ROTATION_270:
          degrees = 270;
          break;
        default:
          break;
      }

      // Example: back camera mounted at 90 with the display at ROTATION_0 gives (90 - 0 + 360) %
      // 360 = 90. Front camera at 270 gives 270, then (360 - 270) % 360 = 90.
      int result;
      if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
        result = (cameraInfo.orientation + degrees) % 360;
        result = (360 - result) % 360;  // compensate the mirror
      } else {  // back-facing
        result = (cameraInfo.orientation - degrees + 360) % 360;
      }
      camera.setDisplayOrientation(result);
    }
  }

  /**
   * Opens the first back-facing camera id; with none, camera stays null and nothing else runs. Any
   * failure in opening, configuring or attaching the display releases the camera and leaves it
   * null, so surfaceChanged starts no preview and takePicture stays disabled.
   */
  private void openCamera() {

    try {
      cameraInfo = new Camera.CameraInfo();
      for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
        Camera.getCameraInfo(i, cameraInfo);
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
          camera = Camera.open(i);
          break;
        }
      }
      if (camera != null) {
        // Sizes come from FinderSize, not from the surface, and the view's layout is then derived
        // from the chosen picture size.
        setCameraParams(FinderSize.WIDTH, FinderSize.HEIGHT);
        // The preview is attached here but started only in surfaceChanged.
        camera.setPreviewDisplay(surfaceHolder);

      }
    } catch (Exception e) {
      e.printStackTrace();
      if (camera != null) {
        camera.stopPreview();
        camera.release();
        camera = null;
      }
    }
  }

  @Override
  public void surfaceCreated(SurfaceHolder holder) {
    surfaceHolder = holder;
    openCamera();
  }

  @Override
  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    // Runs after creation and on every size or format change, starting the preview each time;
    // capture is armed only when a camera is open.
    if (camera != null) {
      camera.startPreview();
      readyToCapture = true;
    }
  }

  @Override
  public void surfaceDestroyed(SurfaceHolder holder) {
    // Only the camera is released here; the callback stays so a recreated surface reopens it.
    closeCamera();
  }

  @Override
  public void onAutoFocus(boolean success, Camera camera) {

  }

  private Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
    @Override
    public void onPictureTaken(final byte[] data, Camera camera) {
      // Decoding and writing run on an IO thread; the resulting file is delivered on the main
      // thread.
      Observable.just(data)
          .map(new Func1<byte[], File>() {
            @Override
            public File call(byte[] data) {
              Bitmap bitmap = null;
              BufferedOutputStream bos = null;
              File file = null;
              try {
                // The name is stamped with the current time in milliseconds.
                file = FileUtils.createFile(AppConfig.Dirs.PICTURES, "scan_" + System.currentTimeMillis() + ".jpg");
                if (null != file) {
                  // The camera's JPEG is decoded to a bitmap and re-compressed at quality 60.
                  bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                  bos = new BufferedOutputStream(new FileOutputStream(file));
                  bitmap.compress(Bitmap.CompressFormat.JPEG, 60, bos);
                }
              } catch (Exception e) {
                e.printStackTrace();
              } finally {
                // Flush and close run even when decoding or writing threw; recycling frees the
                // bitmap's pixel memory without waiting for collection.
                try {
                  if (bos != null) {
                    bos.flush();
                    bos.close();
                  }
                  if (null != bitmap && !bitmap.isRecycled()) {
                    bitmap.recycle();
                  }
                } catch (IOException e) {
                  e.printStackTrace();
                }

              }
              // Null only when the file was never created; a write failure after creation still
              // yields the file.
              return file;
            }
          }).subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Action1<File>() {
            @Override
            public void call(final File file) {
              // The platform stops the preview after a picture is taken, so it is restarted here
              // before capture is re-armed.
              if (CameraSurfaceView.this.camera != null) {
                CameraSurfaceView.this.camera.startPreview();
              }
              readyToCapture = true;
              if (file != null) {
                if (picResultCallback != null) {
                  picResultCallback.onPictureSaved(file);
                }
              } else {
                Toaster.showShortRes(getContext(), R.string.screenshots_file_save_failed);
              }
            }
          }, new Action1<Throwable>() {
            @Override
            public void call(final Throwable throwable) {
              Toaster.showShortRes(getContext(), R.string.upload_pic_fail);
            }
          });
    }
  };

  @Override
  protected void onDetachedFromWindow() {
    // Releasing on detach also drops the surface callback, freeing the camera even if the host
    // never calls release.
    releaseCamera();
    super.onDetachedFromWindow();
  }
}
