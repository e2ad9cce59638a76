/*
 * Persists app settings and one-time flags as key-value pairs through the BaseConfig put and get
 * methods, using the store name passed to its constructor, and hands out one shared instance. Many
 * keys are built by appending an int to a base key, so each type, index or position gets its own
 * entry. Setters write, and getters read with a default chosen per key, which is what callers see
 * until the first write. Only the recharge product list goes to a separate store from
 * PreferenceHelper, where it is kept as a JSON string.
 */
package com.quarorel.claw.cache.util;

import android.content.Context;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.quarorel.claw.models.rich.RechargeProductItem;
import com.quarorel.claw.ui.recharge.PayType;
import com.quararen.util.ApplicationHolder;
import com.quararen.util.BaseConfig;
import com.quararen.util.DateUtils;
import com.quararen.util.PreferenceHelper;
import com.gallania.base.constant.LoginType;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AppConfigUtil extends BaseConfig {

    private AppConfigUtil(Context context) {
        super(context, "app_config");
    }

    private static AppConfigUtil instance;
    private static final String TAG = "AppConfigUtil";

    /**
     * Creates the instance on the first call from the application held by ApplicationHolder. The
     * second null check inside the lock stops two threads that both passed the first check from
     * each creating an instance.
     */
    public static AppConfigUtil getInstance() {
        if (instance == null) {
            synchronized (AppConfigUtil.class) {
                if (instance == null) {
                    instance = new AppConfigUtil(ApplicationHolder.getApplication());
                }
            }
        }

        return instance;
    }


    private static final String KEY_HOR_LIVE_DANMA_KU_STATE = ":HOR_LIVE_DANMA_KU_STATE";

    /**
     * 其他主播的房间弹幕开关
     */
    public void setHorLiveDanmaKuState(boolean state) {
        putBoolean(KEY_HOR_LIVE_DANMA_KU_STATE, state);
    }


    /**
     * 是否允许弹出登出相关
     */
    public void setLogoutOnce() {
        putBoolean("logoutOnce", true);
    }

    public boolean isLogoutOnce() {
        return getBoolean("logoutOnce", false);
    }

    /**
     * Defaults to true, so the switch reads as on until setHorLiveDanmaKuState stores a value.
     */
    public boolean isHorLiveDanmaKuState() {
        return getBoolean(KEY_HOR_LIVE_DANMA_KU_STATE, true);
    }


    private static final String KEY_GIFT_COMBO_STATE = ":GIFT_COMBO_STATE";
    private static final String KEY_GIFT_CONFIG_STATE = ":GIFT_CONFIG_STATE";
    private static final String KEY_GIFT_COMBO_COPY_STATE = ":GIFT_COMBO_COPY_STATE";
    private static final String KEY_GIFT_CONFIG_COPY_STATE = ":GIFT_CONFIG_COPY_STATE";

    /**
     * 礼物连击按钮 显示状态
     */
    public void setGiftComboCopyState(int state, int index) {
        // Index 1 selects the copy key, and every other index, including 0 and negative values,
        // shares the main key. getGiftComboState maps indexes the same way and defaults to 0.
        if (index == 1) {
            putInt(KEY_GIFT_COMBO_COPY_STATE, state);
        } else {
            putInt(KEY_GIFT_COMBO_STATE, state);
        }
    }

    public int getGiftComboState(int index) {

        return 1 == index ? getInt(KEY_GIFT_COMBO_COPY_STATE, 0) : getInt(KEY_GIFT_COMBO_STATE, 0);
    }

    private static final String KEY_BEAUTY_PARAMS_FACE = ":BEAUTY_PARAMS_FACE";
    private static final String KEY_BEAUTY_PARAMS_TYPE = ":BEAUTY_PARAMS_TYPE";
    private static final String KEY_LOCATION_POSITION = ":LOCATION_POSITION";

    public void setBeautyParamsFace(String params, int type) {
        // The type is appended to the key, so type 2 is stored under ":BEAUTY_PARAMS_FACE2" and
        // each type keeps its own params.
        putString(KEY_BEAUTY_PARAMS_FACE + type, params);
    }

    public String getBeautyParamsFace(int type) {
        // Passes null as the default value for a type that was never saved.
        return getString(KEY_BEAUTY_PARAMS_FACE + type, (String) null);
    }

    public void setBeautyParamsType(int type) {
        putInt(KEY_BEAUTY_PARAMS_TYPE, type);
    }

    public int getBeautyParamsType() {
        return getInt(KEY_BEAUTY_PARAMS_TYPE, 1);
    }


    /**
     * 位置
     */
    public void setLocationPosition(@IntRange(from = 0, to = 1) int value, @IntRange(from = 0, to = 1) int type) {
        putInt(KEY_LOCATION_POSITION + type, value);
    }

    public int getLocationPosition(@IntRange(from = 0, to = 1) int type) {
        return getInt(KEY_LOCATION_POSITION + type, 0);
    }

    /**
     * Writes value 0 for type 0 and value 1 for type 1. For comparison, getLocationPosition falls
     * back to 0 for both types when nothing is stored.
     */
    public void resetLocationPosition() {
        putInt(KEY_LOCATION_POSITION + 0, 0);
        putInt(KEY_LOCATION_POSITION + 1, 1);
    }

    private static final String KEY_SOFT_INPUT_HEIGHT = ":SOFT_INPUT_HEIGHT";

    public int getSoftInputHeight(int type) {
        return getInt(KEY_SOFT_INPUT_HEIGHT + type, 0);
    }

    public void setSoftInputHeight(int value, int type) {
        putInt(KEY_SOFT_INPUT_HEIGHT + type, value);
    }

    /**
     * TAG is prefixed with no separator, which gives the key "AppConfigUtilguide_switch_camera".
     */
    private static final String KEY_GUIDE_SWITCH_CAMERA = TAG + "guide_switch_camera";

    public void hideSwitchCameraGuide() {
        putBoolean(KEY_GUIDE_SWITCH_CAMERA, false);
    }


    /**
     * Reads true until hideSwitchCameraGuide stores false, so the guide counts as due until it is
     * hidden.
     */
    public boolean shouldShowSwitchCameraGuide() {
        return getBoolean(KEY_GUIDE_SWITCH_CAMERA, true);
    }

    private static final String KEY_GUIDE_DISPLAY_SHARE = TAG + "guide_display_share";

    public void hideDisplayShareGuide() {
        putBoolean(KEY_GUIDE_DISPLAY_SHARE, false);
    }

    public boolean shouldShowDisplayShareGuide() {
        return getBoolean(KEY_GUIDE_DISPLAY_SHARE, true);
    }

    private static final String KEY_BETTING_CHOSE_RECORD = ":betting_chose_record";
    private static final String KEY_BETTING_CHOSE_LIST_ITEM_RECORD = ":betting_chose_list_item_record";

    public void setBettingChoseRecord(int pos, int record) {
        putInt(KEY_BETTING_CHOSE_RECORD + pos, record);
    }

    public int getBettingChoseRecord(int pos) {
        // Each pos has its own entry, and an unsaved pos reads as 1. The list-item record below
        // reads as -1 when unsaved.
        return getInt(KEY_BETTING_CHOSE_RECORD + pos, 1);
    }

    public void setBettingChoseListItemRecord(int record) {
        putInt(KEY_BETTING_CHOSE_LIST_ITEM_RECORD, record);
    }

    public int getBettingChoseListItemRecord() {
        return getInt(KEY_BETTING_CHOSE_LIST_ITEM_RECORD, -1);
    }

    private static final String KEY_HERO_LIVE_PRIVILEGE_DES = TAG + ":hero_live_privilege_des";

    /**
     * 是否已经看过英雄之战特权得说明
     */
    public void setHeroLivePrivilegeDesSeen() {
        putBoolean(KEY_HERO_LIVE_PRIVILEGE_DES, true);
    }

    public boolean isHeroLivePrivilegeDesSeen() {
        return getBoolean(KEY_HERO_LIVE_PRIVILEGE_DES, false);
    }

    /**
     * 是否已经初始化过用户等级
     */
    private static final String KEY_LEVEL_INITIALIZE = ":level_initialize";

    public void setLevelInitialized() {
        putBoolean(KEY_LEVEL_INITIALIZE, true);
    }


    public boolean isLevelInitialized() {
        return getBoolean(KEY_LEVEL_INITIALIZE, false);
    }


    /**
     * 上次成功登录的方式
     */

    private static final String KEY_LOGIN_LAST_RECORD = ":login_last_record";

    public void setLoginLastRecord(LoginType type) {
        // Stores the enum ordinal, so saved values depend on the declaration order of LoginType.
        // Inserting or reordering its constants changes what earlier saves decode to.
        putInt(KEY_LOGIN_LAST_RECORD, type.ordinal());
    }

    public int getLoginLastRecord() {
        // Falls back to the ordinal of LoginType.Device when no login has been recorded.
        return getInt(KEY_LOGIN_LAST_RECORD, LoginType.Device.ordinal());
    }


    /**
     * dialog 展示间隔时间后的展示
     */
    private static final String KEY_BIND_TAG = ":bind_tag";
    /**
     * 首次展示
     */
    private static final String KEY_BIND_FIRST_TAG = ":bind_first_tag";

    /**
     * The stored time is later turned into a java.util.Date, so it is read as epoch milliseconds.
     * Each type is tracked separately.
     */
    public void setBindTag(int type, long time) {
        putLong(KEY_BIND_TAG + type, time);
    }

    private long getBindTag(int type) {
        return getLong(KEY_BIND_TAG + type, 0L);
    }

    public void setBindFirstTag(boolean value) {
        putBoolean(KEY_BIND_FIRST_TAG, value);
    }

    public boolean isBindFirstTag() {
        return getBoolean(KEY_BIND_FIRST_TAG, true);
    }


    public boolean isBindTagToday(int type) {
        // An unsaved type reads as 0L, which is the epoch instant. That value is compared with the
        // current time through DateUtils.isSameDay.
        long lastTime = getBindTag(type);
        return DateUtils.isSameDay(new Date(lastTime), Calendar.getInstance().getTime());
    }

    private static final String KEY_SHOW_GUIDE_TAG = ":show_guide_tag";

    public void setShowGuideTag(int type) {
        putBoolean(KEY_SHOW_GUIDE_TAG + type, true);
    }

    /**
     * Resets only types 1, 2 and 3, so entries saved under any other type keep their value.
     */
    public void resetShowGuideTags() {

        putBoolean(KEY_SHOW_GUIDE_TAG + 1, false);
        putBoolean(KEY_SHOW_GUIDE_TAG + 2, false);
        putBoolean(KEY_SHOW_GUIDE_TAG + 3, false);

    }

    public boolean isShowGuideTag(int type) {
        // Uses the getBoolean overload without an explicit default, so an unset type returns
        // whatever default BaseConfig applies.
        return getBoolean(KEY_SHOW_GUIDE_TAG + type);
    }


    /**
     * 用户是不是第一次充值
     */
    private static final String KEY_FIRST_CHARGE_FIRST_START_APP = ":first_charge_first_start_app";

    public void clearFirstChargeFirstStartApp() {
        putBoolean(KEY_FIRST_CHARGE_FIRST_START_APP, false);
    }

    public boolean isFirstChargeFirstStartApp() {
        // Reads true until clearFirstChargeFirstStartApp runs, and nothing in this class sets it
        // back to true.
        return getBoolean(KEY_FIRST_CHARGE_FIRST_START_APP, true);
    }

    /**
     * 用户首次进入充值
     */

    private static final String KEY_FIRST_START_RECHARGE = ":first_start_recharge";

    public void clearFirstStartRecharge() {
        putBoolean(KEY_FIRST_START_RECHARGE, false);
    }

    public boolean isFirstStartRecharge() {
        return getBoolean(KEY_FIRST_START_RECHARGE, true);
    }


    private static final String KEY_GUIDE_START_TAG = "guide_start_tag";
    private static final String KEY_GUIDE_END_TAG = "guide_end_tag";

    public void setGuideStartTag() {
        putBoolean(KEY_GUIDE_START_TAG, true);
    }

    public void setGuideEndTag() {
        putBoolean(KEY_GUIDE_END_TAG, true);
    }


    public boolean isGuideStartTag() {
        // Like isShowGuideTag, this relies on the BaseConfig default for an unset key.
        return getBoolean(KEY_GUIDE_START_TAG);
    }


    private static final String KEY_LAST_START_APP_LEVEL_UPGRADE = ":last_start_app_level_upgrade";

    public void setLastStartAppLevelUpgrade(long time) {
        putLong(KEY_LAST_START_APP_LEVEL_UPGRADE, time);
    }

    public long getLastStartAppLevelUpgrade() {
        return getLong(KEY_LAST_START_APP_LEVEL_UPGRADE);
    }

    public void setLastPaymentType(PayType type) {
        // A null type is ignored, which leaves the previously saved payment type in place.
        if (type != null) {
            putInt("last_payment_type", type.ordinal());

        }
    }

    public PayType getLastPaymentType() {
        // Defaults to the AliPay ordinal when nothing has been saved.
        int orginVal = getInt("last_payment_type", PayType.AliPay.ordinal());
        // 超出已知支付方式时回退为支付宝
        if (orginVal >= PayType.values().length) orginVal = PayType.AliPay.ordinal();
        return PayType.values()[orginVal];
    }


    private static final String KEY_LAST_CHARGE_LIST = "last_charge_list";

    public void setLastChargeList(@NonNull List<RechargeProductItem> data) {

        // Writes to a separate store from the one named in the constructor and replaces the whole
        // list with its JSON form.
        PreferenceHelper.getPrefs("com.quararen.ut:recharge").edit().putString(KEY_LAST_CHARGE_LIST, JSON.toJSONString(data)).apply();
    }

    @Nullable
    public List<RechargeProductItem> getLastChargeList() {

        // Reads the same key with a null default and parses it back into RechargeProductItem
        // objects, and @Nullable marks that the result may be null.
        return JSON.parseArray(PreferenceHelper.getPrefs("com.quararen.ut:recharge").getString(KEY_LAST_CHARGE_LIST, null), RechargeProductItem.class);
    }
}
