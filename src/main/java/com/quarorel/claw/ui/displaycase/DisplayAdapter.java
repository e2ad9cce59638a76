/*
 * RecyclerView adapter that draws each Wardrobe3Model as one row of up to three prize slots, each
 * with an icon, a medal background and a count. It reports slot taps as a row index and a slot
 * number. getItemCount pads the list with empty rows, and getItemViewType marks the header and the
 * trailing load-more row, so every other position binds through convert into bindModel. bindModel
 * hides slots whose model is null and wires taps on the rest to the ItemClickListener.
 */
package com.quarorel.claw.ui.displaycase;

import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarorel.claw.R;
import com.quarorel.claw.databinding.DisplayCaseBinding;
import com.quarorel.claw.models.doll.Wardrobe3Model;
import com.quarorel.claw.ui.LayerBackgroundHelper;
import com.quararen.util.ViewUtil;

import java.util.List;

public class DisplayAdapter extends BaseQuickAdapter<Wardrobe3Model, DisplayAdapter.DisplayViewHolder> {
    /**
     * Pixel sizes from 65.3 and 73.3 dp, shared by all instances and recomputed by each
     * constructor; loadMedal passes both to LayerBackgroundHelper.
     */
    private static int ITEM_WIDTH_SMALL;
    private static int ITEM_WIDTH_LARGE;

    private ItemClickListener clickListener;

    public DisplayAdapter(@Nullable List<Wardrobe3Model> data) {
        super(R.layout.item_display_case, data);
        ITEM_WIDTH_SMALL = ViewUtil.dpToPx(65.3f);
        ITEM_WIDTH_LARGE = ViewUtil.dpToPx(73.3f);
    }

    /**
     * The count is padded to getLoadMoreViewCount() + 4 so that at least four rows are shown even with little or no
     * data; the extra rows bind as null and hide all slots.
     */
    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        return count >= getLoadMoreViewCount() + 4 ? count : getLoadMoreViewCount() + 4;
    }

    @Override
    public int getItemViewType(int position) {
        if (getHeaderLayoutCount() > 0 && position == 0) {
            return HEADER_VIEW;
        }

        // Whenever a load-more view exists, the last position, counting padding, is the load-more
        // row.
        if (getLoadMoreViewCount() > 0 && position == getItemCount() - 1) {
            return LOADING_VIEW;
        }

        // Every other position, padded ones included, uses the single item layout.
        return 0;
    }

    @Override
    protected void convert(DisplayViewHolder helper, Wardrobe3Model item) {
        helper.bindModel(item);
    }

    public void setItemClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    class DisplayViewHolder extends BaseViewHolder {
        /**
         * Stays null if binding the view throws, since the constructor swallows the exception.
         */
        DisplayCaseBinding binding;

        public DisplayViewHolder(View itemView) {
            super(itemView);
            try {
                binding = DataBindingUtil.bind(itemView);
            } catch (Exception e) {

            }

        }

        private void bindModel(Wardrobe3Model wardrobe3Model) {
            if (wardrobe3Model == null) {
                hideAll();
                return;
            }
            // indexOf finds the row's data position by equals, so a row not in the data yields -1.
            int index = DisplayAdapter.this.getData().indexOf(wardrobe3Model);

            // Clears any row-level listener left from an earlier bind; taps are handled per slot.
            itemView.setOnClickListener(null);
            // Slot mapping: leftModel goes to middleFrame as subIndex 0, centerModel to topFrame
            // as 1, rightModel to bottomFrame as 2.
            if (wardrobe3Model.leftModel == null) {
                hideSlot(binding.middleFrame);
            } else {
                showSlot(binding.middleFrame, index, 0);
                // Index 0 of getRewardMedalRes is passed as the medal and index 1 as the
                // background resource; the label reads x and the total, e.g. x3.
                loadMedal(wardrobe3Model.leftModel.wawa.getIconUrl(), wardrobe3Model.leftModel.wawa.getRewardMedalRes()[0], wardrobe3Model.leftModel.wawa.getRewardMedalRes()[1], binding.middleDivider);
                binding.middleLabel.setText("x" + wardrobe3Model.leftModel.total);
            }

            if (wardrobe3Model.centerModel == null) {
                hideSlot(binding.topFrame);
            } else {
                showSlot(binding.topFrame, index, 1);
                loadMedal(wardrobe3Model.centerModel.wawa.getIconUrl(), wardrobe3Model.centerModel.wawa.getRewardMedalRes()[0], wardrobe3Model.centerModel.wawa.getRewardMedalRes()[1], binding.topDivider);
                binding.topLabel.setText("x" + wardrobe3Model.centerModel.total);
            }

            if (wardrobe3Model.rightModel == null) {
                hideSlot(binding.bottomFrame);
            } else {
                showSlot(binding.bottomFrame, index, 2);
                loadMedal(wardrobe3Model.rightModel.wawa.getIconUrl(), wardrobe3Model.rightModel.wawa.getRewardMedalRes()[0], wardrobe3Model.rightModel.wawa.getRewardMedalRes()[1], binding.bottomDivider);
                binding.bottomLabel.setText("x" + wardrobe3Model.rightModel.total);
            }

            binding.executePendingBindings();
        }

        private void loadMedal(String url, int medalRes, int bgRes, View target) {
            new LayerBackgroundHelper().loadBackground(ITEM_WIDTH_SMALL, ITEM_WIDTH_LARGE, medalRes, bgRes, url, target);
        }

        private void hideAll() {
            binding.middleFrame.setVisibility(View.INVISIBLE);
            binding.topFrame.setVisibility(View.INVISIBLE);
            binding.bottomFrame.setVisibility(View.INVISIBLE);
        }

        private void hideSlot(View target) {
            // Clearing the listener stops a recycled slot from still reporting an earlier item.
            target.setVisibility(View.INVISIBLE);
            target.setOnClickListener(null);
        }

        private void showSlot(View target, int index, int subIndex) {
            // index and subIndex are captured at bind time, so a tap reports the position the row
            // had when it was bound.
            target.setVisibility(View.VISIBLE);
            target.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onItemClick(index, subIndex);
                }
            });
        }

    }

    public interface ItemClickListener {
        void onItemClick(int index, int subIndex);
    }
}
