/*
 * Side panel row showing a prop's description, image, remaining time label and a progress bar
 * whose width follows the remaining fraction. The bar width is set in pixels from the parent's
 * width. That width is read once after the first layout and read again on each update while it is
 * still zero.
 */
package com.quarorel.claw.prop;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quarorel.claw.R;
import com.quararen.util.DateUtils;

public class SidePropView extends LinearLayout {

    private TextView descView;
    private TextView timeView;
    private View progressView;
    private ImageView imageView;

    private int parentWidth;

    private int lastPercent = -1;

    public SidePropView(@NonNull Context context) {
        super(context);
        init();
    }

    public SidePropView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SidePropView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_side_prop, this);

        descView = (TextView) findViewById(R.id.tv_desc);
        timeView = (TextView) findViewById(R.id.tv_time);
        progressView = findViewById(R.id.view_progress);
        imageView = (ImageView) findViewById(R.id.iv_img);

        // Posting defers the read until after layout; reading the width directly during init would
        // give 0.
        progressView.post(new Runnable() {
            @Override
            public void run() {
                parentWidth = ((View) progressView.getParent()).getWidth();
            }
        });
    }

    public SidePropView setDesc(CharSequence desc) {
        descView.setText(desc);
        return this;
    }

    public SidePropView setImage(String url) {
        Glide.with(this).load(url).into(imageView);
        return this;
    }

    public void updateProgress(long remain, long total) {
        // Both values are treated as milliseconds, and the label shows the remaining whole
        // seconds.
        int remainInSecond = (int) (remain / 1000);
        int totalInSecond = (int) (total / 1000);

        timeView.setText(DateUtils.formatSeconds(remainInSecond));

        if (parentWidth <= 0) {
            parentWidth = ((View) progressView.getParent()).getWidth();
        }

        if (parentWidth > 0) {
            // Uses long arithmetic before narrowing: remain 45000 of total 90000 gives 50, and
            // with a 300 px parent the bar becomes 50 * 300 / 100 = 150 px.
            int percent = (int) (remain * 100 / total);
            // Layout params change only when the whole percent changes, so ticks that keep the
            // same percent skip a relayout.
            if (percent != lastPercent) {
                lastPercent = percent;
                ViewGroup.LayoutParams params = progressView.getLayoutParams();
                params.width = (percent * parentWidth) / 100;
                progressView.setLayoutParams(params);
            }
        }
    }
}
