/*
 * Lets the user take a photo or pick one from the gallery, crops it and hands the compressed image
 * path to a callback. pick shows the chooser dialog; camera and gallery each ask for permissions
 * first, then start an activity for result. The host activity must forward its onActivityResult
 * here: camera and gallery results start a crop, and the crop result starts an ImageCompressTask
 * whose reported path goes to the callback. cameraPath and cropPath carry state between these
 * calls, so the same instance has to receive the results.
 */
package com.quarorel.claw.widget.picker;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ImagePicker {
    /**
     * Codes that onActivityResult switches on; results with other codes are ignored, so the host's
     * own request codes must differ from these.
     */
    private static final int REQUEST_PICK = 3001;
    private static final int REQUEST_CAMERA = 3002;
    private static final int REQUEST_CROP = 3003;
    WeakReference<Activity> activity;
    PermissionHelper permissionHelper;
    private File cameraFile;
    private File cropFile;

    /**
     * Set just before the camera starts; null in the camera result means this instance never
     * launched the camera.
     */
    private String cameraPath;
    /**
     * Set when a crop is started and read when the crop returns, as the input to compression.
     */
    private String cropPath;

    private ResponseCallback<String> callback;

    public ImagePicker(Activity activity) {
        this.activity = new WeakReference<>(activity);
        this.permissionHelper = new PermissionHelper(activity);
    }

    public void pick(ResponseCallback<String> callback) {
        this.callback = callback;
        cameraFile = new File(StoragePaths.tempDir, System.currentTimeMillis() + ".jpg");
        cropFile = new File(StoragePaths.tempDir, System.currentTimeMillis() + ".jpg");
        final BottomDialog dialog = new BottomDialog(activity.get(), R.style.BottomViewWhiteMask);
        dialog.addContentLayout(R.layout.dialog_choose_pic);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // view3 matches no case, so it only closes the dialog.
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
        Map<String, String> permissionTips = new HashMap<>();
        permissionTips.put(Manifest.permission.CAMERA, "需要相机权限，请在「系统设置」-「应用管理」-「海盗抓娃娃」- [权限管理] 中打开");
        permissionTips.put(Manifest.permission.RECORD_AUDIO, "需要音频权限，请在「系统设置」-「应用管理」-「海盗抓娃娃」- [权限管理] 中打开");
        permissionTips.put(Manifest.permission.MODIFY_AUDIO_SETTINGS, "需要音频权限，请在「系统设置」-「应用管理」-「海盗抓娃娃」- [权限管理] 中打开");
        // Each permission maps to the tip shown if it is denied, and the map is wrapped
        // unmodifiable before it is handed over; onGranted then opens the camera.
        permissionHelper.requestMap(Collections.unmodifiableMap(permissionTips),
                new PermissionListener() {
                    @Override
                    public void onGranted() {
                        cameraPath = ImageHelper.newCameraPath();
                        activity.get().startActivityForResult(ImageHelper.cameraIntent(activity.get(), cameraPath), REQUEST_CAMERA);

                    }
                });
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
        // A cancelled step or a collected activity ends the flow quietly, and the callback hears
        // nothing.
        if (resultCode != Activity.RESULT_OK || activity.get() == null) {
            return;
        }

        switch (requestCode) {
            case REQUEST_PICK:
                if (data.getData() != null) {
                    cropPath = ImageHelper.newCropPath();
                    Intent intent = ImageHelper.cropIntent(activity.get(), data.getData(), cropPath);
                    activity.get().startActivityForResult(intent, REQUEST_CROP);
                } else {
                    // Without a picked Uri the flow stops after logging.
                    Logger.log("REQUEST_CODE_CHOOSE_LOCAL data.getData() is null");
                }
                break;
            case REQUEST_CAMERA:
                if (cameraPath == null) {
                    Logger.log("REQUEST_CAMERA cameraPath is null");
                    break;
                }
                // FileProvider turns the photo path into a content Uri that the crop app can read;
                // the authority must match a provider declared in the manifest.
                Uri uri = FileProvider.getUriForFile(activity.get(),
                        ImageHelper.AUTHORITY,
                        new File(cameraPath));
                cropPath = ImageHelper.newCropPath();
                Intent intent = ImageHelper.cropIntent(activity.get(), uri, cropPath);
                activity.get().startActivityForResult(intent, REQUEST_CROP);
                break;
            case REQUEST_CROP:
                // Compression reads cropPath and writes under compressOutputPath; the path the
                // task reports is what the callback receives.
                new ImageCompressTask(activity.get())
                        .setListener(path -> {
                            // callback stays null until pick runs, so a crop result arriving
                            // before that is dropped.
                            if (null != callback) {
                                callback.onSuccess(path);
                            }
                        })
                        .setOutputPath(ImageHelper.compressOutputPath())
                        .execute(cropPath);
                break;
        }
    }

}
