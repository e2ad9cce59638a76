/*
 * Plain holder with public fields for `uid`, `cid`, `no`, refer, a debug flag and an app version
 * number.
 */
package com.gallania.base.bean;

public class AnalysisUserInfo{
    public int uid;
    public int cid;
    public int no;
    public String refer;
    public boolean isDebug;
    public int appVersion;

}
