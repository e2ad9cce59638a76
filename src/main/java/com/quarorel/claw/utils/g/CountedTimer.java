/*
 * Repeats a Runnable at a fixed delay on an Android Handler, either for a set number of extra runs
 * or without end. Each constructor validates its arguments and picks the Handler. start posts or
 * directly runs the shared tick Runnable, which reschedules itself while the running flag is set
 * and the count allows. stop clears the flag and removes pending ticks, so calls pair as start
 * then stop.
 */
package com.quarorel.claw.utils.g;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.support.annotation.NonNull;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 计数子
 */
public final class CountedTimer {

    private static final String TAG = CountedTimer.class.getSimpleName();

    /**
     * Shared across instances so each background HandlerThread gets a distinct name suffix.
     */
    private static final AtomicInteger threadCounter = new AtomicInteger(0);

    private AtomicBoolean running = new AtomicBoolean(false);
    private final int repeats;
    private final long interval;
    private final Runnable action;
    private final Handler handler;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // A tick already queued when stop clears the flag does nothing and does not repost.
            if (running.get()) {
                action.run();
                // With repeats 2 the count reaches 1, 2 and then 3 after the third action, which
                // ends the chain, so a finite timer runs its action repeats plus one times;
                // repeats of zero or less never stop.
                if (!isInfinite() && ++count > repeats) {
                    handler.removeCallbacks(this);
                } else {
                    handler.postDelayed(this, interval);
                }
            }
        }
    };

    private int count = 0;

    public CountedTimer(long interval,
                        int repeats,
                        @NonNull Runnable action,
                        boolean byMainLooper) {
        // Only an interval above zero and a non-null action are checked; repeats accepts any
        // value.
        if (!isAvailable(interval, repeats, action)) {
            throw new IllegalArgumentException(TAG + ", [Timer], !available(" + interval + ", " + repeats + ", " + action + ")");
        }
        // Background mode starts a new HandlerThread for this instance and binds the Handler to
        // its Looper.
        if (byMainLooper) {
            handler = new Handler(Looper.getMainLooper());
        } else {
            HandlerThread thread = new HandlerThread(TAG + "-thread-" + threadCounter.getAndIncrement());
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        this.interval = interval;
        this.repeats = repeats;
        this.action = action;
    }

    public CountedTimer(long interval,
                        int repeats,
                        @NonNull Runnable action,
                        @NonNull Handler handler) {
        if (!isAvailable(interval, repeats, action, handler)) {
            throw new IllegalArgumentException(TAG + ", [Timer], !available(" + interval + ", " + repeats + ", " + action + ", " + handler + ")");
        }
        this.handler = handler;
        this.interval = interval;
        this.repeats = repeats;
        this.action = action;
    }

    private boolean isAvailable() {
        return isAvailable(interval, repeats, action, handler);
    }

    private boolean isInfinite() {
        return isInfinite(interval, repeats, action, handler);
    }

    private boolean isAvailableFor(CountedTimer timer) {
        return timer != null && timer.isAvailable();
    }

    private static boolean isInfiniteFor(CountedTimer timer) {
        return timer != null && timer.isInfinite();
    }

    private static boolean isAvailable(long interval, int repeats, Runnable action) {
        return interval > 0 && action != null;
    }

    private static boolean isAvailable(long interval, int repeats, Runnable action, Handler handler) {
        return interval > 0 && action != null && handler != null;
    }

    private static boolean isInfinite(long interval,
                                      int repeats,
                                      Runnable action,
                                      Handler handler) {
        return isAvailable(interval, repeats, action, handler) && repeats <= 0;
    }

    /**
     * getAndSet lets only the call that flips the flag from false schedule work; an immediate
     * start runs the first action on the caller's thread, not the Handler's.
     */
    public void start(boolean immediate) {
        if (!running.getAndSet(true)) {
            if (immediate) {
                this.tick.run();
            } else {
                this.handler.postDelayed(tick, this.interval);
            }
        }
    }

    public void start() {
        start(true);
    }

    public void stop() {
        if (running.getAndSet(false)) {
            handler.removeCallbacks(tick);
        }
    }

    public boolean isRunning() {
        return running.get();
    }
}
