/*
 * Runs a newbie guide: a bundled video plays and pauses at each scripted step until the user
 * performs that step's control. GuideSteps hands out steps in time order, and progressChecker
 * polls the player every 50 ms. Once the position passes the current step's trigger time,
 * pauseVideo saves the position and showStepOverlays draws the hints. Control handlers call
 * resumeIfInStep, which hides the overlays, restarts playback and takes the next step. The surface
 * callbacks, onResume and onPause share resumePosition so playback resumes where it stopped, and
 * completion or skipping opens the done dialog.
 */
package com.quarorel.pick.ui.guide;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.braberex.log.Logger;
import com.quarorel.claw.R;
import com.quarorel.claw.databinding.ActivityGuideBinding;
import com.quarorel.claw.proto.gateway.GameClass;
import com.quarorel.claw.ui.live.BgMusic;
import com.quarorel.claw.ui.live.SoundManager;
import com.quarorel.claw.ui.live.base.operate.DPadView;
import com.quarorel.claw.ui.live.media.BgMusicPlayer;
import com.quarorel.claw.utils.event.ModeHolder;
import com.quarorel.claw.utils.guide.GuideHelper;
import com.quarorel.hd.a.NewbieApi;
import com.quararen.dialog.impl.AlertDialogBuilder;
import com.quararen.http.HttpCallback;
import com.quararen.util.anim.AnimatorBuilder;
import com.quararen.toast.Toaster;
import com.quararen.util.ClickUtils;
import com.quararen.util.ViewUtil;
import com.gallania.base.BaseActivity;
import com.gallania.base.event.EventBusHolder;
import com.gallania.base.util.RxHelper;

public class GuideActivity extends BaseActivity<ActivityGuideBinding> implements MediaPlayer.OnCompletionListener {
    /**
     * Delay between player-position polls, and the delay before the first poll after a normal
     * start.
     */
    private static final long POLL_INTERVAL_MS = 50;
    private static final long ONE_SECOND_MS = 1000;
    /**
     * Step windows last 300 s past the trigger time, so a step counts as reached from its trigger
     * time until far beyond the clip's last step.
     */
    private static final long STEP_WINDOW_SECONDS = 300;

    private Uri videoUri;
    private MediaPlayer mediaPlayer;
    private SurfaceHolder surfaceHolder;
    private GuideSteps stepQueue;
    private GuideStep currentStep;
    /**
     * Set when the right press at STEP_THIRD is done or that step is shown; while false, a left
     * press outside a left step shows a hint toast.
     */
    private boolean rightStepDone = false;//第二步右边的已完成
    /**
     * Set at STEP_LEFT_SEVEN; while false, and once the camera was switched, a right press outside
     * a right step shows a hint toast.
     */
    private boolean leftStepDone = false;//第三步左边的已完成
    /**
     * Read by restoreVideoRunnable, which only starts playback while the surface exists.
     */
    private boolean surfaceReady = false;//surface是否可用
    /**
     * Player position in milliseconds, saved on pause or surface loss; playVideo seeks here and
     * resumeIfInStep tests it against the step window.
     */
    private int resumePosition = 0;
    /**
     * Once true, isInPlaybackWindow always passes and resumeVideo finishes the activity instead of
     * restarting.
     */
    private boolean videoCompleted = false;
    /**
     * Set by onPause so the next prepared playback polls after 16 ms instead of 50 ms; cleared
     * after that use.
     */
    private boolean resumeFromPause;
    /**
     * Only set true when STEP_CLAW's overlay is shown; before that the claw button just shows the
     * operate hint.
     */
    private boolean clawEnabled;
    /**
     * Gates the right-press hint toast until the camera-switch step has been completed.
     */
    private boolean switchCameraDone = false;

    private GuideHelper overlayHelper;
    private GuideDialogHelper dialogHelper;
    private BgMusicPlayer mediaHelper;
    private ObjectAnimator blinkAnimator;
    AnimatorSet rightHintAnimator;
    AnimatorSet leftHintAnimator;

    /**
     * 进入指引页面
     */
    public static void startGuide(Context context) {
        context.startActivity(new Intent(context, GuideActivity.class));
    }

