/*
 * Reports selection_show with the id and name of a selection, set through chained setters.
 */
package com.gallania.base.g.event;

import com.gallania.base.stat.StatEvent;
import com.gallania.base.stat.StatEvent.StatParams;

public class SelectionShowEvent extends StatEvent {

    private String selectionId;
    private String selectionName;

    @Override
    protected String getEventName() {
        return "selection_show";
    }

    @Override
    protected void fillParams(StatParams params) {
        params.put("id", selectionId);
        params.put("name", selectionName);
    }

    public SelectionShowEvent setSelectionId(String selectionId) {
        this.selectionId = selectionId;
        return this;
    }

    public SelectionShowEvent setSelectionName(String selectionName) {
        this.selectionName = selectionName;
        return this;
    }

}
