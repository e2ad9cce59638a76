/*
 * Holds the root directory for app files, read once from DeviceUtils when the class loads, and
 * builds subdirectories under it.
 */
package com.quararen.util;

/**
 * 应用文件的根目录：外部缓存目录，取不到时为内部缓存目录
 */
public class PathConfig {
    public static final String baseDir = DeviceUtils.getCachePath();

    /** 创建 baseDir 下的目录并返回其路径 */
    static String dir(String name) {
        java.io.File dir = new java.io.File(baseDir, name);
        // The result of mkdirs is not checked, so the path is returned even when the directory
        // already existed.
        dir.mkdirs();
        return dir.getPath();
    }
}
