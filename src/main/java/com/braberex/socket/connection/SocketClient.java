/*
 * Owns one Netty TCP channel to a single Host, built on one Bootstrap and one NioEventLoopGroup.
 * connect starts an asynchronous connect, and the channel field is set either by the connect
 * listener or by channelActive. Inbound frames go to the PacketHandler, and link changes go first
 * to the one-shot ConnectionListener, then to the LinkCallback. The linked flag suppresses
 * repeated notifications, and released silences them after release. Netty event-loop threads and
 * callers both touch channel, connecting, linked and lastActiveTime.
 */
package com.braberex.socket.connection;

import android.util.Log;

import io.netty.bootstrap.Bootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.LengthFieldBasedFrameDecoder;

/**
 * 管理单个Socket连接
 */
class SocketClient {
    private static final String TAG = "SocketThread";
    private static final String CHANNEL_TAG = "SocketThread.Channel";
    /**
     * Volatile because Netty threads write it while callers read it in write and
     * isChannelConnected.
     */
    private volatile Channel channel;
    private Host host;
    /**
     * One-shot: it gets a single onConnected or onDisconnected and is then cleared.
     */
    private ConnectionListener connectionListener;
    private PacketHandler packetHandler;
    private NioEventLoopGroup eventLoopGroup;
    private Bootstrap bootstrap;
    private ChannelFuture connectFuture;
    private boolean connecting;
    private LinkCallback linkListener;

    private boolean released = false;
    private long lastActiveTime; // 记录连接最后有效时间（最后一条消息收到或发起连接的时间）
    /**
     * Linked状态通知标记位
     */
    private volatile boolean linked = false;
    /**
     * 消息发送情况监听
     */
    private ChannelFutureListener writeListener = new ChannelFutureListener() {

        @Override
        public void operationComplete(ChannelFuture future) throws Exception {
            handleComplete(future);

        }

        public void handleComplete(ChannelFuture future) throws Exception {
            if (!future.isSuccess()) {
                Logger.errorWithCause(TAG, "ChannelFuture Send Error", future.cause());
            }
            future.removeListener(this);
        }
    };

    /**
     * The Bootstrap and event loop group are built once here; later connects reuse them, and
     * setHost changes only the target.
     */
    public SocketClient(Host host, PacketHandler dispatcher) {
        this.host = host;
        this.packetHandler = dispatcher;
        init();
    }

    public void setLinkListener(LinkCallback listener) {
        this.linkListener = listener;
    }

    /**
     * Null hosts and ports of 0 or below are ignored. A different name or port replaces the target
     * and closes the current channel without reconnecting, so the next connect uses the new host.
     * Example: same name, port 8080 to 8081, closes the channel. host.host must be non-null
     * because equals is called on it.
     */
    public void setHost(Host host) {
        if (host == null || host.port <= 0) {
            return;
        }
        if (!(host.host.equals(this.host.host) && host.port == this.host.port)) {
            this.host = host;
            closeConnection();
        }
    }

    private void init() {
        bootstrap = new Bootstrap();
        bootstrap.channel(NioSocketChannel.class).handler(new ChannelInitializer() {
            @Override
            protected void initChannel(Channel ch) throws Exception {
                NioSocketChannel channel = (NioSocketChannel) ch;
                initPipeline(channel);
            }

            protected void initPipeline(NioSocketChannel channel) throws Exception {
                // Frames are cut only when the handler is a SocketLinkController, using that
                // config's byte order. The length field is 4 bytes at offset 0, counts the bytes
                // after it, and is not stripped. Example: the little-endian bytes 05 00 00 00 plus
                // 5 payload bytes give one 9-byte frame that still holds its header. Frames above
                // 1024000 bytes fail as soon as the length is read.
                if (packetHandler instanceof SocketLinkController) {
                    channel.pipeline().addLast(
                            new LengthFieldBasedFrameDecoder(((SocketLinkController) packetHandler).getConfig().getByteOrder(),
                                    1024000, 0, 4, 0, 0, true)
                    );
                }
                // Added last so it receives whole frames when the decoder is present, and raw
                // reads otherwise.
                channel.pipeline().addLast(new NettyInboundHandler());
            }
        });
        eventLoopGroup = new NioEventLoopGroup();
        bootstrap.group(eventLoopGroup);
        // A connect that is not established within 10 seconds fails its future, which goes to
        // notifyConnectFailed.
        bootstrap.option(ChannelOption.CONNECT_TIMEOUT_MILLIS, 10000);
        bootstrap.option(ChannelOption.SO_TIMEOUT, 30000);
        // TCP_NODELAY turns off Nagle batching so small packets go out at once; SO_KEEPALIVE
        // enables the operating system's idle probes.
        bootstrap.option(ChannelOption.TCP_NODELAY, true);
        bootstrap.option(ChannelOption.SO_KEEPALIVE, true);
    }

