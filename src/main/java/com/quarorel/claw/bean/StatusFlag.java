/*
 * Wraps an int state passed at construction and reports it through isActive and isSelected, each
 * of which compares the state with its constant.
 */
package com.quarorel.claw.bean;

public class StatusFlag {

    public static final int STATE_ACTIVE = 1;
    public static final int STATE_SELECTED = 1;

    private int state;

    public StatusFlag(int state){
        this.state = state;
    }

    public boolean isActive() {
        return state == STATE_ACTIVE;
    }

    public boolean isSelected() {
        return state == STATE_SELECTED;
    }

}
