/*
 * Holds fluent settings that ConnectionManager reads when it creates a connection. Each setter
 * returns this for chaining, and the getters are package-private, so only the connection package
 * reads them back.
 */
package com.braberex.socket.connection;

import java.nio.ByteOrder;
import java.util.List;

public class ConnectionConfig {
    /**
     * This name is the lookup key in ConnectionManager, so every config left at this default
     * resolves to the same connection.
     */
    private String name = "default";
    /**
     * SocketClient hands this order to its length-field frame decoder, so it must match how the
     * server writes the 4-byte length.
     */
    private ByteOrder byteOrder = ByteOrder.LITTLE_ENDIAN;
    /**
     * createConnection refuses a config whose host list is null.
     */
    private List<Host> hosts;
    private StreamParser protocol;

    String getName() {
        return name;
    }

    public ConnectionConfig setName(String name) {
        this.name = name;
        return this;
    }

    ByteOrder getByteOrder() {
        return byteOrder;
    }

    public ConnectionConfig setByteOrder(ByteOrder byteOrder) {
        this.byteOrder = byteOrder;
        return this;
    }

    List<Host> getHosts() {
        return hosts;
    }

    public ConnectionConfig setHosts(List<Host> hosts) {
        this.hosts = hosts;
        return this;
    }

    StreamParser getProtocol() {
        return protocol;
    }

    public ConnectionConfig setProtocol(StreamParser protocol) {
        this.protocol = protocol;
        return this;
    }
}
