/*
 * Shows hot-word strings in a RecyclerView, one data-bound flow_item per word, and reports a
 * tapped word to the single listener set on the adapter. Each holder wires its click handler once
 * when it is created, and every convert call refreshes that holder's tag and text.
 */
package com.quarorel.claw.widget.input;

import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.view.View;

import com.quarorel.claw.R;
import com.quarorel.claw.databinding.FlowItemBinding;

import java.util.List;

public class HotWordAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<String, HotWordAdapter.HotWordViewHolder> {
    private OnWordClickListener listener;

    public HotWordAdapter(@Nullable List<String> data) {
        super(R.layout.flow_item, data);
    }

    @Override
    protected void convert(HotWordViewHolder helper, String item) {
        helper.bind(item);
    }

    public void setOnWordClickListener(OnWordClickListener listener) {
        this.listener = listener;
    }

    public interface OnWordClickListener {
        void onWordClick(String word);
    }

    class HotWordViewHolder extends com.chad.library.adapter.base.BaseViewHolder {

        /**
         * Stays null when binding fails in the constructor, and bind then does nothing for that
         * holder.
         */
        FlowItemBinding binding;

        public HotWordViewHolder(View itemView) {
            super(itemView);
            try {
                binding = DataBindingUtil.bind(itemView);
                binding.textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // The word comes from the view's tag rather than a captured value, so
                            // a recycled holder reports the word it shows now.
                            listener.onWordClick((String) v.getTag());
                        }
                    }
                });
            } catch (Exception e) {

            }

        }

        private void bind(String word) {
            if (binding != null) {
                binding.textView.setTag(word);
                binding.setText(word);
                binding.executePendingBindings();
            }
        }
    }
}
