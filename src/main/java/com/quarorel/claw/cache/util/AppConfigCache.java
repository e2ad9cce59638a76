/*
 * Caches two server-supplied configurations, the app configuration (AppData) and the share
 * configuration (ShareInfo). Each is kept in memory and also persisted through PreferenceHelper
 * under keys that start with the class name. Lookups go through loadAppData or loadShareInfo,
 * which try memory first, then prefs, and if both are empty start an asynchronous request and
 * return null. Every getter therefore supplies its own default until the response arrives. The
 * class also turns "host:port" strings from the config, or from ServerConfig defaults, into Host
 * lists for the game gateway and the IoT connections.
 */
package com.quarorel.claw.cache.util;

import android.text.TextUtils;

import com.braberex.log.Logger;
import com.braberex.socket.connection.Host;
import com.google.gson.reflect.TypeToken;
import com.quarorel.claw.AppCacheManager;
import com.quarorel.claw.R;
import com.quarorel.claw.api.AppApi;
import com.quarorel.claw.g.ImageSaveTask;
import com.quarorel.claw.im.UserNimInfo;
import com.quarorel.claw.models.RoomLevelInfo;
import com.quarorel.claw.models.config.AppData;
import com.quarorel.claw.models.config.GameMsg;
import com.quarorel.claw.models.config.RoomMsg;
import com.quarorel.claw.models.config.ShareInfo;
import com.quarorel.claw.models.config.ShareInfo.ShareConfig;
import com.quarorel.claw.models.config.ShareInfo.ShareConfig.Template;
import com.quarorel.claw.models.user.User;
import com.quarorel.claw.utils.ServerConfig;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.quararen.core.error.ErrorInfo;
import com.quararen.http.HttpCallback;
import com.quararen.util.ApplicationHolder;
import com.quararen.util.ChannelUtil;
import com.quararen.util.JsonUtils;
import com.quararen.util.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

public class AppConfigCache {
    private static final String TAG = AppConfigCache.class.getSimpleName();

    private static final String CONFIG_SOURCE = "OMD.d";

    /**
     * The keys resolve to "AppConfigCache:KEY_SHARE_INFO" and "AppConfigCache:KEY_APP_CONFIG".
     */
    private static final String SHARE_INFO_KEY = TAG + ":KEY_SHARE_INFO";
    private static final String APP_CONFIG_KEY = TAG + ":KEY_APP_CONFIG";

    private static AppConfigCache instance = null;

    public synchronized static AppConfigCache getInstance() {
        if (instance == null) {
            synchronized (AppConfigCache.class) {
                if (instance == null) {
                    instance = new AppConfigCache();
                }
            }
        }
        return instance;
    }

    /**
     * The last value loaded from network or prefs. Null means not loaded yet, or cleared by
     * clearCache.
     */
    private AppData appConfig;
    private ShareInfo shareInfo;

    /**
     * Set before the request is sent and never reset in this class, so only the first fetch() call
     * sends anything, even if that request fails. loadAppData calls fetchAppConfig directly and is
     * not limited by this flag.
     */
    private boolean requested = false;

    private AppConfigCache() {

    }

    public void fetch() {
        if (!requested) {
            requested = true;
            fetchAppConfig();
        }
    }

    private void fetchAppConfig() {
        // A successful response is saved to memory and prefs. onFinish calls the base handling
        // first and then logs the error object as JSON.
        AppApi.getAppMessages(new HttpCallback<AppData>() {

            @Override
            public void onSuccess(AppData obj) {
                handleAppData(obj);
            }


            public void handleAppData(AppData obj) {
                saveAppData(obj);
            }

            @Override
            public void onFinish(ErrorInfo error) {
                super.onFinish(error);
                Logger.log("AppConfig:" + JsonUtils.toJson(error));
            }
        });
    }

    public boolean isWxConfigOff() {
        // True only when config is available and wxConfigRead is 0. With no config it returns
        // false.
        return loadAppData() != null && loadAppData().wxConfigRead == 0;
    }

