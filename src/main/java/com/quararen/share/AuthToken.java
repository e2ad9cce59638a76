/*
 * Holds the credentials from a completed login, read out of the SDK's string map by parse.
 */
package com.quararen.share;

import android.text.TextUtils;

import java.util.Map;

public class AuthToken {
    public String accessToken;
    public String expiration;
    public String uid;
    public String openId;
    public Map<String, String> extras;

    public void parse(Map<String, String> extras) {
        this.extras = extras;
        accessToken = extras.get("accessToken");
        // Falls back to the access_token key when accessToken is absent or empty.
        if (TextUtils.isEmpty(accessToken)) {
            accessToken = extras.get("access_token");
        }
        expiration = extras.get("expiration");
        openId = extras.get("openid");
        uid = extras.get("uid");
    }
}
