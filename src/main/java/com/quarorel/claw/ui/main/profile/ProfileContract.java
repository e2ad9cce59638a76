/*
 * Defines the profile view's callbacks for user, wealth and end of refresh, plus a presenter type
 * bound to that view.
 */
package com.quarorel.claw.ui.main.profile;

import com.quarorel.claw.models.user.Rich;
import com.quarorel.claw.models.user.User;
import com.quararen.frame.mvp.MvpView;
import com.quararen.frame.mvp.Presenter;

public interface ProfileContract {

    interface ProfileView extends MvpView {
        void showUser(User user);

        void showRich(Rich rich);

        void finishRefresh();
    }

    interface ProfilePresenter extends Presenter<ProfileView> {
    }
}
