/*
 * Checks RetryScheduler and CountedTimer, which run actions on the main looper at fixed intervals
 * in virtual time. A StageChain is a list of stages, each with an interval, a repeat count and an
 * action; a stage runs repeats + 1 times, and the next stage begins one of its own intervals after
 * that. A cycled chain starts over at its head, and reset and restart stop the schedule and begin
 * it again from the first stage. CountedTimer runs one action by the same counting rule, and its
 * count is not reset between starts.
 */
package com.quarorel.claw.utils.g;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Staged retry schedules and counted timers on the main looper. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RetrySchedulingTest {
    private final List<String> runs = new ArrayList<>();

    private Runnable log(final String name) {
        return () -> runs.add(name);
    }

    private static void advance(long ms) {
        // Runs main-looper tasks that fall due while virtual time moves forward by ms.
        ShadowLooper.idleMainLooper(ms, MILLISECONDS);
    }

    @Test
    public void stageRunsRepeatsPlusOneTimesThenHandsOverAtTheNextInterval() {
        RetryScheduler.StageChain chain = RetryScheduler.StageChain.create();
        // Interval 100, 2 repeats: "a" runs at 0, 100 and 200.
        chain.add(100, 2, log("a"), false);
        chain.add(1000, 1, log("b"), false);
        RetryScheduler scheduler = new RetryScheduler(chain);
        scheduler.start();
        assertEquals("first action runs at once", 1, runs.size());
        // By t=200 all three runs of "a" are done.
        advance(200);
        assertEquals(3, runs.size());
        // "b" is due 1000 after the last "a", at t=1200; t=1199 is one short.
        advance(999);
        assertEquals(3, runs.size());
        advance(1);
        assertEquals("b", runs.get(3));
        // "b" runs at 1200 and 2200, then the uncycled chain ends, so nothing more runs.
        advance(10000);
        assertEquals("a,a,a,b,b", String.join(",", runs));
    }

    @Test
    public void cycledChainStartsOverAtTheHead() {
        RetryScheduler.StageChain chain = RetryScheduler.StageChain.create();
        chain.add(new RetryScheduler.Stage[]{
                new RetryScheduler.Stage(10, 1, log("a")),
                new RetryScheduler.Stage(10, 1, log("b"))}, true);
        new RetryScheduler(chain).start();
        // a at 0 and 10, b at 20 and 30, then back to a at 40.
        advance(40);
        assertEquals("a,a,b,b,a", String.join(",", runs));
    }

    @Test
    public void resetStopsTheScheduleAndRestartBeginsAtTheFirstStage() {
        RetryScheduler.StageChain chain = RetryScheduler.StageChain.create();
        chain.add(10, 1, log("a"), false);
        chain.add(10, -1, log("b"), false);
        RetryScheduler scheduler = new RetryScheduler(chain);
        scheduler.start();
        // a at 0 and 10, then b from 20 on, so b is last at t=50.
        advance(50);
        assertEquals("b", runs.get(runs.size() - 1));
        scheduler.reset();
        int before = runs.size();
        // Nothing runs after reset, however much time passes.
        advance(100);
        assertEquals(before, runs.size());
        scheduler.restart();
        // restart runs the first stage's action at once.
        assertEquals("a", runs.get(runs.size() - 1));
    }

    @Test
    public void stageWithoutIntervalIsRefused() {
        try {
            // A zero interval is rejected when the Stage is built.
            new RetryScheduler.Stage(0, 1, log("a"));
            fail("a stage needs a positive interval");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void timerRunsRepeatsPlusOneTimesAndStaysClaimedUntilStopped() {
        // Interval 100, 2 repeats: runs at 0, 100 and 200.
        CountedTimer timer = new CountedTimer(100, 2, log("t"), true);
        timer.start();
        advance(1000);
        assertEquals(3, runs.size());
        // The timer still reports running after its count is used up.
        assertTrue(timer.isRunning());
        timer.start();
        assertEquals("start is ignored until stop", 3, runs.size());
        timer.stop();
        assertFalse(timer.isRunning());
        // The count is not reset, so only one more run is left.
        timer.start();
        advance(1000);
        assertEquals("the count is not reset: one more run, then it stops", 4, runs.size());
    }

    @Test
    public void delayedStartWaitsOneIntervalAndStopCancelsThePendingTick() {
        CountedTimer timer = new CountedTimer(100, 0, log("t"), true);
        // start(false) puts the first run one interval out, at t=100.
        timer.start(false);
        advance(99);
        assertEquals(0, runs.size());
        advance(1);
        assertEquals(1, runs.size());
        timer.stop();
        // 0 repeats allow only the one run, and stop leaves nothing pending.
        advance(1000);
        assertEquals(1, runs.size());
    }
}
