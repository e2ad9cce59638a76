/*
 * Holds a music file's URL and its MD5 value.
 */
package com.quarorel.claw.models.core;

public class MusicBean {

    //音乐url
    public String fileUrl;
    public String fileMd5;

}
