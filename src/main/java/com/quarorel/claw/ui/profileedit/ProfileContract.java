/*
 * Pairs a profile-editing presenter with a view that is notified after a profile update succeeds.
 */
package com.quarorel.claw.ui.profileedit;

import com.quararen.frame.mvp.MvpView;

public interface ProfileContract {
    interface Presenter extends com.quararen.frame.mvp.Presenter<View2> {
    }

    interface View2 extends MvpView {
        void onProfileUpdated();
    }
}
