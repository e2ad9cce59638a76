/*
 * Defines a temp directory under AppConfig's cache directory and creates it when the class first
 * loads.
 */
package com.quararen.util.storage;

import com.quararen.util.AppConfig;

import java.io.File;

public class StoragePaths {
    /** 拍照、裁剪等临时文件 */
    public static final File tempDir = new File(AppConfig.Paths.cacheDir, "temp");

    static {
        tempDir.mkdirs();
    }
}
