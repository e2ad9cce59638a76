/*
 * Shows a flippable card for a DebrisItem. bindItem fills the name, count and image fields and
 * records whether the card is selected, while an XML attribute sets the front background. flip()
 * rotates the view around the Y axis from 0 to -90 degrees, swaps in the back face at the edge-on
 * point, then rotates from -270 to -360, which continues the same turn back to face-on. Each stage
 * lasts 250 ms with linear timing, and the finish listener is told when the second stage ends.
 */
package com.quarorel.claw.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.DrawableRes;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.quarorel.claw.R;
import com.quarorel.claw.databinding.DebrisCommonBinding;
import com.quarorel.claw.models.debris.DebrisItem;
import com.quarorel.claw.models.doll.DollFragmentsBean;
import com.quararen.cache.CacheFacade;
import com.quararen.cache.config.ImageTransform;
import com.quararen.util.ImageUrlUtils;

public class DebrisView extends FrameLayout {
  public interface OnFinishListener {
    void onFinish(View view);
  }

  /**
   * Both animators are built lazily on first use and then reused, so later flips replay the same
   * rotations.
   */
  private ObjectAnimator flipAnimator;
  private ObjectAnimator backAnimator;

  private boolean flipped = false;
  private boolean selected = false;
  private OnFinishListener finishListener;

  private DebrisCommonBinding binding;
  private DebrisItem item;

  public DebrisView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context, attrs);
  }

  public void setAnimFinishListener(OnFinishListener finishListener) {
    this.finishListener = finishListener;
  }

  public boolean isFlipped() {
    return flipped;
  }

  @RequiresApi(api = 21)
  public DebrisView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initView(context, attrs);
  }

  public DebrisView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context, attrs);
  }

  public DebrisView(Context context) {
    super(context);
    initView(context, null);
  }

  private void initView(Context context, AttributeSet attrs) {
    binding = DebrisCommonBinding.inflate(LayoutInflater.from(context), this, true);
    TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DebrisView);
    // Index 0 of the DebrisView styleable is read as a resource ID, defaulting to 0 when absent.
    int drawableRes = array.getResourceId(0, 0);
    array.recycle();
    setPositiveBg(drawableRes);
  }

  /**
   * Does nothing when the binding or the item is null; the selected flag only takes effect later,
   * when showBack picks the back-face images.
   */
  public void bindItem(DebrisItem item, boolean selected) {
    if (binding == null || item == null) {
      return;
    }

    this.selected = selected;

    this.item = item;
    int icon = item.getImgResource();
    // Zero means there is no local image resource, so the existing image is kept.
    if (icon != 0) {
      binding.wawaImage.setImageResource(icon);
    }
    // The prefix is the multiplication sign, so a count of 3 shows as ×3.
    binding.debrisNumText.setText("\u00d7" + item.getNum());
    binding.wawaNameText.setText(item.getName());

    CacheFacade
      .with(getContext())
      .scaleType(ImageTransform.FIT_CENTER)
      .load(ImageUrlUtils.resolveUrl(item.getShard()))
      .placeholder(R.drawable.ic_wawa_cover_default)
      .thumbnail(0.1f)
      .into(binding.levelImage);
  }

  public void setOnClickFlip(View.OnClickListener listener) {
    binding.backgroundLayout.setOnClickListener(listener);
  }

  public void flip() {
    if(binding == null){
      return;
    }
    // Disables the click target so the card cannot be tapped again while it turns.
    binding.backgroundLayout.setClickable(false);

    if (flipAnimator == null) {
      flipAnimator = ObjectAnimator.ofFloat(this, "rotationY", 0, -90);
      flipAnimator.setInterpolator(new LinearInterpolator());
      flipAnimator.setDuration(250);
      flipAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
          Float value = (Float) animation.getAnimatedValue();
          // Rounding lets a value that lands a fraction short of -90 still trigger the swap to the
          // back face.
          if (Math.round(value) <= -90) {
            showBack();
          }
        }
      });

    }
    // flipped turns true only when a flip actually starts; a call during a running flip changes
    // nothing.
    if (!flipAnimator.isStarted()) {
      flipAnimator.start();
      flipped = true;
    }
  }


  private void showBack() {
    if (selected) {
      binding.backgroundImage.setImageResource(R.drawable.ic_flip_cards_bac_selected);
      binding.wawaFrameLayout.setBackgroundResource(R.drawable.ic_wawa_background_selected);
    } else {
      binding.backgroundImage.setImageResource(R.drawable.ic_flip_cards_bac);
      binding.wawaFrameLayout.setBackgroundResource(R.drawable.ic_wawa_background_normal);
    }
    binding.wawaNameText.setVisibility(VISIBLE);
    binding.contentLayout.setVisibility(VISIBLE);


    if (backAnimator == null) {
      // -270 is the same orientation as 90, so this stage starts edge-on from the other side and
      // ends at -360, face-on with the back showing.
      backAnimator = ObjectAnimator.ofFloat(this, "rotationY", -270, -360);
      backAnimator.setInterpolator(new LinearInterpolator());
      backAnimator.addListener(new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
          super.onAnimationEnd(animation);

          if (finishListener != null) {
            finishListener.onFinish(DebrisView.this);
          }

          onFlipEnd();
        }
      });
      backAnimator.setDuration(250);
    }

    // Keeps the second stage from restarting if the update callback reaches -90 on more than one
    // frame.
    if (!backAnimator.isStarted()) {
      backAnimator.start();
    }
  }

  private void onFlipEnd() {

  }

  public void setPositiveBg(@DrawableRes int bgRes) {
    binding.backgroundImage.setImageResource(bgRes);
  }

  @DrawableRes
  private int getShineBg(int color) {
    return DollFragmentsBean.SHINE_BGS[DollFragmentsBean.getColorIndex(color)];
  }
}
