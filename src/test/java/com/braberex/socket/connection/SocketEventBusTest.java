/*
 * Robolectric tests of ConnectionManager's subscribe calls and EventBus.post. Receiver records
 * every RoomEvent or OtherEvent handed to its @Subscribe methods, and delivery happens only when
 * deliver idles the main looper. The cases cover duplicate subscription, unsubscribing with an
 * event already posted, filtering by the owid an event carries, types exempt from that filter,
 * replacing a filtered subscription and refusing a malformed handler. Every subscribed receiver is
 * tracked so that tearDown unsubscribes it, because registrations live in static state.
 */
package com.braberex.socket.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Delivery of decoded gateway packets to subscribers, including the per-room owner filter. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SocketEventBusTest {

    public static class RoomEvent {
        final Integer owid;

        RoomEvent(Integer owid) {
            this.owid = owid;
        }
    }

    public static class OtherEvent {
        /**
         * owid 9 differs from the owner 5 used below, so OtherEvent can pass the owner filter only
         * by being an allowed type.
         */
        int owid = 9;
    }

    public static class Receiver {
        final List<Object> got = new ArrayList<>();

        @Subscribe
        public void onRoom(RoomEvent e) {
            got.add(e);
        }

        @Subscribe
        public void onOther(OtherEvent e) {
            got.add(e);
        }
    }

    /**
     * Its handler takes two parameters, which subscribe must reject.
     */
    public static class BadReceiver {
        @Subscribe
        public void onTwo(RoomEvent e, OtherEvent o) {
        }
    }

    private final List<Object> subscribed = new ArrayList<>();

    private Receiver subscribe(Receiver r) {
        subscribed.add(r);
        ConnectionManager.subscribe(r);
        return r;
    }

    @After
    public void tearDown() {
        for (Object r : subscribed) {
            ConnectionManager.unsubscribe(r);
        }
    }

    private static void deliver() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eventsArriveOnTheMainLooperAndOnlyOnceForATwiceSubscribedTarget() {
        Receiver r = subscribe(new Receiver());
        // A second subscribe of the same target must not add a second handler, so one post yields
        // one delivery.
        ConnectionManager.subscribe(r);
        EventBus.post(new RoomEvent(null));
        assertEquals("delivery waits for the main looper", 0, r.got.size());
        deliver();
        assertEquals(1, r.got.size());
    }

    @Test
    public void unsubscribedTargetHearsNothingAlreadyPosted() {
        Receiver r = subscribe(new Receiver());
        EventBus.post(new RoomEvent(null));
        ConnectionManager.unsubscribe(r);
        // The handler list is snapshotted at post time, so this event still arrives ...
        deliver();
        assertEquals(1, r.got.size());
        // ... but later ones do not.
        EventBus.post(new RoomEvent(null));
        deliver();
        assertEquals(1, r.got.size());
    }

    @Test
    public void ownerFilterPassesOwnRoomAndUnownedEventsOnly() {
        Receiver r = new Receiver();
        subscribed.add(r);
        ConnectionManager.subscribeWithOwnerId(r, 5);
        EventBus.post(new RoomEvent(5));
        EventBus.post(new RoomEvent(6));
        EventBus.post(new RoomEvent(0));
        EventBus.post(new RoomEvent(null));
        deliver();
        // Owner 5 passes, and so do the unowned 0 and null; 6 is dropped. That gives 3 deliveries,
        // with the own-room event first in post order.
        assertEquals(3, r.got.size());
        assertEquals(Integer.valueOf(5), ((RoomEvent) r.got.get(0)).owid);
    }

    @Test
    public void allowedTypesPassTheOwnerFilter() {
        Receiver r = new Receiver();
        subscribed.add(r);
        ConnectionManager.subscribeFiltered(r, 5, Collections.<Class<?>>singleton(OtherEvent.class));
        EventBus.post(new OtherEvent());
        // RoomEvent is not an allowed type and 9 is not owner 5, so it is filtered out.
        EventBus.post(new RoomEvent(9));
        deliver();
        assertEquals(1, r.got.size());
        assertEquals(OtherEvent.class, r.got.get(0).getClass());
    }

    @Test
    public void resubscribingWithoutFilterReplacesTheFilteredHandler() {
        Receiver r = new Receiver();
        subscribed.add(r);
        ConnectionManager.subscribeWithOwnerId(r, 5);
        // The plain subscribe replaces the owner-5 handler, so RoomEvent(6) now arrives.
        ConnectionManager.subscribe(r);
        EventBus.post(new RoomEvent(6));
        deliver();
        assertEquals(1, r.got.size());
    }

    @Test
    public void handlerWithTwoParametersIsRefused() {
        try {
            ConnectionManager.subscribe(new BadReceiver());
            fail("a @Subscribe method must take exactly one parameter");
        } catch (RuntimeException expected) {
        }
    }
}
