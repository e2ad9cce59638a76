/*
 * Draws one dot-like child View per ViewPager page and shows which page is selected by swapping
 * background drawables and running animators on the dots. Sizes, margin, animators and drawables
 * come from XML attributes or configure calls, and init or configureWithAnimators then fills in
 * defaults and loads the animators. setViewPager builds the dots and attaches pageChangeListener,
 * which later deselects the dot at lastPosition and selects the new one. When the adapter's count
 * changes, the observer from getDataSetObserver rebuilds the dots, but only if the caller has
 * registered it on the adapter. The four animators and lastPosition are shared state between these
 * paths.
 */
package com.gallania.base.widget;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.os.Build;
import android.support.annotation.AnimatorRes;
import android.support.annotation.DrawableRes;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import com.gallania.base.ResourceIds;

/**
 * 页面指示器ui
 */
public class CircleIndicator extends LinearLayout {

    /**
     * Default dot width, height and margin in dp, turned into pixels by dipToPixels whenever the
     * matching field is still negative.
     */
    private static final int DEFAULT_SIZE = 5;
    /**
     * The value -1 means unset, and initAnimators replaces it, so a negative size passed to
     * configure also falls back to the default.
     */
    private int margin = -1;
    private int itemWidth = -1;
    private int itemHeight = -1;
    private int animatorRes = ResourceIds.anim.scale_with_alpha;
    /**
     * The value 0 means there is no reverse animator, and createUnselectedAnimator then plays
     * animatorRes backwards.
     */
    private int animatorReverseRes = 0;
    private int selectedDrawable = ResourceIds.drawable.white_radius;
    private int unselectedDrawable = ResourceIds.drawable.white_radius;
    private ViewPager viewPager;

    /**
     * Index of the child currently shown as selected, or -1 when none is, so that onPageSelected
     * has nothing to deselect.
     */
    private int lastPosition = -1;
    /**
     * The animated pair is used on page changes, and the instant pair, with duration 0, sets the
     * initial look of freshly built dots without visible motion.
     */
    private Animator selectedAnimator;
    private Animator unselectedAnimator;
    private Animator selectedInstantAnimator;
    private Animator unselectedInstantAnimator;


