/*
 * Holds coin and fishball award amounts for Android data binding. The bindable getters return the
 * counts as strings, and getReceiveCoin returns the raw coin int.
 */
package com.quarorel.claw.models.prize;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.io.Serializable;

public class PrizeTask extends BaseObservable implements Serializable {
    public int coin;
    public int fishball;

    @Bindable
    public String getCoin() {
        return "" + coin;
    }

    public int getReceiveCoin() {
        return coin;
    }

    @Bindable
    public String getFishBall() {
        return "" + fishball;
    }
}
