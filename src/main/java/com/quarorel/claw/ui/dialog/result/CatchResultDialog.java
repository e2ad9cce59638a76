/*
 * Fragment dialog that shows one catch result, runs a ten-second replay countdown and reports a
 * single result code when it detaches. show builds the fragment with the result serialised to JSON
 * in its arguments. setViewData parses it back, binds texts, starts the countdown, then loads
 * images 300 ms later. For a successful festive result the prize picture loads and a fly-in
 * animation starts four seconds later. The buttons, the back key and the timeout each set
 * resultCode and call close, which cancels the pending animation and the animator and dismisses;
 * onDetach then passes the last code and the result to the listener.
 */
package com.quarorel.claw.ui.dialog.result;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.DrawableRes;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.quarorel.claw.R;
import com.quarorel.claw.databinding.DialogCatchResultBinding;
import com.quarorel.claw.models.game.CatchResultBean;
import com.quarorel.claw.ui.live.result.GameResultListener;
import com.quararen.cache.CacheFacade;
import com.quararen.cache.config.ImageTransform;
import com.quararen.util.ApplicationHolder;
import com.quararen.util.JsonUtils;
import com.quararen.util.ThreadUtils;
import com.gallania.base.BaseFragment;
import com.gallania.base.widget.dialog.DialogUtils;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;

public class CatchResultDialog extends BaseFragment<DialogCatchResultBinding> {
    private static final String TAG = CatchResultDialog.class.getSimpleName();
    private static final String KEY_DATA = TAG + ":data";
    private static final String KEY_IS_CHRISTMAS = TAG + ":isChristmas";

    /**
     * Held only as a field, not in the arguments, and read in onDetach and onResultBack.
     */
    private GameResultListener listener;
    private Context context;
    private CatchResultBean result;
    private CountDownTimer countDownTimer;
    private boolean christmas;

    /**
     * 0 until a button, the back key or the timeout overwrites it; only the last value written is
     * reported.
     */
    private int resultCode = 0;

