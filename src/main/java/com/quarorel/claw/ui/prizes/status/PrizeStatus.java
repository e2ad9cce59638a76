/*
 * Lists the five prize states. Each has the code stored in fragment arguments, a localised title,
 * and the key the presenter sends to the list API. Titles are read through ApplicationHolder's
 * application once, when the enum class initialises.
 */
package com.quarorel.claw.ui.prizes.status;

import com.quarorel.claw.R;
import com.quararen.util.ApplicationHolder;

public enum PrizeStatus {
    Deposit(0, resolveTitle(R.string.deposit_title), "deposit"),
    Wait(1, resolveTitle(R.string.wait_title), "wait"),
    Express(2, resolveTitle(R.string.express), "express"),
    Receipt(3, resolveTitle(R.string.receipt_title), "receipt"),
    Exchange(4, resolveTitle(R.string.exchange_title), "exchange");

    private int code;
    private String title;
    private String key;

    PrizeStatus(int code, String title, String key) {
        this.code = code;
        this.title = title;
        this.key = key;
    }

    public int getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getKey() {
        return key;
    }

    public static PrizeStatus fromCode(int code) {
        switch (code) {
            case 0:
                return Deposit;
            case 1:
                return Wait;
            case 2:
                return Express;
            case 3:
                return Receipt;
            case 4:
            // Any code outside 0 to 3, for example 7 or -1, maps to Exchange.
            default:
                return Exchange;
        }
    }

    public static String resolveTitle(int resourceId) {
        return ApplicationHolder.getApplication().getString(resourceId);
    }
}
