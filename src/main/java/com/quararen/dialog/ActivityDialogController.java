/*
 * Shows and dismisses three kinds of dialog for one Activity: an alert, a spinner and a progress
 * bar. Each kind has a builder that is created lazily by reflection from the class named by the
 * static DialogFactory, then cached and reused on every later show. The show and dismiss methods
 * touch the dialogs directly and belong on the main thread. The post methods instead pack their
 * arguments into a Message for a main-looper Handler, which then calls the matching show or
 * dismiss method. The Activity is held weakly; once it is gone, no new builder can be created and
 * the show methods return null.
 */
package com.quararen.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.quararen.dialog.builder.AlertBuilder;
import com.quararen.dialog.builder.ProgressBuilder;
import com.quararen.dialog.builder.SpinnerBuilder;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/** 对话框控制器实现 */
public class ActivityDialogController implements DialogController {

    /**
     * Weak, so the controller does not keep the Activity alive; builder creation and the default
     * button labels both check that it is still present.
     */
    private WeakReference<Activity> activityRef;

    /**
     * One cached builder per dialog kind. Each is null until its first show and stays null if
     * creation failed, so the next show retries.
     */
    private AlertBuilder alertBuilder;
    private SpinnerBuilder spinnerBuilder;
    private ProgressBuilder progressBuilder;

    /**
     * Shared by all controllers. A builder is created from it only on first use, so a factory set
     * later affects only builders not yet created.
     */
    private static DialogFactory factory = new DialogFactory.DefaultDialogFactory();

    /**
     * 设置全局的对话框工厂
     */
    public static void setFactory(DialogFactory factory) {
        ActivityDialogController.factory = factory;
    }

