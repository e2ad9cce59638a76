/*
 * Calls the callback once with true, 16 seconds after startTimer. The helper is tied to a
 * Lifecycle: constructing it registers it as an observer, and ON_DESTROY cancels the timer and
 * unregisters it.
 */
package com.quarorel.hd.ui.top

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.OnLifecycleEvent
import android.os.CountDownTimer

import com.quararen.util.Callback2 as Callback

class HeadLineTimerHelper(private val lifecycle: Lifecycle, private var callback: Callback<Boolean>) : LifecycleObserver {
    init {
        registerObserver(lifecycle)
    }

    private var countDownTimer: CountDownTimer? = null

    private fun registerObserver(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
    }

    fun startTimer() {
        // Cancelling first makes a repeat startTimer restart the countdown instead of leaving two
        // timers running.
        cancelTimer()
        // The timer runs 16,000 ms with 1,000 ms ticks; the ticks do nothing, and only onFinish
        // matters.
        countDownTimer = object : CountDownTimer(16 * 1000, 1000) {
            override fun onFinish() {
                callback.onCallback(true)
            }

            override fun onTick(l: Long) {
            }
        }
        countDownTimer?.start()
    }

    fun cancelTimer() {
        countDownTimer?.cancel()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        cancelTimer()
        lifecycle.removeObserver(this)
    }
}
