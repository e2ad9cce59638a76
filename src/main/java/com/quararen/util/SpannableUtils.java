/*
 * Turns part of a TextView's existing text into a link that runs a given click listener.
 */
package com.quararen.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

public class SpannableUtils {

    /**
     * 让 textView 文字中第一次出现的 clickable 可点击；找不到时不变
     */
    public static void setClickableText(TextView textView, String clickable, final View.OnClickListener listener) {
        CharSequence text = textView.getText();
        int start = text.toString().indexOf(clickable);
        if (start < 0) {
            return;
        }
        // Building a SpannableString from the text keeps any spans already on it.
        SpannableString span = new SpannableString(text);
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.onClick(widget);
            }
        }, start, start + clickable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span);
        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpan.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
