/*
 * Shows a doll's entries as a list in which one item is drawn enlarged as the selected one.
 * Binding reads each bean's isChecked flag to scale its layout, and a tap moves the selection: it
 * clears the old bean's flag, animates the old view back down, enlarges the tapped one and reports
 * the position to the item click listener. selectedPosition and selectedView are shared between
 * binding and clicks, so a tap knows which view to shrink.
 */
package com.quarorel.claw.ui.dollfragments;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quarorel.claw.R;
import com.quarorel.claw.databinding.ItemDollFragmentsDetailBinding;
import com.quarorel.claw.models.doll.DollFragmentsBean;
import com.quararen.cache.CacheFacade;
import com.quararen.cache.config.ImageTransform;
import com.quararen.util.ImageUrlUtils;
import com.gallania.base.adapter.BaseBindingAdapter;
import com.gallania.base.adapter.BindingViewHolder;

import java.util.List;

/**
 * 抓住了的单个娃娃
 */
public class DollFragmentsAdapter2 extends BaseBindingAdapter {
    public DollFragmentsAdapter2(@Nullable List data) {
        super(R.layout.item_dollfragments_detail, data);
    }

    /** 条目用 DollViewHolder（原始类型的适配器推不出它） */
    @Override
    protected com.chad.library.adapter.base.BaseViewHolder createBaseViewHolder(View view) {
        return new DollViewHolder(view);
    }

    /**
     * -1 means nothing is selected yet; selectedView is the enlarged layout, which the next tap
     * shrinks.
     */
    private int selectedPosition = -1;
    private View selectedView = null;

    @Override
    public void onBindViewHolder(com.chad.library.adapter.base.BaseViewHolder helper, int position) {
        // Both bind overloads route here; the cast holds because createBaseViewHolder only makes
        // DollViewHolder instances.
        bindItem((DollViewHolder) helper, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((DollViewHolder) holder, position);
    }

    public void bindItem(DollViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // Scale is set on every bind, not just on taps, because a recycled view would otherwise
        // keep the 1.08 scale of a previously selected item.
        holder.setScale(position, ((DollFragmentsBean) getData().get(position)).isChecked);
    }

    class DollViewHolder extends BindingViewHolder {
        private static final float SELECTED_SCALE = 1.08f;

        public DollViewHolder(View itemView) {
            super(itemView);

        }

        void setScale(int position, boolean checked) {
            if (((ItemDollFragmentsDetailBinding) binding).dollLayout != null) {
                if (checked) {
                    // A checked item found during binding becomes the selection, so the first tap
                    // afterwards knows which view to shrink.
                    selectedView = ((ItemDollFragmentsDetailBinding) binding).dollLayout;
                    selectedPosition = position;

                    ((ItemDollFragmentsDetailBinding) binding).dollLayout.setScaleX(SELECTED_SCALE);
                    ((ItemDollFragmentsDetailBinding) binding).dollLayout.setScaleY(SELECTED_SCALE);
                } else {
                    ((ItemDollFragmentsDetailBinding) binding).dollLayout.setScaleX(1f);
                    ((ItemDollFragmentsDetailBinding) binding).dollLayout.setScaleY(1f);
                }
            }
        }

        @Override
        public void bind(Object object) {
            bindDoll((DollFragmentsBean) object);
        }

        public void bindDoll(DollFragmentsBean doll) {
            super.bind(doll);
            String url = doll.getShard();

            // A null, empty or whitespace-only shard URL shows the empty-doll image instead of
            // starting a load.
            if (url != null && url.trim().length() > 0) {
                CacheFacade.with(mContext).load(ImageUrlUtils.resolveUrl(url))
                        .transform(ImageTransform.FIT_CENTER)
                        .placeholder(R.mipmap.img_doll_empty_small)
                        .into(((ItemDollFragmentsDetailBinding) binding).dollImage);
            } else {
                ((ItemDollFragmentsDetailBinding) binding).dollImage.setImageResource(R.mipmap.img_doll_empty_small);
            }

            ((ItemDollFragmentsDetailBinding) binding).dollLayout.setOnClickListener(view -> {
                int pos = getLayoutPosition();

                // Tapping the already selected item does nothing. Example: with item 0 selected,
                // tapping item 2 unchecks bean 0, shrinks its view to 1, grows item 2 to 1.08,
                // records 2 and calls the listener with position 2.
                if (pos != selectedPosition) {
                    if (selectedPosition >= 0) {
                        ((DollFragmentsBean) getData().get(selectedPosition)).isChecked = false;
                    }

                    if (selectedView != null) {
                        selectedView.animate().scaleX(1f).scaleY(1f).start();
                    }

                    ((ItemDollFragmentsDetailBinding) binding).dollLayout.animate()
                            .scaleX(SELECTED_SCALE).scaleY(SELECTED_SCALE).start();

                    ((DollFragmentsBean) getData().get(pos)).isChecked = true;
                    selectedView = view;
                    selectedPosition = pos;

                    getOnItemClickListener().onItemClick(DollFragmentsAdapter2.this, view, pos);
                }
            });
        }
    }
}
