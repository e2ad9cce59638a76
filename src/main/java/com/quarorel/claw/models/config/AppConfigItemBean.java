/*
 * Holds package-private url, id, version and md5 fields, with no accessors.
 */
package com.quarorel.claw.models.config;

public class AppConfigItemBean {

    String downloadUrl;
    int id;
    String version;
    String md5;


}
