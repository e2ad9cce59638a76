/*
 * Subclass of ThreadUtils that adds no members.
 */
package com.quararen.util;

public class HandlerUtils extends ThreadUtils {
}
