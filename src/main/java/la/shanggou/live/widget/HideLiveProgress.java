/*
 * A plain View subclass whose three constructors only pass their arguments to View, so it has no
 * drawing, measuring or state of its own beyond what View gives.
 */
package la.shanggou.live.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class HideLiveProgress extends View {
    public HideLiveProgress(Context context) {
        super(context);
    }

    public HideLiveProgress(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HideLiveProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
