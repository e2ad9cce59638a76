/*
 * Public-field holder whose defaults are `no` = -1, `from` = 2 and `client` = 1. Every other field
 * starts at the Java default of 0 or null.
 */
package com.gallania.base.bean;

public class CommonCollectBean {
    public int uid;
    public int no = -1;
    public int cid;
    public int from = 2;
    public int client = 1;
    public String device;
    public int net;
    public String refer;
    public String timestamp;

}
