/*
 * RecyclerView adapter for a room's betting options. Each row shows the option's alias, name and
 * bonus multiplier, and a progress bar giving that option's share of all bettors. The share is
 * computed from totalPersons, which the owner must set before the rows are bound. Selected and
 * normal rows differ in background state and progress drawable.
 */
package com.quarorel.claw.ui.betting;

import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.quarorel.claw.R;
import com.quarorel.claw.databinding.ItemBettingBinding;
import com.quarorel.claw.models.betting.list.BettingListModel;

import java.math.BigDecimal;
import java.util.List;

/**
 * 房间下注列表
 */
public class BettingAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<BettingListModel, BettingAdapter.BettingViewHolder> {

    /**
     * 下注的总人数
     */
    private int totalPersons;

    BettingAdapter(@Nullable List<BettingListModel> data) {
        super(R.layout.item_betting, data);
    }

    /**
     * Callers should set this before rows are bound; while it is 0, bind skips the progress
     * update.
     */
    void setTotalPersons(int totalPersons) {
        this.totalPersons = totalPersons;
    }

    @Override
    public void setNewData(@Nullable List<BettingListModel> data) {
        super.setNewData(data);
    }

    @Override
    protected void convert(BettingViewHolder helper, BettingListModel item) {
        helper.bind(item);
    }

    class BettingViewHolder extends com.chad.library.adapter.base.BaseViewHolder {

        ItemBettingBinding binding;

        public BettingViewHolder(View view) {
            super(view);
            try {
                // If binding fails the field stays null and bind does nothing for that row.
                binding = DataBindingUtil.bind(view);
            } catch (Exception ignored) {
            }
        }

        /**
         * 设置选中态的状态
         */
        private void setSelectedState(boolean selected) {
            if (!selected) {
                binding.progressBar.setProgressDrawable(ContextCompat
                        .getDrawable(mContext, R.drawable.progress_betting_normal));

            } else {
                binding.progressBar.setProgressDrawable(ContextCompat
                        .getDrawable(mContext, R.drawable.progress_betting_selected));
            }

            binding.betButton.setSelected(selected);
            binding.container.setSelected(selected);
            binding.titleTv.setSelected(selected);
            binding.amountTv.setSelected(selected);
        }

        void bind(BettingListModel item) {
            if (binding != null) {

                // The first row gets the "first" background even when it is also the last, because
                // the position 0 check comes first.
                if (getAdapterPosition() == 0) {
                    binding.container.setBackgroundResource(R.drawable.selector_list_item_betting_first);
                } else if (getAdapterPosition() == (getItemCount() - 1)) {
                    binding.container.setBackgroundResource(R.drawable.selector_list_item_betting_last);
                } else {
                    binding.container.setBackgroundResource(R.drawable.selector_list_item_betting);
                }

                binding.betButton.setText(item.alias);
                binding.titleTv.setText(item.name);
                binding.amountTv.setText(mContext.getString(R.string.chose_betting_bound_times, item.bonusTimes));

                if (totalPersons > 0) {
                    // The share is computed as a float, rounded half-up to two decimals, then
                    // scaled to percent: 1 of 3 bettors gives 0.333…, rounded to 0.33, so progress
                    // is 33.
                    double res = new BigDecimal(((float) item.personNum) / totalPersons)
                            .setScale(2, BigDecimal.ROUND_HALF_UP)
                            .doubleValue();
                    binding.progressBar.setProgress((int) (res * 100));
                }

                // The icon shows only for an option for which isBetState is true.
                binding.iconIv.setVisibility(item.isBetState() ? View.VISIBLE : View.GONE);

                // Selection is applied last so the drawable and selected states match the item's
                // isSelected flag.
                setSelectedState(item.isSelected);
            }
        }

    }
}
