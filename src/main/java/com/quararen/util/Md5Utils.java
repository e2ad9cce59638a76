/*
 * Hashes strings with MD5 and renders digests as lowercase hex.
 */
package com.quararen.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    private Md5Utils() {
    }


    public static String bytesToHex(byte[] bytes) {
        String result = "";
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF turns a negative byte into 0–255, and single digits get a leading
            // zero, so {0x0A, -1} gives "0aff".
            String temp = Integer.toHexString(bytes[i] & 0xFF);
            if (temp.length() == 1) {
                temp = "0" + temp;
            }
            result += temp;
        }
        return result;
    }

    public static String md5(String string) {
        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            // Without an MD5 provider, the input comes back unhashed.
            return string;
        }
        messageDigest.update(string.getBytes());
        return bytesToHex(messageDigest.digest());
    }
}
