/*
 * Reports event_loginClick with the login type read from a LoginType value.
 */
package com.gallania.base.g.event;

import com.gallania.base.constant.LoginType;
import com.gallania.base.stat.StatEvent;
import com.gallania.base.stat.StatEvent.StatParams;

/**
 * 登录按钮点击
 */
public class LoginClickEvent extends StatEvent {

    private LoginType loginSource;

    @Override
    protected String getEventName() {
        return "event_loginClick";
    }

    @Override
    protected void fillParams(StatParams params) {
        params.put("loginType", loginSource.getValue());
    }

    public LoginClickEvent setLoginSource(LoginType loginSource) {
        this.loginSource = loginSource;
        return this;
    }
}
