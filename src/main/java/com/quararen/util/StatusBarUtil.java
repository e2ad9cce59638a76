/*
 * A second name for StatusBarUtils that inherits its members and adds none.
 */
package com.quararen.util;

public class StatusBarUtil extends StatusBarUtils {
}
