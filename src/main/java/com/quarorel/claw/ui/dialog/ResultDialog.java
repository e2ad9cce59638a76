/*
 * Shows a one-image result dialog for success or failure over a FragmentActivity, using the
 * BaseDialog binding to set the picture. Factory methods pick the image, and the show helpers
 * create and show in one step.
 */
package com.quarorel.claw.ui.dialog;

import android.support.annotation.DrawableRes;
import android.support.v4.app.FragmentActivity;
import android.view.WindowManager;

import com.quarorel.claw.R;
import com.quarorel.claw.databinding.DialogImageBinding;

public class ResultDialog extends BaseDialog<DialogImageBinding> {

    public static void showFailed(FragmentActivity context) {
        createFailedViewer(context).show();
    }

    public static void showSucceed(FragmentActivity context) {
        createSucceedViewer(context).show();
    }

    public static ResultDialog createFailedViewer(FragmentActivity context) {
        return new ResultDialog(context, 0, R.mipmap.pic_result_failed_viewer);
    }

    public static ResultDialog createSucceedViewer(FragmentActivity context) {
        return new ResultDialog(context, 0, R.mipmap.pic_result_succeed_viewer);
    }

    /**
     * Uses the same failed image as createFailedViewer.
     */
    public static ResultDialog createFailedResult(FragmentActivity context) {
        return new ResultDialog(context, 0, R.mipmap.pic_result_failed_viewer);
    }

    public ResultDialog(FragmentActivity context) {
        super(context);
    }

    /**
     * A style of 0 selects ResultDialogStyle. The image is set right after the super constructor,
     * so the binding must exist by then; the window, when present, gets FLAG_ALT_FOCUSABLE_IM, and
     * outside taps close the dialog.
     */
    public ResultDialog(FragmentActivity context, int style, @DrawableRes int imageRes) {
        super(context, style == 0 ? R.style.ResultDialogStyle : style);
        setResultImage(imageRes);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                    WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }

        dialog.setCanceledOnTouchOutside(true);
    }


    private void setResultImage(int resId) {
        binding.image.setImageResource(resId);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_image;
    }

}
