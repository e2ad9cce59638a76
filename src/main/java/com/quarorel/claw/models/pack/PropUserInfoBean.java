/*
 * Pairs prop details with a User object.
 */
package com.quarorel.claw.models.pack;

import com.quarorel.claw.models.user.User;

/**
 * 道具 以及 我的信息
 */

public class PropUserInfoBean {

    public PropInfoBean propInfo;
    public User user;
}