    public CircleIndicator(Context context) {
        super(context);
        init(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CircleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CircleIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Attributes must be read first because initAnimators reads the fields they set.
     */
    private void init(Context context, AttributeSet attrs) {
        readAttributes(context, attrs);
        initAnimators(context);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Without attrs (code-only construction), all fields keep their declared defaults and
            // orientation and gravity are left as LinearLayout's own.
            final TypedArray typedArray = context.obtainStyledAttributes(attrs, ResourceIds.styleable.CircleIndicator);
            itemWidth = typedArray.getDimensionPixelSize(ResourceIds.styleable.CircleIndicator_ci_width, -1);
            itemHeight = typedArray.getDimensionPixelSize(ResourceIds.styleable.CircleIndicator_ci_height, -1);
            margin = typedArray.getDimensionPixelSize(ResourceIds.styleable.CircleIndicator_ci_margin, -1);

            animatorRes = typedArray.getResourceId(ResourceIds.styleable.CircleIndicator_ci_animator, ResourceIds.anim.scale_with_alpha);
            animatorReverseRes = typedArray.getResourceId(ResourceIds.styleable.CircleIndicator_ci_animator_reverse, 0);
            selectedDrawable = typedArray.getResourceId(ResourceIds.styleable.CircleIndicator_ci_drawable, ResourceIds.drawable.white_radius);
            // With no unselected drawable given, both states share the same drawable and only the
            // animator tells them apart.
            unselectedDrawable = typedArray.getResourceId(ResourceIds.styleable.CircleIndicator_ci_drawable_unselected, selectedDrawable);

            final int orientation = typedArray.getInt(ResourceIds.styleable.CircleIndicator_ci_orientation, -1);
            // Any value other than VERTICAL, including a missing attribute (-1), gives a
            // horizontal row.
            setOrientation(orientation == VERTICAL ? VERTICAL : HORIZONTAL);

            int gravity = typedArray.getInt(ResourceIds.styleable.CircleIndicator_ci_gravity, -1);
            // A missing gravity attribute (-1) becomes Gravity.CENTER.
            gravity = gravity >= 0 ? gravity : Gravity.CENTER;
            setGravity(gravity);

            typedArray.recycle();
        }
    }

    /**
     * Resets the animators and both drawables to the built-in defaults and sets only the size and
     * margin.
     */
    public void configure(int width, int height, int margin) {
        configureWithAnimators(width, height, margin, ResourceIds.anim.scale_with_alpha, 0,
                ResourceIds.drawable.white_radius, ResourceIds.drawable.white_radius);
    }

    public void configureWithAnimators(int width, int height, int margin,
                                       @AnimatorRes int animatorId, @AnimatorRes int animatorReverseId,
                                       @DrawableRes int indicatorBackgroundId, @DrawableRes int indicatorUnselectedBackgroundId) {
        itemWidth = width;
        itemHeight = height;

        this.margin = margin;
        animatorRes = animatorId;
        animatorReverseRes = animatorReverseId;
        selectedDrawable = indicatorBackgroundId;
        unselectedDrawable = indicatorUnselectedBackgroundId;

        // The animators are reloaded because their resource ids may have changed. Existing dots
        // keep their old look until createIndicators or onPageSelected runs again.
        initAnimators(getContext());
    }

    /**
     * Example: at density 2.0 an unset width becomes dipToPixels(5) = (int)(5 * 2.0 + 0.5) = 10
     * px.
     */
    private void initAnimators(Context context) {
        // Reassign if changed via code
        itemWidth = itemWidth < 0 ? dipToPixels(DEFAULT_SIZE) : itemWidth;
        itemHeight = itemHeight < 0 ? dipToPixels(DEFAULT_SIZE) : itemHeight;
        margin = margin < 0 ? dipToPixels(DEFAULT_SIZE) : margin;
        animatorRes = animatorRes == 0 ? ResourceIds.anim.scale_with_alpha : animatorRes;

        // Each animator instance has one target at a time, so the animated and instant variants
        // are inflated separately.
        selectedAnimator = createSelectedAnimator(context);
        selectedInstantAnimator = createSelectedAnimator(context);
        selectedInstantAnimator.setDuration(0);
        unselectedAnimator = createUnselectedAnimator(context);
        unselectedInstantAnimator = createUnselectedAnimator(context);
        unselectedInstantAnimator.setDuration(0);

        // The drawable fallbacks run after the animators are built, and an unselected id of 0
        // copies the already-resolved selected id.
        selectedDrawable = selectedDrawable == 0 ? ResourceIds.drawable.white_radius : selectedDrawable;
        unselectedDrawable = unselectedDrawable == 0 ? selectedDrawable : unselectedDrawable;
    }

    private Animator createSelectedAnimator(Context context) {
        return AnimatorInflater.loadAnimator(context, animatorRes);
    }

    private Animator createUnselectedAnimator(Context context) {
        Animator unselectedAnimator;
        if (animatorReverseRes == 0) {
            unselectedAnimator = AnimatorInflater.loadAnimator(context, animatorRes);
            // Plays the same animation backwards, because ReverseInterpolator maps progress f to
            // |1 - f|.
            unselectedAnimator.setInterpolator(new ReverseInterpolator());
        } else {
            unselectedAnimator = AnimatorInflater.loadAnimator(context, animatorReverseRes);
        }
        return unselectedAnimator;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        if (this.viewPager != null && this.viewPager.getAdapter() != null) {
            // Reset so that the onPageSelected call below does not try to deselect an index left
            // over from a previous pager.
            lastPosition = -1;
            createIndicators();

            // Removing first keeps the listener from being registered twice when setViewPager is
            // called again with the same pager.
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
            this.viewPager.addOnPageChangeListener(pageChangeListener);
            // Runs the selection logic once for the current page, so its dot animates into the
            // selected state straight away.
            pageChangeListener.onPageSelected(this.viewPager.getCurrentItem());
        }
    }

    /**
     * Nothing in this class registers the observer; the caller must register it on the adapter for
     * count changes to rebuild the dots.
     */
    public DataSetObserver getDataSetObserver() {
        return dataSetObserver;
    }

    @Deprecated
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        if (viewPager == null) {
            throw new NullPointerException("can not find Viewpager , setViewPager first");
        }
        viewPager.removeOnPageChangeListener(onPageChangeListener);
        viewPager.addOnPageChangeListener(onPageChangeListener);
    }

