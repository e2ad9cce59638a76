/*
 * Builds and shows AppCompat alert dialogs wrapped in RxJava Observables that complete, without
 * emitting items, once the user closes the dialog. The many showConfirm, showConfirmOkCancel,
 * showMessage and showMessageWithCallback overloads only resolve string resources and fill in
 * default labels. They then funnel into two workers: the seven-argument String showConfirm for
 * two-button dialogs and the five-argument String showMessageWithCallback for one-button dialogs.
 * Each worker binds a listener to the subscriber and builds the dialog through createAlertDialog,
 * which applies the shared style, button colors and a screen-relative width. createLayoutDialog is
 * a separate builder for custom layouts.
 */
package com.quarorel.claw.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.braberex.log.Logger;
import com.quarorel.claw.R;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * <pre>
 * 显示 Alert Dialog 的方式 (要么点击"确定"，要么点击"取消"):
 *
 *     DialogUtils.showConfirm(activity, R.string.remind, new DialogUtils.ClickCallback() {
 *          &#064;Override
 *          public void onClick() {
 *              // click positive button
 *          }
 *     }).subscribe();
 * </pre>
 */
public class DialogUtils {
    /**
     * Tag passed to Logger when the show listener in createAlertDialog catches a failure.
     */
    private static final String TAG = DialogUtils.class.getSimpleName();

    /**
     * 显示一个有 2 个按钮(确定 和 取消)的对话框, 使用者可监听按钮点击事件.
     *
     * @param titleResId 对话框内容
     */
    public static Observable<Void> showConfirm(@NonNull final Context context,
                                               @StringRes final int titleResId,
                                               @NonNull final ClickCallback callback) {
        // Resolves to the six-argument resource overload taking okResId and cancelResId, with the
        // stock ok and cancel labels and no negative-button callback.
        return showConfirm(context, titleResId, R.string.ok, R.string.cancel, callback, null);
    }

    /**
     * 显示一个有 2 个按钮(确定 和 取消)的对话框, 使用者可监听按钮点击事件.
     *
     * @param titleResId 对话框内容
     * @param okResId 正面按钮 title
     */
    public static Observable<Void> showConfirm(@NonNull final Context context,
                                               @StringRes final int titleResId,
                                               @StringRes final int okResId,
                                               @NonNull final ClickCallback callback) {
        // Same route as above, keeping the caller's okResId and the stock cancel label.
        return showConfirm(context, titleResId, okResId, R.string.cancel, callback, null);
    }

    /**
     * 显示一个有 2 个按钮(确定 和 取消)的对话框, 使用者可监听按钮点击事件.
     *
     * @param titleResId 对话框内容
     * @param okResId 正面按钮 title
     */
    public static Observable<Void> showConfirm(@NonNull final Context context,
                                               @StringRes final int titleResId,
                                               @StringRes final int okResId,
                                               @NonNull final ClickCallback callback,
                                               @NonNull final ClickCallback negativeButtonCallback) {
        // Goes to the same six-argument resource overload, where negativeButtonCallback becomes
        // the callback of the cancel button.
        return showConfirm(context, titleResId, okResId, R.string.cancel, callback,
                negativeButtonCallback);
    }

    /**
     * 显示一个有 2 个按钮(确定 和 取消)的对话框, 使用者可监听按钮点击事件.
     *
     * @param titleResId 对话框内容
     * @param okResId 正面按钮 title
     * @param cancelResId 反面按钮 title
     */
    public static Observable<Void> showConfirm(@NonNull final Context context,
                                               @StringRes final int titleResId,
                                               @StringRes final int okResId,
                                               @StringRes final int cancelResId,
                                               @NonNull final ClickCallback callback) {
        // Passes null as the negative-button callback, so clicking the cancel button only
        // completes the Observable.
        return showConfirm(context, titleResId, okResId, cancelResId, callback, null);
    }

    /**
     * 显示一个有 2 个按钮(确定 和 取消)的对话框, 使用者可监听按钮点击事件.
     *
     * @param titleResId 对话框内容
     * @param okResId 正面按钮 title
     * @param cancelResId 反面按钮 title
     */
    public static Observable<Void> showConfirm(@NonNull final Context context,
                                               @StringRes final int titleResId,
                                               @StringRes final int okResId,
                                               @StringRes final int cancelResId,
                                               @NonNull final ClickCallback callback,
                                               @Nullable final ClickCallback negativeButtonCallback) {
        // Resolves each resource to text with Context.getString, then continues in the
        // six-argument String overload, which puts this content text into the message slot under
        // an empty title string.
        return showConfirm(context, context.getString(titleResId), context.getString(okResId),
                context.getString(cancelResId), callback, negativeButtonCallback);
    }