    private ValueAnimator pathAnimator;
    /**
     * Seconds left on the replay countdown; reset to 10 in bindResult and set to 0 on timeout,
     * after which onPlayAgain and onResultBack leave the code unchanged.
     */
    private int countdown = 12;
    /**
     * Posted four seconds after the prize image for festive successes; close removes it from the
     * queue so it cannot run after dismissal.
     */
    private Runnable animateRunnable = () -> startFlyAnimation(mBinding.imageView, new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
            // Starts small to match the 0.2 that the update listener's scale formula begins at.
            mBinding.imageView.setScaleX(0.2f);
            mBinding.imageView.setScaleY(0.2f);

            mBinding.leftLayout.setVisibility(View.GONE);
            mBinding.imageView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            mBinding.rightLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    });

    public static void show(FragmentManager fm, CatchResultBean data, GameResultListener listener, boolean isChristmas) {
        DialogUtils.showDialogWithTarget(fm, newInstance(data, listener, isChristmas), Gravity.CENTER);
    }

    /**
     * The bean travels as a JSON string in the arguments and is parsed back in setViewData.
     */
    private static CatchResultDialog newInstance(CatchResultBean data, GameResultListener listener, boolean isChistmas) {
        CatchResultDialog fragment = new CatchResultDialog();
        fragment.setListener(listener);
        Bundle args = new Bundle();
        args.putString(KEY_DATA, JsonUtils.toJson(data));
        args.putBoolean(KEY_IS_CHRISTMAS, isChistmas);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.dialog_catch_result;
    }

    public void setListener(GameResultListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initView(View mRootView) {

    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        mBinding.setCatchResultDialog(this);
        Bundle data = getArguments();
        // Missing arguments or unparsable JSON close the dialog before anything is bound.
        if (data == null) {
            close();
            return;
        }

        result = JsonUtils.fromJson(data.getString(KEY_DATA), CatchResultBean.class);
        if (result == null) {
            close();
            return;
        }
        christmas = data.getBoolean(KEY_IS_CHRISTMAS, false);
        bindResult();

        mBinding.iconView.setImageResource(getEmptyImageRes());
        // Images load 300 ms later; the empty placeholder shows until then.
        mBinding.iconView.postDelayed(() -> loadImages(), 300);

    }

    private void loadImages() {
        // Festive successes get the prize picture, the delayed fly-in and the success GIF; every
        // other case gets one static image in gifView.
        if (isChristmas()) {
            if (isSucceed()) {
                CacheFacade.with(this)
                        .load(result.getWawa().getPicUrl())
                        .transform(ImageTransform.CENTER_INSIDE)
                        .into(mBinding.imageView);
                ThreadUtils.postDelayed(animateRunnable, 4000L);
                try {
                    // A GIF that fails to decode is only logged, and gifView keeps its previous
                    // image.
                    GifDrawable gifDrawable = new GifDrawable(ApplicationHolder.getApplication().getResources(), R.mipmap.pic_result_succeed);
                    mBinding.gifView.setImageDrawable(gifDrawable);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                CacheFacade.with(this)
                        .load(R.mipmap.pic_result_failed_viewer)
                        .transform(ImageTransform.CENTER_INSIDE)
                        .into(mBinding.gifView);
            }
        } else {
            if (isSucceed()) {
                CacheFacade.with(this)
                        .load(R.mipmap.pic_result_succeed)
                        .transform(ImageTransform.CENTER_INSIDE)
                        .into(mBinding.gifView);
            } else {
                CacheFacade.with(this)
                        .load(R.mipmap.pic_result_failed)
                        .transform(ImageTransform.CENTER_INSIDE)
                        .into(mBinding.gifView);
            }
        }
    }

    private void bindResult() {
        // Cached for the countdown callbacks, which format their text with it.
        context = getContext();

        mBinding.executePendingBindings();
        mBinding.countText.setText(String.format(context.getString(R.string.use_time), result.getPlayTimes()));

        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        mBinding.confirmText.setText(result.getWawa().getName() + "");

        mBinding.subtitleView.setText(result.getAwardFishball() + "");
        mBinding.titleView.setEnabled(true);

        // Overrides the field's initial 12, so the timer below runs 10 000 ms with one tick per
        // second.
        countdown = 10;
        mBinding.titleView.setText(String.format(context.getString(R.string.again_game_countdown), countdown));
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        countDownTimer = new CountDownTimer(countdown * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds, truncated: 9 950 ms left shows 9.
                countdown = (int) (millisUntilFinished / 1000);
                mBinding.titleView.setText(String.format(context.getString(R.string.again_game_countdown), countdown));
            }

            @Override
            public void onFinish() {
                // On timeout code 3 is recorded here, and onDetach reports it once.
                countdown = 0;
                mBinding.titleView.setText(String.format(context.getString(R.string.again_game_countdown), countdown));
                mBinding.titleView.setEnabled(false);
                setResultCode(3);
                close();
            }
        };

        countDownTimer.start();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the timer so onFinish cannot run against the destroyed view.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Moves target along a quadratic curve that starts at its position, has its control point
     * dimen/3 above it and ends dimen below it, over one second at constant speed.
     */
    private void startFlyAnimation(View target, Animator.AnimatorListener listener) {
        Path path = new Path();
        PathMeasure pathMeasure = new PathMeasure();
        float currentValue[] = new float[2];
        float dimen = ApplicationHolder.getApplication().getResources().getDimensionPixelSize(R.dimen.diff_height_anim_christmas);
        float scale = 5 * dimen / 3f;
        float finalX = target.getX();
        path.reset();
        path.moveTo(target.getX(), target.getY());
        path.quadTo(target.getX(), target.getY() - dimen / 3f, target.getX(), dimen + target.getY());

        pathMeasure.setPath(path, false);
        pathAnimator = ValueAnimator.ofFloat(0, pathMeasure.getLength());
        pathAnimator.setDuration(1000);
        LinearInterpolator interpolator = new LinearInterpolator();
        pathAnimator.setInterpolator(interpolator);
        pathAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                pathMeasure.getPosTan(value, currentValue, null);//获取当前点坐标封装到currentValue
                // X is constant along this path, so the horizontal translation stays 0.
                target.setTranslationX(currentValue[0] - finalX);
                target.setTranslationY(currentValue[1]);
                // The path is about 17·dimen/15 long (a rise of dimen/15, then a fall to dimen
                // below the start), so scale grows from 0.2 to about 0.74.
                target.setScaleX(value / scale * 0.8f + 0.2f);
                target.setScaleY(value / scale * 0.8f + 0.2f);
            }
        });
        pathAnimator.addListener(listener);
        pathAnimator.start();
    }

    @DrawableRes
    private int getEmptyImageRes() {
        return R.drawable.pic_empty_nim;
    }

    private boolean isSucceed() {
        // State 2 counts as a win; a missing result counts as a loss.
        return result != null && result.getState() == 2;
    }

    private boolean isChristmas() {
        return christmas;
    }

    public void close() {
        // Cancels the delayed fly-in before dismissing so it cannot start afterwards, then stops
        // any running animator.
        ThreadUtils.cancel(animateRunnable);
        DialogUtils.dismissDialog(this);
        if (pathAnimator != null) {
            pathAnimator.cancel();
        }
    }

    public void onPlayAgain() {
        // After the timeout countdown is 0, so the timeout code 3 is kept instead of 1.
        if (countdown > 0) {
            setResultCode(1);
        }
        close();
    }

    public void onExit() {
        setResultCode(2);
        close();
    }

    @Override
    public boolean onBackPressed() {
        // Sets the code before the base class handles the key.
        onResultBack();
        return super.onBackPressed();
    }

    public void onResultBack() {
        // Resets the code to 0 only while the countdown runs and a listener exists; after a
        // timeout code 3 stays.
        if (countdown > 0) {
            if (listener != null) {
                setResultCode(0);
            }
        }
        close();
    }

    private void setResultCode(int code) {
        resultCode = code;
    }

    /**
     * Whichever resultCode was set last is delivered once on detach: 0 by default, 1 for play
     * again, 2 for exit, 3 for timeout.
     */
    @Override
    public void onDetach() {
        if (listener != null) {
            listener.onResult(resultCode, result);
        }
        super.onDetach();
    }

}
