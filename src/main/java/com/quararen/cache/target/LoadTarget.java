package com.quararen.cache.target;

import com.quararen.cache.LoadCallback;

/**
 * 接收既没有 View 也没有回调的请求的结果
 */
public interface LoadTarget extends LoadCallback {
}
