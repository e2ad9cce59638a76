/*
 * Robolectric tests of SocketLinkController against a real loopback ServerSocket. Each test
 * connects, stops or toggles the network, then advances the main looper's clock and reads the
 * states recorded by onDisconnect. Going by the assertions, state 1 marks a connect attempt, 2 a
 * linked socket and 0 a dropped link. setUp builds a fresh controller and server for each test,
 * and tearDown stops and closes both.
 */
package com.braberex.socket.connection;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import io.netty.buffer.ByteBuf;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** When and where the socket link (re)connects: first delay, stop, network loss and return, bad hosts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LinkReconnectTest {

    /** No login step, so a connected socket goes straight to the linked state. */
    static class NoLoginParser implements StreamParser<Object, Object, Object> {
        public ParseResult parse(ByteBuf in) { return null; }
        public ByteBuf pack(int serviceId, byte[] data) { return null; }
        public Object getHeartbeat() { return null; }
        public Object getLoginRequest() { return null; }
        public boolean verifyLogin(Object resp) { return true; }
    }

    /**
     * A thread-safe list because awaitLinked polls it while other threads may add to it.
     */
    private final List<Integer> states = new CopyOnWriteArrayList<>();
    private ServerSocket server;
    private SocketLinkController link;

    @Before
    public void setUp() throws IOException {
        ConnectionManager.getInstance().init(RuntimeEnvironment.getApplication());
        // Port 0 picks a free port, and the socket is bound to loopback with a backlog of 5. The
        // server never calls accept, but a client connect still completes once the kernel queues
        // it in the backlog.
        server = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        link = new SocketLinkController(new ConnectionConfig().setProtocol(new NoLoginParser())
                .setHosts(Collections.singletonList(new Host("127.0.0.1", server.getLocalPort()))));
        link.setListener(new LinkCallback() {
            public void onConnect(Connection c) { }
            public void onDisconnect(Connection c, int state) { states.add(state); }
            public void onError(Connection c, int code, String reason) { }
        });
    }

    @After
    public void tearDown() throws IOException {
        link.stop();
        server.close();
    }

    private void awaitLinked() {
        // Uses real time rather than looper time because the socket connects on another thread.
        // The main looper is idled repeatedly until a 2 arrives or ten seconds pass.
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (!states.contains(2)) {
            if (System.nanoTime() > deadline) {
                fail("never linked: " + states);
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }

    @Test
    public void firstAttemptStartsFiftyMillisecondsAfterConnectAndLinks() {
        link.connect();
        // After 49 ms nothing has run; the 50th ms fires the scheduled attempt, which is recorded
        // as state 1.
        ShadowLooper.idleMainLooper(49, MILLISECONDS);
        assertEquals(Collections.emptyList(), states);
        ShadowLooper.idleMainLooper(1, MILLISECONDS);
        assertEquals(Collections.singletonList(1), states);
        awaitLinked();
        // The linked state follows the attempt as the second entry.
        assertEquals(2, (int) states.get(1));
    }

    @Test
    public void stopBeforeTheAttemptCancelsIt() {
        link.keepLink();
        // A stop right after keepLink must cancel the pending attempt; a minute of looper time
        // then shows that none ran.
        link.stop();
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertFalse(states.contains(1));
    }

    @Test
    public void lostNetworkDropsTheLinkAndHoldsRetriesUntilItReturns() {
        link.connect();
        ShadowLooper.idleMainLooper(50, MILLISECONDS);
        awaitLinked();
        // Clearing the list leaves only the states caused by the network changes.
        states.clear();
        link.onNetworkChanged(false);
        // A minute of looper time with the network down yields only the 0 of the dropped link and
        // no attempt.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals(Collections.singletonList(0), states);
        link.onNetworkChanged(true);
        // Restoring the network schedules a new attempt with the same 50 ms delay as connect.
        ShadowLooper.idleMainLooper(49, MILLISECONDS);
        assertEquals(Collections.singletonList(0), states);
        ShadowLooper.idleMainLooper(1, MILLISECONDS);
        // Reconnecting closes the old socket, whose late close may report 0 again; the attempt is the 1.
        assertEquals(1, (int) states.get(1));
    }

    @Test
    public void hostWithoutPortOrNameIsRefused() {
        // Port 0 and an empty host name must each make setHosts throw a runtime exception.
        for (Host bad : new Host[]{new Host("127.0.0.1", 0), new Host("", 80)}) {
            try {
                link.setHosts(Collections.singletonList(bad));
                fail("refused: " + bad);
            } catch (RuntimeException expected) {
            }
        }
    }
}