    /**
     * 显示一个有 2 个按钮(确定 和 取消)的对话框, 使用者可监听按钮点击事件.
     *
     * @param title 对话框内容
     */
    public static Observable<Void> showConfirm(@NonNull final Context context,
                                               @NonNull final String title,
                                               @NonNull final ClickCallback callback) {
        // Fills in the stock ok and cancel labels as text and resolves to the six-argument String
        // overload with a null cancel callback.
        return showConfirm(context, title, context.getString(R.string.ok), context.getString(R.string.cancel),
                callback, null);
    }

    /**
     * 显示一个有 2 个按钮(确定 和 取消)的对话框, 使用者可监听按钮点击事件.
     *
     * @param title 对话框内容
     * @param okTitle 正面按钮 title
     */
    public static Observable<Void> showConfirm(@NonNull final Context context,
                                               @NonNull final String title,
                                               @NonNull final String okTitle,
                                               @NonNull final ClickCallback callback) {
        // Keeps okTitle, adds the stock cancel label and passes null for the cancel callback; it
        // routes like the overload above.
        return showConfirm(context, title, okTitle, context.getString(R.string.cancel), callback, null);
    }

    /**
     * 显示一个有 2 个按钮(确定 和 取消)的对话框, 使用者可监听按钮点击事件.
     *
     * @param title 对话框内容
     * @param okTitle 正面按钮 title
     */
    public static Observable<Void> showConfirm(@NonNull final Context context,
                                               @NonNull final String title,
                                               @NonNull final String okTitle,
                                               @NonNull final ClickCallback callback,
                                               @NonNull final ClickCallback cancelCallback) {
        // Same route, forwarding cancelCallback as the callback for the cancel button.
        return showConfirm(context, title, okTitle, context.getString(R.string.cancel), callback,
                cancelCallback);
    }

    /**
     * 显示一个有 2 个按钮(确定 和 取消)的对话框, 使用者可监听按钮点击事件.
     *
     * @param title 对话框内容
     * @param okTitle 正面按钮 title
     * @param cancelTitle 反面按钮 title
     */
    public static Observable<Void> showConfirm(@NonNull final Context context,
                                               @NonNull final String title,
                                               @NonNull final String okTitle,
                                               @NonNull final String cancelTitle,
                                               @NonNull final ClickCallback callback) {
        // The fifth argument is a callback, not a String, so this reaches the overload right below
        // rather than the titled seven-argument variant.
        return showConfirm(context, title, okTitle, cancelTitle, callback, null);
    }

    /**
     * 显示一个有 2 个按钮(确定 和 取消)的对话框, 使用者可监听按钮点击事件.
     *
     * @param title 对话框内容
     * @param okTitle 正面按钮 title
     * @param cancelTitle 反面按钮 title
     */
    public static Observable<Void> showConfirm(@NonNull final Context context,
                                               @NonNull final String title,
                                               @NonNull final String okTitle,
                                               @NonNull final String cancelTitle,
                                               @NonNull final ClickCallback callback,
                                               @Nullable final ClickCallback cancelCallback) {
        // Passes an empty string as the dialog title and shifts the text given as title into the
        // message slot of the seven-argument worker. Example: showConfirm(ctx, "Delete?", cb) ends
        // up as title "", message "Delete?" and buttons with the stock ok and cancel labels.
        return showConfirm(context, "", title, okTitle, cancelTitle, callback, cancelCallback);
    }

    // ================================================ 带 message 的 alert dialog =================

    /**
     * 显示一个有 2 个按钮(确定 和 取消)的对话框, 使用者可监听按钮点击事件.
     *
     * @param titleResId 对话框 title
     * @param messageResId 对话框 message
     */
    public static Observable<Void> showConfirmOkCancel(@NonNull final Context context,
                                                       @StringRes final int titleResId,
                                                       @StringRes final int messageResId,
                                                       @NonNull final ClickCallback callback) {
        // Resolves to the seven-argument resource showConfirm below with the stock ok and cancel
        // labels and no cancel callback.
        return showConfirm(context, titleResId, messageResId, R.string.ok, R.string.cancel, callback,
                null);
    }

