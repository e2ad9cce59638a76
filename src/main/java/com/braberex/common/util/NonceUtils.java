/*
 * Returns a fresh hex token on each call by feeding MD5 the millisecond clock text and then 16
 * bytes from one shared SecureRandom.
 */
package com.braberex.common.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/**
 * 请求签名用的随机串
 */
public class NonceUtils {

    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * 32 lowercase hex characters: the MD5 of the current time and 16 random bytes.
     */
    public static String generate() throws NoSuchAlgorithmException {
        byte[] random = new byte[16];
        RANDOM.nextBytes(random);
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(String.valueOf(System.currentTimeMillis()).getBytes(Charset.forName("UTF-8")));
        byte[] digest = md5.digest(random);
        StringBuilder hex = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            // Masking widens the signed byte to 0..255, so -1 prints as ff and 10 as 0a.
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
