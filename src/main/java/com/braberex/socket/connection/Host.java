/*
 * Immutable pair of a host name and a port used as a connection target.
 */
package com.braberex.socket.connection;

import android.text.TextUtils;

public class Host {
    public final String host;
    public final int port;

    public Host(String host, int port) {
        this.host = host;
        this.port = port;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Host host2 = (Host) o;
        // TextUtils.equals treats two null names as equal; both the name and the port must match.
        return TextUtils.equals(host, host2.host) && port == host2.port;

    }

    @Override
    public String toString() {
        return "Host{" +
                "host='" + host + '\'' +
                ", port=" + port +
                '}';
    }
}
