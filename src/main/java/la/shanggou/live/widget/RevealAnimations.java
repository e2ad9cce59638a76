/*
 * Runs circular reveal animations in two forms. One makes a single view appear or disappear. The
 * other spreads a colored overlay over a whole activity window and later shrinks it back. Static
 * entry points return builders that collect a center, radii, duration and callbacks, and starting
 * a builder creates the animator from them. Process-wide default durations, overlay color and
 * animator callbacks sit in static fields, read when a builder is created or started. Below
 * Lollipop no animation runs, and the builders jump straight to their end step.
 */
package la.shanggou.live.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Point;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

public class RevealAnimations {

    public static final long DEFAULT_DURATION = 618;

    public static final int DEFAULT_FLAG = 0;

    /**
     * Null until setDefaults is called; the getters below then fall back to DEFAULT_DURATION.
     */
    private static Long defaultShowDuration;

    private static Long defaultHideDuration;

    private static Integer defaultColor;

    private static AnimatorCallback defaultShowCallback;

    private static AnimatorCallback defaultHideCallback;

    private static AnimatorCallback defaultStartCallback;

    private static AnimatorCallback defaultEndCallback;

    private static long getDefaultShowDuration() {
        return defaultShowDuration != null ? defaultShowDuration : DEFAULT_DURATION;
    }

    private static long getDefaultHideDuration() {
        return defaultHideDuration != null ? defaultHideDuration : DEFAULT_DURATION;
    }

    private static int getDefaultColor() {
        // The fallback is a color resource id, not a color value, and it is later passed to
        // setImageResource.
        return defaultColor != null ? defaultColor : android.R.color.white;
    }

    public static ViewRevealBuilder showReveal(final View view) {
        return new ViewRevealBuilder(view, true);
    }

    public static ViewRevealBuilder hideReveal(final View view) {
        return new ViewRevealBuilder(view, false);
    }

    public static ActivityRevealBuilder activityReveal(Activity activity, View from) {
        return new ActivityRevealBuilder(activity, from);
    }

    /**
     * Only builders created afterwards pick up the show duration and color. The hide duration is
     * read when an activity reveal starts without its own duration.
     */
    public static void setDefaults(long showDuration, long hideDuration, int color) {
        defaultShowDuration = showDuration;
        defaultHideDuration = hideDuration;
        defaultColor = color;
    }

    /**
     * Each callback applies only when a builder has none of its own for that role; passing null
     * clears that default.
     */
    public static void setDefaultCallbacks(AnimatorCallback showCallback, AnimatorCallback hideCallback, AnimatorCallback startCallback, AnimatorCallback endCallback) {
        defaultShowCallback = showCallback;
        defaultHideCallback = hideCallback;
        defaultStartCallback = startCallback;
        defaultEndCallback = endCallback;
    }

    @SuppressLint("NewApi")
    public static class ViewRevealBuilder {

        private boolean show;

        private View view, target;

        private Point center;

        /**
         * Null means start computes the radius as the distance to the farthest corner.
         */
        private Float startRadius, endRadius;

        private long duration = getDefaultShowDuration();

        private AnimatorCallback callback;
        private DoneCallback doneCallback;


        public ViewRevealBuilder(View view, boolean show) {
            this.view = view;
            this.show = show;

            // A show grows from radius 0 and a hide shrinks to 0. The other end stays null until
            // start fills it in.
            if (show) {
                startRadius = 0f;
            } else {
                endRadius = 0f;
            }
        }

        public ViewRevealBuilder setTarget(View target) {
            this.target = target;
            return this;
        }

        public ViewRevealBuilder setCenter(Point center) {
            this.center = center;
            return this;
        }

        public ViewRevealBuilder setStartRadius(float startRadius) {
            this.startRadius = startRadius;
            return this;
        }

        public ViewRevealBuilder setEndRadius(float endRadius) {
            this.endRadius = endRadius;
            return this;
        }

        public ViewRevealBuilder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public ViewRevealBuilder setCallback(AnimatorCallback cb) {
            this.callback = cb;
            return this;
        }

