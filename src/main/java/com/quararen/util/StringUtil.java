/*
 * A second name for StringUtils that inherits its members and adds none.
 */
package com.quararen.util;

public class StringUtil extends StringUtils {
}
