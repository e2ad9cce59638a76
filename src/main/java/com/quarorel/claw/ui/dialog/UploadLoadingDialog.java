/*
 * Shows a non-cancelable upload dialog whose image spins endlessly while it is visible.
 * Construction only builds the dialog; show starts the spin and displays it, and dismiss closes it
 * and ends the spin.
 */
package com.quarorel.claw.ui.dialog;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.quarorel.claw.R;

public class UploadLoadingDialog {

    private AlertDialog loadingDialog;
    private ImageView loadingImage;

    public UploadLoadingDialog(Context context) {
        createDialog(context);
    }

    private void createDialog(Context context) {
        if (loadingDialog == null) {

            View dialogContainerView = View.inflate(context, R.layout.dialog_upload_loading, null);
            loadingImage = (ImageView) dialogContainerView.findViewById(R.id.loading);

            loadingDialog = new AlertDialog.Builder(context).setView(dialogContainerView)
                    .create();
            loadingDialog.setCanceledOnTouchOutside(false);
            // Back presses and outside taps are ignored, so only dismiss closes it.
            loadingDialog.setCancelable(false);
        }
    }

    public void show() {
        if (loadingDialog != null) {
            startRotation(loadingImage);
            loadingDialog.show();
        }
    }

    /**
     * The animator is ended only when the dialog was showing, so dismissing a hidden dialog leaves
     * the animator as it is.
     */
    public void dismiss() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            if (rotateAnimator != null) {
                rotateAnimator.end();
            }
        }
    }

    ObjectAnimator rotateAnimator;

    /**
     * The animator is built once and reused: one linear 0 to 360 degree turn every 1600 ms,
     * repeating forever; start() on later shows runs it again from 0.
     */
    private void startRotation(View loadingImage) {
        if (rotateAnimator == null) {
            rotateAnimator = ObjectAnimator.ofFloat(loadingImage, "rotation", 0f, 360f);
            rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            rotateAnimator.setRepeatMode(ObjectAnimator.RESTART);
            rotateAnimator.setInterpolator(new LinearInterpolator());
            rotateAnimator.setDuration(1600);
        }
        rotateAnimator.start();
    }

}
