/*
 * Shows an optional image and an optional text label, both configured only through XML attributes
 * that are read once at construction. An empty or missing attribute hides the matching view
 * instead of leaving it blank.
 */
package com.quarorel.claw.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.quarorel.claw.R;
import com.quarorel.claw.databinding.DollItemBinding;
import com.quararen.cache.CacheFacade;

public class DollItemView extends LinearLayout {
  DollItemBinding binding;

  @RequiresApi(api = 21)
  public DollItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initView(context, attrs);
  }

  public DollItemView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context, attrs);
  }

  public DollItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context, attrs);
  }

  public DollItemView(Context context) {
    super(context);
    initView(context, null);
  }

  private void initView(Context context, AttributeSet attrs) {
    binding = DollItemBinding.inflate(LayoutInflater.from(context), this, true);
    TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.DollItemView);
    // Styleable indexes: 0 is the image URL, 1 the label text and 2 a resource ID defaulting to 0;
    // getString returns null for an absent attribute.
    int display = attributes.getResourceId(2, 0);
    String url = attributes.getString(0);
    String content = attributes.getString(1);
    attributes.recycle();

    bindContent(display, url, content);
  }

  private void bindContent(int display, String url, String content) {
    // TextUtils.isEmpty treats null and "" alike, so an absent URL hides the image with GONE,
    // which also frees its layout space.
    if (TextUtils.isEmpty(url)) {
      binding.dollView.setVisibility(GONE);
    } else {
      CacheFacade.with(getContext()).load(url).into(binding.dollView);
      binding.dollView.setVisibility(VISIBLE);
    }

    // The label follows the same rule: only non-empty content is shown.
    if (TextUtils.isEmpty(content)) {
      binding.numText.setVisibility(GONE);
    } else {
      binding.numText.setVisibility(VISIBLE);
      binding.numText.setText(content);
    }
  }

}
