/*
 * Wraps bottom-dialog item picks in RxJava Observables: subscribing builds and shows a dialog, and
 * the clicked position is emitted once, followed by completion.
 */
package com.quarorel.claw.ui.dialog;

import android.content.Context;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class SearchObservables {

    public static Observable<Integer> createSearchObservable(Context context, int type) {
        Observable<Integer> observable = Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                // Each subscription shows a new dialog; without a click nothing here emits, and
                // the stream stays open.
                BottomDialog bottomDialog = new BottomDialog.BottomDialogFactory(context).createBuilder(type).setOnItemClickListener(
                        position -> {
                            subscriber.onNext(position);
                            subscriber.onCompleted();
                        }).build();
                bottomDialog.show();
            }
        });
        // observeOn only moves delivery to the main thread; the dialog is built on the subscribing
        // thread, so subscribe from the UI thread.
        return observable.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The builder's item listener is replaced on each subscription, and failures in build or show
     * reach onError instead of propagating.
     */
    public static Observable<Integer> createObservable(BottomDialog.Builder builder) {
        Observable<Integer> observable = Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                try {
                    builder.setOnItemClickListener(
                            position -> {
                                subscriber.onNext(position);
                                subscriber.onCompleted();
                            }).build().show();
                } catch (Throwable th) {
                    subscriber.onError(th);
                }
            }
        });

        return observable.observeOn(AndroidSchedulers.mainThread());
    }
}
