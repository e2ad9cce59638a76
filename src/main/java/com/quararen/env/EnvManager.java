/*
 * Keeps the app's current environment (Dev, Beta or Release) in a process-wide singleton, loaded
 * from SharedPreferences by init and saved back by setEnvType. After each change, setEnvType
 * writes the new value and then tells every registered EnvListener, on the calling thread. init
 * must run before setEnvType, since prefs stays null until then; before init, getEnvType reports
 * Release.
 */
package com.quararen.env;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EnvManager {

    private static EnvManager instance = null;

    /**
     * Static and created at class load, so registerListener works before the first getInstance call.
     */
    private static List<EnvListener> listeners = new CopyOnWriteArrayList<EnvListener>();

    private SharedPreferences prefs = null;
    private EnvType envType = EnvType.Release;

    private EnvManager() {
    }

    public static EnvManager getInstance() {
        synchronized (EnvManager.class) {
            if (instance == null) {
                instance = new EnvManager();
            }
            return instance;
        }
    }

    public void init(Application app, boolean ignoreArk) {
        prefs = app.getSharedPreferences("env_config", Context.MODE_PRIVATE);
        // A missing or unknown stored int falls back to Release through fromValue; for example, 7
        // maps to Release.
        envType = EnvType.fromValue(prefs.getInt("envType", EnvType.Release.getValue()));
    }

    public EnvType getEnvType() {
        return envType;
    }

    void setEnvType(EnvType newEnvType) {
        this.envType = newEnvType;
        // commit writes synchronously, so the value is on disk before any listener runs.
        prefs.edit().putInt("envType", this.envType.getValue()).commit();

        for (EnvListener listener : listeners) {
            listener.onEnvChanged(this.envType);
        }
    }

    public static void registerListener(EnvListener listener, boolean register) {
        if (register) {
            listeners.add(listener);
        } else {
            listeners.remove(listener);
        }
    }

    public interface EnvListener {
        void onEnvChanged(EnvType newEnv);
    }
}
