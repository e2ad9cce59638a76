/*
 * Subclass of FlagUtils that adds no members.
 */
package com.quararen.util;

public class BitUtil extends FlagUtils {
}
