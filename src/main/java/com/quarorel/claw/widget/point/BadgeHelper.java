/*
 * Draws a message badge into the top-right corner of a host View. The host forwards its size
 * changes to setSize and its canvas to draw. The badge is a small dot when there is no text, a
 * circle for one character, and a rounded rectangle for two or more. update() recomputes the badge
 * size and text size from the current text and the screen density, rebuilds the rect and requests
 * a redraw. The setters return the helper so that calls can be chained.
 */
package com.quarorel.claw.widget.point;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.quarorel.claw.R;
import com.quararen.util.ViewUtil;

public class BadgeHelper {
    /**
     * Used only once, in init, to colour bgPaint. setBadgeColor later changes the paint and leaves
     * this field as it was.
     */
    public int backgroundColor = Color.parseColor("#FF6550");
    public int textColor = Color.parseColor("#FFFFFF");
    private int dpUnit;
    private View view;
    private Context context;
    private int badgeWidth, badgeHeight, radius;
    private int viewWidth, viewHeight, marginTop, marginRight;
    private String text = "";
    private RectF badgeRect;
    private Paint bgPaint, textPaint;
    boolean visible;

    public BadgeHelper(View view, Context context) {
        this.view = view;
        this.context = context;
        init();
    }

    /**
     * The attribute indexes 0 to 4 must follow the BadgeView styleable order. A non-empty text
     * attribute forces the badge visible whatever the visible attribute says.
     */
    public BadgeHelper(View view, Context context, AttributeSet attrs) {
        this.view = view;
        this.context = context;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BadgeView);
        marginTop = a.getDimensionPixelOffset(0, 0);
        marginRight = a.getDimensionPixelOffset(1, 0);
        text = a.getString(2);
        visible = a.getBoolean(3, false);
        backgroundColor = a.getColor(4, backgroundColor);
        if (TextUtils.isEmpty(text)) {
            text = "";
        }
        if (text.length() > 0) {
            visible = true;
        }

        // init runs after the attributes are read, so bgPaint picks up the colour from XML and
        // update sizes the badge for the XML text.
        init();
        a.recycle();
    }

    protected void draw(Canvas canvas) {
        if (!visible) {
            return;
        }
        //绘制背景
        if (text.length() < 2) {
            // The circle is centred on the badge box inside the top-right margins. Its radius is
            // two fifths of the badge width, so it fits inside the box.
            canvas.drawCircle(viewWidth - badgeWidth / 2 - marginRight, badgeHeight / 2 + marginTop, radius, bgPaint);
        } else {
            canvas.drawRoundRect(badgeRect, (int) (badgeWidth * 0.6), (int) (badgeWidth * 0.6), bgPaint);
        }
        //绘制文本
        if (text.length() > 0) {
            Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
            // top is negative, so this centres the text's glyph box in the badge. With height 24,
            // top -20 and bottom 5, the baseline is (24 - 5 + 20) / 2 = 19.
            int baseline = (badgeHeight - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
            canvas.drawText(text, viewWidth - badgeWidth / 2 - marginRight, baseline + marginTop, textPaint);
        }
    }

    protected void setSize(int w, int h) {
        viewWidth = w;
        viewHeight = h;
        //根据view的大小，重新设置rect
        badgeRect = new RectF(viewWidth - badgeWidth - marginRight, marginTop, viewWidth - marginRight, badgeHeight + marginTop);
    }

    public BadgeHelper setBadgeText(String text) {
        this.text = text;
        // update() resizes the badge, because the text length selects dot, number or wide sizing.
        update();
        return this;
    }

    public BadgeHelper setVisible(boolean visible) {
        this.visible = visible;
        view.invalidate();
        return this;
    }

    public BadgeHelper setBadgeColor(int color) {
        bgPaint.setColor(color);
        view.invalidate();
        return this;
    }

    private void init() {
        dpUnit = ViewUtil.dpToPx(1.0F);

        //初始化背景画笔设置
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(backgroundColor);

        //文字画笔设置
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
        textPaint.setFakeBoldText(true);

        update();
    }

    private void update() {
        // texts longer than three characters are shown as "99"
        if (text.length() > 3) {
            text = "99";
        }
        // Two or three characters use the wide width with the number height. One character gives a
        // square number badge, and empty text gives a square dot.
        if (text.length() >= 2) {
            badgeWidth = dpUnit * BadgeHelper.getWideSize(context);
            badgeHeight = dpUnit * BadgeHelper.getNumberSize(context);
        } else if (text.length() > 0) {
            badgeWidth = dpUnit * BadgeHelper.getNumberSize(context);
            badgeHeight = dpUnit * BadgeHelper.getNumberSize(context);
        } else {
            badgeWidth = dpUnit * BadgeHelper.getDotSize(context);
            badgeHeight = badgeWidth;
        }
        radius = badgeWidth * 2 / 5;

        // The text is 80% of the badge height, so the glyphs stay inside the background shape.
        textPaint.setTextSize(badgeHeight * 0.8f);

        // keep the rect in step with the new badge size
        setSize(viewWidth, viewHeight);

        // postInvalidate requests the redraw through the view's message queue, so this can run
        // from a constructor or off the UI thread.
        view.postInvalidate();
    }

    public static int getNumberSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int densityDpi = dm.densityDpi;
        // Screens at 240 dpi or less get the smaller size in dp units. The other two size helpers
        // use the same threshold.
        if (densityDpi <= 240) {
            return 8;
        } else {
            return 12;
        }
    }

    public static int getWideSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int densityDpi = dm.densityDpi;
        if (densityDpi <= 240) {
            return 15;
        } else {
            return 25;
        }
    }

    public static int getDotSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int densityDpi = dm.densityDpi;
        if (densityDpi <= 240) {
            return 7;
        } else {
            return 8;
        }
    }

}
