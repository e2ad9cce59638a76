/*
 * Serializes one packet of type T into the bytes to send.
 */
package com.braberex.socket.connection;

import java.io.IOException;

public interface PacketEncoder<T> {
    byte[] encode(T packet) throws IOException;
}
