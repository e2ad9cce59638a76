package com.gallania.base.photo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.gallania.base.image.ImageHelper;

/**
 * Photo capture, pick and crop helpers under the names the avatar screen uses; the work is done
 * by ImageHelper.
 */
public class PhotoUtils {

    public static final String FILE_PROVIDER_AUTHORITY = ImageHelper.AUTHORITY;

    public static String createCameraFilePath() {
        return ImageHelper.newCameraPath();
    }

    public static String createCropFilePath() {
        return ImageHelper.newCropPath();
    }

    public static Intent createCameraIntent(Context context, String path) {
        return ImageHelper.cameraIntent(context, path);
    }

    public static Intent createPickImageIntent() {
        return ImageHelper.pickImageIntent();
    }

    public static Intent createCropIntent(Context context, Uri source, String outputPath) {
        return ImageHelper.cropIntent(context, source, outputPath);
    }

    /**
     * A new output file path for a compressed image.
     */
    public static String getCompressDirPath() {
        return ImageHelper.compressOutputPath();
    }
}
