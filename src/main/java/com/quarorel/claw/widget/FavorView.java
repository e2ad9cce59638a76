/*
 * An image view that holds a favored state and pulses its size on every selection change: it
 * scales to 1.2, or to 1.5 when shakeStrong is set, then back to 1.0.
 */
package com.quarorel.claw.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class FavorView extends AppCompatImageView {
  private boolean shakeStrong;

  public FavorView(Context context) {
    super(context);
  }

  public FavorView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public FavorView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Affects only pulses started after this call.
   */
  public void setShakeStrong(boolean shake) {
    shakeStrong = shake;
  }

  private boolean favored;

  public void setFavor(boolean favored) {
    this.favored = favored;
    setSelected(favored);

    animate().scaleX(shakeStrong ? 1.5f : 1.2f).scaleY(shakeStrong ? 1.5f : 1.2f).withEndAction(
      () -> animate().scaleX(1.0f).scaleY(1.0f).start()).start();
  }

  @Override
  public void setSelected(boolean selected) {
    super.setSelected(selected);
    animate().scaleX(shakeStrong ? 1.5f : 1.2f).scaleY(shakeStrong ? 1.5f : 1.2f).withEndAction(
      () -> animate().scaleX(1.0f).scaleY(1.0f).start()).start();
  }

  /**
   * Reflects only setFavor; calling setSelected directly changes the selected state without
   * updating favored.
   */
  public boolean isFavored() {
    return favored;
  }

}
