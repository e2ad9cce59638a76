/*
 * Shows a non-cancelable loading dialog with a frame animation as soon as it is constructed, and
 * later stops the animation and closes it. The context must be an Activity, because dismissal
 * casts it to check destroyed and finishing state.
 */
package com.quarorel.claw.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;

import com.braberex.log.Logger;
import com.quarorel.claw.R;

public class LoadingDialog {
    private static final String TAG = LoadingDialog.class.getSimpleName();
    private AlertDialog loadingDialog;
    private ImageView loadingImage;
    private AnimationDrawable animation;
    private Context context;

    public LoadingDialog(Context context) {
        this.context = context;
        initAndShow(context);
    }

    /**
     * Lazily creates the animation and the dialog so a repeat call reuses them; the animation is
     * restarted on each call before the dialog shows.
     */
    private void initAndShow(Context context) {
        if (animation == null) {
            animation = (AnimationDrawable) context.getResources()
                    .getDrawable(R.drawable.room_search_anim);
        }

        if (loadingDialog == null) {
            View dialogContainerView = View.inflate(context, R.layout.dialog_loading, null);
            loadingImage = (ImageView) dialogContainerView.findViewById(R.id.anim_img);

            loadingDialog = new AlertDialog.Builder(context, R.style.ProgressBarDialog).setView(dialogContainerView)
                    .create();
            loadingDialog.setCanceledOnTouchOutside(false);
            // Neither back presses nor outside taps close it, so dismissLoading is the only way to
            // close it.
            loadingDialog.setCancelable(false);
        }

        startAnimation(loadingImage);
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (animation != null) {
            animation.stop();
        }

        // Clearing the drawable detaches the animation from the image, and this happens even when
        // the dialog itself is not cancelled below.
        if (loadingImage != null) {
            loadingImage.setImageDrawable(null);
        }

        if (loadingDialog != null && loadingDialog.getWindow() != null) {
            // isDestroyed exists only from API 17; on a destroyed activity the method returns, and
            // on a finishing one it only logs, so the dialog is not cancelled in either case.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && (((Activity) context).isDestroyed())) {
                Logger.tag(TAG).d((Object) "isDestroyed--->");
                return;
            } else {
                if (((Activity) context).isFinishing()) {
                    Logger.tag(TAG).d((Object) "isFinishing--->");
                } else {
                    Logger.tag(TAG).d((Object) "dismissDialog--->");
                    cancelDialog();
                }
            }
        } else {
            Logger.tag(TAG).d((Object) "alertDialog--->");
        }
    }

    private void cancelDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    private void startAnimation(ImageView imageView) {
        if (animation != null) {
            imageView.setImageDrawable(animation);
            animation.start();
        }
    }
}
