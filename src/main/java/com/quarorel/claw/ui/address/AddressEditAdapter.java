/*
 * Adapter for the manager's editable address rows; each row exposes edit and delete actions, and a
 * default checkbox that is clickable only when the row is not already the default.
 */
package com.quarorel.claw.ui.address;

import android.view.View;

import com.quarorel.claw.R;
import com.quarorel.claw.databinding.ItemAddressEditBinding;
import com.quarorel.claw.models.AddressItem;
import com.gallania.base.adapter.BaseBindingAdapter;
import com.gallania.base.adapter.BindingViewHolder;

import java.util.ArrayList;

public class AddressEditAdapter extends BaseBindingAdapter<AddressItem, AddressEditAdapter.AddressEditViewHolder> {


    public AddressEditAdapter() {
        super(R.layout.item_address_edit, new ArrayList<>());
    }

    public static class AddressEditViewHolder extends BindingViewHolder {


        @Override
        public void bind(Object data) {
            // The base holder passes an untyped object, so the cast assumes every item in this
            // adapter is an AddressItem.
            bindAddress((AddressItem) data);
        }

        public AddressEditViewHolder(View itemView) {
            super(itemView);
        }

        public void bindAddress(AddressItem item) {
            super.bind(item);
            // A default row gets no click listener for the checkbox, so the activity never
            // receives a set-default request for an address that is already default.
            if (item.isDefault()) {
                ((ItemAddressEditBinding) binding).defaultCheckBox.setClickable(false);
            } else {
                ((ItemAddressEditBinding) binding).defaultCheckBox.setClickable(true);
                addOnClickListener(R.id.default_check_cb);
            }
            // Edit and delete are registered for every row; AddressManagerActivity's child click
            // switch dispatches on these view ids.
            addOnClickListener(R.id.edit_tv);
            addOnClickListener(R.id.delete_tv);
        }
    }
}
