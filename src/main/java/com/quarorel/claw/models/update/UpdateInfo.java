/*
 * Plain data holder for an available app update: version, package size, address to open, release
 * notes, publish time and md5.
 */
package com.quarorel.claw.models.update;

public class UpdateInfo {
    /**
     * Named values for the force field.
     */
    public static final int FORCE_TYPE_NONE = 0; // 不强制
    public static final int FORCE_TYPE_NORMAL = 1;
    public static final int FORCE_TYPE_FORCE = 2;
    public static final int FORCE_TYPE_DIRECT = 3;


    public int client;
    public int force;//是否强制更新，取值：0,1,2,3
    public int versionCode;// 版本号
    public String version;//版本号（如：1.1.4）
    public String size;// 更新包大小
    public String openUrl;//打开地址
    public String content;//更新说明
    public long publishTime;
    public String md5;
}
