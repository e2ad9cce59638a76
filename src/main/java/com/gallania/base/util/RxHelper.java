package com.gallania.base.util;

import rx.a.b.a_2;
import rx.d.c_2;
import rx.d.p;
import rx.f.e_2;
import rx.g_2;
import rx.n;
import rx.o;
import rx.schedulers.Schedulers;

/**
 * Rx辅助类
 */
public class RxHelper {

    /**
     * Runs the source on the io scheduler and delivers results on a_2.a(); the remaining helpers
     * follow this same pattern.
     */
    public static <T> o subscribeIo(g_2<T> source, n<T> subscriber) {
        return source
                .d(Schedulers.io())
                .a(a_2.a())
                .b(subscriber);
    }

    public static <T> o subscribeIoOnNext(g_2<T> source, c_2<T> nextOnly) {
        return source
                .d(Schedulers.io())
                .a(a_2.a())
                .g(nextOnly);
    }

    public static <T> o subscribeIoWithError(g_2<T> source, c_2<T> nextAction, c_2<Throwable> errorAction) {
        return source
                .d(Schedulers.io())
                .a(a_2.a())
                .b(nextAction, errorAction);
    }

    /**
     * Subscribes and discards every item; both subscription and delivery use a_2.a().
     */
    public static <T> o subscribeIgnoringResult(g_2<T> source) {
        return source
                .d(a_2.a())
                .a(a_2.a())
                .g(new c_2<T>() {
                    @Override
                    public void call(T t) {

                    }
                });
    }

    /**
     * Unlike subscribeIoWithError, the source itself also runs on a_2.a().
     */
    public static <T> o subscribeOnMainWithError(g_2<T> source, c_2<T> nextAction, c_2<Throwable> errorAction) {
        return source
                .d(a_2.a())
                .a(a_2.a())
                .b(nextAction, errorAction);
    }


    /**
     * Wraps e_2 via g_2.a, then subscribes exactly as subscribeIo does.
     */
    public static <S, T> o subscribeSourceIo(e_2<S, T> source, n<T> subscriber) {
        return subscribeIo(g_2.a(source), subscriber);
    }

    public static <S, T> o subscribeSourceIoOnNext(e_2<S, T> source, c_2<T> nextOnly) {
        return subscribeIoOnNext(g_2.a(source), nextOnly);
    }

    public static <S, T> o subscribeSourceIoWithError(e_2<S, T> source, c_2<T> nextAction, c_2<Throwable> errorAction) {
        return subscribeIoWithError(g_2.a(source), nextAction, errorAction);
    }


    /**
     * Emits the single target, maps it with function on the io scheduler, and delivers the mapped
     * value.
     */
    public static <T1, P> o subscribeMapped(T1 target, p<T1, P> function, n<P> subscriber) {
        return subscribeIo(g_2.a(target).t(function), subscriber);
    }

    public static <T1, P> o subscribeMappedOnNext(T1 target, p<T1, P> function, c_2<P> nextAction) {
        return subscribeIoOnNext(g_2.a(target).t(function), nextAction);
    }

    public static <T1, P> o subscribeMappedWithError(T1 target, p<T1, P> function, c_2<P> nextAction, c_2<Throwable> errorAction) {
        return subscribeIoWithError(g_2.a(target).t(function), nextAction, errorAction);
    }

    /**
     * Emits each element of target in order, mapping each one; errorAction gets any failure.
     */
    public static <T1, P> o subscribeMappedIterable(Iterable<? extends T1> target, p<T1, P> function, c_2<P> nextAction, c_2<Throwable> errorAction) {
        return subscribeIoWithError(g_2.d(target).t(function), nextAction, errorAction);
    }

}
