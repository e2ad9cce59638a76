/*
 * Groups BettingListModel entries with two integer lists; the constructor starts all three empty
 * rather than null.
 */
package com.quarorel.claw.models.betting.list;

import java.util.ArrayList;
import java.util.List;

public class BettingData {
    public List<BettingListModel> list;
    public List<Integer> periodsList, timesList;

    public BettingData() {
        list = new ArrayList<>();
        timesList = new ArrayList<>();
        periodsList = new ArrayList<>();
    }
}
