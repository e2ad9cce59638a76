/*
 * Hosts a HotWordView in a full-width dialog pinned to the bottom of the screen, built once
 * through create. The chat listener is stored before setupDialog runs because setupDialog passes
 * it on to the view. The stored group id is pushed to the view on each show, and each dismissal
 * asks the shared HotWordRepository to fetch that group's words again.
 */
package com.quarorel.claw.widget.input;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.quarorel.claw.R;
import com.quararen.core.ActivityProvider;

/**
 * <p>热词列表使用对话框显示</p>
 */

public class HotWordDialog {

     public static final String TAG = "BottomSheetBar";
    private ActivityProvider activityHandler;
    private Dialog dialog;
    private HotWordView hotWordView;
    private int wordGroupId;
    private HotWordPresenter.ChatListener listener;
    private HotWordDialog(ActivityProvider activityHandler) {
        this.activityHandler = activityHandler;
    }

    @SuppressLint("InflateParams")
    public static HotWordDialog create(@NonNull ActivityProvider activityHandler, HotWordPresenter.ChatListener listener) {
        HotWordDialog dialog = new HotWordDialog(activityHandler);
        dialog.hotWordView = new HotWordView(activityHandler.getActivityContext());
        dialog.listener = listener;
        dialog.setupDialog();
        return dialog;
    }

    private void setupDialog() {
        dialog = new Dialog(activityHandler.getActivityContext(), R.style.share_dialog);
        dialog.setContentView(hotWordView);
        Window window = dialog.getWindow();
        hotWordView.setChatLocalListener(listener);
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            Display display = window.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Matching the display width and zeroing the decor padding lets the content span the
            // whole screen from edge to edge.
            attributes.width = display.getWidth();
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setAttributes(attributes);
        }
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                HotWordRepository.getInstance().fetchHotWords(wordGroupId);
            }
        });
    }

    /**
     * Safe to call before show, because show calls it again with the stored id so the view either
     * reloads or reuses the cached words.
     */
    public void setWordId(int wordGroupId) {
        this.wordGroupId = wordGroupId;
        if (hotWordView != null) {
            hotWordView.setUpWithId(wordGroupId);
        }
    }

    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
            // Runs after dialog.show, so an id set earlier still reaches the view, and setUpWithId
            // then checks the cache.
            setWordId(wordGroupId);
        }
    }

    public void dismiss() {
        if (!isHostDestroyed() && dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * A missing provider counts as destroyed, so dismiss is skipped in that case.
     */
    protected boolean isHostDestroyed() {
        return activityHandler == null || activityHandler.isDestroyed();
    }

}
