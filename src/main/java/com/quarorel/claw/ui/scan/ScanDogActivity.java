/*
 * Runs one recognition round over the camera view: a tap takes a picture, the saved file is
 * uploaded with a freshly fetched token, and the returned image name is polled against the scan
 * service once a second. A poll result other than 3 ends the round by returning the image name to
 * the caller and finishing; 3 keeps polling until the timeout. From the tap until an end or
 * failure path, the recognition button stays disabled and the title text visible. Most callbacks
 * check isDestroyed or mBinding first, since responses may arrive after the screen has closed.
 */
package com.quarorel.claw.ui.scan;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quarorel.claw.R;
import com.quarorel.claw.api.MiscApi;
import com.quarorel.claw.api.UploadTokenApi;
import com.quarorel.claw.databinding.ScanDogBinding;
import com.quarorel.claw.http.QiniuUploader;
import com.quarorel.claw.models.ScanDogResult;
import com.quarorel.claw.models.UploadTokenData;
import com.quararen.permission.PermissionHelper;
import com.quararen.permission.PermissionListener;
import com.quararen.toast.Toaster;
import com.quararen.http.HttpCallback;
import com.quararen.util.ClickUtils;
import com.quararen.core.error.ErrorInfo;
import com.gallania.base.BaseActivity;
import com.gallania.base.bean.ListData;
import com.gallania.base.util.RxHelper;