    public boolean isChannelConnected() {
        // isWritable turns false when Netty's outbound buffer rises above its high water mark, so
        // a live channel with a write backlog also reports false.
        boolean linked = channel != null && channel.isOpen() && channel.isWritable()
                && channel
                .isActive();
        // Logs through android.util.Log directly, so this line prints whatever the debug flag is.
        Log.v(CHANNEL_TAG, "Channel is Connected = " + linked);
        if (!linked) {
            Logger.verbose(CHANNEL_TAG, "" + channel + "\n" + (channel != null
                    ? "isOpen = " + channel.isOpen() + "isWritable = " +
                    channel.isWritable() + "isActive = " + channel
                    .isActive()
                    : "channel == null"));
        }
        return linked;
    }

    public void connect(ConnectionListener listener) {
        Logger.info(TAG, "connect");
        this.connectionListener = listener;
        // Resets the activity time at the start of each attempt, so a fresh attempt does not look
        // stale.
        lastActiveTime = System.currentTimeMillis(); // 重置最后连接有效时间
        try {
            connectImpl();
        } catch (Exception e) {
            Logger.warnWithCause(TAG, "init failed", e);
            notifyConnectFailed();
        }
    }

    public boolean isConnecting() {
        return connecting;
    }

    private void connectImpl() {
        Logger.verbose(TAG, " connecting remote Server -> " + host);

        // Set before the asynchronous connect starts and cleared in the future's listener,
        // whatever the outcome.
        connecting = true;
        if (bootstrap != null) {
            // Connects asynchronously; the channel is set once connected (channelActive or this listener).
            connectFuture = bootstrap.connect(host.host, host.port);
        }
        if (connectFuture == null) {
            Logger.error(TAG, " channelFuture is null");
            connecting = false;
        } else {
            connectFuture.addListener(new ChannelFutureListener() {


                public void handleConnect(ChannelFuture future) {
                    connecting = false;
                    connectFuture.removeListener(this);
                    if (!future.isSuccess()) {
                        Logger.warnWithCause(TAG, " connectImpl future is NOT success", future.cause());
                        notifyConnectFailed();
                    } else {
                        // channelActive may already have set the same channel; the assignment
                        // covers either order.
                        channel = connectFuture.channel();
                    }
                }

                @Override
                public void operationComplete(ChannelFuture future) throws Exception {
                    handleConnect(future);
                }
            });
        }
    }

    /*=========================连接状态通知==============================*/
    private synchronized void notifyConnectEvent(boolean linked) {
        Logger.verbose(TAG, " notifyConnectEvent linked:" + linked);

        // After release no callback fires.
        if (this.released) {
            return;
        }
        // 状态未变化时不重复通知
        if (this.linked != linked) {
            this.linked = linked;
            // A pending connect listener takes priority: it gets the event once and is then
            // cleared. Only later disconnects, not connects, reach linkListener, with a null
            // connection and reason STATE_NONE. Example: channelActive gives onConnected, and a
            // later channelInactive gives linkListener.onDisconnect(null, 0).
            if (this.connectionListener != null) {
                if (this.linked) {
                    this.connectionListener.onConnected();
                } else {
                    this.connectionListener.onDisconnected();
                }
                this.connectionListener = null;
            } else if (!this.linked && this.linkListener != null) {
                this.linkListener.onDisconnect(null, LinkCallback.STATE_NONE);
            }
        }
    }

