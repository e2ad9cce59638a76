/*
 * Holds a public boolean that defaults to false unless the constructor sets it.
 */
package com.quarorel.claw.bean;

public class FlagHolder {
    public boolean flag = false;

    public FlagHolder() {
    }

    public FlagHolder(boolean select) {
        this.flag = select;
    }
}
