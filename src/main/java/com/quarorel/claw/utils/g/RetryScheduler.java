/*
 * Runs actions in successive stages on an Android Handler, each stage repeating its action at its
 * own interval before moving to the next. Stage holds one validated interval, repeat count and
 * action, and StageChain links stages into a list the caller builds, optionally closing it back to
 * its head. The scheduler walks that chain from the root with the loop Runnable, guarded by the
 * instance lock shared with start, reset and restart. reset returns to the root stage with the
 * repeat count at zero.
 */
package com.quarorel.claw.utils.g;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.support.annotation.NonNull;

import java.util.Arrays;
import java.util.Collection;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 重试调度器
 */
public final class RetryScheduler {

    private static final String TAG = RetryScheduler.class.getSimpleName();

    public static final class Stage {

        public final int repeats;
        public final int interval;
        public final Runnable action;

        /**
         * Rejects a non-positive interval or a null action; repeats of zero or less marks the
         * stage as endless.
         */
        public Stage(int interval,
                     int repeats,
                     @NonNull Runnable action) {
            if (!isAvailable(interval, repeats, action)) {
                throw new IllegalArgumentException(TAG + ", [Stage], !available(" + interval + ", " + repeats + ", " + action + ")");
            }
            this.interval = interval;
            this.repeats = repeats;
            this.action = action;
        }

        private boolean isAvailable() {
            return isAvailable(interval, repeats, action);
        }

        private boolean isInfinite() {
            return isInfinite(interval, repeats, action);
        }

        private boolean isAvailableFor(Stage stage) {
            return stage != null && stage.isAvailable();
        }

        private static boolean isInfiniteFor(Stage stage) {
            return stage != null && stage.isInfinite();
        }

        private static boolean isAvailable(int interval,
                                           int repeats,
                                           Runnable action) {
            return interval > 0 && action != null;
        }

        private static boolean isInfinite(int interval,
                                          int repeats,
                                          Runnable action) {
            return isAvailable(interval, repeats, action) && repeats <= 0;
        }
    }

    /**
     * Only the head node keeps a useful tail pointer, so stages must be added through the head;
     * the first stage's cycled flag is ignored.
     */
    public static final class StageChain {
        private Stage stage = null;
        private StageChain next = null;
        private StageChain tail = null;

        private StageChain() {
        }

        private StageChain(@NonNull Stage stage, StageChain next) {
            this.stage = stage;
            this.next = next;
        }

        public static StageChain create() {
            return new StageChain();
        }

        public void add(int interval,
                        int repeats,
                        @NonNull Runnable action,
                        boolean cycled) {
            add(new Stage(interval, repeats, action), cycled);
        }

        public void add(@NonNull Stage stage, boolean cycled) {
            if (this.stage == null) {
                this.stage = stage;
                tail = this;
            } else {
                // A cycled node links back to the node add is called on, closing the ring; a later
                // add overwrites this back link, since the new node is attached through tail.next.
                tail.next = new StageChain(stage, cycled ? this : null);
                tail = tail.next;
            }
        }

        public void add(@NonNull Stage[] stages, boolean cycled) {
            add(Arrays.asList(stages), cycled);
        }

        public void add(@NonNull Collection<Stage> stages, boolean cycled) {
            int size = stages.size();
            int index = 0;
            for (Stage stage : stages) {
                // Only the last element carries the cycled flag: adding A, B, C with cycled true
                // to an empty head yields A to B to C and back to A.
                add(stage, size == ++index && cycled);
            }
        }

        public void clear() {
            // On a cycled chain the walk still ends because the head's next is nulled first, so
            // arriving at the head again finds null and stops.
            for (StageChain current = this, temp = null; current != null; current = temp) {
                temp = current.next;
                current.stage = null;
                current.tail = null;
                current.next = null;
            }
        }
    }

    private static final AtomicInteger threadCounter = new AtomicInteger(0);

    private final StageChain rootChain;
    private final Handler handler;

    private StageChain currentChain = null;
    private int repeatCount = 0;
    private AtomicBoolean running = new AtomicBoolean(false);

    private final Runnable loop = new Runnable() {
        @Override
        public void run() {
            synchronized (RetryScheduler.this) {
                if (running.get()) {
                    // currentChain must hold a stage, so the root chain needs at least one added
                    // stage before start.
                    currentChain.stage.action.run();
                    // With repeats 2 the stage action runs three times before advance moves on
                    // with the count reset to 0; when no next node exists nothing is posted and
                    // the scheduler goes idle with running still true, so start does nothing until
                    // reset.
                    if (currentChain.stage.isInfinite()
                            || ++repeatCount <= currentChain.stage.repeats
                            || advance()) {
                        // Removing first keeps a single pending loop on the Handler.
                        handler.removeCallbacks(this);
                        handler.postDelayed(this, currentChain.stage.interval);
                    }
                }
            }
        }
    };

    public RetryScheduler(@NonNull StageChain rootChain, boolean byMainLooper) {
        if (byMainLooper) {
            handler = new Handler(Looper.getMainLooper());
        } else {
            HandlerThread thread = new HandlerThread(TAG + "-thread-" + threadCounter.getAndIncrement());
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        this.rootChain = rootChain;
        resetState();
    }

    public RetryScheduler(@NonNull StageChain rootChain) {
        this(rootChain, true);
    }

    public RetryScheduler(@NonNull StageChain rootChain, @NonNull Handler handler) {
        this.handler = handler;
        this.rootChain = rootChain;
        resetState();
    }

    public synchronized void start() {
        if (!running.get()) {
            running.set(true);
            loop.run();
        }
    }

    public synchronized void reset() {
        resetState();
    }

    public synchronized void restart() {
        reset();
        start();
    }

    private boolean advance() {
        boolean advanced = false;
        if (currentChain.next != null) {
            setChain(currentChain.next);
            advanced = true;
        }
        return advanced;
    }

    private void resetState() {
        running.set(false);
        handler.removeCallbacks(loop);
        setChain(rootChain);
    }

    private void setChain(StageChain stage) {
        currentChain = stage;
        repeatCount = 0;
    }
}
