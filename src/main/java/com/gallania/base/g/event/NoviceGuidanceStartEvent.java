/*
 * Reports novice_guidance_start as an event with no parameters.
 */
package com.gallania.base.g.event;

import com.gallania.base.stat.StatEvent;
import com.gallania.base.stat.StatEvent.StatParams;

/**
 * 新手引导-开始
 */
public class NoviceGuidanceStartEvent extends StatEvent {
    @Override
    protected String getEventName() {
        return "novice_guidance_start";
    }

    @Override
    protected void fillParams(StatParams params) {

    }

}
