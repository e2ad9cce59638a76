/*
 * Callbacks for loading, unloading and refreshing a component.
 */
package la.shanggou.live.widget;

public interface Lifecycle {

    void onLoad();

    void onUnload();

    void onRefresh();
}
