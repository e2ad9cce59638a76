/*
 * Holds one tracking step as time text and status text.
 */
package com.quarorel.claw.models.express;

public class ExpressDetail {

    public String time;
    public String status;

    public CharSequence getStatus() {
        return status;
    }

}
