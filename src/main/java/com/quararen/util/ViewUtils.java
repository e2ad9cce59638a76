/*
 * A second name for ViewUtil that inherits its members and adds none.
 */
package com.quararen.util;

public class ViewUtils extends ViewUtil {
}
