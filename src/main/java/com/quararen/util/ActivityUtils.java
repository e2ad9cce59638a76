/*
 * Subclass of StatusBarUtils that declares no members of its own.
 */
package com.quararen.util;

public class ActivityUtils extends StatusBarUtils {
}