    /**
     * The memory and prefs copies are replaced even if data is null. The share image is downloaded
     * only when a non-empty shareImg URL is present.
     */
    private void saveAppData(AppData data) {
        Logger.log("AppConfig:" + JsonUtils.toJson(data));
        appConfig = data;

        PreferenceHelper.getInstance().putObject(APP_CONFIG_KEY, data);

        //保存分享图片
        if (data != null && !TextUtils.isEmpty(data.shareImg)) {
            downloadShareImage(data.shareImg);
        }
    }

    /***
     * 下载分享图片
     */
    private void downloadShareImage(String url) {
        Logger.log("AppConfig:" + url);
        // Starts a new thread for every save and always uses the file name "share.jpg".
        new Thread(new ImageSaveTask(ApplicationHolder.getApplication(), url, false, "share.jpg", null)).start();
    }

    /**
     * While neither memory nor prefs holds config, each call sends another request and returns
     * null. The numbered log lines trace which branch was taken.
     */
    private AppData loadAppData() {
        if (appConfig == null) {
            Logger.log("getGoGateway 01");
            appConfig = PreferenceHelper.getInstance().getObject(APP_CONFIG_KEY, AppData.class);
        }

        if (appConfig == null) {
            fetchAppConfig();
            Logger.log("getGoGateway 02");
        }
        Logger.log("getGoGateway 03");

        return appConfig;
    }

    /**
     * Looks only at the in-memory copy and never loads from prefs or the network, so it returns
     * false until config has been loaded by another path.
     */
    public boolean isBanned(long uid) {
        return appConfig != null ? appConfig.banUid.contains(uid) : false;
    }

    public RoomMsg getRoomMsg() {
        return appConfig != null ? appConfig.roomMsg : null;
    }

    //推流开关
    public boolean isStreamEnabled() {
        AppData appData = loadAppData();
        return appData == null ? false : appData.streamSwitch;
    }

    //注册赠送的娃娃币数量
    public int getFirstRegCoin() {
        AppData appData = loadAppData();
        // Before any config is available, the default is 60.
        return appData == null ? 60 : appData.firstRegCoin;
    }

    //微信开关
    public boolean isWxPayEnabled() {
        AppData appData = loadAppData();
        // Defaults to enabled when no config is available.
        return appData == null ? true : appData.wxPay;
    }

    //是否是QQ渠道
    public boolean isQqChannel() {
        // The channel is matched only when isExchangeOpen is true, and the comparison is an exact,
        // case-sensitive string match.
        return isExchangeOpen() && ChannelUtil.getChannel().equals("qq");
    }

    //是否是华为渠道
    public boolean isHuaweiChannel() {
        return isExchangeOpen() && ChannelUtil.getChannel().equals("huawei");
    }

    private boolean isExchangeOpen() {
        AppData appData = loadAppData();
        // True only when config is loaded and its exchange flag is false.
        return appData != null && !appData.exchange;
    }

    //新手教程最低娃娃币
    public int getNoviceCoinMin() {
        AppData appData = loadAppData();
        return appData == null ? 0 : appData.noviceCoinMin;
    }

    //游戏失败提示语
    public String getGameFailureMsg() {
        // Returns "" only when there is no GameMsg. If a GameMsg exists, its failure field is
        // returned as is.
        GameMsg msg = getGameMsg();
        return msg == null ? "" : msg.failure;
    }

    //游戏成功提示语
    public String getGameSuccessMsg() {
        GameMsg msg = getGameMsg();
        return msg == null ? "" : msg.success;
    }

    //十秒娃币不足提示语
    public String getGameStartMsg() {
        GameMsg msg = getGameMsg();
        return msg == null ? "" : msg.start;
    }

    public GameMsg getGameMsg() {
        AppData appData = loadAppData();
        return appData == null ? null : appData.gameMsg;
    }

    //语音开关
    public boolean isAudioEnabled() {
        AppData appData = loadAppData();
        return appData == null ? false : appData.audioSwitch;
    }

    //游戏中快镜头最低娃币
    public int getExpressAmount() {
        AppData appData = loadAppData();
        // Defaults to 1200 when no config is available.
        return appData == null ? 1200 : appData.expressAmount;
    }

    //点击广告跳转(等级中心)
    public String getLevelCenterUrl() {
        AppData appData = loadAppData();
        return appData == null ? null : appData.levelCenterUrl;
    }

