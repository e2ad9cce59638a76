/*
 * Reports novice_guidance_video_start as an event with no parameters.
 */
package com.gallania.base.g.event;

import com.gallania.base.stat.StatEvent;
import com.gallania.base.stat.StatEvent.StatParams;

/**
 * 新手引导-转入历史页返回后，播放历史视频 Start
 */
public class NoviceGuidanceVideoStartEvent extends StatEvent {
    @Override
    protected String getEventName() {
        return "novice_guidance_video_start";
    }

    @Override
    protected void fillParams(StatParams params) {

    }

}