    /**
     * Rebuilds every dot from scratch, and a page count of zero leaves the indicator empty.
     */
    private void createIndicators() {
        removeAllViews();
        int count = viewPager.getAdapter().getCount();
        if (count <= 0) {
            return;
        }
        int currentItem = viewPager.getCurrentItem();
        for (int i = 0; i < count; i++) {
            // The same instant animator is reused for each dot in turn, and addIndicator ends its
            // previous run before moving it to the new dot.
            if (currentItem == i) {
                addIndicator(selectedDrawable, selectedInstantAnimator);
            } else {
                addIndicator(unselectedDrawable, unselectedInstantAnimator);
            }
        }
    }

    private void addIndicator(@DrawableRes int backgroundDrawableId, Animator animator) {
        // Calling end first puts the previous target into its final state, so an earlier dot is
        // not left part-way through an animation when the animator is retargeted.
        if (animator.isRunning()) {
            animator.end();
            animator.cancel();
        }

        View Indicator = new View(getContext());
        Indicator.setBackgroundResource(backgroundDrawableId);
        // addView with width and height creates LinearLayout.LayoutParams, which is why the cast
        // below holds.
        addView(Indicator, itemWidth, itemHeight);
        LayoutParams params = (LayoutParams) Indicator.getLayoutParams();
        // Margins are applied on the left and right even when the orientation is vertical.
        params.leftMargin = margin;
        params.rightMargin = margin;
        Indicator.setLayoutParams(params);
        animator.setTarget(Indicator);
        animator.start();
    }

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Assumes viewPager is set; an adapter that is missing or empty leaves the dots
            // unchanged.
            if (viewPager.getAdapter() == null || viewPager.getAdapter().getCount() <= 0) {
                return;
            }
            // Running animators are ended on their old targets before being retargeted, so fast
            // page swipes do not leave dots part-way through an animation.
            if (unselectedAnimator.isRunning()) {
                unselectedAnimator.end();
                unselectedAnimator.cancel();
            }
            if (selectedAnimator.isRunning()) {
                selectedAnimator.end();
                selectedAnimator.cancel();
            }

            if (lastPosition >= 0) {
                // getChildAt returns null for an index outside the children, for example when the
                // page count has shrunk, and that dot is skipped.
                View currentIndicator = getChildAt(lastPosition);
                if (currentIndicator != null) {
                    currentIndicator.setBackgroundResource(unselectedDrawable);
                    unselectedAnimator.setTarget(currentIndicator);
                    unselectedAnimator.start();
                }
            }

            View selectedIndicator = getChildAt(position);
            if (selectedIndicator != null) {
                selectedIndicator.setBackgroundResource(selectedDrawable);
                selectedAnimator.setTarget(selectedIndicator);
                selectedAnimator.start();
            }
            // Stored so that the next selection knows which dot to animate back to unselected.
            lastPosition = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    private DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            // Assumes the pager still has an adapter once viewPager is set.
            if (viewPager == null) {
                return;
            }
            int newCount = viewPager.getAdapter().getCount();
            int currentCount = getChildCount();
            // Only a change in count triggers a rebuild, so replacing the data with the same
            // number of pages leaves the dots as they are.
            if (newCount == currentCount) {// No change
                return;
            } else if (lastPosition < newCount) {
                lastPosition = viewPager.getCurrentItem();
            } else {
                lastPosition = -1;
            }
            createIndicators();
        }
    };

    private class ReverseInterpolator implements Interpolator {
        @Override
        public float getInterpolation(float value) {
            // Maps 0 to 1, 0.25 to 0.75 and 1 to 0, so an animator using it runs from its end
            // values back to its start values.
            return Math.abs(1.0f - value);
        }
    }

    /**
     * Rounds to the nearest pixel, for example 5 dp at density 1.5 gives (int)(7.5 + 0.5) = 8.
     */
    public int dipToPixels(float dipValue) {
        float scale = getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
}
