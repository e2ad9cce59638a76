/*
 * MD5 of text through Md5Utils, and checks of a file's MD5 against an expected hex string.
 */
package com.quararen.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class DigestUtils {

    public static String md5(String text) {
        return Md5Utils.md5(text);
    }

    /** 文件不存在或读取失败时为 false，md5 不区分大小写 */
    public static boolean verifyFileMd5(File file, String md5) {
        if (file == null || md5 == null || !file.isFile()) {
            return false;
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // Reads in 8 KB chunks, so a large file is never held in memory at once.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            // Compares as lowercase or uppercase hex alike. Any read or digest error returns
            // false.
            return md5.equalsIgnoreCase(Md5Utils.bytesToHex(digest.digest()));
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean verifyFileMd5(String path, String md5) {
        // A null path returns false without creating a File.
        return path != null && verifyFileMd5(new File(path), md5);
    }
}
