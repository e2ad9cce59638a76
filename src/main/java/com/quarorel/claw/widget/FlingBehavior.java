/*
 * Turns nested scrolling under an AppBarLayout into direction events. Once enough consumed
 * vertical scroll has built up, it posts a FlagPair on the shared event bus, true when that call's
 * dyConsumed is positive, at most once per 300 ms. Fling callbacks are routed to two public hooks
 * that return false here and can be overridden.
 */
package com.quarorel.claw.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

import com.quarorel.claw.utils.event.FlagPair;
import com.gallania.base.event.EventBusHolder;

public class FlingBehavior extends AppBarLayout.Behavior {
  private int scrollAccum = 0;
  private static final int SCROLL_THRESHOLD = 3;
  private static final int FLING_INTERVAL_MS = 300;
  private long lastFlingTime;
  private int lastDy;

  public FlingBehavior() {
    super();
  }

  public FlingBehavior(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target,
    int nestedScrollAxes, int type) {
    // Accepts every nested scroll on any axis, so onNestedScroll sees all of them.
    return true;
  }

  @Override
  public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dxConsumed,
    int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
    lastDy = dyConsumed;

    // The threshold is checked before adding, so the post happens on the call after the total
    // reaches 3. With dy 2 and then 2, the total is 4, and the third call posts using that call's
    // dy sign.
    if (Math.abs(scrollAccum) >= SCROLL_THRESHOLD) {
      long now = System.currentTimeMillis();
      if (now - lastFlingTime > FLING_INTERVAL_MS) {
        EventBusHolder.getBus().post(new FlagPair(dyConsumed > 0));
        lastFlingTime = now;
      }
      // Resets even when the 300 ms window blocked the post, so the total must build up again.
      scrollAccum = 0;
    } else {
      scrollAccum += dyConsumed;
    }
    super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
  }

  @Override
  public boolean onNestedFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child,
    @NonNull View target, float velocityX, float velocityY, boolean consumed) {
    return dispatchFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
  }

  @Override
  public boolean onNestedPreFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout abl,
    @NonNull View target, float velocityX, float velocityY) {
    return dispatchPreFling(coordinatorLayout, abl, target, velocityX, velocityY);
  }

  public boolean dispatchPreFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout abl,
    @NonNull View target, float velocityX, float velocityY) {
    return false;
  }

  public boolean dispatchFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout abl,
    @NonNull View target, float velocityX, float velocityY, boolean consumed) {
    return false;
  }
}
