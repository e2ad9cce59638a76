/*
 * Callbacks for the guide video, one per step, declared in the order start, camera, operate, claw,
 * catch, end.
 */
package com.quarorel.pick.ui.guide;

/**
 * 新手引导视频各步骤到点时的回调。
 */
public interface StepListener {

    void onStartStep();

    void onCameraStep();

    void onOperateStep();

    void onClawStep();

    void onCatchStep();

    void onEndStep();
}