    @Override
    protected boolean isToolBarEnable() {
        return false;
    }

    @Override
    protected boolean checkData(Bundle bundle) {
        return true;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        overlayHelper = new GuideHelper(this);
        dialogHelper = new GuideDialogHelper(this);

        /**
         * 关闭，弹出退出确认
         */
        mBinding.btnClose.setOnClickListener(view1 -> showExitDialog());
        /**
         * 跳过指引
         */
        mBinding.jumpTv.setOnClickListener(v -> finishGuideTask());

        DPadView dPadView = (DPadView) mBinding.gameOperate.findViewById(R.id.live_input_bottom_dpad);
        // 开始游戏
        mBinding.lvBottomView.findViewById(R.id.im_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.lvBottomView.setVisibility(View.GONE);
                mBinding.gameOperate.setVisibility(View.VISIBLE);
                // Starting the game is the action that ends STEP_START, so it resumes the video if
                // that step has been reached.
                resumeIfInStep();
            }
        });
        // 抓取
        mBinding.gameOperate.findViewById(R.id.game_play_claw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentStep != null) {
                    // A claw press before STEP_CLAW only shows the left or right hint for the
                    // current step.
                    if (clawEnabled == false) {
                        //没到时间点，提示操作方式
                        showOperateHint();
                    } else {
                        reportOperate(SoundManager.SoundType.OperateClaw);
                        mBinding.jumpTv.setVisibility(View.GONE);
                        // Once the claw is used the skip link is hidden, and the direction pad and
                        // the claw button are disabled, so no later step can be triggered from the
                        // controls.
                        resumeIfInStep();
                        dPadView.setEnabled(false);
                        dPadView.setEnabled(false);
                        mBinding.gameOperate.findViewById(R.id.game_play_claw).setEnabled(false);
                    }
                }
            }
        });
        //操作
        dPadView.setCallback(new DPadView.DirectionCallback() {
            @Override
            public void onPress(View view, GameClass.DirectionType type) {
                // 按下按钮（上&下）
                if (view.getId() == R.id.up || view.getId() == R.id.down) {
                    showOperateHint();
                }
            }

            @Override
            public void onRelease(View view, GameClass.DirectionType type) {
                // 上下左右全部走指引逻辑
                if (currentStep != null) {
                    // Direction releases only reach the step logic when
                    // ClickUtils.isFastClickWithin returns true for a 700 ms window (200 * 3 +
                    // 100).
                    if (ClickUtils.isFastClickWithin(200 * 3 + 100)) {
                        reportOperate(SoundManager.SoundType.Operate);
                        if (view.getId() == R.id.left) {
                            if (isLeftStep()) {
                                // A left release on a left step ends it; at STEP_LEFT_SEVEN,
                                // markStepDone also hides the left hint and blink.
                                markStepDone();
                                resumeIfInStep();
                            } else {
                                // A left press on another step shows the same text that
                                // showOperateHint uses for right steps, until leftStepDone is set.
                                if (!leftStepDone) {
                                    //显示提示
                                    Toaster.showShortRes(getActivityContext(), R.string.aollow_operatae_text);
                                }
                            }
                        } else if (view.getId() == R.id.right) {
                            if (isRightStep()) {
                                markStepDone();
                                resumeIfInStep();
                            } else {
                                // A mismatched right press shows the left-step text, but only
                                // after the camera switch and before rightStepDone is set.
                                if (!rightStepDone && switchCameraDone) {
                                    //显示提示
                                    Toaster.showShortRes(getActivityContext(), R.string.aollow_operate_left_text);
                                }
                            }
                        }
                    }
                }
            }
        });
        // 切换镜头
        mBinding.switchCameras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentStep != null) {
                    // The camera button only advances the guide on STEP_SWITCH_CAMERA; on other
                    // steps it shows the direction hint.
                    if (currentStep.triggerTime == GuideSteps.STEP_SWITCH_CAMERA) {
                        resumeIfInStep();
                        switchCameraDone = true;
                    } else {
                        showOperateHint();
                    }
                }
            }
        });

        mediaHelper = new BgMusicPlayer();
        createBlinkAnimator();
        // 左右提示按钮
        leftHintAnimator = createHintAnimatorSet(mBinding.bottomLeftTipIv, false);
        rightHintAnimator = createHintAnimatorSet(mBinding.bottomRightTipIv, true);
    }

    // 展现闪抖动画效果
    private void createBlinkAnimator() {
        // Repeat mode 1 and count -1 match ValueAnimator RESTART and INFINITE, so alpha ramps 0 to
        // 1 over a second and restarts without end.
        blinkAnimator = AnimatorBuilder.ofFloat(mBinding.topTipIv, "alpha", 0F, 1F)
                .duration(ONE_SECOND_MS)
                .interpolator(new LinearInterpolator())
                .repeatMode(1)
                .repeatCount(-1)
                .build();
    }

    /**
     * 左右提示动画效果
     */
    private AnimatorSet createHintAnimatorSet(View targetView, boolean right) {
        float changeDist = ViewUtil.dpToPx(10F);
        // The right hint drifts left by 10 dp and the left hint drifts right, and both drift 10 dp
        // down, so each points diagonally toward the pad.
        float fullDist = right ? -changeDist : changeDist;
        ObjectAnimator hAnimator = AnimatorBuilder.ofFloat(targetView, "translationX", 0F, fullDist)
                .repeatMode(1)
                .repeatCount(-1)
                .build();
        ObjectAnimator vAnimator = AnimatorBuilder.ofFloat(targetView, "translationY", 0F, changeDist)
                .repeatMode(1)
                .repeatCount(-1)
                .build();

        AnimatorSet animatorSet = new AnimatorSet();
        // The set's 500 ms duration overrides both child animators, so the two axes move in step.
        animatorSet.setDuration(500);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.playTogether(hAnimator, vAnimator);

        return animatorSet;
    }

    // 是否为向左操作的步骤
    private boolean isLeftStep() {
        // Left steps are the four trigger times from 5 s onward that expect a left press;
        // STEP_LEFT_HINT's overlay points at the left button.
        return (currentStep.triggerTime == GuideSteps.STEP_LEFT_HINT ||
                currentStep.triggerTime == GuideSteps.STEP_SIX ||
                currentStep.triggerTime == GuideSteps.STEP_SEVEN ||
                currentStep.triggerTime == GuideSteps.STEP_LEFT_SEVEN);
    }

    // 是否为向右操作的步骤
    private boolean isRightStep() {
        // Right steps run from 0.05 s to 3.68 s; the press at STEP_THIRD is the one markStepDone
        // treats as ending the right-hand phase.
        return (currentStep.triggerTime == GuideSteps.STEP_RIGHT_HINT ||
                currentStep.triggerTime == GuideSteps.STEP_SECOND ||
                currentStep.triggerTime == GuideSteps.STEP_THIRD);
    }

    // 显示操作方式
    private void showOperateHint() {
        // If currentStep is neither a left nor a right step, no hint is shown.
        if (isLeftStep()) {
            //显示提示
            Toaster.showShortRes(getActivityContext(), R.string.aollow_operate_left_text);
        }
        if (isRightStep()) {
            //显示提示
            Toaster.showShortRes(getActivityContext(), R.string.aollow_operatae_text);
        }
    }

    // 显示或隐藏左提示
    private void setLeftHintVisible(boolean visible) {
        mBinding.bottomLeftTipIv.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            // The isStarted check keeps a running infinite animation from restarting from zero
            // each time the step shows it again.
            if (!leftHintAnimator.isStarted()) {
                leftHintAnimator.start();
            }
        } else {
            // end() jumps the view to the end values of the animation rather than leaving it
            // mid-motion.
            leftHintAnimator.end();
        }
    }

    // 显示或隐藏右提示
    private void setRightHintVisible(boolean visible) {
        mBinding.bottomRightTipIv.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            if (!rightHintAnimator.isStarted()) {
                rightHintAnimator.start();
            }
        } else {
            rightHintAnimator.end();
        }
    }

    // 显示或隐藏顶部闪烁提示
    private void setBlinkVisible(boolean visible) {
        mBinding.topTipIv.setVisibility(visible ? View.VISIBLE : View.GONE);
        mBinding.topTipTextIv.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            blinkAnimator.start();
        } else {
            blinkAnimator.end();
        }
    }

    // 开始下一步
    private void resumeIfInStep() {
        // The test uses the position saved at pause, so an action only resumes when playback
        // actually stopped inside the current step's window; earlier taps do nothing.
        if (isInPlaybackWindow(resumePosition)) {
            hideOverlays();
            resumeVideo();
        }
    }

    // 标注这一步完成
    private void markStepDone() {
        // STEP_THIRD ends the right phase: the right hint and the blink are turned off, and
        // leftStepDone is set.
        if (currentStep.triggerTime == GuideSteps.STEP_THIRD) {
            setRightHintVisible(false);
            setBlinkVisible(false);
            leftStepDone = true;
        }
        // STEP_LEFT_SEVEN ends the left phase in the same way, turning off the left hint and
        // setting rightStepDone.
        if (currentStep.triggerTime == GuideSteps.STEP_LEFT_SEVEN) {
            setLeftHintVisible(false);
            setBlinkVisible(false);
            rightStepDone = true;
        }
    }

    // 播放操作音效
    private void reportOperate(SoundManager.SoundType type) {
        SoundManager.getInstance().play(type);
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        // 初始化步骤
        stepQueue = new GuideSteps();
        // The android.resource scheme with the package name and raw id points the player at the
        // bundled guide video.
        videoUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.guide_video);

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        // Playback only begins once the surface is created or onResume finds it ready; both go
        // through restoreVideoRunnable.
        initSurface();

        // The first step, STEP_START at 0 s, is taken before playback, so the first poll past 0 ms
        // pauses on the start button.
        currentStep = stepQueue.nextStep();

        // 载入指引音效
        RxHelper.subscribeMappedOnNext("", input -> {
            SoundManager.getInstance().loadGameSounds(GuideActivity.this);
            return null;
        }, error -> {
        });

        //背景音乐
        mediaHelper.play(getAssets(), BgMusic.fromIndex(0).getFileName());
    }

    // 显示按钮动画与操作指引
    private void showStepOverlays() {
        // Several triggers combine: at STEP_SECOND, for example, the skip link, the blink and the
        // right hint all appear together.
        if (null != currentStep) {
            if (currentStep.triggerTime == GuideSteps.STEP_START) {
                //直播间开始
                overlayHelper.showJumpGuide(R.id.im_start, R.layout.guide_live_start_layout, false, R.drawable.btn_game_start_normal);
            }
            if (currentStep.triggerTime == GuideSteps.STEP_SECOND) {
                //显示跳过提示
                mBinding.jumpTv.setVisibility(View.VISIBLE);
            }

            if (currentStep.triggerTime == GuideSteps.STEP_RIGHT_HINT) {
                //右
                overlayHelper.showJumpGuide(R.id.right, R.layout.guide_live_operation_right_layout, currentStep.triggerTime >= GuideSteps.STEP_SECOND, R.drawable.btn_right_normal);
            }

            if (currentStep.triggerTime == GuideSteps.STEP_SWITCH_CAMERA) {
                //切换镜头
                overlayHelper.showGuideWithTip(R.id.switch_cameras, R.layout.guide_live_switch_camera_layout, R.mipmap.btn_switch_camare_guide);
            }
            if (currentStep.triggerTime == GuideSteps.STEP_LEFT_HINT) {
                //左
                overlayHelper.showGuideWithTip(R.id.left, R.layout.guide_live_operation_left_layout, R.drawable.btn_left_normal);
            }
            if (currentStep.triggerTime == GuideSteps.STEP_SECOND) {
                setBlinkVisible(true);
                setRightHintVisible(true);
            }

            if (currentStep.triggerTime == GuideSteps.STEP_SIX) {
                setBlinkVisible(true);
                setLeftHintVisible(true);
            }

            // Reaching STEP_THIRD or STEP_LEFT_SEVEN already marks the matching flag, even before
            // the press.
            if (currentStep.triggerTime == GuideSteps.STEP_THIRD) {
                leftStepDone = true;
            }
            if (currentStep.triggerTime == GuideSteps.STEP_LEFT_SEVEN) {
                rightStepDone = true;
            }

            if (currentStep.triggerTime == GuideSteps.STEP_CLAW) {
                //抓取按钮
                overlayHelper.showGuideWithTip(R.id.game_play_claw, R.layout.guide_live_claw_layout, 0);
                // This is the only place the claw button is armed.
                clawEnabled = true;
            }
        }
    }

    // 初始化surface
    private void initSurface() {
        surfaceHolder = mBinding.surfaceView.getHolder();
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surfaceReady = true;

                if (mediaPlayer != null) {
                    mediaPlayer.setDisplay(surfaceHolder);
                }
                // Removing before posting keeps only one pending restore when onResume has also
                // queued one.
                baseHandler.removeCallbacks(restoreVideoRunnable);
                baseHandler.post(restoreVideoRunnable);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                surfaceReady = false;

                // The position is saved and the player stopped, so restoreVideoRunnable later
                // reloads the video and seeks back here.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    resumePosition = mediaPlayer.getCurrentPosition();
                    mediaPlayer.stop();
                }
            }
        });
    }

    // 判断是否在播放内
    private boolean isInPlaybackWindow(int currentTime) {
        // Trigger times are seconds and positions are milliseconds: STEP_THIRD at 3.68 gives a
        // window from just above 3680 ms up to 303680 ms. After completion, every check passes.
        return (currentTime > currentStep.triggerTime * ONE_SECOND_MS && currentTime <= (currentStep.triggerTime + STEP_WINDOW_SECONDS) * ONE_SECOND_MS) || videoCompleted;
    }

    // 轮询，判断是否显示按钮动画
    Runnable progressChecker = new Runnable() {
        @Override
        public void run() {
            // When the position is still before the window, the runnable re-posts itself every 50
            // ms; reaching the window stops the loop through pauseVideo.
            int currentTime = mediaPlayer.getCurrentPosition();
            Logger.log("currentTime--->videoPause" + mediaPlayer.getCurrentPosition());
            if (isInPlaybackWindow(currentTime)) {
                pauseVideo();
            } else {
                baseHandler.postDelayed(this, POLL_INTERVAL_MS);
            }
        }
    };

    private void pauseVideo() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            // The pause, the saved position and the overlays only happen while the player is
            // actually playing, so a second call is ignored.
            resumePosition = mediaPlayer.getCurrentPosition();
            mediaPlayer.pause();
            //获得步骤后先执行
            showStepOverlays();
            //1.播放中显示动画，2，点击动画后继续播放并计算
            baseHandler.removeCallbacks(progressChecker);
        }
    }

    private void resumeVideo() {
        try {
            if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                // After completion no step is resumed; the activity simply finishes.
                if (videoCompleted) {
                    finish();
                } else {
                    // 点击后继续进入下一步的轮询查询加动画
                    Logger.log("currentTime--->videoResume" + currentStep.triggerTime);
                    mediaPlayer.start();
                    // The next step is taken only after playback restarts, so the window check
                    // moves on to the next trigger time. An empty queue ends the guide.
                    currentStep = stepQueue.nextStep();
                    baseHandler.removeCallbacks(progressChecker);
                    if (currentStep == null) {
                        finish();
                    } else {
                        // The loop restarts on the new step; pauseVideo stops it again when that
                        // step is reached.
                        baseHandler.postDelayed(progressChecker, POLL_INTERVAL_MS);
                    }
                }
            }
        } catch (IllegalStateException e) {
            //ignore to avoid crash.
        }
    }

    private void playVideo(final int startPosition, Uri uri) {
        try {
            // reset lets the same player be reloaded after surfaceDestroyed stopped it.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(getActivityContext(), uri);
            mediaPlayer.setDisplay(mBinding.surfaceView.getHolder());
            mediaPlayer.setLooping(false);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(mp -> {
                // Once preparation finishes asynchronously, the saved position is restored and
                // polling resumes.
                mediaPlayer.seekTo(startPosition);
                mediaPlayer.start();

                baseHandler.removeCallbacks(progressChecker);
                baseHandler.postDelayed(progressChecker, resumeFromPause ? 16 : POLL_INTERVAL_MS);
                resumeFromPause = false;
            });
            mediaPlayer.setOnCompletionListener(this);
        } catch (Exception e) {
            Logger.log("GuideActivity--Play--error");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // surface可用时继续播放视频
        baseHandler.removeCallbacks(restoreVideoRunnable);
        // The 10 ms delay lets the surface callback set surfaceReady first. If the surface is not
        // ready, playback starts once the surface is created.
        baseHandler.postDelayed(restoreVideoRunnable, 10);

        // Background music follows the activity, resuming here and pausing in onPause.
        if (mediaHelper != null) {
            mediaHelper.resume();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // surface不可用时重新初始化surface
        if (!surfaceReady) {
            // Callbacks are only attached again when the surface is not ready after a restart.
            initSurface();
        }
    }

    private Runnable restoreVideoRunnable = new Runnable() {
        @Override
        public void run() {
            // If the surface is not ready, nothing happens here; surfaceCreated posts this
            // runnable again once it exists.
            if (surfaceReady) {
                playVideo(resumePosition, videoUri);
            }
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // The flag must be set before pauseVideo, so the next prepared playback polls sooner.
        resumeFromPause = true;
        pauseVideo();
        if (mediaHelper != null) {
            mediaHelper.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaHelper != null) {
            mediaHelper.release();
        }
        //停止动画
        if (blinkAnimator != null) {
            blinkAnimator.end();
        }
        if (rightHintAnimator != null) {
            rightHintAnimator.end();
        }
        if (leftHintAnimator != null) {
            leftHintAnimator.end();
        }
        // Clearing every pending runnable stops progressChecker and restoreVideoRunnable from
        // touching the player after it is released below.
        baseHandler.removeCallbacksAndMessages(null);
        SoundManager.getInstance().releaseGameSounds();
        releaseMediaPlayer();
    }

    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            // The field is nulled after release, and the null checks elsewhere rely on this.
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void showExitDialog() {
        new AlertDialogBuilder(this)
                .applyMessage(getString(R.string.live_dialog_exit_room_msg))
                .applyPositiveButton(getString(R.string.live_dialog_exit_btn_msg), (dialog, which) -> {
                    dialog.dismiss();
                    finish();
                })
                .applyNegativeButton(getString(com.quarorel.claw.R.string.cancel), (dialog, which) -> dialog.dismiss())
                .showDialog();
    }

    @Override
    public void onBackPressed() {
        // Back leaves at once, without the exit confirmation used by the close button.
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Every exit path, whether back, the exit dialog, the end of the steps or the done dialog,
        // posts ModeHolder(3) through this override.
        EventBusHolder.getBus().post(new ModeHolder(3));
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        videoCompleted = true;
        baseHandler.removeCallbacks(progressChecker);
        // Completion sets videoCompleted first, so any later resume finishes instead of
        // restarting.
        finishGuideTask();
    }

    // 结束指引任务
    private void finishGuideTask() {
        if (dialogHelper != null) {
            SoundManager.getInstance().play(SoundManager.SoundType.CatchSuccess);
            // Guide completion is only reported after the done dialog is dismissed; skipping goes
            // through the same path, so it also reports the guide as done.
            dialogHelper.showGuideDialog(GuideDialogHelper.TYPE_DONE, result -> {
                reportGuideDone();
                finish();
            });
        }
    }

    // 向服务器上报指引完成了
    private void reportGuideDone() {
        // Only success is handled here, by logging.
        NewbieApi.finishNewbie(new HttpCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                Logger.logFormatted("guide done task");
            }
        });
    }

    // 隐藏视图覆盖
    private void hideOverlays() {
        if (overlayHelper != null) {
            // Called before each resume to clear the current step's guide overlay.
            overlayHelper.toggle();
        }
    }

}
