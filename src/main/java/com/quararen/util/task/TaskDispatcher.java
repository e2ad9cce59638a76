package com.quararen.util.task;

/**
 * Another name for DelayedTaskManager. The inherited getInstance still returns the
 * DelayedTaskManager singleton.
 */
public class TaskDispatcher extends DelayedTaskManager {
}
