/*
 * Creates and reuses one dialog per result kind for an activity and shows the matching one for
 * each catch result. Each dialog is built on first use with the shared listener and then kept. A
 * resultCode passed on later calls therefore does not change an existing dialog. Code 100 goes to
 * CatchResultDialog instead, and the stored delay is passed to each countdown dialog as it is
 * shown.
 */
package com.quarorel.claw.ui.live.result;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import com.quarorel.claw.R;
import com.quarorel.claw.models.game.CatchResultBean;
import com.quarorel.claw.ui.dialog.result.CatchResultDialog;

/**
 * 结果弹窗管理器，负责在不同的情况下吊起相应的结果弹窗
 */
public class ResultDialogController {

    private FragmentActivity activity;
    private GameResultListener callback;
    private SuccessResultDialog successDialog;
    private FailedResultDialog failedDialog;
    private DollResultDialog dollDialog;
    private long delayMillis;

    public ResultDialogController(@NonNull FragmentActivity context, @NonNull GameResultListener listener) {
        activity = context;
        callback = listener;
    }

    public void showDollResult(CatchResultBean result) {
        if (dollDialog == null) {
            dollDialog = new DollResultDialog(activity, R.style.ResultDialogStyle, callback);
        }
        showDialog(dollDialog, result);
    }

    public void showDollResultNow(CatchResultBean result) {
        if (dollDialog == null) {
            dollDialog = new DollResultDialog(activity, R.style.ResultDialogStyle, callback);
        }
        showDialog(dollDialog, result);
    }

    public void showResult(int resultCode, CatchResultBean result) {
        // The special code bypasses the cached success dialog entirely and shows a fragment dialog
        // instead.
        if (resultCode == SuccessResultDialog.CODE_SPECIAL) {
            CatchResultDialog.show(activity.getSupportFragmentManager(), result,callback,
                    true);
        } else {
            if (successDialog == null) {
                successDialog = new SuccessResultDialog(activity, R.style.ResultDialogStyle, callback, resultCode);
            }
            showDialog(successDialog, result);
        }
    }

    public void showFailedResult(int resultCode, CatchResultBean result) {
        if (failedDialog == null) {
            failedDialog = new FailedResultDialog(activity, R.style.ResultDialogStyle, callback, resultCode);
        }
        showDialog(failedDialog, result);
    }

    public void setDelay(long delay) {
        this.delayMillis = delay;
    }

    private void showDialog(CountdownResultDialog dialog, CatchResultBean result) {
        // A dialog that is already showing is left alone, so a second result arriving meanwhile is
        // not bound to it.
        if (dialog != null && !dialog.isShowing()) {
            dialog.bindResult(result);
            dialog.setDelay(delayMillis);
            dialog.show();
        }
    }

    public void dismissAll() {
        // Covers the success and failed dialogs, not the doll dialog. Each dismiss still reports
        // code 0 to the listener if its countdown has seconds left.
        dismissDialogs(successDialog, failedDialog);
    }

    private void dismissDialogs(CountdownResultDialog... dialogs) {
        for (CountdownResultDialog dialog : dialogs) {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}
