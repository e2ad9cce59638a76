/*
 * Tests StreamCoderManager and the ConnectionManager registration calls that feed it. Service
 * names map to ids by CRC32, and encoders are looked up by the packet's exact class. decode
 * returns null for an unknown id or a failing decoder rather than throwing. No test removes what
 * it registers, so each one uses its own names, classes and negative ids.
 */
package com.braberex.socket.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.app.Application;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The coder registry that turns service names into ids and packets into bytes and back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StreamCoderTest {

    static class Ping {
    }

    static class LoudPing extends Ping {
    }

    @Test
    public void serviceIdIsTheCrc32OfTheName() {
        String name = "Gateway.Login.Req";
        CRC32 crc = new CRC32();
        crc.update(name.getBytes(StandardCharsets.UTF_8));
        // CRC32 gives an unsigned 32-bit value in a long; the cast keeps the low 32 bits, so
        // values above Integer.MAX_VALUE become negative ids.
        assertEquals((int) crc.getValue(), StreamCoderManager.hashServiceName(name));
    }

    @Test
    public void encoderRegisteredByNameSendsUnderTheHashedId() throws IOException {
        ConnectionManager.registerEncoder("Test.Ping.Up", Ping.class, p -> new byte[]{7});
        Ping ping = new Ping();
        assertEquals(StreamCoderManager.hashServiceName("Test.Ping.Up"), StreamCoderManager.getServiceId(ping));
        // The encoder's single byte 7 comes back as the first encoded byte.
        assertEquals(7, StreamCoderManager.encode(ping)[0]);
    }

    @Test
    public void subclassOfARegisteredClassFindsNoEncoder() throws IOException {
        // Only Ping is registered, and LoudPing must fail both lookups, which shows that matching
        // is by exact class.
        ConnectionManager.registerEncoderById(-77, Ping.class, p -> new byte[0]);
        try {
            StreamCoderManager.encode(new LoudPing());
            fail("a subclass must not borrow its parent's encoder");
        } catch (RuntimeException expected) {
        }
        try {
            StreamCoderManager.getServiceId(new LoudPing());
            fail("a subclass must not borrow its parent's service id");
        } catch (RuntimeException expected) {
        }
    }

    @Test
    public void decodeWithoutDecoderGivesNull() {
        assertNull(StreamCoderManager.decode(StreamCoderManager.hashServiceName("Test.Nobody"), new byte[]{1}));
    }

    @Test
    public void decoderThatThrowsGivesNullInsteadOfFailingTheLink() {
        ConnectionManager.registerDecoderById(-78, data -> {
            throw new IOException("bad frame");
        });
        // The IOException is swallowed and reported as a null result.
        assertNull(StreamCoderManager.decode(-78, new byte[]{1, 2}));
    }

    @Test
    public void decoderRegisteredByNameAnswersTheHashedId() {
        final Object decoded = new Object();
        ConnectionManager.registerDecoder("Test.Pong.Notify", data -> decoded);
        assertSame(decoded, StreamCoderManager.decode(StreamCoderManager.hashServiceName("Test.Pong.Notify"), new byte[0]));
    }

    @Test
    public void defaultDecoderServesOnlyTheHeartbeatId() {
        final Object beat = new Object();
        StreamCoderManager.registerDefaultDecoder(data -> beat);
        assertSame(beat, StreamCoderManager.decode(StreamParser.HEARTBEAT_SERVICE, new byte[0]));
        // -79 has no decoder of its own, and the default decoder answers only the heartbeat id, so
        // the result is null.
        assertNull(StreamCoderManager.decode(-79, new byte[0]));
    }
}
