/*
 * Presenter limited to MvpView views; it declares no members of its own.
 */
package com.quararen.frame.mvp;

public interface MvpPresenter<V extends MvpView> extends Presenter<V> {
}
