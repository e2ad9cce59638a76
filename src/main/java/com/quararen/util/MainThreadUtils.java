/*
 * Runs work on the main looper or on RxJava's io scheduler, and offers a millisecond timer and a
 * main-thread assertion.
 */
package com.quararen.util;

import android.os.Looper;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.schedulers.Schedulers;

public class MainThreadUtils extends ThreadUtils{

	/**
	 * Runs inline on the main looper; on any other thread it posts through the shared main Handler
	 * and returns at once.
	 */
	public static void runOnMainThread(Runnable runnable){
		if(Looper.myLooper() != Looper.getMainLooper()){
			post(runnable);
		} else{
			runnable.run();
		}
	}

	public static Observable<Long> timer(long millisecond) {
		return Observable.timer(millisecond, TimeUnit.MILLISECONDS);
	}

	public static void assertMainThread(){
		if(Looper.myLooper() != Looper.getMainLooper()){
			throw new RuntimeException("Assertion failed: must be in main thread.");
		}
	}

	public static void runOnIoThread(Runnable runnable){
		Observable.just(1).observeOn(Schedulers.io()).subscribe(aVoid -> {
			runnable.run();
		}, Throwable::printStackTrace);
	}

}
