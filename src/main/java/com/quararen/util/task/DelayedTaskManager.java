/*
 * A shared singleton whose public methods are all synchronized on the one instance. Callbacks are
 * handed to ThreadUtils.post rather than run inside these methods.
 */
package com.quararen.util.task;

import android.util.SparseArray;

import com.quararen.util.ThreadUtils;

/**
 * 按编号顺序执行的一组任务（如首页依次弹出的对话框）。start(n) 开始一轮 0..n-1 号任务；
 * 某号任务只有在更小的编号都被 cancel（完成或放弃）后才在主线程执行，执行完后由调用方 cancel
 * 它，下一个才会开始。不在本轮范围内或已 cancel 的编号，schedule 时立即执行。
 */
public class DelayedTaskManager {
    private static final DelayedTaskManager INSTANCE = new DelayedTaskManager();

    private final SparseArray<TaskCallback> pending = new SparseArray<>();
    private boolean[] finished = new boolean[0];
    private int current;

    public static DelayedTaskManager getInstance() {
        return INSTANCE;
    }

    public synchronized void start(int count) {
        // start drops any callbacks still waiting from the previous round.
        pending.clear();
        finished = new boolean[count];
        current = 0;
    }

    public synchronized void schedule(int taskId, TaskCallback callback) {
        // Ids outside 0..count-1, any id scheduled before the first start (when the array has
        // length 0) and ids already cancelled are all posted at once.
        if (taskId < 0 || taskId >= finished.length || finished[taskId]) {
            post(callback);
            return;
        }
        pending.put(taskId, callback);
        runNext();
    }

    public synchronized void cancel(int taskId) {
        if (taskId >= 0 && taskId < finished.length) {
            finished[taskId] = true;
            pending.remove(taskId);
            runNext();
        }
    }

    private void runNext() {
        // current skips every finished slot. For example, with count 3, cancel(0) and cancel(1)
        // move it to 2.
        while (current < finished.length && finished[current]) {
            current++;
        }
        if (current < finished.length) {
            TaskCallback callback = pending.get(current);
            if (callback != null) {
                // The callback is removed before it is posted, so a runNext triggered by another
                // id cannot post it twice. current stays on this id until it is cancelled.
                pending.remove(current);
                post(callback);
            }
        }
    }

    private static void post(TaskCallback callback) {
        ThreadUtils.post(callback::run);
    }
}
