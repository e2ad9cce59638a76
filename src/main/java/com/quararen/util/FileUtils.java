/*
 * File helpers: recursive delete, size lookup, and making a File in a folder that is created on
 * demand.
 */
package com.quararen.util;

import java.io.File;

public class FileUtils {

    public static boolean deleteFile(String path) {
        return path != null && delete(new File(path));
    }

    /** 目录连同其内容一起删除 */
    public static boolean delete(File file) {
        // listFiles returns null for a plain file or an unreadable folder, so only folders
        // recurse.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        // The result covers only this file. A child that fails to delete leaves the folder
        // non-empty, so the folder's own delete then fails too.
        return file.delete();
    }

    /** 不存在时为 0 */
    public static long getFileSize(String path) {
        return new File(path).length();
    }

    /** 目录不存在时先创建 */
    public static File createFile(String dir, String name) {
        File parent = new File(dir);
        // The mkdirs result is ignored, and only the folder is created, not the file.
        parent.mkdirs();
        return new File(parent, name);
    }
}
