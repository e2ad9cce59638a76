/*
 * A FrameLayout with no behaviour of its own, used as the container for the live room's bubble
 * layer; its children stack as in any FrameLayout.
 */
package la.shanggou.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 直播间气泡层容器
 */
public class BubbleView extends FrameLayout {

    public BubbleView(Context context) {
        super(context);
    }

    public BubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
