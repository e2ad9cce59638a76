/*
 * Static helpers that subscribe RxJava 1 observables with fixed schedulers and return the
 * Subscription so callers can unsubscribe. The three core helpers take an Observable and differ
 * only in which callbacks they accept. The SyncOnSubscribe and mapped variants first build an
 * Observable from a generator, a single value or an Iterable, then delegate to those three. All
 * but two run the source on Schedulers.io() and deliver to the main thread;
 * subscribeIgnoringResult and subscribeOnMainWithError keep both on the main thread.
 */
package com.gallania.base.util;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.observables.SyncOnSubscribe;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * Rx辅助类
 */
public class RxHelper {

    /**
     * Runs the source on the io scheduler and delivers results on AndroidSchedulers.mainThread(); the remaining helpers
     * follow this same pattern.
     */
    public static <T> Subscription subscribeIo(Observable<T> source, Subscriber<T> subscriber) {
        return source
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Only onNext is handled; in RxJava 1, an error reaching this subscription is thrown as
     * OnErrorNotImplementedException.
     */
    public static <T> Subscription subscribeIoOnNext(Observable<T> source, Action1<T> nextOnly) {
        return source
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(nextOnly);
    }

    /**
     * errorAction receives any terminal error on the main thread; completion is not reported to
     * either action.
     */
    public static <T> Subscription subscribeIoWithError(Observable<T> source, Action1<T> nextAction, Action1<Throwable> errorAction) {
        return source
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(nextAction, errorAction);
    }

    /**
     * Subscribes and discards every item; both subscription and delivery use AndroidSchedulers.mainThread().
     */
    public static <T> Subscription subscribeIgnoringResult(Observable<T> source) {
        return source
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<T>() {
                    // Empty action: the subscription exists only to start the source.
                    @Override
                    public void call(T t) {

                    }
                });
    }

    /**
     * Unlike subscribeIoWithError, the source itself also runs on AndroidSchedulers.mainThread().
     */
    public static <T> Subscription subscribeOnMainWithError(Observable<T> source, Action1<T> nextAction, Action1<Throwable> errorAction) {
        return source
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(nextAction, errorAction);
    }


    /**
     * Wraps SyncOnSubscribe via Observable.create, then subscribes exactly as subscribeIo does.
     */
    public static <S, T> Subscription subscribeSourceIo(SyncOnSubscribe<S, T> source, Subscriber<T> subscriber) {
        return subscribeIo(Observable.create(source), subscriber);
    }

    public static <S, T> Subscription subscribeSourceIoOnNext(SyncOnSubscribe<S, T> source, Action1<T> nextOnly) {
        return subscribeIoOnNext(Observable.create(source), nextOnly);
    }

    /**
     * The SyncOnSubscribe generator runs on an io thread and emits values as downstream requests
     * them.
     */
    public static <S, T> Subscription subscribeSourceIoWithError(SyncOnSubscribe<S, T> source, Action1<T> nextAction, Action1<Throwable> errorAction) {
        return subscribeIoWithError(Observable.create(source), nextAction, errorAction);
    }


    /**
     * Because subscribeOn acts upstream, function runs on an io thread, and the subscriber gets
     * exactly one mapped value followed by completion.
     */
    public static <T1, P> Subscription subscribeMapped(T1 target, Func1<T1, P> function, Subscriber<P> subscriber) {
        return subscribeIo(Observable.just(target).map(function), subscriber);
    }

    public static <T1, P> Subscription subscribeMappedOnNext(T1 target, Func1<T1, P> function, Action1<P> nextAction) {
        return subscribeIoOnNext(Observable.just(target).map(function), nextAction);
    }

    public static <T1, P> Subscription subscribeMappedWithError(T1 target, Func1<T1, P> function, Action1<P> nextAction, Action1<Throwable> errorAction) {
        return subscribeIoWithError(Observable.just(target).map(function), nextAction, errorAction);
    }

    /**
     * Elements are mapped in iteration order. An exception from function ends the stream and goes
     * to errorAction, skipping the remaining elements, and an empty Iterable emits nothing.
     */
    public static <T1, P> Subscription subscribeMappedIterable(Iterable<? extends T1> target, Func1<T1, P> function, Action1<P> nextAction, Action1<Throwable> errorAction) {
        return subscribeIoWithError(Observable.from(target).map(function), nextAction, errorAction);
    }

}
