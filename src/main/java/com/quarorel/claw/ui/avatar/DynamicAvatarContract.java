/*
 * Declares the presenter and view pair for the dynamic avatar screen: the presenter fetches
 * avatars and the view shows the returned bean.
 */
package com.quarorel.claw.ui.avatar;

import com.quarorel.claw.models.avatar.DynamicAvatarBean;
import com.quararen.frame.mvp.MvpView;

public interface DynamicAvatarContract {
    interface Presenter extends com.quararen.frame.mvp.Presenter<View2> {
        void requestAvatars();
    }

    interface View2 extends MvpView {
        void showAvatar(DynamicAvatarBean dynamicAvatarBean);
    }
}
