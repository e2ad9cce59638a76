/*
 * Fluent wrapper around one ObjectAnimator created by ofFloat. Each setter applies to that
 * animator at once and returns the same builder. build hands back the animator field itself, so
 * calls made on the builder afterwards still change the returned animator.
 */
package com.quararen.util.anim;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;

public class AnimatorBuilder {
    private final ObjectAnimator animator;

    /**
     * The constructor is private, so ofFloat is the only way to get a builder.
     */
    private AnimatorBuilder(ObjectAnimator animator) {
        this.animator = animator;
    }

    public static AnimatorBuilder ofFloat(Object target, String property, float... values) {
        return new AnimatorBuilder(ObjectAnimator.ofFloat(target, property, values));
    }

    public AnimatorBuilder setDuration(long duration) {
        animator.setDuration(duration);
        return this;
    }

    public AnimatorBuilder duration(long duration) {
        // duration and interpolator are short aliases that delegate to the matching set methods.
        return setDuration(duration);
    }

    public AnimatorBuilder setInterpolator(TimeInterpolator interpolator) {
        animator.setInterpolator(interpolator);
        return this;
    }

    public AnimatorBuilder interpolator(TimeInterpolator interpolator) {
        return setInterpolator(interpolator);
    }

    public AnimatorBuilder repeatMode(int mode) {
        animator.setRepeatMode(mode);
        return this;
    }

    /**
     * ValueAnimator.INFINITE repeats forever. The repeat mode only matters when the count is above
     * zero or infinite.
     */
    public AnimatorBuilder repeatCount(int count) {
        animator.setRepeatCount(count);
        return this;
    }

    public ObjectAnimator build() {
        return animator;
    }
}