    /**
     * 显示一个有 2 个按钮(确定 和 取消)的对话框, 使用者可监听按钮点击事件.
     *
     * @param titleResId 对话框 title
     * @param messageResId 对话框 message
     * @param okResId 正面按钮 title
     */
    public static Observable<Void> showConfirmOkCancel(@NonNull final Context context,
                                                       @StringRes final int titleResId,
                                                       @StringRes final int messageResId,
                                                       @StringRes final int okResId,
                                                       @NonNull final ClickCallback callback) {
        // Routes to the seven-argument resource overload with the stock cancel label and a null
        // cancel callback.
        return showConfirm(context, titleResId, messageResId, okResId, R.string.cancel, callback, null);
    }

    /**
     * 显示一个有 2 个按钮(确定 和 取消)的对话框, 使用者可监听按钮点击事件.
     *
     * @param titleResId 对话框 title
     * @param messageResId 对话框 message
     * @param okResId 正面按钮 title
     */
    public static Observable<Void> showConfirmOkCancel(@NonNull final Context context,
                                                       @StringRes final int titleResId,
                                                       @StringRes final int messageResId,
                                                       @StringRes final int okResId,
                                                       @NonNull final ClickCallback callback,
                                                       @NonNull final ClickCallback cancelCallback) {
        // Same route, forwarding cancelCallback to the cancel button.
        return showConfirm(context, titleResId, messageResId, okResId, R.string.cancel, callback,
                cancelCallback);
    }

    /**
     * 显示一个有 2 个按钮(确定 和 取消)的对话框, 使用者可监听按钮点击事件.
     *
     * @param titleResId 对话框 title
     * @param messageResId 对话框 message
     * @param okResId 正面按钮 title
     * @param cancelResId 反面按钮 title
     */
    public static Observable<Void> showConfirm(@NonNull final Context context,
                                               @StringRes final int titleResId,
                                               @StringRes final int messageResId,
                                               @StringRes final int okResId,
                                               @StringRes final int cancelResId,
                                               @NonNull final ClickCallback callback) {
        // Adds a null cancel callback; clicking cancel then only completes the Observable.
        return showConfirm(context, titleResId, messageResId, okResId, cancelResId, callback, null);
    }

    /**
     * 显示一个有 2 个按钮(确定 和 取消)的对话框, 使用者可监听按钮点击事件.
     *
     * @param titleResId 对话框 title
     * @param messageResId 对话框 message
     * @param okResId 正面按钮 title
     * @param cancelResId 反面按钮 title
     */
    public static Observable<Void> showConfirm(@NonNull final Context context,
                                               @StringRes final int titleResId,
                                               @StringRes final int messageResId,
                                               @StringRes final int okResId,
                                               @StringRes final int cancelResId,
                                               @NonNull final ClickCallback callback,
                                               @Nullable final ClickCallback cancelCallback) {
        // All four ids are turned into text right here, before any Observable exists, so an
        // unknown id makes this call throw Resources.NotFoundException; the text then goes to the
        // String worker.
        return showConfirm(context, context.getString(titleResId), context.getString(messageResId),
                context.getString(okResId), context.getString(cancelResId), callback, cancelCallback);
    }

    // ============================= redirect to real implementation =============================

    /**
     * 显示一个有 2 个按钮(确定 和 取消)的对话框, 使用者可监听按钮点击事件.
     *
     * @param title 对话框 title
     * @param message 对话框 message
     */
    public static Observable<Void> showConfirmOkCancel(@NonNull final Context context,
                                                       @NonNull final String title,
                                                       @NonNull final String message,
                                                       @NonNull final ClickCallback callback) {
        // Reads the stock labels through getResources().getString, which gives the same text as
        // context.getString, and passes null for the cancel callback.
        return showConfirm(context, title, message, context.getResources().getString(R.string.ok),
                context.getResources().getString(R.string.cancel), callback, null);
    }

