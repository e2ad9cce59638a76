/*
 * Lets the user take a photo or choose one from the gallery, crops it and delivers the compressed
 * image as a File. showPicker opens a dialog offering camera or gallery; each is gated by a
 * permission request and then starts an activity for result. The host must pass its
 * onActivityResult here: camera and gallery results start a crop to cropPath, and the crop result
 * is compressed by ImageCompressTask before the callback gets the File. cameraPath and cropPath
 * hold state across these steps, so results must reach the instance that started them.
 */
package com.quarorel.claw.widget.picker;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.StringRes;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.braberex.log.Logger;
import com.quarorel.claw.R;
import com.quararen.core.callback.ResponseCallback;
import com.quararen.permission.PermissionHelper;
import com.quararen.permission.PermissionListener;
import com.quararen.util.storage.StoragePaths;
import com.gallania.base.image.ImageCompressTask;
import com.gallania.base.image.ImageHelper;
import com.gallania.base.widget.dialog.BottomDialog;

import java.io.File;
import java.lang.ref.WeakReference;

public class PhotoPicker {
    /**
     * onActivityResult switches on these codes, so the host activity's own request codes must not
     * reuse them.
     */
    private static final int REQUEST_PICK = 3001;
    private static final int REQUEST_CAMERA = 3002;
    private static final int REQUEST_CROP = 3003;
    WeakReference<Activity> activity;
    PermissionHelper permissionHelper;
    private File tempFile;
    private File cropFile;

    /**
     * Recorded right before the camera launches and read when the camera returns; null there means
     * no launch happened on this instance.
     */
    private String cameraPath;
    /**
     * Crop output location, set when a crop starts and later handed to the compression task.
     */
    private String cropPath;

    private ResponseCallback<File> callback;

    public PhotoPicker(Activity activity) {
        this.activity = new WeakReference<>(activity);
        this.permissionHelper = new PermissionHelper(activity);

        tempFile = new File(StoragePaths.tempDir, "pic_temp.png");
        cropFile = new File(StoragePaths.tempDir, "pic_temp_crop.png");
    }

    public void showPicker(ResponseCallback<File> callback) {
        this.callback = callback;
        final BottomDialog dialog = new BottomDialog(activity.get(), R.style.BottomViewWhiteMask);
        dialog.addContentLayout(R.layout.dialog_choose_pic);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // view3 has no case, so tapping it only closes the dialog.
                switch (v.getId()) {
                    case R.id.view1:
                        requestCamera();
                        break;
                    case R.id.view2:
                        requestStorage();
                        break;
                }
            }
        };

        View view = dialog.getRootView();
        view.findViewById(R.id.view1).setOnClickListener(listener);
        view.findViewById(R.id.view2).setOnClickListener(listener);
        view.findViewById(R.id.view3).setOnClickListener(listener);

        dialog.show();
    }

    private void requestCamera() {
        // Without an activity nothing is requested, so getString is never called on a null
        // reference.
        if (activity.get() != null) {
            // Only the camera permission is asked for; the denial tip comes from a string
            // resource.
            permissionHelper.requestWithMessage(Manifest.permission.CAMERA,
                    activity.get().getString(R.string.permissions_denied_tips_camera),
                    new PermissionListener() {
                        @Override
                        public void onGranted() {
                            cameraPath = ImageHelper.newCameraPath();
                            activity.get().startActivityForResult(
                                    ImageHelper.cameraIntent(activity.get(), cameraPath),
                                    REQUEST_CAMERA);
                        }
                    });
        }
    }


    private String getString2(@StringRes int resId) {
        return activity.get().getString(resId);
    }

    private void requestStorage() {
        permissionHelper.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                new PermissionListener() {
                    @Override
                    public void onGranted() {
                        activity.get().startActivityForResult(ImageHelper.pickImageIntent(), REQUEST_PICK);
                    }
                });
    }


    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK ends the flow, and the callback is never told.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_PICK:
                if (data.getData() != null) {
                    cropPath = ImageHelper.newCropPath();
                    Intent intent = ImageHelper.cropIntent(activity.get(), data.getData(), cropPath);
                    activity.get().startActivityForResult(intent, REQUEST_CROP);
                } else {
                    // A gallery result without a Uri only gets logged; no crop starts.
                    Logger.log("REQUEST_CODE_CHOOSE_LOCAL data.getData() is null");
                }
                break;
            case REQUEST_CAMERA:
                if (cameraPath == null) {
                    Logger.log("REQUEST_CAMERA cameraPath is null");
                    break;
                }
                // Converts the camera file into a content Uri under ImageHelper.AUTHORITY, which
                // must match a manifest-declared FileProvider, so the crop app can read it.
                Uri uri = FileProvider.getUriForFile(activity.get(),
                        ImageHelper.AUTHORITY,
                        new File(cameraPath));
                cropPath = ImageHelper.newCropPath();
                Intent intent = ImageHelper.cropIntent(activity.get(), uri, cropPath);
                activity.get().startActivityForResult(intent, REQUEST_CROP);
                break;
            case REQUEST_CROP:
                // Compresses the cropped image into compressOutputPath and reports the resulting
                // path to the listener.
                new ImageCompressTask(activity.get())
                        .setListener(path -> {
                            if (null != callback) {
                                // A null path from the task reaches the callback as a null File,
                                // so callers must handle null.
                                callback.onSuccess(path == null ? null : new File(path));
                            }
                        })
                        .setOutputPath(ImageHelper.compressOutputPath())
                        .execute(cropPath);
                break;
        }
    }

}
