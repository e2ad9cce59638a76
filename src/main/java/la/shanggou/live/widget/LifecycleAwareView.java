package la.shanggou.live.widget;

/**
 * A view told of its host page's resume, pause and destroy.
 */
public interface LifecycleAwareView {

    void onViewResume();

    void onViewPause();

    void onViewDestroy();
}