    /**
     * 显示一个有 2 个按钮(确定 和 取消)的对话框, 使用者可监听按钮点击事件.
     *
     * @param title 对话框 title
     * @param message 对话框 message
     * @param okTitle 正面按钮 title
     */
    public static Observable<Void> showConfirmOkCancel(@NonNull final Context context,
                                                       @NonNull final String title,
                                                       @NonNull final String message,
                                                       @NonNull final String okTitle,
                                                       @NonNull final ClickCallback callback) {
        // Keeps okTitle, fills in the stock cancel label and goes straight to the seven-argument
        // worker.
        return showConfirm(context, title, message, okTitle, context.getString(R.string.cancel), callback,
                null);
    }

    /**
     * 显示一个有 2 个按钮(确定 和 取消)的对话框, 使用者可监听按钮点击事件.
     *
     * @param title 对话框 title
     * @param message 对话框 message
     * @param okTitle 正面按钮 title
     */
    public static Observable<Void> showConfirmOkCancel(@NonNull final Context context,
                                                       @NonNull final String title,
                                                       @NonNull final String message,
                                                       @NonNull final String okTitle,
                                                       @NonNull final ClickCallback callback,
                                                       @NonNull final ClickCallback negativeButtonCallback) {
        // Same as above, but forwards negativeButtonCallback as the callback of the cancel button.
        return showConfirm(context, title, message, okTitle, context.getString(R.string.cancel), callback,
                negativeButtonCallback);
    }

    /**
     * 显示一个有 2 个按钮(确定 和 取消)的对话框, 使用者可监听按钮点击事件.
     *
     * @param title 对话框 title
     * @param message 对话框 message
     * @param okTitle 正面按钮 title
     * @param cancelTitle 反面按钮 title
     */
    public static Observable<Void> showConfirm(@NonNull final Context context,
                                               @NonNull final String title,
                                               @NonNull final String message,
                                               @NonNull final String okTitle,
                                               @NonNull final String cancelTitle,
                                               @NonNull final ClickCallback callback) {
        // Completes the argument list with a null cancel callback for the worker below.
        return showConfirm(context, title, message, okTitle, cancelTitle, callback, null);
    }

    /**
     * 显示一个有 2 个按钮(确定 和 取消)的对话框, 使用者可监听按钮点击事件.
     *
     * @param title 对话框 title
     * @param message 对话框 message
     * @param okTitle 正面按钮 title
     * @param cancelTitle 反面按钮 title
     */
    public static Observable<Void> showConfirm(@NonNull final Context context,
                                               @NonNull final String title,
                                               @NonNull final String message,
                                               @NonNull final String okTitle,
                                               @NonNull final String cancelTitle,
                                               @NonNull final ClickCallback callback,
                                               @Nullable final ClickCallback cancelCallback) {
        // The listener, the dialog and show() are created only when a subscriber arrives, and they
        // run on the subscribing thread, so subscribe on a thread that may show UI. Each
        // subscription shows a new dialog. No items are emitted; observeOn moves the single
        // onCompleted to the main thread.
        return Observable.<Void>create(subscriber -> {
            // The arguments are in the order positive, negative, neutral, cancel. The caller's
            // cancelCallback serves the negative button, while the neutral button and back-key or
            // outside-touch cancellation get no callback and only complete the subscriber.
            ButtonsCallbackListener listener = new ButtonsCallbackListener(subscriber, callback,
                    cancelCallback, null, null);
            final String esoNeutralTitle = "";
            // One listener instance is registered for all three buttons and for cancellation, so
            // every button click and every cancel ends the subscription through it; cancelable is
            // true.
            final AlertDialog dialog = createAlertDialog(context, title, message, okTitle, cancelTitle,
                    esoNeutralTitle, listener, listener, listener, listener, true);
            // Nothing here dismisses the dialog if the subscription is unsubscribed before the
            // user closes it.
            dialog.show();
        }).observeOn(AndroidSchedulers.mainThread());
    }

    //////////////////////////////  一个只有 1 个按钮(确定)的对话框 ////////////////////////////////

    /**
     * 显示一个只有 1 个按钮(确定)的对话框, 使用者可监听按钮点击事件.
     *
     * @param titleResId 对话框内容
     */
    public static Observable<Void> showMessage(@NonNull final Context context,
                                               @StringRes final int titleResId) {
        // Passes R.string.ok as the second resource. The four-argument resource overload receives
        // it as messageResId and forwards it until it becomes the button label, while titleResId's
        // text becomes the message.
        return showMessageWithCallback(context, titleResId, R.string.ok, null);
    }

