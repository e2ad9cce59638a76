/*
 * Holds the strategies RequestManager uses to combine cached and network replies.
 */
package com.quararen.request;

public class CacheConfig {

    /**
     * CacheFirst：先交出缓存（有的话），再交出网络结果；NetWorkFirst：网络失败时才用缓存
     */
    public enum Strategy {
        CacheFirst,
        NetWorkFirst
    }
}
