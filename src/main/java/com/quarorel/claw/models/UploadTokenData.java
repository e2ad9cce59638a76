/*
 * Pairs an upload key string with its token string.
 */
package com.quarorel.claw.models;

public class UploadTokenData {

    public String key;
    public String token;

}
