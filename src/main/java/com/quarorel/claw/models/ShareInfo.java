/*
 * Holds the link, text, image, title and extra string used for sharing.
 */
package com.quarorel.claw.models;

public class ShareInfo {
    public String shareUrl;
    public String description;
    public String image;
    public String title;
    public String extra;
}