    private synchronized void notifyConnectFailed() {
        // When linked is already false, notifyConnectEvent(false) would see no change and stay
        // silent, so a pending listener is told directly here. If the link was up, the
        // fall-through flips it to false and notifies.
        if (!this.released && !this.linked && this.connectionListener != null) {
            this.connectionListener.onDisconnected();
            this.connectionListener = null;
            return;
        }
        notifyConnectEvent(false);
    }

    /**
     * 关闭当前连接
     */
    public void closeConnection() {
        Logger.info(TAG, "closeConnection");
        if (isConnecting()) {
            // Records a stack trace to show which caller closed while a connect was still pending.
            Logger.errorWithCause(TAG, "closing but isConnecting", new Throwable());
        }
        if (this.channel != null) {
            this.channel.disconnect();
            this.channel.close();
            this.channel = null;
        }
    }

    public void release() {
        Logger.info(TAG, "releasing");
        // Set first, so notifications raised by the close below are suppressed.
        this.released = true;

        if (packetHandler != null) {
            packetHandler = null;
        }
        closeConnection();
        if (eventLoopGroup != null) {
            try {
                eventLoopGroup.shutdownGracefully();
                eventLoopGroup.terminationFuture();
            } catch (OutOfMemoryError e) {
                System.gc();
                try {
                    eventLoopGroup.shutdown();
                    eventLoopGroup.terminationFuture();
                } catch (Exception e1) {
                }
            }
            eventLoopGroup = null;
        }

    }

    /**
     * 异步Netty方式发送消息
     */
    public void write(ByteBuf byteBuf) {
        Logger.debug(TAG, "write bytebuf:" + host);
        // Requires a non-null channel, which exists only after a successful connect; otherwise
        // this throws NullPointerException. Netty takes ownership of byteBuf and releases it after
        // the write, and failures are only logged by writeListener.
        channel.writeAndFlush(byteBuf).addListener(writeListener);
    }

    public Host getHost() {
        return host;
    }

    public long getLastActiveTime() {
        return lastActiveTime;
    }

    /*======================= PacketHandler ======================*/
    public interface PacketHandler {
        void onPacket(ByteBuf buf);
    }

    private void onReceived(ByteBuf buf) {
        Logger.debug(TAG, "received bytebuf:" + host);
        // Each inbound frame refreshes the activity time before it is dispatched.
        lastActiveTime = System.currentTimeMillis();
        if (packetHandler == null) {
            // Thrown once packetHandler has been cleared by release; Netty then routes the
            // exception to exceptionCaught.
            throw new RuntimeException("PacketDispatcher Can't be null!");
        }
        // An exception from the handler is only logged, so one bad packet does not drop the link.
        try {
            packetHandler.onPacket(buf);
        } catch (Exception e) {
            Logger.errorWithCause(TAG, "Dispatch Packet ERROR:", e);
        }
    }

    /* ======================= Internal Handler =====================*/

    private class NettyInboundHandler extends ChannelInboundHandlerAdapter {

        @Override
        public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
            Logger.debug(TAG, "channelRead");
            // With the frame decoder in place, each msg is one complete frame.
            onReceived((ByteBuf) msg);
        }

        @Override
        public void channelActive(ChannelHandlerContext ctx) throws Exception {
            Logger.info(TAG, "channelActive");
            super.channelActive(ctx);
            // 连接监听可能晚于 channelActive 才执行：先设好 channel，连上后的登录才发得出去
            channel = ctx.channel();
            notifyConnectEvent(true);

        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) throws Exception {
            Logger.info(TAG, "channelInactive");
            super.channelInactive(ctx);
            notifyConnectEvent(false);
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
            // super passes the exception on along the pipeline. The channel is not closed here;
            // the link is only reported as down.
            super.exceptionCaught(ctx, cause);
            notifyConnectEvent(false);
            Logger.warnWithCause(TAG, "exceptionCaught", cause);
        }
    }

    /* ======================= Interface ======================*/

    public interface ConnectionListener {
        void onConnected();

        void onDisconnected();
    }
}
