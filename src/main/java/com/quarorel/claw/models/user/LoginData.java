/*
 * Login result: uid, sid, token, plus a Rich and a User record.
 */
package com.quarorel.claw.models.user;

public class LoginData {
    public int uid;
    public String sid;
    public String token;
    public Rich richInfo;
    public User userInfo;
}
