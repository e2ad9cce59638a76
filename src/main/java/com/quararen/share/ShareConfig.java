/*
 * Collects platform keys, flags and default-image settings through chained with-methods. It then
 * answers through getters and through the two emptiness checks that ActivityResultDispatcher.init
 * relies on. Values are stored exactly as given; the checks treat null and empty strings alike, so
 * a key that was never set counts as missing.
 */
package com.quararen.share;

import android.text.TextUtils;

public class ShareConfig {
    private String qqAppId;
    private String qqAppKey;
    private String weixinAppId;
    private String weixinAppSecret;
    private String sinaAppKey;
    private String sinaAppSecret;
    private String twitterKey;
    private String twitterSecret;
    private String umengAppKey;
    private String umengAppSecret;
    private boolean debugMode;
    private boolean needAuth;
    private String defaultLabel;
    private int defaultImage;

    /**
     * appId becomes the Umeng app key and appSecret the Umeng secret. Every with-method returns
     * this, so calls can be chained.
     */
    public ShareConfig withUmengKeys(String appId, String appSecret) {
        this.umengAppKey = appId;
        this.umengAppSecret = appSecret;
        return this;
    }

    public ShareConfig withFlags(boolean debugMode, boolean needAuth) {
        this.debugMode = debugMode;
        this.needAuth = needAuth;
        return this;
    }

    /**
     * The second argument is stored in qqAppKey and returned by getQqAppKey; isMainKeysMissing
     * checks both QQ values.
     */
    public ShareConfig withQqKeys(String appId, String appSecret) {
        this.qqAppId = appId;
        this.qqAppKey = appSecret;
        return this;
    }

    public ShareConfig withWeixinKeys(String appId, String secret) {
        this.weixinAppId = appId;
        this.weixinAppSecret = secret;
        return this;
    }

    public ShareConfig withSinaKeys(String appKey, String secret) {
        this.sinaAppKey = appKey;
        this.sinaAppSecret = secret;
        return this;
    }

    public ShareConfig withTwitterKeys(String key, String secret) {
        this.twitterKey = key;
        this.twitterSecret = secret;
        return this;
    }

    /**
     * Only stored here; init passes the label and the image id to ShareContent.setDefaultImage as
     * its two arguments.
     */
    public ShareConfig withDefault(String label, int defaultImage) {
        this.defaultLabel = label;
        this.defaultImage = defaultImage;
        return this;
    }

    /**
     * True when the Umeng app key or any of the QQ, WeChat or Sina keys is empty.
     */
    public boolean isMainKeysMissing() {
        return anyEmpty(umengAppKey, qqAppId, qqAppKey, weixinAppId, weixinAppSecret, sinaAppKey, sinaAppSecret);
    }

    /**
     * init consults this only when Twitter was requested.
     */
    public boolean isTwitterKeysMissing() {
        return anyEmpty(twitterKey, twitterSecret);
    }

    /**
     * Returns true for a null or zero-length argument list, and at the first null or empty string.
     * For example, anyEmpty("a", null) is true and anyEmpty("a", "b") is false.
     */
    private static boolean anyEmpty(String... strings) {
        if (strings == null || strings.length == 0) {
            return true;
        }
        for (String item : strings) {
            if (TextUtils.isEmpty(item)) {
                return true;
            }
        }
        return false;
    }

    public String getQqAppId() {
        return qqAppId;
    }

    public String getQqAppKey() {
        return qqAppKey;
    }

    public String getWeixinAppId() {
        return weixinAppId;
    }

    public String getWeixinAppSecret() {
        return weixinAppSecret;
    }

    public String getSinaAppKey() {
        return sinaAppKey;
    }

    public String getSinaAppSecret() {
        return sinaAppSecret;
    }

    public String getTwitterKey() {
        return twitterKey;
    }

    public String getTwitterSecret() {
        return twitterSecret;
    }

    public String getUmengAppKey() {
        return umengAppKey;
    }

    public String getUmengAppSecret() {
        return umengAppSecret;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public boolean isNeedAuth() {
        return needAuth;
    }

    public String getDefaultLabel() {
        return defaultLabel;
    }

    public int getDefaultImage() {
        return defaultImage;
    }
}
