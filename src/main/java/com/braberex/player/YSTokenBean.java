/*
 * Holds an access token together with its expiry time.
 */
package com.braberex.player;

/**
 * 萤石云Token
 */

public class YSTokenBean {
    public String accessToken;
    public long expireTime;
}
