/*
 * Shows a user's avatar full size and, in edit mode, lets the user save it to the gallery or
 * replace it from the camera or the gallery. A new image passes through a chain of activity
 * results: camera or gallery, then crop, then ImageCompressTask. The compressed file is shown at
 * once and handed to BigAvatarPresenter for upload. The presenter calls showUrl with the new
 * portrait once the profile is updated. The binding receives this activity, which exposes the mode
 * flags, the image URI and the action methods to it.
 */
package com.quarorel.claw.ui.avatar;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.braberex.log.Logger;
import com.quarorel.claw.R;
import com.quarorel.claw.control.SwitchManager;
import com.quarorel.claw.databinding.ActivityBigAvatarBinding;
import com.quarorel.claw.utils.ImageUriUtil;
import com.quararen.cache.CacheFacade;
import com.quararen.permission.PermissionListener;
import com.quararen.toast.Toaster;
import com.quararen.util.DeviceUtils;
import com.quararen.util.ImageUrlUtils;
import com.tencent.stat.StatConfig;
import com.gallania.base.BaseMvpActivity;
import com.gallania.base.image.ImageCompressTask;
import com.gallania.base.photo.PhotoUtils;

import java.io.File;

public class BigAvatarActivity
        extends BaseMvpActivity<BigAvatarPresenter, ActivityBigAvatarBinding>
        implements UrlContract.View2 {
    private static final String TAG = BigAvatarActivity.class.getSimpleName();
    /**
     * Intent extras and the saved-state key. The camera path key lets a camera result be handled
     * after the activity is recreated.
     */
    private static final String EXTRA_URI = "BigAvatar:uri";
    private static final String EXTRA_EDIT = "BigAvatar:edit";
    private static final String STATE_CAMERA_PATH = "BigAvatar:cameraPath";


    /**
     * Request codes that tell the three steps apart in onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE_LOCAL = 3001;
    private static final int REQUEST_CODE_CAMERA = 3002;
    private static final int REQUEST_CODE_CROP = 3003;

    /**
     * Only delegates to the superclass.
     */
    @NonNull
    @Override
    public LayoutInflater getLayoutInflater() {
        return super.getLayoutInflater();
    }

    public static Intent createIntent(Context context, String uri) {
        Intent intent = new Intent(context, BigAvatarActivity.class);
        intent.putExtra(EXTRA_URI, uri);
        return intent;
    }

    /**
     * Same as createIntent with the edit flag set; start uses this variant.
     */
    public static Intent createEditIntent(Context context, String uri) {
        Intent intent = createIntent(context, uri);
        intent.putExtra(EXTRA_EDIT, true);
        return intent;
    }

    public static void start(Context context, String uri) {
        context.startActivity(createEditIntent(context, uri));
    }

    private Uri imageUri;
    private boolean editMode = false;

    /**
     * Read from SwitchManager in initView. The fields below track the capture and crop files of
     * the current replacement.
     */
    private boolean avatarEditable = false;
    private File tempFile;
    private File cropFile;
    private String cameraFilePath;
    private String croppedPath;

    @Override
    protected int requestLayoutId() {
        return R.layout.activity_big_avatar;
    }

    @Override
    protected void initView(View container) {
        initStat();

        Intent intent = getIntent();
        String uri = intent.getStringExtra(EXTRA_URI);
        // An absent or empty URI becomes an empty Uri rather than null, so setViewData and
        // saveImage can use it without a null check.
        imageUri = Uri.parse(TextUtils.isEmpty(uri) ? "" : uri);

        editMode = intent.getBooleanExtra(EXTRA_EDIT, false);

        avatarEditable = SwitchManager.getInstance().isDpSwitchOn();
        mBinding.setActivity(this);
        setStatusBarColor(R.color.big_avatar_status);

        tempFile = new File(DeviceUtils.getCachePath(), "pic_temp.png");
        cropFile = new File(DeviceUtils.getCachePath(), "pic_temp_crop.png");

        // Elevation is set only on API 21 and later, where View.setElevation exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBinding.appBar.setElevation(1f);
        }
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        // The placeholder and error image are the same default portrait, so a failed or empty URI
        // still shows a picture.
        CacheFacade.with(this)
                .placeholder(R.mipmap.pic_portrait_big)
                .error(R.mipmap.pic_portrait_big)
                .load(imageUri.toString())
                .into(mBinding.avatarImage);
    }

    @Override
    protected boolean isToolBarEnable() {
        return false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera writes to cameraFilePath while this activity may be destroyed. Saving the
        // path here lets onActivityResult find the photo after recreation.
        outState.putString(STATE_CAMERA_PATH, cameraFilePath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        cameraFilePath = savedInstanceState.getString(STATE_CAMERA_PATH);
    }


    @Override
    public void showUrl(String url) {
        // Converts the portrait value with ImageUrlUtils.toBigImageUrl before loading.
        // setViewData, by contrast, loads the intent URI as it is.
        CacheFacade.with(this)
                .placeholder(R.mipmap.pic_portrait_big)
                .error(R.mipmap.pic_portrait_big)
                .load(ImageUrlUtils.toBigImageUrl(url))
                .into(mBinding.avatarImage);
    }

    public boolean isEditMode() {
        return editMode;
    }


    public boolean isAvatarEditable() {
        return avatarEditable;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public void saveImage() {
        // Saving waits for storage write permission; the gallery copy is made only once it is
        // granted.
        getPermissionHelper().request(Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionListener() {
            @Override
            public void onGranted() {
                ImageUriUtil.saveImageToGallery(BigAvatarActivity.this, imageUri);
            }
        });

    }

    public void takePhoto() {
        // Requests camera permission with an explanation message. On grant, a fresh file path is
        // stored before the camera starts, so the result can locate the photo. On denial, the
        // message is shown as a toast.
        getPermissionHelper().requestWithMessage(Manifest.permission.CAMERA, getString(R.string.permissions_denied_tips_camera), new PermissionListener() {
            @Override
            public void onGranted() {
                cameraFilePath = PhotoUtils.createCameraFilePath();
                startActivityForResult(PhotoUtils.createCameraIntent(getActivityContext(), cameraFilePath),
                        REQUEST_CODE_CAMERA);
            }

            @Override
            public void onDenied(String permission, String permissionsMessage) {
                super.onDenied(permission, permissionsMessage);
                Toaster.showShort(BigAvatarActivity.this, "" + permissionsMessage);
            }
        });
    }

    public void pickFromGallery() {
        // Gallery picking is also gated on storage write permission.
        getPermissionHelper().request(Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionListener() {
            @Override
            public void onGranted() {
                startActivityForResult(PhotoUtils.createPickImageIntent(), REQUEST_CODE_CHOOSE_LOCAL);
            }
        });

    }

    public void openDynamicAvatar() {
        startActivity(new Intent(this, DynamicAvatarActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CHOOSE_LOCAL:
                    // A gallery result without data is only logged, which ends the flow.
                    if (data.getData() != null) {
                        croppedPath = PhotoUtils.createCropFilePath();

                        startActivityForResult(PhotoUtils.createCropIntent(this, data.getData(),
                                croppedPath), REQUEST_CODE_CROP);
                    } else {
                        Logger.error("REQUEST_CODE_CHOOSE_LOCAL data.getData() is null");
                    }
                    break;
                // Relies on cameraFilePath set by takePhoto or restored from saved state. The
                // photo is shared with the crop step through a FileProvider content URI.
                case REQUEST_CODE_CAMERA:
                    // 拍照后，使用图片裁剪库进行编辑
                    Uri uri = FileProvider.getUriForFile(this, PhotoUtils.FILE_PROVIDER_AUTHORITY, new File(cameraFilePath));

                    // Each crop gets a new output path, held in croppedPath until the crop result
                    // arrives.
                    croppedPath = PhotoUtils.createCropFilePath();
                    startActivityForResult(PhotoUtils.createCropIntent(this, uri, croppedPath), REQUEST_CODE_CROP);
                    break;
                case REQUEST_CODE_CROP:

                    // Compresses the cropped file into the compress directory. A null result
                    // becomes a null file, which onImageReady ignores.
                    new ImageCompressTask(this)
                            .setListener(new ImageCompressTask.OnCompressedListener() {
                                @Override
                                public void onCompressed(@Nullable String result) {
                                    BigAvatarActivity.this.onImageReady(result == null ? null : new File(result));
                                }
                            })
                            .setOutputPath(PhotoUtils.getCompressDirPath())
                            .execute(croppedPath);
                    break;

            }
        }
    }

    /**
     * Shows the local file right away, so the new picture is visible while it uploads. The upload
     * runs only while a presenter exists.
     */
    private void onImageReady(File file) {
        if (file != null) {
            Logger.info("onImageReady: " + file.getAbsolutePath());

            CacheFacade.with(BigAvatarActivity.this)
                    .placeholder(R.mipmap.pic_portrait_big)
                    .error(R.mipmap.pic_portrait_big)
                    .load(file)
                    .into(mBinding.avatarImage);

            if (presenter != null) {
                presenter.uploadAvatar(file);
            }
        }
    }

    /**
     * Logs the identifier from StatConfig.getMid. Any exception is printed and ignored, so view
     * setup continues.
     */
    private void initStat() {
        try {
            Logger.info("MTA mid:" + StatConfig.getMid(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
