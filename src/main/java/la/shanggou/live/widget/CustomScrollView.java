/*
 * Adds timed, constant-speed scrolling to a horizontal scroll view and a callback for when such a
 * scroll ends. A Scroller with a linear interpolator computes the positions, computeScroll applies
 * one on each frame and asks for the next frame, and the isScrolling flag catches the first frame
 * after the Scroller finishes.
 */
package la.shanggou.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.HorizontalScrollView;
import android.widget.Scroller;

public class CustomScrollView extends HorizontalScrollView {
    private Scroller scroller;
    private boolean isScrolling = false;

    public CustomScrollView(Context context) {
        super(context);
        scroller = new Scroller(context, new LinearInterpolator());
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context, new LinearInterpolator());
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new Scroller(context, new LinearInterpolator());
    }

    /**
     * 根据目标位置进行模拟滚动
     *
     * @param destX
     *            目标位置
     * @param destY
     *            目标位置
     * @param duration
     *            滚动动画持续时间
     */
    public void animateScrollTo(int destX, int destY, int duration) {
        // Turns an absolute target into offsets from the current position: at scrollX 100, a destX
        // of 400 gives dx 300.
        startSmoothScroll(destX - getScrollX(), destY - getScrollY(), duration);
    }

    /**
     * 根据位移量进行模拟滚动
     *
     * @param dx
     *            x 轴的位移量
     * @param dy
     *            y 轴的位移量
     * @param duration
     *            滚动动画持续时间
     */
    public void startSmoothScroll(int dx, int dy, int duration) {
        scroller.startScroll(getScrollX(), getScrollY(), dx, dy, duration);
        // Starts the frame loop, since the redraw leads to computeScroll.
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            isScrolling = true;
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            // Asks for the next frame, so the animation keeps advancing until computeScrollOffset
            // returns false.
            postInvalidate();
        } else if (isScrolling) {// 已经滚动结束
            // Cleared here so the end callback fires once per animation rather than on every later
            // redraw.
            isScrolling = false;
            if (onScrollEndListener != null) {
                onScrollEndListener.onScrollEnd();
            }
        }
        super.computeScroll();
    }

    /**
     * 设置在滚动完成时的回调
     */
    public void setOnScrollEndListener(
            OnScrollEndListener onScrollEndListener) {
        this.onScrollEndListener = onScrollEndListener;
    }

    private OnScrollEndListener onScrollEndListener;

    /**
     *
     * 自定义的滚动结束通知接口
     *
     */
    public interface OnScrollEndListener {
        /**
         * 滚动完成
         */
        void onScrollEnd();
    }
}
