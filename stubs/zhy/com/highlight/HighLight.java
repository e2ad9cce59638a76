// Stand-in for the Highlight guide library's HighLight: a mask over the activity with lit targets and tip layouts.
package zhy.com.highlight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import zhy.com.highlight.interfaces.HighLightInterface;
import zhy.com.highlight.view.HightLightView;

public class HighLight {

    public static class ViewPosInfo {
        public int layoutId = -1;
        public RectF rectF;
        public MarginInfo marginInfo;
        public View view;
        public OnPosCallback onPosCallback;
        public LightShape lightShape;
    }

    public interface LightShape {
        void shape(Bitmap bitmap, ViewPosInfo viewPosInfo);
    }

    public static class MarginInfo {
        public float topMargin;
        public float leftMargin;
        public float rightMargin;
        public float bottomMargin;
    }

    public interface OnPosCallback {
        void getPos(float rightMargin, float bottomMargin, RectF rectF, MarginInfo marginInfo);
    }

    private final Context mContext;
    private final View mAnchor;
    private final List<ViewPosInfo> mViewRects = new ArrayList<>();
    private HightLightView mHightLightView;
    private HighLightInterface.OnClickCallback clickCallback;
    private boolean intercept = true;
    private boolean autoRemove = true;
    /**
     * The library can also show its targets one at a time; nothing here sets this flag, so show()
     * always lights every target at once.
     */
    private boolean next = false;
    private boolean mShowing;
    /**
     * The library lets callers choose the mask colour; this stub keeps it fixed.
     */
    private int maskColor = 0xCC000000;

    public HighLight(Context context) {
        mContext = context;
        mAnchor = ((Activity) context).findViewById(android.R.id.content);
    }

    public HighLight intercept(boolean intercept) {
        this.intercept = intercept;
        return this;
    }

    public HighLight autoRemove(boolean autoRemove) {
        this.autoRemove = autoRemove;
        return this;
    }

    public HighLight setClickCallback(HighLightInterface.OnClickCallback clickCallback) {
        this.clickCallback = clickCallback;
        return this;
    }

    public HighLight addHighLight(int viewId, int decorLayoutId, OnPosCallback onPosCallback, LightShape lightShape) {
        return addHighLight(mAnchor.findViewById(viewId), decorLayoutId, onPosCallback, lightShape);
    }

    public HighLight addHighLight(View view, int decorLayoutId, OnPosCallback onPosCallback, LightShape lightShape) {
        ViewPosInfo info = new ViewPosInfo();
        info.layoutId = decorLayoutId;
        info.view = view;
        info.onPosCallback = onPosCallback;
        info.lightShape = lightShape;
        updateInfo(info, locationInAnchor(view));
        mViewRects.add(info);
        return this;
    }

    /** 按目标视图当前的位置重算高亮区域和提示的边距 */
    public void updateInfo() {
        for (ViewPosInfo info : mViewRects) {
            updateInfo(info, locationInAnchor(info.view));
        }
    }

    private void updateInfo(ViewPosInfo info, RectF rect) {
        info.rectF = rect;
        info.marginInfo = new MarginInfo();
        info.onPosCallback.getPos(mAnchor.getWidth() - rect.right, mAnchor.getHeight() - rect.bottom, rect, info.marginInfo);
    }

    private RectF locationInAnchor(View view) {
        int[] anchor = new int[2];
        int[] location = new int[2];
        mAnchor.getLocationInWindow(anchor);
        view.getLocationInWindow(location);
        float left = location[0] - anchor[0], top = location[1] - anchor[1];
        return new RectF(left, top, left + view.getWidth(), top + view.getHeight());
    }

    public HighLight show() {
        if (mHightLightView != null || mViewRects.isEmpty()) {
            return this;
        }
        HightLightView view = new HightLightView(mContext, this, maskColor, mViewRects, next);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (autoRemove) {
                    remove();
                }
                if (clickCallback != null) {
                    clickCallback.onClick();
                }
            }
        });
        // 不拦截时蒙层不接点击，触摸落到下面的界面
        view.setClickable(intercept);
        ((ViewGroup) mAnchor).addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.addViewForTip();
        mHightLightView = view;
        mShowing = true;
        return this;
    }

    public HighLight next() {
        if (mHightLightView != null) {
            mHightLightView.addViewForTip();
        }
        return this;
    }

    public HighLight remove() {
        if (mHightLightView != null) {
            ((ViewGroup) mHightLightView.getParent()).removeView(mHightLightView);
            mHightLightView = null;
        }
        mShowing = false;
        return this;
    }

    public boolean isShowing() {
        return mShowing;
    }

    public boolean isNext() {
        return next;
    }
}
