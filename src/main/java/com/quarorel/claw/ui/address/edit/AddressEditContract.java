/*
 * Declares the interfaces linking AddressEditActivity and AddressEditPresenter: the view can
 * toggle location picking and take back a saved address item.
 */
package com.quarorel.claw.ui.address.edit;

import com.quarorel.claw.models.AddressItem;
import com.quararen.frame.mvp.MvpView;

/**
 * @see AddressEditActivity
 * @see AddressEditPresenter
 */

public class AddressEditContract {
    interface View2 extends MvpView {
        void setLocationClickable(boolean enable);

        void handleResult(AddressItem addressItem);
    }

    interface Presenter extends com.quararen.frame.mvp.Presenter<View2> {
    }
}
