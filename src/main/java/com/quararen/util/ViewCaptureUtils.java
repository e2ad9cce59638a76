/*
 * A second name for ViewCapture that inherits its members and adds none.
 */
package com.quararen.util;

public class ViewCaptureUtils extends ViewCapture {
}
