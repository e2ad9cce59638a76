// Stand-in for the Highlight guide library's HightLightView: draws the mask with the lit shapes cut out and holds the tips.
package zhy.com.highlight.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

import zhy.com.highlight.HighLight;

public class HightLightView extends FrameLayout {

    private final HighLight mHighLight;
    private final int maskColor;
    private final List<HighLight.ViewPosInfo> mViewRects;
    private final boolean isNext;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap mMaskBitmap;
    private int mPosition = -1;

    public HightLightView(Context context, HighLight highLight, int maskColor, List<HighLight.ViewPosInfo> viewRects, boolean isNext) {
        super(context);
        mHighLight = highLight;
        this.maskColor = maskColor;
        mViewRects = viewRects;
        this.isNext = isNext;
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        setWillNotDraw(false);
    }

    /** 一次显示全部提示；逐个模式下换到下一个，最后一个之后移除 */
    public void addViewForTip() {
        if (!isNext) {
            for (HighLight.ViewPosInfo info : mViewRects) {
                addViewForEveryTip(info);
            }
            return;
        }
        if (mPosition == mViewRects.size() - 1) {
            mHighLight.remove();
            return;
        }
        mPosition++;
        removeAllViews();
        addViewForEveryTip(mViewRects.get(mPosition));
        mMaskBitmap = null;
        invalidate();
    }

    private void addViewForEveryTip(HighLight.ViewPosInfo info) {
        if (info.layoutId == -1) return;
        View view = LayoutInflater.from(getContext()).inflate(info.layoutId, this, false);
        LayoutParams lp = new LayoutParams(view.getLayoutParams());
        lp.leftMargin = (int) info.marginInfo.leftMargin;
        lp.topMargin = (int) info.marginInfo.topMargin;
        lp.rightMargin = (int) info.marginInfo.rightMargin;
        lp.bottomMargin = (int) info.marginInfo.bottomMargin;
        lp.gravity = (lp.rightMargin != 0 ? Gravity.RIGHT : Gravity.LEFT) | (lp.bottomMargin != 0 ? Gravity.BOTTOM : Gravity.TOP);
        addView(view, lp);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mMaskBitmap = null;
    }

    private void buildMask() {
        mHighLight.updateInfo();
        mMaskBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Bitmap light = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        if (isNext) {
            HighLight.ViewPosInfo info = mViewRects.get(Math.max(mPosition, 0));
            info.lightShape.shape(light, info);
        } else {
            for (HighLight.ViewPosInfo info : mViewRects) {
                info.lightShape.shape(light, info);
            }
        }
        Canvas canvas = new Canvas(mMaskBitmap);
        canvas.drawColor(maskColor);
        canvas.drawBitmap(light, 0, 0, mPaint);
        light.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getWidth() > 0 && getHeight() > 0) {
            if (mMaskBitmap == null) {
                buildMask();
            }
            canvas.drawBitmap(mMaskBitmap, 0, 0, null);
        }
        super.onDraw(canvas);
    }
}
