/*
 * Shows a list of strings in flow_item rows through BaseQuickAdapter. Each holder tries to attach
 * a data binding to its view when it is created. convert then gives the row's string to bindText,
 * which sets it as both the TextView's tag and the binding's text and applies the change at once.
 */
package com.quarorel.claw.ui.prizes;

import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarorel.claw.R;
import com.quarorel.claw.databinding.FlowItemBinding;

import java.util.List;

public class FlowAdapter extends BaseQuickAdapter<String, FlowAdapter.FlowViewHolder> {

    public FlowAdapter(@Nullable List<String> data) {
        super(R.layout.flow_item, data);
    }


    @Override
    protected void convert(FlowViewHolder helper, String item) {
        helper.bindText(item);
    }

    class FlowViewHolder extends BaseViewHolder {
        FlowItemBinding binding;

        public FlowViewHolder(View view) {
            super(view);
            // If binding fails, binding stays null and bindText leaves the row untouched.
            try {
                binding = DataBindingUtil.bind(view);
            } catch (Exception e) {

            }
        }

        private void bindText(String text) {
            if (binding != null) {
                binding.textView.setTag(text);
                binding.setText(text);
                binding.executePendingBindings();
            }
        }
    }
}
