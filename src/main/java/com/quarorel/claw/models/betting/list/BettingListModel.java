/*
 * Describes one bet option, with a selection flag and parsed accessors for the bonus and bet
 * state.
 */
package com.quarorel.claw.models.betting.list;

public class BettingListModel {
    public String alias, name, bonusTimes;
    public int personNum, id;
    private int isBet;

    public boolean isSelected;

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Parses bonusTimes and falls back to 1 when parsing throws: "2.5" gives 2.5, while null or
     * "abc" give 1.0.
     */
    public float getBonusTimes() {
        float bonusTimeFloat = 1;
        try {
            bonusTimeFloat = Float.valueOf(bonusTimes);
        } catch (Exception e) {
        }
        return bonusTimeFloat;
    }

    /**
     * isBet uses 1 for true; any other value, including the default 0, reads as false.
     */
    public boolean isBetState() {
        return isBet == 1;
    }
}
