/*
 * Holds a public selected boolean that the constructor always sets.
 */
package com.quarorel.claw.bean;

public class SimpleFlag {
    public boolean selected;

    public SimpleFlag(boolean select) {
        this.selected = select;
    }
}