    public ActivityDialogController(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    /**
     * Instantiates a builder through its public constructor that takes exactly one Context,
     * passing the Activity. It returns null when the Activity is gone, or when the class lacks
     * that constructor, cannot be accessed or instantiated, or its constructor throws; those
     * exceptions are printed, not rethrown.
     */
    @SuppressWarnings("unchecked")
    private <T> T newBuilder(Class<T> t) {
        if (hasActivity()) {
            try {
                Constructor<T> constructor = t.getConstructor(Context.class);
                return constructor.newInstance(activityRef.get());
            } catch (NoSuchMethodException ex) {
                ex.printStackTrace();
            } catch (IllegalAccessException ex) {
                ex.printStackTrace();
            } catch (InstantiationException ex) {
                ex.printStackTrace();
            } catch (InvocationTargetException ex) {
                ex.printStackTrace();
            }
        }
        return null;
    }

    private boolean hasActivity() {
        return activityRef.get() != null;
    }

    /**
     * Post 提示
     *
     * @param title
     * @param message
     */
    public void postAlert(String title, String message) {
        // The keys "Title" and "Msg" must match the ones read in handleMessage. The alert is shown
        // later through the two-argument showAlert, so it gets the default button labels and no
        // listeners.
        Message msg = handler.obtainMessage(MSG_SHOW_ALERT);
        Bundle b = new Bundle();
        b.putString("Title", title);
        b.putString("Msg", message);
        msg.setData(b);
        handler.sendMessage(msg);
    }

    /**
     * Post 关闭提示
     */
    public void postDismissAlert() {
        Message message = handler.obtainMessage(MSG_DISMISS_ALERT);
        handler.sendMessage(message);
    }

    /**
     * 显示提示对话框
     *
     * @param title   标题
     * @param message 内容
     */
    @Override
    public AlertBuilder showAlert(String title, String message) {
        return showAlert(title, message, null, null);
    }

    @Override
    public AlertBuilder showAlert(String title, String message, DialogInterface.OnClickListener positive) {
        return showAlert(title, message, positive, null);
    }

    @Override
    public AlertBuilder showAlert(String title, String message,
                                  DialogInterface.OnClickListener positive,
                                  DialogInterface.OnClickListener negative) {
        // Returns null when the activity has been collected, like the builder path.
        Activity activity = activityRef.get();
        if (activity == null) {
            return null;
        }
        // Button labels come from the Activity's string resources, which is why the Activity must
        // still be present here.
        String ok = activity.getString(AppResources.string.ok);
        String cancel = activity.getString(AppResources.string.cancel);
        return showAlert(title, message, ok, positive, cancel, negative);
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
        // Closing any visible alert first lets the one cached AlertDialog be reconfigured and
        // shown again. Every call returns the same builder instance, so an earlier result now
        // shows the new title and message.
        dismissAlert();

        if (alertBuilder == null) {
            alertBuilder = newBuilder(factory.alertBuilderClass());
        }
        if (alertBuilder == null) {
            return null;
        }

        alertBuilder.setTitle(title);
        alertBuilder.setMessage(message);
        alertBuilder.setPositiveButton(positive, pl);
        alertBuilder.setNegativeButton(negative, nl);
        alertBuilder.show();
        return alertBuilder;
    }

    /**
     * 关闭提示对话框
     */
    @Override
    public void dismissAlert() {
        if (alertBuilder != null && alertBuilder.isShowing()) {
            alertBuilder.dismiss();
        }
    }


    /**
     * 显示加载框
     */
    public void postShowSpinner() {
        Message message = handler.obtainMessage(MSG_SHOW_SPINNER);
        handler.sendMessage(message);
    }

    /**
     * 关闭加载框
     */
    public void postDismissSpinner() {
        Message message = handler.obtainMessage(MSG_DISMISS_SPINNER);
        handler.sendMessage(message);
    }

    /**
     * 显示加载框
     */
    @Override
    public SpinnerBuilder showSpinner() {
        return showSpinner(null, null);
    }

    @Override
    public SpinnerBuilder showSpinner(String title, String message) {
        // Same pattern as the alert: dismiss, create once, reconfigure, show. The no-argument
        // showSpinner passes a null title and message.
        dismissSpinner();
        if (spinnerBuilder == null) {
            spinnerBuilder = newBuilder(factory.spinnerBuilderClass());
        }
        if (spinnerBuilder == null) {
            return null;
        }

        spinnerBuilder.setTitle(title);
        spinnerBuilder.setMessage(message);
        spinnerBuilder.show();
        return spinnerBuilder;
    }

    /**
     * 关闭加载框
     */
    @Override
    public void dismissSpinner() {
        if (spinnerBuilder != null && spinnerBuilder.isShowing()) {
            spinnerBuilder.dismiss();
        }
    }

    /**
     * Post 更新进度框
     *
     * @param maxProgress 最大进度
     * @param progress 当前进度
     */
    public void postUpdateProgress(long maxProgress, long progress) {
        Message message = handler.obtainMessage(MSG_UPDATE_PROGRESS);
        Bundle b = new Bundle();
        b.putLong("Total", maxProgress);
        b.putLong("Progress", progress);
        message.setData(b);
        handler.sendMessage(message);
    }

    /**
     * Post 关闭进度框
     */
    public void postDismissProgress() {
        Message message = handler.obtainMessage(MSG_DISMISS_PROGRESS);
        handler.sendMessage(message);
    }

    /**
     * 显示进度框
     */
    @Override
    public ProgressBuilder showProgress(long maxProgress, long progress) {
        // Unlike the alert and the spinner, the progress dialog is not dismissed first, so
        // repeated calls update the dialog already on screen. Determinate mode and horizontal
        // style are set only when the builder is created. Example: postUpdateProgress(100, 40)
        // arrives here as showProgress(100, 40), which sets max 100 and progress 40.
        if (progressBuilder == null) {
            progressBuilder = newBuilder(factory.progressBuilderClass());
            if (progressBuilder == null) {
                return null;
            }

            progressBuilder.setIndeterminate(false);
            progressBuilder.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

        }
        progressBuilder.setProgress(maxProgress, progress);
        progressBuilder.show();
        return progressBuilder;
    }

    /**
     * 关闭进度框
     */
    @Override
    public void dismissProgress() {
        if (progressBuilder != null && progressBuilder.isShowing()) {
            // Resets max and progress to 0 only while the dialog is showing; a dialog that is
            // already hidden keeps its last values.
            progressBuilder.setProgress(0, 0);
            progressBuilder.dismiss();
        }
    }

    /**
     * Bound to the main looper, so post calls made from any thread run the matching show or
     * dismiss method on the main thread, in the order the messages were sent. As an anonymous
     * inner class it holds a reference to this controller. A message whose what matches no case is
     * ignored.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_SHOW_ALERT:
                    ActivityDialogController.this.showAlert(
                            msg.getData().getString("Title"),
                            msg.getData().getString("Msg"));
                    break;
                case MSG_DISMISS_ALERT:
                    ActivityDialogController.this.dismissAlert();
                    break;
                case MSG_SHOW_SPINNER:
                    ActivityDialogController.this.showSpinner();
                    break;
                case MSG_DISMISS_SPINNER:
                    ActivityDialogController.this.dismissSpinner();
                    break;
                case MSG_UPDATE_PROGRESS:
                    ActivityDialogController.this.showProgress(
                            msg.getData().getLong("Total", 0),
                            msg.getData().getLong("Progress", 0));
                    break;
                case MSG_DISMISS_PROGRESS:
                    ActivityDialogController.this.dismissProgress();
                    break;
            }
        }
    };

}
