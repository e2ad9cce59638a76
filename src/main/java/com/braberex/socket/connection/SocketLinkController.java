/*
 * Keeps one socket link alive: it picks a host, connects on a new thread, optionally logs in, and
 * then sends and receives packets through the configured protocol. State (0 disconnected, 1
 * connecting, 2 connected) is the hub: reaching 2 resets the backoff and restarts the heartbeat,
 * and falling to 0 stops the heartbeat and schedules a reconnect. Link, login and receive timers
 * are posted on TaskScheduler and each drops the link back to 0 when it fires. Reconnects run only
 * while keepLink is set and retries are not paused, with an exponential delay capped at 45
 * seconds.
 */
package com.braberex.socket.connection;

import android.text.TextUtils;

import io.netty.buffer.ByteBuf;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 底层管理socket线程封装
 */
final class SocketLinkController implements Connection, SocketClient.ConnectionListener, SocketClient.PacketHandler {
    private static final String TAG = "SocketThreadControl";

    /**
     * Shared by the link timer and the login timer, so both wait 10 seconds before checking.
     */
    private static final int LINK_TIMEOUT = 1000 * 10; // link永超时
    private static final int CONNECT_TIMEOUT = 1000 * 10; // connect超时,避免connect永久阻塞
    /**
     * Guard window for both timers: a timer that runs before 5 seconds have passed since its start
     * time re-posts itself instead of failing the link.
     */
    private static final int RETRY_CHECK_DELAY = 1000 * 5;
    /**
     * How long check() waits for any packet before treating the link as dead.
     */
    private static final int RECEIVE_TIMEOUT = 1000 * 5;
    private static final int INITIAL_RETRY_DELAY = 50;
    private static final int MAX_RETRY_DELAY = 45000;

    private ConnectionConfig config;
    /**
     * Volatile because connect() runs on a separate thread while the scheduler thread reads and
     * replaces it.
     */
    private volatile SocketClient linkClient;
    private LinkCallback listener;
    private List<LevelListener> trafficListeners;
    private long linkStartTime;
    private long authStartTime;

    // 0 断开, 1 连接中, 2 已连接
    private volatile int state = 0;

    /**
     * True between sending the login request and receiving its verdict; while set, every incoming
     * response is routed through verifyLogin.
     */
    private volatile boolean authPending = false;

    /**
     * Reports error -3 and drops to state 0, which also queues a reconnect when reconnects are
     * allowed.
     */
    private Runnable linkTimeoutTask = new Runnable() {
        @Override
        public void run() {
            if (System.currentTimeMillis() < linkStartTime + RETRY_CHECK_DELAY) {
                Logger.warn(TAG, "linkTimer: unexpected call, redo");
                TaskScheduler.postDelayed(linkTimeoutTask, RETRY_CHECK_DELAY);
                return;
            }

            disconnectLink();
            if (listener != null) {
                listener.onError(SocketLinkController.this, -3, "ERROR_TIMEOUT_NETWORK");
            }
            setState(0);
        }
    };

    /**
     * Reports error -4 if no login verdict arrives. verifyLogin removes this task once the
     * protocol has judged a response.
     */
    private Runnable authTimeoutTask = new Runnable() {
        @Override
        public void run() {
            Logger.warn(TAG, "authTimer: run");
            if (System.currentTimeMillis() < authStartTime + RETRY_CHECK_DELAY) {
                Logger.warn(TAG, "authTimer: unexpected call, redo");
                TaskScheduler.postDelayed(authTimeoutTask, RETRY_CHECK_DELAY);
                return;
            }

            disconnectLink();
            if (listener != null) {
                listener.onError(SocketLinkController.this, -4, "ERROR_TIMEOUT_AUTHENTICATE");
            }
            setState(0);
        }
    };

    /**
     * Set by connect, keepLink and check and cleared by stop. Together with retryPaused it decides
     * whether scheduleRetry and doLink do anything.
     */
    private boolean keepLink = false;
    private boolean retryPaused = false;
    /**
     * Becomes true only when state reaches 2. doLink uses it so the no-network pause applies only
     * after this session has connected at least once.
     */
    private boolean connected = false;

