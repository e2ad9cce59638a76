/*
 * Inflates a doll display layout into itself from each of its four constructors and does nothing
 * else; the four-argument constructor requires API 21 or above.
 */
package com.quarorel.claw.widget;

import android.content.Context;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.quarorel.claw.databinding.DollDisplayViewBinding;

public class DollLayoutView extends LinearLayout {
  /**
   * Package-private, so other classes in this package can reach the inflated views directly.
   */
  DollDisplayViewBinding binding;

  @RequiresApi(api = 21)
  public DollLayoutView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initBinding(context);
  }

  public DollLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initBinding(context);
  }

  public DollLayoutView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initBinding(context);
  }

  public DollLayoutView(Context context) {
    super(context);
    initBinding(context);
  }

  private void initBinding(Context context) {
    binding = DollDisplayViewBinding.inflate(LayoutInflater.from(context), this, true);
  }
}
