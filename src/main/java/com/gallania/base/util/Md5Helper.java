/*
 * Computes MD5 digests of strings and renders bytes as lowercase hex, two characters per byte.
 */
package com.gallania.base.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Helper {
    private Md5Helper() {
    }

    public static String toHex(byte[] input) {
        String str = "";
        for (int i = 0; i < input.length; i++) {
            // Masking with 0xFF turns a negative byte into 0..255, so -1 becomes 255 and prints as
            // "ff" rather than as a sign-extended int.
            String current = Integer.toHexString(input[i] & 0xFF);
            // Pads single digits so that byte 10 yields "0a", which keeps the output exactly twice
            // the input length.
            if (current.length() == 1) {
                current = "0" + current;
            }
            str += current;
        }
        return str;
    }

    public static String md5(String str) {
        MessageDigest md5Digest;
        try {
            md5Digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            // If MD5 is unavailable, the input string itself is returned rather than a hash.
            return str;
        }
        // getBytes uses the platform default charset; the digest is 16 bytes, so the result is 32
        // hex characters.
        md5Digest.update(str.getBytes());
        return toHex(md5Digest.digest());
    }
}