    /**
     * 显示一个只有 1 个按钮(确定)的对话框, 使用者可监听按钮点击事件.
     *
     * @param titleResId 对话框内容
     */
    public static Observable<Void> showMessageWithCallback(@NonNull final Context context,
                                                           @StringRes final int titleResId,
                                                           @NonNull final ClickCallback callback) {
        // Same route as above, carrying the callback through to the ok button.
        return showMessageWithCallback(context, titleResId, R.string.ok, callback);
    }

    /**
     * 显示一个只有 1 个按钮(确定)的对话框, 使用者可监听按钮点击事件.
     *
     * @param titleResId 对话框内容
     */
    public static Observable<Void> showMessage(@NonNull final Context context,
                                               @StringRes final int titleResId,
                                               @StringRes final int messageResId) {
        // With three resources this reaches the five-argument resource overload, so titleResId and
        // messageResId become title and message and the stock ok label becomes the button.
        return showMessageWithCallback(context, titleResId, messageResId, R.string.ok, null);
    }

    /**
     * 显示一个只有 1 个按钮(确定)的对话框, 使用者可监听按钮点击事件.
     *
     * @param titleResId 对话框内容
     */
    public static Observable<Void> showMessageWithCallback(@NonNull final Context context,
                                                           @StringRes final int titleResId,
                                                           @StringRes final int messageResId,
                                                           @Nullable final ClickCallback callback) {
        // Resolves both ids and calls the three-String-plus-callback overload, which shows its
        // first text as the message and its second text as the button label.
        return showMessageWithCallback(context, context.getString(titleResId), context.getString(messageResId), callback);
    }

    /**
     * 显示一个只有 1 个按钮(确定)的对话框, 使用者可监听按钮点击事件.
     *
     * @param title 对话框内容
     */
    public static Observable<Void> showMessage(@NonNull final Context context,
                                               @NonNull final String title) {
        // Resolves to the (title, message, callback) String overload with the ok text in the
        // message position, which that overload turns into the button label.
        return showMessageWithCallback(context, title, context.getString(R.string.ok), null);
    }

    /**
     * 显示一个只有 1 个按钮(确定)的对话框, 使用者可监听按钮点击事件.
     *
     * @param title 对话框内容
     */
    public static Observable<Void> showMessageWithCallback(@NonNull final Context context,
                                                           @NonNull final String title,
                                                           @NonNull final ClickCallback callback) {
        // Same route as above, with a callback for the ok button.
        return showMessageWithCallback(context, title, context.getString(R.string.ok), callback);
    }

    /**
     * 显示一个只有 1 个按钮(确定)的对话框, 使用者可监听按钮点击事件.
     *
     * @param title 对话框内容
     */
    public static Observable<Void> showMessage(@NonNull final Context context,
                                               @NonNull final String title,
                                               @NonNull final String message) {
        // Four Strings plus null reach the five-argument String worker directly, so title, message
        // and the stock ok label land in their named slots.
        return showMessageWithCallback(context, title, message, context.getString(R.string.ok), null);
    }

    /**
     * 显示一个只有 1 个按钮(确定)的对话框, 使用者可监听按钮点击事件.
     *
     * @param title 对话框内容
     */
    public static Observable<Void> showMessageWithCallback(@NonNull final Context context,
                                                           @NonNull final String title,
                                                           @NonNull final String message,
                                                           @Nullable final ClickCallback callback) {
        // Shifts every argument one slot to the right behind an empty title: title becomes the
        // message and message becomes the button label. Example: showMessageWithCallback(ctx,
        // "Saved", "OK", cb) shows the body "Saved" and one button "OK".
        return showMessageWithCallback(context, "", title, message, callback);
    }

    // --------------- 带 message ---------------

    /**
     * 显示一个只有 1 个按钮(确定)的对话框, 使用者可监听按钮点击事件.
     *
     * @param titleResId 对话框 title
     * @param messageResId 对话框 message
     */
    public static Observable<Void> showMessageOkCancel(@NonNull final Context context,
                                                       @StringRes final int titleResId,
                                                       @StringRes final int messageResId) {
        // Builds only an ok button; routes to the five-argument resource overload with the stock
        // ok label and no callback.
        return showMessageWithCallback(context, titleResId, messageResId, R.string.ok, null);
    }

