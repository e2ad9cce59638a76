/*
 * Draws a translucent rounded bar with a white rounded fill over it, sized by progress;
 * setProgress clamps progress to 0 to 1 and redraws. Each draw picks the orientation from the
 * view's shape: tall or square bars fill from the bottom, wide ones from the left.
 */
package la.shanggou.live.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 音量条：圆角底条上按进度(0~1)画出填充部分，竖直放置时自下而上，水平放置时自左而右
 */
public class VolumeProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float progress;

    public VolumeProgressView(Context context) {
        super(context);
    }

    public VolumeProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // Half the short side makes the ends fully round.
        float radius = Math.min(w, h) / 2;
        rect.set(0, 0, w, h);
        paint.setColor(0x66000000);
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (h >= w) {
            // At height 200 and progress 0.3 the top moves to 140, filling the bottom 60 px.
            rect.top = h - h * progress;
        } else {
            rect.right = w * progress;
        }
        paint.setColor(0xFFFFFFFF);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
