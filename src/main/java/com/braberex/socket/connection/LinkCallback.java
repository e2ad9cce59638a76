/*
 * Link callbacks with negative error codes and non-negative state codes; STATE_IDLE and STATE_NONE
 * share the value 0.
 */
package com.braberex.socket.connection;

public interface LinkCallback {
    int ERROR_UNKNOWN = -1;
    int ERROR_TIMEOUT = -2;
    int ERROR_IO = -3;
    int ERROR_CLOSED = -4;

    int STATE_IDLE = 0;
    int STATE_NONE = 0;
    int STATE_LINKED = 1;
    int STATE_FAILED = 2;

    void onConnect(Connection connection);

    void onDisconnect(Connection connection, int reason);

    void onError(Connection connection, int code, String reason);
}
