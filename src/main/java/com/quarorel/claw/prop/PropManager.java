/*
 * Process-wide singleton that holds the prop active for the session user and broadcasts its
 * lifecycle to registered listeners. useProp calls BagApi and, on a true status, hands the
 * returned prop info to setPropInfo. setPropInfo stores it with the session user and either starts
 * a one-second countdown for timed types or reports onStart at once. The timer relays remaining
 * and total time on each tick and clears the stored info when it ends. Listeners sit in a
 * copy-on-write list, so registering or removing one during a broadcast does not disturb the loop.
 */
package com.quarorel.claw.prop;

import android.content.Context;
import android.os.CountDownTimer;

import com.quarorel.claw.api.BagApi;
import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.models.pack.PropInfoBean;
import com.quarorel.claw.models.pack.PropUseResultBean;
import com.quarorel.claw.models.pack.PropUserInfoBean;
import com.quararen.core.callback.ResponseCallback;
import com.quararen.core.error.ErrorInfo;
import com.quararen.toast.Toaster;
import com.quararen.http.HttpCallback;
import com.quararen.util.Logger;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PropManager {

    private static PropManager instance = null;

    private CountDownTimer countDownTimer;
    private PropUserInfoBean propUserInfo;
    private List<PropListener> listeners = new CopyOnWriteArrayList<>();

    private PropManager() {

    }

    public static PropManager getInstance() {
        // The check and the creation run under the class lock, so concurrent first calls create
        // one instance.
        synchronized (PropManager.class) {
            if (instance == null) {
                instance = new PropManager();
            }

            return instance;
        }
    }

    /**
     * 使用道具
     */
    public void useProp(final Context context, int useId, int toUserId, final ResponseCallback callback) {
        BagApi.applyEquipment(
                useId,
                toUserId,
                new HttpCallback<PropUseResultBean>() {
                    @Override
                    public void onSuccess(PropUseResultBean result) {
                        if (result.status) {
                            Toaster.showShort(context, result.message);
                            setPropInfo(result.propInfo);
                            if (callback != null) {
                                callback.onSuccess(null);
                            }
                        } else {
                            // A false status only shows result.message; callback is not called and
                            // the stored prop stays as it was.
                            Toaster.showShort(context, result.message);
                        }
                    }

                    @Override
                    public void onFinish(ErrorInfo errorInfo) {
                        super.onFinish(errorInfo);
                        if (!errorInfo.isSuccess()) {
                            Toaster.showShort(context, errorInfo.getErrorMessage());
                        }
                    }
                });
    }

    public void setPropInfo(PropInfoBean info) {
        // Null info means no active prop: the timer stops, the state is cleared and listeners get
        // onFinish.
        if (info == null) {
            cancelCountDown();
            propUserInfo = null;
            notifyFinished();
        } else {
            propUserInfo = new PropUserInfoBean();
            propUserInfo.user = UserSession.getUser();
            propUserInfo.propInfo = info;

            // types 1, 3 and 4 are timed props
            if (propUserInfo.propInfo.type == 1 || propUserInfo.propInfo.type == 3
                    || propUserInfo.propInfo.type == 4) {
                startCountDown();
            } else {
                notifyStarted();
            }
        }
    }

    public PropUserInfoBean getPropUserInfo() {
        return propUserInfo;
    }

    private void startCountDown() {
        cancelCountDown();
        final long startTime = System.currentTimeMillis();
        // expireTime and totalTime are multiplied by 1000 to match currentTimeMillis; a totalTime
        // of 0 or less makes the bar total equal the remaining duration, so 90000 ms left gives
        // 90000 for both.
        long duration = propUserInfo.propInfo.expireTime * 1000L - startTime;
        long totalDuration = propUserInfo.propInfo.totalTime > 0 ? propUserInfo.propInfo.totalTime * 1000L : duration;

        // With one second or less left, no timer is made, listeners get onFinish at once and
        // propUserInfo stays set.
        if (duration <= 1000) {
            notifyFinished();
        } else {
            final long totalDuration1 = totalDuration;
            countDownTimer = new CountDownTimer(duration, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    Logger.debug("onTick:" + millisUntilFinished);
                    if (listeners != null) {
                        PropListener mListener;
                        // The for-update clause calls onTick after next() has filled mListener,
                        // which gives each listener one call per tick.
                        for (Iterator iterator = listeners.iterator(); iterator.hasNext(); mListener.onTick(millisUntilFinished, totalDuration1)) {
                            mListener = (PropListener) iterator.next();
                        }
                    }
                }

                @Override
                public void onFinish() {
                    // Cleared before notifying, so listeners calling getPropUserInfo in onFinish
                    // see null.
                    propUserInfo = null;
                    notifyFinished();
                }
            };

            countDownTimer.start();
            notifyStarted();
        }
    }

    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
    }

    private void notifyStarted() {
        if (listeners != null) {
            for (PropListener listener : listeners) {
                listener.onStart();
            }
        }
    }

    private void notifyFinished() {
        if (listeners != null) {
            for (PropListener listener : listeners) {
                listener.onFinish();
            }
        }
    }

    /**
     * Null listeners are ignored; adding the same listener twice stores it twice, and remove drops
     * one occurrence.
     */
    public void registerListener(PropListener listener, boolean isRegister) {
        if (listener != null) {
            if (isRegister) {
                listeners.add(listener);
            } else {
                listeners.remove(listener);
            }
        }
    }

    public interface PropListener {
        void onStart();

        void onTick(long millisUntilFinished, long totalDuration);

        void onFinish();
    }
}
