/*
 * Hands out int sequence numbers from one shared static counter that wraps back to START.
 */
package com.quararen.core;

/**
 * 序列生成器
 */
public class SequenceGenerator {

    private static final int NONE = 0;
    private static final int START = 12312;
    private static final int LIMIT = 32121;

    private static int counter = START;

    private SequenceGenerator() {

    }

    // 到达上限后从起始值重新计数
    public synchronized static int next() {
        int curr = counter++;
        // The counter reaches LIMIT right after 32120 is returned, so values run from 12312 to
        // 32120 and LIMIT itself is never returned.
        if (LIMIT == counter) {
            counter = START;
        }
        return curr;
    }
}
