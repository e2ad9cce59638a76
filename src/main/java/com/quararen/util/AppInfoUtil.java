/*
 * Small static queries about the device and this app, plus two Intent helpers: checking for a
 * market app and asking the media scanner to index a file.
 */
package com.quararen.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;

import java.io.File;

public class AppInfoUtil {

    public static int getScreenWidth() {
        // Resources.getSystem() gives metrics for the whole display, independent of any Activity,
        // in the current orientation.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /** 是否有应用能打开本应用的市场页 */
    public static boolean isMarketAvailable(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        // resolveActivity returns null when no installed app handles the market URI.
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    /** 让相册看到新保存的文件 */
    public static void notifyMediaScan(Context context, File file) {
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns an empty string if the package lookup fails.
            return "";
        }
    }
}
