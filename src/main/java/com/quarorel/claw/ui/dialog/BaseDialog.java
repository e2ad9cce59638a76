/*
 * Base class for data-bound dialogs. The constructor inflates the subclass layout, sets itself as
 * a binding variable, wraps the root in a plain Dialog, and runs the hooks in this order:
 * initViews, setting the content, initData, wiring the listeners, then afterInit. Show and dismiss
 * events are forwarded to listeners held by this class. DialogHandler lets a subclass close the
 * dialog by message, and dismiss clears any such messages still queued.
 */
package com.quarorel.claw.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;

import com.quarorel.claw.R;

import java.lang.ref.WeakReference;

public abstract class BaseDialog<Binding extends ViewDataBinding> extends BaseObservable {

    /**
     * Message code that DialogHandler turns into a dismiss; CollectDoneDialog sends it.
     */
    protected static final int MSG_CLOSE = 4098;


    protected FragmentActivity activity;
    protected Binding binding;
    protected Dialog dialog;
    protected DialogHandler handler;
    /**
     * Called from dispatchShow and dispatchDismiss, which are the callbacks installed on the inner
     * Dialog.
     */
    DialogInterface.OnShowListener showListener;
    DialogInterface.OnDismissListener dismissListener;

    public BaseDialog(FragmentActivity activity) {
        this(activity, R.style.HDDialogStyle);
    }

    public BaseDialog(FragmentActivity activity, int style) {
        this.activity = activity;
        this.handler = new DialogHandler(this.activity, this);
        this.dialog = new Dialog(activity, style);
        // getLayoutId and the hooks are called from this constructor, before subclass field
        // initializers run, so overrides must not depend on subclass instance fields.
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(activity), getLayoutId(), null, false);
        // binds this dialog as the layout's data binding variable
        binding.setVariable(20, this);
        // initViews runs before the root is set as the dialog content; initData runs after.
        initViews();
        dialog.setContentView(binding.getRoot());
        initData();
        dialog.setOnShowListener(dialog -> dispatchShow());
        dialog.setOnDismissListener(dialog -> dispatchDismiss());
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back is consumed and routed to this class's dismiss, which also drops pending
                // handler messages. Other keys fall through to the default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    BaseDialog.this.dismiss();
                    return true;
                }
                return false;
            }
        });
        afterInit();
    }

    protected void initViews() {

    }

    protected void initData() {

    }

    protected void afterInit() {

    }

    protected void dispatchShow() {
        if (showListener != null) {
            showListener.onShow(dialog);
        }
    }

    protected void dispatchDismiss() {
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    protected abstract int getLayoutId();

    /**
     * 得到上下文
     */

    public Context getContext() {
        return this.activity;
    }

    /**
     * A missing activity counts as destroyed. On API 17 and later Activity.isDestroyed answers; on
     * older versions the fragment manager's state answers instead.
     */
    protected boolean isActivityDestroyed() {
        if (this.activity == null) return true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return activity.isDestroyed();
        }
        return activity.getSupportFragmentManager().isDestroyed();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // do nothing
    }

    public void setOnShowListener(DialogInterface.OnShowListener l) {
        this.showListener = l;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener l) {
        this.dismissListener = l;
    }

    public void show() {
        // show does nothing when the dialog is already showing.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void cancel() {
        dialog.cancel();
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        // Clears every queued message, so a MSG_CLOSE sent earlier cannot act after this
        // dismissal.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Keeps only weak references, so a queued message does not keep the activity or dialog in
     * memory.
     */
    public static class DialogHandler extends Handler {
        private WeakReference<FragmentActivity> activityRef;
        private WeakReference<BaseDialog> dialogRef;

        public DialogHandler(FragmentActivity context, BaseDialog dialog) {
            activityRef = new WeakReference<FragmentActivity>(context);
            this.dialogRef = new WeakReference<BaseDialog>(dialog);
        }


        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case BaseDialog.MSG_CLOSE:
                    // The message is dropped if the dialog has been collected or its activity is
                    // already destroyed.
                    if (dialogRef == null || dialogRef.get() == null) return;
                    if (dialogRef.get().isActivityDestroyed()) return;
                    if (dialogRef.get() != null) {
                        dialogRef.get().dismiss();
                    }
                    break;
            }
        }
    }

}
