/*
 * Displays a count as a row of images instead of glyphs. setDebrisText prefixes the count with
 * 'x', and renderSequence looks up a drawable for each character and appends it as an image span
 * sized to the view's text size. The character map is filled once in the constructor, and every
 * constructor funnels through the three-argument one.
 */
package com.quarorel.claw.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.quarorel.claw.R;
import com.quararen.util.SpanUtils;

import java.util.HashMap;

public class DebrisTextView extends TextView {
    /**
     * Keys are 'x' and the digits '0' to '9'; any other character has no entry.
     */
    private HashMap<Character, Drawable> drawables = new HashMap<>();
    private int textSize = 16;

    public DebrisTextView(Context context) {
        this(context, null);
    }

    public DebrisTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DebrisTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadDrawables();
        // Replaces the default of 16 with the text size in pixels, truncated to int, so the images
        // match the configured text height.
        textSize = (int) getTextSize();
    }

    private void loadDrawables() {
        drawables.clear();
        drawables.put('x', getResources().getDrawable(R.mipmap.ic_resources_x));
        drawables.put('0', getResources().getDrawable(R.mipmap.ic_resources_0));
        drawables.put('1', getResources().getDrawable(R.mipmap.ic_resources_1));
        drawables.put('2', getResources().getDrawable(R.mipmap.ic_resources_2));
        drawables.put('3', getResources().getDrawable(R.mipmap.ic_resources_3));
        drawables.put('4', getResources().getDrawable(R.mipmap.ic_resources_4));
        drawables.put('5', getResources().getDrawable(R.mipmap.ic_resources_5));
        drawables.put('6', getResources().getDrawable(R.mipmap.ic_resources_6));
        drawables.put('7', getResources().getDrawable(R.mipmap.ic_resources_7));
        drawables.put('8', getResources().getDrawable(R.mipmap.ic_resources_8));
        drawables.put('9', getResources().getDrawable(R.mipmap.ic_resources_9));
    }

    private void renderSequence(CharSequence text) {
        SpanUtils.SpanBuilder builder = new SpanUtils.SpanBuilder(getContext());
        builder.setImageHeight(textSize);
        int length = text.length();
        for (int index = 0; index < length; index++) {
            Character char1 = text.charAt(index);
            Drawable drawable = drawables.get(char1);
            // Characters without a drawable are dropped, so a negative count such as -5 renders
            // only the 'x' and '5' images.
            if (drawable != null) {
                builder.appendImage(drawable, 4, 0);
            }
        }
        setText(builder.build());
    }

    public void setDebrisText(int count) {
        // For example, 12 becomes "x12" and renders three images: x, 1 and 2.
        renderSequence("x" + count);
    }
}
