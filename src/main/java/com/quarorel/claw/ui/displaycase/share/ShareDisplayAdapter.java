/*
 * Adapter for the share page's display-case list. Each row model carries up to three slots (left,
 * center, right) that map to the middle, top and bottom frames of the item layout, each showing a
 * doll icon and its count. The item count is padded to at least four rows, and a null item hides
 * every frame. Frames are hidden with INVISIBLE, so rows keep their size.
 */
package com.quarorel.claw.ui.displaycase.share;

import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarorel.claw.R;
import com.quarorel.claw.databinding.DisplayCaseBinding;
import com.quarorel.claw.models.doll.Wardrobe3Model;
import com.quararen.cache.CacheFacade;
import com.quararen.cache.config.ImageTransform;
import com.quararen.cache.config.ScaleType;
import com.quararen.util.ImageUrlUtils;

import java.util.List;

public class ShareDisplayAdapter extends BaseQuickAdapter<Wardrobe3Model, ShareDisplayAdapter.ShareItemViewHolder> {
    public ShareDisplayAdapter(@Nullable List<Wardrobe3Model> data) {
        super(R.layout.item_display_case, data);
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        // Never fewer than four rows: a super count of 2 reports 4, while a count of 6 stays 6.
        return count >= 4 ? count : 4;
    }

    @Override
    protected void convert(ShareItemViewHolder holder, Wardrobe3Model item) {
        holder.bindModel(item);
    }

    class ShareItemViewHolder extends BaseViewHolder {
        DisplayCaseBinding binding;

        public ShareItemViewHolder(View itemView) {
            super(itemView);
            try {
                // A failed bind is swallowed here, leaving binding null.
                binding = (DisplayCaseBinding) DataBindingUtil.bind(itemView);
            } catch (Exception e) {

            }
        }


        private void bindModel(Wardrobe3Model item) {
            if (item == null) {
                hideAll();
            } else {
                // Position is found by equals in the data list and passed on to showView with the
                // column index.
                int index = getData().indexOf(item);
                // Clears any click handler left from a recycled row.
                this.itemView.setOnClickListener(null);
                // Slot mapping: leftModel goes to the middle frame, centerModel to the top frame
                // and rightModel to the bottom frame.
                if (item.leftModel == null) {
                    hideView(binding.middleFrame);
                } else {
                    showView(binding.middleFrame, index, 0);
                    CacheFacade.with(mContext)
                            .scaleType(ScaleType.FIT_CENTER)
                            .transform(ImageTransform.FIT_CENTER)
                            .load(ImageUrlUtils.resolveUrl(item.leftModel.wawa.icon))
                            .into(this.binding.middleDivider);
                    // Count label; for example, a total of 3 shows "x3".
                    this.binding.middleLabel.setText("x" + item.leftModel.total);
                }

                if (item.centerModel == null) {
                    hideView(binding.topFrame);
                } else {
                    showView(binding.topFrame, index, 1);
                    CacheFacade.with(mContext)
                            .scaleType(ScaleType.FIT_CENTER)
                            .transform(ImageTransform.FIT_CENTER)
                            .load(ImageUrlUtils.resolveUrl(item.centerModel.wawa.icon))
                            .into(this.binding.topDivider);
                    this.binding.topLabel.setText("x" + item.centerModel.total);
                }

                if (item.rightModel == null) {
                    hideView(binding.bottomFrame);
                } else {
                    showView(binding.bottomFrame, index, 2);
                    CacheFacade.with(mContext)
                            .scaleType(ScaleType.FIT_CENTER)
                            .transform(ImageTransform.FIT_CENTER)
                            .load(ImageUrlUtils.resolveUrl(item.rightModel.wawa.icon))
                            .into(this.binding.bottomDivider);
                    this.binding.bottomLabel.setText("x" + item.rightModel.total);
                }
                // Applies data-binding changes now instead of on the next frame, so the row is
                // complete when it is measured.
                binding.executePendingBindings();
            }
        }

        private void hideAll() {
            // Unlike hideView, this keeps any click listeners on the frames.
            this.binding.middleFrame.setVisibility(View.INVISIBLE);
            this.binding.topFrame.setVisibility(View.INVISIBLE);
            this.binding.bottomFrame.setVisibility(View.INVISIBLE);

        }

        private void hideView(View frame) {
            // INVISIBLE keeps the frame's space, so the row layout does not shift.
            frame.setVisibility(View.INVISIBLE);
            frame.setOnClickListener(null);
        }

        private void showView(View frame, int index, int column) {
            // Only turns the frame visible.
            frame.setVisibility(View.VISIBLE);

        }
    }
}
