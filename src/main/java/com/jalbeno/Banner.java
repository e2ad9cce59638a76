/*
 * Looping image carousel. The setters store images, transformer, style flags and the page holder
 * factory. start installs a LoopPagerAdapter, jumps to a far-off position aligned to the item
 * count and builds one dot per item. BannerHandler receives each selected position and the delayed
 * next-page message, and the touch override pauses that message while a finger is down. Call start
 * after the setters, because items, indicator visibility and auto-play are read there.
 */
package com.jalbeno;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.jalbeno.holder.HolderFactory;
import com.jalbeno.util.PageIndex;

import java.lang.ref.SoftReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：ViewPager循环翻页，可自动播放，底部圆点指示当前页。
 * 用法：setImages(...).setTransformer(...).setBannerStyle(...).setHolderCreator(...).start()
 */
public class Banner extends FrameLayout implements ViewPager.OnPageChangeListener {

    /**
     * Bits of setBannerStyle: show the indicator, play automatically, allow swiping. 7 turns all on.
     */
    public static final int STYLE_INDICATOR = 1;
    public static final int STYLE_AUTO_PLAY = 2;
    /**
     * Flags combine by OR; 5 shows the indicator and allows swiping but does not auto-play.
     */
    public static final int STYLE_SCROLLABLE = 4;