    //查看特殊等级图标
    public RoomLevelInfo getRoomLevelInfo(int level) {
        AppData appData = loadAppData();
        if (appData != null && appData.roomLevelInfo != null) {
            // Returns the first entry whose level equals the argument, or null if none matches or
            // the list is absent.
            for (RoomLevelInfo info : appData.roomLevelInfo) {
                if (info.level == level) {
                    return info;
                }
            }
        }
        return null;
    }

    //娃币房显示倒计时时间
    public long getRechargeOpenTime() {
        AppData appData = loadAppData();
        // The config value is in seconds and is converted to milliseconds, so 7 becomes 7000.
        // Without config the default is 7000 ms. The 1000L factor makes the multiplication use
        // long arithmetic.
        return appData == null ? 7000L : appData.rechargeOpenTime * 1000L;

    }

    //下单时间
    public long getRechargeCreateOrderTime() {
        AppData appData = loadAppData();
        // Same conversion as above: 30 seconds becomes 30000 ms, which is also the default when no
        // config is available.
        return appData == null ? 30000L :
                appData.rechargeCreateOrderTime * 1000L;
    }

    //商城链接
    public String getShopUrl() {
        AppData appData = loadAppData();
        return appData == null ? null : appData.shopUrl;
    }

    //圣诞活动
    public boolean isChristmasActive() {
        AppData appData = loadAppData();
        // The activity switches below all use the same test, which requires config, a non-null
        // activeSwitch and a field exactly equal to 1.
        return appData != null
                && appData.activeSwitch != null
                && appData.activeSwitch.christmas == 1;
    }

    //盲盒活动
    public boolean isBoxActive() {
        AppData appData = loadAppData();
        return appData != null
                && appData.activeSwitch != null
                && appData.activeSwitch.box == 1;
    }

    //隐藏房间活动
    public boolean isHideRoomActive() {
        AppData appData = loadAppData();
        return appData != null
                && appData.activeSwitch != null
                && appData.activeSwitch.hideroom == 1;
    }

    //机甲活动
    public boolean isHeroActive() {
        AppData appData = loadAppData();
        return appData != null
                && appData.activeSwitch != null
                && appData.activeSwitch.hero == 1;
    }

    //机甲选择
    public boolean isSelectionActive() {
        AppData appData = loadAppData();
        return appData != null
                && appData.activeSwitch != null
                && appData.activeSwitch.selection == 1;
    }

    /**
     * Wraps each system user in a UserNimInfo. When there are no system users it returns an empty
     * list, not null.
     */
    public List<UserInfoProvider.UserInfo> getImUserInfos() {
        List<User> systemUsers = getImSystemUsers();
        List<UserInfoProvider.UserInfo> usersProvider = new ArrayList<>();

        if (systemUsers != null && !systemUsers.isEmpty()) {
            for (User user : systemUsers) {
                usersProvider.add(new UserNimInfo(user));
            }
        }
        return usersProvider;
    }

    public List<User> getImSystemUsers() {
        AppData appData = loadAppData();
        return appData == null ? null : appData.imSystemUsers;
    }

    /*************************分享信息部分*****************************/
    public void fetchShareInfo() {
        // Unlike fetch(), this has no guard, so every call sends a request. The result is saved
        // only on success.
        AppApi.getShareInfo(new HttpCallback<ShareInfo>() {

            @Override
            public void onSuccess(ShareInfo obj) {
                handleShareInfo(obj);
            }

            public void handleShareInfo(ShareInfo obj) {
                saveShareInfo(obj);
            }

            @Override
            public void onFinish(ErrorInfo error) {
                super.onFinish(error);
            }
        });
    }

    private void saveShareInfo(ShareInfo data) {
        shareInfo = data;

        PreferenceHelper.getInstance().putObject(SHARE_INFO_KEY, data);
    }

    /**
     * Uses the same memory, then prefs, then network order as loadAppData, and returns null while
     * a request is pending.
     */
    private ShareInfo loadShareInfo() {
        if (shareInfo == null) {
            shareInfo = PreferenceHelper.getInstance().getObject(SHARE_INFO_KEY, ShareInfo.class);
        }

        if (shareInfo == null) {
            fetchShareInfo();
        }

        return shareInfo;
    }

