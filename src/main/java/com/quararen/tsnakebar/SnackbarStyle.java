/*
 * Background styles for TopSnackbarUtils' custom-view Snackbar, each holding an ARGB color.
 */
package com.quararen.tsnakebar;

public enum SnackbarStyle {
    SUCCESS(0xFF4CAF50);

    /** 背景色 */
    final int color;

    SnackbarStyle(int color) {
        this.color = color;
    }
}