    /**
     * 显示一个只有 1 个按钮(确定)的对话框, 使用者可监听按钮点击事件.
     *
     * @param titleResId 对话框 title
     * @param messageResId 对话框 message
     */
    public static Observable<Void> showMessageOkCancel(@NonNull final Context context,
                                                       @StringRes final int titleResId,
                                                       @StringRes final int messageResId,
                                                       @NonNull final ClickCallback callback) {
        // Same route, forwarding the callback to the ok button.
        return showMessageWithCallback(context, titleResId, messageResId, R.string.ok, callback);
    }

    /**
     * 显示一个只有 1 个按钮(确定)的对话框, 使用者可监听按钮点击事件.
     *
     * @param titleResId 对话框 title
     * @param messageResId 对话框 message
     */
    public static Observable<Void> showMessage(@NonNull final Context context,
                                               @StringRes final int titleResId,
                                               @StringRes final int messageResId,
                                               @StringRes final int okResId) {
        // Keeps the caller's okResId for the single button and passes no callback.
        return showMessageWithCallback(context, titleResId, messageResId, okResId, null);
    }

    /**
     * 显示一个只有 1 个按钮(确定)的对话框, 使用者可监听按钮点击事件.
     *
     * @param titleResId 对话框 title
     * @param messageResId 对话框 message
     */
    public static Observable<Void> showMessageWithCallback(@NonNull final Context context,
                                                           @StringRes final int titleResId,
                                                           @StringRes final int messageResId,
                                                           @StringRes final int okResId,
                                                           @Nullable final ClickCallback callback) {
        // Resolves the three ids with Context.getString and calls the String worker below.
        return showMessageWithCallback(context, context.getString(titleResId), context.getString(messageResId),
                context.getString(okResId), callback);
    }

    /**
     * 显示一个只有 1 个按钮(确定)的对话框, 使用者可监听按钮点击事件.
     *
     * @param title 对话框 title
     * @param message 对话框 message
     */
    public static Observable<Void> showMessageOkCancel(@NonNull final Context context,
                                                       @NonNull final String title,
                                                       @NonNull final String message) {
        // Goes straight to the worker with the stock ok label and no callback.
        return showMessageWithCallback(context, title, message, context.getString(R.string.ok), null);
    }

    /**
     * 显示一个只有 1 个按钮(确定)的对话框, 使用者可监听按钮点击事件.
     *
     * @param title 对话框 title
     * @param message 对话框 message
     */
    public static Observable<Void> showMessageOkCancel(@NonNull final Context context,
                                                       @NonNull final String title,
                                                       @NonNull final String message,
                                                       @NonNull final ClickCallback callback) {
        // Goes straight to the worker with the stock ok label, forwarding the callback.
        return showMessageWithCallback(context, title, message, context.getString(R.string.ok), callback);
    }

    /**
     * 显示一个只有 1 个按钮(确定)的对话框, 使用者可监听按钮点击事件.
     *
     * @param title 对话框 title
     * @param message 对话框 message
     */
    public static Observable<Void> showMessage(@NonNull final Context context,
                                               @NonNull final String title,
                                               @NonNull final String message,
                                               @NonNull final String okTitle) {
        // Passes a null callback, which the listener skips; closing the dialog then only completes
        // the Observable.
        return showMessageWithCallback(context, title, message, okTitle, null);
    }

    /**
     * 显示一个只有 1 个按钮(确定)的对话框, 使用者可监听按钮点击事件.
     *
     * @param title 对话框 title
     * @param message 对话框 message
     */
    public static Observable<Void> showMessageWithCallback(@NonNull final Context context,
                                                           @NonNull final String title,
                                                           @NonNull final String message,
                                                           @NonNull final String okTitle,
                                                           @Nullable final ClickCallback callback) {
        // As in the two-button worker, the dialog is created and shown only on subscribe, on the
        // subscribing thread. The Observable completes without items once the user closes the
        // dialog.
        return Observable.<Void>create(subscriber -> {
            // One listener handles every button and cancellation. It ignores which button was
            // pressed and runs the same callback, which may be null.
            SingleCallbackListener listener = new SingleCallbackListener(subscriber, callback);
            final String noButtonTitle = "";
            // The empty title string is passed for both the negative and the neutral button, and
            // the same listener is wired to every slot; cancelable is true.
            final AlertDialog dialog = createAlertDialog(context, title, message, okTitle, noButtonTitle, noButtonTitle,
                    listener, listener, listener, listener, true);
            dialog.show();
        }).observeOn(AndroidSchedulers.mainThread());
    }

