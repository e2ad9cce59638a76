// Stand-in for the NetEase IM SDK's GenderEnum: a user's gender in the IM profile.
package com.netease.nimlib.sdk.uinfo.constant;

public enum GenderEnum {
    UNKNOWN,
    MALE,
    FEMALE
}
