/*
 * Holds the guide's eleven steps in a queue in ascending trigger time, and hands them out one at a
 * time. It also implements the step callbacks, where only the start and end steps fire tracking
 * events.
 */
package com.quarorel.pick.ui.guide;

import com.gallania.base.g.event.NoviceGuidanceVideoEndEvent;
import com.gallania.base.g.event.NoviceGuidanceVideoStartEvent;

import java.util.LinkedList;

public class GuideSteps implements StepListener {

    /**
     * Values are seconds into the guide video; GuideActivity multiplies them by 1000 to compare
     * with player positions.
     */
    public static final float STEP_START = 0;
    public static final float STEP_RIGHT_HINT = 0.05F;
    public static final float STEP_SECOND = 2;
    public static final float STEP_THIRD = 3.68F;
    public static final float STEP_SWITCH_CAMERA = 4.72F;
    public static final float STEP_LEFT_HINT = 5;
    public static final float STEP_SIX = 6;
    public static final float STEP_SEVEN = 7.84F;
    public static final float STEP_LEFT_SEVEN = 9.76F;
    public static final float STEP_CLAW = 11;
    public static final float STEP_END = 27;

    /**
     * Consumed from the head by nextStep, so each step is handed out only once until loadSteps
     * refills the queue.
     */
    private LinkedList<GuideStep> steps = new LinkedList<>();

    // 加载步骤数据
    public GuideSteps() {
        loadSteps();
    }

    // 实际加载数据
    public void loadSteps() {
        // Clearing first lets loadSteps run again without duplicating steps.
        steps.clear();

        // Insertion order must stay ascending by time, because GuideActivity waits for each head
        // step's time before taking the next.
        addStep(STEP_START, this::onStartStep);
        addStep(STEP_RIGHT_HINT, this::onOperateStep);
        addStep(STEP_SECOND, this::onOperateStep);
        addStep(STEP_THIRD, this::onOperateStep);
        addStep(STEP_SWITCH_CAMERA, this::onCameraStep);
        addStep(STEP_LEFT_HINT, this::onOperateStep);
        addStep(STEP_SIX, this::onOperateStep);
        addStep(STEP_SEVEN, this::onOperateStep);
        addStep(STEP_LEFT_SEVEN, this::onOperateStep);
        addStep(STEP_CLAW, this::onClawStep);
        addStep(STEP_END, this::onEndStep);
    }

    private void addStep(float triggerTime, Runnable action) {
        GuideStep step = new GuideStep(triggerTime, action);
        steps.add(step);
    }

    // 下一步
    public GuideStep nextStep() {
        // poll removes the head and returns null once all steps are taken, which GuideActivity
        // treats as the end of the guide.
        return steps.poll();
    }

    // 开始
    @Override
    public void onStartStep() {
        NoviceGuidanceVideoStartEvent event = new NoviceGuidanceVideoStartEvent();
        // Fires the video-start tracking event when this action is run.
        event.trackInstant();
    }

    // 切换镜头
    @Override
    public void onCameraStep() {

    }

    // 左，右
    @Override
    public void onOperateStep() {

    }

    // 爪子
    @Override
    public void onClawStep() {

    }

    @Override
    public void onCatchStep() {

    }

    // 结束
    @Override
    public void onEndStep() {
        // Fires the matching video-end tracking event.
        NoviceGuidanceVideoEndEvent event = new NoviceGuidanceVideoEndEvent();
        event.trackInstant();
    }
}
