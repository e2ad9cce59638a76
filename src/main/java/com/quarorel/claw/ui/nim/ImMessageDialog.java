/*
 * Relays activity results to the session screens inside a dialog, and listens on the app event bus
 * only between onStart and onStop.
 */
package com.quarorel.claw.ui.nim;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;

import com.gallania.base.event.EventBusHolder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播间里的私信弹窗。宿主 Activity 把 onActivityResult 以 {@link ActivityResult} 发到总线上，
 * 这里转给弹窗内的会话页（选图、拍照等的返回）。
 */
public class ImMessageDialog extends DialogFragment {

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started, so results posted while the dialog is stopped never reach
        // it.
        EventBusHolder.getBus().register(this);
    }

    @Override
    public void onStop() {
        EventBusHolder.getBus().unregister(this);
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ActivityResult result) {
        // Every child fragment gets the same request code, result code and data, whether or not it
        // made the request.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            fragment.onActivityResult(result.requestCode, result.resultCode, result.data);
        }
    }

    /**
     * Immutable event carrying the three arguments of onActivityResult; data may be null when the
     * result came back without an intent.
     */
    public static class ActivityResult {
        public final int requestCode;
        public final int resultCode;
        public final Intent data;

        public ActivityResult(int requestCode, int resultCode, Intent data) {
            this.requestCode = requestCode;
            this.resultCode = resultCode;
            this.data = data;
        }

        @Override
        public String toString() {
            return "ActivityResult{requestCode=" + requestCode + ", resultCode=" + resultCode + ", data=" + data + "}";
        }
    }
}