    /**
     * A type outside 0 to 6, or missing share info, yields null, which the public getters replace
     * with defaults.
     */
    private ShareConfig getShareConfig(int type) {
        ShareConfig config = null;
        ShareInfo shareInfo = loadShareInfo();
        if (shareInfo != null) {
            if (type == 0) { // 直播
                config = shareInfo.live;
            } else if (type == 1) { // 游戏详情
                config = shareInfo.gameDetail;
            } else if (type == 2) { // 抓取结果
                config = shareInfo.playResult;
            } else if (type == 3) { // 有奖邀请
                config = shareInfo.invitation;
            } else if (type == 4) { // 房间内分享
                config = shareInfo.room;
            }else if (type == 5) { // 花币成功
                config = shareInfo.icpayment;
            }else if(type == 6){
                config = shareInfo.selection; //自选玩法
            }
        }
        return config;
    }

    /**
     * Looks up the template by key inside the config for that type. If no template is found, a
     * default is built whose title starts with the literal text "{nickname}" followed by a string
     * resource.
     */
    public Template getShareTemplate(int type, String key) {
        Template template = null;
        ShareConfig config = getShareConfig(type);
        if (config != null && config.template != null) {
            template = config.template.get(key);
        }

        if (template == null) {
            template = new Template();
            template.title = "{nickname}" + ApplicationHolder.getApplication().getString(R.string.share_template_title);
            template.description = ApplicationHolder.getApplication().getString(R.string.share_template_desc);
        }

        return template;
    }

    public String getShareUrl(int type) {
        String shareUrl = null;
        ShareConfig config = getShareConfig(type);
        if (config != null) {
            shareUrl = config.shareUrl;
        }

        if (shareUrl == null) {
            // The fallback URL is built on ServerConfig.h5Host and keeps the literal {wwid} and
            // {rid} placeholders.
            shareUrl = ServerConfig.h5Host + "/shared_room/shared_room.html?wawaid={wwid}&roomid={rid}";
        }

        return shareUrl;
    }

    /**
     * Reads the same shareUrl field as getShareUrl and differs only in the fallback, which carries
     * the video placeholders.
     */
    public String getShareVideoUrl(int type) {
        String shareUrl = null;
        ShareConfig config = getShareConfig(type);
        if (config != null) {
            shareUrl = config.shareUrl;
        }

        if (shareUrl == null) {
            shareUrl = ServerConfig.h5Host
                    + "/video_share/share.html?uid={uid}&rid={rid}&orderId={orderId}&playerUid={playerUid}&type={type}&icode={icode}&sharetime={serverTime}";
        }

        return shareUrl;
    }

    /**
     * Uses the config's gateway list when it is present and non-empty, and otherwise the default
     * list parsed from ServerConfig.socketHosts.
     */
    public List<Host> getGoGatewayList() {
        Logger.log("getGoGateway 1");
        AppData appData = loadAppData();
        List<String> goGateway = null;
        if (appData != null) {
            Logger.log("getGoGateway 2");
            goGateway = appData.goGateway;
        }
        if (goGateway == null || goGateway.isEmpty()) {
            Logger.log("getGoGateway 3");
            goGateway = loadDefaultGoGateway();
        }

        Logger.log("getGoGateway 4");
        List<Host> ips = null;
        if (goGateway != null && !goGateway.isEmpty()) {
            Logger.log("getGoGateway 6");
            ips = new ArrayList<>();
            String[] hostSplit;
            int port;
            for (String host : goGateway) {
                // Each entry is split on ":". "gw:9000" gives host "gw" and port 9000, while "gw"
                // or "gw:" gives ServerConfig.socketPort. A non-numeric port makes Integer.valueOf
                // throw NumberFormatException.
                hostSplit = host.split(":");
                port = ServerConfig.socketPort;
                if (hostSplit.length > 1 && !TextUtils.isEmpty(hostSplit[1])) {
                    port = Integer.valueOf(hostSplit[1]);
                }
                ips.add(new Host(hostSplit[0], port));
            }

            Logger.log("getGoGateway 7");
        } else {
            Logger.log("getGoGateway 5");
        }
        // Returns null, not an empty list, when neither the config nor the defaults supply any
        // entries.
        return ips;
    }

