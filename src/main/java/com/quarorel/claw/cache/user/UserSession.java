/*
 * Holds the signed-in user's session in static fields (sid, token, user, rich and a list of users)
 * and mirrors most of them into UserPrefs so they survive a restart. restore() reloads the user
 * and rich data at startup, while getSid and getToken fall back to stored values on their own
 * whenever the in-memory copy is empty. onLogin saves rich data, token and sid, binds the user for
 * push and stores it, then starts the NIM login. logout reverses this. Most getters return zero,
 * false or a fresh object when no user is loaded, so callers need no null checks.
 */
package com.quarorel.claw.cache.user;

import android.text.TextUtils;

import com.quarorel.claw.api.BagApi;
import com.quarorel.claw.models.level.LevelInfo;
import com.quarorel.claw.models.pack.PropInfoBean;
import com.quarorel.claw.models.user.LoginData;
import com.quarorel.claw.models.user.Rich;
import com.quarorel.claw.models.user.User;
import com.quarorel.claw.prop.PropManager;
import com.quarorel.claw.push.PushHelper;
import com.quarorel.claw.utils.NimLoginManager;
import com.quararen.http.HttpCallback;
import com.quararen.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * 用户session
 */
public class UserSession {
    /**
     * Bit mask with value 4. Status 6 (binary 110) gives 6 & 4 = 4, so the flag is set. Status 3
     * gives 3 & 4 = 0, so it is not.
     */
    private static final int STATUS_FLAG = 1 << 2;
    private static final int ZERO = 0;

    private static final String TAG = UserSession.class.getSimpleName();
    /**
     * Both keys start with the class's simple name, for example "UserSession:Session".
     */
    private static final String ACCOUNT_SESSION_KEY = TAG + ":Session";
    private static final String TOKEN_SESSION_KEY = TAG + ":Token";

    /**
     * Empty until set in this process, so the getters read the persisted value instead.
     */
    private static String sid = "";
    private static String token = "";
    private static User user;
    private static Rich rich;

    /**
     * Null until the first addUser call. It is read and changed only through the synchronized
     * methods below, which share the class lock.
     */
    private static List<User> userList = null;

    /**
     * sid and token are not restored here because getSid and getToken read UserPrefs on demand.
     */
    public static void restore() {
        loadUser();
        loadRich();
    }

    private static void loadUser() {
        String userInfo = UserPrefs.getInstance().getString("user_info", null);
        if (userInfo != null) {
            user = JsonUtils.fromJson(userInfo, User.class);
        }
    }

    /**
     * All three must hold. getUid returns 0 without a user, so a missing user fails both of the
     * first two checks.
     */
    public static boolean isLoggedIn() {
        return getUser() != null
                && getUid() > 0
                && !TextUtils.isEmpty(getSid());
    }

    public static User getUser() {
        return user;
    }

