/*
 * Pairs an alias with a display name for one pinball type.
 */
package com.quarorel.claw.models.pinball;

public class PinballTypeItem {
    public String alias;
    public String name;
}
