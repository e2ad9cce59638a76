/*
 * Holds a prop-use reply: a status flag, a message, prop details and a code.
 */
package com.quarorel.claw.models.pack;

/**
 * 道具使用结果的实体类
 */

public class PropUseResultBean {

    public boolean status;
    public String message;
    public PropInfoBean propInfo;
    public int code;
}
