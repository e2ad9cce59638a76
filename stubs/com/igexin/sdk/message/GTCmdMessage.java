// Stand-in for Getui's GTCmdMessage: the result of a command sent to the Getui server.
package com.igexin.sdk.message;

public class GTCmdMessage extends GTPushMessage {
    private int action;

    public int getAction() {
        return action;
    }
}
