/*
 * Lists the prizes of one express order with a tick on each, and ticking any prize selects or
 * clears the whole order. The adapter's data is the order's own records list, so setSelect calls
 * change those Prize objects directly. Each tap reports the order id, the full list and the new
 * state to the SelectionListener.
 */
package com.quarorel.claw.ui.exchange;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarorel.claw.R;
import com.quarorel.claw.databinding.ItemExchangePrizeBinding;
import com.quarorel.claw.models.prizes.ExpressOrder;
import com.quarorel.claw.models.prizes.Prize;
import com.quararen.cache.CacheFacade;
import com.quararen.util.ImageUrlUtils;
import com.gallania.base.adapter.BindingViewHolder;
import com.gallania.base.glide.RoundCornerTransform;

public class PrizeSelectAdapter extends BaseQuickAdapter<Prize, PrizeSelectAdapter.PrizeViewHolder> {

    /**
     * Optional. If it is left null, taps still toggle the ticks but nothing is reported.
     */
    SelectionListener listener;

    /**
     * Kept apart from the order and passed back to the listener with each toggle.
     */
    private String orderId;

    public PrizeSelectAdapter(String orderId, ExpressOrder order) {
        super(R.layout.item_exchange_prize, order.records);
        this.orderId = orderId;
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * Sets one state on every prize and redraws. It does not call the listener; convert's click
     * handler does that itself.
     */
    public void selectAll(final boolean selected) {
        for (Prize prize : getData()) {
            prize.setSelect(selected);
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(PrizeViewHolder viewHolder, final Prize item) {
        viewHolder.bindPrize(item);
        viewHolder.getView(R.id.checkbox).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new state is the opposite of the tapped prize's and is applied to all
                // prizes. For example, tapping an unticked prize ticks every prize in the order.
                boolean selected = !item.isSelect();
                PrizeSelectAdapter.this.selectAll(selected);
                if (listener != null) {
                    listener.onExpressSelectChanged(orderId, getData(), selected);
                }
            }
        });
    }

    class PrizeViewHolder extends BindingViewHolder {
        @Override
        public void bind(Object object) {
            bindPrize((Prize) object);
        }

        public PrizeViewHolder(View view) {
            super(view);
        }

        public void bindPrize(Prize prize) {
            if (prize.isSelect()) {
                getBinding().checkBox.setImageResource(R.mipmap.ic_checked);
            } else {
                getBinding().checkBox.setImageResource(R.mipmap.ic_unchecked);
            }


            // Uses the medium-size image URL, with the default cover shown while loading and on
            // failure.
            CacheFacade.with(PrizeSelectAdapter.this.mContext)
                    .load(ImageUrlUtils.toMediumImageUrl(prize.pic))
                    .transform(new RoundCornerTransform(PrizeSelectAdapter.this.mContext,
                            10, RoundCornerTransform.CornerFlags.ALL))
                    .placeholder(R.drawable.ic_wawa_cover_default)
                    .error(R.drawable.ic_wawa_cover_default)
                    .into(getBinding().prizeImage);
            getBinding().titleText.setText(prize.name);
            getBinding().coinText.setText(prize.coin + "");
            // A count of 2 shows as x2.
            getBinding().numText.setText(String.format("x%d", prize.num));
        }

        /**
         * Casts the generic binding held by BindingViewHolder to this row's binding type.
         */
        private ItemExchangePrizeBinding getBinding() {
            return (ItemExchangePrizeBinding) binding;
        }
    }
}
