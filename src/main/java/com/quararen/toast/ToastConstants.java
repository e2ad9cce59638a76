/*
 * Final class with no declared members, so it holds no constants.
 */
package com.quararen.toast;

public final class ToastConstants {
}
