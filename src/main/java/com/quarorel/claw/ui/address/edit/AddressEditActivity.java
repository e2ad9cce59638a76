/*
 * Lets the user create or edit an address. The presenter reads the item passed as JSON in the
 * "address" extra, and the form is bound to it. Saving runs validateInput, which copies the fields
 * into the presenter's editing item before hasChanges is checked. The location field opens a
 * province/city/district picker loaded from a raw JSON resource, and the choice goes straight into
 * the editing item. When the presenter hands a saved item to handleResult, any tip messages are
 * shown first. The item then goes back to the caller as JSON under EXTRA_ADDRESS_ITEM with
 * RESULT_OK.
 */
package com.quarorel.claw.ui.address.edit;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.quarorel.claw.R;
import com.quarorel.claw.databinding.ActivityAddressEditBinding;
import com.quarorel.claw.models.AddressItem;
import com.quarorel.claw.ui.prizes.OrderHelper;
import com.quararen.dialog.ActivityDialogController;
import com.quararen.util.ClickUtils;
import com.quararen.util.ConvertUtils;
import com.quararen.util.JsonUtils;
import com.quararen.util.PhoneUtils;
import com.quararen.wheelpicker.addr.AddressPicker;
import com.quararen.wheelpicker.addr.Province;
import com.quararen.wheelpicker.listener.OnItemSelectListener;
import com.gallania.base.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

import com.quararen.util.Callback2;
import rx.functions.Action1;

