/*
 * Presenter that fetches the address list from AddressApi and passes its entries to the attached
 * view. It is generic over the view type so the manager presenter can extend it and reuse
 * loadAddresses for its own view.
 */
package com.quarorel.claw.ui.address;

import android.content.Intent;

import com.quarorel.claw.api.AddressApi;
import com.quarorel.claw.models.AddressItem;
import com.quararen.http.HttpCallback;
import com.gallania.base.BasePresenter;
import com.gallania.base.bean.ListData;

public class AddressListPresenterImpl<V extends AddressContract.ListView2> extends BasePresenter<V> implements AddressContract.ListPresenter<V> {

    @Override
    public boolean handleIntent(Intent args) {
        return true;
    }

    @Override
    public void loadAddresses() {
        AddressApi.getAddressList(new HttpCallback<ListData<AddressItem>>() {
            @Override
            public void onSuccess(ListData<AddressItem> listData) {
                handleData(listData);
            }

            public void handleData(ListData<AddressItem> listData) {
                // A null check skips the update when no view is attached by the time the response
                // arrives.
                if (view != null) {
                    view.showAddresses(listData.list);
                }
            }
        });
    }
}
