/*
 * Wraps an action string and tests it against two refresh constants, ignoring case; a null or
 * different action makes both checks false.
 */
package com.quarorel.claw.utils.event;

public class RefreshAction {
    public static final String HOME_REFRESH = "refreshHome";
    public static final String RICH_INFO_REFRESH = "refreshRichInfo";
    private String action;

    public RefreshAction(String action) {
        this.action = action;
    }

    public boolean isHomeRefresh() {
        return HOME_REFRESH.equalsIgnoreCase(action);
    }

    public boolean isRichInfoRefresh() {
        return RICH_INFO_REFRESH.equalsIgnoreCase(action);
    }

}
