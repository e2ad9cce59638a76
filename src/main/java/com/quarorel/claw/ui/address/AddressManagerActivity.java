/*
 * Address management screen: it shows editable rows, sends set-default and delete requests through
 * the presenter by address id and position, and opens the editor for new or existing addresses.
 * Results from the editor are merged into the current list locally instead of reloading it, and
 * the presenter's callbacks update the rows after each request finishes.
 */
package com.quarorel.claw.ui.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.quarorel.claw.R;
import com.quarorel.claw.databinding.ActivityAddressManagerBinding;
import com.quarorel.claw.models.AddressItem;
import com.quarorel.claw.ui.address.edit.AddressEditActivity;
import com.quarorel.claw.widget.EmptyCustomView;
import com.quarorel.claw.widget.SpaceItemDecoration;
import com.quararen.util.ClickUtils;
import com.quararen.util.JsonUtils;
import com.gallania.base.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：地址管理页
 *
 */
public class AddressManagerActivity extends BaseMvpActivity<AddressManagerPresenterImpl, ActivityAddressManagerBinding> implements AddressContract.ManagerView {

    AddressEditAdapter adapter;
    EmptyCustomView emptyView;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AddressManagerActivity.class));
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.activity_address_manager;
    }

    @Override
    protected void initView(View view) {
        setTitle(R.string.activity_address_manager_title);
        // Passing null to the editor means a new address; both new and edited addresses come back
        // through onActivityResult with request code 1.
        ClickUtils.onClickDebounced(mBinding.titleText, v -> startActivityForResult(AddressEditActivity.createIntent(getActivityContext(), null), 1));
    }

    @Override
    protected void setViewData(Bundle bundle) {
        adapter = new AddressEditAdapter();
        emptyView = new EmptyCustomView(this);
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setErrorType(2);
        adapter.setEmptyView(emptyView);
        mBinding.addressList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.addressList.addItemDecoration(new SpaceItemDecoration(this, 7));
        mBinding.addressList.setHasFixedSize(true);
        mBinding.addressList.setAdapter(adapter);

        mBinding.addressList.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.default_check_cb:
                        presenter.setDefault(adapter.getItem(position).getId(), position);
                        break;
                    case R.id.edit_tv:
                        startActivityForResult(AddressEditActivity.createIntent(getActivityContext(), adapter.getItem(position)), 1);
                        break;
                    case R.id.delete_tv:
                        presenter.deleteAddress(adapter.getItem(position).getId(), position);
                        break;
                    default:

                        break;
                }
            }
        });
        // The list is fetched only once here; later changes are applied to the adapter directly by
        // the callbacks and updateAddress.
        presenter.loadAddresses();
    }

    @Override
    public void showAddresses(List<AddressItem> addresses) {
        adapter.setNewData(addresses);
    }

    @Override
    public void onDefaultChecked(boolean success, int position) {
        // On success exactly one address ends up default: every item is cleared, then the one at
        // position is marked, and the whole list is redrawn because other rows changed too.
        if (success) {

            for (AddressItem addressItem : adapter.getData()) {
                addressItem.setIsDefault(0);
            }

            adapter.getItem(position).setIsDefault(1);
            adapter.notifyDataSetChanged();
        } else {

            if (adapter.getItem(position).isDefault()) {
                adapter.getItem(position).setIsDefault(1);
            } else {
                adapter.getItem(position).setIsDefault(0);
            }
            // On failure only the tapped row is rebound, so its checkbox is redrawn from the
            // item's stored flag.
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * Rebuilds the list with the edited item in place. Items whose id differs are kept in order;
     * if the incoming item is default, their flags are cleared. The item with the same id is
     * dropped and its index remembered, so the new copy goes back in the same slot. For example,
     * with [A, B, C] and an edited B, index is 1, array becomes [A, C], and inserting at 1 gives
     * [A, B', C]. An item with an empty id, or an id not in the list, is appended to the end.
     */
    private void updateAddress(AddressItem item) {
        if (item != null) {
            List<AddressItem> list = adapter.getData();
            List<AddressItem> array = new ArrayList<>();
            int index = -1;
            for (AddressItem addressItem : list) {
                if (!TextUtils.isEmpty(item.getId())
                        && item.getId().equals(addressItem.getId())) {
                    // indexOf gives the slot in the original list; since every earlier item was
                    // kept in array, the same index is valid there.
                    index = list.indexOf(addressItem);
                } else {
                    if (item.getDefault() == 1) {
                        addressItem.setIsDefault(0);
                        array.add(addressItem);
                    } else {
                        array.add(addressItem);
                    }
                }
            }
            if (index != -1) {
                array.add(index, item);
            } else {
                array.add(item);
            }
            adapter.setNewData(array);
        }
    }

    @Override
    public void removeAddress(int position) {
        adapter.remove(position);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data, or cancelled ones, are ignored, so the list stays as it was.
        if (resultCode == Activity.RESULT_OK && requestCode == 1 && data != null) {
            updateAddress(JsonUtils.fromJson(data.getStringExtra("addressItem"), AddressItem.class));
        }
    }
}
