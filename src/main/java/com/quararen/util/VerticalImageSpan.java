/*
 * Draws a drawable inside text and sets the line's font metrics so the image sits at the baseline,
 * top, centre or bottom of the line. getSize reports the width and adjusts the metrics using a
 * cached drawable. draw then works out the image's top for the same alignment and paints it
 * shifted left by a density-based amount.
 */
package com.quararen.util;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;

/** 字体居中的图片ImageSpan */
public class VerticalImageSpan extends ImageSpan {

	public static final int ALIGN_TOP = 3;
	public static final int ALIGN_CENTER = 4;

	@Retention(RetentionPolicy.SOURCE)
	public @interface VerticalAlignment {}

	private WeakReference<Drawable> drawableRef;

	public VerticalImageSpan(Drawable drawable) {
		this(drawable, ALIGN_CENTER);
	}

	public VerticalImageSpan(Drawable drawable, @VerticalAlignment int verticalAlignment) {
		super(drawable, verticalAlignment);
	}


	@Override
	public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
		Drawable d = getCachedDrawable();
		Rect rect = d.getBounds();
		if (fm != null) {
			Paint.FontMetrics fmPaint = paint.getFontMetrics();
			float topDelta = fmPaint.top - fmPaint.ascent;
			float bottomDelta = fmPaint.bottom - fmPaint.descent;
			int halfDelta = rect.height();

			switch (mVerticalAlignment) {
				case DynamicDrawableSpan.ALIGN_BASELINE: {
					fm.ascent = -halfDelta;
					fm.top = (int) (-halfDelta + topDelta);
					break;
				}
				case ALIGN_TOP: {
					float newDesent = fmPaint.ascent + halfDelta;
					fm.descent = (int) newDesent;
					fm.bottom = (int) (newDesent + bottomDelta);
					break;
				}
				case ALIGN_CENTER: {
					// Centres the image on the middle of the text. With ascent -30 and descent 10,
					// height is 40 and offset is -10, so a 20-pixel image spans -20 to 0, and
					// those become the new ascent and descent.
					float height = fmPaint.descent - fmPaint.ascent;
					float offset = (fmPaint.descent - height / 2);
					float top = offset - halfDelta / 2;
					float bottom = offset + halfDelta / 2;

					fm.ascent = (int) top;
					fm.descent = (int) bottom;

					fm.top = (int) (top + topDelta);
					fm.bottom = (int) (bottom + bottomDelta);
					break;
				}
				default: {
					// Bottom alignment, the default, raises the ascent so that the image ends at
					// the text descent.
					float newAscent = fmPaint.descent - halfDelta;
					float newTop = newAscent + topDelta;
					fm.ascent = (int) newAscent;
					fm.top = (int) newTop;
					break;
				}
			}
		}
		// The width is the right edge of the bounds, so the drawable's bounds must be set before
		// layout.
		return rect.right;
	}

	@Override
	public void draw(Canvas canvas, CharSequence text, int spanStart, int spanEnd, float x, int top, int y, int bottom,
	        Paint paint) {
		Drawable b = getDrawable();
		Rect bRect = b.getBounds();
		float newTop;
		switch (mVerticalAlignment) {
			case DynamicDrawableSpan.ALIGN_BASELINE: {
				newTop = y - bRect.height();
				break;
			}
			case ALIGN_TOP: {
				newTop = top;
				break;
			}
			case ALIGN_CENTER: {
				// Centres using the bounds' bottom: with line top 0, line bottom 60 and image
				// bottom 20, the image top is 20.
				newTop = (bottom - top - b.getBounds().bottom) / 2 + top;
				break;
			}
			default: {
				newTop = bottom - bRect.height();
				break;
			}
		}
		canvas.save();
		// Shifts left by density * 8 / 3 pixels, which is 8 at density 3.0; save and restore keep
		// this translation from affecting later drawing.
		canvas.translate(x - scaleByDensity(8), newTop);
		b.draw(canvas);
		canvas.restore();

	}

	private int scaleByDensity(int dimension) {
		return (int) (Resources.getSystem().getDisplayMetrics().density * dimension / 3f);
	}

	/**
	 * Holds the drawable through a weak reference and calls getDrawable again only after the
	 * reference has been cleared.
	 */
	private Drawable getCachedDrawable() {
		Drawable d = null;

		if (drawableRef != null) {
			d = drawableRef.get();
		}

		if (d == null) {
			d = getDrawable();
			drawableRef = new WeakReference<>(d);
		}

		return d;
	}
}
