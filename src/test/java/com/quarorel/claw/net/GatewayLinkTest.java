/*
 * Runs a gateway Connection against a ServerSocket on loopback that acts as the server. setUp
 * registers the protobuf parsers, subscribes a receiver for chat notifications, and records
 * connect and error callbacks as strings. Each test first lets the client connect and send its
 * login, then writes raw frames from GatewayFrames and waits, idling the main looper, for the
 * receiver or the event record to show the outcome. tearDown unsubscribes the receiver and closes
 * the connection and both sockets.
 */
package com.quarorel.claw.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static com.quarorel.claw.net.GatewayFrames.*;

import android.app.Application;
import android.os.Looper;

import com.braberex.socket.connection.*;

import com.quarorel.claw.proto.gateway.Msg;


import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The gateway job over loopback: the link frames (little-endian length by default), logs in with
 * the app's protobuf messages as GatewayProtocol registers them, and hands notifications on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GatewayLinkTest {
    /**
     * Gives each test's connection a different name in the one shared ConnectionManager.
     */
    private static int counter;

    public static class ChatReceiver {
        final List<Msg.ChatNotify> chats = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onChat(Msg.ChatNotify notify) { chats.add(notify); }
    }

    /**
     * The lists are copy-on-write so the test thread can read them while link callbacks add to
     * them.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    private final ChatReceiver receiver = new ChatReceiver();
    private ServerSocket server;
    private Socket peer;
    private Connection connection;

    @Before
    public void setUp() throws IOException {
        ConnectionManager.getInstance().init(RuntimeEnvironment.getApplication());
        GatewayProtocol.registerParsers();
        ConnectionManager.subscribe(receiver);
        // Port 0 picks a free port; the backlog is one and only loopback is bound.
        server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        // accept fails after 10 s instead of blocking forever if the client never connects.
        server.setSoTimeout(10000);
        connection = ConnectionManager.getInstance().createConnection(new ConnectionConfig()
                .setName("gateway-test-" + (counter++)).setProtocol(new GatewayFrames.FrameParser())
                .setHosts(Collections.singletonList(new Host("127.0.0.1", server.getLocalPort()))));
        connection.setListener(new LinkCallback() {
            public void onConnect(Connection c) { events.add("connect"); }
            // Disconnects are not recorded, so events holds only connects and error codes.
            public void onDisconnect(Connection c, int reason) { }
            public void onError(Connection c, int code, String reason) { events.add("error " + code); }
        });
    }

    @After
    public void tearDown() throws IOException {
        // Unsubscribing keeps this receiver from collecting notifications in later tests.
        ConnectionManager.unsubscribe(receiver);
        connection.stop();
        if (peer != null) {
            peer.close();
        }
        server.close();
    }

    /**
     * Keeps idling the main looper, so callbacks posted there can run, until the condition holds,
     * failing after 10 s.
     */
    private static void pump(BooleanSupplier done) {
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (!done.getAsBoolean()) {
            if (System.nanoTime() > deadline) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }

    /** Connects, then reads and checks the login frame the client sends. */
    private void acceptLogin() throws IOException {
        connection.connect();
        // Lets the connect work posted to the main looper run before the server side accepts.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        peer = server.accept();
        peer.setSoTimeout(10000);
        // The login goes out from the main looper once the client has its channel; SocketClient
        // sets that channel from a connect listener that can run after channelActive, so the
        // looper is held until the link reports a usable channel.
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (!connection.isConnected()) {
            if (System.nanoTime() > deadline) {
                fail("client channel never became usable");
            }
            Thread.yield();
        }
        final DataInputStream in = new DataInputStream(peer.getInputStream());
        // The looper is idled while waiting for the 8 header bytes, since the login is sent from
        // it.
        pump(() -> {
            try {
                return in.available() >= 8;
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        });
        ByteBuffer head = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);
        in.readFully(head.array());
        // The first int is the length of the rest, so the body is that minus the 4-byte id read
        // next.
        byte[] body = new byte[head.getInt() - 4];
        assertEquals(id("Gateway.Login.Req"), head.getInt());
        in.readFully(body);
        // 42 is the uid FrameParser puts in its login request.
        assertEquals(42, Msg.LoginReq.parseFrom(body).getUid());
    }

    private void send(byte[]... parts) throws IOException {
        for (byte[] part : parts) {
            // Each part is written and flushed separately, so they can reach the client in
            // separate reads.
            peer.getOutputStream().write(part);
            peer.getOutputStream().flush();
        }
    }

    @Test
    public void acceptedLoginLinksAndDeliversFramesSplitAcrossWrites() throws IOException {
        acceptLogin();
        byte[] both = ByteBuffer.allocate(loginResp(0).length + chat("hello").length)
                .put(loginResp(0)).put(chat("hello")).array();
        // The cut falls 5 bytes into the chat frame, after its length and one byte of its id, so
        // the parser must join a header split across two reads.
        int cut = loginResp(0).length + 5;
        send(Arrays.copyOfRange(both, 0, cut), Arrays.copyOfRange(both, cut, both.length));
        pump(() -> receiver.chats.size() == 1);
        // Exactly one connect is recorded, after the accepted login reply.
        assertEquals(Collections.singletonList("connect"), events);
        assertEquals("hello", receiver.chats.get(0).getContent());
        // Sending is allowed once the login has been accepted.
        assertTrue(connection.sendObject(Msg.RoomJoinReq.newBuilder().setRoomId(3).build()));
    }

    @Test
    public void rejectedLoginReportsVerifyFailedAndNeverLinks() throws IOException {
        acceptLogin();
        // Code 1 fails verifyLogin, which the link reports as error -2.
        send(loginResp(1));
        pump(() -> events.contains("error -2"));
        // One more idle gives a late connect callback the chance to appear before asserting there
        // is none.
        ShadowLooper.idleMainLooper();
        assertFalse(events.contains("connect"));
        // After a rejected login the link refuses to send.
        assertFalse(connection.sendObject(Msg.RoomJoinReq.newBuilder().setRoomId(3).build()));
    }

    @Test
    public void packetBeforeTheLoginReplyIsDroppedAndLoginStillCompletes() throws IOException {
        acceptLogin();
        // A chat sent before the login reply is dropped; only the one after it is delivered.
        send(chat("too early"), loginResp(0), chat("after"));
        pump(() -> receiver.chats.size() == 1);
        assertEquals("after", receiver.chats.get(0).getContent());
        assertEquals(Collections.singletonList("connect"), events);
    }
}
