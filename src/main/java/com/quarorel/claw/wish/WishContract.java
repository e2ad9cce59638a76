/*
 * Callbacks the wish presenter sends back to the wish screen.
 */
package com.quarorel.claw.wish;

import com.quararen.frame.mvp.MvpView;
import com.quararen.frame.mvp.Presenter;

public interface WishContract {

    interface WishPresenter extends Presenter<WishView> {

    }

    interface WishView extends MvpView {

        /**
         * Gets the finished path, or null after a failed upload.
         */
        void onUploadFinished(String imagePath);

        void onSubmitSuccess();

        void onRequestFinished();
    }
}
