/*
 * Runs the daily sign-in dialog. It shows seven day views filled from the task's awards map, a
 * sign-count label, the coin balance and a claim button. Half a second after initData the current
 * day is highlighted and its window position is stored in targetLocation. A claim goes through the
 * presenter. showReceivedPrize then counts the balance up, adds one to the sign count, plays the
 * day's view and flies a coin image from the stored position to the coin icon, which bounces when
 * it lands.
 */
package com.quarorel.claw.ui.daily;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.quarorel.claw.R;
import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.databinding.LoginTaskDailyBinding;
import com.quarorel.claw.models.prize.DailyTaskItem;
import com.quarorel.claw.models.prize.PrizeTask;
import com.quarorel.claw.utils.event.ModeHolder;
import com.quarorel.claw.widget.DailyItemView;
import com.quararen.dialogfragment.CommonDialogFragment;
import com.quararen.util.JsonUtils;
import com.quararen.util.MainThreadUtils;
import com.quararen.util.SpanUtils;
import com.gallania.base.BaseMvpFragment;
import com.gallania.base.event.EventBusHolder;

import java.util.Map;

public class DailyLoginFragment
        extends BaseMvpFragment<DailyLoginPresenter, LoginTaskDailyBinding>
        implements DailyLoginContract.View2 {

    /**
     * Serialises the task to JSON under "item_info", the key the presenter's handleIntent reads.
     */
    public static DailyLoginFragment newInstance(DailyTaskItem task) {
        Bundle arguments = new Bundle();
        DailyLoginFragment fragment = new DailyLoginFragment();
        arguments.putString("item_info", JsonUtils.toJson(task));
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Returns without showing when the manager has already saved its state; otherwise shows the
     * dialog pinned to the top.
     */
    public static void show(@NonNull FragmentManager fragmentManager,
                            @NonNull DailyTaskItem task) {
        if (fragmentManager.isStateSaved()) {
            return;
        }
        new CommonDialogFragment.DialogOptions()
                .setGravity(Gravity.TOP)
                .build()
                .showWithFragment(fragmentManager, newInstance(task));
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.login_layout_task_daily;
    }

    @Override
    protected void initView(View contentView2) {
        binding.closeImage.setOnClickListener(v -> CommonDialogFragment.dismissFromParent(this));
        // Starting balance; showReceivedPrize later animates the count up from the session
        // balance.
        binding.coinText.setText(UserSession.getCoin() + "");
        binding.receiveButton.setOnClickListener(v -> {
            // Only an enabled button sends the claim; enableClaim turns it back on after a failed
            // request.
            if (binding.receiveButton.isEnabled()) {
                presenter.claimReward();
            }
        });
        // All seven day views share one listener, so whichever reports a successful end plays the
        // +coin text.
        binding.dayOneView.setEndListener(endListener);
        binding.dayTwoView.setEndListener(endListener);
        binding.dayThreeView.setEndListener(endListener);
        binding.dayFourView.setEndListener(endListener);
        binding.dayFiveView.setEndListener(endListener);
        binding.daySixView.setEndListener(endListener);
        binding.daySevenView.setEndListener(endListener);
    }

    /**
     * Reused buffer that getPosTan fills with the current x and y on each flight frame.
     */
    private float[] posTan = new float[2];
    /**
     * On a successful end this plays the +coin text for receivedCoin and calls resetCount on the
     * coin label; an unsuccessful end does nothing.
     */
    private DailyItemView.OnEndListener endListener = new DailyItemView.OnEndListener() {
        @Override
        public void onEnd(boolean success) {
            if (success) {
                playCoinAnimation();
                binding.coinText.resetCount();
            }
        }
    };
    /**
     * Highlights the current process day. It is posted 500 ms after initData, or run directly by
     * showReceivedPrize if it has not run yet.
     */
    private Runnable showCurrentTask = new Runnable() {
        @Override
        public void run() {
            highlightTask(presenter.getTask().getProcessCurrent());
        }
    };

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Shows the count before any claim; after a claim the count is shown plus one.
        updateSignText(0);
        bindTasks(presenter.getTask().awards);
        // Cancelling first leaves only one pending highlight if initData runs again.
        MainThreadUtils.cancel(showCurrentTask);
        MainThreadUtils.postDelayed(showCurrentTask, 500);
    }

    /**
     * Builds "label N day", where N is the current cumulative count plus extra, and colours the N
     * text. The label differs for cumulative and non-cumulative tasks. Example: a count of 3 with
     * extra 1 gives N = 4 and colours "4".
     */
    private void updateSignText(int extra) {
        String string;
        if (presenter.getTask().isCumulative()) {
            string = getString(R.string.sign_day_add) + " "
                    + (presenter.getTask().getCurrentCumulative() + extra) + " "
                    + getString(R.string.day_str);
        } else {
            string = getString(R.string.sign_day_all) + " "
                    + (presenter.getTask().getCurrentCumulative() + extra) + " "
                    + getString(R.string.day_str);
        }
        CharSequence builder = SpanUtils.colorSubstring(string,
                (presenter.getTask().getCurrentCumulative() + extra) + "", R.color.color_ff5028);
        binding.signNumText.setText(builder);
    }

    /**
     * Keys are the day numbers "1" to "7" as strings; a missing key leaves that day view
     * unchanged.
     */
    private void bindTasks(Map<String, PrizeTask> awards) {
        if (awards.containsKey("7")) {
            binding.daySevenView.setTaskInfo(awards.get("7"));
        }
        if (awards.containsKey("6")) {
            binding.daySixView.setTaskInfo(awards.get("6"));
        }
        if (awards.containsKey("5")) {
            binding.dayFiveView.setTaskInfo(awards.get("5"));
        }
        if (awards.containsKey("4")) {
            binding.dayFourView.setTaskInfo(awards.get("4"));
        }
        if (awards.containsKey("3")) {
            binding.dayThreeView.setTaskInfo(awards.get("3"));
        }
        if (awards.containsKey("2")) {
            binding.dayTwoView.setTaskInfo(awards.get("2"));
        }
        if (awards.containsKey("1")) {
            binding.dayOneView.setTaskInfo(awards.get("1"));
        }
    }

    /**
     * Window position of the current day view, null until highlightTask runs; the coin flight
     * starts from it.
     */
    private int[] targetLocation;

    /**
     * For day n, every earlier day gets its overlay, day n is marked current, and day n's position
     * is copied into targetLocation. Example: identity 3 overlays days 1 and 2 and reads day 3's
     * position. An identity outside 1 to 7 marks nothing and leaves targetLocation at {0, 0}.
     */
    private void highlightTask(int identity) {
        targetLocation = new int[2];
        switch (identity) {
            case 1:
                binding.dayOneView.setCurrentTaskMission(1);
                binding.dayOneView.getLocationInWindow(targetLocation);
                break;
            case 2:
                binding.dayOneView.showOverlay();
                binding.dayTwoView.setCurrentTaskMission(2);
                binding.dayTwoView.getLocationInWindow(targetLocation);
                break;
            case 3:
                binding.dayOneView.showOverlay();
                binding.dayTwoView.showOverlay();
                binding.dayThreeView.setCurrentTaskMission(3);
                binding.dayThreeView.getLocationInWindow(targetLocation);
                break;
            case 4:
                binding.dayOneView.showOverlay();
                binding.dayTwoView.showOverlay();
                binding.dayThreeView.showOverlay();
                binding.dayFourView.setCurrentTaskMission(4);
                binding.dayFourView.getLocationInWindow(targetLocation);
                break;
            case 5:
                binding.dayOneView.showOverlay();
                binding.dayTwoView.showOverlay();
                binding.dayThreeView.showOverlay();
                binding.dayFourView.showOverlay();
                binding.dayFiveView.setCurrentTaskMission(5);
                binding.dayFiveView.getLocationInWindow(targetLocation);
                break;
            case 6:
                binding.dayOneView.showOverlay();
                binding.dayTwoView.showOverlay();
                binding.dayThreeView.showOverlay();
                binding.dayFourView.showOverlay();
                binding.dayFiveView.showOverlay();
                binding.daySixView.setCurrentTaskMission(6);
                binding.daySixView.getLocationInWindow(targetLocation);
                break;
            case 7:
                binding.dayOneView.showOverlay();
                binding.dayTwoView.showOverlay();
                binding.dayThreeView.showOverlay();
                binding.dayFourView.showOverlay();
                binding.dayFiveView.showOverlay();
                binding.daySixView.showOverlay();
                binding.daySevenView.setCurrentTaskMission(7);
                binding.daySevenView.getLocationInWindow(targetLocation);
                break;
            default:
                break;
        }
    }

    @Override
    public void showReceivedPrize(PrizeTask receiveTask) {
        receivedCoin = receiveTask.getReceiveCoin();
        binding.coinText.animateCount(UserSession.getCoin(),
                UserSession.getCoin() + receiveTask.getReceiveCoin());
        updateSignText(1);
        // If the delayed highlight has not run yet, running it now makes targetLocation exist
        // before flyCoin reads it.
        if (null == targetLocation) {
            MainThreadUtils.cancel(showCurrentTask);
            showCurrentTask.run();
        }
        // The current process day is the one just claimed: its view plays show and the coin flies
        // from it.
        completeTask(presenter.getTask().getProcessCurrent());
    }

    @Override
    public void enableClaim() {
        binding.receiveButton.setEnabled(true);
    }

    private Animation coinAnimation;
    private int receivedCoin;

    /**
     * The animation is loaded once and reused; coinListener shows the text at the start and hides
     * it at the end.
     */
    private void playCoinAnimation() {

        if (null == coinAnimation) {
            coinAnimation = AnimationUtils.loadAnimation(getActivityContext(), R.anim.add_coin);
            coinAnimation.setAnimationListener(coinListener);
        }
        binding.addAniText.setText("+" + receivedCoin);
        binding.addAniText.startAnimation(coinAnimation);
    }

    private Animation.AnimationListener coinListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            binding.addAniText.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            binding.addAniText.setVisibility(View.GONE);
            binding.addAniText.clearAnimation();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };
    /**
     * Measures the current flight path; it is a field so the update listener can reach it, and
     * each flight replaces it.
     */
    private PathMeasure pathMeasure;

    /**
     * Plays the matching day view's show for ids 1 to 7, then starts the coin flight for any id.
     */
    private void completeTask(int taskId) {
        switch (taskId) {
            case 1:
                binding.dayOneView.show();
                break;
            case 2:
                binding.dayTwoView.show();
                break;
            case 3:
                binding.dayThreeView.show();
                break;
            case 4:
                binding.dayFourView.show();
                break;
            case 5:
                binding.dayFiveView.show();
                break;
            case 6:
                binding.daySixView.show();
                break;
            case 7:
                binding.daySevenView.show();
                break;
            default:
                break;
        }
        flyCoin();
    }

    private void flyCoin() {
        animateCoinFlight(binding.rootFrame, targetLocation, binding.getCoinImage);
    }

    /**
     * Clears the coin icon's translation, enlarges it to 1.5x, then bounces the scale back to 1
     * over 300 ms.
     */
    public void bounceIcon() {
        ViewCompat.setTranslationX(binding.getCoinImage, 0f);
        ViewCompat.setTranslationY(binding.getCoinImage, 0f);
        ViewCompat.setScaleX(binding.getCoinImage, 1.5f);
        ViewCompat.setScaleY(binding.getCoinImage, 1.5f);
        ViewCompat.animate(binding.getCoinImage)
                .setInterpolator(new BounceInterpolator())
                .scaleX(1)
                .scaleY(1)
                .setDuration(300)
                .setListener(new ViewPropertyAnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(View view) {
                        super.onAnimationEnd(view);
                        binding.getCoinImage.clearAnimation();
                    }
                })
                .start();
    }

    /**
     * Adds a temporary coin at root's top-left and moves it by translation, so every point is
     * relative to root. The start is the day's position plus half of a day view's size; the end is
     * the target's left edge plus a fifth of its width, at its top. Example: day at (300, 800),
     * root at (0, 100) and a 200x160 day view give start (400, 780); an icon at (50, 150), 100
     * wide, gives end (70, 50).
     */
    private void animateCoinFlight(@NonNull final FrameLayout root,
                                   @NonNull int[] locations,
                                   @NonNull View target) {
        final ImageView coinView = new ImageView(getActivityContext());
        coinView.setImageResource(R.mipmap.ic_coin);
        root.addView(coinView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        int[] rootLocations = new int[2];
        root.getLocationInWindow(rootLocations);
        int[] targetLocations = new int[2];
        target.getLocationInWindow(targetLocations);
        float startX = locations[0] - rootLocations[0] + binding.dayOneView.getWidth() / 2;
        float startY = locations[1] - rootLocations[1] + binding.dayOneView.getHeight() / 2;
        float endX = targetLocations[0] - rootLocations[0] + target.getWidth() / 5;
        float endY = (targetLocations[1] - rootLocations[1]);

        Path path = new Path();
        float controllerX = startX;
        float controllerY = startY;
        // 曲线
        path.moveTo(startX, startY);
        path.quadTo(controllerX, controllerY, endX, endY);

        pathMeasure = new PathMeasure(path, false);
        // Animates the distance along the path from 0 to its full length over 500 ms at constant
        // speed, placing the coin at that distance on each frame.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, pathMeasure.getLength());
        valueAnimator.setDuration(500);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // 获取当前点坐标
                pathMeasure.getPosTan(value, posTan, null);
                coinView.setTranslationX(posTan[0]);
                coinView.setTranslationY(posTan[1]);
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the temporary coin before the bounce means each flight leaves no extra
                // view in root.
                root.removeView(coinView);
                bounceIcon();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.start();
    }

    @Override
    public void onDestroy() {
        // Posts ModeHolder(2) to the shared bus and cancels the +coin animation before the base
        // teardown.
        EventBusHolder.getBus().post(new ModeHolder(2));
        if (null != coinAnimation) {
            coinAnimation.cancel();
            coinAnimation = null;
        }
        super.onDestroy();
    }
}
