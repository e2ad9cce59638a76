package com.quarorel.pick.ui.guide;

/**
 * Pairs a trigger time, in seconds into the guide video, with a stored action.
 */
public class GuideStep {

    public float triggerTime;
    public Runnable action;

    public GuideStep(float triggerTime, Runnable action) {
        this.triggerTime = triggerTime;
        this.action = action;
    }

}
