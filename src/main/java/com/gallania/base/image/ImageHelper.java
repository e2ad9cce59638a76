/*
 * Builds the file paths and intents for taking, picking and cropping a photo. dir picks
 * app-private storage and creates the folder, and newPath adds a timestamped JPEG name there. The
 * intent builders point the camera or crop activity at such a path, the camera through a
 * FileProvider uri.
 */
package com.gallania.base.image;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.quararen.util.ApplicationHolder;

import java.io.File;

/**
 * 拍照、选图、裁剪的Intent与文件路径
 */
public class ImageHelper {

    /**
     * FileProvider authority for sharing camera output: the package name plus ".fileprovider".
     */
    public static final String AUTHORITY = ApplicationHolder.getApplication().getPackageName() + ".fileprovider";

    /**
     * Width and height in pixels of the square crop result.
     */
    private static final int CROP_SIZE = 640;

    /**
     * Folder under the app's external files (internal files when there is no external storage),
     * created on demand.
     */
    static File dir(String name) {
        Context context = ApplicationHolder.getApplication();
        File base = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is not available, so internal files
        // are used instead.
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private static String newPath(String dirName, String prefix) {
        // The name carries the current time in milliseconds, for example IMG_ plus the millis plus
        // .jpg inside the Camera folder.
        return new File(dir(dirName), prefix + System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    public static String newCameraPath() {
        return newPath("Camera", "IMG_");
    }

    public static String newCropPath() {
        return newPath("Crop", "CROP_");
    }

    public static String compressOutputPath() {
        return newPath("Compressed", "IMG_");
    }

    /**
     * 拍照，照片写入path（经FileProvider授权给相机应用）
     */
    public static Intent cameraIntent(Context context, String path) {
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths
        // configured for this authority.
        Uri uri = FileProvider.getUriForFile(context, AUTHORITY, new File(path));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The grants let the camera app write the photo through the content uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }

    public static Intent pickImageIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        return intent;
    }

    /**
     * 系统裁剪：1:1，结果以JPEG写入outputPath
     */
    public static Intent cropIntent(Context context, Uri source, String outputPath) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        // aspectX and aspectY of 1 make the crop frame square.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", CROP_SIZE);
        intent.putExtra("outputY", CROP_SIZE);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(outputPath)));
        // outputFormat takes the format's name, JPEG.
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        return intent;
    }
}
