// Stand-in for SmartRefreshLayout 1.x: pull down to refresh, pull up to load more, a RefreshHeader child follows the pull.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import la.shanggou.live.widget.Resources2;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    protected int mHeaderHeight;
    protected int mFooterHeight;
    protected int mHeaderExtendHeight;
    protected float mDragRate = 0.5f;
    protected float mHeaderMaxDragRate = 2.5f;
    protected int mReboundDuration = 250;
    protected boolean mEnableRefresh = true;
    protected boolean mEnableLoadmore = true;

    protected RefreshHeader mRefreshHeader;
    protected View mRefreshContent;
    protected OnRefreshListener mRefreshListener;
    protected OnLoadmoreListener mLoadmoreListener;
    protected RefreshState mState = RefreshState.None;
    protected int mSpinner;
    protected long mLastRefreshingTime;
    protected long mLastLoadingTime;

    private final int mTouchSlop;
    private float mTouchY;
    private boolean mIsBeingDragged;
    private ValueAnimator reboundAnimator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        TypedArray ta = context.obtainStyledAttributes(attrs, Resources2.Styleable.SmartRefreshLayout);
        mDragRate = ta.getFloat(Resources2.Styleable.SmartRefreshLayout_srlDragRate, mDragRate);
        mHeaderMaxDragRate = ta.getFloat(Resources2.Styleable.SmartRefreshLayout_srlHeaderMaxDragRate, mHeaderMaxDragRate);
        mReboundDuration = ta.getInt(Resources2.Styleable.SmartRefreshLayout_srlReboundDuration, mReboundDuration);
        mHeaderHeight = ta.getDimensionPixelOffset(Resources2.Styleable.SmartRefreshLayout_srlHeaderHeight, (int) (100 * density));
        mFooterHeight = ta.getDimensionPixelOffset(Resources2.Styleable.SmartRefreshLayout_srlFooterHeight, (int) (60 * density));
        mEnableRefresh = ta.getBoolean(Resources2.Styleable.SmartRefreshLayout_srlEnableRefresh, mEnableRefresh);
        mEnableLoadmore = ta.getBoolean(Resources2.Styleable.SmartRefreshLayout_srlEnableLoadmore, mEnableLoadmore);
        ta.recycle();
        mHeaderExtendHeight = (int) Math.max(mHeaderHeight * (mHeaderMaxDragRate - 1), 0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mRefreshHeader == null) {
                mRefreshHeader = (RefreshHeader) child;
            } else if (mRefreshContent == null) {
                mRefreshContent = child;
            }
        }
        if (mRefreshContent != null && (mRefreshHeader == null || mRefreshHeader.getSpinnerStyle() != SpinnerStyle.FixedFront)) {
            // 内容盖在头部之上，固定在后面的头部随下拉露出
            mRefreshContent.bringToFront();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        initHeader();
    }

    private void initHeader() {
        if (mRefreshHeader != null) {
            mRefreshHeader.onInitialized(new RefreshKernel() {
                @Override
                public RefreshLayout getRefreshLayout() {
                    return SmartRefreshLayout.this;
                }
            }, mHeaderHeight, mHeaderExtendHeight);
        }
    }

    // ---- measure & layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0, height = 0;
        if (mRefreshContent != null) {
            measureChildWithMargins(mRefreshContent, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) mRefreshContent.getLayoutParams();
            width = mRefreshContent.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            height = mRefreshContent.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        width = resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        height = resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        if (mRefreshHeader != null) {
            View header = mRefreshHeader.getView();
            LayoutParams lp = header.getLayoutParams();
            int widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            if (lp.height > 0) {
                header.measure(widthSpec, MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY));
                setHeaderHeight(lp.height);
            } else {
                header.measure(widthSpec, MeasureSpec.makeMeasureSpec(Math.max(height, mHeaderHeight), MeasureSpec.AT_MOST));
                if (lp.height == LayoutParams.WRAP_CONTENT && header.getMeasuredHeight() > 0) {
                    setHeaderHeight(header.getMeasuredHeight());
                }
            }
        }
        setMeasuredDimension(width, height);
    }

    private void setHeaderHeight(int headerHeight) {
        if (headerHeight != mHeaderHeight) {
            mHeaderHeight = headerHeight;
            mHeaderExtendHeight = (int) Math.max(mHeaderHeight * (mHeaderMaxDragRate - 1), 0);
            if (isAttachedToWindow()) {
                initHeader();
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft(), top = getPaddingTop();
        if (mRefreshContent != null) {
            MarginLayoutParams lp = (MarginLayoutParams) mRefreshContent.getLayoutParams();
            int cl = left + lp.leftMargin, ct = top + lp.topMargin;
            mRefreshContent.layout(cl, ct, cl + mRefreshContent.getMeasuredWidth(), ct + mRefreshContent.getMeasuredHeight());
        }
        if (mRefreshHeader != null) {
            View header = mRefreshHeader.getView();
            int ht = mRefreshHeader.getSpinnerStyle() == SpinnerStyle.Translate ? top - mHeaderHeight : top;
            header.layout(left, ht, left + header.getMeasuredWidth(), ht + header.getMeasuredHeight());
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    // ---- touch ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mTouchY;
                if (!mIsBeingDragged && mState == RefreshState.None && Math.abs(dy) > mTouchSlop) {
                    if (dy > 0 && mEnableRefresh && !canScroll(mRefreshContent, -1)) {
                        mIsBeingDragged = true;
                        setState(RefreshState.PullDownToRefresh);
                    } else if (dy < 0 && mEnableLoadmore && !canScroll(mRefreshContent, 1)) {
                        mIsBeingDragged = true;
                        setState(RefreshState.PullToUpLoad);
                    }
                    if (mIsBeingDragged) {
                        mTouchY = ev.getY();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                break;
        }
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mIsBeingDragged) {
                    moveSpinnerInfinitely(ev.getY() - mTouchY);
                } else {
                    onInterceptTouchEvent(ev);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    overSpinner();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /** 内容或其中任一可见子视图还能朝 direction 方向滚动 */
    private static boolean canScroll(View view, int direction) {
        if (view == null || view.getVisibility() != VISIBLE) return false;
        if (view.canScrollVertically(direction)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) return true;
            }
        }
        return false;
    }

    /** 阻尼：越拉越难拉，下拉最多到头部高度加扩展高度 */
    private void moveSpinnerInfinitely(float dy) {
        double h = Math.max(getResources().getDisplayMetrics().heightPixels / 2, getHeight());
        if (mState == RefreshState.PullDownToRefresh || mState == RefreshState.ReleaseToRefresh) {
            double x = Math.max(0, dy * mDragRate), m = mHeaderHeight + mHeaderExtendHeight;
            moveSpinner((int) Math.min(m * (1 - Math.pow(100, -x / h)), x), false);
        } else if (mState == RefreshState.PullToUpLoad || mState == RefreshState.ReleaseToLoad) {
            double x = Math.max(0, -dy * mDragRate), m = mFooterHeight * mHeaderMaxDragRate;
            moveSpinner(-(int) Math.min(m * (1 - Math.pow(100, -x / h)), x), false);
        }
    }

    protected void moveSpinner(int spinner, boolean isAnimator) {
        if (mSpinner == spinner) return;
        mSpinner = spinner;
        if (!isAnimator) {
            if (mState == RefreshState.PullDownToRefresh && spinner > mHeaderHeight) {
                setState(RefreshState.ReleaseToRefresh);
            } else if (mState == RefreshState.ReleaseToRefresh && spinner < mHeaderHeight) {
                setState(RefreshState.PullDownToRefresh);
            } else if (mState == RefreshState.PullToUpLoad && -spinner > mFooterHeight) {
                setState(RefreshState.ReleaseToLoad);
            } else if (mState == RefreshState.ReleaseToLoad && -spinner < mFooterHeight) {
                setState(RefreshState.PullToUpLoad);
            }
        }
        if (mRefreshContent != null && (mRefreshHeader == null || mRefreshHeader.getSpinnerStyle() != SpinnerStyle.FixedFront || spinner < 0)) {
            mRefreshContent.setTranslationY(spinner);
        }
        if (mRefreshHeader != null && spinner >= 0) {
            // Only a Translate header follows the pull here; the library also stretches a Scale
            // header, which this stub leaves in place.
            if (mRefreshHeader.getSpinnerStyle() == SpinnerStyle.Translate) {
                mRefreshHeader.getView().setTranslationY(spinner);
            }
            float percent = 1f * spinner / mHeaderHeight;
            if (isAnimator) {
                mRefreshHeader.onReleasing(percent, spinner, mHeaderHeight, mHeaderExtendHeight);
            } else {
                mRefreshHeader.onPullingDown(percent, spinner, mHeaderHeight, mHeaderExtendHeight);
            }
        }
    }

    private void overSpinner() {
        if (mState == RefreshState.ReleaseToRefresh) {
            setStateRefreshing();
        } else if (mState == RefreshState.ReleaseToLoad) {
            setStateLoading();
        } else if (mState == RefreshState.PullDownToRefresh) {
            setState(RefreshState.PullDownCanceled);
            animSpinner(0, RefreshState.None);
        } else if (mState == RefreshState.PullToUpLoad) {
            setState(RefreshState.PullUpCanceled);
            animSpinner(0, RefreshState.None);
        }
    }

    private void animSpinner(int endSpinner, final RefreshState endState) {
        if (reboundAnimator != null) {
            reboundAnimator.cancel();
        }
        reboundAnimator = ValueAnimator.ofInt(mSpinner, endSpinner);
        reboundAnimator.setDuration(mReboundDuration);
        reboundAnimator.setInterpolator(new DecelerateInterpolator());
        reboundAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((int) animation.getAnimatedValue(), true);
            }
        });
        reboundAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (animation == reboundAnimator) {
                    reboundAnimator = null;
                    if (endState != null) {
                        setState(endState);
                    }
                }
            }
        });
        reboundAnimator.start();
    }

    // ---- states ----

    protected void setState(RefreshState state) {
        RefreshState oldState = mState;
        if (oldState != state) {
            mState = state;
            if (mRefreshHeader != null) {
                mRefreshHeader.onStateChanged(this, oldState, state);
            }
            if (state == RefreshState.Refreshing) {
                onStateRefreshing();
            } else if (state == RefreshState.Loading) {
                onStateLoading();
            }
        }
    }

    private void setStateRefreshing() {
        animSpinner(mHeaderHeight, RefreshState.Refreshing);
    }

    private void setStateLoading() {
        animSpinner(-mFooterHeight, RefreshState.Loading);
    }

    private void onStateRefreshing() {
        mLastRefreshingTime = System.currentTimeMillis();
        if (mRefreshHeader != null) {
            mRefreshHeader.onStartAnimator(this, mHeaderHeight, mHeaderExtendHeight);
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        } else {
            finishRefresh(3000);
        }
    }

    private void onStateLoading() {
        mLastLoadingTime = System.currentTimeMillis();
        if (mLoadmoreListener != null) {
            mLoadmoreListener.onLoadmore(this);
        } else {
            finishLoadmore(2000);
        }
    }

    // ---- RefreshLayout ----

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
        mEnableLoadmore = mEnableLoadmore || listener != null;
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        long passTime = System.currentTimeMillis() - mLastRefreshingTime;
        return finishRefresh((int) Math.max(0, 1000 - passTime));
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mState != RefreshState.Refreshing) return;
                // The header is always told that the refresh succeeded, whereas the library's
                // finishRefresh can also report a failed refresh to it.
                int startDelay = mRefreshHeader == null ? 0 : mRefreshHeader.onFinish(SmartRefreshLayout.this, true);
                setState(RefreshState.RefreshFinish);
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        animSpinner(0, RefreshState.None);
                    }
                }, Math.max(startDelay, 0));
            }
        }, delayed);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore() {
        long passTime = System.currentTimeMillis() - mLastLoadingTime;
        return finishLoadmore((int) Math.max(0, 1000 - passTime));
    }

    @Override
    public SmartRefreshLayout finishLoadmore(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mState != RefreshState.Loading) return;
                setState(RefreshState.LoadFinish);
                animSpinner(0, RefreshState.None);
            }
        }, delayed);
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return mState == RefreshState.Refreshing;
    }
}
