/*
 * Mutable payment display record. Its float value, title, description and message are filled
 * through setters and read back unchanged through getters.
 */
package com.quarorel.claw.models;

public class PaymentInfo {
    private float value;
    private String title;
    /**
     * Typed as CharSequence rather than String, so it can hold styled text such as an Android
     * Spanned as well as a plain string.
     */
    private CharSequence expressMsg;
    private String desc;

    public void setValue(float value) {
        this.value = value;
    }


    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public float getValue() {
        return value;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public void setExpressMsg(CharSequence expressMsg) {
        this.expressMsg = expressMsg;
    }

    public CharSequence getExpressMsg() {
        return expressMsg;
    }
}
