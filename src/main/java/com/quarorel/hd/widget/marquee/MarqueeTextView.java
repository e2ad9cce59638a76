/*
 * A TextView that reports itself as focused at all times.
 */
package com.quarorel.hd.widget.marquee;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class MarqueeTextView extends AppCompatTextView {
    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * TextView runs marquee ellipsizing only for a focused or selected view, so always answering
     * true keeps the text scrolling without real focus.
     */
    @Override
    public boolean isFocused() {
        return true;
    }

}
