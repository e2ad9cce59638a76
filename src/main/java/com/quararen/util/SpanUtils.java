/*
 * Builds styled CharSequences for Android text. The static helpers wrap a whole String, or the
 * first match of a substring, in color, bold or image spans and return it. SpanBuilder records
 * text, image and custom segments. Its build() later writes them in call order into one
 * SpannableStringBuilder, appending each segment's text and then spanning the characters just
 * added, using the length the segment stored. Color resource ids are resolved through a Context,
 * through ApplicationHolder, or at append time inside the builder. Several helpers hand their
 * input back unchanged when it is empty or the target is absent.
 */
package com.quararen.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class SpanUtils {
    /**
     * Colors the whole text with colorAccent from AppResources.ColorRes.
     */
    public static CharSequence colorText(Context context, String text) {
        // Delegates to the overload with the accent color resource, which is resolved there
        // through the given Context.
        return colorText(context, text, AppResources.ColorRes.colorAccent);
    }

    public static CharSequence colorText(Context context, String text,
                                         @ColorRes int colorRes) {
        // Null or empty text comes back as is; otherwise one span covers the whole string, e.g.
        // "Hi" gets a ForegroundColorSpan over [0, 2).
        if (!TextUtils.isEmpty(text)) {
            SpannableString ss = new SpannableString(text);
            ss.setSpan(
                    new ForegroundColorSpan(context.getResources().getColor(colorRes)), 0,
                    text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return ss;
        }
        return text;
    }

    public static CharSequence colorSubstring(String allText, String substring) {
        // Needs no Context because the overload resolves the color through ApplicationHolder's
        // application.
        return colorSubstring(allText, substring, AppResources.ColorRes.colorAccent);
    }

    public static CharSequence colorSubstring(String allText, String substring,
                                              @ColorRes int colorRes) {
        if (!TextUtils.isEmpty(allText) && !TextUtils.isEmpty(substring)) {
            SpannableString ss = new SpannableString(allText);
            ForegroundColorSpan color = new ForegroundColorSpan(
                    ApplicationHolder.getApplication().getResources().getColor(colorRes));
            // Only the first occurrence is colored: allText "a-b-b" with substring "b" gives index
            // 2 and a span over [2, 3).
            int indexToColer = allText.indexOf(substring);
            // A missing substring returns the plain String, not a SpannableString, so callers
            // can't count on getting a Spanned back.
            if (indexToColer < 0) return allText;
            ss.setSpan(color, indexToColer, indexToColer + substring.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return ss;
        }
        return allText;
    }

    public static CharSequence colorByHex(String text, String color) {
        // Color.parseColor takes strings such as "#FF0000" and throws IllegalArgumentException for
        // ones it can't parse; empty text or color skips it and returns text.
        if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(color)) {
            SpannableString ss = new SpannableString(text);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor(color)), 0, text.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return ss;
        }
        return text;
    }

    public static CharSequence boldRange(Context context, String text, int start, int end,
                                         @ColorRes int colorRes) {
        // Returns null, not the text, unless 0 <= start < end <= text.length(); end is exclusive,
        // so with "abcd" it can be at most 4.
        if (!TextUtils.isEmpty(text) && start >= 0 && end <= text.length() && start < end) {
            SpannableString ss = new SpannableString(text);
            // Two spans share the same range, bold style first and then the color, so the range is
            // both bold and colored.
            ss.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorRes)),
                    start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return ss;
        }
        return null;
    }

    public static CharSequence boldSubstring(Context context, String text, String substring,
                                             @ColorRes int colorRes) {
        // Empty text returns null, unlike the missing-substring case just below, which returns the
        // original text.
        if (!TextUtils.isEmpty(text)) {
            // Only the first match is styled, e.g. text "Total: 12" and substring "12" give start
            // 7 and end 9.
            int start = text.indexOf(substring);
            if (start < 0) return text;
            int end = start + substring.length();
            SpannableString ss = new SpannableString(text);
            ss.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorRes)),
                    start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return ss;
        }
        return null;
    }

    public static CharSequence appendDrawable(CharSequence sourceText, Drawable drawable) {
        // A null drawable returns the input untouched.
        if (drawable == null) return sourceText;
        // The "^" is a placeholder character that the ImageSpan draws over. The concatenation goes
        // through toString, so spans already on sourceText are not carried into the result.
        SpannableString spannableString = new SpannableString(sourceText + "^");
        // Bounds must be set before the span draws; the intrinsic size is used, and the caller's
        // drawable object itself is changed.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // The span covers just the placeholder: "Hi" becomes "Hi^", length 3, span [2, 3).
        spannableString.setSpan(new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM),
                spannableString.length() - 1, spannableString.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * The type Span builder.
     */
    public static class SpanBuilder {
        /**
         * Builder that build appends into; with the one-argument constructor it stays null until
         * build creates it.
         */
        private SpannableStringBuilder spannable;
        /**
         * Recorded in call order; build walks this list front to back, so output order equals
         * append order.
         */
        private List<Segment> segments;
        /**
         * Set by every text append wherever it sits in the chain, so by build time it tells
         * whether any text segment exists at all. Plain image segments use their own align only
         * when it is true.
         */
        private boolean hasText = false;
        private Context context;
        /**
         * Target height in pixels for image segments without their own height. The default -1, or any value <= 0,
         * keeps the intrinsic size.
         */
        private float imageHeight = -1;

        /**
         * Instantiates a new Span builder.
         *
         * @param context the context
         * @param spannable the spannable
         */
        public SpanBuilder(Context context, SpannableStringBuilder spannable) {
            this.context = context;
            // Segments are appended after whatever the given builder already holds.
            this.spannable = spannable;
            this.segments = new ArrayList<>();
        }

        /**
         * Instantiates a new Span builder.
         *
         * @param context the context
         */
        public SpanBuilder(Context context) {
            this.context = context;
            // No builder is made here, so getSpannable returns null until build runs.
            this.segments = new ArrayList<>();
        }

        public SpanBuilder setImageHeight(float imageHeight) {
            // Read only inside build, so it also applies to image segments appended before this
            // call.
            this.imageHeight = imageHeight;
            return this;
        }

        public SpanBuilder configure(Callback2<SpanBuilder> spanBuilderBuilderHolder) {
            // Runs the callback at once on this builder and returns it, letting conditional
            // appends stay inside one chain.
            spanBuilderBuilderHolder.call(this);
            return this;
        }

        public SpanBuilder appendCustom(Callback2<SpannableStringBuilder> customer) {
            // The callback runs during build, after all earlier segments are written. Anything it
            // appends shifts where later segments land.
            segments.add(new Segment(customer));
            return this;
        }

        public SpanBuilder appendImage(Drawable drawable) {
            // Keeps the default align of 1, the value of ImageSpan.ALIGN_BASELINE.
            segments.add(new Segment(drawable));
            return this;
        }

        public SpanBuilder appendImage(Drawable drawable, int align) {
            // The Segment constructor throws IllegalArgumentException unless align is
            // ALIGN_BASELINE or ALIGN_BOTTOM.
            segments.add(new Segment(drawable, align));
            return this;
        }

        public SpanBuilder appendImage(Drawable drawable, int align, int height) {
            // A height above 0 overrides imageHeight for this image only; align is filtered rather
            // than rejected.
            segments.add(new Segment(drawable, align, height));
            return this;
        }

        public SpanBuilder appendImage(Drawable drawable, int align, View.OnClickListener... listeners) {
            // Only the first listener is kept; with none, the image gets no click span.
            segments.add(new Segment(drawable, align, listeners));
            return this;
        }

        public SpanBuilder appendText(String text) {
            // Plain text segments get no span at all in build.
            segments.add(new Segment(text));
            hasText = true;
            return this;
        }

        public SpanBuilder appendText(String text, int textColor) {
            // textColor is used as a color int directly, unlike appendColoredText, which treats it
            // as a resource id.
            segments.add(new Segment(text, textColor));
            hasText = true;
            return this;
        }

        public SpanBuilder appendColoredText(String text, @ColorRes int textColor) {
            // The resource is resolved now through ContextCompat.getColor, so an unknown id fails
            // here rather than in build.
            segments.add(new Segment(text, ContextCompat.getColor(context, textColor)));
            hasText = true;
            return this;
        }

        public SpanBuilder appendScaledText(String text, @ColorRes int textColor, float size) {
            // size becomes a RelativeSizeSpan multiplier, applied only when above 0, e.g. 1.5
            // draws the text at 150%.
            segments.add(new Segment(text, ContextCompat.getColor(context, textColor), size));
            hasText = true;
            return this;
        }

        public SpanBuilder appendClickableText(String text, int textColor, View.OnClickListener listener) {
            // textColor is a color int; the span draws it without underline.
            segments.add(new Segment(text, textColor, listener));
            hasText = true;
            return this;
        }

        public SpanBuilder appendClickableText2(String text, @ColorRes int textColor, View.OnClickListener listener) {
            // Same as appendClickableText, but textColor is a resource id resolved here.
            segments.add(new Segment(text, ContextCompat.getColor(context, textColor), listener));
            hasText = true;
            return this;
        }

        /**
         * Gets spannable.
         *
         * @return the spannable
         */
        public SpannableStringBuilder getSpannable() {
            // Null before the first build when the one-argument constructor was used.
            return spannable;
        }

        /**
         * Build spannable.
         *
         * @return the spannable
         */
        public CharSequence build() {
            // Created here when no builder was passed in.
            if (spannable == null)
                spannable = new SpannableStringBuilder();
            // Each call appends every segment again to the same builder, so calling build twice
            // repeats the content.
            for (Segment segment : segments) {
                // custom segments carry no text of their own
                if (segment.text != null)
                    spannable.append(segment.text);
                if (segment.type == Segment.TYPE_CUSTOM) {
                    // The callback gets the shared builder and must set any spans itself; no span
                    // is added for this segment.
                    segment.callback.call(spannable);
                } else if (segment.type == Segment.TYPE_COLOR) {
                    ForegroundColorSpan span = new ForegroundColorSpan(segment.color);
                    // The range from length minus segment.length to length is exactly the text
                    // just appended, e.g. 5 existing characters plus "Red" give [5, 8).
                    spannable.setSpan(span, spannable.length() - segment.length, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if (segment.scale > 0)
                        spannable.setSpan(new RelativeSizeSpan(segment.scale), spannable.length() - segment.length, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (segment.type == Segment.TYPE_CLICK) {
                    // A new span per segment; updateDrawState paints it in the segment's color and
                    // turns off the default underline.
                    ClickableSpan clickSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            segment.listener.onClick(widget);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(segment.color);
                            ds.setUnderlineText(false);
                        }
                    };
                    spannable.setSpan(clickSpan, spannable.length() - segment.length, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (segment.type == Segment.TYPE_IMAGE) {
                    int drawableWidth = segment.drawable.getIntrinsicWidth();
                    int drawableHeight = segment.drawable.getIntrinsicHeight();
                    // With imageHeight 30 and an intrinsic size of 40 by 20, the scale is 1.5 and
                    // the bounds become 60 by 30. The int casts truncate; a value of 0 or below
                    // keeps the intrinsic size.
                    if (imageHeight > 0) {
                        float scale = imageHeight / drawableHeight;
                        drawableHeight = (int) (drawableHeight * scale);
                        drawableWidth = (int) (drawableWidth * scale);
                    }
                    segment.drawable.setBounds(0, 0, drawableWidth, drawableHeight);
                    // The segment's " " is already appended; this adds a "\r". Because the segment
                    // length is 1, the image span covers only that "\r".
                    spannable.append("\r");
                    // With no text segment anywhere in the builder, ALIGN_BOTTOM is used whatever
                    // align was asked for.
                    ImageSpan image = new ImageSpan(segment.drawable, hasText ? segment.align : ImageSpan.ALIGN_BOTTOM);
                    spannable.setSpan(image, spannable.length() - segment.length, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if (segment.listener != null) {
                        // This click span shares the image's one-character range and keeps the
                        // default ClickableSpan drawing.
                        ClickableSpan clickSpan = new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                segment.listener.onClick(widget);
                            }
                        };
                        spannable.setSpan(clickSpan, spannable.length() - segment.length, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } else if (segment.type == Segment.TYPE_ALIGNED_IMAGE) {
                    int drawableWidth = segment.drawable.getIntrinsicWidth();
                    int drawableHeight = segment.drawable.getIntrinsicHeight();
                    // The segment's own height wins when above 0; otherwise the builder-wide
                    // imageHeight applies, with the same scaling as above.
                    float targetHeight = segment.height > 0 ? segment.height : imageHeight;
                    if (targetHeight > 0) {
                        float scale = targetHeight / drawableHeight;
                        drawableHeight = (int) (drawableHeight * scale);
                        drawableWidth = (int) (drawableWidth * scale);
                    }
                    segment.drawable.setBounds(0, 0, drawableWidth, drawableHeight);
                    spannable.append("\r");
                    // Unlike plain images, the filtered align is passed on whether or not any text
                    // was appended.
                    VerticalImageSpan image = new VerticalImageSpan(segment.drawable, segment.align);
                    spannable.setSpan(image, spannable.length() - segment.length, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if (segment.listener != null) {
                        ClickableSpan clickSpan = new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                segment.listener.onClick(widget);
                            }
                        };
                        spannable.setSpan(clickSpan, spannable.length() - segment.length, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            // The same object getSpannable returns, so later changes to it show in this result.
            return spannable;
        }

        /**
         * One record per append call. type picks the branch in build, and length is how many
         * trailing characters that branch spans.
         */
        private static class Segment {
            /**
             * TYPE_TEXT segments fall through every branch in build and are left unstyled.
             */
            static final int TYPE_CUSTOM = -1;
            static final int TYPE_IMAGE = 0;
            static final int TYPE_TEXT = 1;
            static final int TYPE_COLOR = 2;
            static final int TYPE_CLICK = 3;
            static final int TYPE_ALIGNED_IMAGE = 4;
            static final int TYPE_UNUSED = 5;

            int type;
            String text;
            Drawable drawable;
            /**
             * Default 1, which ImageSpan reads as ALIGN_BASELINE.
             */
            int align = TYPE_TEXT;
            /**
             * Counts characters back from the builder's end at span time; custom segments leave it
             * 0.
             */
            int length;
            Callback2<SpannableStringBuilder> callback;
            int color;
            View.OnClickListener listener;
            float scale;
            int height;

            /**
             * Image segments carry a one-character text " " and length 1.
             */
            private Segment(Drawable drawable) {
                this.type = TYPE_IMAGE;
                this.drawable = drawable;
                this.length = 1;
                this.text = " ";
            }

            private Segment(Drawable drawable, int align, int height) {
                // Any align other than ALIGN_BASELINE, ALIGN_BOTTOM, 3 or 4 is replaced by 4, the
                // value of TYPE_ALIGNED_IMAGE; e.g. 7 becomes 4.
                if (align != ImageSpan.ALIGN_BASELINE && align != ImageSpan.ALIGN_BOTTOM && align != 4 && align != 3) {
                    align = TYPE_ALIGNED_IMAGE;
                }
                this.type = TYPE_ALIGNED_IMAGE;
                this.drawable = drawable;
                this.align = align;
                this.height = height;
                this.length = 1;
                this.text = " ";
            }

            private Segment(Drawable drawable, int align, View.OnClickListener... listener) {
                // TYPE_TEXT has the same value as ALIGN_BASELINE, so this accepts exactly the two
                // ImageSpan alignments.
                if (align != TYPE_TEXT && align != ImageSpan.ALIGN_BASELINE && align != ImageSpan.ALIGN_BOTTOM) {
                    throw new IllegalArgumentException("The align can only be ImageSpan.ALIGN_BASELINE or ImageSpan.ALIGN_BOTTOM");
                }
                this.type = TYPE_IMAGE;
                this.drawable = drawable;
                this.align = align;
                this.length = 1;
                this.text = " ";
                // An empty varargs array leaves listener null, so build adds no click span.
                if (listener.length != 0) {
                    this.listener = listener[0];
                }
            }

            private Segment(Callback2<SpannableStringBuilder> callback) {
                // No text and length 0; build only invokes the callback.
                this.type = TYPE_CUSTOM;
                this.callback = callback;
            }

            private Segment(String text) {
                this.type = TYPE_TEXT;
                this.text = text;
                // text.length() is read here, so null text throws a NullPointerException at append
                // time.
                this.length = text.length();
            }

            private Segment(String text, int color) {
                this.type = TYPE_COLOR;
                this.text = text;
                this.color = color;
                this.length = text.length();
            }

            private Segment(String text, int color, float scale) {
                this.type = TYPE_COLOR;
                this.text = text;
                // scale is left at 0 by the other constructors, which build reads as "no size
                // change".
                this.scale = scale;
                this.color = color;
                this.length = text.length();
            }

            private Segment(String text, int color, View.OnClickListener listener) {
                // color is a final color int by the time it reaches here.
                this.type = TYPE_CLICK;
                this.text = text;
                this.color = color;
                this.length = text.length();
                this.listener = listener;
            }
        }
    }
}
