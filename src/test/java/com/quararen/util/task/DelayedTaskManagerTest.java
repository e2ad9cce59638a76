/*
 * Checks DelayedTaskManager, which shows numbered tasks one at a time in id order. start(n) opens
 * a round of ids 0 to n-1. A scheduled task waits until every lower id in the round has been
 * cancelled, and cancel(id) also ends a task that is showing so the next one can run. Callbacks
 * are posted to the main looper, so each check drains that looper before reading the record.
 */
package com.quararen.util.task;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Home-screen popups shown one at a time in their numbered order. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DelayedTaskManagerTest {
    /**
     * The manager is a shared singleton, so each test depends on setUp opening a fresh round.
     */
    private final DelayedTaskManager manager = DelayedTaskManager.getInstance();
    private final List<Integer> shown = new ArrayList<>();

    private TaskCallback show(final int id) {
        return () -> shown.add(id);
    }

    private String shown() {
        // Runs every callback posted to the main looper so far before the record is read.
        ShadowLooper.idleMainLooper();
        return shown.toString();
    }

    @Before
    public void setUp() {
        // A round of three means ids 0, 1 and 2 are ordered; any other id is outside it.
        manager.start(3);
    }

    @Test
    public void laterTaskWaitsUntilEveryEarlierOneIsCancelled() {
        manager.schedule(2, show(2));
        manager.schedule(1, show(1));
        assertEquals("[]", shown());
        // No task was scheduled under id 0, yet cancelling it still frees id 1.
        manager.cancel(0);
        assertEquals("[1]", shown());
        manager.cancel(1);
        assertEquals("[1, 2]", shown());
    }

    @Test
    public void firstTaskRunsOnTheMainLooperNotInline() {
        manager.schedule(0, show(0));
        // Nothing has run yet because the callback was posted, not called.
        assertEquals(0, shown.size());
        assertEquals("[0]", shown());
    }

    @Test
    public void nextTaskDoesNotStartWhileTheCurrentOneIsShowing() {
        manager.schedule(0, show(0));
        manager.schedule(1, show(1));
        assertEquals("[0]", shown());
        manager.cancel(0);
        assertEquals("[0, 1]", shown());
    }

    @Test
    public void idsOutsideTheRoundOrAlreadyCancelledRunAtOnce() {
        // 7 and -1 lie outside 0..2, and 2 was cancelled before it was scheduled, so all three run
        // without waiting.
        manager.schedule(7, show(7));
        manager.schedule(-1, show(-1));
        manager.cancel(2);
        manager.schedule(2, show(2));
        assertEquals("[7, -1, 2]", shown());
    }

    @Test
    public void newRoundDropsTasksStillWaiting() {
        manager.schedule(1, show(1));
        // Opening a new round discards task 1, so freeing id 0 afterwards shows nothing.
        manager.start(2);
        manager.cancel(0);
        assertEquals("[]", shown());
    }
}
