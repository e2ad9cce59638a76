/*
 * Declares the exchange screen's MVP pair: a presenter with no extra calls, and a view that
 * toggles, updates and refreshes prize selection.
 */
package com.quarorel.claw.ui.exchange;

import com.quararen.frame.mvp.MvpView;
import com.quararen.frame.mvp.Presenter;

public class ExchangeContract {
    interface ExchangePresenter extends Presenter<ExchangeView> {

    }

    interface ExchangeView extends MvpView {
        void selectAll(boolean select);

        void updateSelection(int position, int num, boolean selected);

        void refreshData();
    }
}
