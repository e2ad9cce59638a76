/*
 * Declares what the vote screen and its presenter expect of each other: ProductVoteActivity
 * implements VoteView, and VotePresenter implements Presenter.
 */
package com.quarorel.pick.ui.vote;

import com.quarorel.pick.models.ProductBean;
import com.quarorel.pick.models.SelectionHeaderBean;
import com.quararen.frame.mvp.MvpView;

import java.util.List;

public class VoteContract {
    public interface VoteView extends MvpView {
        /**
         * cleanList replaces the list instead of appending to it, and isEnd means there are no
         * more pages.
         */
        void showProducts(List<ProductBean> products, boolean cleanList, boolean isEnd);
        void hideLoading();
        void showLoadError();
        void showHeader(SelectionHeaderBean header);
        void toggleThumbUp(int position);
    }

    public interface Presenter extends com.quararen.frame.mvp.Presenter<VoteView> {
    }
}
