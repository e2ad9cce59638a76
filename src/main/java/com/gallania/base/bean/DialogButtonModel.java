/*
 * Public-field model for one dialog button: its text, url, action code, login and mobile flags,
 * and three colour strings.
 */
package com.gallania.base.bean;

public class DialogButtonModel {
    public boolean needLogin;
    public boolean needMobile;
    public String button;
    public String url;
    public int action;
    public String btnBackC;
    public String btnBorderC;
    public String btnTitleC;

    /**
     * Only text, url and action are set here. Both flags stay false and all three colours stay
     * null.
     */
    public DialogButtonModel(String button, String url, int action) {
        this.button = button;
        this.url = url;
        this.action = action;
    }
}
