// Stand-in for the NetEase IM SDK's SessionTypeEnum: whom a conversation is with.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    P2P,
    Team
}
