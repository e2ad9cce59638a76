/*
 * Enum mapping login kinds to strings: `Device` gives "normal" and `Other` gives the empty string.
 */
package com.gallania.base.constant;

public enum LoginType {
    WX("wx"),
    QQ("qq"),
    Phone("phone"),
    Device("normal"),
    Other("");

    private String value;

    LoginType(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }
}
