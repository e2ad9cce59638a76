package la.shanggou.live.widget;

import android.view.View;

/**
 * Listeners for views that keep firing while held down.
 */
public final class RepeatingListeners {

    private RepeatingListeners() {
    }

    public interface OnRepeatListener {

        /**
         * A single click; count is the number of steps fired before it.
         */
        void onClick(View view, int count);

        /**
         * One repeat while held; interval is the delay before the next one.
         */
        void onRepeat(View view, long interval, int count);
    }
}
