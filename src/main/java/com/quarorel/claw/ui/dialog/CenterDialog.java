/*
 * Centered dialog with a fixed frame (dialog_common_center_close) whose dialog_content container
 * holds a caller-supplied view. Removing that view from the container closes the dialog. Closing
 * empties the container and calls the caller's dismiss listener. The Dialog's own show and dismiss
 * listener slots are used internally, so callers register theirs through setOnShowListener2 and
 * setOnDismissListener2.
 */
package com.quarorel.claw.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.braberex.log.Logger;
import com.quarorel.claw.R;

public class CenterDialog extends Dialog {
    private View content;
    private FrameLayout contentContainer;
    private View rootView;
    private LayoutInflater inflater;

    public CenterDialog(Activity activity) {
        this(activity, R.style.ValuableGudialog);
    }

    public CenterDialog(Activity activity, int theme) {
        super(activity, theme);
        inflater = LayoutInflater.from(activity);
        rootView = inflater.inflate(R.layout.dialog_common_center_close, null);
        contentContainer = rootView.findViewById(R.id.dialog_content);
        // setContentView here is the Dialog method and installs the whole frame; setContentView2
        // fills only the inner container.
        setContentView(rootView);
        setCanceledOnTouchOutside(true);
        // These take the Dialog's only show and dismiss listener slots. Calling setOnShowListener
        // or setOnDismissListener directly would replace them and stop dispatchShow and
        // dispatchDismiss.
        setOnShowListener(dialog -> dispatchShow());
        setOnDismissListener(dialog -> dispatchDismiss());

        contentContainer.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                Logger.debug("parent:" + parent.getClass().getName() + " child:" + child.getClass().getName());
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                Logger.debug("parent:" + parent.getClass().getName() + " child:" + child.getClass().getName());
                // Only removing the current content view triggers a dismiss; other children of the
                // container are ignored.
                if (parent == contentContainer && content == child) {
                    dismiss();
                }
            }
        });
    }

    public CenterDialog setContentLayout(@LayoutRes int layout) {
        return setContentView2(inflater.inflate(layout, null));
    }

    /**
     * A view can have only one parent, so it is first detached from any earlier one. Earlier
     * content in the container is not removed, and content points to the newest view.
     */
    public CenterDialog setContentView2(View view) {
        this.content = view;
        if (content.getParent() != null) {
            ((ViewGroup) this.content.getParent()).removeView(content);
        }
        contentContainer.addView(this.content);
        return this;
    }

    public View getRootView() {
        return rootView;
    }

    private DialogInterface.OnShowListener showListener;
    private DialogInterface.OnDismissListener dismissListener;

    public void setOnShowListener2(DialogInterface.OnShowListener showListener) {
        this.showListener = showListener;
    }

    public void setOnDismissListener2(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    protected void dispatchShow() {
        if (showListener != null) {
            showListener.onShow(this);
        }
    }

    protected void dispatchDismiss() {
        // By the time this runs, dismiss has already cleared the hierarchy listener, so emptying
        // the container here does not call dismiss again.
        contentContainer.removeAllViews();
        if (dismissListener != null) {
            dismissListener.onDismiss(this);
        }
    }

    @Override
    public void dismiss() {
        // Dialog.cancel also ends up here, so every close path clears the listener before the
        // views are removed.
        contentContainer.setOnHierarchyChangeListener(null);
        super.dismiss();
    }
}
