/*
 * Holds tip strings. messageList starts empty, so a new instance returns an empty list rather than
 * null.
 */
package com.quarorel.claw.models;

import java.util.ArrayList;
import java.util.List;

public class HomeTipsModel {
    private List<String> messageList=new ArrayList<>();


    public List<String> getMessageList() {
        return messageList;
    }
}
