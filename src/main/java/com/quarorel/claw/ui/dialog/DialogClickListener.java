/*
 * Callback for dialog buttons; index is BUTTON_CANCEL or BUTTON_CONFIRM.
 */
package com.quarorel.claw.ui.dialog;

import android.app.Dialog;

public interface DialogClickListener {

    int BUTTON_CANCEL = 0;
    int BUTTON_CONFIRM = 1;

    void onClick(int index, Dialog dialog);
}
