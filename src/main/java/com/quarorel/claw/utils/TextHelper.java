/*
 * Turns part of a TextView's text into a clickable, colored, underlined link, and masks the middle
 * of a string for display.
 */
package com.quarorel.claw.utils;

import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.quarorel.claw.R;

public class TextHelper {
    public static void setLinkText(@NonNull TextView textView, @NonNull String link, View.OnClickListener onClickListener) {
        // Same as setColoredLinkText, using the color_325ab2 resource as the link color.
        setColoredLinkText(textView, link, textView.getContext().getResources().getColor(R.color.color_325ab2), onClickListener);
    }

    public static void setColoredLinkText(@NonNull TextView textView, @NonNull String link, @ColorInt int color, final View.OnClickListener onClickListener) {
        final String text = textView.getText().toString();

        // Leaves the view untouched when its text is empty or lacks the link.
        if (text.isEmpty() || !text.contains(link)) {
            return;
        }

        // Only the first occurrence becomes a link; for text "Read the terms" and link "terms",
        // start is 9 and end is 14.
        int start = text.indexOf(link);
        int end = start + link.length();

        // Built from the plain string, so any spans the view's text already carried are dropped.
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(color);
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View widget) {
                onClickListener.onClick(widget);
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the ClickableSpan is drawn but never receives taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableString);
    }

    /**
     * Keeps the first 3 and last 4 characters and replaces each of the rest with an asterisk, so
     * "abcdefghijk" (11 chars) becomes "abc****hijk"; null, or any string shorter than 8, comes
     * back unchanged.
     */
    public static String maskMiddle(String oldName){
        String name = oldName;
        if (name != null && name.length() >= 8) {
            StringBuilder finalName = new StringBuilder((name.substring(0, 3)));
            // Appends length - 7 asterisks, one for each character between the kept prefix and
            // suffix.
            for (int i = 0; i < name.length() - 7; i++) {
                finalName.append("*");
            }
            name = finalName.append(name.substring(name.length() - 4, name.length())).toString();
        }
        return name;
    }
}
