/*
 * Counts a number up or down on the text over one second with a float ValueAnimator, rounding each
 * frame to a whole number. animateCount cancels any running count, remembers the target and starts
 * a new animator. resetCount jumps a running count straight to that target. Detaching cancels the
 * animator so it stops updating the view.
 */
package la.shanggou.live.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 数字增长动画文本：animateCount从起始值滚动到目标值，resetCount立即停在目标值
 */
public class AniAddTextView extends AppCompatTextView {

    private static final long DURATION = 1000;

    private ValueAnimator animator;
    private long target;

    public AniAddTextView(Context context) {
        super(context);
    }

    public AniAddTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void animateCount(long from, long to) {
        cancel();
        // Kept so resetCount can show the end value after cancelling.
        target = to;
        setText(String.valueOf(from));
        // Counting from 10 to 20 passes 15.0 halfway, which shows as 15.
        animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setText(String.valueOf(Math.round((Float) animation.getAnimatedValue())));
            }
        });
        animator.start();
    }

    /**
     * Ends a running count at its target; a finished count already shows it.
     */
    public void resetCount() {
        // animator stays non-null after a count finishes on its own, so this then rewrites the
        // same target text. It is null only before the first count or after a cancel, such as a
        // detach.
        if (animator != null) {
            cancel();
            setText(String.valueOf(target));
        }
    }

    private void cancel() {
        if (animator != null) {
            // Removing the update listener first means a cancelled count can no longer change the
            // text.
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancel();
        super.onDetachedFromWindow();
    }
}
