/*
 * Holds two independent helpers around image URIs. One downloads an image through Glide on a new
 * thread, inserts it into the system media store, and toasts on the UI thread once the insert
 * yields a result. The other turns a file or media URI into a filesystem path by reading the DATA
 * column.
 */
package com.quarorel.claw.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import com.bumptech.glide.Glide;
import com.quarorel.claw.R;
import com.quararen.toast.Toaster;

/**
 * 图片 Uri 的读写：保存到相册、解析出本地文件路径。
 */
public class ImageUriUtil {

    /**
     * 在后台下载图片并写入系统相册，成功后提示。
     */
    public static void saveImageToGallery(final Activity activity, final Uri uri) {
        final Context app = activity.getApplicationContext();
        new Thread(() -> {
            String saved = null;
            try {
                // Calling submit() without a size loads the image at its original size; get()
                // blocks this background thread until the load finishes or throws.
                Bitmap bitmap = Glide.with(app).asBitmap().load(uri.toString()).submit().get();
                // insertImage returns the new image's URI string, or null when the insert fails;
                // the URI's last path segment is used as the title.
                saved = MediaStore.Images.Media.insertImage(app.getContentResolver(), bitmap,
                        uri.getLastPathSegment(), null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (saved != null) {
                activity.runOnUiThread(() -> Toaster.showShortRes(app, R.string.save_pic_tips));
            }
        }).start();
    }

    /**
     * 文件 Uri 直接取路径；媒体库 Uri（含文档选择器返回的）查 _data 列。取不到时为 null。
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String selection = null;
        String[] args = null;
        if (DocumentsContract.isDocumentUri(context, uri)
                && "com.android.providers.media.documents".equals(uri.getAuthority())) {
            // 文档 id 形如 image:123
            String[] parts = DocumentsContract.getDocumentId(uri).split(":");
            // Media-provider document URIs are rewritten into a query on the external images table
            // by _ID, so the part after the last colon becomes the only selection argument. Other
            // content URIs are queried as they are, with no selection.
            uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            selection = MediaStore.Images.Media._ID + "=?";
            args = new String[]{parts[parts.length - 1]};
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, args, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // Only the first row is read; no row, a null cursor or a query exception all end
                // in null.
                return cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
