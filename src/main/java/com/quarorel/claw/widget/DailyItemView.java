/*
 * Renders one daily-task row with coin and fish-ball values from a PrizeTask and a day number read
 * from XML attributes. setCurrentTaskMission restyles the row as the current day. show() reveals
 * the mask and check image and plays a list animation on the check image. When that animation
 * ends, the shared animationListener forwards the event to the OnEndListener set through
 * setEndListener, if there is one.
 */
package com.quarorel.claw.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.quarorel.claw.R;
import com.quarorel.claw.databinding.DailyTaskBinding;
import com.quarorel.claw.models.prize.PrizeTask;

public class DailyItemView extends LinearLayout {
    DailyTaskBinding binding;

    private Animation listAnimation;

  /**
   * Callback that receives true when the check-image animation finishes; it is set through
   * setEndListener and may stay null.
   */
  public interface OnEndListener {
    void onEnd(boolean end);
  }

  private OnEndListener endListener = null;

  public void setEndListener(OnEndListener endListener) {
    this.endListener = endListener;
  }

    @RequiresApi(api = 21)
    public DailyItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    public DailyItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public DailyItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public DailyItemView(Context context) {
        super(context);
        initView(context, null);
    }

    /**
     * Created by a field initializer, which runs after the superclass constructor but before
     * initView, so it is already non-null when initView attaches it to listAnimation.
     */
    private Animation.AnimationListener animationListener = new Animation.AnimationListener() {
       @Override
       public void onAnimationStart(Animation animation) {

       }

       @Override
       public void onAnimationEnd(Animation animation) {
         if (endListener != null) {
           endListener.onEnd(true);
         }
       }

       @Override
       public void onAnimationRepeat(Animation animation) {

       }
     };

    private void initView(Context context, AttributeSet attrs) {
        // Attaches the inflated layout to this view, so every binding field used by the setters
        // below exists once any constructor returns.
        binding = DailyTaskBinding.inflate(LayoutInflater.from(context), this, true);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.DailyItemView);
        // Index 0 is the first entry of the DailyItemView styleable; when attrs is null or the
        // attribute is absent, the day defaults to 1.
        int taskDay = attributes.getInt(0, 1);
        attributes.recycle();
        if (listAnimation == null) {
            listAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_set_list);
        }
        listAnimation.setAnimationListener(animationListener);
        setTaskDay(taskDay);
    }

    public void setTaskInfo(@NonNull PrizeTask prize) {
        binding.titleText.setText(prize.getCoin());
        binding.subtitleText.setText(prize.getFishBall());
    }

    public void setTaskDay(int taskDay) {
        binding.taskImage.setDay(taskDay, true);
    }

  public void setMask(boolean show) {
    binding.wrapperLayout.setVisibility(show ? VISIBLE : GONE);
  }

  /**
   * Recolors both texts, swaps the background and ball images to their current-day versions, and
   * redraws the day with false as the second argument, where setTaskDay passes true.
   */
  public void setCurrentTaskMission(int taskDay) {
    binding.frameLayout.setBackgroundResource(R.mipmap.ic_task_current_item_bg);
    binding.titleText.setTextColor(Color.parseColor("#3b79ae"));
    binding.subtitleText.setTextColor(Color.parseColor("#3b79ae"));
    binding.coinBgImage.setImageResource(R.mipmap.ic_task_coin_ball_current);
    binding.fishBgImage.setImageResource(R.mipmap.ic_task_fish_ball_current);
    binding.taskImage.setDay(taskDay, false);
  }

  /**
   * Shows the mask and check image first, then animates the check image; the end listener fires
   * only after the animation finishes.
   */
  public void show() {
    showOverlay();
    playListAnimation();
  }

  public void showOverlay() {
    setMask(true);
    binding.checkImage.setVisibility(View.VISIBLE);
  }

    private void playListAnimation() {
        binding.checkImage.startAnimation(listAnimation);
    }
}
