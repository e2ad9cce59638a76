/*
 * Declares the view and presenter pair for the pack detail dialog: the view shows the loaded
 * detail and, after a use, its result.
 */
package com.quarorel.claw.ui.backpack.dialog;

import com.quarorel.claw.models.BagUseModel;
import com.quarorel.claw.models.PackDetailModel;
import com.quararen.frame.mvp.MvpView;

public interface BackPackDetailContract {
    interface View2 extends MvpView {
        void showPackDetail(PackDetailModel model);

        void showBagUse(BagUseModel model);
    }

    interface Presenter extends com.quararen.frame.mvp.Presenter<View2> {
    }
}
