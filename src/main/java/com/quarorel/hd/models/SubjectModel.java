/*
 * Carries a message and a single flag, held in field u and exposed as isUse.
 */
package com.quarorel.hd.models;

public class SubjectModel {

    private boolean u;
    private String message;

    public String getMessage() {
        return message;
    }

    public boolean isUse() {
        return u;
    }
}
