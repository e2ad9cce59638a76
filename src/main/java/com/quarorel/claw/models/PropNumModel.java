/*
 * Read-only holder of one int count, exposed through getNum.
 */
package com.quarorel.claw.models;

public class PropNumModel {

    private int num;

    public int getNum() {
        return num;
    }
}
