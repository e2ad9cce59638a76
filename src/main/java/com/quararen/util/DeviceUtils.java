/*
 * Gathers device and environment facts: the Android ID and salted hashes of it, cache and storage
 * directories, the active network type, density conversions and density-based layout numbers. Most
 * methods reach system services through ApplicationHolder.getApplication(); the rest take a
 * Context or Resources, or need neither. Nothing is cached, so each call queries the system again.
 */
package com.quararen.util;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.braberex.log.Logger;
import com.quararen.util.HashSalt;

import java.io.File;

public final class DeviceUtils {


    private static final String TAG = DeviceUtils.class.getSimpleName();

    private static final String FALLBACK_ID = "d20015821573362f92fdce3cdfb9a232".toLowerCase();

    private DeviceUtils() {
    }

    /**
     * 唯一识别的ID
     *
     * @return ANDROID_ID
     */
    public static String getAndroidId() {
        return Settings.Secure.getString(ApplicationHolder.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
    }


    public static String getCachePath() {
        String cachePath = null;
        Context context = ApplicationHolder.getApplication();
        // External cache is tried when external storage is mounted or built in; otherwise, or if
        // that yields nothing, the internal cache directory is used. Null is returned only if both
        // fail.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            try {
                File cacheDir = context.getExternalCacheDir();
                if (cacheDir != null) {
                    cachePath = cacheDir.getPath();
                }
            } catch (Throwable e) {
                Logger
                        .tag(TAG)
                        .e(e.getMessage());
            }
        }
        if (cachePath == null) {
            try {
                File cacheDir = context.getCacheDir();
                if (cacheDir != null) {
                    cachePath = cacheDir.getPath();
                }
            } catch (Throwable e) {
                Logger
                        .tag(TAG)
                        .e(e.getMessage());
            }
        }
        return cachePath;
    }

    public static String getStoragePath(Context context) {
        String storagePath = null;
        // Unlike getCachePath, there is no second attempt: if reading the external path throws,
        // the result stays null instead of using the files directory.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            try {
                storagePath = Environment.getExternalStorageDirectory().getPath();
            } catch (Exception ignore) {
            }
        } else {
            storagePath = context.getFilesDir().getPath();
        }
        return storagePath;
    }


    /**
     * return 是否有连接WIFI
     */
    public static boolean isWifiConnected() {
        NetworkInfo info = getActiveNetworkInfo();
        // Only the currently active network is checked, so Wi-Fi that is connected but not active
        // reports false.
        return (info != null
                && info.isConnected())
                && ConnectivityManager.TYPE_WIFI == info.getType();
    }

    /**
     * return 是否连接移动网络
     */
    public static boolean isMobileConnected() {
        NetworkInfo info = getActiveNetworkInfo();
        return (info != null
                && info.isConnected())
                && ConnectivityManager.TYPE_MOBILE == info.getType();
    }

    public static boolean isNetworkConnected() {
        NetworkInfo info = getActiveNetworkInfo();
        return info != null
                && info.isConnected();
    }

    public static boolean isNetworkDisconnected() {
        return !isNetworkConnected();
    }

    /**
     * @param value dp
     */
    public static int dpToPx(Resources resources, float value) {
        final float scale = resources.getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest for positive values, e.g. 3 dp at
        // density 1.5 gives 4.5 + 0.5 = 5 px, and 10 dp gives 15.5, cast to 15.
        return (int) (value * scale + 0.5f);
    }


    /**
     * @param value dp
     */
    public static int dpToPxDefault(float value) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (value * scale + 0.5f);
    }

    /**
     * @return 屏幕的密度
     */
    public static float getDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * 将int进行大小端的转换
     */
    public static int swapByteOrder(int i) {
        // Each byte is masked out and moved to the mirrored position, e.g. 0x12345678 becomes
        // 0x78563412 and 0x000000FF becomes 0xFF000000, a negative int. The mask stops the sign
        // bits of the arithmetic shift from leaking in.
        return (((i >> 0) & 0xff) << 24)
                | (((i >> 8) & 0xff) << 16)
                | (((i >> 16) & 0xff) << 8)
                | (((i >> 24) & 0xff) << 0);
    }

    /**
     * 系统信息，用于 User-Agent
     */
    public static String getSystemInfo() {
        // Produces text such as "(Linux; Android <release>; <model>)" from the Build fields.
        return "(Linux; Android " + android.os.Build.VERSION.RELEASE + "; " + android.os.Build.MODEL + ")";
    }

    /**
     * 获取设备唯一标识符udid
     */
    public static String getDeviceId() {
        // The ID is the lowercase MD5 hex of the Android ID followed by HashSalt.salt. So
        // getDeviceIdFrom(getAndroidId()) gives the same value, and the result stays stable as
        // long as the Android ID does.
        String hash = Md5Utils.md5(getAndroidId() + HashSalt.salt);
        return null == hash ? FALLBACK_ID : hash.toLowerCase();
    }

    /**
     * 利用中间量计算唯一标识符
     */
    public static String getDeviceIdFrom(String udidMiddle) {
        String hash = Md5Utils.md5(udidMiddle + HashSalt.salt);
        return null == hash ? FALLBACK_ID : hash.toLowerCase();
    }

    private static NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager ctm = (ConnectivityManager) ApplicationHolder.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager becomes null, which each network check above treats as not
        // connected.
        return ctm == null ? null : ctm.getActiveNetworkInfo();
    }

    public static Vibrator getVibrator() {
        return (Vibrator) ApplicationHolder.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * 根据分辨率，设置小间距间隔
     */
    public static int getAdaptiveSpacingSmall(Context context) {
        int spacing = 15;
        // Screens at or below high density get the smaller value, e.g. 160 dpi gives 10 and 320
        // dpi gives 15. The numbers are returned as they stand, with no density conversion.
        if (context.getResources().getDisplayMetrics().densityDpi <= DisplayMetrics.DENSITY_HIGH) {//密度是240
            spacing = 10;
        }
        return spacing;
    }

    /**
     * 根据分辨率，设置大间距间隔
     */
    public static int getAdaptiveSpacingLarge(Context context) {
        int spacing = 25;
        if (context.getResources().getDisplayMetrics().densityDpi <= DisplayMetrics.DENSITY_HIGH) {//密度是240
            spacing = 15;
        }
        return spacing;
    }

    /**
     * 根据分辨率，设置显示数量
     */
    public static int getAdaptiveCount(Context context) {
        int count = 9;
        if (context.getResources().getDisplayMetrics().densityDpi <= DisplayMetrics.DENSITY_HIGH) {//密度是240
            count = 8;
        }
        return count;
    }
}
