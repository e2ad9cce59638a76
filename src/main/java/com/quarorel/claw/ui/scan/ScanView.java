/*
 * Draws an animated circular scanner overlay: a white outer ring of four arcs, a red inner circle,
 * two red corner arcs, two blue rotating arcs and a bitmap line sweeping downward. setState picks
 * which layers are drawn. Each onDraw draws the layers for the current state, advances the shared
 * animation fields with advanceAnimation and calls invalidate, so the view redraws every frame
 * while shown. Geometry comes from onMeasure: radius is half the smaller side, and every arc box
 * spans vertically from its inset to viewSize minus that inset.
 */
package com.quarorel.claw.ui.scan;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.quarorel.claw.R;

public class ScanView extends View {
  public static final int STATE_READY = 1;
  public static final int STATE_SCANNING = 2;
  public static final int STATE_DONE = 3;

  private static final int BLUE_STROKE_WIDTH = 8;
  private static final int SWEEP_ARC_WIDTH = 20;
  private static final int SWEEP_ARC_SPAN = 20;
  private static final int SCAN_ARC_SPAN = 20;
  private static final int STROKE_WIDTH_LARGE = 20;
  private static final int CORNER_ARC_SWEEP = 30;
  private static final int OUTER_ARC_SWEEP = 85;
  private RectF frameBounds;
  private Paint bluePaint;
  private Paint redPaint;
  private Paint whitePaint;
  private int viewSize;
  private int radius;
  private int centerX;
  private int centerY;
  /**
   * Starts in the scanning state, so the full animation runs before any setState call.
   */
  private int state = STATE_SCANNING;
  private int rotation = 0;
  private int arcInset = 8;
  /**
   * Gap between the outer radius and the red circle; animated between 46 and 88 by
   * advanceAnimation.
   */
  private int innerRadiusOffset = 48;
  private int cornerInset = 38;
  private int cornerStartAngle = -15;
  /**
   * Start angle of the outer ring; oscillates between -30 and 30 while scanning and is pinned to 2
   * in the other states.
   */
  private int sweepStartAngle = 0;
  private int outerInset = 68;
  private boolean sweepForward = true;
  /**
   * Y of the scan line from the view's top, stepping 6 px per frame and wrapping to 0 past
   * viewSize.
   */
  private int scanLineY = 0;

