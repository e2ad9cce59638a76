/*
 * Posts runnables to the main thread, through a shared main-looper Handler by default, or through
 * the given view's own post once enableViewPosting is called.
 */
package la.shanggou.live.widget.util;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * post the runnable to the view or main thread.
 */
public class MainThreadPoster {

    private View view;

    private boolean viewPosting;

    public static MainThreadPoster forView(View view) {
        return new MainThreadPoster(view);
    }

    public MainThreadPoster(View view) {
        this.view = view;
    }

    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public void post(Runnable runnable) {
        if (viewPosting) {
            // This path needs the poster to have been built with a non-null view.
            view.post(runnable);
        } else {
            MAIN_HANDLER.post(runnable);
        }
    }

    public void enableViewPosting() {
        viewPosting = true;
    }

    public void disableViewPosting() {
        viewPosting = false;
    }

    public boolean isViewPosting() {
        return viewPosting;
    }
}
