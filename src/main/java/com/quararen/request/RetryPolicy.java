/*
 * Holds three timeouts in milliseconds and turns them into header text and back.
 */
package com.quararen.request;

/**
 * 单个请求的超时（毫秒），由 RetryInterceptor 应用；超时后重连一次
 */
public class RetryPolicy {
    public final int connectTimeout;
    public final int readTimeout;
    public final int writeTimeout;

    public RetryPolicy(int connectTimeout, int readTimeout, int writeTimeout) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.writeTimeout = writeTimeout;
    }

    /** 以请求头传给拦截器 */
    public String toHeader() {
        // For example, new RetryPolicy(5000, 10000, 10000) gives the text "5000,10000,10000".
        return connectTimeout + "," + readTimeout + "," + writeTimeout;
    }

    public static RetryPolicy fromHeader(String header) {
        String[] parts = header.split(",");
        // Expects exactly three comma-separated integers. Other text throws NumberFormatException
        // or ArrayIndexOutOfBoundsException.
        return new RetryPolicy(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
    }
}