  /**
   * Decoded once per view; field initializers run after View's constructor, so getResources is
   * usable here.
   */
  private Bitmap scanLineBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.scan_dog_layer_bg);

  public ScanView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);

    bluePaint = new Paint();
    bluePaint.setColor(Color.BLUE);
    bluePaint.setAntiAlias(true);
    bluePaint.setStyle(Paint.Style.STROKE);
    bluePaint.setStrokeWidth(BLUE_STROKE_WIDTH);

    redPaint = new Paint();
    redPaint.setColor(Color.RED);
    redPaint.setAntiAlias(true);
    redPaint.setStyle(Paint.Style.STROKE);
    redPaint.setStrokeWidth(STROKE_WIDTH_LARGE);

    whitePaint = new Paint();
    whitePaint.setColor(Color.WHITE);
    whitePaint.setAntiAlias(true);
    whitePaint.setStyle(Paint.Style.STROKE);
    whitePaint.setStrokeWidth(STROKE_WIDTH_LARGE);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int width = MeasureSpec.getSize(widthMeasureSpec);
    int height = MeasureSpec.getSize(heightMeasureSpec);
    // The drawing occupies a viewSize-wide square centred horizontally at centerX.
    centerX = width / 2;
    centerY = height / 2;
    viewSize = Math.min(width, height);
    radius = viewSize / 2;
  }

  public void setState(int state) {
    // No invalidate is needed, since onDraw already schedules a redraw every frame.
    this.state = state;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    canvas.drawColor(Color.TRANSPARENT);
    switch (state) {
      case STATE_DONE:
        drawOuterFrame(canvas);
        drawInnerCircle(canvas);
        break;
      case STATE_SCANNING:
        drawOuterFrame(canvas);
        drawRotatingArcs(canvas);
        drawInnerCircle(canvas);
        drawCornerArcs(canvas);
        drawScanLine(canvas);
        break;
      case STATE_READY:
        drawOuterFrame(canvas);
        drawInnerCircle(canvas);
        drawCornerArcs(canvas);
        break;
      default:
        break;
    }
    // The animation steps once per drawn frame, so its speed follows the frame rate rather than a
    // clock.
    advanceAnimation();
    invalidate();
  }

  private void drawRotatingArcs(Canvas canvas) {
    RectF bounds = new RectF(centerX - radius + arcInset, arcInset, centerX + radius - arcInset, viewSize - arcInset);
    // rotation grows by 4 each frame without wrapping; Canvas takes start angles modulo 360. The
    // second arc sits opposite at +180.
    canvas.drawArc(bounds, rotation, SCAN_ARC_SPAN, false, bluePaint);
    canvas.drawArc(bounds, rotation + 180, SCAN_ARC_SPAN, false, bluePaint);
  }


  private void advanceAnimation() {
    switch (state) {
      case STATE_READY:
        // Shrinks only while the offset is at least 48: from the initial 48 one step reaches 46
        // and stops; after STATE_DONE left 88 it walks 88, 86, ... 46, widening the red circle.
        if (innerRadiusOffset >= 48) {
          innerRadiusOffset -= 2;
        }
        sweepStartAngle = 2;
        cornerStartAngle = -15;
        break;
      case STATE_SCANNING:
        if (innerRadiusOffset >= 48) {
          innerRadiusOffset -= 2;
        }
        rotation += 4;
        cornerStartAngle += 2;
        if (sweepForward) {
          // One degree per frame means the angle lands exactly on 30 and -30 to turn; a full swing
          // 30 to -30 to 30 takes about 120 frames.
          if (sweepStartAngle == CORNER_ARC_SWEEP) {
            sweepForward = false;
          } else {
            sweepStartAngle++;
          }
        } else {
          if (sweepStartAngle == -CORNER_ARC_SWEEP) {
            sweepForward = true;
          } else {
            sweepStartAngle--;
          }
        }
        scanLineY += 6;
        if (scanLineY > viewSize) {
          scanLineY = 0;
        }
        break;
      case STATE_DONE:
        sweepStartAngle = 2;
        // Grows in steps of 2 up to outerInset + 20 = 88, shrinking the red circle; from 46 that
        // takes 21 frames.
        if (innerRadiusOffset < (outerInset + 20)) {
          innerRadiusOffset += 2;
        }
        break;
      default:
        break;
    }
  }

  private void drawInnerCircle(Canvas canvas) {
    canvas.drawCircle(centerX, centerY, radius - innerRadiusOffset, redPaint);
  }

  private void drawCornerArcs(Canvas canvas) {
    RectF bounds = new RectF(centerX - radius + cornerInset, cornerInset, centerX + radius - cornerInset, viewSize - cornerInset);
    canvas.drawArc(bounds, cornerStartAngle, CORNER_ARC_SWEEP, false, redPaint);
    canvas.drawArc(bounds, cornerStartAngle + 180, CORNER_ARC_SWEEP, false, redPaint);
  }

  private void drawOuterFrame(Canvas canvas) {
    // Bounds are computed on the first draw and reused, so they follow the first measured size.
    if (frameBounds == null) {
      frameBounds = new RectF(centerX - radius + outerInset,
        outerInset, centerX + radius - outerInset, viewSize - outerInset);
    }
    // Four 85-degree arcs at 90-degree spacing leave 5-degree gaps, all turned together by
    // sweepStartAngle.
    canvas.drawArc(frameBounds, sweepStartAngle, OUTER_ARC_SWEEP, false, whitePaint);
    canvas.drawArc(frameBounds, sweepStartAngle + 90, OUTER_ARC_SWEEP, false, whitePaint);
    canvas.drawArc(frameBounds, sweepStartAngle + 180, OUTER_ARC_SWEEP, false, whitePaint);
    canvas.drawArc(frameBounds, sweepStartAngle + 270, OUTER_ARC_SWEEP, false, whitePaint);
  }

  private void drawScanLine(Canvas canvas) {
    // chordHalf is the half-width of a circle of radius innerRadius whose top touches y = 0, taken
    // at distance |scanLineY - innerRadius| from its centre. Example: radius 300 gives innerRadius
    // 262; at scanLineY 262 the half-width is 262, at 0 it is 0. Beyond 2 * innerRadius the root
    // is NaN, which casts to 0, giving a zero-width rect.
    int innerRadius = radius - cornerInset;
    int chordHalf;
    if (scanLineY >= innerRadius) {
      chordHalf = (int) Math.sqrt(innerRadius * innerRadius - ((scanLineY - innerRadius) * (scanLineY - innerRadius)));
    } else {
      chordHalf = (int) Math.sqrt(innerRadius * innerRadius - ((innerRadius - scanLineY) * (innerRadius - scanLineY)));
    }
    // The bitmap is stretched into a 60 px band from 20 above to 40 below scanLineY, across the
    // chord.
    Rect scanLineRect = new Rect(centerX - chordHalf,
      scanLineY - SCAN_ARC_SPAN, centerX + chordHalf, scanLineY + 2 * SCAN_ARC_SPAN);
    canvas.drawBitmap(scanLineBitmap, null, scanLineRect, null);
  }
}
