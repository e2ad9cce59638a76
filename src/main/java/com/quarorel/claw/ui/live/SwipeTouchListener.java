/*
 * Turns touch events on a view into three gestures, one per callback. A horizontal swipe slides
 * the view right and then either dismisses it or snaps it back. A vertical drag is reported to a
 * DragCallback along with its release velocity. A double tap is reported to a TapListener. On down
 * the listener records positions, the first move that travels touchSlop from the first touch fixes
 * the mode, and up or cancel settles the view; setLocked suspends all of this and pins the view at
 * x 0.
 */
package com.quarorel.claw.ui.live;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v4.view.animation.FastOutLinearInInterpolator;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import com.quararen.util.ViewUtil;

public class SwipeTouchListener implements View.OnTouchListener {

    /**
     * Maximum gap in milliseconds between two ups for them to count as a double tap.
     */
    private static final int DOUBLE_TAP_INTERVAL = 300;

    private View view;
    private SwipeCallback swipeCallback;
    private DragCallback dragCallback;
    private TapListener tapListener;

    private static final int MODE_NONE = 0;
    private static final int MODE_VERTICAL = 1;
    private static final int MODE_HORIZONTAL = 2;
    /**
     * Gesture direction, decided once per gesture and reset to MODE_NONE on each down.
     */
    private int mode = MODE_NONE;

    private VelocityTracker velocityTracker;
    private long lastTapTime;
    private boolean locked;

    /**
     * How far the view must slide before release for the swipe to complete: 60 dp converted to
     * pixels.
     */
    private float swipeThreshold;

    public SwipeTouchListener(View view) {
        this.view = view;
        touchSlop = ViewUtil.dpToPx(6.0F);
        swipeThreshold = ViewUtil.dpToPx(60.0F);
    }

    public void setSwipeCallback(SwipeCallback swipeCallback) {
        this.swipeCallback = swipeCallback;
    }

    public void setDragCallback(DragCallback dragCallback) {
        this.dragCallback = dragCallback;
    }

    public void setTapListener(TapListener tapListener) {
        this.tapListener = tapListener;
    }

    float firstTouchX;
    float firstTouchY;
    /**
     * Position of the previous event; each move measures its step from here and then overwrites
     * it.
     */
    float downTouchX;
    float downTouchY;
    /**
     * View position at the down event; a swipe that begins at x 0 can complete on the threshold
     * alone.
     */
    float downViewX;
    float downViewY;

    /**
     * 6 dp in pixels; while movement from the first touch stays below this on both axes, the mode
     * stays undecided.
     */
    float touchSlop;

    private void trackVelocity(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // While locked, no gesture is tracked and the view snaps back to x 0; returning false
        // leaves the event unconsumed.
        if (locked) {
            if (view.getX() != 0) {
                view.setX(0);
            }
            return false;
        }

        trackVelocity(event);

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Cancelling a running settle animation lets a new touch grab the view mid-slide from
            // wherever it stopped.
            view.animate().cancel();

            mode = MODE_NONE;

            downViewX = view.getX();
            downViewY = view.getY();

            downTouchX = event.getX();
            downTouchY = event.getY();

            firstTouchX = event.getX();
            firstTouchY = event.getY();

        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float deltaX = event.getX() - downTouchX;
            float deltaY = event.getY() - downTouchY;
            final float dxAbs = Math.abs(deltaX);
            final float dyAbs = Math.abs(deltaY);

            // Any move whose x and y steps add up to more than 8 px cancels a pending double tap.
            if (dxAbs + dyAbs > 8) {
                lastTapTime = 0;
            }

            if (MODE_VERTICAL == mode) {
                if (dragCallback != null) {
                    dragCallback.onDrag(event.getY() - downTouchY);
                }

                // Velocity is computed only here, in pixels per second, so onDragEnd receives the
                // value from the last vertical move.
                velocityTracker.computeCurrentVelocity(1000, ViewConfiguration.getMaximumFlingVelocity());

                downTouchX = event.getX();
                downTouchY = event.getY();
                return true;
            } else if (MODE_HORIZONTAL == mode) {
                // The view follows the finger's x step, clamped between 0 and width - 1, so it
                // cannot move left of its rest position.
                float newX = view.getX() + deltaX;
                if (newX < 0) {
                    newX = 0;
                }

                if (newX > view.getWidth() - 1) {
                    newX = view.getWidth() - 1;
                }
                view.setX(newX);
            }

            // 尚未确定滚动方向
            if (mode == MODE_NONE) {
                // Horizontal is checked first, so a diagonal move past the slop on both axes
                // becomes a swipe; the move that decides the mode does not shift the view.
                if (Math.abs(event.getX() - firstTouchX) >= touchSlop) {
                    mode = MODE_HORIZONTAL;
                } else if (Math.abs(event.getY() - firstTouchY) >= touchSlop) {
                    mode = MODE_VERTICAL;
                    if (dragCallback != null) {
                        dragCallback.onDragStart();
                    }
                }
            }

            downTouchX = event.getX();
            downTouchY = event.getY();

            return true;

        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            long now = System.currentTimeMillis();
            // A second up within 300 ms of a recorded up fires onTap and clears the record; any
            // other up starts a new record, and a cancel clears it.
            if (event.getAction() == MotionEvent.ACTION_UP && now - lastTapTime < DOUBLE_TAP_INTERVAL) {
                lastTapTime = 0;
                if (tapListener != null) {
                    tapListener.onTap((int) event.getX(), (int) event.getY());
                }
            } else {
                lastTapTime = event.getAction() == MotionEvent.ACTION_UP ? now : 0;
            }

            if (MODE_HORIZONTAL == mode) {
                // Example: for a view 1080 px wide with a 180 px threshold, a slide from 0
                // released at 200 px completes and one released at 150 px snaps back; from a
                // non-zero start it completes only past 900 px.
                if (downViewX == 0 && view.getX() >= swipeThreshold || view.getX() > view.getWidth() - swipeThreshold) {
                    // Completing slides the view to width - 1 and fires onSwipeEnd when the
                    // animation ends.
                    view.animate().x(view.getWidth() - 1).setInterpolator(new FastOutLinearInInterpolator())
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    if (swipeCallback != null) {
                                        swipeCallback.onSwipeEnd();
                                    }
                                }
                            }).start();
                } else {
                    view.animate().x(0).setInterpolator(new FastOutLinearInInterpolator())
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    if (swipeCallback != null) {
                                        swipeCallback.onSwipeBack();
                                    }
                                }
                            }).start();
                }
            } else if (MODE_VERTICAL == mode) {
                if (dragCallback != null) {
                    dragCallback.onDragEnd(velocityTracker.getYVelocity());
                }
            }
            // The tracker is recycled on every up or cancel and lazily obtained again on the next event.
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
            // Consumes the up only when a swipe or drag was under way, so plain taps return false
            // and the view's own touch handling still runs.
            return mode != MODE_NONE;
        }
        return false;
    }

    public interface SwipeCallback {
        void onSwipeEnd();

        void onSwipeBack();
    }

    public interface DragCallback {
        void onDragStart();

        void onDrag(float deltaY);

        void onDragEnd(float yVelocity);
    }

    public interface TapListener {
        void onTap(int x, int y);
    }

    /**
     * Animates the view back to x 0 and, like a failed swipe, fires onSwipeBack when done.
     */
    public void resetPosition() {
        if (view != null) {
            view.animate().x(0).setInterpolator(new FastOutLinearInInterpolator())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            if (swipeCallback != null) {
                                swipeCallback.onSwipeBack();
                            }
                        }
                    }).start();
        }
    }
}
