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
    private ActivityProvider host;
    /**
     * Set only by showGuideWithCallback; the other show methods ignore it and can show repeatedly.
     */
    private boolean shown = false;
    private zhy.com.highlight.b_2 highlight;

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
        // The guide is marked hidden in config before it is shown, so it is recorded even if
        // showing fails.
        AppConfigUtil.getInstance().hideSwitchCameraGuide();
        highlight = new zhy.com.highlight.b_2(host.getActivityContext())
                .b(false)
                .a(true)
                .a(new zhy.com.highlight.a.a_2.a_3() {//点击回调接口
                    @Override
                    public void onClick() {
                        if (callback != null) {
                            callback.onCallback(true);
                        }
                        // After the callback runs, toggle dismisses or reshows the guide.
                        toggle();
                    }
                })
                .a(guideViewId, guideLayoutId, new CenterTip(50), new ImageCircleHighlight(R.mipmap.btn_switch_camare_guide));
        highlight.h();
        // Set after h(), so a second call on this instance returns early.
        shown = true;
    }

    public void showViewGuide(View view, @LayoutRes int guideLayoutId) {
        if (host != null) {
            // This is recorded as hidden before showing, the same as with the camera guide.
            AppConfigUtil.getInstance().hideDisplayShareGuide();
            highlight = new zhy.com.highlight.b_2(host.getActivityContext())
                    .b(true)
                    .a(true)
                    .a(view, guideLayoutId, new zhy.com.highlight.b.b_2(60), new zhy.com.highlight.c.b_2());
            highlight.h();
        }
    }

    public void showJumpGuide(int guideViewId, @LayoutRes int guideLayoutId, boolean needGuide, @DrawableRes int drawable) {
        if (host != null) {
            highlight = new zhy.com.highlight.b_2(host.getActivityContext())
                    .b(false)
                    .a(false);
            addGuideItems(highlight, guideViewId, guideLayoutId, needGuide, drawable);
            highlight.h();
        }
    }

    private void addGuideItems(zhy.com.highlight.b_2 highlight, int guideViewId, @LayoutRes int guideLayoutId, boolean needGuide, @DrawableRes int drawable) {
        // When requested, the jump item is added before the target item.
        if (needGuide) {
            highlight.a(R.id.jump_tv, R.layout.guide_live_empty_layout, new zhy.com.highlight.b.b_2(60),
                    new RoundRectHighlight(R.drawable.ic_guide_jump_mark));
        }
        // The tip is fixed at offset 0 horizontally and sits 20 below the target.
        highlight.a(guideViewId, guideLayoutId, new FixedOffsetTip(20), new RoundRectHighlight(drawable));
    }

    /**
     * 提示的位置和高亮形状按 guideViewId 选择
     */
    public void showGuideWithTip(int guideViewId, @LayoutRes int guideLayoutId, @DrawableRes int drawable) {
        if (host != null) {
            // Both the tip and the shape are chosen from the same view id.
            zhy.com.highlight.b_2.d_2 tip = getTipShape(guideViewId);
            zhy.com.highlight.b_2.a_2 shape = getHighlightShape(guideViewId, drawable);
            // The jump_tv item is always added here, unlike in showJumpGuide.
            highlight = new zhy.com.highlight.b_2(host.getActivityContext())
                    .b(false)
                    .a(false)
                    .a(R.id.jump_tv, R.layout.guide_live_empty_layout, new zhy.com.highlight.b.b_2(60),
                            new RoundRectHighlight(R.drawable.ic_guide_jump_mark))
                    .a(guideViewId, guideLayoutId, tip, shape);
            highlight.h();
        }
    }

    private zhy.com.highlight.b_2.a_2 getHighlightShape(int id, @DrawableRes int res) {
        zhy.com.highlight.c.a_2 shape;
        switch (id) {
            // The left view and the switch_cameras view both use the image variant with the given
            // drawable.
            case R.id.left:
                shape = new RoundRectHighlight(res);
                break;
            case R.id.switch_cameras:
                shape = new RoundRectHighlight(res);
                break;
            // Other ids get the library's default shape, and the drawable is ignored.
            default:
                shape = new zhy.com.highlight.c.b_2();
                break;
        }
        return shape;
    }

    private zhy.com.highlight.b_2.d_2 getTipShape(int id) {
        zhy.com.highlight.b.a_2 shape;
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
        if (highlight != null) {
            // Only when both c() and f() are true does it call g(); otherwise it calls i().
            if (highlight.c() && highlight.f()) {
                highlight.g();
            } else {
                highlight.i();
            }
        }
    }
}
