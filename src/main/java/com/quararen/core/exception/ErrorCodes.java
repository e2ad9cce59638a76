/*
 * Holds the int error codes and default user messages that ErrorInfo imports statically. NO_ERROR
 * is the only success value; every other code means failure.
 */
package com.quararen.core.exception;

/**
 * 错误代码定义
 */
public class ErrorCodes {

    public static final int NO_ERROR = 0;  // 无错误
    public static final int UNKNOWN_ERROR = 1;  // 未知错误
    public static final int FILE_NOT_FOUND = 2;  // 文件未找到
    public static final int MALFORMED_URL = 3;  // URL格式错误
    /**
     * Values are not contiguous (4, 10 and 11 are not defined), so the codes cannot be treated as
     * a dense range or array index.
     */
    public static final int UNKNOWN_HOST= 5;  // 未知主机
    public static final int SERVER_ERROR = 6;  // 服务器错误
    public static final int CONNECT_FAILED = 7;  // 连接失败
    public static final int SOCKET_ERROR = 8;  // Socket错误
    public static final int SOCKET_TIMEOUT = 9;  // 网络超时
    public static final int IO_ERROR = 12;  // 输入输出异常

    public static final String DEFAULT_MESSAGE = "";  // 默认错误消息
    public static final String EMPTY_MESSAGE = ""; //空消息

    /**
     * Of these message constants ErrorInfo reads only FILE_NOT_FOUND_MESSAGE and
     * MALFORMED_URL_MESSAGE; its other mappings write the same text inline, so a wording change
     * here must be repeated there.
     */
    public static final String FILE_NOT_FOUND_MESSAGE = "读取文件失败";  // 文件未找到
    public static final String MALFORMED_URL_MESSAGE = "内部地址错误";  // URL格式错误
    public static final String UNKNOWN_HOST_MESSAGE = "网络好像有点问题哦！请检查网络或稍后重试";  // 未知主机
    public static final String NETWORK_TIMEOUT_MESSAGE = "网络连接超时，请检查网络或稍后重试"; // 网络超时
    public static final String CONNECT_FAILED_MESSAGE = "无法连接到网络，请检查网络或稍后重试"; // 连接失败
    public static final String SOCKET_ERROR_MESSAGE = "网络连接出错，请检查网络或稍后重试"; // 连接出错
    public static final String SOCKET_TIMEOUT_MESSAGE = "连接超时，请稍后重试"; // 连接超时
    public static final String IO_ERROR_MESSAGE = "无法连接到网络";  // 输入输出异常
}
