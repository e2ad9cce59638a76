/*
 * A four-button direction pad that reports each press and release, with its direction, to one
 * DirectionCallback. initViews inflates getLayoutRes() and attaches a single touch listener to all
 * four buttons. The direction is worked out from the touched button's id and the current camera
 * direction at the moment of each event. setLiveType swaps the button images, and setEnabled
 * disables all four buttons together.
 */
package com.quarorel.claw.ui.live.base.operate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.braberex.player.CameraDirection;
import com.quarorel.claw.R;
import com.quarorel.claw.proto.gateway.GameClass;
import com.quarorel.claw.ui.live.LiveType;

/**
 * DirectionPad
 */
public class DPadView extends FrameLayout {

    private AbsImageNRButton upButton;
    private AbsImageNRButton downButton;
    private AbsImageNRButton leftButton;
    private AbsImageNRButton rightButton;

    public DPadView(@NonNull Context context) {
        this(context, null);
    }

    public DPadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DPadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    protected int getLayoutRes() {
        return R.layout.view_dpad;
    }

    /**
     * Read on every press and release; only Front keeps the buttons' own directions.
     */
    private CameraDirection cameraDirection = CameraDirection.Front;

    /**
     * Null until setCallback; touches still update the pressed state without it.
     */
    private DirectionCallback callback;

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(getLayoutRes(), this, true);
        upButton = findViewById(R.id.up);
        downButton = findViewById(R.id.down);
        leftButton = findViewById(R.id.left);
        rightButton = findViewById(R.id.right);
        // Android calls a view's OnTouchListener only while that view is enabled, so
        // setEnabled(false) stops both callbacks.
        View.OnTouchListener onTouchListener = (v, ev) -> {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    Log.e("MotionEvent", "ACTION_DOWN");
                    // The listener takes over the button's touch handling, so the pressed state
                    // that drives the selector image is set by hand.
                    v.setPressed(true);
                    if(callback != null){
                        callback.onPress(v, directionForViewId(v.getId()));
                    }
                    break;
                }
                // ACTION_UP and ACTION_CANCEL both send the release and clear the pressed state.
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    Log.e("MotionEvent", "ACTION_UP");
                    if(callback != null){
                        callback.onRelease(v, directionForViewId(v.getId()));
                    }
                    v.setPressed(false);
                    break;
                }
            }
            // Returning true consumes every event, moves included, so the button itself never
            // handles the touch or fires a click.
            return true;
        };
        upButton.setOnTouchListener(onTouchListener);
        downButton.setOnTouchListener(onTouchListener);
        leftButton.setOnTouchListener(onTouchListener);
        rightButton.setOnTouchListener(onTouchListener);
    }

    public void setLiveType(LiveType liveType) {
        // Only HeroLive changes the images; any other type keeps those from the inflated layout.
        switch (liveType) {
            case HeroLive:
                upButton.setImageResource(R.drawable.selector_herolive_game_up);
                downButton.setImageResource(R.drawable.selector_herolive_game_down);
                leftButton.setImageResource(R.drawable.selector_herolive_game_left);
                rightButton.setImageResource(R.drawable.selector_herolive_game_right);
                break;
        }
    }

    /**
     * 跟随摄像头切换左右镜像
     */
    public void setCameraDirection(CameraDirection direction) {
        cameraDirection = direction;
    }

    /**
     * With Front, each button means its own direction. With any other camera direction, every
     * button turns a quarter turn counterclockwise, so up sends LEFT, left sends DOWN, down sends
     * RIGHT and right sends UP.
     */
    private GameClass.DirectionType directionForViewId(int id) {
        GameClass.DirectionType direction;
        switch (id) {
            case R.id.up:
                direction = cameraDirection == CameraDirection.Front ? GameClass.DirectionType.UP : GameClass.DirectionType.LEFT;
                break;
            case R.id.down:
                direction = cameraDirection == CameraDirection.Front ? GameClass.DirectionType.DOWN : GameClass.DirectionType.RIGHT;
                break;
            case R.id.left:
                direction = cameraDirection == CameraDirection.Front ? GameClass.DirectionType.LEFT : GameClass.DirectionType.DOWN;
                break;
            case R.id.right:
                direction = cameraDirection == CameraDirection.Front ? GameClass.DirectionType.RIGHT : GameClass.DirectionType.UP;
                break;
            default:
                // The touch listener is attached only to the four buttons, so touches always
                // resolve to one of the cases above.
                direction = GameClass.DirectionType.UNRECOGNIZED;
        }
        return direction;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // FrameLayout does not pass its enabled state to its children, so each button is set
        // explicitly.
        super.setEnabled(enabled);
        upButton.setEnabled(enabled);
        downButton.setEnabled(enabled);
        leftButton.setEnabled(enabled);
        rightButton.setEnabled(enabled);
    }

    public void setCallback(DirectionCallback callback) {
        this.callback = callback;
    }

    public interface DirectionCallback {
        void onPress(View view, GameClass.DirectionType direction);

        void onRelease(View view, GameClass.DirectionType direction);
    }
}
