/*
 * Manager presenter that adds setting the default address and deleting an address on top of the
 * inherited list loading. Each request carries the row position, and the HTTP callback uses it to
 * tell the attached view which row to update. Failures are shown as a short toast with the
 * server's error message.
 */
package com.quarorel.claw.ui.address;

import android.content.Intent;

import com.quarorel.claw.api.AddressApi;
import com.quararen.core.error.ErrorInfo;
import com.quararen.http.HttpCallback;
import com.quararen.toast.Toaster;
import com.gallania.base.bean.EmptyResponse;

public class AddressManagerPresenterImpl extends AddressListPresenterImpl<AddressContract.ManagerView> implements AddressContract.ManagerPresenter {
    @Override
    public boolean handleIntent(Intent args) {
        return true;
    }

    @Override
    public void setDefault(String id, final int position) {
        // The handler passed to HttpCallback is also used to get the context for the error toast.
        AddressApi.setDefaultAddress(id, new HttpCallback<EmptyResponse>(getHandler()) {
            @Override
            public void onSuccess(EmptyResponse emptyResponse) {
                handleResponse(emptyResponse);
            }

            public void handleResponse(EmptyResponse emptyResponse) {
            }

            @Override
            public void onFinish(ErrorInfo errorInfo) {
                super.onFinish(errorInfo);
                // The view hears the outcome in onFinish, not onSuccess, so it is told about both
                // success and failure and can restore the row when the request fails.
                if (view != null) {
                    view.onDefaultChecked(errorInfo.isSuccess(), position);
                }
                if (!errorInfo.isSuccess()) {
                    Toaster.showShort(getHandler().getActivityContext(), errorInfo.getErrorMessage());
                }
            }
        });
    }

    @Override
    public void deleteAddress(String id, final int position) {
        AddressApi.deleteAddress(id, new HttpCallback<EmptyResponse>(getHandler()) {
            @Override
            public void onSuccess(EmptyResponse emptyResponse) {
                handleResponse(emptyResponse);
            }

            public void handleResponse(EmptyResponse emptyResponse) {
                if (view != null) {
                    // The row is removed only after the server confirms the delete; on failure the
                    // list is left unchanged and only the toast is shown.
                    view.removeAddress(position);
                }
            }

            @Override
            public void onFinish(ErrorInfo errorInfo) {
                // super.onFinish runs first so the base callback finishes its own handling before
                // the toast.
                super.onFinish(errorInfo);
                if (!errorInfo.isSuccess()) {
                    Toaster.showShort(getHandler().getActivityContext(), errorInfo.getErrorMessage());
                }
            }
        });
    }
}
