/*
 * Checks ForegroundMonitor's debounce after it is registered on the application. A pause that a
 * resume follows within BACKGROUND_DELAY leaves the app in the foreground, while a pause lasting
 * the full delay switches it to the background. The listener counts its callbacks in heard: one
 * foreground report from the activity setup and one background report at the end.
 */
package com.quararen.core.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import static java.util.concurrent.TimeUnit.MILLISECONDS;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ForegroundMonitorTest {

    @Test
    public void reportsBackgroundOnlyAfterThePauseOutlastsTheDelay() {
        ForegroundMonitor monitor = new ForegroundMonitor();
        monitor.register(RuntimeEnvironment.getApplication());
        // Index 0 counts foreground callbacks and index 1 background ones; an array lets the
        // anonymous listener change them.
        final int[] heard = new int[2];
        monitor.addListener(new ForegroundMonitor.ForegroundListener() {
            @Override
            public void onBecameForeground() {
                heard[0]++;
            }

            @Override
            public void onBecameBackground() {
                heard[1]++;
            }
        });

        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        // Setting up the activity through resume makes the app foreground.
        assertTrue(monitor.isForeground());

        // A pause that a resume follows within the delay is no trip to the background.
        activity.pause();
        ShadowLooper.idleMainLooper(ForegroundMonitor.BACKGROUND_DELAY / 2, MILLISECONDS);
        activity.resume();
        // Waiting twice the delay after the resume shows that no background report was left
        // pending.
        ShadowLooper.idleMainLooper(ForegroundMonitor.BACKGROUND_DELAY * 2, MILLISECONDS);
        assertTrue(monitor.isForeground());

        activity.pause();
        // Exactly the delay after the pause is enough for the background report.
        ShadowLooper.idleMainLooper(ForegroundMonitor.BACKGROUND_DELAY, MILLISECONDS);
        assertTrue(monitor.isBackground());
        assertEquals(1, heard[0]);
        assertEquals(1, heard[1]);
    }
}
