/*
 * Shows a doll's details at the top of a screen by inflating a data-binding layout into itself and
 * handing it a DollBean through setData.
 */
package com.quarorel.claw.widget;

import android.content.Context;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.quarorel.claw.databinding.ItemTopDollDetailBinding;
import com.quarorel.claw.models.doll.DollBean;

public class DollDetailTopView extends LinearLayout{
  private ItemTopDollDetailBinding binding;

  @RequiresApi(api = 21)
  public DollDetailTopView(Context context, AttributeSet attrs, int defStyleAttr,
    int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initBinding(context);
  }

  public DollDetailTopView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initBinding(context);
  }

  public DollDetailTopView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initBinding(context);
  }

  public DollDetailTopView(Context context) {
    super(context);
    initBinding(context);
  }

  private void initBinding(Context context) {
      binding = ItemTopDollDetailBinding.inflate(LayoutInflater.from(context), this, true);
  }

  /**
   * executePendingBindings applies the new doll at once instead of on the next frame, so the views
   * reflect the data when setData returns; a null data value is passed to the binding unchanged.
   */
  public void setData(DollBean data) {
    if (binding != null) {
      binding.setDoll(data);
      binding.executePendingBindings();
    }
  }
}
