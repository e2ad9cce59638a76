/*
 * Runs a connection's heartbeat through TaskScheduler. sendTask calls processPending on the
 * SocketLinkController, records the send time and queues itself again after intervalMs. It then
 * compares the controller's ping time with a timeout of four thirds of the interval and sets
 * STATE_NONE when that timeout is exceeded. updateLevel turns an elapsed time into a LinkLevel and
 * reports it through notifyBandwidth. Every task reads or writes the shared controller and the
 * timing fields.
 */
package com.braberex.socket.connection;

import java.io.IOException;

/**
 * 心跳任务的配置和管理
 *
 */
class HeartbeatTask {
    private static final String TAG = "SocketHeart";
    private static final Object LOCK = new Object();
    /**
     * Ignores its bytes and returns the shared LOCK object for any frame.
     */
    private static PacketDecoder NOOP_DECODER = new PacketDecoder<Object>() {
        @Override
        public Object decode(byte[] data) throws IOException {
            return LOCK;
        }
    };

    private SocketLinkController connection;
    /**
     * The default of 15000 gives a timeout of 20000 ms.
     */
    private int intervalMs = 15000;
    /**
     * Stays 0 until the first send, so calling start before any send sees a huge gap and reports
     * High with 99999.
     */
    private long lastReceivedTime = 0;
    private LinkLevel level = LinkLevel.High;

    public HeartbeatTask(SocketLinkController connection) {
        this.connection = connection;
        StreamCoderManager.registerDefaultDecoder(NOOP_DECODER);
    }

    void checkTimeout() {
        verifyLastReceived();
    }

    void start() {
        TaskScheduler.cancel(timeoutTask);
        this.updateLevel(System.currentTimeMillis() - lastReceivedTime);
    }

    public LinkLevel getLevel() {
        return level;
    }

    /**
     * Elapsed time above the timeout gives High, reported as 99999. Up to Low's value (100) gives
     * Low, up to Middle's (300) gives Middle, and anything else gives High. Example with the
     * default interval: 250 gives Middle, and 25000 gives High with 99999.
     */
    private void updateLevel(long interval) {
        level = LinkLevel.Low;
        if (interval > timeoutFor(intervalMs)) {
            level = LinkLevel.High;
            interval = 99999;
        } else if (interval <= LinkLevel.Low.getValue()) {
            level = LinkLevel.Low;
        } else if (interval <= LinkLevel.Middle.getValue()) {
            level = LinkLevel.Middle;
        } else {
            level = LinkLevel.High;
        }
        connection.notifyBandwidth(level, interval);
    }

    private Runnable sendTask = new Runnable() {
        @Override
        public void run() {
            Logger.debug(TAG, "sendHeartBeat ==>>" + connection.getHost());
            if (connection != null) {
                connection.processPending();
                scheduleTimeout();
                scheduleHeartbeat();
                checkTimeout();
            }
        }
    };

    private Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            // 超过心跳间隔的三分之四仍未收到回包时，认定连接断开
            long interval = System.currentTimeMillis() - lastReceivedTime;
            updateLevel(interval);
            if (interval > timeoutFor(intervalMs)) {
                Logger.warn(TAG, "lastReceived more than " + timeoutFor(intervalMs) + ", link should be lost");
                connection.setState(LinkCallback.STATE_NONE);
            } else {
                connection.setState(LinkCallback.STATE_NONE);
            }
        }
    };

    /**
     * 通过超时的时间查看lastReceived是否超时。
     */
    private void verifyLastReceived() {
        long pingTime = connection.getPingTime();
        long interval = System.currentTimeMillis() - pingTime;
        if (interval > timeoutFor(intervalMs)) {
            Logger.warn(TAG, "lastReceived more than " + timeoutFor(intervalMs) + ", link should be lost");
            connection.setState(LinkCallback.STATE_NONE);
        }
    }

    /**
     * Multiplying before dividing keeps integer precision: 15000 gives 20000, and 10 gives 13.
     */
    private static int timeoutFor(int hearttime) {
        // 取心跳间隔的三分之四作为超时间隔
        return hearttime * 4 / 3;
    }

    /**
     * Cancels any pending timeout check as well as the previous send, then queues the next send
     * after intervalMs.
     */
    private void scheduleHeartbeat() {
        TaskScheduler.cancel(timeoutTask);

        TaskScheduler.cancel(sendTask);
        TaskScheduler.postDelayed(sendTask, intervalMs);
    }

    private void scheduleTimeout() {
        // Marks now as the send time that timeoutTask later measures against.
        lastReceivedTime = System.currentTimeMillis();

        TaskScheduler.cancel(timeoutTask);
        TaskScheduler.postDelayed(timeoutTask, timeoutFor(intervalMs));
    }

    public void restartHeartbeat() {
        TaskScheduler.cancel(sendTask);
        scheduleHeartbeat();
    }

    public void stop() {
        TaskScheduler.cancel(timeoutTask);
        TaskScheduler.cancel(sendTask);
    }

    public void sendHeartbeatNow() {
        // Runs on the caller's thread right away and then schedules the following sends.
        sendTask.run();
    }

    /**
     * The new interval also changes the timeout and applies from the send queued here onward.
     */
    void setInterval(int interval) {
        intervalMs = interval;
        scheduleHeartbeat();
    }
}
