/*
 * Fragment that shows a purchased product's coin amounts and reports the user's choice. The
 * product is passed as JSON in the arguments and parsed back in initArguments, and initData wires
 * the buttons and fills the two texts. Both buttons dismiss the dialog first; close then reports
 * false and share reports true to the ChargeCallback.
 */
package com.quarorel.claw.ui.dialog.firstcharge;

import android.os.Bundle;
import android.view.View;

import com.quarorel.claw.R;
import com.quarorel.claw.databinding.DialogFirstChargeSuccessBinding;
import com.quarorel.hd.models.ProductItemEntity;
import com.quararen.dialogfragment.CommonDialogFragment;
import com.quararen.util.JsonUtils;
import com.gallania.base.BaseFragment;

public class FirstChargeSuccessDialog extends BaseFragment<DialogFirstChargeSuccessBinding> {

    private ProductItemEntity product;
    private FirstChargeManager.ChargeCallback listener;

    public static FirstChargeSuccessDialog newInstance(ProductItemEntity product, FirstChargeManager.ChargeCallback call) {
        Bundle args = new Bundle();
        // The product travels in the arguments as JSON under KEY_DATA, while the listener is kept
        // only in the field.
        args.putString(FirstChargeManager.KEY_DATA, JsonUtils.toJson(product));
        FirstChargeSuccessDialog dialog = new FirstChargeSuccessDialog();
        dialog.setListener(call);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.dialog_first_charge_success;
    }

    @Override
    protected void initArguments(Bundle data) {
        super.initArguments(data);
        // Parses back the JSON written by newInstance; initData reads this field.
        product = JsonUtils.fromJson(data.getString(FirstChargeManager.KEY_DATA), ProductItemEntity.class);
    }

    @Override
    protected void initView(View view) {

    }

    public void setListener(FirstChargeManager.ChargeCallback listener) {
        this.listener = listener;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogFragment.dismissFromParent(FirstChargeSuccessDialog.this);
                if (listener != null) {
                    listener.onResult(false);
                }
            }
        });

        binding.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogFragment.dismissFromParent(FirstChargeSuccessDialog.this);
                if (listener != null) {
                    listener.onResult(true);
                }
            }
        });

        // The purchased coin goes in the title and the send coin in the subtitle; appending to an
        // empty string makes plain text, so a number is never passed to setText as a resource id.
        binding.titleText.setText("" + product.getPurchaseCoin());
        binding.subtitleText.setText("" + product.getSendCoin());

    }


}
