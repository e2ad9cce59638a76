/*
 * Turns one received frame's bytes into an object and may throw IOException.
 */
package com.braberex.socket.connection;

import java.io.IOException;

public interface PacketDecoder<T> {
    T decode(byte[] data) throws IOException;
}
