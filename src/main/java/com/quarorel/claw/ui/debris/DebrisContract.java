/*
 * Declares what the debris presenter may ask of the screen (hiding the tip, rebuilding the tiles)
 * and what the screen may ask of the presenter (sending an exchange, advancing the flip count).
 */
package com.quarorel.claw.ui.debris;

import com.quararen.frame.mvp.MvpView;

public interface DebrisContract {
    interface View2 extends MvpView {

        /**
         * 隐藏提示
         */
        void hideHint();

        void resetContent();

    }

    interface Presenter extends com.quararen.frame.mvp.Presenter<View2> {
        void exchange(int position);

        void advance();

    }


}