    /**
     * The field assignment and the prefs write both run on an IO scheduler thread. A getUser call
     * made right after setUser may therefore still return the previous user.
     */
    public static void setUser(final User nu) {
        Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                user = nu;
                UserPrefs.getInstance().putString("user_info", JsonUtils.toJson(nu));
                subscriber.onNext(null);
                subscriber.onCompleted();
            }
        })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    public static int getUid() {
        return getUser() == null ? 0 : getUser().uid;
    }

    public static void refreshProps() {
        // Uses the current uid, which is 0 when no user is loaded.
        BagApi.getOwnProps(getUid(), new HttpCallback<PropInfoBean>() {

            @Override
            public void onSuccess(PropInfoBean obj) {
                onPropInfo(obj);
            }


            public void onPropInfo(PropInfoBean obj) {
                // Only a positive type is passed on to PropManager. Other responses are dropped.
                if (obj.type > 0) {
                    PropManager.getInstance().setPropInfo(obj);
                }
            }
        });
    }


    private static void loadRich() {
        // "rich_nfo" is the same key that setRich, setCoin, setFishball and setCoupon write.
        String richInfo = UserPrefs.getInstance().getString("rich_nfo", null);
        if (!TextUtils.isEmpty(richInfo)) {
            rich = JsonUtils.fromJson(richInfo, Rich.class);
        }
    }

    public static boolean hasBinding() {
        return getUser() != null
                && (hasMobile() || hasWeixinBind() || hasQQBind());
    }

    public static boolean hasMobile() {
        User user = getUser();
        return user != null
                && !TextUtils.isEmpty(user.mobile);
    }


    /**
     * A case-sensitive substring test on the binds string. Binds "QQ,weixin" makes both
     * hasWeixinBind and hasQQBind true.
     */
    public static boolean hasWeixinBind() {
        User user = getUser();
        return user != null
                && !TextUtils.isEmpty(user.getBinds())
                && user.getBinds().contains("weixin");
    }

    public static boolean hasQQBind() {
        User user = getUser();
        return user != null
                && !TextUtils.isEmpty(user.getBinds())
                && user.getBinds().contains("QQ");
    }

    /**
     * Reads the same static rich field that the coin, fishball and coupon getters and setters use.
     */
    public static Rich getRich() {
        // With no user, or no cached rich, callers get a new empty Rich, and changes made to that
        // object are never stored.
        User user = getUser();
        if (user == null) {
            return new Rich();
        }
        return rich == null ? new Rich() : rich;
    }

    /**
     * Also copies the value onto the in-memory user so that user.rich and the static field agree.
     * The prefs write happens even when no user is loaded.
     */
    public static void setRich(Rich rich) {
        UserSession.rich = rich;
        if (user != null) {
            user.rich = rich;
        }
        UserPrefs.getInstance().putString("rich_nfo", JsonUtils.toJson(rich));
    }

    /**
     * Does nothing without a user. Otherwise it reuses the cached rich, then user.rich, then a new
     * Rich, sets the coin value and persists the whole object.
     */
    public static void setCoin(int coin) {
        User user = getUser();
        if (user != null) {
            if (rich == null) {
                rich = user.rich;
            }
            if (rich == null) {
                rich = new Rich();
            }
            rich.coin = coin;
            UserPrefs.getInstance().putString("rich_nfo", JsonUtils.toJson(rich));
        }
    }

    /**
     * Reads the static field directly, so it still returns a value after the user is gone if rich
     * is still set.
     */
    public static int getCoin() {
        int coin = rich == null ? 0 : rich.coin;
        return coin;
    }

    public static int getFishball() {
        int fishball = rich == null ? 0 : rich.fishball;
        return fishball;
    }

    public static int getRealSpoils() {
        return getUser() == null ? ZERO : getUser().realSpoils;
    }

    public static long getExp() {
        return getUser() == null ? 0 : getUser().exp;
    }

    /**
     * Values of 0 or below are ignored. The change lives only in memory, because setUser is not
     * called.
     */
    public static void setExp(long exp) {
        if (getUser() != null) {
            if (exp > 0) {
                getUser().exp = exp;
            }
        }
    }

    public static int getLevel() {
        return getUser() == null || getUser().getLevel() == null ? 0 : getUser().getLevel().getLevel();
    }

    /**
     * Replaces the whole LevelInfo with a new one that has only the level set. This too is kept
     * only in memory.
     */
    public static void setLevel(int level) {
        if (getUser() != null) {
            LevelInfo levelInfo = new LevelInfo();
            levelInfo.setLevel(level);
            getUser().levelInfo = levelInfo;
        }
    }

    public static boolean isVip() {
        return getUser() == null ? false : getUser().isVip();
    }

    public static boolean isUnbound() {
        User user = getUser();
        return user == null || TextUtils.isEmpty(user.getBinds());
    }

    /**
     * Also true when no user is loaded, because getRealSpoils then returns 0.
     */
    public static boolean hasNoSpoils() {
        return getRealSpoils() == ZERO;
    }

    /**
     * Uses the same fallback as setCoin: cached rich, then user.rich, then a new Rich, and the
     * result is persisted.
     */
    public static void setFishball(int fishball) {
        if (getUser() != null) {
            if (rich == null) {
                rich = getUser().rich;
            }
            if (rich == null) {
                rich = new Rich();
            }
            rich.fishball = fishball;
            UserPrefs.getInstance().putString("rich_nfo", JsonUtils.toJson(rich));
        }
    }

    public static void setCoupon(int coupon) {
        if (getUser() != null) {
            if (rich == null) {
                rich = getUser().rich;
            }
            if (rich == null) {
                rich = new Rich();
            }
            rich.coupon = coupon;
            UserPrefs.getInstance().putString("rich_nfo", JsonUtils.toJson(rich));
        }
    }

    public static int getCoupon() {
        return rich == null ? 0 : rich.coupon;
    }

    public static boolean hasStatusFlag() {
        User user = getUser();
        return user != null &&
                (user.status & STATUS_FLAG) == STATUS_FLAG;
    }

    //判断用户是否有时装
    public static boolean hasWardrobe() {
        User user = getUser();
        return user != null
                && user.medalInfo != null
                && user.medalInfo.wardrobe == 1;
    }

    /**
     * The value read from prefs is not copied back into sid, so every call reads UserPrefs until
     * setSid or applyLogin runs. Returns null if nothing was ever stored.
     */
    public static String getSid() {
        if (!TextUtils.isEmpty(sid)) {
            return sid;
        } else {
            return UserPrefs.getInstance().getString(ACCOUNT_SESSION_KEY, null);
        }
    }

    /**
     * Stores the value both in memory and under "UserSession:Session".
     */
    public static void setSid(String asid) {
        sid = asid;

        UserPrefs.getInstance().putString(ACCOUNT_SESSION_KEY, sid);
    }

    public static String getToken() {
        if (!TextUtils.isEmpty(token)) {
            return token;
        } else {
            return UserPrefs.getInstance().getString(TOKEN_SESSION_KEY, null);
        }
    }

    public static void setToken(String value) {
        token = value;

        UserPrefs.getInstance().putString(TOKEN_SESSION_KEY, token);
    }

    /**
     * Sets only the in-memory sid, token and user, with no prefs writes. Rich data is left
     * unchanged, unlike in onLogin.
     */
    public static void applyLogin(LoginData loginData) {
        sid = loginData.sid;
        token = loginData.token;
        user = loginData.userInfo;
    }

    public synchronized static List<User> getUserList() {
        return userList;
    }

    /**
     * Duplicate detection relies on User.equals. Returns false and leaves the list unchanged when
     * an equal user is already present.
     */
    public synchronized static boolean addUser(User newUser) {
        if (userList == null) {
            userList = new ArrayList<>();
        }
        if (userList.contains(newUser)) {
            return false;
        } else {
            userList.add(newUser);
            return true;
        }
    }

    public synchronized static void removeUser(User user) {
        if (userList != null) {
            userList.remove(user);
        }
    }

    /*******登录时使用的方法*******/
    public static void onLogin(LoginData loginData) {
        // Rich, token and sid are written to prefs synchronously here. setUser, called by
        // registerUser, finishes later on an IO thread.
        setRich(loginData.richInfo);
        setToken(loginData.token);
        setSid(loginData.sid);
        registerUser(loginData.userInfo);
        NimLoginManager.getInstance().login();
    }

    /**
     * 注册别名、保存用户信息到本地
     *
     * @param user
     */
    private static void registerUser(User user) {
        PushHelper.bindUser(user);
        setUser(user);
    }

    /**
     * Does nothing unless isLoggedIn is true. It then logs out of NIM and clears the user, rich
     * and sid from both memory and prefs, and empties the user list.
     */
    public static void logout() {
        if (isLoggedIn()) {
            NimLoginManager.getInstance().logout();

            UserPrefs.getInstance().remove("user_info");
            UserPrefs.getInstance().remove("rich_nfo");
            sid = "";
            UserPrefs.getInstance().remove(ACCOUNT_SESSION_KEY);
            user = null;
            rich = null;
            if (userList != null) {
                userList.clear();
                userList = null;
            }
        }
    }
}
