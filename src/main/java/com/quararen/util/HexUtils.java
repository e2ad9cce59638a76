/*
 * Forwards to ConvertUtils.bytesToHex.
 */
package com.quararen.util;

public class HexUtils {

    public static String toHex(byte[] bytes) {
        return ConvertUtils.bytesToHex(bytes);
    }
}
