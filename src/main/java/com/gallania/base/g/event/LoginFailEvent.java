/*
 * Turns the login click report into event_loginFail, keeping its loginType parameter and adding a
 * failure reason.
 */
package com.gallania.base.g.event;

import com.gallania.base.stat.StatEvent.StatParams;

/**
 * 登录失败
 */
public class LoginFailEvent extends LoginClickEvent {

    private String reason;

    @Override
    protected String getEventName() {
        return "event_loginFail";
    }

    @Override
    protected void fillParams(StatParams params) {
        // Calling super first keeps loginType in the report, so setLoginSource is still required
        // here.
        super.fillParams(params);
        params.put("reason", reason);
    }

    public LoginFailEvent setReason(String reason) {
        this.reason = reason;
        return this;
    }
}
