/*
 * Builds guide overlays with the HighLight library on the host's activity. Each show method
 * creates a new HighLight, registers target views with a tip-position callback and a light shape
 * from this package, stores it in highlight and calls show(). toggle() then advances or removes
 * whichever overlay was stored last. Two helpers choose the tip and shape by view id.
 */
package com.quarorel.claw.utils.guide;

import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.View;

import com.quarorel.claw.R;
import com.quarorel.claw.cache.util.AppConfigUtil;
import com.quararen.core.ActivityProvider;
import com.quararen.util.Callback2;

/**
 * 高亮的控制
 */
public class GuideHelper {
    /**
     * Supplies the activity context for each new overlay; every show method does nothing when it
     * is null.
     */
    private ActivityProvider host;
    /**
     * Checked and set only by showGuideWithCallback; the other show methods ignore it and can run
     * repeatedly.
     */
    private boolean shown = false;
    /**
     * Replaced by every show method, so toggle() reaches only the overlay built most recently.
     */
    private zhy.com.highlight.HighLight highlight;

    public GuideHelper(@NonNull ActivityProvider host) {
        this.host = host;
    }

    /**
     * 切换摄像头引导，每个实例只显示一次
     */
    public void showGuideWithCallback(int guideViewId, @LayoutRes int guideLayoutId, final Callback2<Boolean> callback) {
        if (host == null || shown) {
            return;
        }
        AppConfigUtil.getInstance().hideSwitchCameraGuide();
        // Uses autoRemove(false); the click callback reports true, when a callback was given, and
        // then calls toggle(), which advances or removes the overlay.
        highlight = new zhy.com.highlight.HighLight(host.getActivityContext())
                .autoRemove(false)
                .intercept(true)
                .setClickCallback(new zhy.com.highlight.interfaces.HighLightInterface.OnClickCallback() {//点击回调接口
                    @Override
                    public void onClick() {
                        if (callback != null) {
                            callback.onCallback(true);
                        }
                        toggle();
                    }
                })
                .addHighLight(guideViewId, guideLayoutId, new CenterTip(50), new ImageCircleHighlight(R.mipmap.btn_switch_camare_guide));
        highlight.show();
        // Set after show(), so a second call on this instance returns early.
        shown = true;
    }

    /**
     * Takes a View rather than an id and has no shown guard, so every call builds a fresh overlay
     * with a bottom tip at 60 and a circle shape.
     */
    public void showViewGuide(View view, @LayoutRes int guideLayoutId) {
        if (host != null) {
            AppConfigUtil.getInstance().hideDisplayShareGuide();
            highlight = new zhy.com.highlight.HighLight(host.getActivityContext())
                    .autoRemove(true)
                    .intercept(true)
                    .addHighLight(view, guideLayoutId, new zhy.com.highlight.position.OnBottomPosCallback(60), new zhy.com.highlight.shape.CircleLightShape());
            highlight.show();
        }
    }

    /**
     * Uses intercept(false), and addGuideItems decides whether the jump_tv item comes before the
     * caller's target.
     */
    public void showJumpGuide(int guideViewId, @LayoutRes int guideLayoutId, boolean needGuide, @DrawableRes int drawable) {
        if (host != null) {
            highlight = new zhy.com.highlight.HighLight(host.getActivityContext())
                    .autoRemove(false)
                    .intercept(false);
            addGuideItems(highlight, guideViewId, guideLayoutId, needGuide, drawable);
            highlight.show();
        }
    }

    private void addGuideItems(zhy.com.highlight.HighLight highlight, int guideViewId, @LayoutRes int guideLayoutId, boolean needGuide, @DrawableRes int drawable) {
        // When needGuide is true, jump_tv and its mark image are registered before the target;
        // otherwise only the target is added, with FixedOffsetTip(20) and a round rect drawing the
        // given drawable.
        if (needGuide) {
            highlight.addHighLight(R.id.jump_tv, R.layout.guide_live_empty_layout, new zhy.com.highlight.position.OnBottomPosCallback(60),
                    new RoundRectHighlight(R.drawable.ic_guide_jump_mark));
        }
        highlight.addHighLight(guideViewId, guideLayoutId, new FixedOffsetTip(20), new RoundRectHighlight(drawable));
    }

    /**
     * 提示的位置和高亮形状按 guideViewId 选择
     */
    public void showGuideWithTip(int guideViewId, @LayoutRes int guideLayoutId, @DrawableRes int drawable) {
        // Always registers jump_tv first, then the target with a tip and shape chosen from
        // guideViewId; drawable matters only when that id selects a round-rect shape.
        if (host != null) {
            zhy.com.highlight.HighLight.OnPosCallback tip = getTipShape(guideViewId);
            zhy.com.highlight.HighLight.LightShape shape = getHighlightShape(guideViewId, drawable);
            highlight = new zhy.com.highlight.HighLight(host.getActivityContext())
                    .autoRemove(false)
                    .intercept(false)
                    .addHighLight(R.id.jump_tv, R.layout.guide_live_empty_layout, new zhy.com.highlight.position.OnBottomPosCallback(60),
                            new RoundRectHighlight(R.drawable.ic_guide_jump_mark))
                    .addHighLight(guideViewId, guideLayoutId, tip, shape);
            highlight.show();
        }
    }

    /**
     * left and switch_cameras give a RoundRectHighlight drawing res; any other id gives a
     * CircleLightShape, and res is ignored.
     */
    private zhy.com.highlight.HighLight.LightShape getHighlightShape(int id, @DrawableRes int res) {
        zhy.com.highlight.shape.BaseLightShape shape;
        switch (id) {
            case R.id.left:
                shape = new RoundRectHighlight(res);
                break;
            case R.id.switch_cameras:
                shape = new RoundRectHighlight(res);
                break;
            default:
                shape = new zhy.com.highlight.shape.CircleLightShape();
                break;
        }
        return shape;
    }

    /**
     * left gives RightAlignedTip(60), switch_cameras gives CenterTip(50), and any other id gives
     * FixedOffsetTip(50).
     */
    private zhy.com.highlight.HighLight.OnPosCallback getTipShape(int id) {
        zhy.com.highlight.position.OnBaseCallback shape;
        switch (id) {
            case R.id.left:
                shape = new RightAlignedTip(60);
                break;
            case R.id.switch_cameras:
                shape = new CenterTip(50);
                break;
            default:
                shape = new FixedOffsetTip(50);
                break;
        }
        return shape;
    }


    public void toggle() {
        // Does nothing before any overlay has been built.
        if (highlight != null) {
            // Only when both isShowing() and isNext() are true does it call next(); otherwise it calls remove().
            if (highlight.isShowing() && highlight.isNext()) {
                highlight.next();
            } else {
                highlight.remove();
            }
        }
    }
}
