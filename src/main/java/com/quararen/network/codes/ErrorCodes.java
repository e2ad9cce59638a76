package com.quararen.network.codes;

/**
 * 网络层的全局返回码，由 HttpManager.init 设置
 */
public class ErrorCodes {
    /** 服务端 code 等于它时为成功 */
    public static int successCode = 0;
    /** 服务端返回非 2xx 状态 */
    public static int failureCode = -2;
    /** 响应无法解析 */
    public static int exceptionCode = -3;
}