        public void start() {
            startWithDoneCallback(null);
        }


        public void startWithDoneCallback(DoneCallback doneCallback) {
            this.doneCallback = doneCallback;
            // Below Lollipop there is no circular reveal, so the view gets its final visibility at
            // once.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                finishReveal();
                return;
            }

            // Without an explicit center, the reveal starts from the target's center clamped into
            // the view, or else from the view's own center.
            if (center == null) {
                if (target != null) {
                    final int[] locationArray = new int[2];
                    target.getLocationInWindow(locationArray);
                    final int displayLeft = locationArray[0];
                    final int displayTop = locationArray[1];
                    final int centerX = displayLeft + target.getWidth() / 2;
                    final int centerY = displayTop + target.getHeight() / 2;

                    view.getLocationInWindow(locationArray);
                    final int viewLeft = locationArray[0];
                    final int viewTop = locationArray[1];
                    // Clamps the target center into the view's window rectangle, then makes it
                    // view-local. Example: a 300x400 view at (100,200) with target center (50,350)
                    // gives center (0,150).
                    center = new Point(Math.min(Math.max(viewLeft, centerX), viewLeft + view.getWidth()) - viewLeft,
                            Math.min(Math.max(viewTop, centerY), viewTop + view.getHeight()) - viewTop);
                } else {
                    center = new Point(view.getWidth() / 2,
                            view.getHeight() / 2);
                }
            } //about radius
            final int maxX = Math.max(center.x, view.getWidth() - center.x);
            final int maxY = Math.max(center.y, view.getHeight() - center.y);
            // Distance to the farthest corner, plus 1, so the circle covers the whole view.
            // Example: a 300x400 view with center (0,150) gives maxX 300 and maxY 250;
            // sqrt(152500) is about 390.5, so radius 391.
            final int radius = (int) Math.sqrt(maxX * maxX + maxY * maxY) + 1;
            if (show && endRadius == null) {
                endRadius = radius + 0f;
            } else if (!show && startRadius == null) {
                startRadius = radius + 0f;
            }
            Animator animator = ViewAnimationUtils.createCircularReveal(view, center.x, center.y, startRadius, endRadius);
            // The view is made visible before starting because both a growing and a shrinking
            // reveal must be drawn while they run.
            view.setVisibility(View.VISIBLE);
            animator.setDuration(duration);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Final visibility and the done callback are applied only when the animation
                    // ends.
                    finishReveal();
                }
            });
            // A callback set on the builder wins; otherwise the default for this direction is
            // used. It gets the animator before start, so it can still change it.
            if (callback == null) callback = (show ? defaultShowCallback : defaultHideCallback);
            if (callback != null) callback.onAnimatorReady(animator);
            animator.start();
        }

        private void finishReveal() {
            if (show) {
                view.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the view's layout space after hiding.
                view.setVisibility(View.INVISIBLE);
            }

            if (doneCallback != null)
                doneCallback.onDone();
        }
    }

    @SuppressLint("NewApi")
    public static class ActivityRevealBuilder {

        private Activity activity;

        private Point center;

        private float startRadius = 0;

        private Long duration;

        private AnimatorCallback startCallback, endCallback;
        private DoneCallback doneCallback;

        private int color, enterAnim, exitAnim;

        /**
         * The center is used as given, in the same coordinates as the decor view overlay.
         */
        public ActivityRevealBuilder(Activity activity, Point start) {
            this.activity = activity;
            this.center = start;
            this.color = getDefaultColor();
            enterAnim = android.R.anim.fade_in;
            exitAnim = android.R.anim.fade_out;
        }

        public ActivityRevealBuilder(Activity activity, View from) {
            this.activity = activity;
            int[] startLocation = new int[2];
            from.getLocationInWindow(startLocation);
            int fabLeft = startLocation[0];
            int fabTop = startLocation[1];
            int fabCenterX = fabLeft + from.getWidth() / 2;
            int fabCenterY = fabTop + from.getHeight() / 2;
            // The source view's middle in window coordinates becomes the reveal center.
            center = new Point(fabCenterX, fabCenterY);
            this.color = getDefaultColor();
            enterAnim = android.R.anim.fade_in;
            exitAnim = android.R.anim.fade_out;
        }

        public ActivityRevealBuilder setStartRadius(float radius) {
            this.startRadius = radius;
            return this;
        }

        public ActivityRevealBuilder setColor(int color) {
            this.color = color;
            return this;
        }

        public ActivityRevealBuilder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public ActivityRevealBuilder setAnimations(int enter, int exit) {
            this.enterAnim = enter;
            this.exitAnim = exit;
            return this;
        }

        public ActivityRevealBuilder setStartCallback(AnimatorCallback cb) {
            this.startCallback = cb;
            return this;
        }

        public ActivityRevealBuilder setEndCallback(AnimatorCallback cb) {
            this.endCallback = cb;
            return this;
        }

        public void start(DoneCallback doneCallback) {
            this.doneCallback = doneCallback;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                finish();
                return;
            }
            final ImageView overlay = new ImageView(activity);
            overlay.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // color holds a resource id that the overlay loads as its image.
            overlay.setImageResource(color);
            final ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            final int width = decorView.getWidth();
            final int height = decorView.getHeight();
            // The overlay covers the whole decor view and is removed only after the closing
            // animation.
            decorView.addView(overlay, width, height);

            final int cx = Math.max(center.x, width - center.x);
            final int cy = Math.max(center.y, height - center.y);
            // Reaches the window corner farthest from the center. Example: a 1080x1920 window with
            // center (540,960) gives sqrt(540²+960²), about 1101.4, so radius 1102.
            final int radius = (int) Math.sqrt(cx * cx + cy * cy) + 1;
            final Animator startAnim = ViewAnimationUtils.createCircularReveal(overlay, center.x, center.y, startRadius, radius);

            final int startWidth = (int) Math.sqrt(width * width + height * height) + 1;
            if (duration == null) {
                double scale = 1.0 * radius / startWidth;
                // Without a set duration, the default hide duration is scaled by the square root
                // of radius over window diagonal. Example: radius 1102 and diagonal 2203 give 618
                // * sqrt(0.5), about 437 ms. The result is stored and reused by later starts of
                // this builder.
                duration = (long) (getDefaultHideDuration() * Math.sqrt(scale));
            }
            final long revealDuration = duration;
            // The growing half runs at 90% of the duration; the shrinking half later uses all of
            // it.
            startAnim.setDuration((long) (revealDuration * 0.9));
            startAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // The done callback runs once the overlay covers the window. Then enterAnim
                    // and exitAnim are set for the pending activity transition.
                    finish();
                    activity.overridePendingTransition(enterAnim, exitAnim);
                    // After a 1000 ms pause the overlay shrinks back to startRadius, unless the
                    // activity is finishing by then.
                    decorView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!activity.isFinishing()) {
                                Animator endAnim = ViewAnimationUtils.createCircularReveal(overlay, center.x, center.y,
                                        radius, startRadius);
                                endAnim.setDuration(revealDuration);
                                endAnim.addListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        // The overlay is detached only while the activity is still
                                        // alive and the overlay still has a parent.
                                        if (!activity.isFinishing()) {
                                            if (overlay.getParent() != null) {
                                                ((ViewGroup) overlay.getParent()).removeView(overlay);
                                            }
                                        }
                                    }
                                });
                                if (endCallback == null) endCallback = defaultEndCallback;
                                if (endCallback != null) endCallback.onAnimatorReady(endAnim);
                                endAnim.start();
                            }
                        }
                    }, 1000);
                }
            });
            // Same fallback rule as the view reveal: a builder callback wins over the default
            // start callback.
            if (startCallback == null) startCallback = defaultStartCallback;
            if (startCallback != null) startCallback.onAnimatorReady(startAnim);
            startAnim.start();
        }

        private void finish() {
            doneCallback.onDone();
        }
    }

    public interface AnimatorCallback {
        public void onAnimatorReady(Animator animator);
    }

    public interface DoneCallback {
        public void onDone();
    }

}
