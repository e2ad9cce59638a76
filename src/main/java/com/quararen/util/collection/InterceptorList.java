/*
 * Keeps interceptors in a copy-on-write list, so each add or remove copies the backing array. The
 * list field is public, so callers iterate over it directly.
 */
package com.quararen.util.collection;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 按注册顺序保存拦截器，遍历时可安全增删
 */
public class InterceptorList<T> {
    public final List<T> list = new CopyOnWriteArrayList<>();

    public void add(T item) {
        list.add(item);
    }

    public void remove(T item) {
        list.remove(item);
    }

    public int size() {
        return list.size();
    }
}
