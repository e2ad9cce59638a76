/*
 * Keeps a process-wide registry of named connections and sends commands to all of them or to the
 * first one whose name matches. init must run first. It stores the application context, which the
 * static network checks read through getContext, and it registers a connectivity receiver that
 * passes the current availability to every connection. The static register and subscribe methods
 * forward to StreamCoderManager and to the package-private EventBus, so callers outside the
 * package can reach both.
 */
package com.braberex.socket.connection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ConnectionManager {
    /**
     * Created lazily under the class lock in getInstance.
     */
    private static ConnectionManager instance;
    private static final String TAG = "SocketConManager";
    private Context context;
    private List<Connection> connections = new ArrayList<>();

    private ConnectionManager() {

    }

    /**
     * Logger reads this flag on every call; while it is false, nothing is logged.
     */
    static boolean debugEnabled = false;

    public static ConnectionManager getInstance() {
        synchronized (ConnectionManager.class) {
            if (instance == null) {
                instance = new ConnectionManager();
            }
            return instance;
        }
    }

    public static void setDebug(boolean isDebug) {
        ConnectionManager.debugEnabled = isDebug;
    }

    /**
     * 必须init
     */
    public synchronized void init(Context appContext) {
        // Keeping only the application context stops this long-lived singleton from holding a
        // short-lived component such as an Activity.
        this.context = appContext.getApplicationContext();
        registerNetworkReceiver();
    }

    /**
     * Returns null until init has run, and isWifiConnected and isNetworkAvailable dereference the
     * result.
     */
    public static Context getContext() {
        return getInstance().context;
    }

    /**
     * Linear scan that returns the first match or null; name must be non-null because equals is
     * called on it.
     */
    private Connection findConnection(String name) {
        Connection found = null;
        for (Connection connection : connections) {
            if (name.equals(connection.getName())) {
                found = connection;
                break;
            }
        }
        return found;
    }

    /**
     * Returns null when the config or its host list is null. If a connection with the same name
     * already exists, it is returned unchanged and the new config's hosts, byte order and protocol
     * are not applied. For example, two configs that both keep the name "default" share one
     * connection.
     */
    public Connection createConnection(ConnectionConfig config) {
        if (config == null || config.getHosts() == null) {
            return null;
        }
        Connection result = findConnection(config.getName());
        if (result == null) {
            result = new SocketLinkController(config);
            connections.add(result);
        }
        return result;
    }

    public void relinkAll() {
        Logger.info(TAG, "relink");
        for (Connection connection : connections) {
            connection.connect();
        }
    }

    public void relink(String name) {
        Logger.info(TAG, "relink:" + name);
        Connection con = findConnection(name);
        if (con != null) {
            con.connect();
        }
    }

    public void keepLinkAll() {
        Logger.info(TAG, "keepLink");
        for (Connection connection : connections) {
            connection.keepLink();
        }
    }

    public void keepLink(String name) {
        Logger.info(TAG, "keepLink:" + name);
        Connection con = findConnection(name);
        if (con != null) {
            con.keepLink();
        }
    }

    public void stopLinkAll() {
        Logger.info(TAG, "stopLink");
        for (Connection connection : connections) {
            connection.stop();
        }
    }

    public void stopLink(String name) {
        Logger.info(TAG, "stopLink:" + name);
        Connection con = findConnection(name);
        if (con != null) {
            con.stop();
        }
    }

    public void checkAll() {
        Logger.info(TAG, "doCheck");
        for (Connection connection : connections) {
            connection.check();
        }
    }

    public void check(String name) {
        Logger.info(TAG, "doCheck:" + name);
        Connection con = findConnection(name);
        if (con != null) {
            con.check();
        }
    }

    public static void registerDecoder(String name, PacketDecoder decoder) {
        StreamCoderManager.registerDecoderByName(name, decoder);
    }

    public static void registerDecoderById(int id, PacketDecoder decoder) {
        StreamCoderManager.registerDecoder(id, decoder);
    }

    public static <T> void registerEncoder(String name, Class<T> clazz, PacketEncoder<T> encoder) {
        StreamCoderManager.registerEncoderByName(name, clazz, encoder);
    }

    public static <T> void registerEncoderById(int type, Class<T> clazz, PacketEncoder<T> encoder) {
        StreamCoderManager.registerEncoder(type, clazz, encoder);
    }

    public static void subscribe(Object target) {
        EventBus.registerObject(target);
    }

    public static void subscribeWithOwnerId(Object target, int id) {
        EventBus.registerObjectWithOwnerId(target, id);
    }

    public static void subscribeFiltered(Object target, int id, Set<Class<?>> filteredTypes) {
        EventBus.registerObjectFiltered(target, id, filteredTypes);
    }

    public static void subscribeCallback(EventBus.EventHandler target) {
        EventBus.register(target);
    }

    public static void unsubscribe(Object target) {
        EventBus.unregisterObject(target);
    }

    public static void unsubscribeCallback(EventBus.EventHandler target) {
        EventBus.unregister(target);
    }

    /**
     * 网络变化监听
     */
    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 将当前网络是否可用通知给各连接
            boolean networkConnected = ConnectionManager.isNetworkAvailable();
            // The cast holds because createConnection is the only place that adds to connections,
            // and it adds SocketLinkController instances only.
            for (Connection connection : connections) {
                ((SocketLinkController) connection).onNetworkChanged(networkConnected);
            }
        }
    };

    /**
     * Listens for CONNECTIVITY_ACTION broadcasts; nothing is registered when the context is still
     * null.
     */
    private void registerNetworkReceiver() {
        if (this.context != null) {
            IntentFilter wifiFilter = new IntentFilter();
            wifiFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            this.context.registerReceiver(networkReceiver, wifiFilter);
        }
    }

    /**
     * Android's unregisterReceiver throws IllegalArgumentException when the receiver is not
     * currently registered.
     */
    private void unregisterNetworkReceiver() {
        if (this.context != null) {
            this.context.unregisterReceiver(networkReceiver);
        }
    }

    static boolean isWifiConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService(Context
                .CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return wifiNetworkInfo.isConnected();

    }

    /**
     * True only when an active network exists and reports itself both available and connected. A
     * missing ConnectivityManager or no active network gives false.
     */
    static boolean isNetworkAvailable() {
        // 获取网络连接管理的对象
        ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService(Context
                .CONNECTIVITY_SERVICE);
        boolean netIsAvailable = false;
        if (connectivityManager != null) {

            // 判断当前网络是否已经连接
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            if (info != null) {
                netIsAvailable = info.isAvailable() && info.isConnected();
            }
        }
        return netIsAvailable;
    }


}
