/*
 * Reports novice_guidance_end with where the user went next, sent under the goto key.
 */
package com.gallania.base.g.event;

import com.gallania.base.stat.StatEvent;
import com.gallania.base.stat.StatEvent.StatParams;

public class NoviceGuidanceEndEvent extends StatEvent {
    /**
     * Values meant for setGotoPage; the setter accepts any string, so these are not enforced.
     */
    public static final String GUIDANCE_GET_IT = "get_it";
    public static final String GUIDANCE_GAME = "game";

    private String gotoPage;

    @Override
    protected String getEventName() {
        return "novice_guidance_end";
    }

    @Override
    protected void fillParams(StatParams params) {
        params.put("goto", gotoPage);
    }

    public NoviceGuidanceEndEvent setGotoPage(String gotoPage) {
        this.gotoPage = gotoPage;
        return this;
    }
}