    // =============================== the only central creation method =============================

    /**
     * showConfirm / showMessage 系列的对话框都由该方法创建, 请谨慎修改.
     *
     * @return 根据设备尺寸动态调整大小的 AlertDialog.
     */
    private static AlertDialog createAlertDialog(@NonNull final Context context,
                                                 @NonNull final String title,
                                                 @NonNull final String message,
                                                 @NonNull final String positiveButtonTitle,
                                                 @NonNull final String negativeButtonTitle,
                                                 @NonNull final String neutralButtonTitle,
                                                 @NonNull final DialogInterface.OnClickListener positiveButtonClickListener,
                                                 @NonNull final DialogInterface.OnClickListener negativeButtonClickListener,
                                                 @NonNull final DialogInterface.OnClickListener neutralButtonClickListener,
                                                 @NonNull final DialogInterface.OnCancelListener cancelListener,
                                                 boolean cancelable) {

        // R.style.ShowingAlertDialog themes every showConfirm and showMessage dialog. The cancel
        // listener serves back-key and outside-touch cancellation, while button clicks go to the
        // click listeners.
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.ShowingAlertDialog)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveButtonTitle, positiveButtonClickListener)
                .setNegativeButton(negativeButtonTitle, negativeButtonClickListener)
                .setNeutralButton(neutralButtonTitle, neutralButtonClickListener)
                .setOnCancelListener(cancelListener)
                .setCancelable(cancelable)
                .create();
        // Touching outside cancels the dialog, which reaches cancelListener and so ends the
        // subscription.
        dialog.setCanceledOnTouchOutside(true);
        // Button colors and window width are applied in the show listener, after the dialog's
        // buttons and window exist. Any exception in here is caught and only logged, and the
        // dialog stays up with the theme's defaults.
        dialog.setOnShowListener(di -> {
            try {
                final Resources resources = context.getResources();

                // 设置按钮文字颜色.
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                        .setTextColor(resources.getColor(R.color.colorText_878787));
                // The negative button gets a grey color resource and the positive button the theme
                // text color; the neutral button keeps the theme's color.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                        .setTextColor(resources.getColor(R.color.themeTextColor));

                // The width is derived from the screen width in pixels, read on every show, so it
                // follows the orientation at that moment.
                final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                final Window window = dialog.getWindow();
                if (null != window) {
                    // Landscape uses 65% of the width and any other orientation 75%; for example,
                    // a 1920-pixel-wide landscape screen gives (int)(1920 * 0.65) = 1248 pixels.
                    float widthFactor = Configuration.ORIENTATION_LANDSCAPE == resources.getConfiguration().orientation
                            ? 0.65F : 0.75F;
                    // Only the width is changed; the height keeps whatever the window attributes
                    // already hold.
                    WindowManager.LayoutParams params = window.getAttributes();
                    // The cast truncates the fraction, e.g. 1081*0.75 = 810.75 becomes 810.
                    params.width = (int) (metrics.widthPixels * widthFactor);
                    // The edited params take effect on the live window only once they are set back
                    // here.
                    window.setAttributes(params);
                }

            } catch (Throwable tr) {
                // Only the throwable's message is passed to the logger, not the throwable itself.
                Logger.tag(TAG).e(tr.getMessage());
            }
        });
        // Returned unshown; the show listener above runs later, each time the dialog is shown.
        return dialog;
    }

    /**
     * 用户点击按钮的回调方法, 使用者可在 onClick() 中处理自定义的逻辑.
     */
    public interface ClickCallback {
        /**
         * click callback.
         */
        void onClick();

        /**
         * click callback invoker.
         */
        final class ClickCallbackInvoker {
            private final ClickCallback callback;

            private ClickCallbackInvoker(@Nullable final ClickCallback callback) {
                this.callback = callback;
            }

            /**
             * invoke this.callback if not null.
             */
            private void invokeHeld() {
                invoke(callback);
            }

            /**
             * invoke the {@code ClickCallback#onClick()} of the given callback if not null.
             */
            static void invoke(final ClickCallback callback) {
                // A null callback is skipped, which lets the optional negative, neutral and cancel
                // callbacks stay null.
                if (null != callback) {
                    callback.onClick();
                }
            }
        }
    }

    /**
     * 单个按钮点击监听器.
     */
    private static class SingleCallbackListener implements DialogInterface.OnCancelListener,
            DialogInterface.OnClickListener {
        /**
         * Subscriber of the Observable that showed this dialog; completing it is the only signal
         * this listener sends.
         */
        private final Subscriber<? super Void> subscriber;
        private final ClickCallback callback;

        private SingleCallbackListener(@NonNull final Subscriber<? super Void> subscriber,
                                       @Nullable final ClickCallback callback) {
            this.subscriber = subscriber;
            this.callback = callback;
        }

        @Override
        public void onClick(DialogInterface di, int i) {
            // The button index is ignored, so every button of the dialog runs the same callback
            // before completion.
            ClickCallback.ClickCallbackInvoker.invoke(callback);
            subscriber.onCompleted();
        }

        @Override
        public void onCancel(DialogInterface di) {
            // Cancellation completes the subscriber without running the callback.
            subscriber.onCompleted();
        }
    }

    /**
     * 所有按钮点击监听器.
     */
    private static class ButtonsCallbackListener implements DialogInterface.OnCancelListener, DialogInterface.OnClickListener {
        private final Subscriber<? super Void> subscriber;

        /**
         * Each button has its own callback slot; null slots are skipped by
         * ClickCallbackInvoker.invoke.
         */
        private final ClickCallback positiveCallback;
        private final ClickCallback negativeCallback;
        private final ClickCallback neutralCallback;
        private final ClickCallback cancelCallback;

        private ButtonsCallbackListener(@NonNull final Subscriber<? super Void> subscriber,
                                        @NonNull final ClickCallback positiveCallback,
                                        @Nullable final ClickCallback negativeCallback,
                                        @Nullable final ClickCallback neutralCallback,
                                        @Nullable final ClickCallback cancelCallback) {
            this.subscriber = subscriber;
            this.positiveCallback = positiveCallback;
            this.negativeCallback = negativeCallback;
            this.neutralCallback = neutralCallback;
            this.cancelCallback = cancelCallback;
        }

        /**
         * 回调被点击按钮对应的 callback, 然后结束订阅.
         */
        @Override
        public void onClick(DialogInterface di, int which) {
            // Routes by the AlertDialog button constant; any other index falls to default and only
            // completes.
            switch (which) {
                case AlertDialog.BUTTON_POSITIVE:
                    ClickCallback.ClickCallbackInvoker.invoke(positiveCallback);
                    break;

                case AlertDialog.BUTTON_NEGATIVE:
                    ClickCallback.ClickCallbackInvoker.invoke(negativeCallback);
                    break;

                case AlertDialog.BUTTON_NEUTRAL:
                    ClickCallback.ClickCallbackInvoker.invoke(neutralCallback);
                    break;

                default:
                    break;
            }
            // The callback runs synchronously during the click, before onCompleted is queued for
            // the main thread by observeOn.
            subscriber.onCompleted();
        }

        @Override
        public void onCancel(DialogInterface di) {
            // Every dialog built by showConfirm passes null here, so for those dialogs
            // cancellation only completes the subscriber.
            ClickCallback.ClickCallbackInvoker.invoke(cancelCallback);
            subscriber.onCompleted();
        }
    }

    /**
     * Dialog with layout, 点击 idCloseRes 对应的 view 时关闭.
     */
    public static AlertDialog createLayoutDialog(Context context, @LayoutRes int viewRes, @IdRes int idCloseRes, @StyleRes int styleRes, boolean isTouchCancelable) {
        // Inflated without a parent, so the layout params of viewRes's root are not applied by
        // inflate.
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(viewRes, null);
        // styleRes is the dialog theme; unlike createAlertDialog, no title, buttons, listeners or
        // width are applied.
        AlertDialog dialog = new AlertDialog.Builder(context, styleRes)
                .setView(view)
                .create();
        dialog.setCanceledOnTouchOutside(isTouchCancelable);
        // viewRes must contain a view with idCloseRes, otherwise findViewById returns null and
        // this line throws NullPointerException.
        view.findViewById(idCloseRes).setOnClickListener(v -> dialog.dismiss());
        // The dialog is returned unshown; the caller has to call show().
        return dialog;
    }
}
