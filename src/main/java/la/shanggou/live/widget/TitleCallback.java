package la.shanggou.live.widget;

/**
 * Callback for a page title; the result is passed on to onTitle.
 */
public abstract class TitleCallback<T> implements Callback<T> {

    public abstract void onTitle(T title);

    @Override
    public void onResult(T result) {
        onTitle(result);
    }
}
