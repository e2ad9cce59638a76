/*
 * Declares the operations for showing and dismissing an alert, a spinner and a progress dialog.
 * Each show returns the builder it used, so callers can adjust that dialog further.
 * Implementations may return null from the show methods; both implementations here do in some
 * cases.
 */
package com.quararen.dialog;

import android.content.DialogInterface;

import com.quararen.dialog.builder.AlertBuilder;
import com.quararen.dialog.builder.ProgressBuilder;
import com.quararen.dialog.builder.SpinnerBuilder;

/** 对话框控制器 */
public interface DialogController {

    /**
     * Message codes 17 to 22, used as Message.what by the controller's handler. They must stay
     * distinct because the handler picks its action by switching on them.
     */
    int MSG_SHOW_ALERT = 17;
    int MSG_DISMISS_ALERT = MSG_SHOW_ALERT + 1;
    int MSG_SHOW_SPINNER = MSG_SHOW_ALERT + 2;
    int MSG_DISMISS_SPINNER = MSG_SHOW_ALERT + 3;
    int MSG_UPDATE_PROGRESS = MSG_SHOW_ALERT + 4;
    int MSG_DISMISS_PROGRESS = MSG_SHOW_ALERT + 5;

    /**
     * 显示提示对话框
     *
     * @param title   标题
     * @param message 内容
     */
    AlertBuilder showAlert(String title, String message);

    AlertBuilder showAlert(String title, String message, DialogInterface.OnClickListener positive);

    /**
     * Takes listeners without labels; ActivityDialogController fills in the button labels from
     * resources.
     */
    AlertBuilder showAlert(String title, String message,
                                DialogInterface.OnClickListener positive,
                                DialogInterface.OnClickListener negative);

    /**
     * 显示提示对话框，可以自定义“确定”按钮和“取消”按钮的提示文字
     *
     * @param title    标题
     * @param message  内容
     * @param positive “确定”按钮提示文字
     * @param negative “取消”按钮提示文字
     */
    AlertBuilder showAlert(String title, String message,
                                String positive, DialogInterface.OnClickListener pl,
                                String negative, DialogInterface.OnClickListener nl);

    /**
     * 关闭提示对话框
     */
    void dismissAlert();

    /**
     * 显示加载框
     */
    SpinnerBuilder showSpinner();

    SpinnerBuilder showSpinner(String title, String message);

    /**
     * 关闭加载框
     */
    void dismissSpinner();

    /**
     * 显示进度框
     */
    ProgressBuilder showProgress(long maxProgress, long progress);

    /**
     * 关闭进度框
     */
    void dismissProgress();

}
