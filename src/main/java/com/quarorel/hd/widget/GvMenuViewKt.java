/*
 * Builds one home menu cell in code as a vertical stack: a 44dp icon, a title and a badge label.
 * bind loads the front face and counts that load toward the shared AnimatorNoticeHelper. While the
 * cell is attached it is registered with that helper. The helper calls startAnimator to rotate
 * into the inverse face, and endRunningAnimator or restartAnimator to snap back to the cached
 * front bitmap and name. The front bitmap is cached by each successful front load, so flipping
 * back needs no new load.
 */
package com.quarorel.hd.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.graphics.Bitmap;

import com.quarorel.hd.models.home.BannerEntity;
import com.quarorel.hd.ui.helper.AnimatorNoticeHelper;
import com.quararen.cache.CacheFacade;
import com.quararen.cache.LoadCallback;
import com.quararen.util.ImageUrlUtils;
import com.quararen.util.ViewUtil;

/**
 * 首页图标菜单的一格：图标、名称，有角标时在名称后显示角标文字。
 * 有反面（InverseResource）的图标随首页的提示动画（AnimatorNoticeHelper）翻到反面再翻回来。
 */
public class GvMenuViewKt extends LinearLayout implements AnimatorNoticeHelper.NoticeListener {
    /**
     * Set by bind. The animator callbacks check it for null because they can arrive before any
     * bind.
     */
    private BannerEntity entity;
    private final ImageView iconView;
    private final TextView titleView;
    private final TextView badgeView;
    /** 正面图标：翻回正面时直接用它，不再经 Glide 加载（首页销毁时 Glide 不接受它的加载） */
    private Bitmap front;

    public GvMenuViewKt(Context context) {
        this(context, null);
    }

    public GvMenuViewKt(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        int size = ViewUtil.dpToPx(44);
        iconView = new ImageView(context);
        addView(iconView, new LayoutParams(size, size));
        titleView = new TextView(context);
        titleView.setTextSize(12);
        addView(titleView);
        badgeView = new TextView(context);
        badgeView.setTextSize(10);
        addView(badgeView);
    }

    public void bind(BannerEntity entity, int position) {
        this.entity = entity;
        // Loads the front face with counted set to true, so each bind adds one to the helper's
        // load count once the icon finishes, whether it succeeds or fails.
        showFace(false, true);
        boolean showBadge = entity.isBadge() && !TextUtils.isEmpty(entity.getBadgeText());
        badgeView.setVisibility(showBadge ? View.VISIBLE : View.GONE);
        badgeView.setText(entity.getBadgeText());
    }

    /** inverse 为 true 时显示反面；counted 时图标加载完（成功或失败）计入首页图标的加载数 */
    private void showFace(boolean inverse, boolean counted) {
        titleView.setText(inverse ? entity.getInverseName() : entity.getName());
        CacheFacade.with(getContext()).load(ImageUrlUtils.resolveUrl(inverse ? entity.getInverseResource() : entity.resource))
                .loadWithCallback(new LoadCallback() {
                    @Override
                    public void onResourceReady(Bitmap bitmap) {
                        iconView.setImageBitmap(bitmap);
                        // Only a front-face load replaces the cached bitmap; an inverse load keeps
                        // the previous front.
                        front = inverse ? front : bitmap;
                        // Success goes through the failure path, so a counted load adds to the
                        // count once either way.
                        onLoadFailed(null);
                    }

                    @Override
                    public void onLoadFailed(Throwable e) {
                        if (counted) {
                            AnimatorNoticeHelper.getInstance().addLoadCount();
                        }
                    }
                });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration follows attachment, so a detached cell receives no flip calls.
        AnimatorNoticeHelper.getInstance().registerListeners(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        AnimatorNoticeHelper.getInstance().unregisterListeners(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void startAnimator(boolean first) {
        // Cells without an inverse image ignore the animation and never call noticeEndAnimator.
        if (entity != null && !TextUtils.isEmpty(entity.getInverseResource())) {
            // The icon starts edge-on at -90 degrees and rotates to 0, so the inverse face appears
            // to turn in. The inverse icon is requested while the view is edge-on.
            iconView.setRotationY(-90);
            showFace(true, false);
            iconView.animate().rotationY(0).setDuration(300).start();
            // Reported right after the flip starts, not when its 300 ms rotation ends.
            AnimatorNoticeHelper.getInstance().noticeEndAnimator();
        }
    }

    @Override
    public void endRunningAnimator() {
        // Snaps back to the front face first, then reports the end to the helper.
        restartAnimator();
        AnimatorNoticeHelper.getInstance().noticeAniEnd();
    }

    @Override
    public void restartAnimator() {
        // Cancelling first stops a running flip from leaving the icon at a partial angle.
        iconView.animate().cancel();
        iconView.setRotationY(0);
        if (entity != null) {
            titleView.setText(entity.getName());
            // Restores the cached front image. If no front load has succeeded yet, front is null
            // and the icon shows no image.
            iconView.setImageBitmap(front);
        }
    }
}
