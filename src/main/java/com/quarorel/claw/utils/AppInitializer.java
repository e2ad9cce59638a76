/*
 * Runs the app's one-time startup setup in a fixed order on the Application. It installs global
 * singletons such as the environment, the indexed event bus, the toast throttler and the caches.
 * It then gives the HTTP layer a RequestParams object and the API host, and restores the saved
 * session. After that it starts the socket, player, crash reporting, sharing, IM providers and
 * push, and finally logs in to IM when a session was restored.
 */
package com.quarorel.claw.utils;

import android.app.Application;

import com.braberex.http.interceptor.HttpManager;
import com.braberex.http.interceptor.RequestParams;
import com.braberex.player.LivePlayerHelper;
import com.gallania.base.event.EventBusHolder;
import com.quarorel.claw.EventBusIndex;
import com.quarorel.claw.R;
import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.net.SocketManager;
import com.quarorel.claw.push.PushHelper;
import com.quarorel.claw.im.ImUserProvider;
import com.quarorel.claw.im.NimUserInfoProvider;
import com.netease.nim.uikit.SessionLauncher;
import com.netease.nim.uikit.UIKitConfig;
import com.quarorel.claw.im.NoOpUikitListener;
import com.quarorel.claw.utils.crash.CrashReporter;
import com.quarorel.claw.widget.toast.ToastThrottler;
import com.quararen.cache.CacheFacade;
import com.quararen.env.EnvManager;
import com.quararen.permission.AppInfo;
import com.quararen.share.ActivityResultDispatcher;
import com.quararen.share.ShareConfig;
import com.quararen.toast.ToastManager;
import com.quararen.util.AppConfig;
import com.quararen.util.AppInfoUtil;
import com.quararen.util.ChannelUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.Collections;
import java.util.Map;

/**
 * 应用启动初始化，由 MainApplicationLike.onCreate 调用：环境、图片加载、网络请求及其公共参数、用户会话、
 * 长连接、播放器、崩溃上报、分享、推送和 IM 登录。顺序有依赖：ServerConfig 依赖环境，长连接依赖会话。
 */
public class AppInitializer {
    /**
     * 客户端编号，与网页取到的公共参数一致。
     */
    private static final String CID = "296";
    /**
     * getCid and getAppId return these fixed constants.
     */
    private static final String APP_ID = "1";

    public static void init(final Application app) {
        EnvManager.getInstance().init(app, false);
        AppInfo.init(app);
        // Registered this early so AppState sees every Activity created after startup.
        app.registerActivityLifecycleCallbacks(AppState.getInstance());
        EventBusHolder.setBus(EventBus.builder().addIndex(new EventBusIndex()).build());
        ToastManager.setProvider(new ToastThrottler());
        CacheFacade.initialize(app);

        // 每个请求带上的公共参数，取值时读当前会话
        final Map<String, Object> extras = Collections.<String, Object>singletonMap("cv", AppInfoUtil.getVersionName(app));
        // The extras map above is immutable and holds the version name read once at startup; the
        // session getters below read UserSession each time they are called, not from a snapshot
        // taken here.
        HttpManager.setParams(new RequestParams() {
            @Override
            public String getCid() {
                return CID;
            }

            @Override
            public String getAppId() {
                return APP_ID;
            }

            @Override
            public int getToid() {
                return UserSession.getUid();
            }

            @Override
            public String getToken() {
                return UserSession.getToken();
            }

            @Override
            public String getSid() {
                return UserSession.getSid();
            }

            @Override
            public String getChannel() {
                return ChannelUtil.getChannel();
            }

            @Override
            public Map<String, Object> getExtras() {
                return extras;
            }
        });
        // Params are set before init, and the host comes from ServerConfig, which is read only
        // after EnvManager has been initialized.
        HttpManager.init(app, ServerConfig.apiHost, AppConfig.DebugConfig.enabled);

        // The session is restored before the socket starts and before the IM login check below.
        UserSession.restore();
        SocketManager.init(app);
        LivePlayerHelper.init(app);
        CrashReporter.getInstance().init(app);

        // Sharing is configured with per-platform key pairs, the debug flag and a default share
        // icon.
        ActivityResultDispatcher.INSTANCE.init(app, false, new ShareConfig()
                .withUmengKeys("YOUR_UMENG_APP_KEY", "YOUR_UMENG_APP_SECRET")
                .withQqKeys("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY")
                .withWeixinKeys("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET")
                .withSinaKeys("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET")
                .withFlags(AppConfig.DebugConfig.enabled, true)
                .withDefault(null, R.mipmap.ic_logo_share));
        // IM 界面（联系人、会话）取用户资料与联系人的来源
        SessionLauncher.init(app, new NimUserInfoProvider(), new ImUserProvider());
        UIKitConfig.setGiftProvider(new NoOpUikitListener());
        PushHelper.init(app);

        // 已登录时恢复 IM 登录
        if (UserSession.isLoggedIn()) {
            // Relies on UserSession.restore having run above; without a restored session, IM login
            // is not started here.
            NimLoginManager.getInstance().login();
        }
    }
}
