/*
 * Snapshots the device's build properties from `android.os.Build` into public fields when an
 * instance is created. It also leaves slots for a few values the class cannot read itself. Each
 * `Build` field is read in a field initializer, so the values are fixed at construction. The
 * platform field is the constant "Android". No method here fills the last five fields, so the
 * caller must set them.
 */
package com.gallania.base.bean;

import android.os.Build;

public class DeviceInfoBean {
    public String platform = "Android";
    public String ID = Build.ID;
    public String DISPLAY = Build.DISPLAY;
    public String PRODUCT = Build.PRODUCT;
    public String DEVICE = Build.DEVICE;
    public String BOARD = Build.BOARD;
    public String CPU_ABI = Build.CPU_ABI;
    public String CPU_ABI2 = Build.CPU_ABI2;
    public String MANUFACTURER = Build.MANUFACTURER;
    public String BRAND = Build.BRAND;
    public String MODEL = Build.MODEL;
    public String BOOTLOADER = Build.BOOTLOADER;
    public String RADIO = Build.RADIO;
    public String HARDWARE = Build.HARDWARE;
    public String SERIAL = Build.SERIAL;
    public String VERSION_INCREMENTAL = Build.VERSION.INCREMENTAL;
    public String VERSION_RELEASE = Build.VERSION.RELEASE;
    /**
     * `BASE_OS`, `SECURITY_PATCH` and `PREVIEW_SDK_INT` only exist from API level M (23). On older
     * devices these three fields get the placeholder "-1" or -1 instead, which avoids touching
     * fields the runtime lacks.
     */
    public String VERSION_BASE_OS = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? Build.VERSION.BASE_OS : "-1";
    public String VERSION_SECURITY_PATCH = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? Build.VERSION.SECURITY_PATCH : "-1";
    public int VERSION_SDK_INT = Build.VERSION.SDK_INT;
    public int VERSION_PREVIEW_SDK_INT = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? Build.VERSION.PREVIEW_SDK_INT : -1;
    public String VERSION_CODENAME = Build.VERSION.CODENAME;
    public String TYPE = Build.TYPE;
    public String TAGS = Build.TAGS;
    public String FINGERPRINT = Build.FINGERPRINT;
    public long TIME = Build.TIME;
    public String USER = Build.USER;
    public String HOST = Build.HOST;
    public String getRadioVersion = Build.getRadioVersion();
    /**
     * These remain null, false or 0 until the code that builds the bean assigns them.
     */
    public String androidId;
    public boolean isDebug;
    public int appVersion;
    public String simSerial;
    public String wifiAddress;
}