    private ViewPager viewPager;
    private ViewGroup indicatorView;
    private List images = new ArrayList();
    private HolderFactory holderFactory;
    /**
     * The default delay comes from BannerHandler; the delay_time attribute overrides it.
     */
    private int delayTime = (int) (BannerHandler.DEFAULT_DELAY * 10);
    private int scrollTime = 800;
    private boolean autoPlay = true;
    private boolean scrollable = true;
    private boolean indicatorVisible = true;
    /**
     * The handler reaches the banner through a SoftReference.
     */
    private final BannerHandler handler = new BannerHandler(new SoftReference<>(this));

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Default layout; banner_layout can replace it. A replacement must contain
        // bannerViewPager, since viewPager is used without a null check, while the indicator
        // container may be absent.
        int layout = ResourceIds.LayoutIds.banner;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.Styleable.Banner);
            delayTime = a.getInt(ResourceIds.Styleable.Banner_delay_time, delayTime);
            scrollTime = a.getInt(ResourceIds.Styleable.Banner_scroll_time, scrollTime);
            autoPlay = a.getBoolean(ResourceIds.Styleable.Banner_is_auto_play, autoPlay);
            scrollable = a.getBoolean(ResourceIds.Styleable.Banner_scrollable, scrollable);
            indicatorVisible = a.getBoolean(ResourceIds.Styleable.Banner_indicator_view_visible, indicatorVisible);
            layout = a.getResourceId(ResourceIds.Styleable.Banner_banner_layout, layout);
            a.recycle();
        }
        LayoutInflater.from(context).inflate(layout, this, true);
        viewPager = findViewById(ResourceIds.ViewIds.bannerViewPager);
        indicatorView = findViewById(ResourceIds.ViewIds.circleIndicatorView);
        viewPager.addOnPageChangeListener(this);
        viewPager.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming every touch when scrollable is false stops swiping; it is read on each
                // touch, so later setBannerStyle calls take effect.
                return !scrollable;
            }
        });
        // Runs after the pager exists, because it replaces the pager's scroller.
        setScrollTime(scrollTime);
        handler.setDelay(delayTime);
    }

    /**
     * Gives the pager a scroller with a fixed page-turn duration.
     */
    private void setScrollTime(int time) {
        try {
            // Reflective access to ViewPager's private mScroller; if it fails, the default
            // page-turn speed stays.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            FixedDurationScroller scroller = new FixedDurationScroller(getContext(), new DecelerateInterpolator());
            scroller.setDuration(time);
            field.set(viewPager, scroller);
        } catch (Exception ignored) {
            // the pager keeps its own scroller
        }
    }

    public Banner setImages(List<?> images) {
        // Null becomes an empty list, so start and auto-play see a size of 0.
        this.images = images == null ? new ArrayList() : images;
        return this;
    }

    public Banner setTransformer(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            // The class is created through its no-argument constructor; true makes the pager draw
            // pages in reverse order.
            viewPager.setPageTransformer(true, transformer.newInstance());
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot create " + transformer, e);
        }
        return this;
    }

    public Banner setBannerStyle(int style) {
        // Every call sets all three flags, so a bit left out turns its feature off.
        indicatorVisible = (style & STYLE_INDICATOR) != 0;
        autoPlay = (style & STYLE_AUTO_PLAY) != 0;
        scrollable = (style & STYLE_SCROLLABLE) != 0;
        return this;
    }

    public Banner setHolderCreator(HolderFactory holderFactory) {
        this.holderFactory = holderFactory;
        return this;
    }

    /**
     * Sets up pages and indicator; with two or more items the pager starts far from both ends
     * on a multiple of the item count, so it shows the first item and can loop either way.
     */
    @SuppressWarnings("unchecked")
    public Banner start() {
        viewPager.setAdapter(new LoopPagerAdapter(images, holderFactory));
        int count = images.size();
        // Example with 4 items: Integer.MAX_VALUE / 2 is 1073741823, which leaves 3 modulo 4, so
        // start is 1073741820, a multiple of 4 that maps to item 0. With one item or none the
        // pager starts at 0.
        int start = count > 1 ? Integer.MAX_VALUE / 2 - (Integer.MAX_VALUE / 2) % count : 0;
        viewPager.setCurrentItem(start, false);
        // Tells the handler the starting position in arg1, as onPageSelected does for later pages.
        handler.obtainMessage(BannerHandler.MSG_SET_POSITION, start, 0).sendToTarget();
        createIndicator(count);
        if (autoPlay) {
            startAutoPlay();
        } else {
            stopAutoPlay();
        }
        return this;
    }

    private void createIndicator(int count) {
        if (indicatorView == null) {
            return;
        }
        indicatorView.removeAllViews();
        // A single dot or no dot is never shown.
        indicatorView.setVisibility(indicatorVisible && count > 1 ? VISIBLE : GONE);
        // 6 dp dots with 3 dp on each side; at density 3 that is 18 px dots with 9 px margins.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            dot.setBackground(drawable);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = lp.rightMargin = size / 2;
            indicatorView.addView(dot, lp);
        }
        // Dot 0 matches the first item that start shows.
        selectIndicator(0);
    }

    private void selectIndicator(int index) {
        if (indicatorView == null) {
            return;
        }
        for (int i = 0; i < indicatorView.getChildCount(); i++) {
            GradientDrawable drawable = (GradientDrawable) indicatorView.getChildAt(i).getBackground();
            // The selected dot is opaque white and the rest are white at alpha 0x80, about half.
            drawable.setColor(i == index ? 0xFFFFFFFF : 0x80FFFFFF);
        }
    }

    /**
     * Plays only when there is more than one item.
     */
    public void startAutoPlay() {
        // Removing first keeps a single pending next-page message, so each call restarts the wait.
        handler.removeMessages(BannerHandler.MSG_SCROLL_NEXT);
        if (images.size() > 1) {
            handler.sendEmptyMessageDelayed(BannerHandler.MSG_SCROLL_NEXT, delayTime);
        }
    }

    public void stopAutoPlay() {
        handler.removeMessages(BannerHandler.MSG_SCROLL_NEXT);
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * Holds auto-play while a finger is down.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touch handling leaves auto-play alone when it is off.
        if (autoPlay) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                stopAutoPlay();
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                startAutoPlay();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // No next-page message stays queued after the view leaves the window.
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        handler.obtainMessage(BannerHandler.MSG_SET_POSITION, position, 0).sendToTarget();
        // The dot index comes from PageIndex for the looping position and the item count.
        selectIndicator(PageIndex.getIndex(position, images.size()));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
