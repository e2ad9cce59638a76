/*
 * Contract that pairs the address views with their presenters: a plain list view and loader, and a
 * manager view and presenter that add setting the default and deleting, both keyed by address id
 * and list position.
 */
package com.quarorel.claw.ui.address;

import com.quarorel.claw.models.AddressItem;
import com.quararen.frame.mvp.MvpView;
import com.quararen.frame.mvp.Presenter;

import java.util.List;

public class AddressContract {

    interface ListView2 extends MvpView {

        void showAddresses(List<AddressItem> addresses);
    }

    interface ListPresenter<V extends ListView2> extends Presenter<V> {
        void loadAddresses();
    }

    interface ManagerView extends ListView2 {

        /**
         * Called with the request outcome so the view can either apply the new default or restore
         * the row.
         */
        void onDefaultChecked(boolean success, int position);

        void removeAddress(int position);
    }

    interface ManagerPresenter extends ListPresenter<ManagerView> {

        void setDefault(String id, int position);

        void deleteAddress(String id, int position);
    }
}
