/*
 * View contract BaseTopViewerView implements: showing onlooker count and link quality, starting
 * the refresh timer and scrolling to the top.
 */
package com.quarorel.claw.ui.live.base.viewer;

import com.braberex.socket.connection.LinkLevel;
import com.quararen.frame.mvp.MvpView;

public interface ViewerContract {

    interface ViewerView extends MvpView {
        void setOnlookerCount(int count);
        void setNetQuality(LinkLevel level);
        void startRefreshTimer();
        void scrollToTop();
    }
}
