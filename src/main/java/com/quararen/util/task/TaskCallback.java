/*
 * A callback with no arguments, which DelayedTaskManager posts when its turn comes.
 */
package com.quararen.util.task;

public interface TaskCallback {
    void run();
}
