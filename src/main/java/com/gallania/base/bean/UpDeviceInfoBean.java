/*
 * Bean of eight private fields, `v1` to `v8`: five strings and three ints. Each field has a getter
 * and a fluent setter. Unset strings read as null and unset ints as 0. Each setter returns the
 * same instance, so a whole object can be filled in one chained expression.
 */
package com.gallania.base.bean;

public class UpDeviceInfoBean {

    private String v1;
    private String v2;
    private int v3;
    private int v4;
    private int v5;
    private String v6;
    private String v7;
    private String v8;

    public String getV1() {
        return v1;
    }

    /**
     * Returning `this` instead of `void` is what allows chains such as `new
     * UpDeviceInfoBean().setV1(a).setV3(b)`. Every other setter follows the same pattern, and the
     * order of calls in a chain does not matter.
     */
    public UpDeviceInfoBean setV1(String v1) {
        this.v1 = v1;
        return this;
    }

    public String getV2() {
        return v2;
    }

    public UpDeviceInfoBean setV2(String v2) {
        this.v2 = v2;
        return this;
    }

    public int getV3() {
        return v3;
    }

    public UpDeviceInfoBean setV3(int v3) {
        this.v3 = v3;
        return this;
    }

    public int getV4() {
        return v4;
    }

    public UpDeviceInfoBean setV4(int v4) {
        this.v4 = v4;
        return this;
    }

    public int getV5() {
        return v5;
    }

    public UpDeviceInfoBean setV5(int v5) {
        this.v5 = v5;
        return this;
    }

    public String getV6() {
        return v6;
    }

    public UpDeviceInfoBean setV6(String v6) {
        this.v6 = v6;
        return this;
    }

    public String getV7() {
        return v7;
    }

    public UpDeviceInfoBean setV7(String v7) {
        this.v7 = v7;
        return this;
    }

    public String getV8() {
        return v8;
    }

    public UpDeviceInfoBean setV8(String v8) {
        this.v8 = v8;
        return this;
    }
}
