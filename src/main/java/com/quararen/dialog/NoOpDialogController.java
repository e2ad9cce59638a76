/*
 * Implements the controller contract without showing anything: every show method returns null and
 * every dismiss method does nothing. It can be used wherever a DialogController is required but no
 * dialog should appear. Callers must therefore treat a null builder as a normal result.
 */
package com.quararen.dialog;

import android.content.DialogInterface;

import com.quararen.dialog.builder.AlertBuilder;
import com.quararen.dialog.builder.ProgressBuilder;
import com.quararen.dialog.builder.SpinnerBuilder;

/** 对话框控制器实现 - 空实现 */
public class NoOpDialogController implements DialogController {

    /**
     * 显示提示对话框
     *
     * @param title   标题
     * @param message 内容
     */
    @Override
    public AlertBuilder showAlert(String title, String message) {
        // Null here matches what ActivityDialogController returns when it cannot build a dialog,
        // so one null check covers both implementations.
        return null;
    }

    @Override
    public AlertBuilder showAlert(String title, String message, DialogInterface.OnClickListener positive) {
        return null;
    }

    @Override
    public AlertBuilder showAlert(String title, String message,
                                  DialogInterface.OnClickListener positive,
                                  DialogInterface.OnClickListener negative) {
        return null;
    }

    /**
     * 显示提示对话框，可以自定义“确定”按钮和“取消”按钮的提示文字
     *
     * @param title    标题
     * @param message  内容
     * @param positive “确定”按钮提示文字
     * @param negative “取消”按钮提示文字
     */
    @Override
    public AlertBuilder showAlert(String title, String message,
                                  String positive, DialogInterface.OnClickListener pl,
                                  String negative, DialogInterface.OnClickListener nl) {
        return null;
    }

    /**
     * 关闭提示对话框
     */
    @Override
    public void dismissAlert() {
    }

    /**
     * 显示加载框
     */
    @Override
    public SpinnerBuilder showSpinner() {
        return null;
    }

    @Override
    public SpinnerBuilder showSpinner(String title, String message) {
        return null;
    }

    /**
     * 关闭加载框
     */
    @Override
    public void dismissSpinner() {
    }

    /**
     * 显示进度框
     */
    @Override
    public ProgressBuilder showProgress(long maxProgress, long progress) {
        // Returns null for any progress values, and nothing is stored between calls.
        return null;
    }

    /**
     * 关闭进度框
     */
    @Override
    public void dismissProgress() {

    }

}