import java.io.File;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class ScanDogActivity extends BaseActivity<ScanDogBinding> {

  /**
   * Non-null only while polling; stopQueryTimer unsubscribes and clears it.
   */
  private Subscription queryTimer;

  public static void startScan(final Activity activity) {
    // The screen is launched only from the permission grant callback.
    new PermissionHelper(activity).request(Manifest.permission.CAMERA, new PermissionListener() {
      @Override
      public void onGranted() {
        Intent intent = new Intent(activity, ScanDogActivity.class);
        activity.startActivity(intent);
      }
    });
  }

  public static void startScanForResult(final Activity activity, final int requestCode) {
    // Same as startScan but for a result; on success the result intent carries the image name
    // under the key imgName.
    new PermissionHelper(activity).request(Manifest.permission.CAMERA, new PermissionListener() {
      @Override
      public void onGranted() {
        Intent intent = new Intent(activity, ScanDogActivity.class);
        activity.startActivityForResult(intent, requestCode);
      }
    });
  }

  @Override
  protected boolean checkData(Bundle bundle) {
    return true;
  }

  @Override
  protected int requestLayoutId() {
    return R.layout.activity_scan_dog;
  }

  @Override
  protected boolean isToolBarEnable() {
    return false;
  }

  @Override
  protected void setViewData(Bundle bundle) {
    mBinding.scanView.setPicResultCallback(new CameraSurfaceView.PicResultCallback() {
      @Override
      public void onPictureSaved(File file) {
        uploadPicture(file);
      }
    });
    ClickUtils.onClickDebounced(mBinding.ruleButton, new Action1<Object>() {
      @Override
      public void call(Object o) {
        // Closes without setting a result; the camera is freed at once rather than waiting for
        // onDestroy.
        mBinding.scanView.release();
        finish();
      }
    });
    ClickUtils.onClickDebounced(mBinding.recognitionButton, new Action1<Object>() {
      @Override
      public void call(Object o) {
        // Controls are locked first so a second tap cannot start another round while this one
        // runs.
        setControlsEnabled(false);
        mBinding.scanView.takePicture();
      }
    });
  }

  /**
   * Disabled controls show the title text, enabled ones hide it; the null check lets late
   * callbacks call this after the binding is gone.
   */
  private void setControlsEnabled(boolean enabled) {
    if (mBinding != null) {
      mBinding.recognitionButton.setEnabled(enabled);
      mBinding.titleText.setVisibility(enabled ? View.INVISIBLE : View.VISIBLE);
    }
  }

  @Override
  protected void onDestroy() {
    if (mBinding != null) {
      // release only acts on what is still held, so earlier calls from the rule button or a
      // finished scan do no harm.
      mBinding.scanView.release();
    }
    super.onDestroy();
  }

  private void uploadPicture(final File picture) {
    // Requests exactly one upload token; only the first list entry is used.
    UploadTokenApi.getImageUploadTokens(1, new HttpCallback<ListData<UploadTokenData>>() {
      @Override
      public void onSuccess(ListData<UploadTokenData> resp) {
        handleUploadTokens(resp);
      }

      private void handleUploadTokens(ListData<UploadTokenData> data) {
        // The token response can arrive after the user has left, so a destroyed activity is left
        // untouched.
        if (!ScanDogActivity.this.isDestroyed()) {
          if (data != null && !data.isEmpty()) {
            final UploadTokenData tokenData = data.list.get(0);
            // Uploads the file with the token and key; the emitted string is the stored image
            // name, which becomes the polling key.
            RxHelper.subscribeOnMainWithError(QiniuUploader.uploadObservable(tokenData.token, tokenData.key, picture),
              new Action1<String>() {

                @Override
                public void call(String imgName) {
                  onUploaded(imgName);
                }

                void onUploaded(String imgName) {
                  queryScanResult(imgName);
                }
              }, new Action1<Throwable>() {

                @Override
                public void call(Throwable throwable) {
                  onUploadError(throwable);
                }

                private void onUploadError(Throwable e) {
                  setControlsEnabled(true);
                  Toaster.showShortRes(ScanDogActivity.this, R.string.upload_pic_fail);
                }
              });
          } else {
            // An empty token list is handled the same as an upload failure.
            setControlsEnabled(true);
            Toaster.showShortRes(ScanDogActivity.this, R.string.upload_pic_fail);
          }
        }
      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
        if (!ScanDogActivity.this.isDestroyed()) {
          setControlsEnabled(true);
          Toaster.showShortRes(ScanDogActivity.this, R.string.upload_pic_fail);
        }
      }
    });
  }

  public void stopQueryTimer() {
    // Unsubscribing stops further ticks; requests already sent still deliver their callbacks.
    if (queryTimer != null && !queryTimer.isUnsubscribed()) {
      queryTimer.unsubscribe();
      queryTimer = null;
    }
  }

  private void queryScanResult(final String imgName) {
    // The button stays disabled through polling; each ending path below calls
    // setControlsEnabled(true).
    mBinding.recognitionButton.setEnabled(false);
    // The first tick fires at once; ticks are 0,1,2,... per second, so polling stops on tick 21,
    // about 21 seconds in.
    // Ticks come on a computation thread; they are handled on the main thread, which owns the views.
    queryTimer = Observable.interval(0, 1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
      @Override
      public void call(Long aLong) {
        onTick(aLong);
      }

      void onTick(Long duration) {
        // A null binding means the views are gone, so polling stops without feedback.
        if (mBinding == null) {
          stopQueryTimer();
          return;
        }
        if (duration > 20) {
          stopQueryTimer();
          setControlsEnabled(true);
          Toaster.showShortRes(ScanDogActivity.this, R.string.scan_dog_query_results_timeout);
          return;
        }
        // A new request is sent on every tick whether or not the previous one has answered, so
        // several can be in flight at once.
        MiscApi.scanDog(imgName, new HttpCallback<ScanDogResult>() {
          @Override
          public void onSuccess(ScanDogResult scanDogResult) {
            handleScanResult(scanDogResult);
          }

          void handleScanResult(ScanDogResult scanDogResult) {
            if (mBinding != null) {
              // A result of 3 leaves the round open for the next tick; any other value is taken as
              // final.
              if (scanDogResult.result == 3) {
                mBinding.recognitionButton.setEnabled(false);
              } else {
                mBinding.recognitionButton.setEnabled(true);
                // The camera is released and polling stopped before finishing, so no tick or
                // preview outlives the result.
                mBinding.scanView.release();
                stopQueryTimer();
                setControlsEnabled(true);
                Intent intent = new Intent();
                intent.putExtra("imgName", imgName);
                setResult(RESULT_OK, intent);
                finish();
              }
            }
          }

          @Override
          public void onError(Throwable e) {
            // A failed request ends polling entirely instead of retrying on the next tick.
            super.onError(e);
            stopQueryTimer();
            setControlsEnabled(true);
          }

          @Override
          public void onFinish(ErrorInfo error) {
            super.onFinish(error);
            // For an unsuccessful finish the server's message is shown.
            if (!error.isSuccess()) {
              Toaster.showShort(ScanDogActivity.this, error.getErrorMessage());
            }
          }
        });
      }
    }, new Action1<Throwable>() {
      @Override
      public void call(Throwable throwable) {
        onQueryError(throwable);
      }

      void onQueryError(Throwable e) {
        // An error from the interval stream itself also ends the round.
        stopQueryTimer();
        setControlsEnabled(true);
      }
    });
  }
}
