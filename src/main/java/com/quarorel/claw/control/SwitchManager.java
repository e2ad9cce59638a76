/*
 * Keeps the latest SwitchModel fetched from SwitchApi in one shared instance and tells registered
 * listeners when it changes. fetchSwitchModel sends the request, and its success callback stores
 * the model and then notifies every listener, so listeners can read the getters inside
 * onSwitchUpdated. Until the first successful fetch the model is null, so each boolean getter
 * returns false.
 */
package com.quarorel.claw.control;

import android.text.TextUtils;

import com.quarorel.claw.api.SwitchApi;
import com.quarorel.claw.models.SwitchModel;
import com.quararen.http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

public class SwitchManager {
    private static SwitchManager instance;
    private List<SwitchListener> listeners = new ArrayList<>();
    private SwitchModel switchModel;

    public static SwitchManager getInstance() {
        // Takes the lock on every call, so the null check and the creation happen as one step.
        synchronized (SwitchManager.class) {
            if (instance == null) {
                instance = new SwitchManager();
            }
        }
        return instance;
    }

    /**
     * 开关状态监听器
     * 开关数据更新后回调
     */
    public interface SwitchListener {
        void onSwitchUpdated();
    }

    private SwitchManager() {
    }


    public void addListener(SwitchListener listener) {
        // Duplicates are skipped, so a listener added twice is still notified once per update.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(SwitchListener listener) {
        if (!listeners.isEmpty()) {
            listeners.remove(listener);
        }
    }

    /**
     * 拉取开关数据，成功后保存并通知所有监听器
     */
    public void fetchSwitchModel() {
        SwitchApi.getSwitch(new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                // Only onSuccess is overridden here, so switchModel changes only when it runs; a
                // result of any type other than SwitchModel would throw ClassCastException.
                handleSwitchModel((SwitchModel) data);
            }

            public void handleSwitchModel(SwitchModel model) {
                // The model is stored before the listeners are notified, so the getters already
                // return the new values when each listener runs.
                SwitchManager.this.switchModel = model;
                notifyListeners();
            }
        });
    }

    private void notifyListeners() {
        // Iterates a snapshot of the list, so adding or removing a listener during the callback
        // does not change the list mid-loop.
        for (SwitchListener listener : new ArrayList<>(listeners)) {
            listener.onSwitchUpdated();
        }
    }

    public boolean isNovice() {
        return switchModel != null && switchModel.novice == 1;
    }

    //新手二阶段
    public boolean isNoviceLevelTwo() {
        return switchModel != null && switchModel.novice == 2;
    }

    public boolean isInvitation() {
        return switchModel != null && switchModel.invitation;
    }

    public boolean isDpSwitchOn() {
        return switchModel != null && switchModel.dpSwitch;
    }



    public boolean isPirateNovice() {
        return switchModel != null && switchModel.pirateNovice;
    }

    public boolean hasNewbieGuide() {
        return switchModel != null && (!TextUtils.isEmpty(switchModel.newbieGuide));
    }

    public String getNewbieGuide() {
        // Returns an empty string before the first fetch and the model's own value afterwards.
        // hasNewbieGuide additionally treats an empty value as absent.
        return switchModel == null ? "" : switchModel.newbieGuide;
    }

}
