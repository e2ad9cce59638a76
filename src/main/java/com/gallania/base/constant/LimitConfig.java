/*
 * `MAX_ITEMS` is a shared int constant equal to 20.
 */
package com.gallania.base.constant;

public class LimitConfig {
    public static final int MAX_ITEMS = 20;
}