    private List<String> loadDefaultGoGateway() {
        // The anonymous TypeToken subclass keeps the List<String> element type, so Gson can parse
        // the JSON array into strings.
        List<String> list = JsonUtils.fromJson(ServerConfig.socketHosts, new TypeToken<List<String>>() {
        });

        return list;
    }

    public List<Host> getGoIotList() {
        AppData appData = loadAppData();
        List<String> goIot = appData != null ? appData.goIot : null;
        if (goIot == null || goIot.isEmpty()) {
            goIot = loadDefaultGoIot();
        }

        List<Host> ips = null;
        if (goIot != null && !goIot.isEmpty()) {
            ips = new ArrayList<>();
            String[] hostSplit;
            int port;
            for (String host : goIot) {
                hostSplit = host.split(":");
                // Entries without a ":" are skipped here, whereas getGoGatewayList keeps them with
                // the default port. "a:" still gets ServerConfig.iotPort.
                if(hostSplit.length >= 2) {//Sometime it may have empty format
                    port = ServerConfig.iotPort;
                    if (!TextUtils.isEmpty(hostSplit[1])) {
                        port = Integer.valueOf(hostSplit[1]);
                    }

                    ips.add(new Host(hostSplit[0], port));
                }
            }
        }
        return ips;
    }

    public List<String> loadDefaultGoIot() {
        List<String> list = JsonUtils.fromJson(ServerConfig.iotHosts, new TypeToken<List<String>>() {
        });

        return list;
    }

    public boolean isGameSocketDisabled() {
        AppData appData = loadAppData();
        return appData != null && appData.disableGameSocket;
    }

    /**
     * Clears only the in-memory copies. Prefs keep their values, so the next lookup reloads from
     * prefs, and the requested flag stays set.
     */
    public void clearCache() {
        appConfig = null;
        shareInfo = null;
    }

    //机甲主机
    public boolean isWangActive() {
        AppData appData = loadAppData();
        return appData != null
                && appData.activeSwitch != null
                && appData.activeSwitch.wang == 1;
    }

    //是否有新的自选玩法
    public boolean isNewSelectionAvailable() {
        AppData appData = loadAppData();
        // Compares the server's selection time with the stored one. For example, 200 against a
        // stored 150 gives true, and 150 against 150 gives false. Without config the server time
        // counts as 0.
        long newSelectionTime = appData == null ? 0 : appData.newSelectionTime;
        long lastSelectionTime = AppCacheManager.getInstance().getSelectionTime();
        if (newSelectionTime > lastSelectionTime) {
            return true;
        } else {
            return false;
        }
    }

    //更新玩法时间
    public void updateNewSelectionTime() {
        AppData appData = loadAppData();
        long newSelectionTime = appData == null ? 0 : appData.newSelectionTime;
        // Only a positive time is stored, so a missing config never resets the saved time.
        if (newSelectionTime > 0) {
            //更新新的时间，如果获取的时间有效
            AppCacheManager.getInstance().setSelectionTime(newSelectionTime);
        }
    }

    //充值图标
    public String getRechargeIcon() {
        AppData appData = loadAppData();
        return appData == null ? "" : appData.rechargeIcon;
    }

    //邮件提示
    public String getMailTip() {
        AppData appData = loadAppData();
        return appData == null ? "" : appData.mailTip;
    }

    //下载页面
    public String getDownloadUrl() {
        // loadAppData runs twice, so while config is unavailable this method can send two requests
        // and return "".
        return loadAppData() != null ? loadAppData().downloadUrl : "";
    }

    //帮我抓跳转标志
    public boolean isPrenticeEnabled() {
        // Defaults to false when no config is available.
        return loadAppData() != null ? loadAppData().prenticeSwitch : false;
    }

    //分享图片的链接
    public String getShareImg() {
        // Returns "" when no config is available.
        return loadAppData() != null ? loadAppData().shareImg : "";
    }
}
