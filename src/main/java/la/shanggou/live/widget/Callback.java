package la.shanggou.live.widget;

/**
 * Hands back one result.
 */
public interface Callback<T> {

    void onResult(T result);
}
