// Stand-in for Umeng share's PlatformConfig: the platforms' app keys; no platform is present here, so they are not kept.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
    }

    public static void setQQZone(String appId, String appKey) {
    }

    public static void setTwitter(String key, String secret) {
    }
}
