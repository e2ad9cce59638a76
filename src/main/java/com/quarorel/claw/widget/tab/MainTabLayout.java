/*
 * Replaces TabLayout's built-in indicator with a GradientTabIndicator that ViewPager scrolling
 * drives. The constructor hides the stock indicator and sets the gradient indicator's colour and
 * size. setupWithViewPager adds a page listener: on each scroll frame it sets the indicator's
 * animation range between the current and next tab centres, then seeks to a time proportional to
 * the swipe offset. dispatchDraw then updates the indicator's position and draws it over the tabs.
 */
package com.quarorel.claw.widget.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.quarorel.claw.R;
import com.quarorel.claw.widget.tab.indicator.GradientTabIndicator;
import com.quararen.util.ViewUtil;

/**
 * 带渐变指示条的 TabLayout，指示条随 ViewPager 的滑动伸缩移动。
 */
public class MainTabLayout extends TabLayout {
    private final GradientTabIndicator indicator;

    public MainTabLayout(Context context) {
        this(context, null);
    }

    public MainTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A height of 0 hides the stock indicator, so only the gradient one shows.
        setSelectedTabIndicatorHeight(0);
        indicator = new GradientTabIndicator(this);
        indicator.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        indicator.setWidth(ViewUtil.dpToPx(16));
        indicator.setHeight(ViewUtil.dpToPx(3));
    }

    public int getCurrentPosition() {
        // getSelectedTabPosition gives -1 when no tab is selected; this maps it to 0.
        return Math.max(0, getSelectedTabPosition());
    }

    /**
     * Reads the centre x of a tab from the first child, which holds the tab views. Returns 0 if
     * that child is not a ViewGroup or the position is past its child count.
     */
    public float getTabCenterX(int position) {
        View strip = getChildAt(0);
        if (!(strip instanceof ViewGroup) || position >= ((ViewGroup) strip).getChildCount()) {
            return 0;
        }
        View tab = ((ViewGroup) strip).getChildAt(position);
        return (tab.getLeft() + tab.getRight()) / 2f;
    }

    @Override
    public void setupWithViewPager(ViewPager viewPager) {
        super.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                int from = (int) getTabCenterX(position);
                // Clamped to the last tab, so on the final page the target is that tab's own
                // centre.
                int to = (int) getTabCenterX(Math.min(position + 1, getTabCount() - 1));
                indicator.setAnimationRange(from, from, from, to, from, to);
                // positionOffset runs from 0 to 1, so the swipe maps onto the indicator's
                // timeline; with a duration of 300, an offset of 0.5 seeks to 150.
                indicator.seekTo((long) (positionOffset * indicator.getDuration()));
            }
        });
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawing after super puts the indicator on top of the tabs.
        super.dispatchDraw(canvas);
        indicator.updatePosition();
        indicator.drawIndicator(canvas);
    }
}
