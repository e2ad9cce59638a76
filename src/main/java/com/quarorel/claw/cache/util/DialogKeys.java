package com.quarorel.claw.cache.util;

/**
 * Description: 弹窗类key统一管理
 */

public class DialogKeys {
    /**
     * Keys are ":"-prefixed so they match the style of the other preference keys.
     */
    public static final String KEY_SCAN_DOG_DIALOG_SHOW_TIME = ":scan_dog_dialog_show_time";//cache 弹窗
    public static final String KEY_FIRST_RECHARGE_DIALOG = ":first_recharge_dialog";//cache 首充弹窗
}
