/*
 * Hosts the claw-game controls, a direction pad and a claw button, and turns their input into
 * sound effects and GameManager commands. Every constructor inflates the layout from
 * requestLayoutId() into this view and binds both controls into views. While the view is visible
 * it listens to GameManager round-state changes, which show, hide, enable or disable the controls.
 * setVisibility and the attach and detach hooks keep that registration in step with visibility.
 */
package com.quarorel.claw.ui.live.base.operate;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.braberex.log.Logger;
import com.braberex.player.CameraDirection;
import com.quarorel.claw.R;
import com.quarorel.claw.models.core.Room;
import com.quarorel.claw.proto.gateway.GameClass;
import com.quarorel.claw.state.MachineState;
import com.quarorel.claw.state.RoundState;
import com.quarorel.claw.ui.live.GameManager;
import com.quarorel.claw.ui.live.LiveType;
import com.quarorel.claw.ui.live.LiveViewFactory;
import com.quarorel.claw.ui.live.SoundManager;

public abstract class BaseGameOperateView extends FrameLayout implements LiveViewFactory {
    @Override
    public Object createViewHolder() {
        // Builds a fresh OperateViews by looking the controls up again; it does not return the
        // instance held in views.
        return buildViews();
    }

    /**
     * Room events are ignored, and only the round state drives visibility and enabled state.
     */
    private GameManager.GameStateListener liveStateListener = new GameManager.GameStateListener() {
        @Override
        public void onRoomStateChanged(MachineState stateChanged) {

        }

        @Override
        public void onRoomChanged(Room room) {

        }

        @Override
        public void onGameStatusChanged(RoundState statusState) {
            switch (statusState) {
                case Over:
                case Idle:
                    // Hiding also removes this listener through setVisibility, so after Over or
                    // Idle the view hears no round changes until setVisibility(VISIBLE) is called
                    // from outside.
                    setVisibility(View.GONE);
                    setControlsEnabled(true);
                    break;
                case Playing:
                    setVisibility(View.VISIBLE);
                    setControlsEnabled(true);
                    break;
                case Waiting:
                case Confirm:
                    // setVisibility comes first because a change to VISIBLE re-enables the
                    // controls; disabling afterwards is what leaves Waiting and Confirm with the
                    // controls shown but inert.
                    setVisibility(View.VISIBLE);
                    setControlsEnabled(false);
                    break;
            }
        }
    };

    public BaseGameOperateView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public BaseGameOperateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public BaseGameOperateView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BaseGameOperateView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    @NonNull
    private OperateViews views;

    /**
     * Inflation must come before buildViews, since findViewById finds the pad and claw button only
     * once the layout is attached to this view.
     */
    private void initViews(Context context) {
        inflate(context, requestLayoutId(), this);
        views = buildViews();
        views.dPad.setLiveType(requestLiveType());
        views.dPad.setCallback(new DPadView.DirectionCallback() {
            @Override
            public void onPress(View direction, GameClass.DirectionType type) {
                notifyOperate(SoundManager.SoundType.Operate);
                GameManager.getInstance().sendClick(type);
            }

            @Override
            public void onRelease(View direction, GameClass.DirectionType type) {
                // Release plays no sound and only forwards the direction.
                GameManager.getInstance().sendRelease(type);
            }
        });
        views.clawButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyOperate(SoundManager.SoundType.OperateClaw);
                GameManager.getInstance().sendCatch();
                // SecondFloor sends the catch alone; every other type also calls onWaitResult
                // right after sendCatch.
                if (requestLiveType() != LiveType.SecondFloor) {
                    GameManager.getInstance().onWaitResult();
                }
            }
        });
    }

    public void clickClawButton() {
        // Runs the same click listener as a tap: claw sound, catch, and onWaitResult unless the
        // type is SecondFloor.
        views.clawButton.performClick();
    }

    public OperateViews buildViews() {
        OperateViews views = new OperateViews();
        views.dPad = findViewById(R.id.live_input_bottom_dpad);
        views.clawButton = findViewById(R.id.game_play_claw);
        return views;
    }

    public class OperateViews {
        /**
         * 上下左右控制杆
         */
        DPadView dPad;
        /**
         * 抓取按钮
         */
        ImageButton clawButton;

    }

    private void notifyOperate(SoundManager.SoundType type) {
        SoundManager.getInstance().play(type);
    }

    @Override
    public void setVisibility(int visibility) {
        Logger.log("setVisibility:" + visibility);
        // The listener is added or removed only on a real change, and a change to VISIBLE also
        // re-enables both controls.
        if (getVisibility() != visibility) {
            if (visibility == View.VISIBLE) {
                setControlsEnabled(true);
                GameManager.addListener(liveStateListener);
            } else {
                GameManager.removeListener(liveStateListener);
            }
        }
        super.setVisibility(visibility);
    }

    private void setControlsEnabled(boolean enable) {
        views.dPad.setEnabled(enable);
        views.clawButton.setEnabled(enable);
    }

    /**
     * 跟随摄像头切换左右镜像
     */
    public void setCameraDirection(CameraDirection direction) {
        views.dPad.setCameraDirection(direction);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first means a listener already added by setVisibility is not added a second
        // time.
        if (getVisibility() == View.VISIBLE) {
            GameManager.removeListener(liveStateListener);
            GameManager.addListener(liveStateListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregisters on every detach, whatever the visibility.
        GameManager.removeListener(liveStateListener);
        super.onDetachedFromWindow();
    }
}