    private int retryDelay = INITIAL_RETRY_DELAY;

    private HeartbeatTask sendScheduler;

    /**
     * Posted by check(). onPacket cancels it, so it fires only if no packet arrives within 5
     * seconds.
     */
    private Runnable receiveTimeoutTask = new Runnable() {
        @Override
        public void run() {
            Logger.info(TAG, "waitingReceive timeout");
            setState(0);
            resetAndRetry();
        }
    };

    public SocketLinkController(ConnectionConfig config) {
        this.config = config;
        // 数据发送控制器
        this.sendScheduler = new HeartbeatTask(this);
        this.trafficListeners = new CopyOnWriteArrayList<>();
    }

    @Override
    public Connection setListener(LinkCallback listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public Connection setLevelListener(LevelListener levelListener, boolean include) {
        if (include) {
            // The list is copy-on-write, so listeners can be added or removed while
            // notifyBandwidth is iterating.
            trafficListeners.add(levelListener);
        } else {
            trafficListeners.remove(levelListener);
        }
        return this;
    }

    // 连接host
    @Override
    public synchronized void setHosts(List<Host> hosts) {
        // Closes any current channel before the SocketClient is reused with another host.
        disconnectLink();

        Host host = pickRandomHost(hosts);
        // Thrown outside the try below, so an invalid host reaches the caller instead of being
        // reported to the listener.
        if (host == null || TextUtils.isEmpty(host.host) || host.port <= 0) {
            throw new RuntimeException("Invalid Host or PORT");
        }

        Logger.verbose(TAG, "connect server:" + host);

        try {
            if (linkClient == null) {
                linkClient = new SocketClient(host, this);
                // Only disconnects reported by the client change state here; its connect and error
                // callbacks are ignored.
                linkClient.setLinkListener(new LinkCallback() {
                    @Override
                    public void onConnect(Connection connection) {
                    }

                    @Override
                    public void onError(Connection connection, int errorCode, String msg) {
                    }

                    @Override
                    public void onDisconnect(Connection connection, int state) {
                        setState(state);
                    }
                });
            } else {
                linkClient.setHost(host);
            }
            // 已经在连接中
            if (linkClient.isConnecting()) {
                // Returns before startLinkTimer, so the timer already running for that attempt
                // stays as it is.
                return;
            }
            // Blocking connect runs off the caller's thread. Results come back through onConnected
            // or onDisconnected.
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    linkClient.connect(SocketLinkController.this);
                }
            });
            thread.start();
        } catch (Exception ex) {
            if (listener != null) {
                listener.onError(SocketLinkController.this, 0, ex.getMessage());
            }
            setState(0);
        }
        // Runs on both success and failure paths. onConnected and onDisconnected cancel it.
        startLinkTimer();
    }

    /**
     * 网络连接失败
     *
     */
    @Override
    public void onDisconnected() {
        Logger.info(TAG, "onConnectionError:" + getHost());
        TaskScheduler.cancel(linkTimeoutTask);

        if (listener != null) {
            listener.onError(SocketLinkController.this, -1, "onConnectionError");
        }
        setState(0);
    }

    /**
     * 连接成功
     */
    @Override
    public void onConnected() {
        TaskScheduler.cancel(linkTimeoutTask);

        // 登录
        TaskScheduler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    ensureConfig();
                    Object loginObject = config.getProtocol().getLoginRequest();
                    Logger.warn(TAG, "onConnectSucceed:" + getHost() + " start login:" + loginObject);
                    if (loginObject != null) {
                        authPending = true;
                        startAuthTimer();
                        // Bypasses sendObject, which would refuse because state is not yet 2.
                        sendPacket(loginObject);
                    } else {
                        listener.onConnect(SocketLinkController.this);
                        setState(2);
                    }

                }
            }
        });
    }

    private void ensureConfig() {
        if (config.getProtocol() == null) {
            throw new RuntimeException("streamParser not be null");
        }
    }

    /**
     * 关闭连接
     *
     */
    private void disconnectLink() {
        if (linkClient != null) {
            linkClient.closeConnection();
        }
    }

    /**
     * 连接成功
     *
     *
     */
    @Override
    public boolean isConnected() {
        return linkClient != null && linkClient.isChannelConnected();
    }

    @Override
    public boolean isConnecting() {
        // True only when the channel is open and state is 2, meaning that any login has also
        // succeeded.
        return isConnected() && state == 2;
    }

    ConnectionConfig getConfig() {
        return config;
    }

    @Override
    public Host getHost() {
        return linkClient != null ? linkClient.getHost() : null;
    }

    @Override
    public String getName() {
        return config != null ? config.getName() : "";
    }

    @Override
    public LinkLevel getLevel() {
        // Falls back to High only when no HeartbeatTask exists.
        return sendScheduler != null ? sendScheduler.getLevel() : LinkLevel.High;
    }

    @Override
    public void setHeartbeatInterval(int interval) {
        if (sendScheduler != null) {
            sendScheduler.setInterval(interval);
        }
    }

    /**
     * 网络状态
     *
     * @param level
     * @param quality
     */
    void notifyBandwidth(final LinkLevel level, final float quality) {
        TaskScheduler.post(new Runnable() {
            @Override
            public void run() {
                for (LevelListener listener : trafficListeners) {
                    listener.onLevelChanged(level, quality);
                }
            }
        });
    }

    /**
     * 状态改变
     *
     * @param newState
     */
    void setState(int newState) {
        // Repeated values are ignored, so side effects and the listener callback happen once per
        // real transition.
        if (state != newState) {
            Logger.warn(TAG, "onStateChange:" + newState + " " + getHost());
            state = newState;
            if (state == 2) {
                connected = true;
                resetRetryDelay();
                sendScheduler.restartHeartbeat();
            } else if (state == 0) {
                sendScheduler.stop();// 数据发送控制
                // Queues a reconnect on every transition to 0. scheduleRetry itself decides
                // whether reconnects are allowed.
                scheduleRetry();// 重新连接
            }
            if (listener != null) {
                // Called on every transition, including to 1 and 2, with the new state.
                listener.onDisconnect(SocketLinkController.this, state);
            }
        }
    }

    /**
     * connect计时器
     */
    private void startLinkTimer() {
        Logger.warn(TAG, "startLinkTimer:" + getHost());
        linkStartTime = System.currentTimeMillis();
        TaskScheduler.cancel(linkTimeoutTask);
        TaskScheduler.postDelayed(linkTimeoutTask, LINK_TIMEOUT);
    }

    /**
     * 登录计时器
     */
    private void startAuthTimer() {
        Logger.warn(TAG, "startAuthTimer:" + getHost());
        authStartTime = System.currentTimeMillis();
        TaskScheduler.cancel(authTimeoutTask);
        TaskScheduler.postDelayed(authTimeoutTask, LINK_TIMEOUT);
    }

    // 发送数据--------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public boolean sendObject(Object object) {
        // Application data is refused until the state is 2. Login packets go through sendPacket
        // directly.
        if (state != 2) {
            Logger.warn(TAG, "Not able to send, link isn't ready.\tSTATE=" + state);
            return false;
        }

        if (null == ConnectionManager.getContext()) {
            throw new IllegalStateException(ConnectionManager.class.getSimpleName()
                    + ", [init] null == context");
        }
        sendScheduler.checkTimeout();
        return sendPacket(object);
    }

    private boolean sendPacket(Object object) {
        ensureConfig();
        try {
            // Both lookups throw RuntimeException for an unregistered class. Only IOException from
            // encoding is caught here and turned into false.
            int serviceId = StreamCoderManager.getServiceId(object);
            Logger.verbose(TAG, "SENT: service=" + serviceId + ",\tobject=" + object);

            byte[] body = StreamCoderManager.encode(object);
            ByteBuf buf = config.getProtocol().pack(serviceId, body);
            return send(buf);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean send(ByteBuf data) {
        if (!isConnected()) {
            // A client that is still mid-connect is left alone, and only a dead channel is closed.
            // Either way the state drops to 0, which may schedule a retry.
            if (null != linkClient && !linkClient.isConnecting()) {
                // 该连接不可用,需要重连
                disconnectLink();
            }
            setState(0);
            return false;
        } else {
            linkClient.write(data);
            return true;
        }
    }

    void processPending() {
        ensureConfig();
        Object heart = config.getProtocol().getHeartbeat();
        if (heart != null) {
            // The protocol may supply a heartbeat already framed as a ByteBuf, which is written as
            // is. Any other object is encoded like a normal packet.
            if (heart instanceof ByteBuf) {
                send((ByteBuf) heart);
            } else {
                sendPacket(heart);
            }
        }
    }

    // 接收数据--------------------------------------------------------------------------------------------------------------------------------------

    //接收到数据
    @Override
    public void onPacket(ByteBuf buf) {
        if (null == ConnectionManager.getContext()) {
            throw new IllegalStateException(ConnectionManager.class.getSimpleName() + ", [init] null == context");
        }
        // Any inbound packet counts as proof of life for a pending check().
        TaskScheduler.cancel(receiveTimeoutTask);
        ensureConfig();
        StreamParser.ParseResult parseResult = config.getProtocol().parse(buf);
        // A null parse result is ignored and leaves the heartbeat scheduler untouched.
        if (parseResult != null) {
            if (parseResult.body instanceof byte[]) {
                Object object = StreamCoderManager.decode(parseResult.serviceId, (byte[]) parseResult.body);
                Logger.verbose(TAG, "RECEIVE: service=" + parseResult.serviceId + ",\tresult=" + object);
                handleResponse(object);
            } else {
                Logger.verbose(TAG, "RECEIVE: service=" + parseResult.serviceId + ",\tresult=" + parseResult.body);
                handleResponse(parseResult.body);
            }
            // Service id 0 is StreamParser.HEARTBEAT_SERVICE. Such a reply starts the heartbeat
            // sender.
            if (parseResult.serviceId == 0) {
                sendScheduler.start();
            }
        }
    }

    private void handleResponse(Object result) {
        // A null result, such as a decode with no decoder or a failed decode, is dropped without
        // reaching the login check.
        if (result != null) {
            boolean hasLogin = verifyLogin(result);
            Logger.info(TAG, "handlePacket " + " haslogin: " + hasLogin + " host:" + getHost().toString());
            // Messages are dispatched only when verifyLogin allows it. The successful login reply
            // itself is dispatched as well.
            if (hasLogin) {
                dispatchMessage(result);
            }
        }
    }

    /**
     * 分发消息
     *
     */
    private void dispatchMessage(Object message) {
        EventBus.post(message);
    }

    private boolean verifyLogin(Object result) {
        if (authPending) {
            boolean isVerified = true;
            ensureConfig();
            // A ClassCastException from the protocol means that this response was not a login
            // reply. authPending stays set and the auth timer keeps running, so the next packet is
            // tested again.
            try {
                boolean verified = config.getProtocol().verifyLogin(result);
                Logger.info(TAG, "onVerify auth:" + verified);
                TaskScheduler.getHandler().removeCallbacks(authTimeoutTask);
                if (verified) {
                    listener.onConnect(SocketLinkController.this);
                    // Moving to 2 here resets the backoff and starts the heartbeat.
                    setState(2);
                    authPending = false;
                } else {
                    disconnectLink();
                    listener.onError(SocketLinkController.this, -2, "verify failed");
                    setState(0);
                    authPending = false;
                    isVerified = false;
                }
            } catch (ClassCastException ignore) {
                isVerified = false;
            }
            return isVerified;
        } else {
            return true;
        }
    }

    /**
     * 开始连接-----------------------------------------------------------------------------------------------------------------------------------------
     */
    @Override
    public void connect() {
        connected = false;
        keepLink = true;
        // With keepLink already true, resetLink may queue one retry and resetAndRetry queues
        // another. doLink's state check turns whichever runs second into a no-op once the first
        // has moved the state to 1.
        resetLink();
        resetAndRetry();
    }

    /**
     * 执行connect
     */
    @Override
    public void keepLink() {
        connected = false;
        keepLink = true;
        resetAndRetry();
    }

    /**
     * 停止并重置
     */
    @Override
    public void stop() {
        connected = false;
        // Cleared before resetLink so its transition to 0 does not schedule a reconnect.
        keepLink = false;
        resetLink();
    }

    /**
     * 重置
     */
    private void resetLink() {
        connected = false;
        disconnectLink();
        setState(0);
    }

    @Override
    public void check() {
        keepLink = true;
        retryPaused = false;
        // Posted before the heartbeat so that even a fast reply finds the timeout there to cancel.
        TaskScheduler.postDelayed(receiveTimeoutTask, RECEIVE_TIMEOUT);
        sendScheduler.sendHeartbeatNow();
    }

    /**
     * 选择Host地址做链接
     *
     * @param hosts
     */
    private Host pickRandomHost(List<Host> hosts) {
        Host host = null;
        if (hosts != null && !hosts.isEmpty()) {
            int n = hosts.size();
            if (n == 1) {
                host = hosts.get(0);
            } else {
                double randomVal = Math.random();
                // Math.random() is in [0,1), so the index stays within 0..n-1. For example, with
                // n=3 and 0.7 the index is (int)2.1 = 2.
                host = hosts.get((int) (n * randomVal));
            }
        }
        return host;
    }

    /**
     * 获取重连时间
     *
     * @return
     */
    private int nextRetryDelay() {
        // Returns the previous delay and then advances it. Starting from 50, calls return 50,
        // 1000, 2000, 4000, 8000, 16000, 32000 and then 45000 forever, because the stored value
        // stops at 64000, above the cap.
        final int retryDelay = this.retryDelay;
        if (retryDelay < 1000) {
            this.retryDelay = 1000;
        } else if (retryDelay <= MAX_RETRY_DELAY) {
            this.retryDelay *= 2;
        }
        return retryDelay < MAX_RETRY_DELAY ? retryDelay : MAX_RETRY_DELAY;
    }

    /**
     * 重置连接时间
     */
    private void resetRetryDelay() {
        retryDelay = INITIAL_RETRY_DELAY;
    }

    private void resetAndRetry() {
        resetRetryDelay();
        scheduleRetry();
    }

    private boolean shouldLink() {
        return keepLink && !retryPaused;
    }

    /**
     * 设置重新链接时间等
     */
    private void scheduleRetry() {
        // Retries are skipped entirely while paused or after stop(). check, keepLink, connect and
        // a network-up event resume them.
        if (!shouldLink()) {
            Logger.warn(TAG, "!allowLink,stop: keepLink=" + keepLink + ",pauseReTry=" + retryPaused);
            return;
        }
        final int delay = nextRetryDelay();
        Logger.info(TAG, "Next retry in " + delay + "ms");
        TaskScheduler.postDelayed(new Runnable() {
            @Override
            public void run() {
                doLink();
            }
        }, delay);
    }

    // 开始请求地址连接
    private synchronized void doLink() {
        if (!shouldLink()) {
            return;
        }
        Logger.info(TAG, "doLink");
        // Skips when an attempt is already underway or established, which absorbs duplicate queued
        // retries.
        if (state != 0) {
            Logger.info(TAG, "state=" + state + ", pass operation");
            return;
        }

        if (connected && !ConnectionManager.isNetworkAvailable()) {
            retryPaused = true;
            Logger.warn(TAG, "no network! reLink stop");
            return;
        }
        setHosts(config.getHosts());
        // Set after setHosts has started the attempt. If setHosts failed and already set 0, this
        // still moves the state to 1.
        setState(1);
    }

    /**
     * 心跳时间
     *
     * @return
     */
    long getPingTime() {
        // Returns 0 when no client exists yet.
        return null == linkClient ? 0 : linkClient.getLastActiveTime();
    }

    /**
     * 网络广播监听
     *
     * @param isConnected
     */
    void onNetworkChanged(boolean isConnected) {
        // Drops the link first. When the network is down, a retry queued by this call is ignored
        // later, because doLink rechecks shouldLink after retryPaused is set.
        setState(0);
        if (!isConnected) {
            retryPaused = true;
            Logger.info(TAG, "network connectivity changed , none");
        } else {
            retryPaused = false;
            boolean hasWifi = ConnectionManager.isWifiConnected();
            Logger.info(TAG, "network connectivity changed , " + (hasWifi ? "wifi" : "mobile"));
            resetAndRetry();
        }
    }


}
