package com.quararen.util;

/**
 * 设备 id 散列时拼接的盐
 */
public class HashSalt {
    public static final String salt = "quararen";
}
