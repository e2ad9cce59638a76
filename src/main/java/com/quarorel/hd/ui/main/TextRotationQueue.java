/*
 * Process-wide holder of two string queues: a rotation that cycles through a fixed item list, and
 * a separate first-in first-out pending queue filled by enqueue and drained by poll.
 */
package com.quarorel.hd.ui.main;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class TextRotationQueue {
    private Queue<String> rotateQueue;
    private Queue<String> pendingQueue;
    private List<String> items;
    private static TextRotationQueue instance;

    private TextRotationQueue() {
        rotateQueue = new ConcurrentLinkedQueue<>();
        pendingQueue = new ConcurrentLinkedQueue<>();
        items = new ArrayList<>();
    }

    public static TextRotationQueue getInstance() {
        if (instance == null) {
            synchronized (TextRotationQueue.class) {
                if (instance == null) {
                    instance = new TextRotationQueue();
                }
            }
        }
        return instance;
    }

    /**
     * The rotation queue is not cleared, so entries left over from an earlier list are handed out
     * before the new ones.
     */
    public void setItems(List<String> newItems) {
        items.clear();
        items.addAll(newItems);
        rotateQueue.addAll(newItems);
    }

    /**
     * Returns null when no items are set; otherwise cycles through the list. For items [a, b] it
     * returns a, b, then refills and returns a, b again.
     */
    public String nextItem() {
        if (items.isEmpty()) {
            return null;
        }

        // refill from the full list once every item has been handed out
        if (rotateQueue.isEmpty()) {
            rotateQueue.addAll(items);
        }

        return rotateQueue.poll();
    }

    public void enqueue(String item) {
        pendingQueue.add(item);
    }

    /**
     * Returns null when nothing is pending.
     */
    public String poll() {
        return pendingQueue.poll();
    }
}
