/*
 * Shows one inflated layout in a focusable PopupWindow placed above or below an anchor view and
 * horizontally centred on it. The constructor measures the content once and stores its size. The
 * show methods use that cached size with the anchor's on-screen position to compute absolute
 * coordinates for showAtLocation.
 */
package com.quarorel.claw.utils;

import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.quarorel.claw.R;
import com.quarorel.claw.ui.live.SoundManager;
import com.quararen.core.ActivityProvider;

public class PopupHelper {
    private ActivityProvider host;
    private PopupWindow popupWindow;
    private View contentView;
    private int contentWidth;
    private int contentHeight;

    public PopupHelper(@NonNull ActivityProvider host, @LayoutRes int layoutResId) {
        this.host = host;
        contentView = LayoutInflater.from(host.getActivityContext())
                .inflate(layoutResId, null);

        // 实例化popupWindow
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        popupWindow.setAnimationStyle(R.style.TopToBottomAnim);

        // 测量布局的大小，为弹出气泡提供辅助
        contentView.measure(0, 0);
        // measure(0, 0) passes UNSPECIFIED specs, so these are the content's natural size, fixed
        // at construction; later changes to the content are not reflected.
        contentWidth = contentView.getMeasuredWidth();
        contentHeight = contentView.getMeasuredHeight();
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    // 以anchor为中心的向上弹出气泡
    public void showAboveAnchor(View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Example: anchor at (100, 500), 80x40, with content 200x60 gives x = 100+40-100 = 40 and
        // y = 500+20-60 = 460, so the popup's bottom sits at the anchor's vertical middle.
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY,
                location[0] + anchor.getWidth() / 2 - contentWidth / 2,
                location[1] + anchor.getHeight() / 2 - contentHeight);
    }

    // 以anchor为中心的向下弹出气泡
    public void showBelowAnchor(View anchor) {
        // Plays the bubble sound before showing; showAboveAnchor plays none.
        SoundManager.getInstance().play(SoundManager.SoundType.Bubble);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // y is the anchor's bottom edge, so the popup starts just under the anchor; integer
        // division drops the odd half pixel.
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY,
                location[0] + anchor.getWidth() / 2 - contentWidth / 2,
                location[1] + anchor.getHeight());
    }

    public void dismiss() {
        if(popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public View getContentView() {
        return contentView;
    }
}
