/*
 * Screen that lists the user's saved addresses and hands the tapped one back to its caller as a
 * JSON string under the "addressItem" extra. It is opened with startActivityForResult, reloads the
 * list through the presenter on every resume, and can open the address manager from its menu. The
 * presenter calls back into showAddresses, which replaces the adapter's whole data set.
 */
package com.quarorel.claw.ui.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;

import com.quarorel.claw.R;
import com.quarorel.claw.databinding.ActivityAddressChooseBinding;
import com.quarorel.claw.databinding.ItemAddressBinding;
import com.quarorel.claw.models.AddressItem;
import com.quarorel.claw.widget.EmptyCustomView;
import com.quararen.util.JsonUtils;
import com.gallania.base.BaseMvpActivity;
import com.gallania.base.adapter.SimpleBindingAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：选择收货地址页
 *
 */
public class AddressChooseActivity extends BaseMvpActivity<AddressListPresenterImpl, ActivityAddressChooseBinding> implements AddressContract.ListView2 {

    public static final String ADDRESS_ITEM_KEY = "address_item";

    private SimpleBindingAdapter<AddressItem, ItemAddressBinding> adapter;

    private EmptyCustomView emptyView;

    /**
     * The caller gets the chosen address in its onActivityResult under this requestCode, with
     * RESULT_OK and the "addressItem" extra set by the item click handler below.
     */
    public static void startForResult(Activity context, int requestCode) {
        context.startActivityForResult(createIntent(context), requestCode);
    }

    public static Intent createIntent(Activity context){
        return new Intent(context, AddressChooseActivity.class);
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.activity_address_choose;
    }

    @Override
    protected void initView(View view) {
        setTitle(R.string.activity_chose_title);
    }

    @Override
    protected void setViewData(Bundle bundle) {
        // The adapter starts with an empty list; rows appear only once showAddresses delivers
        // data.
        adapter = new SimpleBindingAdapter<>(R.layout.item_address, new ArrayList<>());
        emptyView = new EmptyCustomView(this);
        emptyView.setVisibility(View.VISIBLE);
        // The view is attached as the adapter's empty view so the list shows it while there are no
        // addresses.
        emptyView.setErrorType(2);
        adapter.setEmptyView(emptyView);

        mBinding.titleBar.recyclerView.setBackgroundResource(R.color.white);
        mBinding.titleBar.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.titleBar.recyclerView.setAdapter(adapter);
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.item_list_decoration));
        mBinding.titleBar.recyclerView.addItemDecoration(decoration);

        mBinding.titleBar.recyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Intent intent = new Intent();
                // The tapped item is serialized with JsonUtils; the receiver must parse the
                // "addressItem" string back into an AddressItem.
                intent.putExtra("addressItem", JsonUtils.toJson(adapter.getItem(position)));
                setResult(Activity.RESULT_OK, intent);
                // Finishing right after setResult returns the choice at once; a single tap both
                // selects and closes.
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here instead of in setViewData refreshes the list each time the screen returns
        // to the front, so edits made in the address manager show up.
        presenter.loadAddresses();
    }

    @Override
    public int requestMenuId() {
        return R.menu.menu_address_manager;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_address_manager) {
            // The manager is opened with a plain start, not for a result; its changes reach this
            // screen through the reload in onResume.
            AddressManagerActivity.start(this);
            return true;
        }
        return super.onMenuItemClick(item);
    }

    @Override
    public void showAddresses(List<AddressItem> datas) {
        adapter.setNewData(datas);
    }
}
