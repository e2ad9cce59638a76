/*
 * Validates mobile numbers with a whole-string regex, and null gives false.
 */
package com.quararen.util;

public class PhoneUtils {

    /** 11 位、以 1 开头的手机号 */
    public static boolean isValidPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }
}
