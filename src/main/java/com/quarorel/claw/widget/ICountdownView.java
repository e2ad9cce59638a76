/*
 * Game countdown contract: start with the default or a given number of milliseconds, show that a
 * result is awaited, or stop.
 */
package com.quarorel.claw.widget;

/**
 * 游戏倒计时视图。
 */
public interface ICountdownView {

    void startDefaultCountdown();

    void startCountdown(long millis);

    void showWaitingResult();

    void stopCountdown();
}
