/*
 * Holds the address passed to the edit screen and a cloned working copy, and sends that copy to
 * AddressApi when saved. The activity changes the working copy through getEditingItem, and
 * hasChanges compares it with the original. save chooses the create or the update request by
 * whether an original item was given. Results reach the view's handleResult only while a view is
 * attached, and failures show a toast with the request's error message.
 */
package com.quarorel.claw.ui.address.edit;

import android.content.Intent;

import com.quarorel.claw.api.AddressApi;
import com.quarorel.claw.models.AddressItem;
import com.quararen.http.HttpCallback;
import com.quararen.util.JsonUtils;
import com.quararen.core.error.ErrorInfo;
import com.quararen.toast.Toaster;
import com.gallania.base.BasePresenter;

public class AddressEditPresenter
        extends BasePresenter<AddressEditContract.View2>
        implements AddressEditContract.Presenter {

    private AddressItem originalItem;
    private AddressItem editingItem;

    /**
     * If parsing yields null, originalItem stays null, which marks a new address. If cloning
     * throws, editingItem stays null, and getEditingItem later starts from an empty item. Either
     * way the method returns true.
     */
    @Override
    public boolean handleIntent(Intent intent) {
        try {
            originalItem = JsonUtils.fromJson(
                    intent.getStringExtra("address"),
                    AddressItem.class);

            if (originalItem != null) {
                editingItem = originalItem.clone();
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return true;
    }

    public boolean isNewAddress() {
        return originalItem == null;
    }


    public AddressItem getOriginalItem() {
        return originalItem;
    }


    /**
     * Created on first use, so a new address starts from an empty item and callers never get null.
     */
    public AddressItem getEditingItem() {
        if (editingItem == null) {
            editingItem = new AddressItem();
        }
        return editingItem;
    }

    public boolean hasChanges() {
        // False while neither item exists, such as a new address before any field was set.
        // Otherwise the working copy is compared with the original; for a new address equals(null)
        // is false, so it counts as changed once an editing item exists.
        return (originalItem != null || editingItem != null) && !getEditingItem().equals(originalItem);
    }

    public void save() {
        if (isNewAddress()) {
            createAddress();
        } else {
            updateAddress();
        }
    }

    private void createAddress() {
        // Sends editingItem directly. On success the server's item goes to the view whether or not
        // it carries tips.
        AddressApi.addAddress(editingItem, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                com.quarorel.claw.models.AddressItem addressItem = (com.quarorel.claw.models.AddressItem) o;
                handleResult(addressItem);
            }

            public void handleResult(com.quarorel.claw.models.AddressItem addressItem) {
                if (view != null) {
                    view.handleResult(addressItem);
                }
            }

            @Override
            public void onFinish(ErrorInfo errorInfo) {
                super.onFinish(errorInfo);
                // onFinish runs for both outcomes, so the toast appears only when errorInfo
                // reports failure.
                if (!errorInfo.isSuccess()) {
                    Toaster.showShort(getHandler().getActivityContext(), errorInfo.getErrorMessage());
                }
            }
        });
    }

    private void updateAddress() {
        AddressApi.updateAddress(editingItem, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                AddressItem addressItem = (AddressItem) o;
                handleResult(addressItem);
            }

            // Without tip messages the local working copy is returned and the reply is not used.
            // With tips the server's item is passed on, so the view can show them.
            public void handleResult(AddressItem addressItem) {
                if (view != null) {
                    if (addressItem.getMsgTips() == null
                            || addressItem.getMsgTips().isEmpty()) {
                        view.handleResult(editingItem);
                    } else {
                        view.handleResult(addressItem);
                    }
                }
            }

            @Override
            public void onFinish(ErrorInfo errorInfo) {
                super.onFinish(errorInfo);
                if (!errorInfo.isSuccess()) {
                    Toaster.showShort(getHandler().getActivityContext(), errorInfo.getErrorMessage());
                }
            }
        });
    }
}
