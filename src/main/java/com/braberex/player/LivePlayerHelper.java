/*
 * Owns process-wide EZOpenSDK setup: init configures and starts the SDK, loads or requests an
 * access token, and begins watching connectivity. getInstance lazily caches the SDK object that
 * LiveMediaPlayer uses to build players. The token is cached as JSON in private preferences and
 * reused until ten minutes before it expires; otherwise it is fetched from the server with
 * retries. Connectivity broadcasts are passed on to registered NetListeners. init must run before
 * getInstance or any token work, because they read application and sp.
 */
package com.braberex.player;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;

import com.quararen.request.RequestOptions;
import com.quararen.http.HttpCallback;
import com.quararen.http.HttpManager;
import com.quararen.util.AppConfig.DebugConfig;
import com.quararen.util.JsonUtils;
import com.videogo.openapi.EZOpenSDK;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Observable;
import rx.Subscriber;

public class LivePlayerHelper {
    private static Application application;
    private static EZOpenSDK ezOpenSDK = null;
    private static SharedPreferences sp = null;
    private static final String appkey = "YOUR_EZVIZ_APP_KEY";
    /**
     * Static and replaceable through setConfigProvider; by default, stream switching requires both
     * V2 stream addresses.
     */
    static PlayerConfigProvider configProvider = new DefaultPlayerConfigProvider();

    public static void init(Application app) {
        application = app;
        EZOpenSDK.showSDKLog(DebugConfig.isDebug);
        EZOpenSDK.enableP2P(false);
        EZOpenSDK.initLib(application, appkey, "");
        sp = application.getSharedPreferences("ezplayer_config", Context.MODE_PRIVATE);
        fetchYSToken();
        //注册网络监听, 动态注册
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        application.registerReceiver(new NetReciever(), intentFilter);
    }

    public static void setConfigProvider(PlayerConfigProvider configProvider) {
        LivePlayerHelper.configProvider = configProvider;
    }


    /**
     * Caches the SDK instance; if the first lookup gives null, initLib runs again with the stored
     * application, which needs init to have set it.
     */
    public static EZOpenSDK getInstance() {
        if (ezOpenSDK == null) {
            ezOpenSDK = EZOpenSDK.getInstance();
        }
        if (ezOpenSDK == null) {
            EZOpenSDK.initLib(application, appkey, "");
            ezOpenSDK = EZOpenSDK.getInstance();
        }
        return ezOpenSDK;
    }

    /**
     * 初始化token
     */
    private static void fetchYSToken() {
        String ys_token = sp.getString("ys_token", "");
        if (!TextUtils.isEmpty(ys_token)) {//如果说token存在
            YSTokenBean ysTokenBean = JsonUtils.fromJson(ys_token, YSTokenBean.class);
            if (ysTokenBean != null) {
                // The cached token is used only while more than 10 minutes (600000 ms) remain;
                // e.g. an expireTime 5 minutes ahead fails the check and a new token is requested.
                // expireTime is compared as epoch milliseconds.
                if (System.currentTimeMillis() < ysTokenBean.expireTime - 10 * 60 * 1000) {
                    getInstance().setAccessToken(ysTokenBean.accessToken);
                    return;
                }
            }
        }
        // Reached when no token is cached, the cached JSON fails to parse, or the token is near
        // expiry.
        getYSToken();
    }

    /**
     * Copy-on-write, so the receiver can iterate while listeners are added or removed from other
     * threads.
     */
    static List<NetListener> netListenerList = new CopyOnWriteArrayList<>();

    /**
     * 获取ys的token并存储到sp
     */
    private static void getYSToken() {
        getYSToken(new HttpCallback<YSTokenBean>() {
            @Override
            public void onSuccess(YSTokenBean ysTokenBean) {
                // Persisted so the next fetchYSToken call can reuse it until it is close to
                // expiry.
                sp.edit().putString("ys_token", JsonUtils.toJson(ysTokenBean)).apply();
                LivePlayerHelper.getInstance().setAccessToken(ysTokenBean.accessToken);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * add accepts duplicates, so a listener registered twice is notified twice; remove drops one
     * occurrence.
     */
    static void registNetListener(NetListener netListener, boolean regist) {
        if (regist) {
            netListenerList.add(netListener);
        } else {
            netListenerList.remove(netListener);
        }
    }

    /**
     * 获取ys的token
     */
    private static Subscriber getYSToken(HttpCallback<YSTokenBean> httpCallback) {
        RequestOptions options = new RequestOptions();
        // The request observable is passed through retry(3L) before it is sent.
        options.setTransformer(new Observable.Transformer() {
            @Override
            public Object call(Object observable) {
                // retry(3) resubscribes up to three times after an error, so there are at most
                // four attempts before onError.
                return ((Observable) observable).retry(3L);
            }
        });
        return HttpManager.requestBeanRaw("grant/ys/token", options, httpCallback);
    }

    /**
     * Forwards the connected flag of each connectivity change to every registered listener;
     * intents without extras are ignored.
     */
    private static class NetReciever extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    NetworkInfo networkInfo = (NetworkInfo) extras.get(ConnectivityManager.EXTRA_NETWORK_INFO);
                    //已连接
                    boolean connected = networkInfo.isConnected();
                    for (NetListener netListener : netListenerList) {
                        netListener.onConnect(connected);
                    }
                }
            }
        }
    }

    interface NetListener {
        void onConnect(boolean connected);
    }


}
