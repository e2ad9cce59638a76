/*
 * Holds a list of pinball type entries alongside a list of pinball history entries.
 */
package com.quarorel.claw.models.pinball;

import java.util.List;

public class PinballHistoryBean {
    public List<PinballTypeItem> balls;
    public List<PinballHistoryItem> list;
}