public class AddressEditActivity
        extends BaseMvpActivity<AddressEditPresenter, ActivityAddressEditBinding>
        implements AddressEditContract.View2 {
    /**
     * Key for the result extra set in returnResult. The incoming item travels under the "address"
     * key instead.
     */
    public static final String EXTRA_ADDRESS_ITEM = "addressItem";
    public static final int REQUEST_CODE = 1;

    /**
     * The item is serialized to JSON under "address", which AddressEditPresenter.handleIntent
     * parses back into its original item.
     */
    public static Intent createIntent(Context context, AddressItem addressItem) {
        Intent intent = new Intent(context, AddressEditActivity.class);
        intent.putExtra("address", JsonUtils.toJson(addressItem));
        return intent;
    }

    public static void start(Context context, AddressItem addressItem) {
        context.startActivity(createIntent(context, addressItem));
    }

    /**
     * Created in setViewData and used by validateInput for every alert, so it has to exist before
     * the save menu item is handled.
     */
    ActivityDialogController dialog = null;

    @Override
    protected int requestLayoutId() {
        return R.layout.activity_address_edit;
    }

    @Override
    protected void initView(View container) {
        // The title reads the presenter's state, so the presenter must already hold the intent's
        // item when this runs.
        setTitle(presenter.isNewAddress() ? R.string.activity_address_add : R.string.activity_address_edit);

        // Tapping saveText opens the location picker rather than saving; saving goes through the
        // menu item.
        ClickUtils.onClick(mBinding.saveText, new Action1() {
            @Override
            public void call(Object o) {
                showAddressPicker();
            }
        });
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        dialog = new ActivityDialogController(this);
        // For a new address there is nothing to bind, so the form stays empty.
        if (presenter.getOriginalItem() != null) {
            mBinding.setAddressItem(presenter.getOriginalItem());
            // Makes the binding fill the fields now, so the cursor placement below sees the bound
            // text.
            mBinding.executePendingBindings();

            if (!TextUtils.isEmpty(mBinding.addressEdit.getEditableText())) {
                // Moves the cursor to the end of the existing text in addressEdit.
                mBinding.addressEdit.setSelection(mBinding.addressEdit.getEditableText().length());
            }
        }
    }

    private void showAddressPicker() {
        ArrayList<Province> provinces = new ArrayList<>();
        // The whole city list is read from the raw resource and parsed again each time the picker
        // opens.
        String strAddress = ConvertUtils.readString(AddressEditActivity.this.getResources().openRawResource(R.raw.city));
        provinces.addAll(JsonUtils.fromJson(strAddress, new TypeToken<List<Province>>() {
        }));
        AddressPicker addressPicker = new AddressPicker(this, provinces);
        addressPicker.setOnItemSelectListener(new OnItemSelectListener() {
            @Override
            public void onItemSelected(int provinceIndex, String province, int cityIndex, String city, int countryIndex, String country) {
                // A selection lacking a province or city is ignored, while the district is stored
                // as given. Example: province "A", city "B", country "C" shows "ABC" in saveText,
                // which validateInput later checks is not empty.
                if (province != null && city != null) {
                    presenter.getEditingItem().setProvince(province);
                    presenter.getEditingItem().setCity(city);
                    presenter.getEditingItem().setDistrict(country);

                    mBinding.saveText.setText(province + city + country);
                }

            }
        });
        addressPicker.show();
    }

    @Override
    public void setLocationClickable(boolean enable) {
        mBinding.saveText.setClickable(enable);
    }

    @Override
    public void handleResult(final AddressItem addressItem) {
        if (addressItem.getMsgTips() == null || addressItem.getMsgTips().isEmpty()) {
            returnResult(addressItem);
        } else {
            OrderHelper.showTipDialog(getActivityContext(), addressItem, new Callback2<AddressItem>() {
                @Override
                public void call(AddressItem addressItem) {
                    returnResult(addressItem);
                }
            });
        }
    }

    /**
     * Serializes the item under EXTRA_ADDRESS_ITEM, sets RESULT_OK and closes the screen.
     */
    private void returnResult(AddressItem addressItem) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_ADDRESS_ITEM, JsonUtils.toJson(addressItem));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public int requestMenuId() {
        return R.menu.menu_address_edit;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        boolean result;

        // Saving only proceeds when validation passes, and a valid form with no change just closes
        // without any request. Because validateInput copies the form into the editing item first,
        // hasChanges compares the typed values.
        if (item.getItemId() == R.id.action_address_save) {
            if (validateInput()) {
                if (presenter.hasChanges()) {
                    presenter.save();
                } else {
                    finish();
                }
            }

            // The save item is always reported as handled, even when validation fails and an alert
            // is shown instead.
            result = true;
        } else {
            result = super.onMenuItemClick(item);
        }

        return result;
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, showing one alert whose
     * button only dismisses it. Returns true only after every check passes and the editing item
     * has been updated.
     */
    private boolean validateInput() {
        String name;
        String phone;
        String details;
        boolean result = false;

        name = mBinding.addressEdit.getText().toString();
        if (TextUtils.isEmpty(name)) {
            dialog.showAlert(null, getString(R.string.address_edit_input_consignee), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    AddressEditActivity.this.dialog.dismissAlert();
                }
            });
        } else {
            phone = mBinding.phoneEdit.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                dialog.showAlert(null, getString(R.string.address_edit_input_phone),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AddressEditActivity.this.dialog.dismissAlert();
                            }
                        });
            } else if (!PhoneUtils.isValidPhone(phone)) {
                dialog.showAlert(null, getString(R.string.address_edit_input_right_phone),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AddressEditActivity.this.dialog.dismissAlert();
                            }
                        });
            } else if (TextUtils.isEmpty(mBinding.saveText.getText().toString())) {
                dialog.showAlert(null, getString(R.string.address_edit_chose_location),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AddressEditActivity.this.dialog.dismissAlert();
                            }
                        });
            } else {
                details = mBinding.nameEdit.getText().toString();
                // Detail text needs at least five characters: "Rm 1" (4) is rejected, "Room 1" (6)
                // passes.
                if (TextUtils.isEmpty(details) || details.length() < 5) {
                    dialog.showAlert(null, getString(R.string.address_edit_input_detail_location),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    AddressEditActivity.this.dialog.dismissAlert();
                                }
                            });
                } else {
                    presenter.getEditingItem().setName(name);
                    presenter.getEditingItem().setPhone(phone);
                    presenter.getEditingItem().setAddress(details);
                    // The default flag is stored as 1 when the box is checked, else 0.
                    presenter.getEditingItem().setIsDefault(mBinding.defaultCheckBox.isChecked() ? 1 : 0);
                    result = true;
                }
            }
        }

        return result;
    }

    @Override
    public void onBackPressed() {
        // Asks for confirmation when the editing item differs from the original or the text fields
        // differ from the editing item. The picked location is covered by the first check, because
        // the picker writes into the editing item directly.
        if (presenter.hasChanges() || formChanged()) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.address_edit_dialog_tips)
                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Confirming closes the screen without saving.
                            finish();
                        }
                    })
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Compares the typed name, phone and detail text with the editing item, since the form is
     * only copied into the item when saving.
     */
    private boolean formChanged() {
        AddressItem item = presenter.getEditingItem();
        return differs(mBinding.addressEdit.getText().toString(), item.getName())
                || differs(mBinding.phoneEdit.getText().toString(), item.getPhone())
                || differs(mBinding.nameEdit.getText().toString(), item.getAddress());
    }

    /**
     * A null stored value counts as empty text. So an empty field against null is no change, while
     * "Tom" against null is a change.
     */
    private static boolean differs(String text, String value) {
        return !text.equals(value == null ? "" : value);
    }
}
