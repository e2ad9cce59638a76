/*
 * A gift provider for the IM UI kit that reports itself unavailable, with zero balance and no gift
 * list. recharge and sendGift do nothing, and sendGift never calls its callback.
 */
package com.quarorel.claw.im;

import android.view.View;

import com.netease.nim.uikit.app.GiftProvider;

import java.util.List;

import la.shanggou.live.widget.Callback;

public class NoOpUikitListener implements GiftProvider {
    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public long getBalance() {
        return 0;
    }

    @Override
    public List getGifts(String sessionId) {
        return null;
    }

    @Override
    public void recharge(View v) {

    }

    @Override
    public void sendGift(View container, String userId, String userName, int count, Callback<Boolean> callback) {

    }
}
