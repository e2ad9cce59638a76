/*
 * Mutable options holder read by BrowserActivity.start and buildIntent. Each setter writes one
 * public field and returns the same builder for chaining, and fields may also be set directly.
 */
package com.quarorel.claw.ui.web;

import android.support.annotation.NonNull;

import java.util.ArrayList;

public class BrowserLaunchBuilder {

    public  String                                      url;
    public  boolean                                     sharable   = false;
    public  boolean                                     hideToolbar= false;
    public  boolean                                     taskDot    = false;
    /**
     * Null or empty means buildIntent writes no arguments extra.
     */
    public ArrayList<SyWebView.UrlArgument> arguments;
    /**
     * Defaults to BrowserActivity; set a subclass here to open a different screen with the same
     * extras.
     */
    @NonNull
    public Class<? extends BrowserActivity> activityClass = BrowserActivity.class;


    public BrowserLaunchBuilder setUrl(String url) {
        this.url = url;
        return this;
    }


    public BrowserLaunchBuilder setSharable(boolean sharable) {
        this.sharable = sharable;
        return this;
    }


    public BrowserLaunchBuilder setArguments(ArrayList<SyWebView.UrlArgument> arguments) {
        this.arguments = arguments;
        return this;
    }


    public BrowserLaunchBuilder setTaskDot(boolean taskDot) {
        this.taskDot = taskDot;
        return this;
    }


    public BrowserLaunchBuilder setHideToolbar(boolean hideToolbar) {
        this.hideToolbar = hideToolbar;
        return this;
    }


    public BrowserLaunchBuilder setActivityClass(Class<? extends BrowserActivity> activityClass) {
        this.activityClass = activityClass;
        return this;
    }
}
